/*
 * Pairs one captured object with the invoked argument and forwards both to a helper chosen by
 * caseId. The helpers cover a lazy list builder, a duplicate check, a list replacement, a
 * notification comparison and a Uri handler. The constructor takes caseId first and then the
 * object.
 */
package com.elveno.app;

import android.net.Uri;

import V3.d_2;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ResultHandler implements d_2 {
   public final int caseId;
   /**
    * Its type depends on caseId: LocalUser, ArrayList, SnapshotStateList, BackendNotificationEvent, then d_2
    * for 4 and above. A mismatch fails at the cast.
    */
   public final Object captured;

   /**
    * The Object parameter accepts anything, so the constructor does not check the pairing with
    * caseId.
    */
   public ResultHandler(int i, Object obj) {
      this.caseId = i;
      this.captured = obj;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.caseId) {
         case 0:
            // The invoked argument is the LazyListScope to fill, and the captured user is passed
            // first.
            return MainActivityKt.adminHomeListItems((LocalUser)this.captured, (LazyListScope)obj);
         case 1:
            return MainActivityKt$MainShell$refreshRecommendations$1.isAlreadyListed((ArrayList)this.captured, (LocalWorkerProfile)obj);
         case 2:
            return CommunityScreenKt.replaceItems((SnapshotStateList)this.captured, (List)obj);
         case 3:
            // Compares the captured event with each invoked one; both must be
            // BackendNotificationEvent values.
            return MainActivityKt.isSameNotification((BackendNotificationEvent)this.captured, (BackendNotificationEvent)obj);
         default:
            // The default branch covers caseId 4 and any value outside 0 to 3, negatives included.
            return MainActivityKt.profileScreenUri((d_2)this.captured, (Uri)obj);
      }
   }
}
