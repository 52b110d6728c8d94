/*
 * Keeps one shared, stateless two-argument function as INSTANCE; each call either passes the
 * literal "Phone number" and the composer to F2_2.b or skips the group.
 */
package com.elveno.feature.auth;

import kotlin.Unit;

import K.F2_2;

import androidx.compose.runtime.Composer;

import V3.f_2;

final class ComposableSingletons$AuthScreenKt$2 implements f_2 {
   public static final ComposableSingletons$AuthScreenKt$2 INSTANCE;

   static {
      ComposableSingletons$AuthScreenKt$2 instance = new ComposableSingletons$AuthScreenKt$2();
      INSTANCE = instance;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Unboxes the change flags from any Number and always returns Unit.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Skips only when the low two flag bits equal 2 and the composer reports skipping; any other
      // flags run the call.
      if ((changed & 3) != 2 || !((Composer)composer).getSkipping()) {
         F2_2.b("Phone number", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         ((Composer)composer).skipToGroupEnd();
      }
   }

   public ComposableSingletons$AuthScreenKt$2() {
   }
}
