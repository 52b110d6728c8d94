/*
 * Holds the five arguments of a composable call and replays them when invoked with a composer and
 * a flags integer. caseId picks the target: 0 replays
 * LegalConsentScreenKt.recomposeLegalConsentScreen, and any other value replays
 * MainActivityKt.photoPreviewOverlay. Both targets get the same fields in the same order.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.f_2;

public final class LegalConsentLambda implements f_2 {
   public final int caseId;
   public final String text;
   public final String secondaryText;
   public final a_2 onPrimary;
   public final a_2 onSecondary;
   public final int changed;

   /**
    * caseId is the last parameter but is stored first; changed and caseId are both int, so
    * swapping them at a call site is not caught by the types and routes to the wrong target or
    * passes the wrong flags.
    */
   public LegalConsentLambda(
      String text, String secondaryText, a_2 onPrimary, a_2 onSecondary, int changed, int caseId
   ) {
      this.caseId = caseId;
      this.text = text;
      this.secondaryText = secondaryText;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.caseId) {
         case 0:
            Composer consentComposer = (Composer)composerArg;
            // The second argument must be a boxed Integer; a null or any other type throws here
            // before either target is called.
            int consentFlags = (Integer)flagsArg;
            return LegalConsentScreenKt.recomposeLegalConsentScreen(
               this.text, this.secondaryText, this.onPrimary, this.onSecondary, this.changed, consentComposer, consentFlags
            );
         default:
            Composer overlayComposer = (Composer)composerArg;
            int overlayFlags = (Integer)flagsArg;
            return MainActivityKt.photoPreviewOverlay(
               this.text, this.secondaryText, this.onPrimary, this.onSecondary, this.changed, overlayComposer, overlayFlags
            );
      }
   }
}
