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
        public static int delay_time = 2131100007;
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
        public static int fragment_conf_started_list = 2131494611;
        public static int item_conf_started = 2131494612;
        public static int conf_widget_group_meet_small = 2131494605;
        public static int conf_widget_voice_talking = 2131494606;
        public static int conf_alert_dialog = 2131494597;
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

    public static final class drawable {
        public static int camera_off_icon = 2131235247;
        public static int camera_off_icon_new = 2131235248;
        public static int camera_on_icon = 2131235249;
        public static int camera_on_icon_new = 2131235250;
        public static int conf_detail = 2131235251;
        public static int conf_issue_bg = 2131235252;
        public static int conf_selected_left_bg = 2131235253;
        public static int conf_selected_middle_bg = 2131235254;
        public static int conf_selected_right_bg = 2131235255;
        public static int conf_state_4 = 2131235256;
        public static int conf_summary_bg = 2131235257;
        public static int conf_unselect_left_bg = 2131235258;
        public static int conf_unselect_right_bg = 2131235259;
        public static int conference_button_history_bg = 2131235260;
        public static int confirm_issue_disable_icon = 2131235261;
        public static int confirm_issue_nodisable_icon = 2131235262;
        public static int dots_focuse = 2131235263;
        public static int dots_normal = 2131235264;
        public static int hands_free_off = 2131235265;
        public static int hands_free_on = 2131235266;
        public static int ic_check_mark = 2131235267;
        public static int ic_conf_member_voice_off = 2131235268;
        public static int ic_conf_member_voice_on = 2131235269;
        public static int ic_conf_show_members = 2131235270;
        public static int ic_conference_detail_more = 2131235271;
        public static int ic_conference_detail_more_night = 2131235272;
        public static int ic_conference_detail_share = 2131235273;
        public static int ic_conference_detail_share_night = 2131235274;
        public static int ic_ear_phone = 2131235275;
        public static int ic_speaker = 2131235276;
        public static int icon_collect = 2131235277;
        public static int icon_default_doc = 2131235278;
        public static int icon_default_pdf = 2131235279;
        public static int icon_default_ppt = 2131235280;
        public static int icon_default_unknow = 2131235281;
        public static int icon_default_xlsx = 2131235282;
        public static int icon_had_accept = 2131235283;
        public static int icon_had_refuse = 2131235284;
        public static int icon_had_wait = 2131235285;
        public static int icon_member = 2131235286;
        public static int issue_list_bg = 2131235287;
        public static int join_conference_button_disable = 2131235288;
        public static int join_conference_button_normal = 2131235289;
        public static int mute_off_icon = 2131235290;
        public static int mute_off_icon_new = 2131235291;
        public static int mute_on_icon = 2131235292;
        public static int mute_on_icon_new = 2131235293;
        public static int phone_call_default_icon = 2131235294;
        public static int phone_call_default_icon_1 = 2131235295;
        public static int provincial_mode_default_icon = 2131235296;
        public static int select_date_left = 2131235297;
        public static int select_date_right = 2131235298;
        public static int share_off_icon = 2131235299;
        public static int share_off_icon_new = 2131235300;
        public static int share_on_icon = 2131235301;
        public static int share_on_icon_new = 2131235302;
        public static int summary_style_1 = 2131235303;
        public static int summary_style_1_on = 2131235304;
        public static int summary_style_2 = 2131235305;
        public static int summary_style_2_on = 2131235306;
        public static int switch_camera_icon = 2131235307;
        public static int teaching_1 = 2131235308;
        public static int teaching_2 = 2131235309;
        public static int teaching_3 = 2131235310;
        public static int teaching_4 = 2131235311;
        public static int test_img3 = 2131235312;
        public static int yh_common_chose = 2131234452;
        public static int yh_conf_hands_up = 2131235313;
        public static int yh_conf_raise_hands = 2131235314;
        public static int yh_member_close_speak = 2131235315;
        public static int yh_member_new_apply_spoke = 2131235316;
        public static int yh_member_new_close_speak = 2131235317;
        public static int yh_member_new_open_speak = 2131235318;
        public static int yh_member_speaking = 2131235319;
        public static int yh_notify_conf_video_icon = 2131235320;
        public static int yhc_btn_add_style = 2131235321;
        public static int yhc_btn_delete_style = 2131235322;
        public static int yhc_circle = 2131235323;
        public static int yhc_conf_agree_member_to_spokes = 2131235324;
        public static int yhc_conf_cancel_member_spokes = 2131235325;
        public static int yhc_conf_kick_out_member = 2131235326;
        public static int yhc_conf_record_pause = 2131235327;
        public static int yhc_conf_record_pause_icon = 2131235328;
        public static int yhc_conf_record_start = 2131235329;
        public static int yhc_conf_record_start_icon = 2131235330;
        public static int yhc_conf_reject_member_to_spokes = 2131235331;
        public static int yhc_conf_request_member_to_spokes = 2131235332;
        public static int yhc_conf_used = 2131235333;
        public static int yhc_control_camear_off = 2131235334;
        public static int yhc_control_camear_off_normal = 2131235335;
        public static int yhc_control_camear_on = 2131235336;
        public static int yhc_control_camera_on_normal = 2131235337;
        public static int yhc_control_detail = 2131235338;
        public static int yhc_control_detail_normal = 2131235339;
        public static int yhc_control_hardwbss = 2131235340;
        public static int yhc_control_hardwbss_normal = 2131235341;
        public static int yhc_control_invite = 2131235342;
        public static int yhc_control_invite_normal = 2131235343;
        public static int yhc_control_item = 2131235344;
        public static int yhc_control_item_press = 2131235345;
        public static int yhc_control_manager_members_icon = 2131235346;
        public static int yhc_control_member = 2131235347;
        public static int yhc_control_member_normal = 2131235348;
        public static int yhc_control_members_icon = 2131235349;
        public static int yhc_control_more = 2131235350;
        public static int yhc_control_more_normal = 2131235351;
        public static int yhc_control_mute_1 = 2131235352;
        public static int yhc_control_mute_normal = 2131235353;
        public static int yhc_control_speak_off = 2131235354;
        public static int yhc_control_speak_off_normal = 2131235355;
        public static int yhc_control_speak_on = 2131235356;
        public static int yhc_control_speak_on_normal = 2131235357;
        public static int yhc_control_unmute = 2131235358;
        public static int yhc_control_unmute_normal = 2131235359;
        public static int yhc_device_default_avatar_hd = 2131235360;
        public static int yhc_dismiss_conf_icon = 2131235361;
        public static int yhc_entity_conf_default_avatar = 2131235362;
        public static int yhc_hardware_conf_doc = 2131235363;
        public static int yhc_hardware_conf_issue = 2131235364;
        public static int yhc_hardware_conf_summary = 2131235365;
        public static int yhc_hd_conf_empty = 2131235366;
        public static int yhc_one_lead_five_click = 2131235367;
        public static int yhc_one_lead_five_normal = 2131235368;
        public static int yhc_one_lead_one_click = 2131235369;
        public static int yhc_one_lead_one_normal = 2131235370;
        public static int yhc_one_lead_three_click = 2131235371;
        public static int yhc_one_lead_three_normal = 2131235372;
    }

    public static final class id {
        public static int load_more_load_complete_view = 2131302736;
        public static int conf_name = 2131302971;
        public static int conf_time = 2131302972;
        public static int callNameEt = 2131302963;
        public static int callPhoneEt = 2131302964;
        public static int callTv = 2131302965;
        public static int group_small_view = 2131302949;
        public static int mini_window_timer = 2131299022;
        public static int tip_win = 2131302950;
        public static int conf_alert_button_divider = 2131302914;
        public static int conf_alert_msg = 2131302915;
        public static int conf_alert_negative = 2131302916;
        public static int conf_alert_positive = 2131302917;
        public static int conf_alert_title = 2131302918;
        public static int mConfAVD = 2131302906;
        public static int conf_end_dialog_cancel = 2131302894;
        public static int conf_end_dialog_message = 2131302895;
        public static int conf_end_dialog_ok = 2131302896;
        public static int delay_15_tv = 2131302897;
        public static int delay_30_tv = 2131302898;
        public static int delay_45_tv = 2131302899;
        public static int delay_60_tv = 2131302900;
        public static int delay_confirm_tv = 2131302901;
        public static int delay_no_tv = 2131302902;
        public static int mConfNetSpeedTv = 2131302903;
        public static int mConfRootView = 2131302904;
        public static int day_pv = 2131302882;
        public static int hour_pv = 2131302883;
        public static int minute_pv = 2131302884;
        public static int month_pv = 2131302885;
        public static int year_pv = 2131302886;
        public static int acquired = 2131301425;
        public static int acquired_bottom = 2131301426;
        public static int acquired_ll = 2131301427;
        public static int addLockIv = 2131301428;
        public static int addMoreIssueIcon = 2131301429;
        public static int avd_item_root = 2131301430;
        public static int avd_surface_layout = 2131301431;
        public static int back = 2131301302;
        public static int big_icon_button = 2131296519;
        public static int big_icon_text = 2131296520;
        public static int bottom_line = 2131301432;
        public static int bottom_line_1 = 2131301433;
        public static int bottom_line_id = 2131301434;
        public static int bottom_line_name = 2131301435;
        public static int bt_view_conference = 2131301436;
        public static int btn_cancle = 2131301437;
        public static int btn_conference_state = 2131301438;
        public static int btn_control = 2131301439;
        public static int btn_sure = 2131301440;
        public static int btn_view = 2131301441;
        public static int buttom_view = 2131301442;
        public static int calendar_add_address_et = 2131301443;
        public static int calendar_participant_parent_ll = 2131301444;
        public static int calendar_participant_recycle = 2131301445;
        public static int calendar_remind_notice_recycle = 2131301446;
        public static int calendar_select_date_content_ll = 2131301447;
        public static int calendar_select_date_parent_ll = 2131301448;
        public static int callAgainIv = 2131301449;
        public static int callAgainTv = 2131301450;
        public static int callMemberTv = 2131301451;
        public static int callMemberView = 2131301452;
        public static int callOfflineTv = 2131301453;
        public static int cancel = 2131296737;
        public static int cancelCountdown = 2131301454;
        public static int cancelTv = 2131296741;
        public static int cancel_conf = 2131301455;
        public static int check_tv = 2131301456;
        public static int check_view = 2131301457;
        public static int checkbox = 2131301458;
        public static int chooseMemberTv = 2131301459;
        public static int choose_members = 2131301460;
        public static int cl_conference_state_prepare = 2131301461;
        public static int confCountdown = 2131301462;
        public static int confCountdownRoot = 2131301463;
        public static int confID = 2131301464;
        public static int confIssueEt = 2131301465;
        public static int conf_add_description_root = 2131301466;
        public static int conf_add_member = 2131301467;
        public static int conf_add_member_view = 2131301468;
        public static int conf_add_new_room_parent = 2131301469;
        public static int conf_add_room_rv = 2131301470;
        public static int conf_add_room_view = 2131301471;
        public static int conf_alarm_member = 2131301472;
        public static int conf_appoint_end_time_parent = 2131301473;
        public static int conf_appoint_start_time_parent = 2131301474;
        public static int conf_appoint_view = 2131301475;
        public static int conf_avd_fragment_container = 2131301476;
        public static int conf_call_tip = 2131301477;
        public static int conf_cancel_reserve = 2131301478;
        public static int conf_card_parent = 2131301479;
        public static int conf_card_view = 2131301480;
        public static int conf_choose_floor_parent = 2131301481;
        public static int conf_choose_floor_value = 2131301482;
        public static int conf_choose_room_parent = 2131301483;
        public static int conf_choose_room_value = 2131301484;
        public static int conf_choose_time_interval_view = 2131301485;
        public static int conf_choose_time_parent = 2131301486;
        public static int conf_choose_time_rv = 2131301487;
        public static int conf_choose_time_value = 2131301488;
        public static int conf_control = 2131301489;
        public static int conf_control_bottom_view = 2131301490;
        public static int conf_control_full_screen = 2131301491;
        public static int conf_control_hang_up_id = 2131301492;
        public static int conf_control_invite_id = 2131301493;
        public static int conf_control_member_tv = 2131301494;
        public static int conf_control_more_tv = 2131301495;
        public static int conf_control_mute = 2131301496;
        public static int conf_control_mute_tv = 2131301497;
        public static int conf_control_share_tv = 2131301498;
        public static int conf_control_video = 2131301499;
        public static int conf_control_video_tv = 2131301500;
        public static int conf_create = 2131301501;
        public static int conf_create_root = 2131301502;
        public static int conf_detail_cancel = 2131301503;
        public static int conf_detail_divider = 2131301504;
        public static int conf_detail_edit = 2131301505;
        public static int conf_detail_holder = 2131301506;
        public static int conf_detail_id = 2131301507;
        public static int conf_detail_image = 2131301508;
        public static int conf_detail_invite = 2131301509;
        public static int conf_detail_invite_ll = 2131301510;
        public static int conf_detail_invite_title = 2131301511;
        public static int conf_detail_manager = 2131301512;
        public static int conf_detail_memebers_count = 2131301513;
        public static int conf_detail_name = 2131301514;
        public static int conf_detail_pop_tag = 2131301515;
        public static int conf_detail_reserver = 2131301516;
        public static int conf_detail_root = 2131301517;
        public static int conf_detail_scrollview = 2131301518;
        public static int conf_detail_share = 2131301519;
        public static int conf_detail_spokesman_invite = 2131301520;
        public static int conf_detail_spokesman_ll = 2131301521;
        public static int conf_detail_spokesman_title = 2131301522;
        public static int conf_detail_state = 2131301523;
        public static int conf_detail_tagview = 2131301524;
        public static int conf_detail_tagview_spokes = 2131301525;
        public static int conf_detail_theme = 2131301526;
        public static int conf_detail_time = 2131301527;
        public static int conf_detail_title = 2131301528;
        public static int conf_detail_toolbar = 2131301529;
        public static int conf_detail_type = 2131301530;
        public static int conf_doc_lib = 2131301531;
        public static int conf_doc_size = 2131301532;
        public static int conf_document_library_delete = 2131301533;
        public static int conf_document_library_recycle_in = 2131301534;
        public static int conf_document_library_upload = 2131301535;
        public static int conf_duration_root = 2131301536;
        public static int conf_end_date = 2131301537;
        public static int conf_end_time = 2131301538;
        public static int conf_entity_detail_toolbar = 2131301539;
        public static int conf_entity_room_tip_root = 2131301540;
        public static int conf_history = 2131301541;
        public static int conf_host = 2131301542;
        public static int conf_host_center = 2131301543;
        public static int conf_host_head_parent = 2131301544;
        public static int conf_im_message = 2131301545;
        public static int conf_info_can_outcall = 2131301546;
        public static int conf_info_name = 2131301547;
        public static int conf_info_view = 2131301548;
        public static int conf_invite_title_tv = 2131301549;
        public static int conf_issue_add = 2131301550;
        public static int conf_issue_change = 2131301551;
        public static int conf_issue_empty_tv = 2131301552;
        public static int conf_issue_item = 2131301553;
        public static int conf_issue_item_line = 2131301554;
        public static int conf_issue_line = 2131301555;
        public static int conf_issue_ll = 2131301556;
        public static int conf_issue_text = 2131301557;
        public static int conf_item_free_speaking = 2131301558;
        public static int conf_item_meeting_password = 2131301559;
        public static int conf_item_meeting_password_edit = 2131301560;
        public static int conf_item_meeting_password_layout = 2131301561;
        public static int conf_item_out_call = 2131301562;
        public static int conf_item_put_up_hand_speaking = 2131301563;
        public static int conf_item_root = 2131301564;
        public static int conf_item_set = 2131301565;
        public static int conf_item_set_state_view = 2131301566;
        public static int conf_item_set_view = 2131301567;
        public static int conf_left_app = 2131301568;
        public static int conf_left_text = 2131301569;
        public static int conf_list_query_time = 2131301570;
        public static int conf_live_and_record_bar = 2131301571;
        public static int conf_live_invite = 2131301572;
        public static int conf_live_invite_ll = 2131301573;
        public static int conf_live_tagview = 2131301574;
        public static int conf_lock = 2131301575;
        public static int conf_main_nick_show = 2131301576;
        public static int conf_meeting_name = 2131301577;
        public static int conf_meeting_now_toolbar = 2131301578;
        public static int conf_meeting_password_edit = 2131301579;
        public static int conf_meeting_reser_toolbar = 2131301580;
        public static int conf_member1 = 2131301581;
        public static int conf_member2 = 2131301582;
        public static int conf_member3 = 2131301583;
        public static int conf_member4 = 2131301584;
        public static int conf_member5 = 2131301585;
        public static int conf_member6 = 2131301586;
        public static int conf_member7 = 2131301587;
        public static int conf_member8 = 2131301588;
        public static int conf_member9 = 2131301589;
        public static int conf_member_blur_bg = 2131301590;
        public static int conf_member_btn_view = 2131301591;
        public static int conf_member_control_action_1 = 2131301592;
        public static int conf_member_control_action_2 = 2131301593;
        public static int conf_member_control_action_3 = 2131301594;
        public static int conf_member_control_more_tv = 2131301595;
        public static int conf_member_control_select_all = 2131301596;
        public static int conf_member_control_view = 2131301597;
        public static int conf_member_expand_iv = 2131301598;
        public static int conf_member_full = 2131301599;
        public static int conf_member_invite = 2131301600;
        public static int conf_member_iv = 2131301601;
        public static int conf_member_mantel = 2131301602;
        public static int conf_member_more = 2131301603;
        public static int conf_member_mute_status = 2131301604;
        public static int conf_member_name = 2131301605;
        public static int conf_member_nick = 2131301606;
        public static int conf_member_nick_center = 2131301607;
        public static int conf_member_no_video_layout = 2131301608;
        public static int conf_member_parent1 = 2131301609;
        public static int conf_member_parent2 = 2131301610;
        public static int conf_member_parent3 = 2131301611;
        public static int conf_member_report_tv = 2131301612;
        public static int conf_member_share_wb = 2131301613;
        public static int conf_member_small = 2131301614;
        public static int conf_member_sub_report_tv = 2131301615;
        public static int conf_member_surface = 2131301616;
        public static int conf_member_video = 2131301617;
        public static int conf_member_wait_tip = 2131301618;
        public static int conf_members_already_recycler = 2131301619;
        public static int conf_members_close_all_mute = 2131301620;
        public static int conf_members_im_icon = 2131301621;
        public static int conf_members_open_all_mute = 2131301622;
        public static int conf_members_open_all_video = 2131301623;
        public static int conf_members_recycler = 2131301624;
        public static int conf_members_tab_layout = 2131301625;
        public static int conf_members_viewpager = 2131301626;
        public static int conf_members_wait_recycler = 2131301627;
        public static int conf_memeber_main_ssrc_tv = 2131301628;
        public static int conf_memeber_select_more = 2131301629;
        public static int conf_memeber_ssrc_tv = 2131301630;
        public static int conf_memeber_status = 2131301631;
        public static int conf_memeber_title = 2131301632;
        public static int conf_middle_msg = 2131301633;
        public static int conf_name_line = 2131301634;
        public static int conf_name_ll = 2131301635;
        public static int conf_name_voice = 2131301636;
        public static int conf_new_avd_root = 2131301637;
        public static int conf_no_notice_left_text = 2131301638;
        public static int conf_no_notice_right_icon = 2131301639;
        public static int conf_no_notice_view = 2131301640;
        public static int conf_notice_view = 2131301641;
        public static int conf_ok = 2131301642;
        public static int conf_password = 2131301643;
        public static int conf_password_cancel = 2131301644;
        public static int conf_password_cancel_img = 2131301645;
        public static int conf_password_error = 2131301646;
        public static int conf_password_member = 2131301647;
        public static int conf_password_ok = 2131301648;
        public static int conf_recording_btn = 2131301649;
        public static int conf_reser = 2131301650;
        public static int conf_reser_divider = 2131301651;
        public static int conf_reser_title = 2131301652;
        public static int conf_right_icon = 2131301653;
        public static int conf_right_phone = 2131301654;
        public static int conf_room_appoint_dialog_radio_btn = 2131301655;
        public static int conf_room_capacity = 2131301656;
        public static int conf_room_conf_list_rv = 2131301657;
        public static int conf_room_info_root = 2131301658;
        public static int conf_room_name = 2131301659;
        public static int conf_room_name_tv = 2131301660;
        public static int conf_room_parent = 2131301661;
        public static int conf_running_member_root_view = 2131301662;
        public static int conf_running_member_speaking_state = 2131301663;
        public static int conf_running_member_state = 2131301664;
        public static int conf_running_member_video = 2131301665;
        public static int conf_running_members_recycler = 2131301666;
        public static int conf_running_top_bar_Handsfree = 2131301667;
        public static int conf_running_top_bar_camara = 2131301668;
        public static int conf_running_top_bar_net_speed_img = 2131301669;
        public static int conf_runnning_max_member = 2131301670;
        public static int conf_runnning_member_win = 2131301671;
        public static int conf_rv = 2131301672;
        public static int conf_share = 2131297286;
        public static int conf_share_screen = 2131301673;
        public static int conf_small_popup_id = 2131301674;
        public static int conf_start_date = 2131301675;
        public static int conf_start_time = 2131301676;
        public static int conf_state = 2131301677;
        public static int conf_status_layout = 2131301678;
        public static int conf_status_ll = 2131301679;
        public static int conf_subject_et = 2131301680;
        public static int conf_summary_delete = 2131301681;
        public static int conf_summary_edit = 2131301682;
        public static int conf_summary_empty = 2131301683;
        public static int conf_summary_item = 2131301684;
        public static int conf_summary_item_context = 2131301685;
        public static int conf_summary_item_context_copy = 2131301686;
        public static int conf_summary_item_line = 2131301687;
        public static int conf_summary_open = 2131301688;
        public static int conf_summary_recycle = 2131301689;
        public static int conf_summary_title = 2131301690;
        public static int conf_summary_title_line = 2131301691;
        public static int conf_summary_title_line1 = 2131301692;
        public static int conf_surface_view = 2131301693;
        public static int conf_tel_num = 2131301694;
        public static int conf_theme = 2131301695;
        public static int conf_time_nick_view = 2131301696;
        public static int conf_time_show = 2131301697;
        public static int conf_toolbar = 2131301698;
        public static int conf_video_btn = 2131301699;
        public static int conf_video_mode_parent = 2131301700;
        public static int conf_voice_btn = 2131301701;
        public static int conf_voice_icon = 2131301702;
        public static int conf_voice_icon_center = 2131301703;
        public static int conf_voice_tips = 2131301704;
        public static int conf_window_layout_tv = 2131301705;
        public static int conference_create_avatar = 2131301706;
        public static int conference_end_time = 2131301707;
        public static int conference_sort_title = 2131301708;
        public static int conference_start_time = 2131301709;
        public static int conference_status = 2131301710;
        public static int conference_time = 2131301711;
        public static int conference_title = 2131301712;
        public static int confirmIssueIcon = 2131301713;
        public static int content = 2131297399;
        public static int content_create_calendar = 2131301714;
        public static int controlCamera = 2131301715;
        public static int controlDetail = 2131301716;
        public static int controlInvite = 2131301717;
        public static int controlMember = 2131301718;
        public static int controlMore = 2131301719;
        public static int controlMute = 2131301720;
        public static int controlScreenMode = 2131301721;
        public static int controlSpeak = 2131301722;
        public static int controlTv = 2131301723;
        public static int controlWbss = 2131301724;
        public static int copy_share = 2131301725;
        public static int create_calendar_add_member_parent_ll = 2131301726;
        public static int create_calendar_add_member_tv = 2131301727;
        public static int create_calendar_address_content_tv = 2131301728;
        public static int create_calendar_address_del_rl = 2131301729;
        public static int create_calendar_address_parent_ll = 2131301730;
        public static int create_calendar_appendix_add_rl = 2131301731;
        public static int create_calendar_appendix_parent_ll = 2131301732;
        public static int create_calendar_appendix_recycle = 2131301733;
        public static int create_calendar_bottom_address_tv = 2131301734;
        public static int create_calendar_bottom_appendix_tv = 2131301735;
        public static int create_calendar_bottom_description_tv = 2131301736;
        public static int create_calendar_bottom_parent_ll = 2131301737;
        public static int create_calendar_description_content_tv = 2131301738;
        public static int create_calendar_description_del_rl = 2131301739;
        public static int create_calendar_description_parent_ll = 2131301740;
        public static int create_calendar_end_date = 2131301741;
        public static int create_calendar_end_time = 2131301742;
        public static int create_calendar_member_icon_iv = 2131301743;
        public static int create_calendar_select_date_parent_rl = 2131301744;
        public static int create_calendar_start_date = 2131301745;
        public static int create_calendar_start_time = 2131301746;
        public static int create_calendar_subject_et = 2131301747;
        public static int create_calendar_tips_time_tv = 2131301748;
        public static int create_meeting_now = 2131301749;
        public static int day = 2131301750;
        public static int day_wv = 2131301751;
        public static int debug_trace = 2131301752;
        public static int deleteIssueIcon = 2131301753;
        public static int department_tv = 2131301754;
        public static int detail_reserve_info = 2131301755;
        public static int divider_conf_password = 2131301756;
        public static int divider_conf_time = 2131301757;
        public static int document_library_empty = 2131301758;
        public static int document_library_recycle = 2131301759;
        public static int down_load_tips = 2131301760;
        public static int duration_title = 2131301761;
        public static int duration_tv = 2131301762;
        public static int edit_conf_issue_ll = 2131301763;
        public static int edit_input = 2131301764;
        public static int edit_input_confid = 2131301765;
        public static int edit_input_name = 2131301766;
        public static int edit_view = 2131301767;
        public static int editor = 2131301768;
        public static int empty_conf_enterprise = 2131301769;
        public static int empty_title = 2131301770;
        public static int endTv = 2131301771;
        public static int endView = 2131301772;
        public static int enter_conf_mettinglive = 2131301773;
        public static int enter_conf_micro = 2131301774;
        public static int enter_conf_mute = 2131301775;
        public static int enter_conf_safe = 2131301776;
        public static int enter_conf_video = 2131301777;
        public static int enter_conf_voice = 2131301778;
        public static int enterprise_conf = 2131301779;
        public static int entity_detail_im = 2131301780;
        public static int entity_detail_tel = 2131301781;
        public static int et_add_description = 2131301782;
        public static int et_center_left = 2131301783;
        public static int et_center_right = 2131301784;
        public static int et_conf_location = 2131301785;
        public static int et_conf_password = 2131301786;
        public static int et_conf_pwd = 2131301787;
        public static int et_screen_number = 2131301788;
        public static int file_library_root_view = 2131301789;
        public static int firtstLy = 2131301790;
        public static int hide_view = 2131301791;
        public static int hourPv = 2131301792;
        public static int hour_wv = 2131301793;
        public static int id_lv_content = 2131301794;
        public static int id_pl_root = 2131301795;
        public static int img_back = 2131301796;
        public static int img_copy = 2131301797;
        public static int img_micro = 2131301798;
        public static int img_video = 2131301799;
        public static int img_voice = 2131301800;
        public static int inMeetLayout = 2131301801;
        public static int inMeetTv = 2131301802;
        public static int inMeetView = 2131301803;
        public static int indexTv = 2131301804;
        public static int invisible_line = 2131301805;
        public static int inviteTv = 2131301806;
        public static int invited_participant_list = 2131301807;
        public static int invited_participants = 2131301808;
        public static int isOpen = 2131301809;
        public static int isOpenBtn = 2131301810;
        public static int isOpenBtn_tv = 2131301811;
        public static int issueEditLayout = 2131301812;
        public static int issue_line = 2131301813;
        public static int issuer_ischeck = 2131301814;
        public static int item_appendix_del_rl = 2131301815;
        public static int item_appendix_icon_iv = 2131301816;
        public static int item_appendix_spec_tv = 2131301817;
        public static int item_calendar_detail_icon_iv = 2131301818;
        public static int item_calendar_detail_status_iv = 2131301819;
        public static int item_conf_bottom_line_view = 2131301820;
        public static int item_participant_department_tv = 2131301821;
        public static int item_participant_icon_iv = 2131301822;
        public static int item_participant_name_tv = 2131301823;
        public static int item_participant_status_iv = 2131301824;
        public static int iv_back = 2131298410;
        public static int iv_bg = 2131301825;
        public static int iv_center_arrow = 2131301826;
        public static int iv_center_left = 2131301827;
        public static int iv_icon = 2131301828;
        public static int join_conf_back = 2131301829;
        public static int justInviteTv = 2131301830;
        public static int lastMonth = 2131301831;
        public static int layoutChanger = 2131301832;
        public static int leaveTv = 2131301833;
        public static int linearlayout = 2131298632;
        public static int ll = 2131301834;
        public static int ll_conference_description = 2131301835;
        public static int ll_conference_location = 2131301836;
        public static int ll_conference_pwd = 2131301837;
        public static int ll_conference_record = 2131301838;
        public static int ll_conference_room = 2131301839;
        public static int ll_conference_situation = 2131301840;
        public static int ll_conference_state_history = 2131301841;
        public static int ll_dots = 2131301842;
        public static int ll_icon = 2131301843;
        public static int ll_meeting_control = 2131301844;
        public static int ll_member_root = 2131301845;
        public static int ll_surfaceView = 2131301846;
        public static int load_more_load_end_view = 2131298807;
        public static int load_more_load_fail_view = 2131298808;
        public static int load_more_loading_view = 2131298809;
        public static int localImageTv = 2131301847;
        public static int mConfBottomBar = 2131301848;
        public static int mConfInviteRootView = 2131301849;
        public static int mConfLiveAndRecordBar = 2131301850;
        public static int mConfLogMessage = 2131301851;
        public static int mConfPasswordRootView = 2131301852;
        public static int mConfThreeTee = 2131301853;
        public static int mConfTopBar = 2131301854;
        public static int mExitMeetingCl = 2131301855;
        public static int mFinishMeetingIv = 2131301856;
        public static int mFinishMeetingTv = 2131301857;
        public static int mLeaveMeetingIv = 2131301858;
        public static int mLeaveMeetingTv = 2131301859;
        public static int mThirdDeviceIp = 2131301860;
        public static int mThirdDeviceName = 2131301861;
        public static int magic_indicator = 2131301862;
        public static int mainPlaceTv = 2131301863;
        public static int matching_room = 2131301864;
        public static int mconfNetwork = 2131301865;
        public static int meeting_end_time_tv = 2131301866;
        public static int meeting_enter2 = 2131301867;
        public static int meeting_enter3 = 2131301868;
        public static int meeting_hint = 2131301869;
        public static int meeting_room_data = 2131301870;
        public static int meeting_room_date = 2131301871;
        public static int meeting_room_location = 2131301872;
        public static int meeting_room_members = 2131301873;
        public static int meeting_room_name = 2131301874;
        public static int meeting_room_recyclerView = 2131301875;
        public static int meeting_room_theme = 2131301876;
        public static int meeting_room_time = 2131301877;
        public static int meeting_room_time_recycleview = 2131301878;
        public static int meeting_room_type = 2131301879;
        public static int meeting_room_used_time = 2131301880;
        public static int meeting_room_week = 2131301881;
        public static int meeting_room_year = 2131301882;
        public static int member_avatar_conf = 2131301883;
        public static int member_device_type_conf = 2131301884;
        public static int member_id_conf = 2131301885;
        public static int member_name_conf = 2131301886;
        public static int member_root_view = 2131301887;
        public static int member_status_conf = 2131301888;
        public static int memebers_count = 2131301889;
        public static int min_window = 2131301890;
        public static int minimizeIv = 2131301891;
        public static int minutePv = 2131301892;
        public static int minute_wv = 2131301893;
        public static int miv_conf_topic = 2131301894;
        public static int miv_conf_type = 2131301895;
        public static int month_wv = 2131301896;
        public static int moreIv = 2131301897;
        public static int moveOutTv = 2131301898;
        public static int moveOutView = 2131301899;
        public static int nameTv = 2131299130;
        public static int new_avd_conf_bottom_bar = 2131301900;
        public static int new_avd_conf_rv = 2131301901;
        public static int new_avd_conf_top_bar = 2131301902;
        public static int new_conf_item_checkbox = 2131301903;
        public static int new_conf_member_more = 2131301904;
        public static int new_conf_member_mute_status = 2131301905;
        public static int new_conf_member_spoke_states = 2131301906;
        public static int new_conf_memeber_action1 = 2131301907;
        public static int new_member_avatar_conf = 2131301908;
        public static int new_member_id_conf = 2131301909;
        public static int new_member_name_conf = 2131301910;
        public static int nextMonth = 2131301911;
        public static int no_conf_room = 2131301912;
        public static int notInMeetLayout = 2131301913;
        public static int notInMeetTv = 2131301914;
        public static int notInMeetView = 2131301915;
        public static int number_tv = 2131301916;
        public static int out_call = 2131299301;
        public static int parent = 2131301917;
        public static int participants_num = 2131301918;
        public static int pc_share_view = 2131301919;
        public static int pick_conf_man = 2131301920;
        public static int pop_cancel = 2131301921;
        public static int pop_sure = 2131301922;
        public static int provincial_mode_default_text = 2131301923;
        public static int rc_grid_conf = 2131301924;
        public static int rc_item_icon = 2131301925;
        public static int re_time = 2131301926;
        public static int re_time_divider = 2131301927;
        public static int recyclerView = 2131299498;
        public static int recycler_view = 2131299502;
        public static int relayout = 2131301928;
        public static int rl_add_description = 2131301929;
        public static int rl_bottom = 2131301930;
        public static int rl_center_left = 2131301931;
        public static int rl_center_right = 2131301932;
        public static int rl_conference_location = 2131301933;
        public static int rl_conference_member = 2131301934;
        public static int rl_conference_record = 2131301935;
        public static int roo_parent = 2131301936;
        public static int root = 2131299657;
        public static int running_max_view = 2131301937;
        public static int rv = 2131301938;
        public static int rv_conference_list = 2131301939;
        public static int rv_head_img = 2131301940;
        public static int rv_test = 2131301941;
        public static int see_more_members = 2131301942;
        public static int select_bottom = 2131301943;
        public static int select_date_end_date = 2131301944;
        public static int select_date_end_date_tv = 2131301945;
        public static int select_date_end_time = 2131301946;
        public static int select_date_end_time_parent = 2131301947;
        public static int select_date_end_week_tv = 2131301948;
        public static int select_date_start_date = 2131301949;
        public static int select_date_start_date_tv = 2131301950;
        public static int select_date_start_time = 2131301951;
        public static int select_date_start_time_parent = 2131301952;
        public static int select_date_start_week_tv = 2131301953;
        public static int select_date_switch_iv = 2131301954;
        public static int select_files = 2131301955;
        public static int select_files_size = 2131301956;
        public static int select_room_time = 2131301957;
        public static int selfFirstIv = 2131301958;
        public static int selfUserNameTv = 2131301959;
        public static int self_parent = 2131301960;
        public static int setHostTv = 2131301961;
        public static int setHostView = 2131301962;
        public static int shareLockIv = 2131301963;
        public static int share_contact = 2131299834;
        public static int share_qq = 2131299836;
        public static int share_rongxin = 2131301964;
        public static int share_sms = 2131299839;
        public static int share_wexin = 2131299844;
        public static int show_edit_conf = 2131301965;
        public static int speakMember = 2131301966;
        public static int speak_member_view = 2131301967;
        public static int start_edit_conf_issue = 2131301968;
        public static int start_edit_conf_issue_icon = 2131301969;
        public static int status_mute_icon = 2131301970;
        public static int status_net_icon = 2131301971;
        public static int stopShareIv = 2131301972;
        public static int summary_header_image = 2131301973;
        public static int summary_header_name = 2131301974;
        public static int summary_item_rl = 2131301975;
        public static int summary_style_bottomBar = 2131301976;
        public static int summary_style_commonly_used_1 = 2131301977;
        public static int summary_style_keyboard = 2131301978;
        public static int summary_style_more = 2131301979;
        public static int surface_bottom_divider = 2131301980;
        public static int surface_left_divider = 2131301981;
        public static int surface_right_divider = 2131301982;
        public static int surface_top_divider = 2131301983;
        public static int swipeLayout = 2131301984;
        public static int switch_self_min = 2131301985;
        public static int tel_conf = 2131301986;
        public static int tel_ll = 2131301987;
        public static int tempValue = 2131301988;
        public static int test_btn = 2131301989;
        public static int test_list_ol = 2131301990;
        public static int test_list_ul = 2131301991;
        public static int test_rootview = 2131301992;
        public static int test_tv = 2131301993;
        public static int theme_tv = 2131301994;
        public static int third_part_device = 2131301995;
        public static int thisMonth = 2131301996;
        public static int time_tv = 2131300102;
        public static int time_view = 2131301997;
        public static int titleTv = 2131300119;
        public static int today = 2131301998;
        public static int today_bottom = 2131301999;
        public static int today_ll = 2131302000;
        public static int tomorrow = 2131302001;
        public static int tomorrow_bottom = 2131302002;
        public static int tomorrow_ll = 2131302003;
        public static int top_ll = 2131302004;
        public static int top_view = 2131300165;
        public static int tv_cancel = 2131300243;
        public static int tv_cancel_conference = 2131302005;
        public static int tv_cancel_dialog = 2131302006;
        public static int tv_cancel_reserve = 2131302007;
        public static int tv_cancle = 2131300248;
        public static int tv_center_left = 2131302008;
        public static int tv_center_right = 2131302009;
        public static int tv_change_reserve = 2131302010;
        public static int tv_confName = 2131302011;
        public static int tv_conf_book_room = 2131302012;
        public static int tv_conf_detail = 2131302013;
        public static int tv_conf_pass_cancel = 2131302014;
        public static int tv_conf_pass_ok = 2131302015;
        public static int tv_conf_room_time = 2131302016;
        public static int tv_conf_type = 2131302017;
        public static int tv_conference_creator = 2131302018;
        public static int tv_conference_description = 2131302019;
        public static int tv_conference_detail = 2131302020;
        public static int tv_conference_duration = 2131302021;
        public static int tv_conference_end = 2131302022;
        public static int tv_conference_history_start = 2131302023;
        public static int tv_conference_id = 2131302024;
        public static int tv_conference_look = 2131302025;
        public static int tv_conference_password = 2131302026;
        public static int tv_conference_place = 2131302027;
        public static int tv_conference_review = 2131302028;
        public static int tv_conference_room = 2131302029;
        public static int tv_date = 2131300329;
        public static int tv_description = 2131302030;
        public static int tv_duration = 2131300351;
        public static int tv_empty = 2131300355;
        public static int tv_end_date = 2131302031;
        public static int tv_end_time = 2131302032;
        public static int tv_join_conference_numbers = 2131302033;
        public static int tv_modify_conference = 2131302034;
        public static int tv_msg = 2131300432;
        public static int tv_name = 2131300435;
        public static int tv_now_reserve = 2131302035;
        public static int tv_order_man = 2131302036;
        public static int tv_phone = 2131300458;
        public static int tv_pick = 2131302037;
        public static int tv_select = 2131302038;
        public static int tv_select_member = 2131302039;
        public static int tv_send = 2131302040;
        public static int tv_start_date = 2131302041;
        public static int tv_start_time = 2131302042;
        public static int tv_state = 2131302043;
        public static int tv_sure = 2131302044;
        public static int tv_title = 2131300546;
        public static int tv_total_man = 2131302045;
        public static int tv_ytx_conf_host = 2131302046;
        public static int up_load_tips = 2131302047;
        public static int use_company_confroom = 2131302048;
        public static int user_avatar = 2131302049;
        public static int videoIv = 2131302050;
        public static int videoTv = 2131302051;
        public static int video_callee_cover_layout = 2131302052;
        public static int video_conf_windows_cover = 2131302053;
        public static int video_control_hangup_name = 2131302054;
        public static int video_layout_frame_root = 2131302055;
        public static int video_main_surface_status_icon = 2131302056;
        public static int video_main_surface_status_txt = 2131302057;
        public static int video_main_surface_view = 2131302058;
        public static int video_mode_layout = 2131302059;
        public static int video_mode_member_iv = 2131302060;
        public static int video_mode_member_offline = 2131302061;
        public static int video_mode_member_offline_tv = 2131302062;
        public static int video_parent_view = 2131302063;
        public static int video_sub_surface_view = 2131302064;
        public static int video_sub_surface_view_2_cover = 2131302065;
        public static int video_sub_surface_view_nick = 2131302066;
        public static int viewPager = 2131300728;
        public static int view_pager = 2131302067;
        public static int voiceIv = 2131302068;
        public static int voiceTv = 2131302069;
        public static int wbssFragmentRoot = 2131302070;
        public static int wbss_fragment = 2131302071;
        public static int wbss_lock = 2131302072;
        public static int wbss_mark_lock = 2131302073;
        public static int week = 2131302074;
        public static int week_view_recyclerView = 2131302075;
        public static int whiteBoardTv = 2131302076;
        public static int wordCountTv = 2131302077;
        public static int year_wv = 2131302078;
        public static int yh_accept_video_invite = 2131302079;
        public static int yh_back = 2131302080;
        public static int yh_conf_control_bar_root_view = 2131302081;
        public static int yh_conf_issue = 2131302082;
        public static int yh_conf_order = 2131302083;
        public static int yh_conf_order_btn = 2131302084;
        public static int yh_conf_reopen_btn = 2131302085;
        public static int yh_conf_reopen_parent_ll = 2131302086;
        public static int yh_detail_start = 2131302087;
        public static int yh_detail_start_view = 2131302088;
        public static int yh_hardware_detail_start_view = 2131302089;
        public static int yh_more = 2131302090;
        public static int yh_new_dot = 2131302091;
        public static int yh_reject_video_invite = 2131302092;
        public static int yh_setting_all_mute = 2131302093;
        public static int yhc_anim = 2131302094;
        public static int yhc_back = 2131302095;
        public static int yhc_conf_confirm_image = 2131302096;
        public static int yhc_conf_confirm_str = 2131302097;
        public static int yhc_conf_confirm_substr = 2131302098;
        public static int yhc_conf_control_bar_root_view = 2131302099;
        public static int yhc_conf_doc = 2131302100;
        public static int yhc_conf_duration_root = 2131302101;
        public static int yhc_conf_issue = 2131302102;
        public static int yhc_conf_live_status = 2131302103;
        public static int yhc_conf_location = 2131302104;
        public static int yhc_conf_lock = 2131302105;
        public static int yhc_conf_members = 2131302106;
        public static int yhc_conf_name = 2131302107;
        public static int yhc_conf_participants = 2131302108;
        public static int yhc_conf_record = 2131302109;
        public static int yhc_conf_recording_pause = 2131302110;
        public static int yhc_conf_recording_root = 2131302111;
        public static int yhc_conf_recording_state = 2131302112;
        public static int yhc_conf_recording_stop = 2131302113;
        public static int yhc_conf_recording_tv = 2131302114;
        public static int yhc_conf_running_item_root = 2131302115;
        public static int yhc_conf_summary = 2131302116;
        public static int yhc_conf_time = 2131302117;
        public static int yhc_control_bar_conf_detail_tv = 2131302118;
        public static int yhc_control_bar_conf_member_tv = 2131302119;
        public static int yhc_control_bar_hareware_tv = 2131302120;
        public static int yhc_control_bar_invite_tv = 2131302121;
        public static int yhc_control_bar_more_tv = 2131302122;
        public static int yhc_control_bar_share_tv = 2131302123;
        public static int yhc_control_bar_time_tv = 2131302124;
        public static int yhc_control_bottom_view = 2131302125;
        public static int yhc_control_camara_tv = 2131302126;
        public static int yhc_control_change_member = 2131302127;
        public static int yhc_control_exit_full = 2131302128;
        public static int yhc_control_handfree_tv = 2131302129;
        public static int yhc_control_hard_share_tv = 2131302130;
        public static int yhc_control_item_root = 2131302131;
        public static int yhc_control_join_conf = 2131302132;
        public static int yhc_control_max_win = 2131302133;
        public static int yhc_control_member_img = 2131302134;
        public static int yhc_control_member_item = 2131302135;
        public static int yhc_control_member_nick = 2131302136;
        public static int yhc_control_member_rv = 2131302137;
        public static int yhc_control_member_state_img = 2131302138;
        public static int yhc_control_middle_root = 2131302139;
        public static int yhc_control_mute_tv = 2131302140;
        public static int yhc_control_pop_tag = 2131302141;
        public static int yhc_control_share_ing_tv = 2131302142;
        public static int yhc_control_switch_hardware_mode = 2131302143;
        public static int yhc_control_top_bar = 2131302144;
        public static int yhc_create_hardWare = 2131302145;
        public static int yhc_edited_name = 2131302146;
        public static int yhc_enter_code = 2131302147;
        public static int yhc_enter_code_ok = 2131302148;
        public static int yhc_entity_empty = 2131302149;
        public static int yhc_first_icon = 2131302150;
        public static int yhc_fl_conf = 2131302151;
        public static int yhc_gl_view = 2131302152;
        public static int yhc_gl_view_fl = 2131302153;
        public static int yhc_is_hardWare = 2131302154;
        public static int yhc_issue_summary_doc_bg = 2131302155;
        public static int yhc_join_conf = 2131302156;
        public static int yhc_join_hardWare = 2131302157;
        public static int yhc_join_name_root = 2131302158;
        public static int yhc_one_lead_five_iv = 2131302159;
        public static int yhc_one_lead_one_iv = 2131302160;
        public static int yhc_one_lead_three_iv = 2131302161;
        public static int yhc_pop_title = 2131302162;
        public static int yhc_private_tips = 2131302163;
        public static int yhc_quite = 2131302164;
        public static int yhc_second_icon = 2131302165;
        public static int yhc_switch_display_root = 2131302166;
        public static int yhc_tv_video_info = 2131302167;
        public static int yhc_video_small_icon = 2131302168;
        public static int yhc_wbss_lock = 2131302169;
        public static int ytx_avatar = 2131302170;
        public static int ytx_avatar_iv = 2131301032;
        public static int ytx_conf_caller_avatar = 2131302171;
        public static int ytx_conference_list = 2131302172;
        public static int ytx_conference_video_answer = 2131302173;
        public static int ytx_conference_voice_answer = 2131302174;
        public static int ytx_control_tip_pc_shareing = 2131302175;
        public static int ytx_del = 2131301063;
        public static int ytx_join_conf = 2131302176;
        public static int ytx_join_conf_enter = 2131302177;
        public static int ytx_join_conf_mobile = 2131302178;
        public static int ytx_join_conf_name = 2131302179;
        public static int ytx_list = 2131301129;
        public static int ytx_members_gv = 2131302180;
        public static int ytx_name = 2131301159;
        public static int ytx_name_tv = 2131301162;
        public static int ytx_phone = 2131302181;
        public static int ytx_reject_video_invite = 2131302182;
        public static int ytx_search_ly = 2131302183;
    }

    public static final class string {
        public static int yhc_str_join_meeting_record = 2131892268;
        public static int login_v2_hint_phone = 2131887842;
        public static int app_ok = 2131891934;
        public static int app_tip = 2131891945;
        public static int yhc_str_operation_fail = 2131892235;
        public static int yhc_conf_uploading = 2131892228;
        public static int yhc_str_conf_countdown = 2131892229;
        public static int yhc_str_delay_confirm = 2131892230;
        public static int yhc_str_delay_fail = 2131892231;
        public static int yhc_str_delay_success = 2131892164;
        public static int yhc_str_exiting = 2131892232;
        public static int yhc_str_host_invite_speak = 2131892233;
        public static int yhc_str_query_conf_timeout = 2131892234;
        public static int yhc_str_become_speak = 2131892221;
        public static int yhc_str_host_refuse_you_speak = 2131892222;
        public static int yhc_str_you_become_speak = 2131892223;
        public static int ytx_conf_cancel_main_venue_failure = 2131892224;
        public static int ytx_conf_cancel_main_venue_success = 2131892225;
        public static int ytx_conf_set_main_venue_failure = 2131892226;
        public static int ytx_conf_set_main_venue_success = 2131892227;
        public static int You_have_been_silenced_by_the_host = 2131890771;
        public static int app_cancel = 2131886420;
        public static int app_handup = 2131890772;
        public static int app_sure = 2131890773;
        public static int calendar_date_end_small_than_start = 2131890774;
        public static int calendar_edit_title = 2131890775;
        public static int calendar_participant_title = 2131890776;
        public static int calendar_status_1 = 2131890777;
        public static int close_camera_failure = 2131890778;
        public static int cloud_disk_file = 2131886708;
        public static int conf_add_room = 2131890779;
        public static int conf_add_select_one_time_duration = 2131890780;
        public static int conf_all_member_video_off = 2131890781;
        public static int conf_all_member_video_on = 2131890782;
        public static int conf_all_member_voice_off = 2131890783;
        public static int conf_all_member_voice_on = 2131890784;
        public static int conf_back = 2131890785;
        public static int conf_cancel_defeate = 2131890786;
        public static int conf_cancel_reserve = 2131890787;
        public static int conf_cancel_success = 2131890788;
        public static int conf_cancel_with_room = 2131890789;
        public static int conf_change_reserve = 2131890790;
        public static int conf_complete = 2131890791;
        public static int conf_control_meeting = 2131890792;
        public static int conf_control_number_error = 2131890793;
        public static int conf_description_title = 2131890794;
        public static int conf_detail = 2131890795;
        public static int conf_friday = 2131890796;
        public static int conf_friday_week = 2131890797;
        public static int conf_generating_record = 2131890798;
        public static int conf_is_open_muteCamera = 2131890799;
        public static int conf_is_open_muteCamera_provincialmode = 2131890800;
        public static int conf_meeting_control_screen = 2131890801;
        public static int conf_meeting_control_screen_failed = 2131890802;
        public static int conf_meeting_control_screen_ok = 2131890803;
        public static int conf_meeting_in_progress = 2131890804;
        public static int conf_meeting_view = 2131890805;
        public static int conf_member_managerment = 2131890806;
        public static int conf_member_number = 2131890807;
        public static int conf_member_people = 2131890808;
        public static int conf_member_state = 2131890809;
        public static int conf_monday = 2131890810;
        public static int conf_monday_week = 2131890811;
        public static int conf_more_settings_disable = 2131890812;
        public static int conf_no_notice = 2131890813;
        public static int conf_notice = 2131890814;
        public static int conf_please_enter_control_screen_number = 2131890815;
        public static int conf_please_enter_meeting_number = 2131890816;
        public static int conf_please_pick_member = 2131890817;
        public static int conf_please_pick_type = 2131890818;
        public static int conf_please_write_topic = 2131890819;
        public static int conf_prompt = 2131890820;
        public static int conf_realse_conference = 2131890821;
        public static int conf_reject_meeting_fail = 2131890822;
        public static int conf_reserve_success = 2131890823;
        public static int conf_room_appoint = 2131890824;
        public static int conf_router_delay_unknown = 2131890825;
        public static int conf_saturday = 2131890826;
        public static int conf_saturday_week = 2131890827;
        public static int conf_selected_room_title = 2131890828;
        public static int conf_self_name = 2131890829;
        public static int conf_set_main_place = 2131890830;
        public static int conf_share_screen_now = 2131890831;
        public static int conf_stop_screen_share = 2131890832;
        public static int conf_stop_screen_share_failed = 2131890833;
        public static int conf_sunday = 2131890834;
        public static int conf_sunday_week = 2131890835;
        public static int conf_thursday = 2131890836;
        public static int conf_thursday_week = 2131890837;
        public static int conf_tuesday = 2131890838;
        public static int conf_tuesday_week = 2131890839;
        public static int conf_wednesday = 2131890840;
        public static int conf_wednesday_week = 2131890841;
        public static int conf_write_detail = 2131890842;
        public static int create_calendar_address = 2131890843;
        public static int create_calendar_max_appendix_num_tips = 2131890844;
        public static int create_calendar_parter = 2131890845;
        public static int create_calendar_picture = 2131890846;
        public static int create_calendar_time_tips = 2131890847;
        public static int create_conf_fail = 2131890848;
        public static int del_group_member_from_group_conf = 2131890849;
        public static int dismiss_conf = 2131890850;
        public static int duration_two_hour = 2131890851;
        public static int grid_conf_invite_member = 2131890852;
        public static int is_dismiss_conf = 2131890853;
        public static int local_document = 2131887749;
        public static int local_image = 2131887750;
        public static int meeting_now = 2131890854;
        public static int net_be_disable = 2131890855;
        public static int net_be_dismiss = 2131890856;
        public static int now_cancel = 2131890857;
        public static int now_enter_conf = 2131890858;
        public static int open_camera_failure = 2131890859;
        public static int phone_conf_cancel_tip = 2131890860;
        public static int phone_menu_reInvite_fail = 2131888228;
        public static int phone_msg_exit = 2131888229;
        public static int phone_msg_join = 2131888231;
        public static int phone_msg_remove = 2131888233;
        public static int phone_remove_member_fail = 2131888239;
        public static int popup_create_calendar_tv_str = 2131890861;
        public static int reser_meeting = 2131890862;
        public static int reset_wb_tips = 2131890863;
        public static int str_yhc_license_not_can_use = 2131890864;
        public static int string_fail_cancel_conf = 2131890865;
        public static int string_fail_dis_conf = 2131890866;
        public static int string_success_cancel_conf = 2131890867;
        public static int string_success_dis_conf = 2131890868;
        public static int whether_to_join_a_group_call = 2131890869;
        public static int yh_conf_query_members_ing = 2131890870;
        public static int yh_join_ing = 2131890871;
        public static int yh_members_all_max_count = 2131890872;
        public static int yh_mobile_contact = 2131890873;
        public static int yh_str_id_error = 2131890874;
        public static int yhc_all_member_mute_tips = 2131890875;
        public static int yhc_allow = 2131890876;
        public static int yhc_already_join_members_conf = 2131890877;
        public static int yhc_become_main_position = 2131890878;
        public static int yhc_call = 2131890879;
        public static int yhc_cancle_raise_hands_tips = 2131890880;
        public static int yhc_close_all_mute = 2131890881;
        public static int yhc_close_camera_str = 2131890882;
        public static int yhc_close_live_conf_config = 2131890883;
        public static int yhc_close_log = 2131890884;
        public static int yhc_close_raise_hands = 2131890885;
        public static int yhc_close_screen_share = 2131890886;
        public static int yhc_close_secret_conf_config = 2131890887;
        public static int yhc_conf_close_and_open_camera = 2131890888;
        public static int yhc_conf_close_screen_sharing = 2131890889;
        public static int yhc_conf_countdown = 2131890890;
        public static int yhc_conf_edit = 2131890891;
        public static int yhc_conf_issue_edit_tips = 2131890892;
        public static int yhc_conf_issue_title = 2131890893;
        public static int yhc_conf_lock_sereen_sharing = 2131890894;
        public static int yhc_conf_meeting_start = 2131890895;
        public static int yhc_conf_no_join_meeting_wait = 2131890896;
        public static int yhc_conf_pc_close_screen_sharing = 2131890897;
        public static int yhc_conf_pc_open_screen_sharing = 2131890898;
        public static int yhc_conf_running_tips = 2131890899;
        public static int yhc_conf_screen_sharing = 2131890900;
        public static int yhc_conf_screen_sharing_early = 2131890901;
        public static int yhc_conf_set_fail_check_net = 2131890902;
        public static int yhc_conf_there_is_currently_a_screen_sharing_in_progress = 2131890903;
        public static int yhc_conf_when_the_video_is_turned_on_the_stream_saving_mode_is_turned_off = 2131890904;
        public static int yhc_conf_whiteboard_address_is_empty = 2131890905;
        public static int yhc_control_action_fail_str = 2131890906;
        public static int yhc_countdown = 2131890907;
        public static int yhc_create_conf_error = 2131890908;
        public static int yhc_create_conf_success = 2131890909;
        public static int yhc_create_conference_fail = 2131890910;
        public static int yhc_delete_text = 2131890911;
        public static int yhc_delete_the_minutes_successfully = 2131890912;
        public static int yhc_determine_your_hand_to_speak = 2131890913;
        public static int yhc_device_no_controler_tips = 2131890914;
        public static int yhc_device_show_screen_share_tip = 2131890915;
        public static int yhc_device_show_wbss_share_tip = 2131890916;
        public static int yhc_dismiss_speaker = 2131890917;
        public static int yhc_document_empty_tips = 2131890918;
        public static int yhc_group_id_empty = 2131890919;
        public static int yhc_issue_et_byte_limit_tips = 2131890920;
        public static int yhc_join_conf_error_finish = 2131890921;
        public static int yhc_join_conf_not_start = 2131890922;
        public static int yhc_join_conf_success = 2131890923;
        public static int yhc_main_venue_cancelled = 2131890924;
        public static int yhc_meeting = 2131890925;
        public static int yhc_meeting_timeout_disband = 2131890926;
        public static int yhc_member_apply_spokes = 2131890927;
        public static int yhc_member_reject_open_video = 2131890928;
        public static int yhc_member_reject_spokes = 2131890929;
        public static int yhc_moderator_cancel_raise_hands = 2131890930;
        public static int yhc_moderator_command_you_to_spokes = 2131890931;
        public static int yhc_moderator_raise_hands = 2131890932;
        public static int yhc_moderator_reject_raise_hands = 2131890933;
        public static int yhc_moderator_unraise_hands = 2131890934;
        public static int yhc_modify_text = 2131890935;
        public static int yhc_mute_str = 2131890936;
        public static int yhc_no_data = 2131890937;
        public static int yhc_no_have_resource = 2131890938;
        public static int yhc_no_mute_members_conf = 2131890939;
        public static int yhc_not_mute_str = 2131890940;
        public static int yhc_not_permissions = 2131890941;
        public static int yhc_open_all_mute = 2131890942;
        public static int yhc_open_camera_str = 2131890943;
        public static int yhc_open_log = 2131890944;
        public static int yhc_paused = 2131890945;
        public static int yhc_please_configure_conf_invite_listener_in_Application = 2131890946;
        public static int yhc_polling_butthe_poller_is_not_in_the_meeting = 2131890947;
        public static int yhc_private_meeting_room_tips = 2131890948;
        public static int yhc_prohibit_member_relieve_mute_tips = 2131890949;
        public static int yhc_raise_hands_again = 2131890950;
        public static int yhc_raise_hands_tip = 2131890951;
        public static int yhc_refuse = 2131890952;
        public static int yhc_remove_tips = 2131890953;
        public static int yhc_request_net_response_error_tips = 2131890954;
        public static int yhc_request_net_server_error_tips = 2131890955;
        public static int yhc_roll_call = 2131890956;
        public static int yhc_room_disabled = 2131890957;
        public static int yhc_schedule_create_failed = 2131890958;
        public static int yhc_schedule_create_failed_reason = 2131890959;
        public static int yhc_schedule_create_success = 2131890960;
        public static int yhc_schedule_desc_too_long = 2131890961;
        public static int yhc_schedule_set_remind = 2131890962;
        public static int yhc_schedule_subject_empty = 2131890963;
        public static int yhc_schedule_update_failed = 2131890964;
        public static int yhc_schedule_update_failed_reason = 2131890965;
        public static int yhc_schedule_update_success = 2131890966;
        public static int yhc_select_all = 2131890967;
        public static int yhc_someone_reject_raise_hands = 2131890968;
        public static int yhc_spokesman = 2131890969;
        public static int yhc_start_again = 2131890970;
        public static int yhc_start_conf = 2131890971;
        public static int yhc_start_now = 2131890972;
        public static int yhc_str_already = 2131890973;
        public static int yhc_str_already_invite = 2131890974;
        public static int yhc_str_appointment_meeting_not_yet_begun_is_it_early = 2131890975;
        public static int yhc_str_attendee_manage = 2131890976;
        public static int yhc_str_become_host = 2131890977;
        public static int yhc_str_broken_line = 2131890978;
        public static int yhc_str_calling = 2131890979;
        public static int yhc_str_cancelling_reservation_free_room_resources = 2131890980;
        public static int yhc_str_check_password = 2131890981;
        public static int yhc_str_close_mute = 2131890982;
        public static int yhc_str_close_mute_success = 2131890983;
        public static int yhc_str_close_share_lock = 2131890984;
        public static int yhc_str_close_sharing = 2131890985;
        public static int yhc_str_closing_statement_failed = 2131890986;
        public static int yhc_str_code_not_exist = 2131890987;
        public static int yhc_str_conf_camera = 2131890988;
        public static int yhc_str_conf_direct_access = 2131890989;
        public static int yhc_str_conf_id = 2131890990;
        public static int yhc_str_conf_locked = 2131890991;
        public static int yhc_str_conf_mute = 2131890992;
        public static int yhc_str_conf_name = 2131890993;
        public static int yhc_str_conf_number = 2131890994;
        public static int yhc_str_conf_password_error = 2131890995;
        public static int yhc_str_conf_phone = 2131890996;
        public static int yhc_str_conf_raise_hands = 2131890997;
        public static int yhc_str_conf_sign_out_control = 2131890998;
        public static int yhc_str_conf_start_time = 2131890999;
        public static int yhc_str_conf_sure_end_the_meeting = 2131891000;
        public static int yhc_str_conf_sure_leave_the_meeting = 2131891001;
        public static int yhc_str_conf_sure_sign_out_control = 2131891002;
        public static int yhc_str_conf_unlocked = 2131891003;
        public static int yhc_str_conference_id_empty = 2131891004;
        public static int yhc_str_conference_information_empty = 2131891005;
        public static int yhc_str_conference_name_not_empty = 2131891006;
        public static int yhc_str_conference_room_not_support_telephone_attendance = 2131891007;
        public static int yhc_str_conference_room_reservation = 2131891008;
        public static int yhc_str_conference_room_reservation_empty = 2131891009;
        public static int yhc_str_conference_room_support_telephone_attendance = 2131891010;
        public static int yhc_str_confirm_hardware_join = 2131891011;
        public static int yhc_str_conflict_modify_meeting_time = 2131891012;
        public static int yhc_str_connecting = 2131891013;
        public static int yhc_str_content_cannot_empty = 2131891014;
        public static int yhc_str_controlling_hardware = 2131891015;
        public static int yhc_str_create_error_deactivate = 2131891016;
        public static int yhc_str_create_fail = 2131891017;
        public static int yhc_str_create_meeting_open = 2131891018;
        public static int yhc_str_create_room = 2131891019;
        public static int yhc_str_creator = 2131891020;
        public static int yhc_str_edit_conf_theme = 2131891021;
        public static int yhc_str_edit_fail = 2131891022;
        public static int yhc_str_edit_issue_unsaved = 2131891023;
        public static int yhc_str_end_meeting = 2131891024;
        public static int yhc_str_end_meeting_fail = 2131891025;
        public static int yhc_str_ending_failure = 2131891026;
        public static int yhc_str_ending_meeting_early_free_room_resources = 2131891027;
        public static int yhc_str_enter_code_check_tips = 2131891028;
        public static int yhc_str_enter_code_text = 2131891029;
        public static int yhc_str_entering = 2131891030;
        public static int yhc_str_exit_control = 2131891031;
        public static int yhc_str_exit_meeting_fail = 2131891032;
        public static int yhc_str_failed_delete_record = 2131891033;
        public static int yhc_str_failed_lift_hands = 2131891034;
        public static int yhc_str_failed_raise_hands = 2131891035;
        public static int yhc_str_failed_set_host = 2131891036;
        public static int yhc_str_file_save_fail = 2131891037;
        public static int yhc_str_full_screen_display = 2131891038;
        public static int yhc_str_get_meeting_info_fail = 2131891039;
        public static int yhc_str_halt = 2131891040;
        public static int yhc_str_hardware_control_disconnected = 2131891041;
        public static int yhc_str_has_ended = 2131891042;
        public static int yhc_str_have_chosen = 2131891043;
        public static int yhc_str_have_in_hand = 2131891044;
        public static int yhc_str_history_conference = 2131891045;
        public static int yhc_str_host_close_mute = 2131891046;
        public static int yhc_str_host_close_share_lock = 2131891047;
        public static int yhc_str_host_launch_wbss_share = 2131891048;
        public static int yhc_str_host_open_mute = 2131891049;
        public static int yhc_str_host_remove_you_meeting = 2131891050;
        public static int yhc_str_input_name = 2131891051;
        public static int yhc_str_invalid_meeting = 2131891052;
        public static int yhc_str_invalid_number = 2131891053;
        public static int yhc_str_invite_fail = 2131891054;
        public static int yhc_str_invite_join = 2131891055;
        public static int yhc_str_invite_join_meeting = 2131891056;
        public static int yhc_str_invite_notice = 2131891057;
        public static int yhc_str_invited_participants = 2131891058;
        public static int yhc_str_issue_bring_new_meeting = 2131891059;
        public static int yhc_str_issue_data_bring_new_meeting = 2131891060;
        public static int yhc_str_issue_no_empty = 2131891061;
        public static int yhc_str_join_error_Cross_Enterprise = 2131891062;
        public static int yhc_str_join_error_deactivate = 2131891063;
        public static int yhc_str_join_error_window = 2131891064;
        public static int yhc_str_join_fail_try_again_later = 2131891065;
        public static int yhc_str_join_meeting_number = 2131891066;
        public static int yhc_str_kick_out = 2131891067;
        public static int yhc_str_kick_out_meeting = 2131891068;
        public static int yhc_str_launch_wbss_share = 2131891069;
        public static int yhc_str_layout_fail_less_than_two_people = 2131891070;
        public static int yhc_str_leave_and_dis_conf_tip = 2131891071;
        public static int yhc_str_leave_meeting = 2131891072;
        public static int yhc_str_loading = 2131891073;
        public static int yhc_str_lock_fail = 2131891074;
        public static int yhc_str_login_fail = 2131891075;
        public static int yhc_str_lose_video_success = 2131891076;
        public static int yhc_str_maximum_concurrent_number = 2131891077;
        public static int yhc_str_media_disconnected = 2131891078;
        public static int yhc_str_media_disconnected_by_moderator = 2131891079;
        public static int yhc_str_media_disconnection = 2131891080;
        public static int yhc_str_meeting_about_to_start = 2131891081;
        public static int yhc_str_meeting_close_lock = 2131891082;
        public static int yhc_str_meeting_confirm = 2131891083;
        public static int yhc_str_meeting_data = 2131891084;
        public static int yhc_str_meeting_dissolved = 2131891085;
        public static int yhc_str_meeting_ended = 2131891086;
        public static int yhc_str_meeting_id_empty = 2131891087;
        public static int yhc_str_meeting_issue = 2131891088;
        public static int yhc_str_meeting_locked = 2131891089;
        public static int yhc_str_meeting_locking = 2131891090;
        public static int yhc_str_meeting_maximum_concurrency_exceeded = 2131891091;
        public static int yhc_str_meeting_number_max = 2131891092;
        public static int yhc_str_meeting_open_lock = 2131891093;
        public static int yhc_str_meeting_overpopulation = 2131891094;
        public static int yhc_str_meeting_password = 2131891095;
        public static int yhc_str_meeting_password_tips = 2131891096;
        public static int yhc_str_meeting_wrong = 2131891097;
        public static int yhc_str_minutes_of_others = 2131891098;
        public static int yhc_str_missed_calls = 2131891099;
        public static int yhc_str_modify_name = 2131891100;
        public static int yhc_str_my_minutes = 2131891101;
        public static int yhc_str_name_empty = 2131891102;
        public static int yhc_str_name_not_empty = 2131891103;
        public static int yhc_str_network_meeting = 2131891104;
        public static int yhc_str_no_more = 2131891105;
        public static int yhc_str_not_available = 2131891106;
        public static int yhc_str_not_change_layout = 2131891107;
        public static int yhc_str_not_in_the_meeting = 2131891108;
        public static int yhc_str_not_join_members_conf = 2131891109;
        public static int yhc_str_on_call = 2131891110;
        public static int yhc_str_only_three_topics_added = 2131891111;
        public static int yhc_str_open_failure = 2131891112;
        public static int yhc_str_open_mute = 2131891113;
        public static int yhc_str_open_mute_success = 2131891114;
        public static int yhc_str_open_record = 2131891115;
        public static int yhc_str_open_record_fail = 2131891116;
        public static int yhc_str_open_share_lock = 2131891117;
        public static int yhc_str_other_answered = 2131891118;
        public static int yhc_str_over_maximum_number_people = 2131891119;
        public static int yhc_str_pause_failure = 2131891120;
        public static int yhc_str_person_screen_sharing = 2131891121;
        public static int yhc_str_please_out_meeting = 2131891122;
        public static int yhc_str_query_time_is_empty = 2131891123;
        public static int yhc_str_quit = 2131891124;
        public static int yhc_str_record_save_fail = 2131891125;
        public static int yhc_str_record_save_success = 2131891126;
        public static int yhc_str_refuse_an_invitation = 2131891127;
        public static int yhc_str_refuse_speak = 2131891128;
        public static int yhc_str_rejected = 2131891129;
        public static int yhc_str_rejected_other = 2131891130;
        public static int yhc_str_relaunch_meeting = 2131891131;
        public static int yhc_str_remote_hardware_exit_meeting = 2131891132;
        public static int yhc_str_remove_fail = 2131891133;
        public static int yhc_str_remove_success = 2131891134;
        public static int yhc_str_rename = 2131891135;
        public static int yhc_str_rename_success = 2131891136;
        public static int yhc_str_reservation_information = 2131891137;
        public static int yhc_str_reserve_error_deactivate = 2131891138;
        public static int yhc_str_reserve_meeting = 2131891139;
        public static int yhc_str_resume_call = 2131891140;
        public static int yhc_str_roll_call = 2131891141;
        public static int yhc_str_select_enterprise_meeting_room = 2131891142;
        public static int yhc_str_select_file = 2131891143;
        public static int yhc_str_select_file_before_sending = 2131891144;
        public static int yhc_str_select_meeting_time = 2131891145;
        public static int yhc_str_select_member_fail = 2131891146;
        public static int yhc_str_set_as_host = 2131891147;
        public static int yhc_str_set_spokesman = 2131891148;
        public static int yhc_str_share_locked = 2131891149;
        public static int yhc_str_share_meeting = 2131891150;
        public static int yhc_str_share_unlocked = 2131891151;
        public static int yhc_str_shared_lock = 2131891152;
        public static int yhc_str_sharing = 2131891153;
        public static int yhc_str_shutdown = 2131891154;
        public static int yhc_str_start_in_advance = 2131891155;
        public static int yhc_str_subscriber = 2131891156;
        public static int yhc_str_success_lift_hands = 2131891157;
        public static int yhc_str_sucess_raise_hands = 2131891158;
        public static int yhc_str_switch_people = 2131891159;
        public static int yhc_str_time_for_appointment = 2131891160;
        public static int yhc_str_timeout = 2131891161;
        public static int yhc_str_to_begin = 2131891162;
        public static int yhc_str_turn_off_flow_mode_turn_camera_again = 2131891163;
        public static int yhc_str_unconnected = 2131891164;
        public static int yhc_str_update_meeting = 2131891165;
        public static int yhc_str_update_meeting_fail = 2131891166;
        public static int yhc_str_update_meeting_issues_failed = 2131891167;
        public static int yhc_str_update_meeting_success = 2131891168;
        public static int yhc_str_use_hardware_join = 2131891169;
        public static int yhc_str_video = 2131891170;
        public static int yhc_str_video_conference = 2131891171;
        public static int yhc_str_video_end = 2131891172;
        public static int yhc_str_view_all = 2131891173;
        public static int yhc_str_voice = 2131891174;
        public static int yhc_str_wait_open_video = 2131891175;
        public static int yhc_str_wrong = 2131891176;
        public static int yhc_summary_close_paren = 2131891177;
        public static int yhc_summary_open_paren = 2131891178;
        public static int yhc_the_host_does_not_allow_participants_to_unmute_themselves = 2131891179;
        public static int yhc_the_host_opens_and_speaks = 2131891180;
        public static int yhc_there_are_ongoing_meetings_please_join_later = 2131891181;
        public static int yhc_there_is_currently_a_hared_state = 2131891182;
        public static int yhc_transfer_moderator_tips = 2131891183;
        public static int yhc_video = 2131891184;
        public static int yhc_you_have_turned_off_all_cameras = 2131891185;
        public static int yhc_you_have_turned_on_all_cameras = 2131891186;
        public static int yhc_you_have_turned_on_all_mute = 2131891187;
        public static int yhc_you_have_unmuted_everyone = 2131891188;
        public static int you_have_been_muted_by_the_host = 2131891189;
        public static int ytx_conf_cancel_main_venue_title = 2131891190;
        public static int ytx_conf_ordinary_participants = 2131891191;
        public static int ytx_reverser_conference_remind = 2131891192;
    }
}
