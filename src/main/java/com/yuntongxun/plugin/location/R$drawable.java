package com.yuntongxun.plugin.location;

/**
 * Holds int identifiers for drawable entries, one public static field per name. The fields are not
 * final, so they are not compile-time constants. Every use reads the current field value at run
 * time.
 */
public final class R$drawable {
   public static int btn_black = 2131231073;
   public static int icon_search = 2131233047;
   public static int location_icon_gray = 2131233331;
   public static int location_icon_green = 2131233332;
   public static int location_navigation = 2131233333;
   public static int location_navigation_normal = 2131233334;
   public static int location_navigation_presses = 2131233335;
   public static int location_on = 2131233336;
   public static int poi_location_icon = 2131233668;
   public static int progress_large_holo = 2131233716;
   public static int round_selector_checked = 2131233769;
   public static int round_selector_checked_night = 2131233770;
   public static int rx_poi_mylocation_btn_bg = 2131233870;
   public static int rx_poi_mylocation_btn_bg_normal = 2131233872;
   public static int rx_poi_mylocation_btn_bg_pressed = 2131233874;
   public static int spinner_76_inner_holo = 2131234059;
   public static int spinner_76_outer_holo = 2131234060;

   /**
    * Private constructor stops instantiation, so the class serves only as a holder of static
    * fields.
    */
   private R$drawable() {
   }
}
