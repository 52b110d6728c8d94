/*
 * Zero-argument action that passes a captured float and MutableState to a radius handler: caseId 0
 * calls the location screen's onRadiusSelected, and any other value calls the worker profile
 * editor's onRadiusOptionSelected.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;

public final class ScaledPositionAction implements a_2 {
   public final int caseId;
   public final float value;
   public final MutableState state;

   /**
    * The float is fixed at construction, so each radius option needs its own instance.
    */
   public ScaledPositionAction(float f, MutableState mutableState, int i) {
      this.caseId = i;
      this.value = f;
      this.state = mutableState;
   }

   @Override
   public final Object invoke() {
      switch (this.caseId) {
         case 0:
            return MainActivityKt$LocationScreen$1$1$2$1$5.onRadiusSelected(this.value, this.state);
         default:
            return MainActivityKt$WorkerProfileEditorScreen$1$4$4.onRadiusOptionSelected(this.value, this.state);
      }
   }
}
