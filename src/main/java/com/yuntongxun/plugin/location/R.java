package com.yuntongxun.plugin.location;

public final class R {
    private R() {}

    /*
     * Holds int identifiers for animation entries as public static fields. A static block assigns
     * their values when the class first loads.
     */
    public static final class anim {
       public static int list_anim;
       public static int list_anim_layout;
       public static int translate_map;

       static {
          list_anim = 2130772034;
          list_anim_layout = 2130772035;
          translate_map = 2130772080;
       }

       private anim() {
       }
    }


    public static final class color {
       public static int hint_text_color_dark_bg = 2131100193;

       private color() {
       }
    }


    public static final class dimen {
       public static int ytx_map_list_height = 2131166634;

       private dimen() {
       }
    }


    public static final class drawable {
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
       private drawable() {
       }
    }


    public static final class id {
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
       private id() {
       }
    }


    public static final class layout {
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
       private layout() {
       }
    }


    public static final class raw {
       public static int map_style_night = 2131820544;

       private raw() {
       }
    }


    public static final class string {
       public static int app_name = 2131886468;
       public static int loading_tips = 2131887745;
       public static int loc_location_failed_network = 2131887746;
       public static int loc_location_permission_check = 2131887747;
       public static int location_address = 2131887752;
       public static int location_back = 2131887753;
       public static int location_beijing = 2131887754;
       public static int location_finish = 2131887755;
       public static int location_info = 2131887756;
       public static int location_no_search_result = 2131887757;
       public static int location_permission_denied = 2131887758;
       public static int location_position = 2131887759;
       public static int location_search_hint = 2131887760;
       public static int location_selected = 2131887761;
       public static int location_tip_navigation = 2131887764;
       public static int permission_rationale_location = 2131888189;
       public static int permission_required_toast = 2131888190;

       /**
        * Private constructor stops instantiation; the static fields are the only members in use.
        */
       private string() {
       }
    }


    public static final class style {
       public static int RXSmallGreenButton = 2131952111;
       public static int largeCustomProgressBar = 2131953053;

       private style() {
       }
    }
}
