/*
 * Holds mipmap IDs. org_separator and s_right_arrow_night also name drawables in R$drawable, with
 * different values.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$mipmap {
  public static int ic_org = 2131689532;
  public static int ic_org_night = 2131689533;
  public static int no_group_icon_night = 2131689590;
  public static int org_separator = 2131689591;
  public static int org_separator_night = 2131689592;
  public static int s_right_arrow_night = 2131689601;
  public static int title_bar_btn_more_black_night = 2131689623;

  private R$mipmap() {}
}
