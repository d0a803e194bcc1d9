/*
 * Maps color names to int resource IDs, all sharing the upper half 0x7f06, for lookup by field
 * name. The fields are static but not final, so readers fetch the current value at run time rather
 * than one fixed into their own code. Names are used as they stand and carry no data here; only
 * the int IDs do.
 */
package com.yuntongxun.plugin;

/**
 * IDs ascend with the names in character-code order, a shorter prefix first: colorAccent
 * 0x7f0600c7, colorPrimary 0x7f0600c8, then colorPrimaryDark 0x7f0600c9.
 */
public final class R$color {
  public static int background_app = 0x7f06002e;
  public static int black = 0x7f060045;
  public static int cancel_mute_all_text_color = 0x7f0600bc;
  public static int colorAccent = 0x7f0600c7;
  public static int colorPrimary = 0x7f0600c8;
  public static int colorPrimaryDark = 0x7f0600c9;
  public static int conf_0A7AFF = 0x7f0600f6;
  public static int conf_121212 = 0x7f0600f7;
  public static int conf_333333 = 0x7f0600f8;
  public static int conf_333435 = 0x7f0600f9;
  public static int conf_3377FF = 0x7f0600fa;
  public static int conf_4DFFFFFF = 0x7f0600fd;
  public static int conf_666666 = 0x7f0600ff;
  public static int conf_8E9193 = 0x7f060102;
  public static int conf_969798 = 0x7f060103;
  public static int conf_999999 = 0x7f060104;
  public static int conf_EEEEEE = 0x7f060105;
  public static int conf_FF3333 = 0x7f060108;
  public static int conf_FF666768 = 0x7f06010c;
  public static int conf_FFBFC0C1 = 0x7f06010e;
  /**
   * conf_background follows conf_FFBFC0C1 (0x7f06010e, then 0x7f060111) because uppercase 'F'
   * sorts before lowercase 'b'.
   */
  public static int conf_background = 0x7f060111;
  public static int conf_divide = 0x7f06011b;
  public static int conf_im_text_color = 0x7f06011c;
  public static int conf_running_mini_win_bg = 0x7f06011e;
  public static int divide_line = 0x7f06019f;
  public static int file_upload_process_color = 0x7f0601ab;
  public static int file_upload_unprocess_color = 0x7f0601ac;
  public static int gray_bg = 0x7f06020c;
  public static int line = 0x7f06025d;
  public static int mute_all_text_color = 0x7f06053c;
  /**
   * The purple_ entries take adjacent IDs, 0x7f060563, 0x7f060564 and 0x7f060565, as do the two
   * teal_ entries after them.
   */
  public static int purple_200 = 0x7f060563;
  public static int purple_500 = 0x7f060564;
  public static int purple_700 = 0x7f060565;
  public static int rippelColor = 0x7f060577;
  public static int teal_200 = 0x7f0605a2;
  public static int teal_700 = 0x7f0605a3;
  public static int text_10 = 0x7f0605a7;
  public static int text_11 = 0x7f0605a8;
  public static int topbar_3 = 0x7f0605f8;
  public static int transparent = 0x7f0605fe;
  public static int tv_color_main_text = 0x7f060608;
  public static int tv_title = 0x7f060609;
  public static int white = 0x7f060629;
  public static int white_d = 0x7f060631;
  public static int white_p = 0x7f060632;
  /**
   * yh_ entries sort before yhc_ because '_' has a lower character code than 'c', giving
   * 0x7f06063c before 0x7f060641.
   */
  public static int yh_conf_control_bar_tv_color = 0x7f06063a;
  public static int yh_main_color = 0x7f06063b;
  public static int yh_members_control_btn_color = 0x7f06063c;
  public static int yhc_available_time_bg = 0x7f060641;
  public static int yhc_color_duration_select = 0x7f060648;
  public static int yhc_color_share_pop = 0x7f060649;
  public static int yhc_conf_enterprise_info_back_color = 0x7f06064a;
  public static int yhc_conf_issue_check_et_color = 0x7f06064b;
  public static int yhc_conf_issue_not_check_et_color = 0x7f06064c;
  public static int yhc_conf_issue_tips_color = 0x7f06064d;
  public static int yhc_conf_running_fragment_bg_color = 0x7f06064f;
  public static int yhc_divider_color = 0x7f060650;
  public static int yhc_empty_page_font_color = 0x7f060651;
  public static int yhc_ld_text_content = 0x7f060652;
  public static int yhc_raise_hands = 0x7f060656;
  public static int yhc_select_time_bg = 0x7f060657;
  public static int yhc_week_day = 0x7f060658;
  public static int ytx_conf_background_color = 0x7f060675;
  public static int ytx_conf_item_gray = 0x7f060676;
  
  /**
   * Blocks instantiation; the class is a holder for static IDs only.
   */
  private R$color() {}
}
