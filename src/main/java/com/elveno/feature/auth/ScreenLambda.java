/*
 * Adapts three composables to the two-argument f_2 shape. The constructor captures an argument, a
 * Modifier and two ints, and invoke forwards them with the composer and change flags to
 * AuthScreenContent, restartOnboardingScreen or NeighborsThemeKt.sectionTitle, chosen by classId.
 */
package com.elveno.feature.auth;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.f_2;

import androidx.compose.ui.Modifier;

import com.elveno.core.designsystem.NeighborsThemeKt;
import com.elveno.feature.onboarding.OnboardingScreenKt;

public final class ScreenLambda implements f_2 {
   // Selects which composable this shared lambda invokes.
   public final int classId;
   /**
    * Its type depends on classId: an a_2 callback for 0 and 1, and a String title for any other
    * id. A mismatch fails the cast when invoke runs, not at construction.
    */
   public final Object arg;
   public final Modifier modifier;
   public final int paddingStart;
   public final int paddingEnd;

   public ScreenLambda(Object arg, Modifier modifier, int paddingStart,
      int paddingEnd, int classId) {
      this.classId = classId;
      this.arg = arg;
      this.modifier = modifier;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // 0 selects the auth screen, 1 the onboarding screen, and any other value the section title.
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerObject;
         // Requires a boxed Integer; any other Number type throws ClassCastException.
         int changed = (Integer)changedObject;
         a_2 callback = (a_2)this.arg;
         int paddingStart = this.paddingStart;
         int paddingEnd = this.paddingEnd;
         return AuthScreenKt.AuthScreenContent(callback, this.modifier, paddingStart, paddingEnd, composer, changed);
      }
      case 1: {
         Composer composer = (Composer)composerObject;
         int changed = (Integer)changedObject;
         a_2 callback = (a_2)this.arg;
         int paddingStart = this.paddingStart;
         int paddingEnd = this.paddingEnd;
         return OnboardingScreenKt.restartOnboardingScreen(callback, this.modifier, paddingStart, paddingEnd, composer, changed);
      }
      default: {
         Composer composer = (Composer)composerObject;
         int changed = (Integer)changedObject;
         String title = (String)this.arg;
         Modifier modifier = this.modifier;
         int paddingStart = this.paddingStart;
         int paddingEnd = this.paddingEnd;
         return NeighborsThemeKt.sectionTitle(title, modifier, paddingStart, paddingEnd, composer, changed);
      }
      }
   }
}
