/*
 * Holds the watch plugin's string resource ID as a static int field.
 */
package com.yuntongxun.plugin.watch;

public final class R$string {
   public static int app_name = 2131886468;

   private R$string() {
   }
}
