package com.elveno.app;

import N.d0_2;

import V3.a_2;
import V3.d_2;

/**
 * No-argument callback. caseId 0 runs the cancel confirmation and any other value runs the reject
 * confirmation, both with the same callback and two states.
 */
public final class DeferredScreenAction implements a_2 {
   public final int caseId;
   public final d_2 callback;
   public final d0_2 firstState;
   public final d0_2 secondState;

   public DeferredScreenAction(d_2 unaryFunction, d0_2 mutableState, d0_2 mutableState2, int i) {
      this.caseId = i;
      this.callback = unaryFunction;
      this.firstState = mutableState;
      this.secondState = mutableState2;
   }

   @Override
   public final Object invoke() {
      switch (this.caseId) {
         case 0:
            return MainActivityKt$JobDetailScreen$2.onCancelConfirm(this.callback, this.firstState, this.secondState);
         default:
            return MainActivityKt$JobDetailScreen$7.onRejectConfirm(this.callback, this.firstState, this.secondState);
      }
   }
}
