/*
 * Holds no members, and its private constructor prevents instantiation.
 */
package com.elveno.core.security;

public final class SecurityResources {
   private SecurityResources() {
   }
}
