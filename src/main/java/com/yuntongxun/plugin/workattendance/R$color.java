/*
 * Holds the work-attendance color resource ID as a static int field.
 */
package com.yuntongxun.plugin.workattendance;

public final class R$color {
   public static int ytx_atten_text_color = 2131101280;

   private R$color() {
   }
}
