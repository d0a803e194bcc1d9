package com.yuntongxun.plugin.location;

/**
 * Holds int identifiers for view entries, one public static field per name, covering the map,
 * search, list, title bar and button elements. Code that needs an element reads the matching field
 * by name.
 */
public final class R$id {
   /**
    * Because these fields are not final, their values are not constant expressions. They cannot
    * serve as case labels in a switch statement, so a branch on one of them must use if/else
    * comparisons instead.
    */
   public static int action_option_button = 2131296392;
   public static int bottom_layout = 2131296537;
   public static int cancel_btn = 2131296743;
   public static int clear_btn = 2131296950;
   public static int control_id = 2131297424;
   public static int desc_text = 2131297542;
   public static int divider_line = 2131297667;
   public static int edittext = 2131297724;
   public static int exit_btn = 2131297837;
   public static int extend_view = 2131297845;
   public static int fl_root = 2131297966;
   public static int footer_tips = 2131297983;
   public static int g_mapView = 2131298018;
   public static int header_bar = 2131298132;
   public static int header_text = 2131298133;
   public static int info_view = 2131298295;
   public static int into_navigation = 2131298308;
   public static int iv_back = 2131298410;
   public static int ll_address_list = 2131298662;
   public static int ll_search_view = 2131298765;
   public static int load = 2131298804;
   public static int locate_to_my_position = 2131298824;
   public static int location_here = 2131298829;
   public static int map = 2131298913;
   public static int map_content = 2131298914;
   public static int markIv = 2131298915;
   public static int mark_rootview = 2131298916;
   public static int next_progress = 2131299186;
   public static int poi_header = 2131299376;
   public static int poi_list = 2131299377;
   public static int poi_ly = 2131299378;
   public static int point_iv = 2131299379;
   public static int recyclerView = 2131299498;
   public static int right_span = 2131299594;
   public static int search_empty = 2131299733;
   public static int search_layout = 2131299739;
   public static int search_list = 2131299740;
   public static int search_prg = 2131299746;
   public static int search_view = 2131299752;
   public static int search_view_helper = 2131299753;
   public static int subtitle = 2131299966;
   public static int tip_location = 2131300107;
   public static int tip_view = 2131300110;
   public static int tips_area = 2131300113;
   public static int title = 2131300115;
   public static int title_btn_home = 2131300124;
   public static int title_btn_icon = 2131300125;
   public static int title_btn_text = 2131300126;
   public static int ytx_empty_tv = 2131301081;
   public static int ytx_map_root = 2131301145;
   public static int ytx_search_et = 2131301228;
   public static int ytx_search_holder = 2131301229;

   /**
    * Private constructor stops instantiation; only the static fields are meant to be read.
    */
   private R$id() {
   }
}
