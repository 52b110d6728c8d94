/*
 * Defines a colour palette as static Color fields built from long literals through L_2.d, with
 * several names aliasing the same object. Each base colour is also exposed as a long through a
 * getter that calls L_2.v.
 */
package com.elveno.core.designsystem;

import androidx.compose.ui.graphics.Color;

import g0.L_2;

/**
 * Palette holder with a single shared INSTANCE; each colour is built once at class load, read by
 * Kotlin as a Color field and returned packed as a long by its getter.
 */
public final class NeighborsColors {
   public static final int $stable = 0;
   /**
    * The single instance through which the getters are called; the private constructor allows no
    * other.
    */
   public static final NeighborsColors INSTANCE = new NeighborsColors();
   /**
    * Static fields initialise top to bottom, so each base colour must be declared before any alias
    * that reads it; an alias placed first would read null.
    */
   public static final Color Coral = L_2.d(4294916188L);
   public static final Color CoralDark = L_2.d(4292419398L);
   public static final Color CoralSoft = L_2.d(4294961646L);
   public static final Color Teal = L_2.d(4278232729L);
   public static final Color TealDark = L_2.d(4278222195L);
   public static final Color TealSoft = L_2.d(4292999156L);
   public static final Color Gold = L_2.d(4294953047L);
   public static final Color GoldSoft = L_2.d(4294964438L);
   public static final Color Ink = L_2.d(4280232247L);
   public static final Color Muted = L_2.d(4285231744L);
   public static final Color Mist = L_2.d(4294046710L);
   public static final Color Canvas = L_2.d(4294507003L);
   public static final Color Line = L_2.d(4293257195L);
   public static final Color Sky = L_2.d(4293587967L);
   /**
    * Mint, Amber and Lemon hold the same Color objects as TealSoft, GoldSoft and Gold, so changing
    * a source literal changes its alias too.
    */
   public static final Color Mint = TealSoft;
   public static final Color Amber = GoldSoft;
   public static final Color Lemon = Gold;
   public static final Color Success = L_2.d(4279665245L);
   /**
    * The Rose trio reuses the Coral trio; RoseSurface is the only rose value with its own literal.
    */
   public static final Color Rose = Coral;
   public static final Color RoseDark = CoralDark;
   public static final Color RoseSoft = CoralSoft;
   public static final Color RoseSurface = L_2.d(4294964469L);

   /**
    * The lower-case spellings the Kotlin screens read, and the names of the text and error colours.
    */
   public static final Color muted = Muted, ink = Ink, roseDark = RoseDark, mint = Mint, coralSoft = CoralSoft, coral = Coral, roseSoft = RoseSoft, rose = Rose, mist = Mist, goldSoft = GoldSoft, amber = Amber, tealSoft = TealSoft, teal = Teal, tealDark = TealDark, line = Line, sky = Sky;
   public static final Color Text = Ink, Error = CoralDark;

   private NeighborsColors() {
   }

   /**
    * Because Amber aliases GoldSoft, this returns the same long as getGoldSoft_0d7_KjU.
    */
   public final long getAmber_0d7_KjU() {
      return L_2.v(Amber);
   }

   public final long getCanvas_0d7_KjU() {
      return L_2.v(Canvas);
   }

   public final long getCoral_0d7_KjU() {
      return L_2.v(Coral);
   }

   public final long getCoralDark_0d7_KjU() {
      return L_2.v(CoralDark);
   }

   public final long getCoralSoft_0d7_KjU() {
      return L_2.v(CoralSoft);
   }

   public final long getGold_0d7_KjU() {
      return L_2.v(Gold);
   }

   public final long getGoldSoft_0d7_KjU() {
      return L_2.v(GoldSoft);
   }

   public final long getInk_0d7_KjU() {
      return L_2.v(Ink);
   }

   /**
    * Returns the same long as getGold_0d7_KjU, since Lemon is Gold.
    */
   public final long getLemon_0d7_KjU() {
      return L_2.v(Lemon);
   }

   public final long getLine_0d7_KjU() {
      return L_2.v(Line);
   }

   /**
    * Matches getTealSoft_0d7_KjU, since Mint aliases TealSoft.
    */
   public final long getMint_0d7_KjU() {
      return L_2.v(Mint);
   }

   public final long getMist_0d7_KjU() {
      return L_2.v(Mist);
   }

   public final long getMuted_0d7_KjU() {
      return L_2.v(Muted);
   }

   /**
    * The Rose, RoseDark and RoseSoft getters return the same values as the Coral, CoralDark and
    * CoralSoft getters.
    */
   public final long getRose_0d7_KjU() {
      return L_2.v(Rose);
   }

   public final long getRoseDark_0d7_KjU() {
      return L_2.v(RoseDark);
   }

   public final long getRoseSoft_0d7_KjU() {
      return L_2.v(RoseSoft);
   }

   public final long getRoseSurface_0d7_KjU() {
      return L_2.v(RoseSurface);
   }

   public final long getSky_0d7_KjU() {
      return L_2.v(Sky);
   }

   public final long getSuccess_0d7_KjU() {
      return L_2.v(Success);
   }

   public final long getTeal_0d7_KjU() {
      return L_2.v(Teal);
   }

   public final long getTealDark_0d7_KjU() {
      return L_2.v(TealDark);
   }

   public final long getTealSoft_0d7_KjU() {
      return L_2.v(TealSoft);
   }
}
