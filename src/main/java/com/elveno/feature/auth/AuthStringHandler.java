/*
 * Wraps a MutableState as a one-argument d_2. Invoke casts its argument to String and passes it
 * with the state to AuthScreen$lambda$3$lambda$0 when classId is 0, and to
 * AuthScreen$lambda$7$lambda$6 otherwise.
 */
package com.elveno.feature.auth;

import androidx.compose.runtime.MutableState;

import V3.d_2;

public final class AuthStringHandler implements d_2 {
   // Selects which state update this shared lambda performs.
   public final int classId;
   public final MutableState state;

   public AuthStringHandler(MutableState state, int classId) {
      this.classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.classId) {
      case 0:
         return AuthScreenKt$AuthScreen$1$1.AuthScreen$lambda$3$lambda$0(this.state, (String)value);
      default:
         return AuthScreenKt$AuthScreen$1$1.AuthScreen$lambda$7$lambda$6(this.state, (String)value);
      }
   }
}
