/*
 * Holds no members, and its private constructor prevents instantiation.
 */
package com.elveno.feature.auth;

public final class AuthResources {
   private AuthResources() {
   }
}
