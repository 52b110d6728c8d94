/*
 * Stores the arguments of two composable calls and replays one of them when invoked with a
 * composer and a flags integer: caseId 0 draws MainActivityKt.bookingListCard and 1 draws
 * MainActivityKt.photoPickerPanel. The two constructors fill the shared fields with different
 * meanings, and invoke casts subject, detail and secondAction back to the types each constructor
 * took.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.d_2;
import V3.f_2;

import java.util.List;

public final class JobComposeAction implements f_2 {
   public final int caseId;
   public final Object subject;
   public final String label;
   public final int number;
   public final a_2 onAction;
   public final Object detail;
   /**
    * Holds an a_2 in case 0 and a d_2 in case 1, hence the common Function type.
    */
   public final Function secondAction;
   public final int flags;

   /**
    * onMessage goes to onAction and onPrimary to secondAction, and the booking status is stored in
    * detail.
    */
   public JobComposeAction(LocalJob job, WorkIdentity bookingStatus, String service, int rate, a_2 onMessage, a_2 onPrimary, int i) {
      this.caseId = 0;
      this.subject = job;
      this.detail = bookingStatus;
      this.label = service;
      this.number = rate;
      this.onAction = onMessage;
      this.secondAction = onPrimary;
      this.flags = i;
   }

   /**
    * The photo list goes to subject and the placeholder to detail; number takes i, which the panel
    * call receives just before flags.
    */
   public JobComposeAction(String label, List photoUrls, String placeholder, a_2 onPick, d_2 onRemove, int i, int i2) {
      this.caseId = 1;
      this.label = label;
      this.subject = photoUrls;
      this.detail = placeholder;
      this.onAction = onPick;
      this.secondAction = onRemove;
      this.number = i;
      this.flags = i2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // The default branch serves caseId 1, the only other value a constructor sets.
      switch (this.caseId) {
         case 0:
            Composer cardComposer = (Composer)obj;
            int cardFlags = (Integer)obj2;
            LocalJob job = (LocalJob)this.subject;
            WorkIdentity status = (WorkIdentity)this.detail;
            String service = this.label;
            a_2 onPrimary = (a_2)this.secondAction;
            // onAction (the message action) is passed before onPrimary, the same order the
            // constructor takes them in.
            return MainActivityKt.bookingListCard(job, status, service, this.number, this.onAction, onPrimary, this.flags, cardComposer, cardFlags);
         default:
            Composer panelComposer = (Composer)obj;
            int panelFlags = (Integer)obj2;
            // The placeholder is read back from detail as a String and the removal callback from
            // secondAction as a d_2.
            return MainActivityKt.photoPickerPanel(
               this.label, (List)this.subject, (String)this.detail, this.onAction, (d_2)this.secondAction, this.number, this.flags, panelComposer, panelFlags
            );
      }
   }
}
