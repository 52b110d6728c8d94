/*
 * Replays a composable call with a captured LocalUser and a changed int. caseId 0 goes to
 * MainActivityKt.adminHomeContent and any other value to MainActivityKt.problemSolvingSystemCard;
 * each target also gets the composer and flags integer passed to invoke.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

public final class ProfileLaunchLambda implements f_2 {
   public final int caseId;
   public final LocalUser user;
   public final int changed;

   /**
    * caseId comes last; the two trailing ints have the same type, so their order is not checked by
    * the types.
    */
   public ProfileLaunchLambda(LocalUser localUser, int changed, int caseId) {
      this.caseId = caseId;
      this.user = localUser;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.caseId) {
         case 0:
            Composer homeComposer = (Composer)composerArg;
            // A flags argument that is null or not an Integer throws here.
            int homeFlags = (Integer)flagsArg;
            return MainActivityKt.adminHomeContent(this.user, this.changed, homeComposer, homeFlags);
         default:
            Composer cardComposer = (Composer)composerArg;
            int cardFlags = (Integer)flagsArg;
            return MainActivityKt.problemSolvingSystemCard(this.user, this.changed, cardComposer, cardFlags);
      }
   }
}
