/*
 * Holds integer resource ids for the views that the work store plugin's layouts declare and its
 * code looks up. Each field is static but not final, so none is a compile-time constant: code
 * reads the current value at run time, and the ids cannot be used as case labels in a switch
 * statement. The private constructor keeps the class a holder of static fields only.
 */
package com.yuntongxun.plugin.workstore;

public final class R$id {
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
  private R$id() {}
}
