package com.yuntongxun.plugin.location;

/**
 * Holds one dimension identifier in a public, non-final static int field.
 */
public final class R$dimen {
   public static int ytx_map_list_height = 2131166634;

   private R$dimen() {
   }
}
