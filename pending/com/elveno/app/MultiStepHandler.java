package com.elveno.app;

import N.d0_2;

import V3.d_2;
import V3.f_2;
import V3.g_2;
import V3.h_2;

import android.net.Uri;

import java.util.List;

public final class MultiStepHandler implements d_2 {
   public final int caseId;
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   /**
    * caseId comes last here. The other arguments go to target and the three slots in order.
    */
   public MultiStepHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
      this.caseId = i;
      this.target = obj;
      this.firstArg = obj2;
      this.secondArg = obj3;
      this.thirdArg = obj4;
   }

   /**
    * This constructor fixes caseId 3, which invoke handles in its default branch. The generic
    * constructor with 3 or more reaches the same branch.
    */
   public MultiStepHandler(d0_2 mutableState, h_2 photoSubmitFunction, d0_2 mutableState2, d0_2 mutableState3) {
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
            return MainActivityKt$LocationScreen$1$1$2$1.onLocationLabelSelected((g_2) this.target, (d0_2) this.firstArg, (d0_2) this.secondArg, (d0_2) this.thirdArg, (String) obj);
         case 1:
            // The Boolean is unboxed, so a null argument throws NullPointerException.
            return MainActivityKt$LocationScreen$1$1$2$1.onSetupConfirmed((f_2) this.target, (d0_2) this.firstArg, (d0_2) this.secondArg, (d0_2) this.thirdArg, ((Boolean) obj).booleanValue());
         case 2:
            return MainActivityKt$WorkerHomeContent$1$1$3.buildLazyRow((List) this.target, (List) this.firstArg, (List) this.secondArg, (d_2) this.thirdArg, (x.n_2) obj);
         default:
            return MainActivityKt.chatScreenMediaAction((d0_2) this.target, (h_2) this.firstArg, (d0_2) this.secondArg, (d0_2) this.thirdArg, (Uri) obj);
      }
   }
}
