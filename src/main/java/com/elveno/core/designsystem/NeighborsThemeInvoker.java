/*
 * A zero-argument a_2 whose invoke returns the result of NeighborsThemeKt.noOp.
 */
package com.elveno.core.designsystem;

import V3.a_2;

public final class NeighborsThemeInvoker implements a_2 {
   @Override
   public final Object invoke() {
      return NeighborsThemeKt.noOp();
   }
}
