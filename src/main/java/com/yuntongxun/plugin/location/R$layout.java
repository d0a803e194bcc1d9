package com.yuntongxun.plugin.location;

/**
 * Holds int identifiers for layout entries as public, non-final static fields, one per name.
 */
public final class R$layout {
   public static int activity_maps = 2131492984;
   public static int location_poi_pick = 2131493588;
   public static int location_ytx_poi_map_ui = 2131493589;
   public static int marker_info_layout = 2131493612;
   public static int rn_poi_point = 2131493782;
   public static int rx_actionbar_searchview_with_searchbtn = 2131493844;
   public static int rx_footerview = 2131493845;
   public static int rx_poi_header_view = 2131493849;
   public static int rx_poi_list_item = 2131493850;

   /**
    * Private constructor stops instantiation, so the class acts only as a namespace for the static
    * fields.
    */
   private R$layout() {
   }
}
