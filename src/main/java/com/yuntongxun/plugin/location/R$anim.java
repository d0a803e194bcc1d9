/*
 * Holds int identifiers for animation entries as public static fields. A static block assigns
 * their values when the class first loads.
 */
package com.yuntongxun.plugin.location;

public final class R$anim {
   public static int list_anim;
   public static int list_anim_layout;
   public static int translate_map;

   static {
      list_anim = 2130772034;
      list_anim_layout = 2130772035;
      translate_map = 2130772080;
   }

   private R$anim() {
   }
}
