/*
 * Maps attribute names to int resource IDs that other code reads by field name, with no logic of
 * its own. Every value shares the upper half 0x7f04, so (id >>> 16) == 0x7f04 tells these apart
 * from the IDs in the sibling classes. The fields are static but not final, so they are not
 * compile-time constants: callers read them at run time, and any assignment is seen by every
 * reader. The private constructor leaves the class as a namespace only.
 */
package com.yuntongxun.plugin;

/**
 * Values strictly increase down the list and follow the names in character-code order: align
 * 0x7f040053 precedes allClickable 0x7f040054 because 'i' < 'l', and sCenterViewType 0x7f040676
 * precedes sb_background 0x7f040679 because uppercase 'C' sorts before 'b'. Because they strictly
 * increase, no two fields share a value, and a new field needs an unused one.
 */
public final class R$attr {
  public static int aiv_border_color = 0x7f04004d;
  public static int aiv_border_width = 0x7f04004e;
  public static int align = 0x7f040053;
  public static int allClickable = 0x7f040054;
  public static int animDuration = 0x7f04005b;
  public static int ci_background = 0x7f040155;
  public static int ci_margin = 0x7f040156;
  public static int ci_mode = 0x7f040157;
  public static int ci_radius = 0x7f040158;
  public static int ci_selected_background = 0x7f040159;
  public static int collapseDrawable = 0x7f040182;
  public static int collapseExpandGrarity = 0x7f040183;
  public static int collapseExpandTextColor = 0x7f040184;
  public static int collapseExpandTextSize = 0x7f040185;
  public static int contentTextColor = 0x7f0401ee;
  public static int contentTextSize = 0x7f0401ef;
  public static int drawableGrarity = 0x7f040269;
  public static int empty_img = 0x7f04028c;
  public static int expandDrawable = 0x7f0402aa;
  /**
   * The is-prefixed flags also run in name order, for example isShowTimeBgDivisionLine 0x7f0403d6
   * before isSuffixTextBold 0x7f0403d7, since 'h' < 'u'.
   */
  public static int isConvertDaysToHours = 0x7f0403c4;
  public static int isDisplayIcon = 0x7f0403c6;
  public static int isHideTimeBackground = 0x7f0403c8;
  public static int isLoop = 0x7f0403ca;
  public static int isShowDay = 0x7f0403d0;
  public static int isShowHour = 0x7f0403d1;
  public static int isShowMillisecond = 0x7f0403d2;
  public static int isShowMinute = 0x7f0403d3;
  public static int isShowSecond = 0x7f0403d4;
  public static int isShowTimeBgBorder = 0x7f0403d5;
  public static int isShowTimeBgDivisionLine = 0x7f0403d6;
  public static int isSuffixTextBold = 0x7f0403d7;
  public static int isTimeTextBold = 0x7f0403d9;
  public static int maxCollapsedLines = 0x7f040500;
  public static int numberProgressBarStyle = 0x7f04057d;
  /**
   * The seven rb_ IDs run without a gap from 0x7f04060a to 0x7f040610, one per field.
   */
  public static int rb_color = 0x7f04060a;
  public static int rb_duration = 0x7f04060b;
  public static int rb_radius = 0x7f04060c;
  public static int rb_rippleAmount = 0x7f04060d;
  public static int rb_scale = 0x7f04060e;
  public static int rb_strokeWidth = 0x7f04060f;
  public static int rb_type = 0x7f040610;
  /**
   * The seventeen sCenter IDs are contiguous, 0x7f040666 through 0x7f040676, with Left and Right
   * variants placed only by how their names sort.
   */
  public static int sCenterLeftEditColor = 0x7f040666;
  public static int sCenterLeftEditHint = 0x7f040667;
  public static int sCenterLeftEditLength = 0x7f040668;
  public static int sCenterLeftEditText = 0x7f040669;
  public static int sCenterLeftIvIcon = 0x7f04066a;
  public static int sCenterLeftIvIsShow = 0x7f04066b;
  public static int sCenterLeftText = 0x7f04066c;
  public static int sCenterLeftTextColor = 0x7f04066d;
  public static int sCenterLeftTextHint = 0x7f04066e;
  public static int sCenterRightArrowIsShow = 0x7f04066f;
  public static int sCenterRightEditColor = 0x7f040670;
  public static int sCenterRightEditHint = 0x7f040671;
  public static int sCenterRightEditText = 0x7f040672;
  public static int sCenterRightText = 0x7f040673;
  public static int sCenterRightTextColor = 0x7f040674;
  public static int sCenterRightTextHint = 0x7f040675;
  public static int sCenterViewType = 0x7f040676;
  /**
   * The twenty sb_ IDs fill 0x7f040679 to 0x7f04068c with no gap: 0x68c - 0x679 + 1 = 20.
   */
  public static int sb_background = 0x7f040679;
  public static int sb_border_width = 0x7f04067a;
  public static int sb_button_color = 0x7f04067b;
  public static int sb_checked = 0x7f04067c;
  public static int sb_checked_color = 0x7f04067d;
  public static int sb_checkedbutton_color = 0x7f04067e;
  public static int sb_checkline_color = 0x7f04067f;
  public static int sb_checkline_width = 0x7f040680;
  public static int sb_effect_duration = 0x7f040681;
  public static int sb_enable_effect = 0x7f040682;
  public static int sb_shadow_color = 0x7f040683;
  public static int sb_shadow_effect = 0x7f040684;
  public static int sb_shadow_offset = 0x7f040685;
  public static int sb_shadow_radius = 0x7f040686;
  public static int sb_show_indicator = 0x7f040687;
  public static int sb_uncheck_color = 0x7f040688;
  public static int sb_uncheckbutton_color = 0x7f040689;
  public static int sb_uncheckcircle_color = 0x7f04068a;
  public static int sb_uncheckcircle_radius = 0x7f04068b;
  public static int sb_uncheckcircle_width = 0x7f04068c;
  /**
   * The bare suffix name sorts before all its longer variants, so it takes 0x7f04075f, just below
   * suffixDay at 0x7f040760.
   */
  public static int suffix = 0x7f04075f;
  public static int suffixDay = 0x7f040760;
  public static int suffixDayLeftMargin = 0x7f040761;
  public static int suffixDayRightMargin = 0x7f040762;
  public static int suffixGravity = 0x7f040763;
  public static int suffixHour = 0x7f040764;
  public static int suffixHourLeftMargin = 0x7f040765;
  public static int suffixHourRightMargin = 0x7f040766;
  /**
   * suffixLRMargin sits between the Hour and Millisecond entries because 'L' sorts after 'H' and
   * before 'M'.
   */
  public static int suffixLRMargin = 0x7f040767;
  public static int suffixMillisecond = 0x7f040768;
  public static int suffixMillisecondLeftMargin = 0x7f040769;
  public static int suffixMinute = 0x7f04076a;
  public static int suffixMinuteLeftMargin = 0x7f04076b;
  public static int suffixMinuteRightMargin = 0x7f04076c;
  public static int suffixSecond = 0x7f04076d;
  public static int suffixSecondLeftMargin = 0x7f04076e;
  public static int suffixSecondRightMargin = 0x7f04076f;
  public static int suffixTextColor = 0x7f040772;
  public static int suffixTextSize = 0x7f040773;
  public static int tab_icon = 0x7f0407d6;
  public static int tab_remind = 0x7f0407f7;
  public static int tab_text = 0x7f0407f9;
  public static int textCollapse = 0x7f04082f;
  public static int textExpand = 0x7f040834;
  /**
   * The ten timeBg and timeText IDs are contiguous, 0x7f040876 to 0x7f04087f.
   */
  public static int timeBgBorderColor = 0x7f040876;
  public static int timeBgBorderRadius = 0x7f040877;
  public static int timeBgBorderSize = 0x7f040878;
  public static int timeBgColor = 0x7f040879;
  public static int timeBgDivisionLineColor = 0x7f04087a;
  public static int timeBgDivisionLineSize = 0x7f04087b;
  public static int timeBgRadius = 0x7f04087c;
  public static int timeBgSize = 0x7f04087d;
  public static int timeTextColor = 0x7f04087e;
  public static int timeTextSize = 0x7f04087f;
  /**
   * ytx_ci_gravity holds the highest ID in the class, matching its name sorting last.
   */
  public static int ytx_ci_gravity = 0x7f040942;
  
  /**
   * Private so the class cannot be instantiated; only its static fields are used.
   */
  private R$attr() {}
}
