/*
 * Holds no members, and its private constructor prevents instantiation.
 */
package com.elveno.core.network;

public final class NetworkResources {
   private NetworkResources() {
   }
}
