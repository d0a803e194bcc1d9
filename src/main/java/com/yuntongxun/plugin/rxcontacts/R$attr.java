/*
 * Maps attribute names to integer IDs that the arrays in R$styleable repeat: head_arrow here
 * (2130969409) is enterance_info[0] there. The fields are public and non-final, so they are not
 * compile-time constants and cannot be case labels.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$attr {
  public static int head_arrow = 2130969409;
  public static int head_count = 2130969410;
  public static int head_icon = 2130969411;
  public static int head_title = 2130969412;
  public static int item_accessoryType = 2130969598;
  public static int item_avatar = 2130969599;
  public static int item_checkedtext_color = 2130969601;
  public static int item_content = 2130969602;
  public static int item_content_color = 2130969603;
  public static int item_detailText = 2130969604;
  public static int item_showDivider = 2130969612;
  public static int item_titleText = 2130969618;
  public static int item_title_text_color = 2130969621;

  private R$attr() {}
}
