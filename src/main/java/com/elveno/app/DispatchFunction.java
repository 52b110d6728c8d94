/*
 * Binds one MutableState to a per-field update handler, so each screen input can be wired with a
 * single captured state. invoke casts its argument to what the selected handler takes: a String
 * for text, a List for language selections, an Integer index for removals, a Float for a radius or
 * a LocalBid. It returns whatever the handler returns.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.d_2;

import java.util.List;

// One-argument callback that forwards to the screen handler selected by caseId.
public final class DispatchFunction implements d_2 {
   /**
    * Cases 0 to 28 are listed; 29 and any other value reach onLanguagesSelected in the default
    * branch.
    */
   public final int caseId;
   public final MutableState state;

   /**
    * The state comes first and caseId last, and both are fixed for the life of the instance.
    */
   public DispatchFunction(MutableState state, int caseId) {
      this.caseId = caseId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.caseId) {
         case 0:
            // Cases 0 and 1 go to different JobDetailScreen owners but have the same shape, a
            // String reason written against the captured state.
            return MainActivityKt$JobDetailScreen$11$8.onDisputeReasonChange(this.state, (String) obj);
         case 1:
            return MainActivityKt$JobDetailScreen$5.onCancelReasonChange(this.state, (String) obj);
         case 2:
            return MainActivityKt$JobSearchScreen$2$1$2$1.onQueryChange(this.state, (String) obj);
         case 3:
            return MainActivityKt$LocationScreen$1$1$2$1.onLanguagesSelected(this.state, (List) obj);
         case 4:
            // Argument order flips here: the Float comes before the state, as it also does in case
            // 26.
            return MainActivityKt$LocationScreen$1$1$2$1.onRadiusChanged((Float) obj, this.state);
         case 5:
            // This case takes a LocalBid instead of an edited value and returns the handler's
            // result directly.
            return MainActivityKt$MainShell$refreshJobs$1.isBidByCurrentUser(this.state, (LocalBid) obj);
         case 6:
            // Cases 6 to 8 share one owner and differ only by method; one instance holds one
            // state, so each field needs its own instance.
            return MainActivityKt$OnboardingScreen$6$1$2$2.updateName(this.state, (String) obj);
         case 7:
            return MainActivityKt$OnboardingScreen$6$1$2$2.updateLanguageSelection(this.state, (List) obj);
         case 8:
            return MainActivityKt$OnboardingScreen$6$1$2$2.updateWorkerHeadline(this.state, (String) obj);
         case 9:
            return MainActivityKt$OnboardingScreen$6$1$2$4.updateText(this.state, (String) obj);
         case 10:
            return MainActivityKt$OnboardingScreen$6$1$2$4.updateValue(this.state, (String) obj);
         case 11:
            return MainActivityKt$OnboardingScreen$6$1$2$7.onAvailabilityNoteChanged(this.state, (String) obj);
         case 12:
            return MainActivityKt$OnboardingScreen$6$1$2$7.onRateNoteChanged(this.state, (String) obj);
         case 13:
            return MainActivityKt$OnboardingScreen$6$1$2$8.setWorkerBio(this.state, (String) obj);
         case 14:
            // The Integer is unboxed with intValue(), so a null argument throws here, while the
            // String and List casts let a null through; the same holds in cases 19 and 27.
            return MainActivityKt$OnboardingScreen$6$1$2$8.removeGalleryItem(
               this.state, ((Integer) obj).intValue()
            );
         case 15:
            return MainActivityKt$PostJobScreen$1$1.setTitle(this.state, (String) obj);
         case 16:
            return MainActivityKt$PostJobScreen$1$1.setDescription(this.state, (String) obj);
         case 17:
            return MainActivityKt$PostJobScreen$1$1.setBudget(this.state, (String) obj);
         case 18:
            return MainActivityKt$PostJobScreen$1$1.setSchedule(this.state, (String) obj);
         case 19:
            return MainActivityKt$PostJobScreen$1$1.removePhoto(this.state, ((Integer) obj).intValue());
         case 20:
            return MainActivityKt$ProfileDetailScreen$2$1.updateText(this.state, (String) obj);
         case 21:
            return MainActivityKt$ProfileDetailScreen$2$1.updateSelection(this.state, (List) obj);
         case 22:
            // Start and end times are separate cases, so a picker wires two instances, each with
            // its own state.
            return MainActivityKt$WeeklyAvailabilityPickerDialog$4.updateStartTime(this.state, (String) obj);
         case 23:
            return MainActivityKt$WeeklyAvailabilityPickerDialog$4.updateEndTime(this.state, (String) obj);
         case 24:
            return MainActivityKt$WorkerProfileEditorScreen$1$2.onHeadlineChange(this.state, (String) obj);
         case 25:
            return MainActivityKt$WorkerProfileEditorScreen$1$3.onBaseRateChanged(this.state, (String) obj);
         case 26:
            // The Float is passed boxed, so a null is not rejected at this line.
            return MainActivityKt$WorkerProfileEditorScreen$1$4.onRadiusChanged((Float) obj, this.state);
         case 27:
            return MainActivityKt$WorkerProfileEditorScreen$1$8.onPhotoRemoved(
               this.state, ((Integer) obj).intValue()
            );
         case 28:
            return MainActivityKt$WorkerProfileEditorScreen$1$9.onBioChanged(this.state, (String) obj);
         // The default branch also covers any caseId outside 0 to 28.
         default:
            return MainActivityKt$WorkerProfileEditorScreen$1$9.onLanguagesSelected(this.state, (List) obj);
      }
   }
}
