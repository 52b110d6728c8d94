/*
 * Replays a composable home card for one LocalJob with a zero-argument action and a changed int.
 * caseId 0 draws homeMessageActionCard and any other value draws homeScheduleCard, each given the
 * composer and flags integer passed to invoke. Both targets get identical captured arguments, so
 * only caseId decides which card appears.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.f_2;

public final class JobLaunchLambda implements f_2 {
   public final int caseId;
   public final LocalJob job;
   public final a_2 onAction;
   public final int changed;

   /**
    * caseId is last; changed and caseId are both int, so their order is not checked by the types.
    */
   public JobLaunchLambda(LocalJob job, a_2 onAction, int changed, int caseId) {
      this.caseId = caseId;
      this.job = job;
      this.onAction = onAction;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.caseId) {
         case 0:
            Composer messageComposer = (Composer)composerArg;
            // A null or non-Integer flags argument throws here, before either card is called.
            int messageFlags = (Integer)flagsArg;
            return MainActivityKt.homeMessageActionCard(this.job, this.onAction, this.changed, messageComposer, messageFlags);
         default:
            Composer scheduleComposer = (Composer)composerArg;
            int scheduleFlags = (Integer)flagsArg;
            return MainActivityKt.homeScheduleCard(this.job, this.onAction, this.changed, scheduleComposer, scheduleFlags);
      }
   }
}
