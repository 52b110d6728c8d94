/*
 * Captures four values and forwards them, together with the single argument passed to invoke, to
 * one of four helpers chosen by caseId. The captured Object fields are cast only at invoke time to
 * the types the chosen helper expects, so each caseId must be paired with matching argument types
 * when the handler is built.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.d_2;
import V3.f_2;
import V3.g_2;
import V3.h_2;

import android.net.Uri;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

public final class MultiStepHandler implements d_2 {
   public final int caseId;
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   /**
    * General constructor, with caseId as the last parameter; 0, 1 and 2 select their own cases,
    * and any other value falls to the default branch.
    */
   public MultiStepHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
      this.caseId = i;
      this.target = obj;
      this.firstArg = obj2;
      this.secondArg = obj3;
      this.thirdArg = obj4;
   }

   /**
    * Typed constructor that fixes caseId at 3, which reaches the default branch, the chat media
    * action that receives a Uri.
    */
   public MultiStepHandler(MutableState mutableState, h_2 photoSubmitFunction, MutableState mutableState2, MutableState mutableState3) {
      this.caseId = 3;
      this.target = mutableState;
      this.firstArg = photoSubmitFunction;
      this.secondArg = mutableState2;
      this.thirdArg = mutableState3;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.caseId) {
         case 0:
            // The invoked argument is the chosen label String, passed last after the g_2 and the
            // three states.
            return MainActivityKt$LocationScreen$1$1$2$1.onLocationLabelSelected((g_2) this.target, (MutableState) this.firstArg, (MutableState) this.secondArg, (MutableState) this.thirdArg, (String) obj);
         case 1:
            // The Boolean argument is unboxed with booleanValue(), so a null argument throws here.
            return MainActivityKt$LocationScreen$1$1$2$1.onSetupConfirmed((f_2) this.target, (MutableState) this.firstArg, (MutableState) this.secondArg, (MutableState) this.thirdArg, ((Boolean) obj).booleanValue());
         case 2:
            // Here the invoked argument is the LazyListScope to fill, and the three captured lists
            // and the d_2 come from the general constructor.
            return MainActivityKt$WorkerHomeContent$1$1$3.buildLazyRow((List) this.target, (List) this.firstArg, (List) this.secondArg, (d_2) this.thirdArg, (LazyListScope) obj);
         default:
            return MainActivityKt.chatScreenMediaAction((MutableState) this.target, (h_2) this.firstArg, (MutableState) this.secondArg, (MutableState) this.thirdArg, (Uri) obj);
      }
   }
}
