/*
 * Holds integer resource ids for the work store plugin's layouts: activities, list items, banners,
 * the work grid and loading areas. Code passes these ids when inflating views; like the other
 * resource holders, the fields are static and not final.
 */
package com.yuntongxun.plugin.workstore;

public final class R$layout {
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

  private R$layout() {}
}
