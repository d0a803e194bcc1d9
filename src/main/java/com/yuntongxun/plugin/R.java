package com.yuntongxun.plugin;

public final class R {
    private R() {}

    /*
     * Holds animation resource IDs as static int fields read by name; the private constructor blocks
     * instances.
     */
    public static final class anim {
      public static int conf_member_close = 0x7f010027;
      public static int conf_member_open = 0x7f010028;
      public static int dialog_enter = 0x7f01002d;
      public static int dialog_exit = 0x7f01002e;
      public static int ld_loading = 0x7f01003d;
      public static int pop_enter_anim = 0x7f01005c;
  
      private anim() {}
    }

    /*
     * Holds array resource IDs as static ints; the names pair label arrays with int_array ones, but
     * nothing here links their contents.
     */
    public static final class array {
      public static int calendar_appoint_notice_time_array = 0x7f030002;
      public static int calendar_appoint_notice_time_int_array = 0x7f030004;
      public static int conf_appoint_notice_time_array = 0x7f030019;
      public static int conf_appoint_notice_time_int_array = 0x7f03001a;
      public static int conf_appoint_time_array = 0x7f03001b;
  
      private array() {}
    }

    /*
     * Maps attribute names to int resource IDs that other code reads by field name, with no logic of
     * its own. Every value shares the upper half 0x7f04, so (id >>> 16) == 0x7f04 tells these apart
     * from the IDs in the sibling classes. The fields are static but not final, so they are not
     * compile-time constants: callers read them at run time, and any assignment is seen by every
     * reader. The private constructor leaves the class as a namespace only.
     */
    public static final class attr {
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
      private attr() {}
    }

    /*
     * Maps color names to int resource IDs, all sharing the upper half 0x7f06, for lookup by field
     * name. The fields are static but not final, so readers fetch the current value at run time rather
     * than one fixed into their own code. Names are used as they stand and carry no data here; only
     * the int IDs do.
     */
    public static final class color {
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
      private color() {}
    }

    /*
     * Maps dimension names to int resource IDs sharing the upper half 0x7f07, read by field name. The
     * fields are static and not final: they are not inlined into callers, and a write to one is
     * visible to every reader of the class. Values ascend with the names in character-code order, so
     * uppercase names such as LargePadding 0x7f070032 come before lowercase ones such as
     * activity_horizontal_margin 0x7f0700d3.
     */
    public static final class dimen {
      public static int LargePadding = 0x7f070032;
      public static int NormalPadding = 0x7f07004c;
      public static int SmallPadding = 0x7f070059;
      public static int activity_horizontal_margin = 0x7f0700d3;
      public static int activity_vertical_margin = 0x7f0700d4;
      public static int dialog_radius = 0x7f070178;
      public static int display_img_height = 0x7f07017c;
      public static int display_img_width = 0x7f07017d;
      /**
       * The dp_ IDs follow string order, not the numeric order of the suffix: dp_1 is 0x7f070182,
       * dp_10 0x7f070183, dp_100 0x7f070184, then dp_11 0x7f070185, so an ID gives no numeric ranking
       * of the name's digits.
       */
      public static int dp_0 = 0x7f070181;
      public static int dp_1 = 0x7f070182;
      public static int dp_10 = 0x7f070183;
      public static int dp_100 = 0x7f070184;
      public static int dp_11 = 0x7f070185;
      public static int dp_113 = 0x7f070186;
      public static int dp_12 = 0x7f070188;
      public static int dp_13 = 0x7f07018b;
      public static int dp_14 = 0x7f07018c;
      public static int dp_142 = 0x7f07018d;
      public static int dp_15 = 0x7f07018e;
      public static int dp_158 = 0x7f070191;
      public static int dp_16 = 0x7f070192;
      public static int dp_17 = 0x7f070194;
      public static int dp_171 = 0x7f070195;
      public static int dp_176 = 0x7f070196;
      public static int dp_18 = 0x7f070198;
      public static int dp_182 = 0x7f070199;
      public static int dp_183 = 0x7f07019a;
      public static int dp_19 = 0x7f07019b;
      public static int dp_194 = 0x7f07019c;
      /**
       * dp_1_minus lands right after dp_194 (0x7f07019c, then 0x7f07019d) because '_' has a higher
       * character code than '9', and dp_2 follows it because '2' > '1'.
       */
      public static int dp_1_minus = 0x7f07019d;
      public static int dp_2 = 0x7f07019e;
      public static int dp_20 = 0x7f07019f;
      public static int dp_21 = 0x7f0701a1;
      public static int dp_22 = 0x7f0701a3;
      public static int dp_23 = 0x7f0701a4;
      public static int dp_237 = 0x7f0701a6;
      public static int dp_24 = 0x7f0701a7;
      public static int dp_25 = 0x7f0701a8;
      public static int dp_26 = 0x7f0701aa;
      public static int dp_27 = 0x7f0701ab;
      public static int dp_28 = 0x7f0701ac;
      public static int dp_280 = 0x7f0701ad;
      public static int dp_29 = 0x7f0701ae;
      /**
       * Each _minus name likewise comes after the last dp_ name sharing its leading digit: dp_2_minus
       * 0x7f0701af directly follows dp_29 0x7f0701ae.
       */
      public static int dp_2_minus = 0x7f0701af;
      public static int dp_3 = 0x7f0701b0;
      public static int dp_30 = 0x7f0701b1;
      public static int dp_31 = 0x7f0701b3;
      public static int dp_315 = 0x7f0701b4;
      public static int dp_32 = 0x7f0701b5;
      public static int dp_33 = 0x7f0701b8;
      public static int dp_34 = 0x7f0701b9;
      public static int dp_35 = 0x7f0701ba;
      public static int dp_36 = 0x7f0701bb;
      public static int dp_37 = 0x7f0701bc;
      public static int dp_38 = 0x7f0701bd;
      public static int dp_39 = 0x7f0701be;
      /**
       * dp_3_minus follows dp_39 at 0x7f0701be by the same character-code rule.
       */
      public static int dp_3_minus = 0x7f0701bf;
      public static int dp_4 = 0x7f0701c0;
      public static int dp_40 = 0x7f0701c1;
      public static int dp_41 = 0x7f0701c2;
      public static int dp_42 = 0x7f0701c3;
      public static int dp_43 = 0x7f0701c4;
      public static int dp_44 = 0x7f0701c5;
      public static int dp_45 = 0x7f0701c6;
      public static int dp_46 = 0x7f0701c7;
      public static int dp_47 = 0x7f0701c8;
      public static int dp_48 = 0x7f0701c9;
      public static int dp_49 = 0x7f0701ca;
      public static int dp_4_minus = 0x7f0701cb;
      public static int dp_5 = 0x7f0701cc;
      public static int dp_50 = 0x7f0701cd;
      public static int dp_51 = 0x7f0701ce;
      public static int dp_52 = 0x7f0701cf;
      public static int dp_53 = 0x7f0701d0;
      public static int dp_54 = 0x7f0701d1;
      public static int dp_55 = 0x7f0701d2;
      public static int dp_56 = 0x7f0701d3;
      public static int dp_57 = 0x7f0701d4;
      public static int dp_58 = 0x7f0701d5;
      public static int dp_59 = 0x7f0701d6;
      public static int dp_5_minus = 0x7f0701d7;
      public static int dp_6 = 0x7f0701d8;
      public static int dp_60 = 0x7f0701d9;
      public static int dp_62 = 0x7f0701da;
      public static int dp_65 = 0x7f0701db;
      public static int dp_68 = 0x7f0701dc;
      public static int dp_7 = 0x7f0701dd;
      public static int dp_70 = 0x7f0701de;
      public static int dp_74 = 0x7f0701e0;
      public static int dp_8 = 0x7f0701e2;
      public static int dp_80 = 0x7f0701e3;
      public static int dp_84 = 0x7f0701e4;
      public static int dp_86 = 0x7f0701e5;
      public static int dp_88 = 0x7f0701e6;
      public static int dp_9 = 0x7f0701e7;
      public static int dp_90 = 0x7f0701e8;
      public static int dp_98 = 0x7f0701ea;
      /**
       * The two ld_text_size IDs are adjacent, and ld_text_view_content sorts after them since 'v' >
       * 's'.
       */
      public static int ld_text_size_14 = 0x7f07022d;
      public static int ld_text_size_16 = 0x7f07022e;
      public static int ld_text_view_content = 0x7f070234;
      /**
       * Within origin_, 100dp precedes 10dp because '0' < 'd', giving 0x7f0704d6, then 0x7f0704d7.
       */
      public static int origin_100dp = 0x7f0704d6;
      public static int origin_10dp = 0x7f0704d7;
      public static int origin_12dp = 0x7f0704d8;
      /**
       * origin_12sp_text_size sits right after origin_12dp (0x7f0704d9 after 0x7f0704d8) because 'd' <
       * 's'.
       */
      public static int origin_12sp_text_size = 0x7f0704d9;
      public static int origin_13sp_text_size = 0x7f0704da;
      public static int origin_14dp = 0x7f0704db;
      public static int origin_14sp_text_size = 0x7f0704dc;
      public static int origin_15dp = 0x7f0704dd;
      public static int origin_15sp_text_size = 0x7f0704de;
      public static int origin_16dp = 0x7f0704df;
      public static int origin_18dp = 0x7f0704e0;
      public static int origin_18sp_text_size = 0x7f0704e1;
      public static int origin_200dp = 0x7f0704e2;
      public static int origin_20dp = 0x7f0704e3;
      public static int origin_36dp = 0x7f0704e4;
      public static int origin_50dp = 0x7f0704e5;
      public static int origin_8dp = 0x7f0704e6;
      public static int phone_actionbar_height = 0x7f0704e7;
      public static int rippleRadius = 0x7f0704fc;
      /**
       * The sp_ run repeats the dp_ pattern over 36 contiguous IDs, 0x7f07053e to 0x7f070561: sp_1 at
       * 0x7f07053f is followed by sp_10 through sp_19 before sp_2 reaches 0x7f07054a.
       */
      public static int sp_0 = 0x7f07053e;
      public static int sp_1 = 0x7f07053f;
      public static int sp_10 = 0x7f070540;
      public static int sp_11 = 0x7f070541;
      public static int sp_12 = 0x7f070542;
      public static int sp_13 = 0x7f070543;
      public static int sp_14 = 0x7f070544;
      public static int sp_15 = 0x7f070545;
      public static int sp_16 = 0x7f070546;
      public static int sp_17 = 0x7f070547;
      public static int sp_18 = 0x7f070548;
      public static int sp_19 = 0x7f070549;
      public static int sp_2 = 0x7f07054a;
      public static int sp_20 = 0x7f07054b;
      public static int sp_21 = 0x7f07054c;
      public static int sp_22 = 0x7f07054d;
      public static int sp_23 = 0x7f07054e;
      public static int sp_24 = 0x7f07054f;
      public static int sp_25 = 0x7f070550;
      public static int sp_26 = 0x7f070551;
      public static int sp_27 = 0x7f070552;
      public static int sp_28 = 0x7f070553;
      public static int sp_29 = 0x7f070554;
      public static int sp_3 = 0x7f070555;
      public static int sp_30 = 0x7f070556;
      public static int sp_31 = 0x7f070557;
      public static int sp_32 = 0x7f070558;
      public static int sp_33 = 0x7f070559;
      public static int sp_34 = 0x7f07055a;
      public static int sp_35 = 0x7f07055b;
      public static int sp_4 = 0x7f07055c;
      public static int sp_5 = 0x7f07055d;
      public static int sp_6 = 0x7f07055e;
      public static int sp_7 = 0x7f07055f;
      public static int sp_8 = 0x7f070560;
      public static int sp_9 = 0x7f070561;
  
      /**
       * Private constructor, so there are no instances and only the static fields are read.
       */
      private dimen() {}
    }

    /*
     * Holds the integer ids that name this plugin's layout resources, one public static int per
     * layout, so other code can name a screen, dialog, list item or included view by field rather than
     * by raw number. The class only stores values: no method reads or writes them, and it offers no
     * lookup from name to id or back. Because the fields are not final, javac cannot fold them into
     * callers as compile-time constants. Every use therefore reads the field at runtime and gets
     * whatever the field holds at that moment.
     */
    public static final class layout {
      /**
       * Every value in this table starts with 0x7f0c. The names run in character order and the values
       * rise with them, from 0x7f0c0028 here to 0x7f0c04c9 at the end. The numbers are not contiguous:
       * the next field jumps from 0x7f0c0028 to 0x7f0c002b. So no id may be worked out from a
       * neighbour by adding one.
       */
      public static int activity_calendar_add_address = 0x7f0c0028;
      public static int activity_calendar_detail = 0x7f0c002b;
      public static int activity_calendar_participant = 0x7f0c002c;
      public static int activity_calendar_remind_notice = 0x7f0c002d;
      public static int activity_calendar_select_date = 0x7f0c002e;
      /**
       * An int like this is the kind of argument Android's Activity.setContentView and
       * LayoutInflater.inflate accept. The raw and style tables in this package use other prefixes,
       * 0x7f11 and 0x7f13, so passing one of their values where a layout id is expected names a
       * resource of another type.
       */
      public static int activity_cisco_running = 0x7f0c0036;
      public static int activity_common_view_pager_layout = 0x7f0c0038;
      public static int activity_conf_all_summary = 0x7f0c0039;
      public static int activity_conf_avd = 0x7f0c003a;
      public static int activity_conf_enterprise = 0x7f0c003b;
      public static int activity_conf_grid = 0x7f0c003c;
      public static int activity_conf_history = 0x7f0c003d;
      /**
       * activity_conf_members_1 and activity_conf_members_list sit next to each other by name and hold
       * consecutive values, 0x7f0c003e and 0x7f0c003f. Similar names never share an id in this table,
       * so choosing one field over the other always selects a separate layout.
       */
      public static int activity_conf_members_1 = 0x7f0c003e;
      public static int activity_conf_members_list = 0x7f0c003f;
      public static int activity_conf_mine_sumary = 0x7f0c0040;
      public static int activity_conf_new_members_list = 0x7f0c0041;
      public static int activity_conf_running = 0x7f0c0043;
      public static int activity_conference_add_description = 0x7f0c0045;
      public static int activity_conference_detail = 0x7f0c0046;
      public static int activity_conference_member_list = 0x7f0c0048;
      public static int activity_conference_remind_notice = 0x7f0c0049;
      public static int activity_create_calendar = 0x7f0c004b;
      /**
       * activity_join_conf, activity_join_conference and activity_join_meet are three distinct fields
       * ending in 0x6c, 0x6d and 0x6e. The table has no alias between them, so code must name the
       * exact field it means.
       */
      public static int activity_join_conf = 0x7f0c006c;
      public static int activity_join_conference = 0x7f0c006d;
      public static int activity_join_meet = 0x7f0c006e;
      public static int activity_meeting = 0x7f0c007a;
      public static int activity_meeting_control = 0x7f0c007b;
      /**
       * Fields are matched by exact spelling, so a reference must use names such as
       * activity_meeting_deatil and activity_yhcconf_entity_deatail letter for letter. Renaming any
       * field here breaks every caller that names it.
       */
      public static int activity_meeting_deatil = 0x7f0c007c;
      public static int activity_meeting_now = 0x7f0c007d;
      public static int activity_member_in_meeting = 0x7f0c007e;
      public static int activity_modify_conferen_info = 0x7f0c0084;
      public static int activity_new_avdconf = 0x7f0c008d;
      public static int activity_new_conf_detail = 0x7f0c008f;
      public static int activity_selected_bookroom_list = 0x7f0c00b5;
      public static int activity_selete_conf_entity_list_room = 0x7f0c00b6;
      public static int activity_test = 0x7f0c00c1;
      public static int activity_test2 = 0x7f0c00c2;
      public static int activity_three_tee_start_meeting = 0x7f0c00c3;
      public static int activity_video_play = 0x7f0c00c7;
      public static int activity_work_conf_my_order_list = 0x7f0c00cd;
      public static int activity_work_conf_room_add = 0x7f0c00ce;
      public static int activity_work_conf_room_check = 0x7f0c00cf;
      public static int activity_work_conf_room_edit = 0x7f0c00d0;
      public static int activity_yhc_conf_processing = 0x7f0c00d2;
      public static int activity_yhc_conf_room_conf_list = 0x7f0c00d3;
      public static int activity_yhc_control_hardware = 0x7f0c00d4;
      public static int activity_yhc_create = 0x7f0c00d5;
      public static int activity_yhc_create_hard_ware = 0x7f0c00d6;
      public static int activity_yhc_enter_code = 0x7f0c00d7;
      public static int activity_yhc_hard_ware = 0x7f0c00d8;
      public static int activity_yhc_invite_third_device = 0x7f0c00d9;
      public static int activity_yhc_join_conf_confirm = 0x7f0c00da;
      public static int activity_yhc_join_hard_ware = 0x7f0c00db;
      public static int activity_yhc_wbss_control = 0x7f0c00dc;
      public static int activity_yhcconf_detail = 0x7f0c00dd;
      public static int activity_yhcconf_entity_deatail = 0x7f0c00de;
      public static int activity_yhcconf_live_detail = 0x7f0c00df;
      public static int activity_yhccontrol_devices = 0x7f0c00e0;
      public static int activity_yhcstart_and_reserve = 0x7f0c00e1;
      public static int activity_ytx_conference_member_join = 0x7f0c00e5;
      public static int activity_ytx_create_or_appoint = 0x7f0c00e6;
      /**
       * The grouping by prefix (activity_, adapter_, conf_, dialog_, fragment_, item_ and so on) comes
       * only from the alphabetical order; no value range is set aside for a group. For example,
       * adapter_yhc_conf_process at 0x7f0c00ec is followed by conf_all_doclib_item at 0x7f0c014c, a
       * jump of 0x60 (96). Code therefore cannot test a prefix by comparing an id against bounds.
       */
      public static int adapter_conf_avd = 0x7f0c00e7;
      public static int adapter_my_order_list_item = 0x7f0c00e8;
      public static int adapter_yhc_conf_process = 0x7f0c00ec;
      public static int conf_all_doclib_item = 0x7f0c014c;
      public static int conf_appoint_time_dialog_itemview = 0x7f0c014d;
      public static int conf_appoint_time_dialog_view = 0x7f0c014e;
      public static int conf_choose_room_item = 0x7f0c014f;
      public static int conf_document_lib_item = 0x7f0c0150;
      public static int conf_end_dialog = 0x7f0c0151;
      public static int conf_exit_tip_view = 0x7f0c0152;
      public static int conf_guide_view = 0x7f0c0153;
      public static int conf_issue_item = 0x7f0c0154;
      public static int conf_member_item = 0x7f0c0155;
      public static int conf_member_page_0_item = 0x7f0c0156;
      public static int conf_member_page_3_item = 0x7f0c0157;
      public static int conf_member_page_4_item = 0x7f0c0158;
      public static int conf_member_page_item = 0x7f0c0159;
      public static int conf_member_video_item = 0x7f0c015a;
      public static int conf_net_state_view = 0x7f0c015b;
      public static int conf_new_avd_video_home_item = 0x7f0c015c;
      public static int conf_new_avd_video_page_4_item = 0x7f0c015d;
      public static int conf_notice_item = 0x7f0c015e;
      public static int conf_recording_item = 0x7f0c015f;
      public static int conf_room_conf_list_item = 0x7f0c0160;
      public static int conf_selected_room_item = 0x7f0c0161;
      public static int conf_sheet_bottom_dialog_view = 0x7f0c0162;
      public static int conf_summary_empty = 0x7f0c0163;
      public static int conf_summary_stytle_item = 0x7f0c0164;
      public static int conf_summary_title = 0x7f0c0165;
      public static int conf_summay_item = 0x7f0c0166;
      public static int conf_test_rv_item = 0x7f0c0167;
      public static int conf_type_item = 0x7f0c0168;
      public static int conf_voice_member_head_view = 0x7f0c0169;
      public static int conf_wait_dialog_view = 0x7f0c016a;
      /**
       * confnew_avd_video_page_item comes after conf_wait_dialog_view because '_' sorts before 'n' in
       * character order. That is why its value, 0x7f0c016d, follows 0x7f0c016a rather than sitting
       * among the other conf_ entries.
       */
      public static int confnew_avd_video_page_item = 0x7f0c016d;
      public static int dialog_bottom_conf_control = 0x7f0c0194;
      public static int dialog_bottom_conf_info = 0x7f0c0195;
      public static int dialog_bottom_conf_invite = 0x7f0c0196;
      public static int dialog_bottom_conf_leave = 0x7f0c0197;
      public static int dialog_bottom_conf_member_in_meet = 0x7f0c0198;
      public static int dialog_bottom_conf_member_not_in_meet = 0x7f0c0199;
      public static int dialog_bottom_conf_settings = 0x7f0c019a;
      public static int dialog_bottom_conf_share = 0x7f0c019b;
      public static int dialog_bottom_conference_more = 0x7f0c019c;
      public static int dialog_bottomfull = 0x7f0c019d;
      public static int dialog_call_member = 0x7f0c019e;
      public static int dialog_conf_had_order_view = 0x7f0c01a3;
      public static int dialog_date_choose = 0x7f0c01a4;
      public static int dialog_test = 0x7f0c01b2;
      /**
       * empty is an ordinary field holding 0x7f0c01b7, not a sentinel. No field in this table holds 0,
       * so a caller that uses 0 to mean "no layout" cannot clash with any id listed here.
       */
      public static int empty = 0x7f0c01b7;
      public static int empty_conf_enterprise = 0x7f0c01b8;
      public static int empty_conf_live = 0x7f0c01b9;
      public static int empty_entity_conf = 0x7f0c01bb;
      public static int frag_select_date_date = 0x7f0c01c6;
      public static int frag_select_date_time = 0x7f0c01c7;
      public static int fragememt_cisco_running = 0x7f0c01c8;
      /**
       * fragememt_cisco_running and fragememt_teleconf_video_conf_running sort ahead of the fragment_
       * block because 'm' comes before 'n' at that position. Their values, 0x7f0c01c8 and 0x7f0c01c9,
       * sit just below fragment_already_join_conf at 0x7f0c01ca.
       */
      public static int fragememt_teleconf_video_conf_running = 0x7f0c01c9;
      public static int fragment_already_join_conf = 0x7f0c01ca;
      public static int fragment_appoint_conference = 0x7f0c01cb;
      public static int fragment_appoint_conference_room = 0x7f0c01cc;
      public static int fragment_avd_wbss = 0x7f0c01cd;
      public static int fragment_conf_doc = 0x7f0c01d2;
      public static int fragment_conf_document_library = 0x7f0c01d3;
      public static int fragment_conf_info = 0x7f0c01d4;
      public static int fragment_conf_issue = 0x7f0c01d5;
      public static int fragment_conf_memebers = 0x7f0c01d6;
      public static int fragment_conf_summary = 0x7f0c01d7;
      public static int fragment_conf_thtee_tee = 0x7f0c01d8;
      public static int fragment_create_calendar = 0x7f0c01db;
      public static int fragment_create_conference = 0x7f0c01dc;
      public static int fragment_member_in_meeting = 0x7f0c01e1;
      public static int fragment_new_avd = 0x7f0c01e2;
      public static int fragment_wait_join_conf = 0x7f0c01ee;
      public static int fragment_yhc_conf_process_fragment = 0x7f0c01f2;
      public static int global_pip_small_video = 0x7f0c01f8;
      public static int global_pip_small_voice = 0x7f0c01f9;
      public static int grid_conf_invite_cover = 0x7f0c01fa;
      public static int grid_conf_invite_cover_meeting = 0x7f0c01fb;
      public static int include_activity_title = 0x7f0c0210;
      public static int include_create_conference_config = 0x7f0c0212;
      public static int include_open = 0x7f0c0216;
      public static int include_pick_conf_man = 0x7f0c0217;
      public static int include_toolbar_close = 0x7f0c0219;
      public static int include_toolbar_open = 0x7f0c021a;
      public static int include_ytx_conf_call = 0x7f0c021b;
      public static int item_birth_year = 0x7f0c021e;
      public static int item_calendar_appendix = 0x7f0c021f;
      public static int item_calendar_detail_member = 0x7f0c0222;
      public static int item_calendar_participant = 0x7f0c0225;
      public static int item_calendar_remind_notice = 0x7f0c0226;
      public static int item_conf_members = 0x7f0c0229;
      public static int item_conf_members_list_title = 0x7f0c022a;
      public static int item_conf_members_title = 0x7f0c022b;
      public static int item_conf_memebers_avatar = 0x7f0c022c;
      public static int item_conf_no_mute_members = 0x7f0c022d;
      public static int item_conf_normal_members = 0x7f0c022e;
      public static int item_conf_not_join_members = 0x7f0c022f;
      public static int item_conf_running_member = 0x7f0c0230;
      public static int item_conf_wait_members = 0x7f0c0232;
      public static int item_conference_detail_member = 0x7f0c0233;
      public static int item_conference_join = 0x7f0c0234;
      public static int item_conference_member = 0x7f0c0235;
      public static int item_grid_layout = 0x7f0c0239;
      public static int item_icon_img_layout = 0x7f0c023a;
      public static int item_member_four = 0x7f0c023c;
      public static int item_member_in_meeting = 0x7f0c023d;
      public static int item_member_join = 0x7f0c023e;
      public static int item_member_other = 0x7f0c023f;
      public static int item_member_three = 0x7f0c0240;
      public static int item_new_conf_normal_members = 0x7f0c0248;
      public static int item_select_date_time = 0x7f0c024f;
      public static int item_task_item = 0x7f0c0251;
      public static int item_video_mode = 0x7f0c0255;
      public static int item_yhc_control_hardware = 0x7f0c0257;
      public static int layout_conf_edit_issue = 0x7f0c0264;
      public static int layout_conf_issue_item = 0x7f0c0265;
      public static int layout_deatil_item = 0x7f0c026c;
      public static int layout_detail_item_time = 0x7f0c026d;
      public static int layout_hardware_control_bar = 0x7f0c0283;
      public static int layout_item_time = 0x7f0c028f;
      public static int layout_meeting_room = 0x7f0c0295;
      public static int layout_meeting_room_time = 0x7f0c0296;
      public static int layout_voip_big_icon_button = 0x7f0c02c0;
      public static int layout_week = 0x7f0c02c2;
      /**
       * The ld_ entries sort after layout_week (0x7f0c02c2) because "ld" follows "la". They continue
       * the same rising sequence from 0x7f0c02c3, with a gap at 0x7f0c02c4 and another at 0x7f0c02c8.
       */
      public static int ld_avd_sub_member_layout = 0x7f0c02c3;
      public static int ld_tel_conf_custom_fl = 0x7f0c02c5;
      public static int ld_tele_conf_runing_top_bar = 0x7f0c02c6;
      public static int ld_tele_sub_member_layout = 0x7f0c02c7;
      public static int ld_teleconf_video_avatar_view = 0x7f0c02c9;
      public static int ld_teleconf_video_status_view = 0x7f0c02ca;
      public static int ld_yhc_control_hardware_member = 0x7f0c02cb;
      public static int matching_room_layout = 0x7f0c02ed;
      public static int more_expand_shrink = 0x7f0c0300;
      public static int no_now_conf_room_layout = 0x7f0c033a;
      public static int pager_fragment = 0x7f0c0355;
      public static int participants_selector = 0x7f0c0358;
      public static int plugin_conf_phone_view_load_more = 0x7f0c0363;
      public static int plugin_conf_toast_layout = 0x7f0c0364;
      public static int plugin_conference_record_item_view = 0x7f0c0365;
      public static int plugin_create_appoint_activity = 0x7f0c0366;
      public static int plugin_dialog_selector = 0x7f0c0367;
      public static int plugin_duration_selector_dialog = 0x7f0c0368;
      public static int plugin_item_conf_log = 0x7f0c0369;
      public static int plugin_item_conf_reserve_view = 0x7f0c036a;
      public static int plugin_item_conference_normal_view = 0x7f0c036b;
      public static int plugin_item_conference_reserve_view = 0x7f0c036c;
      public static int plugin_item_conference_sort = 0x7f0c036d;
      public static int plugin_ld_group_meet_smallview = 0x7f0c036e;
      public static int plugin_ld_phonewidget_talking = 0x7f0c036f;
      public static int plugin_phone_common_loading_diloag = 0x7f0c0370;
      public static int plugin_quick_view_load_more = 0x7f0c0371;
      public static int plugin_share_pop_view = 0x7f0c0372;
      public static int plugin_update_appoint_activity = 0x7f0c0373;
      public static int plugin_ytx_conf_list_no_net_view = 0x7f0c0374;
      public static int plugin_ytx_entity_conf_room_list_empty_view = 0x7f0c0375;
      public static int plugin_ytx_history_conf_list_empty_view = 0x7f0c0376;
      public static int plugin_ytx_reser_conf_list_empty_view = 0x7f0c0378;
      public static int pop_conf_choose_contact = 0x7f0c037a;
      public static int pop_conf_choose_contact_tel = 0x7f0c037b;
      public static int pop_conf_more = 0x7f0c037c;
      public static int pop_net_speed = 0x7f0c037d;
      public static int popwin_conf_more = 0x7f0c0385;
      public static int re_time_line = 0x7f0c038d;
      public static int show_change_issue = 0x7f0c03e8;
      public static int user_recycler_view_layout = 0x7f0c0423;
      public static int video_fragment = 0x7f0c0424;
      public static int view_float_avd = 0x7f0c042f;
      public static int view_head_img = 0x7f0c0430;
      public static int view_pick_conf_item = 0x7f0c0434;
      public static int view_pick_conf_time = 0x7f0c0435;
      public static int view_small_window = 0x7f0c0438;
      public static int view_stop_screen_share = 0x7f0c0439;
      public static int view_super_menu_item = 0x7f0c043b;
      /**
       * yh_ fields come before yhc_ fields because '_' sorts before 'c'. This matches the values,
       * which run from 0x7f0c044b to 0x7f0c0452 for yh_ and resume at 0x7f0c0454 for yhc_.
       */
      public static int yh_conf_control_bar = 0x7f0c044b;
      public static int yh_conf_invite_cover = 0x7f0c044c;
      public static int yh_conf_member_control_bar = 0x7f0c044d;
      public static int yh_fragment_conf_histroy_list = 0x7f0c044e;
      public static int yh_fragment_conf_list_home = 0x7f0c044f;
      public static int yh_fragment_conf_reser_list = 0x7f0c0450;
      public static int yh_item_panel_list_adapter = 0x7f0c0451;
      public static int yh_item_panel_rv = 0x7f0c0452;
      public static int yhc_activity_re_start_conf = 0x7f0c0454;
      public static int yhc_conf_control_bar = 0x7f0c0456;
      public static int yhc_conf_invite = 0x7f0c0457;
      public static int yhc_conf_password = 0x7f0c0458;
      public static int yhc_conf_room_list_empty = 0x7f0c0459;
      public static int yhc_conf_tetail_title = 0x7f0c045a;
      /**
       * Long compound names such as yhc_control_display_layout_switch_layout are still single ids with
       * no internal structure. Parts of the name cannot be split off to reach a related layout,
       * because the only link between entries is their sort position.
       */
      public static int yhc_control_display_layout_switch_layout = 0x7f0c045b;
      public static int yhc_control_hardware_pop_layout = 0x7f0c045c;
      public static int yhc_control_pop_more = 0x7f0c045d;
      public static int yhc_deal_spokes_man_layout = 0x7f0c045f;
      public static int yhc_head_list_item = 0x7f0c0460;
      public static int yhc_ld_tele_conf_runing_top_bar = 0x7f0c0462;
      public static int yhc_new_bottom_pop_layout = 0x7f0c0463;
      public static int yhc_recording_view = 0x7f0c0464;
      public static int yhc_see_members_list_item = 0x7f0c0466;
      public static int yhc_share_bottom_pop_layout = 0x7f0c0467;
      public static int yhc_show_all_member_layout = 0x7f0c0468;
      public static int yhc_surface_view = 0x7f0c0469;
      public static int yhc_test_surface_view = 0x7f0c046a;
      /**
       * ytx_conf_password is the last and largest value, 0x7f0c04c9. A check that an int is one of
       * these layouts has to compare against the listed fields, because the span from 0x7f0c0028 to
       * 0x7f0c04c9 includes many numbers that no field here holds.
       */
      public static int ytx_conf_password = 0x7f0c04c9;

      /**
       * Private and empty, so no instance of the table can ever be created, and the static fields are
       * the only way in.
       */
      private layout() {
      }
    }

    /*
     * Stores int ids for two raw resources, read statically, never instantiated.
     */
    public static final class raw {
      public static int phonering = 0x7f110004;
      public static int xiu = 0x7f110006;

      private raw() {
      }
    }

    /*
     * Holds non-final int ids for this plugin's styles and themes, all prefixed 0x7f13, sorted in
     * character order so uppercase names precede lowercase ones.
     */
    public static final class style {
      public static int ActivityTransparent = 0x7f130003;
      public static int BottomFullDialog = 0x7f130142;
      public static int CCPFormInputView = 0x7f130159;
      public static int CallDialogActivity = 0x7f13016c;
      public static int Conf_Theme = 0x7f130185;
      public static int CustomCheckBox = 0x7f13018b;
      public static int HeadViewDefStyle = 0x7f1301a8;
      public static int RoundedStyle = 0x7f1301fd;
      public static int RoundedStyle_8 = 0x7f1301fe;
      public static int Theme_Light_CustomDialog_Blue = 0x7f1303c7;
      public static int YHCRoomInfoItemName = 0x7f130559;
      public static int conferenceActivityStyle = 0x7f130592;
      /**
       * dialog and dialog_animation are separate ids, 0x7f130595 and 0x7f130596.
       */
      public static int dialog = 0x7f130595;
      public static int dialog_animation = 0x7f130596;
      public static int permission_PermissionActivity = 0x7f1305a6;
      public static int time_dialog = 0x7f1305b5;
      public static int work_conf_et = 0x7f1305bf;
      public static int work_conf_tv = 0x7f1305c0;

      private style() {
      }
    }

    /*
     * Maps names to int values for a set of view groups: each int[] lists ids in a fixed order, and
     * each int index field gives a position within the array whose name it starts with. A lookup pairs
     * an array with one of its own indices, so AvatarImageView_aiv_TextColor = 3 picks the fourth
     * entry of AvatarImageView. Indices restart at 0 for every group. Within a group the indices
     * follow the alphabetical order of their suffixes, and the array values ascend. Nothing here runs
     * logic: all members are static and the class is never instantiated.
     */
    public static final class styleable {
        /**
         * AlignTextView has a single entry, so its only valid index is 0.
         */
        public static int AlignTextView_align = 0;
        /**
         * Indices 0 to 7 match the eight entries of AvatarImageView. The aiv_Boarder names and the
         * aiv_border names are separate positions.
         */
        public static int AvatarImageView_aiv_BoarderColor = 0;
        public static int AvatarImageView_aiv_BoarderWidth = 1;
        public static int AvatarImageView_aiv_ShowBoarder = 2;
        public static int AvatarImageView_aiv_TextColor = 3;
        public static int AvatarImageView_aiv_TextMaskRatio = 4;
        public static int AvatarImageView_aiv_TextSizeRatio = 5;
        public static int AvatarImageView_aiv_border_color = 6;
        public static int AvatarImageView_aiv_border_width = 7;
        /**
         * CircleIndicator uses 0 to 5 over six entries. ytx_ci_gravity sorts last among the suffixes,
         * so it takes 5, the final entry, whose value is not contiguous with the other five.
         */
        public static int CircleIndicator_ci_background = 0;
        public static int CircleIndicator_ci_margin = 1;
        public static int CircleIndicator_ci_mode = 2;
        public static int CircleIndicator_ci_radius = 3;
        public static int CircleIndicator_ci_selected_background = 4;
        public static int CircleIndicator_ytx_ci_gravity = 5;
        /**
         * CountdownView has 40 indices, 0 through 39, so timeTextSize at 39 reads the last entry and
         * any index of 40 or more falls outside the array.
         */
        public static int CountdownView_isConvertDaysToHours = 0;
        public static int CountdownView_isHideTimeBackground = 1;
        public static int CountdownView_isShowDay = 2;
        public static int CountdownView_isShowHour = 3;
        public static int CountdownView_isShowMillisecond = 4;
        public static int CountdownView_isShowMinute = 5;
        public static int CountdownView_isShowSecond = 6;
        public static int CountdownView_isShowTimeBgBorder = 7;
        public static int CountdownView_isShowTimeBgDivisionLine = 8;
        public static int CountdownView_isSuffixTextBold = 9;
        public static int CountdownView_isTimeTextBold = 10;
        /**
         * The plain suffix name sorts before suffixDay, which is why it holds 11, ahead of the day,
         * hour, minute and second suffix fields.
         */
        public static int CountdownView_suffix = 11;
        public static int CountdownView_suffixDay = 12;
        public static int CountdownView_suffixDayLeftMargin = 13;
        public static int CountdownView_suffixDayRightMargin = 14;
        public static int CountdownView_suffixGravity = 15;
        public static int CountdownView_suffixHour = 16;
        public static int CountdownView_suffixHourLeftMargin = 17;
        public static int CountdownView_suffixHourRightMargin = 18;
        public static int CountdownView_suffixLRMargin = 19;
        public static int CountdownView_suffixMillisecond = 20;
        public static int CountdownView_suffixMillisecondLeftMargin = 21;
        public static int CountdownView_suffixMinute = 22;
        public static int CountdownView_suffixMinuteLeftMargin = 23;
        public static int CountdownView_suffixMinuteRightMargin = 24;
        public static int CountdownView_suffixSecond = 25;
        public static int CountdownView_suffixSecondLeftMargin = 26;
        public static int CountdownView_suffixSecondRightMargin = 27;
        public static int CountdownView_suffixTextColor = 28;
        public static int CountdownView_suffixTextSize = 29;
        public static int CountdownView_timeBgBorderColor = 30;
        public static int CountdownView_timeBgBorderRadius = 31;
        public static int CountdownView_timeBgBorderSize = 32;
        public static int CountdownView_timeBgColor = 33;
        public static int CountdownView_timeBgDivisionLineColor = 34;
        public static int CountdownView_timeBgDivisionLineSize = 35;
        public static int CountdownView_timeBgRadius = 36;
        public static int CountdownView_timeBgSize = 37;
        public static int CountdownView_timeTextColor = 38;
        public static int CountdownView_timeTextSize = 39;
        /**
         * EmptyView and PickerView each map one name to index 0 of a one-entry array.
         */
        public static int EmptyView_empty_img = 0;
        /**
         * ExpandableTextView spans 0 to 13 over fourteen entries. The spellings collapseExpandGrarity
         * and drawableGrarity are the names callers have to use.
         */
        public static int ExpandableTextView_allClickable = 0;
        public static int ExpandableTextView_animDuration = 1;
        public static int ExpandableTextView_collapseDrawable = 2;
        public static int ExpandableTextView_collapseExpandGrarity = 3;
        public static int ExpandableTextView_collapseExpandTextColor = 4;
        public static int ExpandableTextView_collapseExpandTextSize = 5;
        public static int ExpandableTextView_contentTextColor = 6;
        public static int ExpandableTextView_contentTextSize = 7;
        public static int ExpandableTextView_drawableGrarity = 8;
        public static int ExpandableTextView_expandDrawable = 9;
        public static int ExpandableTextView_isDisplayIcon = 10;
        public static int ExpandableTextView_maxCollapsedLines = 11;
        public static int ExpandableTextView_textCollapse = 12;
        public static int ExpandableTextView_textExpand = 13;
        public static int PickerView_isLoop = 0;
        /**
         * RippleBackground runs 0 to 6 across seven entries, all with the rb_ prefix.
         */
        public static int RippleBackground_rb_color = 0;
        public static int RippleBackground_rb_duration = 1;
        public static int RippleBackground_rb_radius = 2;
        public static int RippleBackground_rb_rippleAmount = 3;
        public static int RippleBackground_rb_scale = 4;
        public static int RippleBackground_rb_strokeWidth = 5;
        public static int RippleBackground_rb_type = 6;
        /**
         * SuperMenuItemView runs 0 to 16 over seventeen entries. The CenterLeft names fill 0 to 8, the
         * CenterRight names fill 9 to 15, and sCenterViewType takes 16.
         */
        public static int SuperMenuItemView_sCenterLeftEditColor = 0;
        public static int SuperMenuItemView_sCenterLeftEditHint = 1;
        public static int SuperMenuItemView_sCenterLeftEditLength = 2;
        public static int SuperMenuItemView_sCenterLeftEditText = 3;
        public static int SuperMenuItemView_sCenterLeftIvIcon = 4;
        public static int SuperMenuItemView_sCenterLeftIvIsShow = 5;
        public static int SuperMenuItemView_sCenterLeftText = 6;
        public static int SuperMenuItemView_sCenterLeftTextColor = 7;
        public static int SuperMenuItemView_sCenterLeftTextHint = 8;
        public static int SuperMenuItemView_sCenterRightArrowIsShow = 9;
        public static int SuperMenuItemView_sCenterRightEditColor = 10;
        public static int SuperMenuItemView_sCenterRightEditHint = 11;
        public static int SuperMenuItemView_sCenterRightEditText = 12;
        public static int SuperMenuItemView_sCenterRightText = 13;
        public static int SuperMenuItemView_sCenterRightTextColor = 14;
        public static int SuperMenuItemView_sCenterRightTextHint = 15;
        public static int SuperMenuItemView_sCenterViewType = 16;
        /**
         * SwitchButton holds two prefixes in one array of 41 entries. The ksw names take 0 to 20 and
         * the sb_ names take 21 to 40, and the array values jump between the two runs.
         */
        public static int SwitchButton_kswAnimationDuration = 0;
        public static int SwitchButton_kswAutoAdjustTextPosition = 1;
        public static int SwitchButton_kswBackColor = 2;
        public static int SwitchButton_kswBackDrawable = 3;
        public static int SwitchButton_kswBackMeasureRatio = 4;
        public static int SwitchButton_kswBackRadius = 5;
        public static int SwitchButton_kswFadeBack = 6;
        public static int SwitchButton_kswTextMarginH = 7;
        public static int SwitchButton_kswTextOff = 8;
        public static int SwitchButton_kswTextOn = 9;
        public static int SwitchButton_kswThumbColor = 10;
        public static int SwitchButton_kswThumbDrawable = 11;
        public static int SwitchButton_kswThumbHeight = 12;
        public static int SwitchButton_kswThumbMargin = 13;
        public static int SwitchButton_kswThumbMarginBottom = 14;
        public static int SwitchButton_kswThumbMarginLeft = 15;
        public static int SwitchButton_kswThumbMarginRight = 16;
        public static int SwitchButton_kswThumbMarginTop = 17;
        public static int SwitchButton_kswThumbRadius = 18;
        public static int SwitchButton_kswThumbWidth = 19;
        public static int SwitchButton_kswTintColor = 20;
        /**
         * The sb_ run starts at 21 because all 21 ksw names sort ahead of it. sb_uncheckcircle_width
         * at 40 is the final slot.
         */
        public static int SwitchButton_sb_background = 21;
        public static int SwitchButton_sb_border_width = 22;
        public static int SwitchButton_sb_button_color = 23;
        public static int SwitchButton_sb_checked = 24;
        public static int SwitchButton_sb_checked_color = 25;
        public static int SwitchButton_sb_checkedbutton_color = 26;
        public static int SwitchButton_sb_checkline_color = 27;
        public static int SwitchButton_sb_checkline_width = 28;
        public static int SwitchButton_sb_effect_duration = 29;
        public static int SwitchButton_sb_enable_effect = 30;
        public static int SwitchButton_sb_shadow_color = 31;
        public static int SwitchButton_sb_shadow_effect = 32;
        public static int SwitchButton_sb_shadow_offset = 33;
        public static int SwitchButton_sb_shadow_radius = 34;
        public static int SwitchButton_sb_show_indicator = 35;
        public static int SwitchButton_sb_uncheck_color = 36;
        public static int SwitchButton_sb_uncheckbutton_color = 37;
        public static int SwitchButton_sb_uncheckcircle_color = 38;
        public static int SwitchButton_sb_uncheckcircle_radius = 39;
        public static int SwitchButton_sb_uncheckcircle_width = 40;
        /**
         * Themes and launcher_tab_info follow the same rule: Themes has one entry at 0, and the three
         * launcher_tab_info names take 0, 1 and 2.
         */
        public static int Themes_numberProgressBarStyle = 0;
        public static int launcher_tab_info_tab_icon = 0;
        public static int launcher_tab_info_tab_remind = 1;
        public static int launcher_tab_info_tab_text = 2;
        /**
         * The arrays below are the lookup tables for the index fields above. Each array's length
         * equals the number of index fields in its group, and its entries act only as ids. Like the
         * index fields, the arrays are mutable, so an element written at run time is seen by every
         * later lookup.
         */
        public static int[] AlignTextView = new int[]{2130968659};
        public static int[] AvatarImageView = new int[]{2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654};
        public static int[] CircleIndicator = new int[]{2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130970946};
        /**
         * The 40 values come in separate runs, so pick an entry by its index constant, not by
         * arithmetic on the values.
         */
        public static int[] CountdownView = new int[]{2130969540, 2130969544, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969561, 2130970463, 2130970464, 2130970465, 2130970466, 2130970467, 2130970468, 2130970469, 2130970470, 2130970471, 2130970472, 2130970473, 2130970474, 2130970475, 2130970476, 2130970477, 2130970478, 2130970479, 2130970482, 2130970483, 2130970742, 2130970743, 2130970744, 2130970745, 2130970746, 2130970747, 2130970748, 2130970749, 2130970750, 2130970751};
        public static int[] EmptyView = new int[]{2130969228};
        public static int[] ExpandableTextView = new int[]{2130968660, 2130968667, 2130968962, 2130968963, 2130968964, 2130968965, 2130969070, 2130969071, 2130969193, 2130969258, 2130969542, 2130969856, 2130970671, 2130970676};
        public static int[] PickerView = new int[]{2130969546};
        public static int[] RippleBackground = new int[]{2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128};
        public static int[] SuperMenuItemView = new int[]{2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970229, 2130970230};
        /**
         * Entry 21 here begins the sb_ run, matching SwitchButton_sb_background = 21.
         */
        public static int[] SwitchButton = new int[]{2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252};
        public static int[] Themes = new int[]{2130969981};
        public static int[] launcher_tab_info = new int[]{2130970582, 2130970615, 2130970617};

        /**
         * The private constructor leaves the static members as the only way in, and no instance is
         * ever created by this class.
         */
        private styleable() {
        }
    }
}
