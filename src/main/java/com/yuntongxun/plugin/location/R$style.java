package com.yuntongxun.plugin.location;

/**
 * Holds two style identifiers in public, non-final static int fields.
 */
public final class R$style {
   public static int RXSmallGreenButton = 2131952111;
   public static int largeCustomProgressBar = 2131953053;

   private R$style() {
   }
}
