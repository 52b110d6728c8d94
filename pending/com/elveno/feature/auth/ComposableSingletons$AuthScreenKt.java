/*
 * Builds two f_2 values at class load, each a c_2 that wraps one of the shared singletons with a
 * fixed key. Its getters return those same objects on every call.
 */
package com.elveno.feature.auth;

import V.c_2;

import V3.f_2;

public final class ComposableSingletons$AuthScreenKt {
   public static final ComposableSingletons$AuthScreenKt INSTANCE;
   private static f_2 _lambda$_1847629922;
   private static f_2 _lambda$_742401917;

   static {
      ComposableSingletons$AuthScreenKt instance = new ComposableSingletons$AuthScreenKt();
      INSTANCE = instance;
      // The $2 singleton gets key -742401917 and $1 gets -1847629922, matching the field names.
      _lambda$_742401917 = new c_2(-742401917, ComposableSingletons$AuthScreenKt$2.INSTANCE, false);
      _lambda$_1847629922 = new c_2(-1847629922, ComposableSingletons$AuthScreenKt$1.INSTANCE, false);
   }

   public final f_2 getLambda$_1847629922$auth_release() {
      return _lambda$_1847629922;
   }

   public final f_2 getLambda$_742401917$auth_release() {
      return _lambda$_742401917;
   }
}
