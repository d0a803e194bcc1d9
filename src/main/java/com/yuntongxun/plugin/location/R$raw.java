package com.yuntongxun.plugin.location;

/**
 * Holds one raw-entry identifier in a public, non-final static int field.
 */
public final class R$raw {
   public static int map_style_night = 2131820544;

   private R$raw() {
   }
}
