/*
 * Holds integer resource ids for the work store plugin's drawables, such as banners, borders, dots
 * and read markers. Code passes these ids to resource lookups instead of referring to images
 * directly. The private constructor leaves the class as a holder of static fields only.
 */
package com.yuntongxun.plugin.workstore;

public final class R$drawable {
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

  private R$drawable() {}
}
