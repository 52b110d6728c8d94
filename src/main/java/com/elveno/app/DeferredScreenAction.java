/*
 * Zero-argument action that, when invoked, passes a captured d_2 callback and two MutableState
 * values to a job detail confirmation handler: caseId 0 runs onCancelConfirm and any other value
 * runs onRejectConfirm. Nothing is called until invoke runs.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;
import V3.d_2;

public final class DeferredScreenAction implements a_2 {
   public final int caseId;
   public final d_2 callback;
   public final MutableState firstState;
   public final MutableState secondState;

   /**
    * The states reach the handler in constructor order, firstState then secondState, so swapping
    * them at the call site swaps their roles.
    */
   public DeferredScreenAction(d_2 unaryFunction, MutableState mutableState, MutableState mutableState2, int i) {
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
