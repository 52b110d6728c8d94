package com.elveno.core.designsystem;

import g0.L_2;

/**
 * Palette holder with a single shared INSTANCE; each colour is a long built once at class load and
 * exposed only through its getter.
 */
public final class NeighborsColors {
   public static final int $stable = 0;
   public static final NeighborsColors INSTANCE = new NeighborsColors();
   private static final long Coral = L_2.d(4294916188L);
   private static final long CoralDark = L_2.d(4292419398L);
   private static final long CoralSoft = L_2.d(4294961646L);
   private static final long Teal = L_2.d(4278232729L);
   private static final long TealDark = L_2.d(4278222195L);
   private static final long TealSoft = L_2.d(4292999156L);
   private static final long Gold = L_2.d(4294953047L);
   private static final long GoldSoft = L_2.d(4294964438L);
   private static final long Ink = L_2.d(4280232247L);
   private static final long Muted = L_2.d(4285231744L);
   private static final long Mist = L_2.d(4294046710L);
   private static final long Canvas = L_2.d(4294507003L);
   private static final long Line = L_2.d(4293257195L);
   private static final long Sky = L_2.d(4293587967L);
   /**
    * Aliases such as Mint copy the value of an earlier field, so changing TealSoft also changes
    * Mint. Java rejects forward references here, so an alias must stay below its source.
    */
   private static final long Mint = TealSoft;
   private static final long Amber = GoldSoft;
   private static final long Lemon = Gold;
   private static final long Success = L_2.d(4279665245L);
   /**
    * Rose, RoseDark and RoseSoft mirror the Coral trio; RoseSurface alone has its own value.
    */
   private static final long Rose = Coral;
   private static final long RoseDark = CoralDark;
   private static final long RoseSoft = CoralSoft;
   private static final long RoseSurface = L_2.d(4294964469L);

   /**
    * The private constructor keeps INSTANCE the only object.
    */
   private NeighborsColors() {
   }

   public final long getAmber_0d7_KjU() {
      return Amber;
   }

   public final long getCanvas_0d7_KjU() {
      return Canvas;
   }

   public final long getCoral_0d7_KjU() {
      return Coral;
   }

   public final long getCoralDark_0d7_KjU() {
      return CoralDark;
   }

   public final long getCoralSoft_0d7_KjU() {
      return CoralSoft;
   }

   public final long getGold_0d7_KjU() {
      return Gold;
   }

   public final long getGoldSoft_0d7_KjU() {
      return GoldSoft;
   }

   public final long getInk_0d7_KjU() {
      return Ink;
   }

   public final long getLemon_0d7_KjU() {
      return Lemon;
   }

   public final long getLine_0d7_KjU() {
      return Line;
   }

   public final long getMint_0d7_KjU() {
      return Mint;
   }

   public final long getMist_0d7_KjU() {
      return Mist;
   }

   public final long getMuted_0d7_KjU() {
      return Muted;
   }

   public final long getRose_0d7_KjU() {
      return Rose;
   }

   public final long getRoseDark_0d7_KjU() {
      return RoseDark;
   }

   public final long getRoseSoft_0d7_KjU() {
      return RoseSoft;
   }

   public final long getRoseSurface_0d7_KjU() {
      return RoseSurface;
   }

   public final long getSky_0d7_KjU() {
      return Sky;
   }

   public final long getSuccess_0d7_KjU() {
      return Success;
   }

   public final long getTeal_0d7_KjU() {
      return Teal;
   }

   public final long getTealDark_0d7_KjU() {
      return TealDark;
   }

   public final long getTealSoft_0d7_KjU() {
      return TealSoft;
   }
}
