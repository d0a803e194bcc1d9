package com.yuntongxun.plugin.location;

/**
 * Holds one color identifier in a public, non-final static int field.
 */
public final class R$color {
   public static int hint_text_color_dark_bg = 2131100193;

   private R$color() {
   }
}
