/*
 * Pairs each attribute array with index fields: enterance_info and setting_info list attribute
 * IDs, and each head_ or item_ field is a position in one of them. For example,
 * setting_info_item_titleText is 9, and setting_info[9] is 2130969618, the value of
 * R$attr.item_titleText. Reordering an array therefore means renumbering its index fields.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$styleable {
  /**
   * Each index counts from 0 within its own array, so enterance_info_head_arrow and
   * setting_info_item_accessoryType are both 0.
   */
  public static int enterance_info_head_arrow = 0;
  public static int enterance_info_head_count = 1;
  public static int enterance_info_head_icon = 2;
  public static int enterance_info_head_title = 3;
  public static int setting_info_item_accessoryType = 0;
  public static int setting_info_item_avatar = 1;
  public static int setting_info_item_checkedtext_color = 2;
  public static int setting_info_item_content = 3;
  public static int setting_info_item_content_color = 4;
  public static int setting_info_item_detailText = 5;
  public static int setting_info_item_detailText_color = 6;
  public static int setting_info_item_detailText_lines = 7;
  public static int setting_info_item_showDivider = 8;
  public static int setting_info_item_titleText = 9;
  public static int setting_info_item_title_text_color = 10;
  public static int[] enterance_info = { 2130969409, 2130969410, 2130969411, 2130969412 };
  public static int[] setting_info = {
      2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606,
      2130969612, 2130969618, 2130969621
  };

  private R$styleable() {}
}
