/*
 * Holds the watch plugin's color resource IDs as static int fields, and the private constructor
 * blocks instantiation.
 */
package com.yuntongxun.plugin.watch;

public final class R$color {
   public static int colorAccent = 2131099847;
   public static int colorPrimary = 2131099848;
   public static int colorPrimaryDark = 2131099849;

   private R$color() {
   }
}
