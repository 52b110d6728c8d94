/*
 * Adapts one of two NeighborsThemeKt composables to the two-argument f_2 shape. The constructor
 * captures text, subtitle, a Modifier and two ints, and each invoke forwards them unchanged with
 * the composer and change flags.
 */
package com.elveno.core.designsystem;

import androidx.compose.runtime.Composer;

import V3.f_2;

import androidx.compose.ui.Modifier;

public final class ThemeComposableLambda implements f_2 {
   // Selects which composable this shared lambda invokes.
   public final int classId;
   public final String text;
   public final String subtitle;
   public final Modifier style;
   public final int paddingStart;
   public final int paddingEnd;

   public ThemeComposableLambda(String text, String subtitle, Modifier style,
      int paddingStart, int paddingEnd, int classId) {
      this.classId = classId;
      this.text = text;
      this.subtitle = subtitle;
      this.style = style;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A classId of 0 calls metadataRow; every other value, including negatives, calls
      // roseGradientHeader, so an unknown id renders the header.
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerObject;
         // The flags must be a boxed Integer; any other Number type fails the cast with
         // ClassCastException.
         int changed = (Integer)changedObject;
         String text = this.text;
         String subtitle = this.subtitle;
         Modifier style = this.style;
         int paddingStart = this.paddingStart;
         int paddingEnd = this.paddingEnd;
         return NeighborsThemeKt.metadataRow(text, subtitle, style, paddingStart, paddingEnd, composer, changed);
      }
      default: {
         Composer composer = (Composer)composerObject;
         int changed = (Integer)changedObject;
         String text = this.text;
         String subtitle = this.subtitle;
         Modifier style = this.style;
         int paddingStart = this.paddingStart;
         int paddingEnd = this.paddingEnd;
         // Returns whatever the composable returns, without replacing it with Unit.
         return NeighborsThemeKt.roseGradientHeader(text, subtitle, style, paddingStart, paddingEnd, composer, changed);
      }
      }
   }
}
