package com.yuntongxun.plugin.workstore;

public final class R {
    private R() {}

    /*
     * Holds integer resource ids for the work store plugin's colors, in a class that cannot be
     * instantiated from outside.
     */
    public static final class color {
      public static int colorAccent = 2131099847;

      public static int colorPrimary = 2131099848;

      public static int colorPrimaryDark = 2131099849;

      public static int lightgrey = 2131100250;

      public static int ytx_app_store_color = 2131101278;

      private color() {}
    }

    /*
     * Holds the work store plugin's single dimension resource id.
     */
    public static final class dimen {
      public static int ytx_cycle_view_pager_height = 2131166611;

      private dimen() {}
    }

    /*
     * Holds integer resource ids for the work store plugin's drawables, such as banners, borders, dots
     * and read markers. Code passes these ids to resource lookups instead of referring to images
     * directly. The private constructor leaves the class as a holder of static fields only.
     */
    public static final class drawable {
      public static int app_item_category_bg = 2131230923;

      /**
       * Four numbered banner drawables, each with its own id; nothing in this class links them beyond
       * their names.
       */
      public static int banner1 = 2131230954;

      public static int banner2 = 2131230955;

      public static int banner3 = 2131230956;

      public static int banner4 = 2131230957;

      public static int bg_bottom_radius_4 = 2131230964;

      public static int bg_top_radius_4 = 2131231013;

      public static int bg_watermark = 2131231015;

      public static int work_app_unread = 2131234419;

      public static int ytx_grid_list_selector = 2131234884;

      public static int ytx_icon_new = 2131234921;

      public static int ytx_item_border_hx = 2131234933;

      public static int ytx_item_border_selected = 2131234934;

      public static int ytx_live_icon = 2131235005;

      public static int ytx_msg_read = 2131235107;

      public static int ytx_msg_unread = 2131235109;

      public static int ytx_option_check_app_message = 2131235114;

      public static int ytx_page_dot_active = 2131235119;

      public static int ytx_page_white_dot = 2131235129;

      public static int ytx_store_btn_download = 2131235195;

      public static int ytx_work_banner = 2131235228;

      public static int ytx_work_new = 2131235229;

      private drawable() {}
    }

    /*
     * Holds integer resource ids for the views that the work store plugin's layouts declare and its
     * code looks up. Each field is static but not final, so none is a compile-time constant: code
     * reads the current value at run time, and the ids cannot be used as case labels in a switch
     * statement. The private constructor keeps the class a holder of static fields only.
     */
    public static final class id {
      public static int activity_monitor_platform_info = 2131296406;

      public static int avatar = 2131296485;

      public static int ccppage_control_img = 2131296802;

      public static int downloadBtn = 2131297676;

      public static int downloadRemindTips = 2131297677;

      public static int fileIcon = 2131297894;

      public static int fileName = 2131297897;

      public static int image_indicator = 2131298222;

      public static int img_read = 2131298258;

      /**
       * Must be referenced by this exact spelling, which differs from the indicator entry below it; a
       * reference to any other spelling is a different name and will not compile.
       */
      public static int layout_viewager_content = 2131298579;

      public static int layout_viewpager_indicator = 2131298580;

      public static int ll_bg = 2131298665;

      public static int loading_tips_area = 2131298817;

      public static int monitor_look_history = 2131299057;

      public static int openBtn = 2131299260;

      public static int operateTv = 2131299277;

      public static int progressDeterminate = 2131299430;

      public static int recyclerView = 2131299498;

      public static int tablayout = 2131300011;

      public static int text = 2131300047;

      public static int tv_title = 2131300546;

      public static int txt_app_name = 2131300596;

      public static int txt_content = 2131300599;

      public static int txt_date = 2131300600;

      public static int txt_detail = 2131300601;

      public static int txt_detail_divider = 2131300602;

      public static int txt_msg_time = 2131300605;

      public static int txt_primary = 2131300606;

      public static int txt_read = 2131300607;

      /**
       * viewPager and viewpager differ only in letter case, yet Java treats them as two separate
       * fields with two different values, so the case must match the layout that declares the view.
       */
      public static int viewPager = 2131300728;

      public static int viewpager = 2131300753;

      public static int webview = 2131300845;

      public static int wrapper = 2131300869;

      public static int ytx_app_desc = 2131301019;

      public static int ytx_app_download = 2131301020;

      public static int ytx_app_download_tv = 2131301021;

      public static int ytx_app_fl = 2131301022;

      public static int ytx_app_icon = 2131301023;

      public static int ytx_app_iv = 2131301024;

      public static int ytx_app_more = 2131301025;

      public static int ytx_app_name = 2131301026;

      public static int ytx_app_rl = 2131301027;

      public static int ytx_app_store_empty = 2131301028;

      public static int ytx_app_tip = 2131301029;

      public static int ytx_app_tip_v = 2131301030;

      /**
       * The plain and the _top banner image ids are separate, so a view looked up with one is never
       * found with the other.
       */
      public static int ytx_banner_iv = 2131301034;

      public static int ytx_banner_iv_top = 2131301035;

      public static int ytx_category = 2131301049;

      public static int ytx_dot_view = 2131301073;

      public static int ytx_down = 2131301074;

      public static int ytx_empty_tv = 2131301081;

      public static int ytx_header = 2131301104;

      public static int ytx_icon = 2131301106;

      public static int ytx_iv = 2131301120;

      public static int ytx_name = 2131301159;

      public static int ytx_new_iv = 2131301166;

      /**
       * The three progress ids name different views: the progress itself, its bar, and the bar's
       * container.
       */
      public static int ytx_progress = 2131301204;

      public static int ytx_progress_bar = 2131301205;

      public static int ytx_progress_bar_ll = 2131301206;

      public static int ytx_pull_view = 2131301211;

      public static int ytx_tips_tv = 2131301261;

      public static int ytx_unread_point = 2131301267;

      public static int ytx_view_pager = 2131301273;

      public static int ytx_work_icon = 2131301276;

      public static int ytx_work_item = 2131301277;

      public static int ytx_work_item_container = 2131301278;

      public static int ytx_work_main = 2131301279;

      public static int ytx_work_title = 2131301280;

      public static int ytx_work_title_ll = 2131301281;

      /**
       * A private constructor with no body, so the class holds only its static fields.
       */
      private id() {}
    }

    /*
     * Holds integer resource ids for the work store plugin's layouts: activities, list items, banners,
     * the work grid and loading areas. Code passes these ids when inflating views; like the other
     * resource holders, the fields are static and not final.
     */
    public static final class layout {
      public static int activity_download_file = 2131492941;

      public static int activity_reader_webview = 2131493030;

      public static int activity_work_webview = 2131493073;

      public static int view_banner = 2131493930;

      public static int view_cycle_viewpager_contet = 2131493932;

      public static int view_cycle_viewpager_indicator = 2131493933;

      public static int ytx_activity_mimiapp_info = 2131494007;

      public static int ytx_activity_miniapp = 2131494008;

      public static int ytx_app_pushinfo_list_item = 2131494029;

      public static int ytx_app_store_banner = 2131494030;

      public static int ytx_app_store_banner_top = 2131494031;

      public static int ytx_app_store_list = 2131494032;

      public static int ytx_app_store_list_empty = 2131494033;

      /**
       * The plain list item layout and the _v2 layout have separate ids, so code chooses between them
       * by which field it passes.
       */
      public static int ytx_app_store_list_item = 2131494034;

      public static int ytx_app_store_list_item_v2 = 2131494035;

      public static int ytx_ccppage_control_image = 2131494045;

      public static int ytx_fragment_miniapp_list = 2131494130;

      public static int ytx_tab_loading_area = 2131494262;

      public static int ytx_work_header = 2131494272;

      public static int ytx_work_item = 2131494273;

      public static int ytx_work_more_item = 2131494274;

      /**
       * The two title item layouts are likewise distinct resources.
       */
      public static int ytx_work_title_item = 2131494275;

      public static int ytx_work_title_item2 = 2131494276;

      private layout() {}
    }

    /*
     * Holds integer resource ids for the work store plugin's text strings, read at run time through
     * resource lookups.
     */
    public static final class string {
      public static int app_name = 2131886468;

      public static int encode_loading = 2131887287;

      public static int store_detail = 2131888541;

      public static int work_app_uninstall = 2131889374;

      /**
       * This field has the same name as an id in R$id but is a different field in a different class,
       * with its own value.
       */
      public static int ytx_app_download = 2131890068;

      public static int ytx_app_empty = 2131890069;

      public static int ytx_app_empty_error = 2131890070;

      public static int ytx_app_un_install = 2131890071;

      public static int ytx_more_app = 2131890445;

      public static int ytx_page_loading = 2131890489;

      public static int ytx_tab_loading = 2131890616;

      public static int ytx_title_appstore = 2131890634;

      private string() {}
    }
}
