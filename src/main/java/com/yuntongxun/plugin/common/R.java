package com.yuntongxun.plugin.common;

public final class R {
    private R() {}

    /*
     * Gives each attribute name a public static int identifier, so other code can refer to an
     * attribute by a named field instead of a bare number. The class has no methods and no instance
     * state. It serves only as a namespace, and the private constructor at its end stops anyone from
     * creating an instance. No field is final, so none is a compile-time constant. A reader loads the
     * current value at run time, an assignment is seen by every reader in the same class loader, and
     * no field can be used as a switch case label.
     */
    public static final class attr {
      /**
       * This is the lowest value in the class, 0x7f040002. Every value below shares the leading
       * 0x7f04, so two of these identifiers only ever differ in their low 16 bits.
       */
      public static int DisabledAlpha = 2130968578;
  
      /**
       * Starts a run of twenty consecutive values: RPCardBgColor is 0x7f040003 and RPtitleTextSize is
       * 0x7f040016, and 0x16 - 0x03 + 1 = 20 fields, each one above the one before. The RPCard names
       * come before RPlayoutManager because the capital C sorts ahead of the lowercase l.
       */
      public static int RPCardBgColor = 2130968579;
  
      public static int RPCardBgImg = 2130968580;
  
      public static int RPCardBgType = 2130968581;
  
      public static int RPCardRadius = 2130968582;
  
      public static int RPlayoutManager = 2130968583;
  
      public static int RPleftImage = 2130968584;
  
      public static int RPmytitle = 2130968585;
  
      public static int RPreverseLayout = 2130968586;
  
      public static int RPrightImage = 2130968587;
  
      public static int RPrightText = 2130968588;
  
      public static int RPrightTextColor = 2130968589;
  
      public static int RPrightTextSize = 2130968590;
  
      public static int RPspanCount = 2130968591;
  
      public static int RPstackFromEnd = 2130968592;
  
      public static int RPsubTitleText = 2130968593;
  
      public static int RPsubTitleTextColor = 2130968594;
  
      public static int RPsubTitleTextSize = 2130968595;
  
      public static int RPtitleBackground = 2130968596;
  
      public static int RPtitleTextColor = 2130968597;
  
      public static int RPtitleTextSize = 2130968598;
  
      /**
       * TouchAlpha jumps from 0x7f040016 to 0x7f04001b, a step of 5 rather than 1. The values are not
       * dense, so no identifier can be worked out by adding one to its neighbour.
       */
      public static int TouchAlpha = 2130968603;
  
      /**
       * UseEnable, at 0x7f04001c, closes the capitalised names. The next field, aiv_border_color, is
       * 0x7f04004d, a step of 0x31, or 49, and aiv_border_width follows it at 0x7f04004e.
       */
      public static int UseEnable = 2130968604;
  
      public static int aiv_border_color = 2130968653;
  
      public static int aiv_border_width = 2130968654;
  
      public static int allDayEventHeight = 2130968661;
  
      public static int arrowGreenUp = 2130968676;
  
      public static int arrowRedUp = 2130968678;
  
      public static int aspect = 2130968680;
  
      public static int attrBgSelectedLetter = 2130968682;
  
      public static int auto_play = 2130968695;
  
      /**
       * backgroundColor (0x7f04007a), bgColor (0x7f0400be) and bg_color (0x7f0400bf) are three
       * distinct fields with three distinct values. All are plain ints, so using one where another was
       * meant quietly selects a different attribute with no error. bgColor comes before bg_color
       * because C (0x43) sorts before the underscore (0x5f).
       */
      public static int backgroundColor = 2130968698;
  
      public static int bgColor = 2130968766;
  
      public static int bg_color = 2130968767;
  
      /**
       * bg_press_color and bg_unable_color follow straight on from bg_color at 0x7f0400c0 and
       * 0x7f0400c1, while borderColor after them skips to 0x7f0400c3.
       */
      public static int bg_press_color = 2130968768;
  
      public static int bg_unable_color = 2130968769;
  
      public static int borderColor = 2130968771;
  
      public static int btnNormal = 2130968816;
  
      public static int btnTouched = 2130968817;
  
      public static int btn_type = 2130968818;
  
      /**
       * The seven calendar_ fields take the consecutive values 0x7f040104 to 0x7f04010a.
       * calendar_padding comes before calendar_padding_left because a name that is a prefix of another
       * sorts first.
       */
      public static int calendar_content_view_id = 2130968836;
  
      public static int calendar_height = 2130968837;
  
      public static int calendar_match_parent = 2130968838;
  
      public static int calendar_padding = 2130968839;
  
      public static int calendar_padding_left = 2130968840;
  
      public static int calendar_padding_right = 2130968841;
  
      public static int calendar_show_mode = 2130968842;
  
      /**
       * checkable (0x7f040132) and checked (0x7f040134) sit next to each other by name but are two
       * apart by value. Being neighbours in the list does not mean the values differ by exactly one.
       */
      public static int checkable = 2130968882;
  
      public static int checked = 2130968884;
  
      public static int checkedColor = 2130968887;
  
      public static int circleBackgroundColor = 2130968922;
  
      public static int circleGreen = 2130968924;
  
      public static int circleMax = 2130968925;
  
      public static int circleNormal = 2130968926;
  
      public static int circleProgressColor = 2130968927;
  
      public static int circleRed = 2130968929;
  
      public static int circleRingWidth = 2130968930;
  
      /**
       * The six civ_ fields run from 0x7f04016b through 0x7f040170. civ_height and civ_width come
       * after civ_circle_background_color because h and w follow c.
       */
      public static int civ_border_color = 2130968939;
  
      public static int civ_border_overlay = 2130968940;
  
      public static int civ_border_width = 2130968941;
  
      public static int civ_circle_background_color = 2130968942;
  
      public static int civ_height = 2130968943;
  
      public static int civ_width = 2130968944;
  
      public static int columnGap = 2130969038;
  
      public static int conf_clearDrawable = 2130969041;
  
      public static int conf_disableClear = 2130969042;
  
      public static int conf_disableEmoji = 2130969043;
  
      public static int conf_hidePwdDrawable = 2130969044;
  
      public static int conf_separator = 2130969045;
  
      public static int conf_showPwdDrawable = 2130969046;
  
      /**
       * content_margin (0x7f0401f0) comes before its four side variants, which fill 0x7f0401f1 to
       * 0x7f0401f4 in Bottom, Left, Right, Top order.
       */
      public static int content_margin = 2130969072;
  
      public static int content_marginBottom = 2130969073;
  
      public static int content_marginLeft = 2130969074;
  
      public static int content_marginRight = 2130969075;
  
      public static int content_marginTop = 2130969076;
  
      public static int corner = 2130969101;
  
      public static int cpv_focusDrawable = 2130969124;
  
      public static int cpv_indicatorDrawable = 2130969125;
  
      public static int cropImageStyle = 2130969126;
  
      public static int crossColor = 2130969127;
  
      public static int crossType = 2130969128;
  
      public static int current_day_lunar_text_color = 2130969131;
  
      public static int current_day_text_color = 2130969132;
  
      public static int current_month_lunar_text_color = 2130969133;
  
      public static int current_month_text_color = 2130969134;
  
      public static int dayBackgroundColor = 2130969149;
  
      /**
       * The _1 suffix is part of the field name. Like firstDayOfWeek_1 and textSize_1 below,
       * dayNameLength_1 is a separate field with its own value and is not derived from any unsuffixed
       * field.
       */
      public static int dayNameLength_1 = 2130969152;
  
      public static int day_text_size = 2130969156;
  
      public static int default_status = 2130969163;
  
      public static int dot_count = 2130969182;
  
      public static int dot_selected = 2130969183;
  
      public static int dots = 2130969184;
  
      public static int dropDuration = 2130969210;
  
      public static int dropFrequency = 2130969211;
  
      public static int duration = 2130969213;
  
      public static int duration_max = 2130969214;
  
      /**
       * The four emojicon fields take the consecutive values 0x7f040288 through 0x7f04028b.
       */
      public static int emojiconSize = 2130969224;
  
      public static int emojiconTextLength = 2130969225;
  
      public static int emojiconTextStart = 2130969226;
  
      public static int emojiconUseSystemDefault = 2130969227;
  
      public static int eventCornerRadius = 2130969252;
  
      public static int eventMarginVertical = 2130969253;
  
      public static int eventPadding = 2130969254;
  
      public static int eventTextColor = 2130969255;
  
      public static int eventTextSize = 2130969256;
  
      public static int fgColor = 2130969294;
  
      public static int finishBackground = 2130969311;
  
      public static int firstDayOfWeek_1 = 2130969314;
  
      public static int fitType = 2130969315;
  
      public static int foreground = 2130969364;
  
      public static int form_hint = 2130969366;
  
      public static int form_layout = 2130969367;
  
      public static int form_title = 2130969368;
  
      public static int futureBackgroundColor = 2130969371;
  
      public static int futureWeekendBackgroundColor = 2130969372;
  
      public static int gap = 2130969373;
  
      public static int gesture_mode = 2130969376;
  
      public static int gif = 2130969377;
  
      public static int gifMoviewViewStyle = 2130969378;
  
      /**
       * The eight gpv fields take 0x7f040325 through 0x7f04032c, each one apart: 0x32c - 0x325 + 1 =
       * 8.
       */
      public static int gpvGridColor = 2130969381;
  
      public static int gpvLineColor = 2130969382;
  
      public static int gpvLineWidth = 2130969383;
  
      public static int gpvPasswordLength = 2130969384;
  
      public static int gpvPasswordTransformation = 2130969385;
  
      public static int gpvPasswordType = 2130969386;
  
      public static int gpvTextColor = 2130969387;
  
      public static int gpvTextSize = 2130969388;
  
      public static int headerColumnBackground = 2130969413;
  
      public static int headerColumnPadding = 2130969414;
  
      public static int headerColumnTextColor = 2130969415;
  
      public static int headerRowBackgroundColor = 2130969417;
  
      public static int headerRowPadding = 2130969418;
  
      public static int highlightColor = 2130969429;
  
      public static int horizontalFlingEnabled = 2130969436;
  
      public static int hourHeight = 2130969439;
  
      public static int hourSeparatorColor = 2130969440;
  
      public static int hourSeparatorHeight = 2130969441;
  
      public static int iconBackground = 2130969444;
  
      public static int iconBackgroundColor = 2130969445;
  
      public static int iconBackgroundPressed = 2130969446;
  
      public static int iconMargin = 2130969452;
  
      public static int iconRes = 2130969454;
  
      public static int iconResPressed = 2130969455;
  
      public static int iconSize = 2130969456;
  
      public static int iconSrc = 2130969457;
  
      public static int iconText = 2130969459;
  
      public static int iconTextColor = 2130969460;
  
      public static int iconTip = 2130969463;
  
      public static int ignore_recommend_height = 2130969506;
  
      public static int imgBackground = 2130969519;
  
      public static int incoming = 2130969521;
  
      public static int indicatorColor = 2130969526;
  
      public static int indicatorName = 2130969531;
  
      /**
       * ios through isselecttoday hold int identifiers like every other field, so despite the is
       * prefix none of them stores a true or false value. isleftview (0x7f0403dd) comes after isShow
       * (0x7f0403cf) because the capital S sorts before the lowercase l.
       */
      public static int ios = 2130969537;
  
      public static int isBurn = 2130969539;
  
      public static int isDisplay = 2130969541;
  
      public static int isDrawBackground = 2130969543;
  
      public static int isShow = 2130969551;
  
      public static int isleftview = 2130969565;
  
      public static int isnodataclick = 2130969566;
  
      public static int isselecttoday = 2130969567;
  
      /**
       * The item_ fields step by one from 0x7f0403fe up to item_divider_color at 0x7f040407.
       * item_no_padding then skips to 0x7f040409, and from there the values climb by one again to
       * 0x7f040415.
       */
      public static int item_accessoryType = 2130969598;
  
      public static int item_avatar = 2130969599;
  
      public static int item_back_color = 2130969600;
  
      public static int item_checkedtext_color = 2130969601;
  
      public static int item_content = 2130969602;
  
      public static int item_content_color = 2130969603;
  
      public static int item_detailText = 2130969604;
  
      public static int item_detailText_color = 2130969605;
  
      public static int item_detailText_lines = 2130969606;
  
      public static int item_divider_color = 2130969607;
  
      public static int item_no_padding = 2130969609;
  
      public static int item_no_switchbtn_padding = 2130969610;
  
      public static int item_root_background = 2130969611;
  
      public static int item_showDivider = 2130969612;
  
      public static int item_show_divider_conf = 2130969613;
  
      public static int item_show_type = 2130969614;
  
      public static int item_sub_titleText_conf = 2130969615;
  
      public static int item_thumb_drawable = 2130969616;
  
      public static int item_tint_color = 2130969617;
  
      public static int item_titleText = 2130969618;
  
      public static int item_titleTextColor_conf = 2130969619;
  
      public static int item_titleText_conf = 2130969620;
  
      public static int item_title_text_color = 2130969621;
  
      /**
       * layout_heightPercent is 0x7f04047a, but the next field, layout_marginBottomPercent, is
       * 0x7f04047e, a step of 4. The margin, max and min Percent fields then climb by one to
       * 0x7f040488, and layout_paddingBottomPercent skips to 0x7f04048a.
       */
      public static int layout_heightPercent = 2130969722;
  
      public static int layout_marginBottomPercent = 2130969726;
  
      public static int layout_marginEndPercent = 2130969727;
  
      public static int layout_marginLeftPercent = 2130969728;
  
      public static int layout_marginPercent = 2130969729;
  
      public static int layout_marginRightPercent = 2130969730;
  
      public static int layout_marginStartPercent = 2130969731;
  
      public static int layout_marginTopPercent = 2130969732;
  
      public static int layout_maxHeightPercent = 2130969733;
  
      public static int layout_maxWidthPercent = 2130969734;
  
      public static int layout_minHeightPercent = 2130969735;
  
      public static int layout_minWidthPercent = 2130969736;
  
      public static int layout_paddingBottomPercent = 2130969738;
  
      public static int layout_paddingLeftPercent = 2130969739;
  
      public static int layout_paddingPercent = 2130969740;
  
      public static int layout_paddingRightPercent = 2130969741;
  
      public static int layout_paddingTopPercent = 2130969742;
  
      /**
       * The five layout_tab_ fields, layout_textSizePercent and layout_widthPercent form seven
       * consecutive values, 0x7f040494 to 0x7f04049a. The tab names sort before textSizePercent
       * because a comes before e.
       */
      public static int layout_tab_convex_height = 2130969748;
  
      public static int layout_tab_height = 2130969749;
  
      public static int layout_tab_indicator_content_index = 2130969750;
  
      public static int layout_tab_weight = 2130969751;
  
      public static int layout_tab_width = 2130969752;
  
      public static int layout_textSizePercent = 2130969753;
  
      public static int layout_widthPercent = 2130969754;
  
      public static int leftSwipe = 2130969757;
  
      public static int line = 2130969764;
  
      public static int lineMargin = 2130969770;
  
      public static int lunar_text_size = 2130969796;
  
      /**
       * max (0x7f0404fb) and maxHeight (0x7f040502) differ by 7. The names with an underscore, such as
       * max_multi_select_size at 0x7f040509, come after maxWidth at 0x7f040508 because the underscore
       * sorts after every capital letter.
       */
      public static int max = 2130969851;
  
      public static int maxHeight = 2130969858;
  
      public static int maxHourHeight = 2130969859;
  
      public static int maxWidth = 2130969864;
  
      public static int max_multi_select_size = 2130969865;
  
      public static int max_select_range = 2130969866;
  
      /**
       * max_year, max_year_day and max_year_month (0x7f04050b to 0x7f04050d) mirror min_year,
       * min_year_day and min_year_month (0x7f040521 to 0x7f040523) name for name. The two trios still
       * share no values, and neither can be computed from the other.
       */
      public static int max_year = 2130969867;
  
      public static int max_year_day = 2130969868;
  
      public static int max_year_month = 2130969869;
  
      public static int messageText = 2130969875;
  
      public static int minHeight = 2130969882;
  
      public static int minHourHeight = 2130969884;
  
      public static int minWidth = 2130969887;
  
      public static int min_select_range = 2130969888;
  
      public static int min_year = 2130969889;
  
      public static int min_year_day = 2130969890;
  
      public static int min_year_month = 2130969891;
  
      public static int month_view = 2130969898;
  
      public static int month_view_auto_select_day = 2130969899;
  
      public static int month_view_scrollable = 2130969900;
  
      public static int month_view_show_mode = 2130969901;
  
      /**
       * noOfVisibleDays, at 0x7f040577, follows month_view_show_mode at 0x7f04052d, a step of 0x4a, or
       * 74.
       */
      public static int noOfVisibleDays = 2130969975;
  
      public static int nowLineColor = 2130969978;
  
      public static int nowLineThickness = 2130969979;
  
      public static int number = 2130969980;
  
      public static int other_month_lunar_text_color = 2130969992;
  
      public static int other_month_text_color = 2130969993;
  
      public static int overlappingEventGap = 2130969995;
  
      public static int pastBackgroundColor = 2130970017;
  
      public static int pastWeekendBackgroundColor = 2130970018;
  
      public static int paused = 2130970021;
  
      public static int per = 2130970022;
  
      public static int percent = 2130970023;
  
      /**
       * Opens an unbroken run of twenty-three prl_ fields, from 0x7f0405c8 here to prl_twinkEnable at
       * 0x7f0405de: 0x5de - 0x5c8 + 1 = 23.
       */
      public static int prl_autoLoadingEnable = 2130970056;
  
      public static int prl_downOverScrollMaxTriggerOffset = 2130970057;
  
      public static int prl_dragDampingRatio = 2130970058;
  
      public static int prl_footerFront = 2130970059;
  
      public static int prl_footerShowGravity = 2130970060;
  
      public static int prl_footerViewId = 2130970061;
  
      public static int prl_headerFront = 2130970062;
  
      public static int prl_headerShowGravity = 2130970063;
  
      public static int prl_headerViewId = 2130970064;
  
      public static int prl_loadMoreEnable = 2130970065;
  
      public static int prl_loadTriggerDistance = 2130970066;
  
      public static int prl_overScrollAdjustValue = 2130970067;
  
      public static int prl_overScrollDampingRatio = 2130970068;
  
      public static int prl_overScrollMinDuring = 2130970069;
  
      public static int prl_pullDownMaxDistance = 2130970070;
  
      public static int prl_pullUpMaxDistance = 2130970071;
  
      public static int prl_refreshAnimationDuring = 2130970072;
  
      public static int prl_refreshEnable = 2130970073;
  
      public static int prl_refreshTriggerDistance = 2130970074;
  
      public static int prl_resetAnimationDuring = 2130970075;
  
      public static int prl_targetId = 2130970076;
  
      public static int prl_topOverScrollMaxTriggerOffset = 2130970077;
  
      public static int prl_twinkEnable = 2130970078;
  
      /**
       * progress, at 0x7f0405df, directly follows prl_twinkEnable. progressTitle then jumps to
       * 0x7f0405e5, so the progress names do not form one consecutive block.
       */
      public static int progress = 2130970079;
  
      public static int progressTitle = 2130970085;
  
      public static int progressbtn_backgroud_color = 2130970086;
  
      public static int progressbtn_backgroud_second_color = 2130970087;
  
      public static int progressbtn_radius = 2130970088;
  
      public static int progressbtn_text_color = 2130970089;
  
      public static int progressbtn_text_covercolor = 2130970090;
  
      public static int progressvalue = 2130970091;
  
      public static int reachBarColor = 2130970152;
  
      public static int reachTextColor = 2130970153;
  
      public static int realtimeBlurRadius = 2130970158;
  
      public static int realtimeDownSampleFactor = 2130970159;
  
      public static int realtimeOverlayColor = 2130970160;
  
      public static int ringColor = 2130970173;
  
      public static int ringWidth = 2130970174;
  
      public static int rippleBorderWidth = 2130970176;
  
      public static int rippleduration = 2130970181;
  
      public static int roundColor = 2130970189;
  
      public static int roundProgressColor = 2130970191;
  
      public static int roundWidth = 2130970196;
  
      /**
       * Starts eleven consecutive values, 0x7f04065b to 0x7f040665, that span the rpb_, rsv_ and rtv_
       * fields, rudius and rx_image_mask: 0x665 - 0x65b + 1 = 11.
       */
      public static int rpb_backgroundColor = 2130970203;
  
      public static int rpb_cancelColor = 2130970204;
  
      public static int rpb_runningColor = 2130970205;
  
      public static int rpb_timeLength = 2130970206;
  
      public static int rsv_max_height = 2130970207;
  
      public static int rtv_inner_circle_color = 2130970208;
  
      public static int rtv_inner_circle_radius = 2130970209;
  
      public static int rtv_max_value = 2130970210;
  
      public static int rtv_update_duration = 2130970211;
  
      public static int rudius = 2130970212;
  
      public static int rx_image_mask = 2130970213;
  
      public static int scalableType = 2130970253;
  
      public static int scanCenterColor = 2130970256;
  
      public static int scanRingWidth = 2130970257;
  
      public static int scheme_lunar_text_color = 2130970258;
  
      public static int scheme_month_text_color = 2130970259;
  
      public static int scheme_text = 2130970260;
  
      public static int scheme_text_color = 2130970261;
  
      public static int scheme_theme_color = 2130970262;
  
      public static int scrollDuration = 2130970267;
  
      public static int select_mode = 2130970273;
  
      public static int selected_lunar_text_color = 2130970276;
  
      public static int selected_text_color = 2130970277;
  
      public static int selected_theme_color = 2130970279;
  
      public static int showCircle = 2130970306;
  
      public static int showDistinctPastFutureColor = 2130970308;
  
      public static int showDistinctWeekendColor = 2130970309;
  
      public static int showFirstDayOfWeekFirst = 2130970311;
  
      public static int showHandles = 2130970312;
  
      public static int showNowLine = 2130970315;
  
      public static int showThirds = 2130970318;
  
      /**
       * startAngle, at 0x7f04073b, follows showThirds at 0x7f0406ce, a step of 0x6d, or 109.
       */
      public static int startAngle = 2130970427;
  
      public static int style = 2130970450;
  
      public static int swipeEnable = 2130970485;
  
      /**
       * The tab_ fields run from 0x7f04079c here to tab_text_view_id at 0x7f0407fc. Most steps are
       * one, but there are single skips, for example tab_ico_select_color at 0x7f0407d5 to
       * tab_icon_view_id at 0x7f0407d7.
       */
      public static int tab_badge_anchor_child_index = 2130970524;
  
      public static int tab_badge_circle_offset_x = 2130970525;
  
      public static int tab_badge_circle_offset_y = 2130970526;
  
      public static int tab_badge_circle_radius = 2130970527;
  
      public static int tab_badge_gravity = 2130970528;
  
      public static int tab_badge_ignore_child_padding = 2130970529;
  
      public static int tab_badge_min_height = 2130970530;
  
      public static int tab_badge_min_width = 2130970531;
  
      public static int tab_badge_offset_x = 2130970532;
  
      public static int tab_badge_offset_y = 2130970533;
  
      public static int tab_badge_padding_bottom = 2130970534;
  
      public static int tab_badge_padding_left = 2130970535;
  
      public static int tab_badge_padding_right = 2130970536;
  
      public static int tab_badge_padding_top = 2130970537;
  
      public static int tab_badge_radius = 2130970538;
  
      public static int tab_badge_solid_color = 2130970539;
  
      public static int tab_badge_stroke_color = 2130970540;
  
      public static int tab_badge_stroke_width = 2130970541;
  
      public static int tab_badge_text = 2130970542;
  
      public static int tab_badge_text_color = 2130970543;
  
      public static int tab_badge_text_size = 2130970544;
  
      public static int tab_border_draw_item_background = 2130970545;
  
      public static int tab_border_drawable = 2130970546;
  
      public static int tab_border_item_background_height_offset = 2130970547;
  
      public static int tab_border_item_background_width_offset = 2130970548;
  
      public static int tab_border_radius_size = 2130970549;
  
      public static int tab_border_solid_color = 2130970550;
  
      public static int tab_border_stroke_color = 2130970551;
  
      public static int tab_border_stroke_width = 2130970552;
  
      public static int tab_convex_background = 2130970553;
  
      public static int tab_default_index = 2130970554;
  
      public static int tab_deselect_color = 2130970555;
  
      public static int tab_divider_drawable = 2130970556;
  
      public static int tab_divider_height = 2130970557;
  
      public static int tab_divider_margin_bottom = 2130970558;
  
      public static int tab_divider_margin_left = 2130970559;
  
      public static int tab_divider_margin_right = 2130970560;
  
      public static int tab_divider_margin_top = 2130970561;
  
      public static int tab_divider_radius_size = 2130970562;
  
      public static int tab_divider_show_mode = 2130970563;
  
      public static int tab_divider_solid_color = 2130970564;
  
      public static int tab_divider_stroke_color = 2130970565;
  
      public static int tab_divider_stroke_width = 2130970566;
  
      public static int tab_divider_width = 2130970567;
  
      public static int tab_draw_badge = 2130970568;
  
      public static int tab_draw_border = 2130970569;
  
      public static int tab_draw_divider = 2130970570;
  
      public static int tab_draw_indicator = 2130970571;
  
      public static int tab_enable_gradient_color = 2130970572;
  
      public static int tab_enable_gradient_scale = 2130970573;
  
      public static int tab_enable_gradient_text_size = 2130970574;
  
      public static int tab_enable_ico_color = 2130970575;
  
      public static int tab_enable_ico_gradient_color = 2130970576;
  
      public static int tab_enable_selector_mode = 2130970577;
  
      public static int tab_enable_text_bold = 2130970578;
  
      public static int tab_enable_text_color = 2130970579;
  
      public static int tab_ico_deselect_color = 2130970580;
  
      public static int tab_ico_select_color = 2130970581;
  
      public static int tab_icon_view_id = 2130970583;
  
      public static int tab_indicator_anim = 2130970584;
  
      public static int tab_indicator_color = 2130970585;
  
      public static int tab_indicator_content_index = 2130970586;
  
      public static int tab_indicator_dash_gap = 2130970587;
  
      public static int tab_indicator_dash_width = 2130970588;
  
      public static int tab_indicator_drawable = 2130970589;
  
      public static int tab_indicator_enable_flow = 2130970590;
  
      public static int tab_indicator_flow_step = 2130970591;
  
      public static int tab_indicator_gradient_colors = 2130970592;
  
      public static int tab_indicator_gradient_end_color = 2130970593;
  
      public static int tab_indicator_gradient_start_color = 2130970594;
  
      public static int tab_indicator_height = 2130970595;
  
      public static int tab_indicator_height_offset = 2130970596;
  
      public static int tab_indicator_radii = 2130970597;
  
      public static int tab_indicator_radius = 2130970598;
  
      public static int tab_indicator_shape = 2130970599;
  
      public static int tab_indicator_solid_color = 2130970600;
  
      public static int tab_indicator_stroke_color = 2130970601;
  
      public static int tab_indicator_stroke_width = 2130970602;
  
      public static int tab_indicator_style = 2130970603;
  
      public static int tab_indicator_width = 2130970604;
  
      public static int tab_indicator_width_offset = 2130970605;
  
      public static int tab_indicator_x_offset = 2130970606;
  
      public static int tab_indicator_y_offset = 2130970607;
  
      public static int tab_item_auto_equ_width = 2130970608;
  
      public static int tab_item_default_height = 2130970609;
  
      public static int tab_item_is_equ_width = 2130970610;
  
      public static int tab_item_width = 2130970611;
  
      public static int tab_max_scale = 2130970612;
  
      public static int tab_min_scale = 2130970613;
  
      /**
       * tab_orientation (0x7f0407f6) to tab_select_color (0x7f0407f8), and tab_select_color to
       * tab_text_max_size (0x7f0407fa), are both steps of two.
       */
      public static int tab_orientation = 2130970614;
  
      public static int tab_select_color = 2130970616;
  
      public static int tab_text_max_size = 2130970618;
  
      public static int tab_text_min_size = 2130970619;
  
      public static int tab_text_view_id = 2130970620;
  
      /**
       * tagMargin, at 0x7f0407fd, sits right after tab_text_view_id, and textColor then jumps to
       * 0x7f040830, a step of 0x33, or 51.
       */
      public static int tagMargin = 2130970621;
  
      public static int textColor = 2130970672;
  
      public static int textPaddingBottom = 2130970690;
  
      public static int textPaddingLeft = 2130970691;
  
      public static int textPaddingRight = 2130970692;
  
      public static int textPaddingTop = 2130970693;
  
      /**
       * textSize (0x7f040848) and textSize_1 (0x7f040849) are adjacent in value but are two separate
       * fields. Code that reads one never sees the other.
       */
      public static int textSize = 2130970696;
  
      public static int textSize_1 = 2130970697;
  
      /**
       * text_normal_color and text_press_color are consecutive at 0x7f040851 and 0x7f040852, while
       * text_unable_color skips to 0x7f040854.
       */
      public static int text_normal_color = 2130970705;
  
      public static int text_press_color = 2130970706;
  
      public static int text_unable_color = 2130970708;
  
      public static int thumb = 2130970716;
  
      public static int timestampText = 2130970752;
  
      /**
       * todayBackgroundColor, todayHeaderTextColor and todaybootomBackgroundColor take 0x7f0408b9,
       * 0x7f0408ba and 0x7f0408bb. This follows the character-code order B (0x42), H (0x48), then
       * lowercase b (0x62).
       */
      public static int todayBackgroundColor = 2130970809;
  
      public static int todayHeaderTextColor = 2130970810;
  
      public static int todaybootomBackgroundColor = 2130970811;
  
      /**
       * The six transfer fields take the consecutive values 0x7f0408d8 to 0x7f0408dd. Each repeats an
       * earlier name with a transfer prefix, yet the values are unrelated: max is 0x7f0404fb while
       * transfermax is 0x7f0408d9, and roundColor is 0x7f04064d while transferroundColor is
       * 0x7f0408da.
       */
      public static int transferfinishBackground = 2130970840;
  
      public static int transfermax = 2130970841;
  
      public static int transferroundColor = 2130970842;
  
      public static int transferroundProgressColor = 2130970843;
  
      public static int transferstyle = 2130970844;
  
      public static int transferwidth = 2130970845;
  
      public static int unProgressCircleColor = 2130970864;
  
      public static int unProgressLineColor = 2130970865;
  
      /**
       * unReachBarColor (0x7f0408f2) and unReachTextColor (0x7f0408f3) pair by name with reachBarColor
       * (0x7f040628) and reachTextColor (0x7f040629), but the values of each pair are far apart.
       */
      public static int unReachBarColor = 2130970866;
  
      public static int unReachTextColor = 2130970867;
  
      public static int verticalFlingEnabled = 2130970877;
  
      /**
       * The ten week_ fields run from 0x7f040911 to week_view_scrollable at 0x7f04091a: 0x91a - 0x911
       * + 1 = 10.
       */
      public static int week_background = 2130970897;
  
      public static int week_bar_height = 2130970898;
  
      public static int week_bar_view = 2130970899;
  
      public static int week_line_background = 2130970900;
  
      public static int week_line_margin = 2130970901;
  
      public static int week_start_with = 2130970902;
  
      public static int week_text_color = 2130970903;
  
      public static int week_text_size = 2130970904;
  
      public static int week_view = 2130970905;
  
      public static int week_view_scrollable = 2130970906;
  
      /**
       * xScrollingSpeed (0x7f040929) sorts after every w name and before year_view, which keeps the
       * ascending order of values unbroken.
       */
      public static int xScrollingSpeed = 2130970921;
  
      /**
       * Begins twenty-one consecutive year_view fields, from 0x7f04092d here to
       * year_view_week_text_size at 0x7f040941: 0x941 - 0x92d + 1 = 21.
       */
      public static int year_view = 2130970925;
  
      public static int year_view_background = 2130970926;
  
      public static int year_view_current_day_text_color = 2130970927;
  
      public static int year_view_day_text_color = 2130970928;
  
      public static int year_view_day_text_size = 2130970929;
  
      public static int year_view_month_height = 2130970930;
  
      public static int year_view_month_padding_bottom = 2130970931;
  
      public static int year_view_month_padding_left = 2130970932;
  
      public static int year_view_month_padding_right = 2130970933;
  
      public static int year_view_month_padding_top = 2130970934;
  
      public static int year_view_month_text_color = 2130970935;
  
      public static int year_view_month_text_size = 2130970936;
  
      public static int year_view_padding = 2130970937;
  
      public static int year_view_padding_left = 2130970938;
  
      public static int year_view_padding_right = 2130970939;
  
      public static int year_view_scheme_color = 2130970940;
  
      public static int year_view_scrollable = 2130970941;
  
      public static int year_view_select_text_color = 2130970942;
  
      public static int year_view_week_height = 2130970943;
  
      public static int year_view_week_text_color = 2130970944;
  
      public static int year_view_week_text_size = 2130970945;
  
      /**
       * The nine zxing_ fields close the class with consecutive values 0x7f040945 through 0x7f04094d.
       */
      public static int zxing_framing_rect_height = 2130970949;
  
      public static int zxing_framing_rect_width = 2130970950;
  
      public static int zxing_possible_result_points = 2130970951;
  
      public static int zxing_preview_scaling_strategy = 2130970952;
  
      public static int zxing_result_view = 2130970953;
  
      public static int zxing_scanner_layout = 2130970954;
  
      public static int zxing_use_texture_view = 2130970955;
  
      public static int zxing_viewfinder_laser = 2130970956;
  
      /**
       * This is the highest value, 0x7f04094d. Its distance from the first field is 0x94b, or 2379,
       * across 484 declared fields, so the values are sparse.
       */
      public static int zxing_viewfinder_mask = 2130970957;
  
      /**
       * The empty private constructor means the fields can only be reached through the class name,
       * never through an instance.
       */
      private attr() {}
    }

    /*
     * Holds a single integer identifier, isTablet, for a boolean resource.
     */
    public static final class bool {
      public static int isTablet = 2131034114;
  
      private bool() {}
    }

    /*
     * Maps each style name to an int identifier, in the form of an Android R class. Every field is
     * declared without an initializer, so it reads 0 until the static block runs. That block runs
     * once, when the class is first initialized (for example on the first read of any field), and
     * assigns every value. The fields are not final, so they are not compile-time constants: callers
     * read them at run time and cannot use them as switch case labels.
     */
    public static final class style {
       /**
        * Like every field here, this is a public static non-final int: any code could assign it, but
        * the shown code writes it only in the static block below.
        */
       public static int ACPLDialog;
       public static int AddBankCardTextViewStyle;
       public static int AnimFade2;
       public static int AvatarIconStyle;
       public static int BaseAutoCompleteTextViewStyle;
       public static int BaseButtonStyle;
       public static int BaseDialog;
       public static int BaseEditTextStyle;
       public static int BaseListViewStyle;
       public static int BaseRadioButtonStyle;
       public static int BaseTextViewStyle;
       public static int BaseToggleButtonStyle;
       public static int Base_Plugin_Theme;
       public static int BindBankCardBottomStyle;
       public static int BindBankCardEditTextStyle;
       public static int BindBankCardHintStyle;
       public static int BindBankCardRLayoutStyle;
       public static int BindBankCardTextViewStyle;
       public static int BottomDialogAnimation;
       public static int BuildDialogStyle;
       public static int BuildDialogStyle_TvTitle;
       public static int CCPBigBlueButton;
       public static int CCPBigBlueShapeButton;
       public static int CCPBigButton;
       public static int CCPBigGreenButton;
       public static int CCPBigRedButton;
       public static int CCPCheckBox;
       public static int CCPEditText;
       public static int CCPFontEmptyMsgLarge;
       public static int CCPFontPreferenceLarge;
       public static int CCPFontPreferenceSmall;
       public static int CCPFontPreferenceSummary;
       public static int CCPFontTipInList;
       public static int CCPFontTitleInList;
       public static int CCPFormInputEditText;
       public static int CCPFormInputTitleTextView;
       public static int CCPFormInputView;
       /**
        * CCPFormInputViewCircle is declared before CCPFormInputView_Transparent, yet the static block
        * gives it the larger value, so declaration order does not predict numeric order.
        */
       public static int CCPFormInputViewCircle;
       public static int CCPFormInputView_Transparent;
       public static int CCPLineEditPass;
       public static int CCPLineEditText;
       public static int CCPList;
       public static int CCPListItem;
       public static int CCPManagerList;
       public static int CCPPreferenceTextLarge;
       public static int CCPPreferenceTextSmall;
       public static int CCPSmallButton;
       public static int CCPSmallGreenButton;
       public static int CCPSmallRedButton;
       public static int CCPSplit;
       public static int CenterDialogAnimation;
       public static int ChangeButtonStyle;
       public static int ChangeLeftTextViewStyle;
       public static int ChattingUISpecialFocusText;
       public static int CommonDialogTheme;
       public static int Conf_SwipeTheme;
       public static int Conf_Theme;
       public static int ConfirmDialogButton;
       public static int CustomDialogTheme;
       public static int DialogActivity;
       public static int DialogButton;
       public static int DialogButtonStyle;
       public static int DialogButton_Center;
       public static int DialogButton_Left;
       public static int DialogButton_Right;
       public static int DialogClosedButtonStyle;
       public static int DialogFromBottom;
       public static int DialogPayTypeRightArrow;
       public static int DialogPayTypeStyle;
       public static int DialogTitle;
       public static int DialogTitleStyle;
       public static int DividerStyle;
       public static int DividerStyleNoHead;
       public static int DropMenuAnimation;
       public static int EditCursorBlue;
       public static int EmojiCommonStyle;
       public static int FireballTheme_ConversationListActivity;
       public static int FireballTheme_ConversationListActivityBase;
       public static int GridPasswordStyle;
       public static int GridPasswordView;
       public static int GridPasswordView_Divider;
       public static int GridPasswordView_EditText;
       public static int GridPasswordView_TextView;
       public static int LauncherTheme;
       public static int LoadingProgressStyle;
       public static int LoginNextSureTv;
       public static int NavPage;
       public static int NewTipsStyle;
       public static int NewUpdateStyle;
       public static int OrayImageButton;
       public static int PayTypeIconStyle;
       public static int PermissionDialog;
       public static int Plugin_Theme;
       public static int RXSmallGreenButton;
       public static int ReceivedMoneyStyle;
       public static int RecordReceivedCountStyle;
       public static int RecordReceivedCountTextStyle;
       public static int RedPacketIconStyle;
       public static int RedPacketSponsorIconStyle;
       public static int RedPacketSponsorStyle;
       public static int SendMoneyBottomTextStyle;
       public static int SendMoneyButtonStyle;
       public static int SendMoneyEditTextStyle;
       public static int SendMoneyGreetingsStyle;
       public static int SendMoneyGroupRuleTipsStyle;
       public static int SendMoneyLeftTextViewStyle;
       public static int SendMoneyRLayoutStyle;
       public static int SendMoneyRightTextViewStyle;
       public static int ShadowedText;
       public static int Style_Scrollable;
       public static int SubTabLayout;
       public static int TabItemStyle;
       public static int TabLayoutTextStyle;
       public static int TabLayoutTextStyle_File;
       public static int TabLayout_TextAppearance_White;
       /**
        * Theme and the Theme_ fields after it get widely spaced values (2131952359, 2131952388,
        * 2131952466), unlike the runs of consecutive values elsewhere.
        */
       public static int Theme;
       public static int Theme_Light_FullScreenDialogAct;
       public static int Theme_NoBackground_fullScreen;
       public static int Theme_UMDefault;
       public static int Theme_UMDialog;
       public static int UnreadCountTipsStyle;
       public static int UserNameStyle;
       public static int WhatsNewsStyle_Desc;
       public static int WhatsNewsStyle_Skip;
       public static int WhatsNewsStyle_Title;
       public static int Widget_GifMoviewView;
       public static int YuntxActionBar;
       public static int YuntxActionBarMenuTextStyle;
       public static int YuntxActionBar_SubTitleTextStyle;
       public static int YuntxActionBar_TitleTextStyle;
       public static int YuntxAlertDialog;
       public static int YuntxConfirmDialogEditText;
       public static int YuntxConfirmDialogSource;
       public static int YuntxDownloadProgressHorizontal;
       public static int YuntxFullLineItem;
       public static int YuntxMediumCustomProgressBar;
       public static int YuntxMediumCustomWhiteProgressBar;
       public static int YuntxPopupMenuStyle;
       public static int YuntxSearchView;
       public static int YuntxSlideAnimation;
       public static int YuntxSolidGreenSmallButton;
       public static int YuntxSolidWhiteSmallButton;
       public static int YuntxTheme;
       public static int YuntxTheme_SearchView;
       public static int YuntxTipsDialog;
       public static int YuntxUnreadDotStyle;
       /**
        * The three Yuntx_AppTheme fields are declared after YuntxUnreadDotStyle but receive values
        * below YuntxActionBar, as the static block shows.
        */
       public static int Yuntx_AppTheme_NoTitleBar;
       public static int Yuntx_AppTheme_NoTitleBar_Fullscreen;
       public static int Yuntx_AppTheme_NoTitleBar_Fullscreen_Window;
       public static int Yuntx_ConfirmDialog;
       public static int Yuntx_PopupBgWithoutShadow;
       public static int Yuntx_SwipeTheme;
       public static int YzhMoneyIconStyle;
       /**
        * From here the names start with lowercase letters, and every one of them receives a value
        * above every capitalized name.
        */
       public static int bqmm_horizontal_slide;
       public static int ccpalertdialog;
       public static int ccptipsdialog;
       public static int confBackgroundColor;
       public static int confSingLineStyle_H52;
       public static int confSingLineStyle_H52_TOP1;
       public static int confSingLineStyle_H52_TOP8;
       public static int confSingLineStyle_H56;
       public static int confSingLineStyle_H56_TOP1;
       public static int confSingLineStyle_H56_TOP8;
       public static int conf_noactionbar;
       public static int fragment_actionbar;
       public static int fragment_actionbar_rightbutton;
       public static int fragment_actionbar_title;
       public static int g_listitem_hostdesc_style;
       public static int g_listitem_hostname_style;
       public static int horizontal_slide;
       public static int largeCustomProgressBar;
       public static int loginCustomProgressBar;
       public static int main_publishdialog_style;
       public static int mediumCustomProgressBar;
       public static int popup_window_content_style_new;
       public static int popup_window_icon_style_new;
       public static int popup_window_layout_style_new;
       public static int radiobutton_style;
       public static int remote_desktop_menu_item;
       public static int settings_item_layout_single;
       public static int settings_item_permission;
       public static int smallCustomProgressBar;
       public static int smalltext;
       public static int smalltext_bold;
       public static int style_topbar_textview_shadow;
       public static int umeng_socialize_action_bar_item_im;
       public static int umeng_socialize_action_bar_item_tv;
       public static int umeng_socialize_action_bar_itemlayout;
       public static int umeng_socialize_divider;
       public static int umeng_socialize_edit_padding;
       public static int umeng_socialize_list_item;
       public static int umeng_socialize_popup_dialog;
       public static int updatedialog;
       public static int zxing_CaptureTheme;

       static {
          // Assignments follow declaration order, but the numbers are not consecutive: ACPLDialog
          // takes 2131951616, the smallest value in the table, and AddBankCardTextViewStyle takes
          // 2131951620, four higher. No identifier can be derived from another by counting fields.
          ACPLDialog = 2131951616;
          AddBankCardTextViewStyle = 2131951620;
          AnimFade2 = 2131951625;
          // AvatarIconStyle is 2131951643 and the next field is 2131951922, a jump of 279; no field of
          // this class holds a value in between.
          AvatarIconStyle = 2131951643;
          // The eight Base style fields run without a gap from 2131951922 to 2131951929, and
          // Base_Plugin_Theme continues at 2131951930.
          BaseAutoCompleteTextViewStyle = 2131951922;
          BaseButtonStyle = 2131951923;
          BaseDialog = 2131951924;
          BaseEditTextStyle = 2131951925;
          BaseListViewStyle = 2131951926;
          BaseRadioButtonStyle = 2131951927;
          BaseTextViewStyle = 2131951928;
          BaseToggleButtonStyle = 2131951929;
          Base_Plugin_Theme = 2131951930;
          // 2131951931 is skipped: BindBankCardBottomStyle starts the next consecutive run at
          // 2131951932, which ends with BindBankCardTextViewStyle at 2131951936.
          BindBankCardBottomStyle = 2131951932;
          BindBankCardEditTextStyle = 2131951933;
          BindBankCardHintStyle = 2131951934;
          BindBankCardRLayoutStyle = 2131951935;
          BindBankCardTextViewStyle = 2131951936;
          BottomDialogAnimation = 2131951937;
          // BottomDialogAnimation at 2131951937 and BuildDialogStyle at 2131951941 leave three values
          // with no field.
          BuildDialogStyle = 2131951941;
          BuildDialogStyle_TvTitle = 2131951942;
          CCPBigBlueButton = 2131951943;
          CCPBigBlueShapeButton = 2131951944;
          CCPBigButton = 2131951945;
          CCPBigGreenButton = 2131951946;
          CCPBigRedButton = 2131951947;
          // 2131951948 is skipped between CCPBigRedButton (2131951947) and CCPCheckBox (2131951949).
          CCPCheckBox = 2131951949;
          CCPEditText = 2131951950;
          CCPFontEmptyMsgLarge = 2131951951;
          CCPFontPreferenceLarge = 2131951952;
          CCPFontPreferenceSmall = 2131951953;
          CCPFontPreferenceSummary = 2131951954;
          // 2131951955 has no field, so CCPFontTipInList resumes at 2131951956.
          CCPFontTipInList = 2131951956;
          CCPFontTitleInList = 2131951957;
          CCPFormInputEditText = 2131951959;
          CCPFormInputTitleTextView = 2131951960;
          CCPFormInputView = 2131951961;
          // Out of ascending order: CCPFormInputViewCircle gets 2131951963, and the next line gives
          // CCPFormInputView_Transparent 2131951962, one lower. Code that assumes values rise with
          // declaration order would mis-sort this pair.
          CCPFormInputViewCircle = 2131951963;
          CCPFormInputView_Transparent = 2131951962;
          CCPLineEditPass = 2131951965;
          CCPLineEditText = 2131951966;
          CCPList = 2131951968;
          CCPListItem = 2131951969;
          CCPManagerList = 2131951970;
          CCPPreferenceTextLarge = 2131951971;
          CCPPreferenceTextSmall = 2131951972;
          CCPSmallButton = 2131951973;
          CCPSmallGreenButton = 2131951974;
          CCPSmallRedButton = 2131951975;
          CCPSplit = 2131951976;
          // CenterDialogAnimation jumps from CCPSplit's 2131951976 to 2131951984, a gap of eight.
          CenterDialogAnimation = 2131951984;
          ChangeButtonStyle = 2131951985;
          ChangeLeftTextViewStyle = 2131951986;
          // ChattingUISpecialFocusText is 2131951996, ten above ChangeLeftTextViewStyle's 2131951986.
          ChattingUISpecialFocusText = 2131951996;
          CommonDialogTheme = 2131952003;
          Conf_SwipeTheme = 2131952004;
          Conf_Theme = 2131952005;
          ConfirmDialogButton = 2131952006;
          CustomDialogTheme = 2131952012;
          DialogActivity = 2131952013;
          DialogButton = 2131952015;
          // DialogButtonStyle is 2131952019, three above DialogButton_Right assigned below it. The
          // three DialogButton_ fields take 2131952016 to 2131952018, so plain DialogButton at
          // 2131952015 and its underscore variants stay consecutive while DialogButtonStyle comes
          // after them in value.
          DialogButtonStyle = 2131952019;
          DialogButton_Center = 2131952016;
          DialogButton_Left = 2131952017;
          DialogButton_Right = 2131952018;
          DialogClosedButtonStyle = 2131952020;
          // 2131952022 is skipped between DialogFromBottom and DialogPayTypeRightArrow.
          DialogFromBottom = 2131952021;
          DialogPayTypeRightArrow = 2131952023;
          DialogPayTypeStyle = 2131952024;
          DialogTitle = 2131952025;
          DialogTitleStyle = 2131952026;
          DividerStyle = 2131952027;
          DividerStyleNoHead = 2131952028;
          DropMenuAnimation = 2131952029;
          EditCursorBlue = 2131952030;
          EmojiCommonStyle = 2131952031;
          FireballTheme_ConversationListActivity = 2131952032;
          FireballTheme_ConversationListActivityBase = 2131952033;
          // GridPasswordStyle starts at 2131952035 after a skipped 2131952034, and the four
          // GridPasswordView fields follow at 2131952036 to 2131952039.
          GridPasswordStyle = 2131952035;
          GridPasswordView = 2131952036;
          GridPasswordView_Divider = 2131952037;
          GridPasswordView_EditText = 2131952038;
          GridPasswordView_TextView = 2131952039;
          // LauncherTheme is 2131952049, ten above GridPasswordView_TextView.
          LauncherTheme = 2131952049;
          LoadingProgressStyle = 2131952050;
          LoginNextSureTv = 2131952051;
          // NavPage jumps 36, from LoginNextSureTv's 2131952051 to 2131952087.
          NavPage = 2131952087;
          NewTipsStyle = 2131952088;
          NewUpdateStyle = 2131952089;
          OrayImageButton = 2131952093;
          PayTypeIconStyle = 2131952094;
          PermissionDialog = 2131952095;
          // Plugin_Theme at 2131952110 is 15 above PermissionDialog's 2131952095.
          Plugin_Theme = 2131952110;
          RXSmallGreenButton = 2131952111;
          ReceivedMoneyStyle = 2131952112;
          RecordReceivedCountStyle = 2131952113;
          RecordReceivedCountTextStyle = 2131952114;
          // RedPacketIconStyle at 2131952117 skips 2131952115 and 2131952116.
          RedPacketIconStyle = 2131952117;
          RedPacketSponsorIconStyle = 2131952118;
          RedPacketSponsorStyle = 2131952119;
          // The eight SendMoney fields occupy the consecutive run 2131952144 to 2131952151, and
          // ShadowedText follows at 2131952152.
          SendMoneyBottomTextStyle = 2131952144;
          SendMoneyButtonStyle = 2131952145;
          SendMoneyEditTextStyle = 2131952146;
          SendMoneyGreetingsStyle = 2131952147;
          SendMoneyGroupRuleTipsStyle = 2131952148;
          SendMoneyLeftTextViewStyle = 2131952149;
          SendMoneyRLayoutStyle = 2131952150;
          SendMoneyRightTextViewStyle = 2131952151;
          ShadowedText = 2131952152;
          // Style_Scrollable jumps 64, to 2131952216.
          Style_Scrollable = 2131952216;
          SubTabLayout = 2131952217;
          TabItemStyle = 2131952230;
          TabLayoutTextStyle = 2131952231;
          TabLayoutTextStyle_File = 2131952232;
          TabLayout_TextAppearance_White = 2131952233;
          // Theme is 2131952359, 126 above TabLayout_TextAppearance_White's 2131952233; the Theme_
          // fields that follow are first 29 and then 78 apart.
          Theme = 2131952359;
          Theme_Light_FullScreenDialogAct = 2131952388;
          Theme_NoBackground_fullScreen = 2131952466;
          // The next two fields continue one by one from 2131952466 to 2131952468.
          Theme_UMDefault = 2131952467;
          Theme_UMDialog = 2131952468;
          // UnreadCountTipsStyle is at 2131952585, 117 above the previous field, and 2131952586 is
          // skipped before UserNameStyle.
          UnreadCountTipsStyle = 2131952585;
          UserNameStyle = 2131952587;
          WhatsNewsStyle_Desc = 2131952588;
          WhatsNewsStyle_Skip = 2131952589;
          WhatsNewsStyle_Title = 2131952590;
          // Widget_GifMoviewView is 2131952677, 87 above WhatsNewsStyle_Title.
          Widget_GifMoviewView = 2131952677;
          // YuntxActionBar is 2131953000 and its two underscore fields take 2131953001 and 2131953002.
          // YuntxActionBarMenuTextStyle, declared first of the three, takes 2131953003, so values
          // again rank the underscore names ahead of the longer name.
          YuntxActionBar = 2131953000;
          YuntxActionBarMenuTextStyle = 2131953003;
          YuntxActionBar_SubTitleTextStyle = 2131953001;
          YuntxActionBar_TitleTextStyle = 2131953002;
          // YuntxAlertDialog at 2131953004 resumes ascending order; 2131953005 and 2131953008 are
          // skipped around the two YuntxConfirmDialog fields.
          YuntxAlertDialog = 2131953004;
          YuntxConfirmDialogEditText = 2131953006;
          YuntxConfirmDialogSource = 2131953007;
          YuntxDownloadProgressHorizontal = 2131953009;
          YuntxFullLineItem = 2131953010;
          YuntxMediumCustomProgressBar = 2131953011;
          YuntxMediumCustomWhiteProgressBar = 2131953012;
          YuntxPopupMenuStyle = 2131953013;
          // YuntxSearchView at 2131953016 skips 2131953014 and 2131953015.
          YuntxSearchView = 2131953016;
          YuntxSlideAnimation = 2131953017;
          YuntxSolidGreenSmallButton = 2131953018;
          YuntxSolidWhiteSmallButton = 2131953019;
          YuntxTheme = 2131953020;
          YuntxTheme_SearchView = 2131953021;
          YuntxTipsDialog = 2131953022;
          // YuntxUnreadDotStyle is 2131953024, skipping 2131953023.
          YuntxUnreadDotStyle = 2131953024;
          // Assigned after the Yuntx fields but lower than all of them: Yuntx_AppTheme_NoTitleBar is
          // 2131952990, ten below YuntxActionBar, with its two longer variants at 2131952991 and
          // 2131952992.
          Yuntx_AppTheme_NoTitleBar = 2131952990;
          Yuntx_AppTheme_NoTitleBar_Fullscreen = 2131952991;
          Yuntx_AppTheme_NoTitleBar_Fullscreen_Window = 2131952992;
          // Yuntx_ConfirmDialog is back above the Yuntx run at 2131953025, one past
          // YuntxUnreadDotStyle, so the Yuntx_ names fall into two separate numeric ranges.
          Yuntx_ConfirmDialog = 2131953025;
          Yuntx_PopupBgWithoutShadow = 2131953026;
          Yuntx_SwipeTheme = 2131953027;
          YzhMoneyIconStyle = 2131953028;
          // bqmm_horizontal_slide at 2131953030 is the first lowercase name and exceeds every value
          // given to a capitalized name, the largest of which is 2131953028.
          bqmm_horizontal_slide = 2131953030;
          ccpalertdialog = 2131953031;
          ccptipsdialog = 2131953032;
          // confBackgroundColor at 2131953034 skips 2131953033; the six confSingLineStyle fields then
          // run consecutively to 2131953040, and conf_noactionbar follows at 2131953041.
          confBackgroundColor = 2131953034;
          confSingLineStyle_H52 = 2131953035;
          confSingLineStyle_H52_TOP1 = 2131953036;
          confSingLineStyle_H52_TOP8 = 2131953037;
          confSingLineStyle_H56 = 2131953038;
          confSingLineStyle_H56_TOP1 = 2131953039;
          confSingLineStyle_H56_TOP8 = 2131953040;
          conf_noactionbar = 2131953041;
          // fragment_actionbar jumps to 2131953047, and from there ten fields run without gaps up to
          // mediumCustomProgressBar at 2131953056.
          fragment_actionbar = 2131953047;
          fragment_actionbar_rightbutton = 2131953048;
          fragment_actionbar_title = 2131953049;
          g_listitem_hostdesc_style = 2131953050;
          g_listitem_hostname_style = 2131953051;
          horizontal_slide = 2131953052;
          largeCustomProgressBar = 2131953053;
          loginCustomProgressBar = 2131953054;
          main_publishdialog_style = 2131953055;
          mediumCustomProgressBar = 2131953056;
          // The three popup_window fields start at 2131953064, eight above mediumCustomProgressBar.
          popup_window_content_style_new = 2131953064;
          popup_window_icon_style_new = 2131953065;
          popup_window_layout_style_new = 2131953066;
          radiobutton_style = 2131953067;
          remote_desktop_menu_item = 2131953068;
          settings_item_layout_single = 2131953069;
          settings_item_permission = 2131953070;
          // smallCustomProgressBar at 2131953072 skips 2131953071, and smalltext at 2131953074 skips
          // 2131953073.
          smallCustomProgressBar = 2131953072;
          smalltext = 2131953074;
          smalltext_bold = 2131953075;
          style_topbar_textview_shadow = 2131953076;
          // The seven socialize fields take 2131953078 to 2131953084 consecutively, after 2131953077
          // is skipped.
          umeng_socialize_action_bar_item_im = 2131953078;
          umeng_socialize_action_bar_item_tv = 2131953079;
          umeng_socialize_action_bar_itemlayout = 2131953080;
          umeng_socialize_divider = 2131953081;
          umeng_socialize_edit_padding = 2131953082;
          umeng_socialize_list_item = 2131953083;
          umeng_socialize_popup_dialog = 2131953084;
          updatedialog = 2131953085;
          // The last field holds 2131953090, the largest value in the table; 2131953086 to 2131953089
          // have no field.
          zxing_CaptureTheme = 2131953090;
       }

       /**
        * Private, so no instance can be created outside this class; the class offers nothing but its
        * static fields.
        */
       private style() {
       }
    }

    /*
     * Links named view attributes to positions inside attribute-id arrays, with one array per group
     * such as CalendarView, WeekView or DslTabLayout. Each int field named Group_attr holds the
     * position of that attribute's id inside the int[] field named Group. A reader takes the group's
     * array, fetches values for it, then picks single values out with the matching index constants.
     * The index fields come first, sorted by name, and the arrays follow, each sorted by ascending id.
     * Every value is a plain static initializer, so the class only holds data and runs no logic.
     */
    public static final class styleable {
        /**
         * Indexes 0 to 5 line up with the six ids in the AVLoadingIndicatorView array further down.
         * For example, maxHeight is 2, which selects 2130969858, the third entry. Every group numbers
         * its indexes from 0 without gaps up to its array length minus one. Adding an attribute to a
         * group means inserting its id at the right sorted position and renumbering every index after
         * it.
         */
        public static int AVLoadingIndicatorView_indicatorColor = 0;
        public static int AVLoadingIndicatorView_indicatorName = 1;
        public static int AVLoadingIndicatorView_maxHeight = 2;
        public static int AVLoadingIndicatorView_maxWidth = 3;
        public static int AVLoadingIndicatorView_minHeight = 4;
        public static int AVLoadingIndicatorView_minWidth = 5;
        /**
         * Numbering restarts at 0 for each group, so an index only has meaning together with the array
         * of the same prefix. AlphaImageView_DisabledAlpha and AVLoadingIndicatorView_indicatorColor
         * are both 0, yet they select different ids: 2130968578 and 2130969526.
         */
        public static int AlphaImageView_DisabledAlpha = 0;
        public static int AlphaImageView_TouchAlpha = 1;
        public static int AlphaImageView_UseEnable = 2;
        /**
         * The five ids in this group's array happen to be consecutive, 2130970086 to 2130970090, so
         * here the position equals the id minus the first id. That does not hold in most groups,
         * DslTabLayout being one example, so callers should always use these index constants rather
         * than arithmetic on ids.
         */
        public static int AnimDownloadProgressButton_progressbtn_backgroud_color = 0;
        public static int AnimDownloadProgressButton_progressbtn_backgroud_second_color = 1;
        public static int AnimDownloadProgressButton_progressbtn_radius = 2;
        public static int AnimDownloadProgressButton_progressbtn_text_color = 3;
        public static int AnimDownloadProgressButton_progressbtn_text_covercolor = 4;
        public static int AppPanel_dot_count = 0;
        public static int AppPanel_dot_selected = 1;
        /**
         * Names are sorted by character code, so those with an uppercase letter after aiv_ come before
         * lowercase ones: aiv_TextSizeRatio is 5 and aiv_border_color is 6. BoarderColor and
         * border_color are separate entries with distinct ids, 2130968647 at index 0 and 2130968653 at
         * index 6. The same holds for BoarderWidth at 1 and border_width at 7.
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
         * This group has a single attribute, so its array has length 1 and 0 is the only valid index.
         * Any other value would fall outside the array.
         */
        public static int BQMMMessageView_isleftview = 0;
        public static int CCPAnimImageView_isBurn = 0;
        /**
         * calendar_content_view_id is 0 and selects 2130968836. That is one below CalendarView's first
         * id, 2130968837. Attribute ids come from one shared space, and each group's array only picks
         * out its own members.
         */
        public static int CalendarLayout_calendar_content_view_id = 0;
        public static int CalendarLayout_calendar_show_mode = 1;
        public static int CalendarLayout_default_status = 2;
        public static int CalendarLayout_gesture_mode = 3;
        /**
         * CalendarView is one of the largest groups, with indexes 0 to 67 matching a 68-entry array.
         * Worked example: week_start_with is 42 and selects 2130970902, and year_view is 47 and
         * selects 2130970925. The jump from 2130970906 at position 46 to 2130970925 at 47 shows that
         * positions stay dense while ids skip.
         */
        public static int CalendarView_calendar_height = 0;
        public static int CalendarView_calendar_match_parent = 1;
        public static int CalendarView_calendar_padding = 2;
        public static int CalendarView_calendar_padding_left = 3;
        public static int CalendarView_calendar_padding_right = 4;
        public static int CalendarView_current_day_lunar_text_color = 5;
        public static int CalendarView_current_day_text_color = 6;
        public static int CalendarView_current_month_lunar_text_color = 7;
        public static int CalendarView_current_month_text_color = 8;
        public static int CalendarView_day_text_size = 9;
        public static int CalendarView_isnodataclick = 10;
        public static int CalendarView_isselecttoday = 11;
        public static int CalendarView_lunar_text_size = 12;
        public static int CalendarView_max_multi_select_size = 13;
        public static int CalendarView_max_select_range = 14;
        public static int CalendarView_max_year = 15;
        public static int CalendarView_max_year_day = 16;
        public static int CalendarView_max_year_month = 17;
        public static int CalendarView_min_select_range = 18;
        public static int CalendarView_min_year = 19;
        public static int CalendarView_min_year_day = 20;
        public static int CalendarView_min_year_month = 21;
        public static int CalendarView_month_view = 22;
        public static int CalendarView_month_view_auto_select_day = 23;
        public static int CalendarView_month_view_scrollable = 24;
        public static int CalendarView_month_view_show_mode = 25;
        public static int CalendarView_other_month_lunar_text_color = 26;
        public static int CalendarView_other_month_text_color = 27;
        public static int CalendarView_scheme_lunar_text_color = 28;
        public static int CalendarView_scheme_month_text_color = 29;
        public static int CalendarView_scheme_text = 30;
        public static int CalendarView_scheme_text_color = 31;
        public static int CalendarView_scheme_theme_color = 32;
        public static int CalendarView_select_mode = 33;
        public static int CalendarView_selected_lunar_text_color = 34;
        public static int CalendarView_selected_text_color = 35;
        public static int CalendarView_selected_theme_color = 36;
        public static int CalendarView_week_background = 37;
        public static int CalendarView_week_bar_height = 38;
        public static int CalendarView_week_bar_view = 39;
        public static int CalendarView_week_line_background = 40;
        public static int CalendarView_week_line_margin = 41;
        public static int CalendarView_week_start_with = 42;
        public static int CalendarView_week_text_color = 43;
        public static int CalendarView_week_text_size = 44;
        public static int CalendarView_week_view = 45;
        public static int CalendarView_week_view_scrollable = 46;
        public static int CalendarView_year_view = 47;
        public static int CalendarView_year_view_background = 48;
        public static int CalendarView_year_view_current_day_text_color = 49;
        public static int CalendarView_year_view_day_text_color = 50;
        public static int CalendarView_year_view_day_text_size = 51;
        public static int CalendarView_year_view_month_height = 52;
        public static int CalendarView_year_view_month_padding_bottom = 53;
        public static int CalendarView_year_view_month_padding_left = 54;
        public static int CalendarView_year_view_month_padding_right = 55;
        public static int CalendarView_year_view_month_padding_top = 56;
        public static int CalendarView_year_view_month_text_color = 57;
        public static int CalendarView_year_view_month_text_size = 58;
        public static int CalendarView_year_view_padding = 59;
        public static int CalendarView_year_view_padding_left = 60;
        public static int CalendarView_year_view_padding_right = 61;
        public static int CalendarView_year_view_scheme_color = 62;
        public static int CalendarView_year_view_scrollable = 63;
        public static int CalendarView_year_view_select_text_color = 64;
        public static int CalendarView_year_view_week_height = 65;
        public static int CalendarView_year_view_week_text_color = 66;
        public static int CalendarView_year_view_week_text_size = 67;
        /**
         * The two camera preview attributes sit at positions 0 and 1, matching the ids 2130969124 and
         * 2130969125 in the CameraPreviewView array.
         */
        public static int CameraPreviewView_cpv_focusDrawable = 0;
        public static int CameraPreviewView_cpv_indicatorDrawable = 1;
        /**
         * civ_height is 4 and selects 2130968943 in the CircleImageView array. The six ids are
         * consecutive, so the alphabetical order of the names and the ascending order of the ids agree
         * here.
         */
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;
        public static int CircleImageView_civ_height = 4;
        public static int CircleImageView_civ_width = 5;
        /**
         * The ids in this group are not consecutive: 2130968922, 2130968925, 2130968927, 2130968930,
         * 2130969543. isDrawBackground is still 4 because positions stay dense even when ids are far
         * apart.
         */
        public static int CircleProgressView_circleBackgroundColor = 0;
        public static int CircleProgressView_circleMax = 1;
        public static int CircleProgressView_circleProgressColor = 2;
        public static int CircleProgressView_circleRingWidth = 3;
        public static int CircleProgressView_isDrawBackground = 4;
        /**
         * The CircularProgressView array holds 2130969551, 2130970085, 2130970173 and 2130970174, in
         * that index order. isShow is 0 and ringWidth is 3.
         */
        public static int CircularProgressView_isShow = 0;
        public static int CircularProgressView_progressTitle = 1;
        public static int CircularProgressView_ringColor = 2;
        public static int CircularProgressView_ringWidth = 3;
        /**
         * The conf_ attributes take positions 0 to 5. showPwdDrawable is 5, which selects the last id,
         * 2130969046.
         */
        public static int ConfEditText_conf_clearDrawable = 0;
        public static int ConfEditText_conf_disableClear = 1;
        public static int ConfEditText_conf_disableEmoji = 2;
        public static int ConfEditText_conf_hidePwdDrawable = 3;
        public static int ConfEditText_conf_separator = 4;
        public static int ConfEditText_conf_showPwdDrawable = 5;
        /**
         * textPaddingLeft is 4 here and selects 2130970691. edittextview_textPaddingLeft selects the
         * same id but at index 2. One attribute id can belong to several groups at different
         * positions, so the index must come from the group whose array was used.
         */
        public static int ConfTagView_lineMargin = 0;
        public static int ConfTagView_tagMargin = 1;
        public static int ConfTagView_tagType = 2;
        public static int ConfTagView_textPaddingBottom = 3;
        public static int ConfTagView_textPaddingLeft = 4;
        public static int ConfTagView_textPaddingRight = 5;
        public static int ConfTagView_textPaddingTop = 6;
        /**
         * The six ids of this group are spread out. timestampText is 5 and selects 2130970752, the
         * largest id in the ConversationMessageView array.
         */
        public static int ConversationMessageView_iconBackgroundColor = 0;
        public static int ConversationMessageView_iconText = 1;
        public static int ConversationMessageView_iconTextColor = 2;
        public static int ConversationMessageView_incoming = 3;
        public static int ConversationMessageView_messageText = 4;
        public static int ConversationMessageView_timestampText = 5;
        /**
         * showThirds is 3 and selects 2130970318. highlightColor is 0 and selects 2130969429.
         */
        public static int CropImageView_highlightColor = 0;
        public static int CropImageView_showCircle = 1;
        public static int CropImageView_showHandles = 2;
        public static int CropImageView_showThirds = 3;
        /**
         * This group has one entry, so only index 0, selecting 2130969378, is valid for the
         * CustomTheme array.
         */
        public static int CustomTheme_gifMoviewViewStyle = 0;
        /**
         * btn_type is 3 and selects 2130968818. corner is 4 and selects 2130969101. The values follow
         * the ascending id order of the array, not any grouping of colours and types.
         */
        public static int CustomizedButton_bg_color = 0;
        public static int CustomizedButton_bg_press_color = 1;
        public static int CustomizedButton_bg_unable_color = 2;
        public static int CustomizedButton_btn_type = 3;
        public static int CustomizedButton_corner = 4;
        public static int CustomizedButton_text_normal_color = 5;
        public static int CustomizedButton_text_press_color = 6;
        public static int CustomizedButton_text_unable_color = 7;
        /**
         * These five indexes belong to the separate DslTabLayout_Layout array, not to DslTabLayout.
         * The longer prefix decides which one applies. For example, layout_tab_height is 1 and selects
         * 2130969749 in DslTabLayout_Layout. DslTabLayout[1] is a different attribute.
         */
        public static int DslTabLayout_Layout_layout_tab_convex_height = 0;
        public static int DslTabLayout_Layout_layout_tab_height = 1;
        public static int DslTabLayout_Layout_layout_tab_indicator_content_index = 2;
        public static int DslTabLayout_Layout_layout_tab_weight = 3;
        public static int DslTabLayout_Layout_layout_tab_width = 4;
        /**
         * The DslTabLayout group has indexes 0 to 93 over a 94-entry array whose ids start at
         * 2130970524 but skip some values. tab_ico_select_color is 57 and selects 2130970581, and
         * tab_icon_view_id is 58 and selects 2130970583. tab_select_color is 90 and selects
         * 2130970616, whereas subtracting the first id would give 92. This is why positions must come
         * from these constants.
         */
        public static int DslTabLayout_tab_badge_anchor_child_index = 0;
        public static int DslTabLayout_tab_badge_circle_offset_x = 1;
        public static int DslTabLayout_tab_badge_circle_offset_y = 2;
        public static int DslTabLayout_tab_badge_circle_radius = 3;
        public static int DslTabLayout_tab_badge_gravity = 4;
        public static int DslTabLayout_tab_badge_ignore_child_padding = 5;
        public static int DslTabLayout_tab_badge_min_height = 6;
        public static int DslTabLayout_tab_badge_min_width = 7;
        public static int DslTabLayout_tab_badge_offset_x = 8;
        public static int DslTabLayout_tab_badge_offset_y = 9;
        public static int DslTabLayout_tab_badge_padding_bottom = 10;
        public static int DslTabLayout_tab_badge_padding_left = 11;
        public static int DslTabLayout_tab_badge_padding_right = 12;
        public static int DslTabLayout_tab_badge_padding_top = 13;
        public static int DslTabLayout_tab_badge_radius = 14;
        public static int DslTabLayout_tab_badge_solid_color = 15;
        public static int DslTabLayout_tab_badge_stroke_color = 16;
        public static int DslTabLayout_tab_badge_stroke_width = 17;
        public static int DslTabLayout_tab_badge_text = 18;
        public static int DslTabLayout_tab_badge_text_color = 19;
        public static int DslTabLayout_tab_badge_text_size = 20;
        public static int DslTabLayout_tab_border_draw_item_background = 21;
        public static int DslTabLayout_tab_border_drawable = 22;
        public static int DslTabLayout_tab_border_item_background_height_offset = 23;
        public static int DslTabLayout_tab_border_item_background_width_offset = 24;
        public static int DslTabLayout_tab_border_radius_size = 25;
        public static int DslTabLayout_tab_border_solid_color = 26;
        public static int DslTabLayout_tab_border_stroke_color = 27;
        public static int DslTabLayout_tab_border_stroke_width = 28;
        public static int DslTabLayout_tab_convex_background = 29;
        public static int DslTabLayout_tab_default_index = 30;
        public static int DslTabLayout_tab_deselect_color = 31;
        public static int DslTabLayout_tab_divider_drawable = 32;
        public static int DslTabLayout_tab_divider_height = 33;
        public static int DslTabLayout_tab_divider_margin_bottom = 34;
        public static int DslTabLayout_tab_divider_margin_left = 35;
        public static int DslTabLayout_tab_divider_margin_right = 36;
        public static int DslTabLayout_tab_divider_margin_top = 37;
        public static int DslTabLayout_tab_divider_radius_size = 38;
        public static int DslTabLayout_tab_divider_show_mode = 39;
        public static int DslTabLayout_tab_divider_solid_color = 40;
        public static int DslTabLayout_tab_divider_stroke_color = 41;
        public static int DslTabLayout_tab_divider_stroke_width = 42;
        public static int DslTabLayout_tab_divider_width = 43;
        public static int DslTabLayout_tab_draw_badge = 44;
        public static int DslTabLayout_tab_draw_border = 45;
        public static int DslTabLayout_tab_draw_divider = 46;
        public static int DslTabLayout_tab_draw_indicator = 47;
        public static int DslTabLayout_tab_enable_gradient_color = 48;
        public static int DslTabLayout_tab_enable_gradient_scale = 49;
        public static int DslTabLayout_tab_enable_gradient_text_size = 50;
        public static int DslTabLayout_tab_enable_ico_color = 51;
        public static int DslTabLayout_tab_enable_ico_gradient_color = 52;
        public static int DslTabLayout_tab_enable_selector_mode = 53;
        public static int DslTabLayout_tab_enable_text_bold = 54;
        public static int DslTabLayout_tab_enable_text_color = 55;
        public static int DslTabLayout_tab_ico_deselect_color = 56;
        public static int DslTabLayout_tab_ico_select_color = 57;
        public static int DslTabLayout_tab_icon_view_id = 58;
        public static int DslTabLayout_tab_indicator_anim = 59;
        public static int DslTabLayout_tab_indicator_color = 60;
        public static int DslTabLayout_tab_indicator_content_index = 61;
        public static int DslTabLayout_tab_indicator_dash_gap = 62;
        public static int DslTabLayout_tab_indicator_dash_width = 63;
        public static int DslTabLayout_tab_indicator_drawable = 64;
        public static int DslTabLayout_tab_indicator_enable_flow = 65;
        public static int DslTabLayout_tab_indicator_flow_step = 66;
        public static int DslTabLayout_tab_indicator_gradient_colors = 67;
        public static int DslTabLayout_tab_indicator_gradient_end_color = 68;
        public static int DslTabLayout_tab_indicator_gradient_start_color = 69;
        public static int DslTabLayout_tab_indicator_height = 70;
        public static int DslTabLayout_tab_indicator_height_offset = 71;
        public static int DslTabLayout_tab_indicator_radii = 72;
        public static int DslTabLayout_tab_indicator_radius = 73;
        public static int DslTabLayout_tab_indicator_shape = 74;
        public static int DslTabLayout_tab_indicator_solid_color = 75;
        public static int DslTabLayout_tab_indicator_stroke_color = 76;
        public static int DslTabLayout_tab_indicator_stroke_width = 77;
        public static int DslTabLayout_tab_indicator_style = 78;
        public static int DslTabLayout_tab_indicator_width = 79;
        public static int DslTabLayout_tab_indicator_width_offset = 80;
        public static int DslTabLayout_tab_indicator_x_offset = 81;
        public static int DslTabLayout_tab_indicator_y_offset = 82;
        public static int DslTabLayout_tab_item_auto_equ_width = 83;
        public static int DslTabLayout_tab_item_default_height = 84;
        public static int DslTabLayout_tab_item_is_equ_width = 85;
        public static int DslTabLayout_tab_item_width = 86;
        public static int DslTabLayout_tab_max_scale = 87;
        public static int DslTabLayout_tab_min_scale = 88;
        public static int DslTabLayout_tab_orientation = 89;
        public static int DslTabLayout_tab_select_color = 90;
        public static int DslTabLayout_tab_text_max_size = 91;
        public static int DslTabLayout_tab_text_min_size = 92;
        public static int DslTabLayout_tab_text_view_id = 93;
        /**
         * The four ids for this group are 2130969210, 2130969211, 2130969213 and 2130970022. per is 3
         * and selects the last one.
         */
        public static int EmojiRainFrameLayout_dropDuration = 0;
        public static int EmojiRainFrameLayout_dropFrequency = 1;
        public static int EmojiRainFrameLayout_duration = 2;
        public static int EmojiRainFrameLayout_per = 3;
        /**
         * emojiconUseSystemDefault is 3 and selects 2130969227. The Emojicon array holds four
         * consecutive ids.
         */
        public static int Emojicon_emojiconSize = 0;
        public static int Emojicon_emojiconTextLength = 1;
        public static int Emojicon_emojiconTextStart = 2;
        public static int Emojicon_emojiconUseSystemDefault = 3;
        /**
         * gif is 0 and paused is 1. They select 2130969377 and 2130970021 in the GifMoviewView array.
         */
        public static int GifMoviewView_gif = 0;
        public static int GifMoviewView_paused = 1;
        /**
         * duration_max is 0 and selects 2130969214. That is a different id from
         * EmojiRainFrameLayout_duration, 2130969213, even though the names look alike.
         */
        public static int JCameraView_duration_max = 0;
        public static int JCameraView_iconMargin = 1;
        public static int JCameraView_iconSize = 2;
        public static int JCameraView_iconSrc = 3;
        /**
         * The only attribute of KPSwitchPanelLayout sits at index 0 and selects 2130969506.
         */
        public static int KPSwitchPanelLayout_ignore_recommend_height = 0;
        /**
         * This group has nine attributes at 0 to 8. line is 8 and selects 2130969764, which is well
         * above the others because the array is sorted by id rather than by meaning.
         */
        public static int LockPatternView_arrowGreenUp = 0;
        public static int LockPatternView_arrowRedUp = 1;
        public static int LockPatternView_aspect = 2;
        public static int LockPatternView_btnNormal = 3;
        public static int LockPatternView_btnTouched = 4;
        public static int LockPatternView_circleGreen = 5;
        public static int LockPatternView_circleNormal = 6;
        public static int LockPatternView_circleRed = 7;
        public static int LockPatternView_line = 8;
        /**
         * foreground is 5 and selects 2130969364. That id is smaller than the content_margin ids at 0
         * to 4 (2130969072 to 2130969076), yet it comes last. This shows that index order follows the
         * names, and that for this group the names and the ids are sorted differently.
         */
        public static int MaskLayout_content_margin = 0;
        public static int MaskLayout_content_marginBottom = 1;
        public static int MaskLayout_content_marginLeft = 2;
        public static int MaskLayout_content_marginRight = 3;
        public static int MaskLayout_content_marginTop = 4;
        public static int MaskLayout_foreground = 5;
        /**
         * MyImageView has one attribute, at index 0, selecting 2130968695.
         */
        public static int MyImageView_auto_play = 0;
        /**
         * Here there are 19 indexes, 0 to 18, for the PercentLayout_Layout array. The ids skip values,
         * for example from 2130969722 at 0 to 2130969726 at 1, and from 2130969742 at 16 to 2130969753
         * at 17. widthPercent is 18 and selects 2130969754.
         */
        public static int PercentLayout_Layout_layout_heightPercent = 0;
        public static int PercentLayout_Layout_layout_marginBottomPercent = 1;
        public static int PercentLayout_Layout_layout_marginEndPercent = 2;
        public static int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static int PercentLayout_Layout_layout_marginPercent = 4;
        public static int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static int PercentLayout_Layout_layout_marginStartPercent = 6;
        public static int PercentLayout_Layout_layout_marginTopPercent = 7;
        public static int PercentLayout_Layout_layout_maxHeightPercent = 8;
        public static int PercentLayout_Layout_layout_maxWidthPercent = 9;
        public static int PercentLayout_Layout_layout_minHeightPercent = 10;
        public static int PercentLayout_Layout_layout_minWidthPercent = 11;
        public static int PercentLayout_Layout_layout_paddingBottomPercent = 12;
        public static int PercentLayout_Layout_layout_paddingLeftPercent = 13;
        public static int PercentLayout_Layout_layout_paddingPercent = 14;
        public static int PercentLayout_Layout_layout_paddingRightPercent = 15;
        public static int PercentLayout_Layout_layout_paddingTopPercent = 16;
        public static int PercentLayout_Layout_layout_textSizePercent = 17;
        public static int PercentLayout_Layout_layout_widthPercent = 18;
        /**
         * progress is 0 and selects 2130970079. unReachTextColor is 4 and selects 2130970867.
         */
        public static int ProgressTextView_progress = 0;
        public static int ProgressTextView_reachBarColor = 1;
        public static int ProgressTextView_reachTextColor = 2;
        public static int ProgressTextView_unReachBarColor = 3;
        public static int ProgressTextView_unReachTextColor = 4;
        /**
         * This group has 23 consecutive ids, 2130970056 to 2130970078, at indexes 0 to 22. twinkEnable
         * is 22 and selects the last one.
         */
        public static int PullRefreshLayout_prl_autoLoadingEnable = 0;
        public static int PullRefreshLayout_prl_downOverScrollMaxTriggerOffset = 1;
        public static int PullRefreshLayout_prl_dragDampingRatio = 2;
        public static int PullRefreshLayout_prl_footerFront = 3;
        public static int PullRefreshLayout_prl_footerShowGravity = 4;
        public static int PullRefreshLayout_prl_footerViewId = 5;
        public static int PullRefreshLayout_prl_headerFront = 6;
        public static int PullRefreshLayout_prl_headerShowGravity = 7;
        public static int PullRefreshLayout_prl_headerViewId = 8;
        public static int PullRefreshLayout_prl_loadMoreEnable = 9;
        public static int PullRefreshLayout_prl_loadTriggerDistance = 10;
        public static int PullRefreshLayout_prl_overScrollAdjustValue = 11;
        public static int PullRefreshLayout_prl_overScrollDampingRatio = 12;
        public static int PullRefreshLayout_prl_overScrollMinDuring = 13;
        public static int PullRefreshLayout_prl_pullDownMaxDistance = 14;
        public static int PullRefreshLayout_prl_pullUpMaxDistance = 15;
        public static int PullRefreshLayout_prl_refreshAnimationDuring = 16;
        public static int PullRefreshLayout_prl_refreshEnable = 17;
        public static int PullRefreshLayout_prl_refreshTriggerDistance = 18;
        public static int PullRefreshLayout_prl_resetAnimationDuring = 19;
        public static int PullRefreshLayout_prl_targetId = 20;
        public static int PullRefreshLayout_prl_topOverScrollMaxTriggerOffset = 21;
        public static int PullRefreshLayout_prl_twinkEnable = 22;
        /**
         * The fields are listed by name, yet android_orientation holds 0 while RPlayoutManager holds
         * 1. The RPRecyclerView array puts 16842948 first because it is the smallest id, and its
         * android_orientation entry is index 0. So the order of fields in this class does not always
         * match position order, and the numeric value must be read rather than the line order.
         */
        public static int RPRecyclerView_RPlayoutManager = 1;
        public static int RPRecyclerView_RPreverseLayout = 2;
        public static int RPRecyclerView_RPspanCount = 3;
        public static int RPRecyclerView_RPstackFromEnd = 4;
        public static int RPRecyclerView_android_orientation = 0;
        /**
         * RPRoundCard has four consecutive ids, 2130968579 to 2130968582. These are among the smallest
         * ids in the class, so this group's array sorts low, but that has no effect on its indexes.
         */
        public static int RPRoundCard_RPCardBgColor = 0;
        public static int RPRoundCard_RPCardBgImg = 1;
        public static int RPRoundCard_RPCardBgType = 2;
        public static int RPRoundCard_RPCardRadius = 3;
        /**
         * fitType is 0 and selects 2130969315. gap is 1 and selects 2130969373.
         */
        public static int RXCombinationAvatarView_fitType = 0;
        public static int RXCombinationAvatarView_gap = 1;
        /**
         * realtimeOverlayColor is 2 and selects 2130970160, the last of three consecutive ids.
         */
        public static int RealtimeBlurView_realtimeBlurRadius = 0;
        public static int RealtimeBlurView_realtimeDownSampleFactor = 1;
        public static int RealtimeBlurView_realtimeOverlayColor = 2;
        /**
         * ReboundScrollView has a single attribute at index 0, selecting 2130970207.
         */
        public static int ReboundScrollView_rsv_max_height = 0;
        /**
         * rpb_timeLength is 3 and selects 2130970206. The four ids are consecutive, from 2130970203
         * on.
         */
        public static int RecordProgressBar_rpb_backgroundColor = 0;
        public static int RecordProgressBar_rpb_cancelColor = 1;
        public static int RecordProgressBar_rpb_runningColor = 2;
        public static int RecordProgressBar_rpb_timeLength = 3;
        /**
         * This group has eleven attributes. textSize is 10 and selects 2130970696, the same id that
         * edittextview_textSize reaches at index 4. Reading it with the wrong group's index would
         * return a different attribute's value.
         */
        public static int RippleChoiceView_backgroundColor = 0;
        public static int RippleChoiceView_borderColor = 1;
        public static int RippleChoiceView_checkable = 2;
        public static int RippleChoiceView_checked = 3;
        public static int RippleChoiceView_checkedColor = 4;
        public static int RippleChoiceView_crossColor = 5;
        public static int RippleChoiceView_crossType = 6;
        public static int RippleChoiceView_number = 7;
        public static int RippleChoiceView_rippleBorderWidth = 8;
        public static int RippleChoiceView_rippleduration = 9;
        public static int RippleChoiceView_textSize = 10;
        /**
         * rtv_update_duration is 3 and selects 2130970211. The four RippleTextView ids are
         * consecutive.
         */
        public static int RippleTextView_rtv_inner_circle_color = 0;
        public static int RippleTextView_rtv_inner_circle_radius = 1;
        public static int RippleTextView_rtv_max_value = 2;
        public static int RippleTextView_rtv_update_duration = 3;
        /**
         * RongXinImageView and RoundImageView each have one attribute at index 0. They select
         * 2130970213 and 2130970212 in their own one-entry arrays.
         */
        public static int RongXinImageView_rx_image_mask = 0;
        public static int RoundImageView_rudius = 0;
        /**
         * max is 1 here and selects 2130969851. The same id is at index 2 in SubsectionSeekBar, where
         * SubsectionSeekBar_max is 2. style is 5 and selects 2130970450.
         */
        public static int RoundProgressBar_finishBackground = 0;
        public static int RoundProgressBar_max = 1;
        public static int RoundProgressBar_roundColor = 2;
        public static int RoundProgressBar_roundProgressColor = 3;
        public static int RoundProgressBar_roundWidth = 4;
        public static int RoundProgressBar_style = 5;
        /**
         * scanCenterColor is 0 and scanRingWidth is 1. They select 2130970256 and 2130970257.
         */
        public static int RoundScanView_scanCenterColor = 0;
        public static int RoundScanView_scanRingWidth = 1;
        /**
         * startAngle is 3 and selects 2130970427. bgColor is 0 and selects 2130968766.
         */
        public static int SectorProgressView_bgColor = 0;
        public static int SectorProgressView_fgColor = 1;
        public static int SectorProgressView_percent = 2;
        public static int SectorProgressView_startAngle = 3;
        /**
         * SubsectionSeekBar has seven attributes. max is 2 and selects 2130969851, which is shared
         * with RoundProgressBar at index 1.
         */
        public static int SubsectionSeekBar_dots = 0;
        public static int SubsectionSeekBar_isDisplay = 1;
        public static int SubsectionSeekBar_max = 2;
        public static int SubsectionSeekBar_progressvalue = 3;
        public static int SubsectionSeekBar_thumb = 4;
        public static int SubsectionSeekBar_unProgressCircleColor = 5;
        public static int SubsectionSeekBar_unProgressLineColor = 6;
        /**
         * ios is 0, leftSwipe is 1 and swipeEnable is 2. They select 2130969537, 2130969757 and
         * 2130970485.
         */
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        /**
         * This group has six consecutive ids from 2130970840. transferwidth is 5 and selects
         * 2130970845.
         */
        public static int TransferRoundProgressBar_transferfinishBackground = 0;
        public static int TransferRoundProgressBar_transfermax = 1;
        public static int TransferRoundProgressBar_transferroundColor = 2;
        public static int TransferRoundProgressBar_transferroundProgressColor = 3;
        public static int TransferRoundProgressBar_transferstyle = 4;
        public static int TransferRoundProgressBar_transferwidth = 5;
        /**
         * iconTip is 4 and selects 2130969463. iconRes is 2 and selects 2130969454.
         */
        public static int VoipButton_iconBackground = 0;
        public static int VoipButton_iconBackgroundPressed = 1;
        public static int VoipButton_iconRes = 2;
        public static int VoipButton_iconResPressed = 3;
        public static int VoipButton_iconTip = 4;
        /**
         * WeekView has 40 indexes, 0 to 39. Names such as dayNameLength_1, firstDayOfWeek_1 and
         * textSize_1 must be used exactly as they stand. For example, textSize_1 is 34 and selects
         * 2130970697 in the WeekView array, and xScrollingSpeed is 39 and selects 2130970921.
         */
        public static int WeekView_allDayEventHeight = 0;
        public static int WeekView_columnGap = 1;
        public static int WeekView_dayBackgroundColor = 2;
        public static int WeekView_dayNameLength_1 = 3;
        public static int WeekView_eventCornerRadius = 4;
        public static int WeekView_eventMarginVertical = 5;
        public static int WeekView_eventPadding = 6;
        public static int WeekView_eventTextColor = 7;
        public static int WeekView_eventTextSize = 8;
        public static int WeekView_firstDayOfWeek_1 = 9;
        public static int WeekView_futureBackgroundColor = 10;
        public static int WeekView_futureWeekendBackgroundColor = 11;
        public static int WeekView_headerColumnBackground = 12;
        public static int WeekView_headerColumnPadding = 13;
        public static int WeekView_headerColumnTextColor = 14;
        public static int WeekView_headerRowBackgroundColor = 15;
        public static int WeekView_headerRowPadding = 16;
        public static int WeekView_horizontalFlingEnabled = 17;
        public static int WeekView_hourHeight = 18;
        public static int WeekView_hourSeparatorColor = 19;
        public static int WeekView_hourSeparatorHeight = 20;
        public static int WeekView_maxHourHeight = 21;
        public static int WeekView_minHourHeight = 22;
        public static int WeekView_noOfVisibleDays = 23;
        public static int WeekView_nowLineColor = 24;
        public static int WeekView_nowLineThickness = 25;
        public static int WeekView_overlappingEventGap = 26;
        public static int WeekView_pastBackgroundColor = 27;
        public static int WeekView_pastWeekendBackgroundColor = 28;
        public static int WeekView_scrollDuration = 29;
        public static int WeekView_showDistinctPastFutureColor = 30;
        public static int WeekView_showDistinctWeekendColor = 31;
        public static int WeekView_showFirstDayOfWeekFirst = 32;
        public static int WeekView_showNowLine = 33;
        public static int WeekView_textSize_1 = 34;
        public static int WeekView_todayBackgroundColor = 35;
        public static int WeekView_todayHeaderTextColor = 36;
        public static int WeekView_todaybootomBackgroundColor = 37;
        public static int WeekView_verticalFlingEnabled = 38;
        public static int WeekView_xScrollingSpeed = 39;
        /**
         * The app_ indexes go with the array named app. Its twelve ids run from 2130968584 to
         * 2130968598 but skip the values that RPRecyclerView uses. app_RPtitleTextSize is 11 and
         * selects 2130968598.
         */
        public static int app_RPleftImage = 0;
        public static int app_RPmytitle = 1;
        public static int app_RPrightImage = 2;
        public static int app_RPrightText = 3;
        public static int app_RPrightTextColor = 4;
        public static int app_RPrightTextSize = 5;
        public static int app_RPsubTitleText = 6;
        public static int app_RPsubTitleTextColor = 7;
        public static int app_RPsubTitleTextSize = 8;
        public static int app_RPtitleBackground = 9;
        public static int app_RPtitleTextColor = 10;
        public static int app_RPtitleTextSize = 11;
        /**
         * The indexes prefixed conf_setting_info_ go with the conf_setting_info array.
         * item_titleText_conf is 11 and selects 2130969620. The ids of this array interleave with
         * those of setting_info, so neither array covers a contiguous range.
         */
        public static int conf_setting_info_item_back_color = 0;
        public static int conf_setting_info_item_divider_color = 1;
        public static int conf_setting_info_item_no_padding = 2;
        public static int conf_setting_info_item_no_switchbtn_padding = 3;
        public static int conf_setting_info_item_root_background = 4;
        public static int conf_setting_info_item_show_divider_conf = 5;
        public static int conf_setting_info_item_show_type = 6;
        public static int conf_setting_info_item_sub_titleText_conf = 7;
        public static int conf_setting_info_item_thumb_drawable = 8;
        public static int conf_setting_info_item_tint_color = 9;
        public static int conf_setting_info_item_titleTextColor_conf = 10;
        public static int conf_setting_info_item_titleText_conf = 11;
        /**
         * In the edittextview group, textSize is 4 and selects 2130970696, and textPaddingTop is 3 and
         * selects 2130970693. Both ids also appear in other groups at other positions.
         */
        public static int edittextview_imgBackground = 0;
        public static int edittextview_textColor = 1;
        public static int edittextview_textPaddingLeft = 2;
        public static int edittextview_textPaddingTop = 3;
        public static int edittextview_textSize = 4;
        /**
         * form_hint, form_layout and form_title take 0 to 2 and select three consecutive ids, from
         * 2130969366.
         */
        public static int form_input_form_hint = 0;
        public static int form_input_form_layout = 1;
        public static int form_input_form_title = 2;
        /**
         * The eight gridPasswordView ids are consecutive, from 2130969381. gpvTextSize is 7 and
         * selects 2130969388.
         */
        public static int gridPasswordView_gpvGridColor = 0;
        public static int gridPasswordView_gpvLineColor = 1;
        public static int gridPasswordView_gpvLineWidth = 2;
        public static int gridPasswordView_gpvPasswordLength = 3;
        public static int gridPasswordView_gpvPasswordTransformation = 4;
        public static int gridPasswordView_gpvPasswordType = 5;
        public static int gridPasswordView_gpvTextColor = 6;
        public static int gridPasswordView_gpvTextSize = 7;
        /**
         * scaleStyle holds one attribute. Index 0 selects 2130970253.
         */
        public static int scaleStyle_scalableType = 0;
        /**
         * The setting_info group has indexes 0 to 10 for an 11-entry array. title_text_color is 10 and
         * selects 2130969621. showDivider is 8 and selects 2130969612, after a gap in the ids.
         */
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
        /**
         * The three zxing groups share one id range in interleaved order. camera_preview uses
         * 2130970949, 2130970950, 2130970952 and 2130970955, while finder and view take the values in
         * between. Each group keeps its own 0-based numbering.
         */
        public static int zxing_camera_preview_zxing_framing_rect_height = 0;
        public static int zxing_camera_preview_zxing_framing_rect_width = 1;
        public static int zxing_camera_preview_zxing_preview_scaling_strategy = 2;
        public static int zxing_camera_preview_zxing_use_texture_view = 3;
        public static int zxing_finder_zxing_possible_result_points = 0;
        public static int zxing_finder_zxing_result_view = 1;
        public static int zxing_finder_zxing_viewfinder_laser = 2;
        public static int zxing_finder_zxing_viewfinder_mask = 3;
        public static int zxing_view_zxing_scanner_layout = 0;
        /**
         * The arrays are sorted by ascending id. When one of them is passed to Android's
         * obtainStyledAttributes, the returned TypedArray has one slot per entry in the same order,
         * which is why each index constant must equal the position of its id here. The arrays are
         * public and mutable, so writing into an element would break that match for every later
         * reader.
         */
        public static int[] AVLoadingIndicatorView = {2130969526, 2130969531, 2130969858, 2130969864, 2130969882, 2130969887};
        public static int[] AlphaImageView = {2130968578, 2130968603, 2130968604};
        public static int[] AnimDownloadProgressButton = {2130970086, 2130970087, 2130970088, 2130970089, 2130970090};
        public static int[] AppPanel = {2130969182, 2130969183};
        public static int[] AvatarImageView = {2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654};
        public static int[] BQMMMessageView = {2130969565};
        public static int[] CCPAnimImageView = {2130969539};
        public static int[] CalendarLayout = {2130968836, 2130968842, 2130969163, 2130969376};
        /**
         * This array has 68 entries, matching CalendarView indexes 0 to 67. Changing its length or
         * order without renumbering those constants would make reads return the wrong attribute's
         * value or go out of bounds.
         */
        public static int[] CalendarView = {2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130969131, 2130969132, 2130969133, 2130969134, 2130969156, 2130969566, 2130969567, 2130969796, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969888, 2130969889, 2130969890, 2130969891, 2130969898, 2130969899, 2130969900, 2130969901, 2130969992, 2130969993, 2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970273, 2130970276, 2130970277, 2130970279, 2130970897, 2130970898, 2130970899, 2130970900, 2130970901, 2130970902, 2130970903, 2130970904, 2130970905, 2130970906, 2130970925, 2130970926, 2130970927, 2130970928, 2130970929, 2130970930, 2130970931, 2130970932, 2130970933, 2130970934, 2130970935, 2130970936, 2130970937, 2130970938, 2130970939, 2130970940, 2130970941, 2130970942, 2130970943, 2130970944, 2130970945};
        public static int[] CameraPreviewView = {2130969124, 2130969125};
        public static int[] CircleImageView = {2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
        public static int[] CircleProgressView = {2130968922, 2130968925, 2130968927, 2130968930, 2130969543};
        public static int[] CircularProgressView = {2130969551, 2130970085, 2130970173, 2130970174};
        public static int[] ConfEditText = {2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046};
        public static int[] ConfTagView = {2130969770, 2130970621, 2130970622, 2130970690, 2130970691, 2130970692, 2130970693};
        public static int[] ConversationMessageView = {2130969445, 2130969459, 2130969460, 2130969521, 2130969875, 2130970752};
        public static int[] CropImageView = {2130969429, 2130970306, 2130970312, 2130970318};
        public static int[] CustomTheme = {2130969378};
        public static int[] CustomizedButton = {2130968767, 2130968768, 2130968769, 2130968818, 2130969101, 2130970705, 2130970706, 2130970708};
        /**
         * This array has 94 entries, matching DslTabLayout indexes 0 to 93. It has gaps after
         * 2130970581, 2130970614, 2130970616 and 2130970618.
         */
        public static int[] DslTabLayout = {2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970534, 2130970535, 2130970536, 2130970537, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549, 2130970550, 2130970551, 2130970552, 2130970553, 2130970554, 2130970555, 2130970556, 2130970557, 2130970558, 2130970559, 2130970560, 2130970561, 2130970562, 2130970563, 2130970564, 2130970565, 2130970566, 2130970567, 2130970568, 2130970569, 2130970570, 2130970571, 2130970572, 2130970573, 2130970574, 2130970575, 2130970576, 2130970577, 2130970578, 2130970579, 2130970580, 2130970581, 2130970583, 2130970584, 2130970585, 2130970586, 2130970587, 2130970588, 2130970589, 2130970590, 2130970591, 2130970592, 2130970593, 2130970594, 2130970595, 2130970596, 2130970597, 2130970598, 2130970599, 2130970600, 2130970601, 2130970602, 2130970603, 2130970604, 2130970605, 2130970606, 2130970607, 2130970608, 2130970609, 2130970610, 2130970611, 2130970612, 2130970613, 2130970614, 2130970616, 2130970618, 2130970619, 2130970620};
        public static int[] DslTabLayout_Layout = {2130969748, 2130969749, 2130969750, 2130969751, 2130969752};
        public static int[] EmojiRainFrameLayout = {2130969210, 2130969211, 2130969213, 2130970022};
        public static int[] Emojicon = {2130969224, 2130969225, 2130969226, 2130969227};
        public static int[] GifMoviewView = {2130969377, 2130970021};
        public static int[] JCameraView = {2130969214, 2130969452, 2130969456, 2130969457};
        public static int[] KPSwitchPanelLayout = {2130969506};
        public static int[] LockPatternView = {2130968676, 2130968678, 2130968680, 2130968816, 2130968817, 2130968924, 2130968926, 2130968929, 2130969764};
        public static int[] MaskLayout = {2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969364};
        public static int[] MyImageView = {2130968695};
        public static int[] PercentLayout_Layout = {2130969722, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969753, 2130969754};
        public static int[] ProgressTextView = {2130970079, 2130970152, 2130970153, 2130970866, 2130970867};
        public static int[] PullRefreshLayout = {2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078};
        /**
         * 16842948 is far below every other id in this class, so it sorts first and becomes
         * RPRecyclerView_android_orientation's index 0.
         */
        public static int[] RPRecyclerView = {16842948, 2130968583, 2130968586, 2130968591, 2130968592};
        public static int[] RPRoundCard = {2130968579, 2130968580, 2130968581, 2130968582};
        public static int[] RXCombinationAvatarView = {2130969315, 2130969373};
        public static int[] RealtimeBlurView = {2130970158, 2130970159, 2130970160};
        public static int[] ReboundScrollView = {2130970207};
        public static int[] RecordProgressBar = {2130970203, 2130970204, 2130970205, 2130970206};
        public static int[] RippleChoiceView = {2130968698, 2130968771, 2130968882, 2130968884, 2130968887, 2130969127, 2130969128, 2130969980, 2130970176, 2130970181, 2130970696};
        public static int[] RippleTextView = {2130970208, 2130970209, 2130970210, 2130970211};
        public static int[] RongXinImageView = {2130970213};
        public static int[] RoundImageView = {2130970212};
        public static int[] RoundProgressBar = {2130969311, 2130969851, 2130970189, 2130970191, 2130970196, 2130970450};
        public static int[] RoundScanView = {2130970256, 2130970257};
        public static int[] SectorProgressView = {2130968766, 2130969294, 2130970023, 2130970427};
        /**
         * 2130969851 appears at position 2 here and at position 1 in RoundProgressBar. The same id can
         * sit at different positions in different arrays.
         */
        public static int[] SubsectionSeekBar = {2130969184, 2130969541, 2130969851, 2130970091, 2130970716, 2130970864, 2130970865};
        public static int[] SwipeMenuLayout = {2130969537, 2130969757, 2130970485};
        public static int[] TransferRoundProgressBar = {2130970840, 2130970841, 2130970842, 2130970843, 2130970844, 2130970845};
        public static int[] VoipButton = {2130969444, 2130969446, 2130969454, 2130969455, 2130969463};
        public static int[] WeekView = {2130968661, 2130969038, 2130969149, 2130969152, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969314, 2130969371, 2130969372, 2130969413, 2130969414, 2130969415, 2130969417, 2130969418, 2130969436, 2130969439, 2130969440, 2130969441, 2130969859, 2130969884, 2130969975, 2130969978, 2130969979, 2130969995, 2130970017, 2130970018, 2130970267, 2130970308, 2130970309, 2130970311, 2130970315, 2130970697, 2130970809, 2130970810, 2130970811, 2130970877, 2130970921};
        /**
         * These twelve ids match app_RPleftImage at 0 through app_RPtitleTextSize at 11.
         */
        public static int[] app = {2130968584, 2130968585, 2130968587, 2130968588, 2130968589, 2130968590, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598};
        public static int[] conf_setting_info = {2130969600, 2130969607, 2130969609, 2130969610, 2130969611, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969619, 2130969620};
        /**
         * This array shares 2130970691, 2130970693 and 2130970696 with ConfTagView and
         * RippleChoiceView, but at its own positions 2, 3 and 4.
         */
        public static int[] edittextview = {2130969519, 2130970672, 2130970691, 2130970693, 2130970696};
        public static int[] form_input = {2130969366, 2130969367, 2130969368};
        public static int[] gridPasswordView = {2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388};
        public static int[] scaleStyle = {2130970253};
        public static int[] setting_info = {2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969612, 2130969618, 2130969621};
        /**
         * zxing_camera_preview, zxing_finder and zxing_view together cover 2130970949 to 2130970957
         * with no overlap between them.
         */
        public static int[] zxing_camera_preview = {2130970949, 2130970950, 2130970952, 2130970955};
        public static int[] zxing_finder = {2130970951, 2130970953, 2130970956, 2130970957};
        public static int[] zxing_view = {2130970954};

        /**
         * The private constructor keeps the class from being instantiated. Together with final on the
         * class, it means the class only serves as a holder for these static fields.
         */
        private styleable() {
        }
    }

    /*
     * Holds int identifiers for three XML resources, assigned once in the static block; the private
     * constructor prevents instances.
     */
    public static final class xml {
       public static int file_paths;
       public static int mimetypes;
       public static int provider_paths;

       static {
          file_paths = 2132082689;
          mimetypes = 2132082692;
          provider_paths = 2132082695;
       }

       private xml() {
       }
    }

    public static final class anim {
        public static int faded_out = 2130772017;
        public static int mainactivity_push_bottom_in = 2130772098;
        public static int mainactivity_push_bottom_out = 2130772099;
        public static int property_anim = 2130772100;
        public static int push_down_out = 2130772066;
        public static int push_up_in = 2130772101;
        public static int slide_left_in = 2130772102;
        public static int slide_left_out = 2130772103;
        public static int slide_right_in = 2130772104;
        public static int slide_right_out = 2130772105;
        public static int ytx_alpha_in = 2130772086;
        public static int ytx_alpha_out = 2130772087;
        public static int ytx_faded_in = 2130772106;
    }

    public static final class array {
        public static int calendar_appoint_notice_time_array_new = 2130903102;
        public static int calendar_appoint_notice_time_int_array_new = 2130903103;
        public static int entries_font_size = 2130903104;
        public static int entryvalues_font_size = 2130903105;
        public static int language_list = 2130903106;
    }

    public static final class color {
        public static int action_bar_color = 2131101482;
        public static int base_text_dark_color = 2131101483;
        public static int black = 2131099717;
        public static int c_121518 = 2131101484;
        public static int c_3377ff = 2131101485;
        public static int c_4281ff = 2131101486;
        public static int c_90949d = 2131101487;
        public static int c_cc3377ff = 2131101488;
        public static int c_e1e1e1 = 2131101489;
        public static int cal_fullMonth_meeting_coming = 2131101490;
        public static int cal_fullMonth_meeting_comingSoon = 2131101491;
        public static int cal_fullMonth_meeting_comingSoon_bg = 2131101492;
        public static int cal_fullMonth_meeting_coming_bg = 2131101493;
        public static int cal_fullMonth_meeting_end = 2131101494;
        public static int cal_fullMonth_meeting_end_bg = 2131101495;
        public static int calendar_FF00A336 = 2131101496;
        public static int calendar_FF00CC44 = 2131101497;
        public static int calendar_FF3377FF = 2131101498;
        public static int calendar_FF44CC00 = 2131101499;
        public static int calendar_FF999999 = 2131101500;
        public static int calendar_FFBFBFBF = 2131101501;
        public static int calendar_FFE6FAEC = 2131101502;
        public static int calendar_FFEBF1FF = 2131101503;
        public static int calendar_FFF0F0F0 = 2131101504;
        public static int calendar_FFFFA900 = 2131101505;
        public static int comm_666666 = 2131101506;
        public static int comm_BFBFBF = 2131101507;
        public static int conf_0A7AFF = 2131099894;
        public static int conf_333333 = 2131099896;
        public static int conf_3377ff = 2131101508;
        public static int conf_417BF8 = 2131101509;
        public static int conf_66000000 = 2131101510;
        public static int conf_FF3777F5 = 2131101511;
        public static int conf_divide = 2131099931;
        public static int darkGrey = 2131101512;
        public static int divide_bg = 2131101513;
        public static int fill_grey_grey1 = 2131101514;
        public static int fill_grey_grey2 = 2131101515;
        public static int fill_grey_grey3 = 2131101516;
        public static int fill_grey_grey4 = 2131101517;
        public static int fill_grey_grey8 = 2131101518;
        public static int fill_imblue_blue1 = 2131101519;
        public static int hint_text_color = 2131100191;
        public static int keyword_light = 2131101520;
        public static int line_grey_grey1 = 2131101521;
        public static int navigation_right_text_3377FF = 2131101522;
        public static int normal_text_color = 2131100994;
        public static int put_text = 2131101523;
        public static int red = 2131101037;
        public static int text_black_33 = 2131101524;
        public static int text_black_color = 2131101525;
        public static int text_blue_conf = 2131101526;
        public static int text_gold_gold1 = 2131101527;
        public static int text_green_green1 = 2131101528;
        public static int text_grey_grey1 = 2131101529;
        public static int text_grey_grey2 = 2131101530;
        public static int text_grey_grey3 = 2131101531;
        public static int text_grey_grey4 = 2131101532;
        public static int text_grey_grey5 = 2131101533;
        public static int text_imblue_blue1 = 2131101534;
        public static int text_imblue_blue1_night = 2131101535;
        public static int text_imblue_blue3 = 2131101536;
        public static int translucent01 = 2131101180;
        public static int transparent = 2131101182;
        public static int water_mark_low_bg = 2131101537;
        public static int water_tabbar_bg = 2131101538;
        public static int white = 2131101225;
        public static int white_p = 2131101234;
        public static int ytx_666666 = 2131101539;
        public static int ytx_color = 2131101540;
        public static int ytx_color_normal = 2131101541;
        public static int ytx_dialog_source_color = 2131101542;
        public static int ytx_dm_bg = 2131101543;
        public static int ytx_dm_cell_pressed = 2131101544;
        public static int ytx_dm_nav_title = 2131101545;
        public static int ytx_dm_separator = 2131101546;
        public static int ytx_dm_tab_selected = 2131101547;
        public static int ytx_dm_tabbar_bg = 2131101548;
        public static int ytx_dm_text_primary = 2131101549;
        public static int ytx_dm_text_secondary = 2131101550;
        public static int ytx_not_read_color = 2131101551;
        public static int ytx_read_color = 2131101552;
        public static int ytx_search_bar_color = 2131101553;
        public static int ytx_text_selector = 2131101554;
    }

    public static final class dimen {
        public static int dp_1 = 2131165570;
        public static int dp_76 = 2131166648;
        public static int BasicPaddingSize = 2131165188;
        public static int BasicTextSize = 2131165189;
        public static int BigTextSize = 2131165193;
        public static int DefaultActionbarHeightLand = 2131165214;
        public static int DefaultActionbarHeightPort = 2131165215;
        public static int DefaultTabbarHeight = 2131165216;
        public static int LargerPadding = 2131165236;
        public static int NormalPadding = 2131165260;
        public static int OneDPPadding = 2131165265;
        public static int SmallListHeight = 2131165271;
        public static int SmallPadding = 2131165273;
        public static int YuntxDefaultPortraitSize = 2131166645;
        public static int YuntxDialogMaxHeight = 2131165297;
        public static int YuntxDialogMediaHeight = 2131165298;
        public static int YuntxDialogMediaWidth = 2131165299;
        public static int YuntxLargeTextSize = 2131165301;
        public static int action_bar_height = 2131165393;
        public static int btn_topbar_paddingHorizontal = 2131165418;
        public static int list_divider_height = 2131165751;
        public static int min_keyboard_height = 2131166205;
        public static int watermark_hor_padding = 2131166646;
        public static int watermark_ver_padding = 2131166647;
    }

    public static final class drawable {
        public static int add_circle_pic_icon = 2131230866;
        public static int background_progress = 2131230952;
        public static int chatting_item_file_other = 2131231273;
        public static int choose_icon = 2131231359;
        public static int choose_icon_on = 2131231360;
        public static int choose_style = 2131235533;
        public static int choose_style_s = 2131235534;
        public static int circle_image_load_fail = 2131231377;
        public static int comm_settting_item_selector = 2131235535;
        public static int common_shape_radius_4_white_bg = 2131235536;
        public static int corner2_blue_bg = 2131235537;
        public static int corner8_white_bg = 2131235538;
        public static int cycle_blue_bg = 2131235539;
        public static int cycle_red_bg = 2131235540;
        public static int default_video_poster = 2131235541;
        public static int dialog_appupdate_backgroud = 2131235542;
        public static int elec_msg_attach_file = 2131231728;
        public static int enter = 2131232594;
        public static int ic_arrow_back = 2131232712;
        public static int ic_arrow_back_night = 2131235543;
        public static int ic_bat = 2131235544;
        public static int ic_more_vert_green = 2131235545;
        public static int ic_new_finish = 2131235546;
        public static int ic_player_center_start = 2131235547;
        public static int icom_item_file_assistant = 2131235548;
        public static int icon_home_head_more = 2131235549;
        public static int icon_item_bot = 2131235550;
        public static int icon_item_ehr = 2131235551;
        public static int icon_item_metting = 2131235552;
        public static int icon_item_notify = 2131235553;
        public static int icon_item_oa = 2131235554;
        public static int icon_linkfailure = 2131235395;
        public static int icon_work_head_more = 2131235555;
        public static int input_bar_bg_active = 2131233173;
        public static int input_bar_bg_normal = 2131233175;
        public static int input_icon_on = 2131235556;
        public static int login_background = 2131235557;
        public static int man_icon = 2131235558;
        public static int plus_copy_icon_selector = 2131235559;
        public static int plus_favorite_icon_selector = 2131235560;
        public static int progress_bar_states = 2131233714;
        public static int reco_official_account_icon_selector = 2131235561;
        public static int relay_official_account_icon_selector = 2131235562;
        public static int rp_back_arrow_black = 2131233776;
        public static int rp_group_everyone = 2131233813;
        public static int s_org_checkbox = 2131235563;
        public static int s_org_checkbox_on = 2131235564;
        public static int s_search_more = 2131235565;
        public static int search_agnifier = 2131235566;
        public static int search_clear = 2131235567;
        public static int select_button_non_point = 2131233916;
        public static int selector_builder_dialog_center = 2131235568;
        public static int shape_dialog_bottom_root_bg = 2131235569;
        public static int shape_voice_cancel_hui = 2131235570;
        public static int share_to_colleague_circle_icon_selector = 2131235571;
        public static int stroke2_blue_bg = 2131235572;
        public static int switch_icon = 2131234111;
        public static int switch_icon_on = 2131234113;
        public static int switch_style = 2131235573;
        public static int tabbar_icon_add = 2131235574;
        public static int time_bg = 2131234154;
        public static int toasy_check_white = 2131234171;
        public static int toasy_info_outline_white = 2131234173;
        public static int voip_toast_bg = 2131234379;
        public static int woman_icon = 2131235575;
        public static int yh_blue_btn_pro = 2131234445;
        public static int yh_blue_tbn_style = 2131235576;
        public static int yh_common_enter = 2131234454;
        public static int yh_common_no_enable = 2131234458;
        public static int yh_common_no_enable_shape = 2131234459;
        public static int ytx_actionbar_menu_selector = 2131234732;
        public static int ytx_bg_search_bar2 = 2131235577;
        public static int ytx_camera_white = 2131234799;
        public static int ytx_comm_item_highlight_selector = 2131235578;
        public static int ytx_comm_list_item_selector_no_divider = 2131235579;
        public static int ytx_dialog_button_force_selector = 2131235580;
        public static int ytx_dialog_button_right_selector = 2131235581;
        public static int ytx_divider_vertical = 2131235582;
        public static int ytx_file_attach_doc = 2131235583;
        public static int ytx_file_attach_img = 2131235584;
        public static int ytx_file_attach_mp3 = 2131235585;
        public static int ytx_file_attach_other = 2131235586;
        public static int ytx_file_attach_pdf = 2131235587;
        public static int ytx_file_attach_ppt = 2131235588;
        public static int ytx_file_attach_rar = 2131235589;
        public static int ytx_file_attach_txt = 2131235590;
        public static int ytx_file_attach_video = 2131235591;
        public static int ytx_file_attach_xls = 2131235592;
        public static int ytx_list_item_normal = 2131235593;
        public static int ytx_notification_small_icon = 2131235594;
        public static int ytx_personal_center_head_portrait = 2131235595;
        public static int ytx_phone_conf_error_emoj = 2131235139;
        public static int ytx_reference_style_bg = 2131235596;
        public static int ytx_scrollbar_bg = 2131235597;
        public static int ytx_title_btn_menu = 2131235598;
    }

    public static final class id {
        public static int accessory_checked = 2131296362;
        public static int action_option_button = 2131296392;
        public static int action_option_style_button = 2131296393;
        public static int back_iv = 2131296500;
        public static int btn_cancel = 2131296567;
        public static int btn_left = 2131296631;
        public static int btn_middle = 2131296633;
        public static int btn_middle_sub = 2131296634;
        public static int btn_plus = 2131296643;
        public static int btn_right = 2131296651;
        public static int btn_right2 = 2131296653;
        public static int bw_btn_center = 2131302799;
        public static int bw_btn_right = 2131302800;
        public static int cancle = 2131302801;
        public static int click_loading_layout = 2131296954;
        public static int common_parent_ll = 2131302802;
        public static int confirm_dialog_btn1 = 2131302803;
        public static int confirm_dialog_btn2 = 2131302804;
        public static int container = 2131297397;
        public static int content = 2131297399;
        public static int content_tv = 2131297407;
        public static int dialog_ll = 2131302805;
        public static int divider = 2131297661;
        public static int empty_layout = 2131297747;
        public static int empty_root = 2131302806;
        public static int empty_tip_tv = 2131302807;
        public static int fl_content = 2131297955;
        public static int fullscreen_custom_content = 2131298012;
        public static int glide_uri = 2131302808;
        public static int icon = 2131298175;
        public static int imageView = 2131298205;
        public static int item_bottom_divider = 2131298346;
        public static int left_close = 2131298602;
        public static int left_icon = 2131302809;
        public static int left_iv = 2131302810;
        public static int left_text = 2131302811;
        public static int ll_actionbar_root = 2131302812;
        public static int ll_exit = 2131302813;
        public static int ll_logout = 2131302814;
        public static int loading_layout = 2131298814;
        public static int lv = 2131302815;
        public static int mAddress1 = 2131302816;
        public static int mAddress2 = 2131302817;
        public static int mAddress3 = 2131302818;
        public static int mAddress4 = 2131302819;
        public static int main_checkbox = 2131302820;
        public static int main_content = 2131298901;
        public static int recycler_view = 2131299502;
        public static int red_dot_view = 2131302821;
        public static int right_first_icon = 2131302822;
        public static int right_point = 2131299591;
        public static int right_second_icon = 2131302823;
        public static int right_tv = 2131302824;
        public static int root = 2131299657;
        public static int rootLayout = 2131299659;
        public static int rootview = 2131299667;
        public static int rtv = 2131302825;
        public static int sbSubsection = 2131302826;
        public static int search_clear = 2131299729;
        public static int search_ic = 2131302827;
        public static int shape_bacground = 2131299829;
        public static int show_head_toast_text = 2131302828;
        public static int sub_checkbox = 2131302829;
        public static int submit_btn = 2131302830;
        public static int text_left = 2131300065;
        public static int text_right = 2131300068;
        public static int text_tv_one = 2131300073;
        public static int text_value_left = 2131300075;
        public static int title = 2131300115;
        public static int title_bg = 2131302831;
        public static int title_iv = 2131300129;
        public static int title_top = 2131300132;
        public static int toast_icon = 2131302832;
        public static int toast_text = 2131302833;
        public static int toolbar = 2131300146;
        public static int toolbar_shadow = 2131300149;
        public static int topbar_update_point = 2131300167;
        public static int tv_cancel = 2131300243;
        public static int tv_cancel_enter = 2131302834;
        public static int tv_fbl = 2131302835;
        public static int tv_pu = 2131302836;
        public static int tv_spxsms = 2131302837;
        public static int tv_text = 2131302838;
        public static int tv_title = 2131300546;
        public static int v_divide = 2131302839;
        public static int video_duration = 2131302840;
        public static int video_layout = 2131302841;
        public static int web_navigator = 2131300842;
        public static int webview_keyboard_ll = 2131300847;
        public static int ytx_action_bar_search = 2131300994;
        public static int ytx_action_sub_title = 2131300996;
        public static int ytx_action_title = 2131300997;
        public static int ytx_action_title_count = 2131300998;
        public static int ytx_alert_bottom_ll = 2131301008;
        public static int ytx_alert_content_view = 2131302842;
        public static int ytx_alert_custom_fl = 2131302843;
        public static int ytx_alert_msg_area = 2131302844;
        public static int ytx_alert_msg_content = 2131302845;
        public static int ytx_alert_msg_content_two = 2131302846;
        public static int ytx_alert_msg_title = 2131302847;
        public static int ytx_alert_parent = 2131302848;
        public static int ytx_alert_title = 2131302849;
        public static int ytx_alert_title_area = 2131302850;
        public static int ytx_avatar = 2131302170;
        public static int ytx_btn_ll = 2131301041;
        public static int ytx_content_fl = 2131302851;
        public static int ytx_detail_down = 2131302852;
        public static int ytx_dialog_cdn_img = 2131302853;
        public static int ytx_dialog_et = 2131302854;
        public static int ytx_dialog_source = 2131302855;
        public static int ytx_dialog_sub_et = 2131302856;
        public static int ytx_dialog_vs = 2131302857;
        public static int ytx_edittext = 2131302858;
        public static int ytx_icon = 2131301106;
        public static int ytx_imageView = 2131302859;
        public static int ytx_img_eight = 2131302860;
        public static int ytx_img_five = 2131302861;
        public static int ytx_img_four = 2131302862;
        public static int ytx_img_nine = 2131302863;
        public static int ytx_img_one = 2131302864;
        public static int ytx_img_seven = 2131302865;
        public static int ytx_img_six = 2131302866;
        public static int ytx_img_three = 2131302867;
        public static int ytx_img_two = 2131302868;
        public static int ytx_label_name = 2131302869;
        public static int ytx_media_icon = 2131302870;
        public static int ytx_media_img = 2131302871;
        public static int ytx_msg_content = 2131302872;
        public static int ytx_msg_title = 2131302873;
        public static int ytx_negative_btn = 2131301165;
        public static int ytx_nickname = 2131302259;
        public static int ytx_pop_common_cancel_tv = 2131302874;
        public static int ytx_pop_common_content_tv = 2131302875;
        public static int ytx_pop_common_ok_tv = 2131302876;
        public static int ytx_pop_common_title_tv = 2131302877;
        public static int ytx_positive_btn = 2131301198;
        public static int ytx_root_view = 2131302878;
        public static int ytx_scroll_bar = 2131301223;
        public static int ytx_search_et = 2131301228;
        public static int ytx_sub_layout = 2131302879;
        public static int ytx_tips_tv = 2131301261;
        public static int ytx_trans_layer = 2131302880;
        public static int yzm_et = 2131302881;
    }

    public static final class layout {
        public static int ytx_show_head_toast = 2131494595;
        public static int activity_recycler_view_base = 2131494550;
        public static int close_exit_menu_view = 2131494551;
        public static int common_view_top_bar = 2131493194;
        public static int custom_screen = 2131493237;
        public static int detaillist_item_common = 2131494552;
        public static int dialog_common = 2131494553;
        public static int dialog_layout_builder_bottom_list = 2131494554;
        public static int dialog_layout_builder_no_bt = 2131494555;
        public static int dialog_layout_builder_with_one_bt = 2131494556;
        public static int dialog_layout_builder_with_two_bt = 2131494557;
        public static int empty_contacts = 2131494558;
        public static int info_detaillist_item = 2131494559;
        public static int keyboard_popup_window = 2131494560;
        public static int navigation_default = 2131494561;
        public static int plugin_conf_toast_layout = 2131493732;
        public static int pop_common = 2131494562;
        public static int popupwindow = 2131494563;
        public static int popupwindow_item = 2131494564;
        public static int rx_webview = 2131493851;
        public static int swipeback_layout = 2131493883;
        public static int video_loading_progress = 2131493925;
        public static int view_voice_chat = 2131494565;
        public static int webview_pop_font_adjustment = 2131494566;
        public static int widget_item_text_view = 2131494567;
        public static int ytx_action_option_view = 2131494568;
        public static int ytx_activity = 2131494569;
        public static int ytx_alert_confirm = 2131494570;
        public static int ytx_alert_input = 2131494571;
        public static int ytx_alert_input_address_list = 2131494572;
        public static int ytx_dialog_chatroom = 2131494573;
        public static int ytx_dialog_content_v1 = 2131494574;
        public static int ytx_dialog_content_v2 = 2131494575;
        public static int ytx_dialog_footer_vertical = 2131494576;
        public static int ytx_dialog_media_layout = 2131494577;
        public static int ytx_dialog_members_list = 2131494578;
        public static int ytx_header_label_layout = 2131494579;
        public static int ytx_header_label_layout_contact = 2131494580;
        public static int ytx_layout_setting_codec = 2131494581;
        public static int ytx_layout_setting_resolution = 2131494582;
        public static int ytx_list_menu_item = 2131494583;
        public static int ytx_load_more_view = 2131494584;
        public static int ytx_recycler_view_toolbar = 2131494585;
        public static int ytx_recycler_view_toolbar2 = 2131494586;
        public static int ytx_search_view = 2131494587;
        public static int ytx_search_view2 = 2131494588;
        public static int ytx_sun_dialog = 2131494589;
    }

    public static final class mipmap {
        public static int icon_intercom = 2131689691;
        public static int down = 2131689677;
        public static int icon_addfriend = 2131689678;
        public static int icon_app_official_account = 2131689679;
        public static int icon_group_dismissed = 2131689680;
        public static int icon_groupchat = 2131689681;
        public static int icon_groups = 2131689682;
        public static int icon_item_atten_dance = 2131689683;
        public static int icon_monitor_platform = 2131689684;
        public static int icon_newfriends = 2131689685;
        public static int icon_scan = 2131689686;
        public static int no_group_icon = 2131689687;
        public static int right = 2131689688;
        public static int s_friend_icon = 2131689689;
        public static int smallicon_chitalk = 2131689603;
        public static int ytx_theme_icon_search_24 = 2131689690;
    }

    public static final class string {
        public static int menu_share_to_wechat_friend = 2131892276;
        public static int menu_share_to_wechat_moments = 2131892277;
        public static int camera_busy_tip = 2131892267;
        public static int comm_wechat_not_installed = 2131892251;
        public static int ytx_overlay_permission_open = 2131892241;
        public static int ytx_overlay_permission_tip = 2131892242;
        public static int core_permission_denied = 2131892220;
        public static int core_storage_unavailable = 2131892219;
        public static int app_add = 2131891916;
        public static int app_back = 2131891917;
        public static int app_cancel = 2131886420;
        public static int app_card = 2131891918;
        public static int app_chat_history = 2131891919;
        public static int app_clear = 2131891920;
        public static int app_close = 2131891921;
        public static int app_copy = 2131891922;
        public static int app_copy_ok = 2131891923;
        public static int app_delete = 2131891924;
        public static int app_download_update_package = 2131891925;
        public static int app_favorite = 2131891926;
        public static int app_favorite_tip = 2131891927;
        public static int app_file = 2131891205;
        public static int app_finish = 2131891928;
        public static int app_forward = 2131891929;
        public static int app_illegal_input = 2131891930;
        public static int app_location = 2131891931;
        public static int app_modify = 2131891932;
        public static int app_more = 2131891933;
        public static int app_name = 2131886468;
        public static int app_ok = 2131891934;
        public static int app_panel_call = 2131891213;
        public static int app_panel_video = 2131891214;
        public static int app_photo_text = 2131891935;
        public static int app_pic = 2131891936;
        public static int app_picture = 2131891937;
        public static int app_receive_private_msg = 2131891938;
        public static int app_remind = 2131891939;
        public static int app_revoke = 2131891940;
        public static int app_rich = 2131891221;
        public static int app_save = 2131891941;
        public static int app_search = 2131886512;
        public static int app_send = 2131891223;
        public static int app_send_private_msg = 2131891942;
        public static int app_set = 2131886518;
        public static int app_share = 2131891225;
        public static int app_share_link = 2131891943;
        public static int app_share_txt = 2131891944;
        public static int app_special_focus = 2131891228;
        public static int app_tip = 2131891945;
        public static int app_translate = 2131891946;
        public static int app_video = 2131891947;
        public static int app_voice = 2131891948;
        public static int attach_transfer = 2131886549;
        public static int btn_cancel = 2131886586;
        public static int channel_name = 2131891949;
        public static int comm_attce_dance_notice = 2131891950;
        public static int comm_authentication = 2131891951;
        public static int comm_bm_set_file_length = 2131891952;
        public static int comm_bot = 2131891239;
        public static int comm_card_replacement_approval = 2131891953;
        public static int comm_click_again_to_exit = 2131891954;
        public static int comm_come_from = 2131891955;
        public static int comm_connection_error_please_try_again_later = 2131891956;
        public static int comm_create = 2131891957;
        public static int comm_create_company_group = 2131891958;
        public static int comm_current_resolution = 2131891959;
        public static int comm_data_is_not_loaded = 2131891960;
        public static int comm_department_group = 2131891961;
        public static int comm_did_not_turn_on_the_lock_screen_password = 2131891962;
        public static int comm_enter_the_phone_number_cannot_be_empty = 2131891963;
        public static int comm_error_message = 2131891964;
        public static int comm_file_encryption_failed = 2131891965;
        public static int comm_file_size_exceeds_500_m_limit = 2131891966;
        public static int comm_fingerprint = 2131891967;
        public static int comm_fingerprint_function_is_off = 2131891968;
        public static int comm_fingerprint_recognition_failed = 2131891969;
        public static int comm_fingerprint_recognition_succeeded = 2131891970;
        public static int comm_forgotten_group = 2131891971;
        public static int comm_go_open = 2131891972;
        public static int comm_group_creation_failed = 2131891973;
        public static int comm_im_channel_name = 2131891974;
        public static int comm_im_monitor_name = 2131891975;
        public static int comm_is_voip = 2131891976;
        public static int comm_member_has_been_invited = 2131891977;
        public static int comm_message_recall_failed = 2131891978;
        public static int comm_month_day = 2131891979;
        public static int comm_network_error = 2131891980;
        public static int comm_no_fingerprint_recognition_module = 2131891981;
        public static int comm_no_fingerprints = 2131891982;
        public static int comm_no_more_data = 2131891983;
        public static int comm_no_name = 2131891984;
        public static int comm_no_primisson_text = 2131891272;
        public static int comm_no_white_permisson = 2131891273;
        public static int comm_not_open = 2131891985;
        public static int comm_not_open_notification = 2131891986;
        public static int comm_not_set = 2131891987;
        public static int comm_not_support_sharing_to_moments = 2131891988;
        public static int comm_not_yet_filled_in = 2131891989;
        public static int comm_notify_conf = 2131891990;
        public static int comm_one_click_creation = 2131891991;
        public static int comm_operation_failed = 2131891992;
        public static int comm_parameter_error_1 = 2131891993;
        public static int comm_parameter_error_2 = 2131891994;
        public static int comm_parameter_error_3 = 2131891995;
        public static int comm_parameter_error_4 = 2131891996;
        public static int comm_parameter_error_5 = 2131891997;
        public static int comm_permission_exception = 2131891998;
        public static int comm_please_add_friends_and_try_again = 2131891999;
        public static int comm_please_fill_in_app_id = 2131892000;
        public static int comm_please_fill_in_app_token = 2131892001;
        public static int comm_please_fill_in_the_connector_address = 2131892002;
        public static int comm_please_fill_in_the_correct_connector_port = 2131892003;
        public static int comm_please_fill_in_the_correct_file_server_port = 2131892004;
        public static int comm_please_fill_in_the_correct_lvs_port = 2131892005;
        public static int comm_please_fill_in_the_file_server_address = 2131892006;
        public static int comm_please_fill_in_the_lvs_address = 2131892007;
        public static int comm_please_fill_in_the_whiteboard_app_id = 2131892008;
        public static int comm_please_fill_in_the_whiteboard_server_address = 2131892009;
        public static int comm_reach_upper_limit_person = 2131892010;
        public static int comm_read_documents_online = 2131892011;
        public static int comm_recognition_failed_please_try_again = 2131892012;
        public static int comm_recognition_success = 2131892013;
        public static int comm_refuse_to_be_controlled = 2131892014;
        public static int comm_saved_failed = 2131892015;
        public static int comm_saved_successfully = 2131892016;
        public static int comm_saving = 2131892017;
        public static int comm_search_content_cannot_be_empty = 2131892018;
        public static int comm_selected_members = 2131892019;
        public static int comm_selected_person = 2131892020;
        public static int comm_server_exception = 2131892021;
        public static int comm_set_video_mode = 2131892022;
        public static int comm_share_error = 2131892023;
        public static int comm_telephone_conference = 2131892024;
        public static int comm_the_encrypted_file_does_not_exist = 2131892025;
        public static int comm_the_end_has_controlled_the_pc = 2131892026;
        public static int comm_the_number_of_text_input_exceeds_the_limit = 2131892027;
        public static int comm_tips = 2131892028;
        public static int comm_unchecked = 2131892029;
        public static int comm_unfilled = 2131892030;
        public static int comm_unknown_message = 2131892031;
        public static int comm_verification_code_error = 2131892032;
        public static int comm_video_display_mode = 2131892033;
        public static int comm_video_not_cache = 2131892034;
        public static int comm_wait_developer_adapt = 2131892035;
        public static int comm_web_work_invalid_file = 2131892036;
        public static int comm_year_month_day = 2131892037;
        public static int comm_you_have_no_service_account_permission = 2131892038;
        public static int common_enter_activity = 2131892039;
        public static int complete = 2131886963;
        public static int conf_add_doc_lib = 2131886968;
        public static int conf_current_time_not_available = 2131892040;
        public static int conf_modify_info = 2131892041;
        public static int conf_my_reservation = 2131892042;
        public static int conf_order = 2131892043;
        public static int conf_reservation_video_conference = 2131892044;
        public static int conf_room_only_one_schedule_can_be_selected = 2131892045;
        public static int conf_room_time_selected_not_match_the_meeting_time = 2131892046;
        public static int conf_tips = 2131892047;
        public static int conf_title = 2131892048;
        public static int dialog_btn_cancel = 2131892049;
        public static int enterprise_count = 2131887295;
        public static int errormsg_server = 2131892050;
        public static int fmt_afternoon = 2131892051;
        public static int fmt_datetime = 2131892052;
        public static int fmt_dawn = 2131892053;
        public static int fmt_evening = 2131892054;
        public static int fmt_join_group_title = 2131892055;
        public static int fmt_longtime = 2131892056;
        public static int fmt_morning = 2131892057;
        public static int fmt_noon = 2131892058;
        public static int fmt_patime = 2131892059;
        public static int fmt_pre_week_friday = 2131892060;
        public static int fmt_pre_week_monday = 2131892061;
        public static int fmt_pre_week_saturday = 2131892062;
        public static int fmt_pre_week_sunday = 2131892063;
        public static int fmt_pre_week_thursday = 2131892064;
        public static int fmt_pre_week_tuesday = 2131892065;
        public static int fmt_pre_week_wednesday = 2131892066;
        public static int fmt_pre_yesterday = 2131892067;
        public static int fmt_water_data = 2131892068;
        public static int goSettingsRationaleCamera = 2131892069;
        public static int goSettingsRationaleVoice = 2131892070;
        public static int group_qr_dissolve_title = 2131887483;
        public static int group_qr_fall_title = 2131887484;
        public static int group_qr_repeat_title = 2131887487;
        public static int join_conf_enter = 2131892071;
        public static int join_group_count_txt = 2131892072;
        public static int ld_got_it_tips = 2131892073;
        public static int ld_permission_request = 2131892074;
        public static int loading_press = 2131892075;
        public static int main_plus_groupchat = 2131887911;
        public static int main_zxing = 2131892076;
        public static int meeting_room_book_success = 2131892077;
        public static int meeting_room_cancel_success = 2131892078;
        public static int meeting_room_forbidden_success = 2131892079;
        public static int meeting_room_update_success = 2131892080;
        public static int menu_copy_url = 2131892081;
        public static int menu_item_mygroup = 2131887961;
        public static int menu_share_on_moment = 2131892082;
        public static int mm_dd_hh_mm_cn = 2131892083;
        public static int mute_off_notice = 2131892084;
        public static int mute_off_tip = 2131892085;
        public static int mute_on_notice = 2131892086;
        public static int mute_on_tip = 2131892087;
        public static int official_info_history = 2131892088;
        public static int please_enter_6_digst_password = 2131892089;
        public static int please_install_wps = 2131892090;
        public static int pull_to_refresh_pull_label = 2131892091;
        public static int pull_to_refresh_refreshing_label = 2131892092;
        public static int pull_to_refresh_release_label = 2131892093;
        public static int rationale = 2131892094;
        public static int rationaleCamera = 2131892095;
        public static int rationaleCameraExternal = 2131892096;
        public static int rationaleJoin = 2131892097;
        public static int rationaleLocation = 2131892098;
        public static int rationalePhoneState = 2131892099;
        public static int rationaleReadContacts = 2131892100;
        public static int rationaleSDCard = 2131892101;
        public static int rationaleVoice = 2131892102;
        public static int rationaleVoiceExternal = 2131892103;
        public static int rationale_exact_alarm = 2131892104;
        public static int re_start = 2131892105;
        public static int refresh_token_failure = 2131892106;
        public static int regist_params_error = 2131892107;
        public static int request_loading = 2131888356;
        public static int retry_str_v2 = 2131892108;
        public static int rx_floating_web_replaced = 2131892109;
        public static int rx_floating_web_title = 2131892110;
        public static int scan_login = 2131892111;
        public static int search = 2131888441;
        public static int select_photo_from_album = 2131892112;
        public static int set = 2131892113;
        public static int str_add_member = 2131892114;
        public static int str_delete_member = 2131892115;
        public static int str_earlier = 2131892116;
        public static int str_get_fail = 2131892117;
        public static int str_members_empty = 2131892118;
        public static int str_most_choice = 2131892119;
        public static int str_name = 2131888737;
        public static int str_now = 2131892120;
        public static int str_number_achieve_max = 2131892121;
        public static int str_number_of_people_maximum = 2131892122;
        public static int str_operate_auto_start = 2131892123;
        public static int str_operate_huawei = 2131892124;
        public static int str_operate_meizu = 2131892125;
        public static int str_operate_open = 2131892126;
        public static int str_operate_oppo2 = 2131892127;
        public static int str_operate_sanxing1 = 2131892128;
        public static int str_operate_sanxing2 = 2131892129;
        public static int str_operate_sanxing3 = 2131892130;
        public static int str_operate_sanxing4 = 2131892131;
        public static int str_operate_sanxing5 = 2131892132;
        public static int str_operate_vivo2 = 2131892133;
        public static int str_permission_cell_des = 2131892134;
        public static int str_permission_des = 2131892135;
        public static int str_permission_service_des = 2131892136;
        public static int str_permission_title = 2131892137;
        public static int str_person_number = 2131892138;
        public static int str_remove_fail = 2131891431;
        public static int str_select_fail = 2131892139;
        public static int str_start_meeting_btn = 2131892140;
        public static int str_today = 2131892141;
        public static int str_tomorrow = 2131892142;
        public static int str_up_to_twenty_characters = 2131892143;
        public static int str_within_a_week = 2131892144;
        public static int str_write_pic_verify_code_hx = 2131888881;
        public static int str_yesterday = 2131892145;
        public static int tab_loading = 2131888943;
        public static int take_photo_with_camera = 2131892146;
        public static int text_my_qrcode = 2131892147;
        public static int tip_exit_eit_rich_text = 2131892148;
        public static int tip_extract_url_failed = 2131892149;
        public static int tip_input_photo_image = 2131892150;
        public static int tip_input_photo_text = 2131892151;
        public static int toast_call_phone_error = 2131892152;
        public static int transfer_file_name = 2131889094;
        public static int viewpager_indicator = 2131889256;
        public static int voip_net_unavailable = 2131889299;
        public static int voip_open_small_setting = 2131892153;
        public static int voip_warning_dialog_tips_title = 2131892154;
        public static int xliff_num = 2131892155;
        public static int yhc_conf_share_failed = 2131889460;
        public static int yhc_conf_upload_failed = 2131889470;
        public static int yhc_conf_whiteboard = 2131889472;
        public static int yhc_share = 2131892156;
        public static int yhc_str_attendee = 2131892157;
        public static int yhc_str_cancelled = 2131892158;
        public static int yhc_str_check_network = 2131892159;
        public static int yhc_str_conf_detail = 2131892160;
        public static int yhc_str_connect = 2131892161;
        public static int yhc_str_create_meeting_success = 2131892162;
        public static int yhc_str_delay_failure = 2131892163;
        public static int yhc_str_delay_success = 2131892164;
        public static int yhc_str_hour = 2131892165;
        public static int yhc_str_manual_selection = 2131892166;
        public static int yhc_str_matching_failure = 2131892167;
        public static int yhc_str_maximum_concurrency_full_not_create_meeting = 2131892168;
        public static int yhc_str_meeting_cancel = 2131892169;
        public static int yhc_str_meeting_full = 2131892170;
        public static int yhc_str_meeting_name = 2131892171;
        public static int yhc_str_meeting_time = 2131892172;
        public static int yhc_str_minute = 2131892173;
        public static int yhc_str_name_length_range = 2131892174;
        public static int yhc_str_network_not_connected = 2131892175;
        public static int yhc_str_no_select_conference_room_modify_conference_time = 2131892176;
        public static int yhc_str_phone = 2131892177;
        public static int yhc_str_reserve_meeting_btn = 2131892178;
        public static int yhc_str_selected_time_not_earlier_current_time = 2131892179;
        public static int yhc_str_share = 2131892180;
        public static int yhc_str_system_notice = 2131892181;
        public static int yhc_str_talk_later = 2131892182;
        public static int yhc_str_third_device = 2131892183;
        public static int ytx_add_friend_message = 2131892184;
        public static int ytx_chat_history_search_more = 2131890095;
        public static int ytx_chat_history_search_title = 2131890096;
        public static int ytx_chat_record = 2131890097;
        public static int ytx_conference_live_notification_new = 2131892185;
        public static int ytx_conference_live_text = 2131892186;
        public static int ytx_conference_news_cancel = 2131892187;
        public static int ytx_conference_news_invite = 2131892188;
        public static int ytx_conference_news_issue = 2131892189;
        public static int ytx_conference_news_over = 2131890132;
        public static int ytx_conference_news_start_time = 2131892190;
        public static int ytx_conference_notification = 2131891484;
        public static int ytx_conference_notification_cancel = 2131892191;
        public static int ytx_conference_notification_end = 2131892192;
        public static int ytx_conference_notification_issue_changed = 2131892193;
        public static int ytx_conference_notification_new = 2131892194;
        public static int ytx_conference_notification_time_changed = 2131892195;
        public static int ytx_conference_room_notification_new = 2131892196;
        public static int ytx_contact_search_more = 2131890143;
        public static int ytx_contact_search_title = 2131890145;
        public static int ytx_create_group_success = 2131892197;
        public static int ytx_find_by_date = 2131892198;
        public static int ytx_group_file = 2131892199;
        public static int ytx_group_helper = 2131892200;
        public static int ytx_group_image_video = 2131892201;
        public static int ytx_group_search_more = 2131890216;
        public static int ytx_group_search_title = 2131890217;
        public static int ytx_link = 2131892202;
        public static int ytx_load_file = 2131892203;
        public static int ytx_load_video_file = 2131892204;
        public static int ytx_loading = 2131892205;
        public static int ytx_luckymoney = 2131890410;
        public static int ytx_offical_account_name = 2131892206;
        public static int ytx_path_to_file = 2131892207;
        public static int ytx_preview_select = 2131890524;
        public static int ytx_related_message = 2131890535;
        public static int ytx_related_message_session = 2131890536;
        public static int ytx_save_file_failed = 2131892208;
        public static int ytx_save_file_success = 2131892209;
        public static int ytx_save_file_type_picture = 2131892210;
        public static int ytx_save_file_type_video = 2131892211;
        public static int ytx_scroll_bar_search = 2131892212;
        public static int ytx_select_call_dialog = 2131892213;
        public static int ytx_ssl_error_tips = 2131892214;
        public static int ytx_ssl_error_title = 2131892215;
        public static int ytx_str_notify_channel_foreground = 2131892216;
        public static int ytx_tab_loading = 2131890616;
        public static int ytx_tip_load_favorite_file_failed = 2131892217;
        public static int ytx_tip_load_favorite_video_failed = 2131892218;
    }
}
