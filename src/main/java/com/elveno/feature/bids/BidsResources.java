/*
 * Holds no members, and its private constructor prevents instantiation.
 */
package com.elveno.feature.bids;

public final class BidsResources {
   private BidsResources() {
   }
}
