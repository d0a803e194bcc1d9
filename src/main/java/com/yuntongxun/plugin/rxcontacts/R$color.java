/*
 * Exposes color IDs as public static int fields read by name. Because they are not final, they
 * cannot serve as switch case labels. The private constructor blocks instantiation.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$color {
  public static int disable = 2131100060;
  public static int gray02 = 2131100164;
  public static int gray03 = 2131100165;
  public static int gray09 = 2131100171;
  public static int hint_color_white_bg = 2131100190;
  public static int launcher_tab_text_color = 2131100228;
  public static int normal_sub_text_color = 2131100993;
  public static int select_del = 2131101069;
  public static int select_none_txt_color = 2131101070;
  public static int select_tv_name = 2131101071;

  private R$color() {}
}
