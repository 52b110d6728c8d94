/*
 * Zero-argument action that captures a d_2 callback, a boolean and some state, then replays them
 * against one of three handlers. caseId 0 calls onLanguageSelected and 1 calls onLanguageToggled,
 * both with a List and a String; 2 calls confirmSelection from the weekly availability picker with
 * three MutableStates. Because the constructors for 0 and 1 take the same types, only their
 * parameter order selects the case.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;
import V3.d_2;

import java.util.List;

public final class LanguageOptionAction implements a_2 {
   public final int caseId;
   public final d_2 callback;
   public final Object firstValue;
   public final Object secondValue;
   public final boolean selected;
   /**
    * In case 2 this is the first of three states; the other two are kept in firstValue and
    * secondValue.
    */
   public final MutableState state;

   /**
    * Callback first and boolean fourth: this order builds caseId 0.
    */
   public LanguageOptionAction(d_2 unaryFunction, List list, String str, boolean z, MutableState mutableState) {
      this.caseId = 0;
      this.callback = unaryFunction;
      this.firstValue = list;
      this.secondValue = str;
      this.selected = z;
      this.state = mutableState;
   }

   /**
    * Boolean first, followed by a List and a String: this order builds caseId 1.
    */
   public LanguageOptionAction(boolean z, d_2 unaryFunction, List list, String str, MutableState mutableState) {
      this.caseId = 1;
      this.selected = z;
      this.callback = unaryFunction;
      this.firstValue = list;
      this.secondValue = str;
      this.state = mutableState;
   }

   /**
    * Boolean first, followed by three states: this builds caseId 2, with the first state going to
    * state.
    */
   public LanguageOptionAction(boolean z, d_2 unaryFunction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
      this.caseId = 2;
      this.selected = z;
      this.callback = unaryFunction;
      this.state = mutableState;
      this.firstValue = mutableState2;
      this.secondValue = mutableState3;
   }

   @Override
   public final Object invoke() {
      switch (this.caseId) {
         case 0:
            return MainActivityKt$LanguageDropdownSelector$1$1$4.onLanguageSelected(this.callback, (List) this.firstValue, (String) this.secondValue, this.selected, this.state);
         case 1:
            return MainActivityKt$LanguageDropdownSelector$1$2.onLanguageToggled(this.callback, (List) this.firstValue, (String) this.secondValue, this.selected, this.state);
         default:
            // Arguments are reordered for this handler: selected comes first, and state is passed
            // before the two states kept in firstValue and secondValue.
            return MainActivityKt$WeeklyAvailabilityPickerDialog$2.confirmSelection(this.selected, this.callback, this.state, (MutableState) this.firstValue, (MutableState) this.secondValue);
      }
   }
}
