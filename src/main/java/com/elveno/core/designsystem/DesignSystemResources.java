/*
 * Holds no members, and its private constructor stops any instance from being made.
 */
package com.elveno.core.designsystem;

public final class DesignSystemResources {
   private DesignSystemResources() {
   }
}
