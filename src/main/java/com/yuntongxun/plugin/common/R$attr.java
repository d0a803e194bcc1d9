/*
 * Gives each attribute name a public static int identifier, so other code can refer to an
 * attribute by a named field instead of a bare number. The class has no methods and no instance
 * state. It serves only as a namespace, and the private constructor at its end stops anyone from
 * creating an instance. No field is final, so none is a compile-time constant. A reader loads the
 * current value at run time, an assignment is seen by every reader in the same class loader, and
 * no field can be used as a switch case label.
 */
package com.yuntongxun.plugin.common;

/**
 * Fields appear in character-code order of their names, with every capitalised name (DisabledAlpha
 * through UseEnable) ahead of every lowercase one. Their values rise strictly in that same order,
 * from 0x7f030002 on the first field to 0x7f03094d on the last. A new field placed in name order
 * keeps the values ascending as well.
 */
public final class R$attr {
  /**
   * This is the lowest value in the class, 0x7f030002. Every value below shares the leading
   * 0x7f03, so two of these identifiers only ever differ in their low 16 bits.
   */
  public static int DisabledAlpha = 0x7f030002;
  
  /**
   * Starts a run of twenty consecutive values: RPCardBgColor is 0x7f030003 and RPtitleTextSize is
   * 0x7f030016, and 0x16 - 0x03 + 1 = 20 fields, each one above the one before. The RPCard names
   * come before RPlayoutManager because the capital C sorts ahead of the lowercase l.
   */
  public static int RPCardBgColor = 0x7f030003;
  
  public static int RPCardBgImg = 0x7f030004;
  
  public static int RPCardBgType = 0x7f030005;
  
  public static int RPCardRadius = 0x7f030006;
  
  public static int RPlayoutManager = 0x7f030007;
  
  public static int RPleftImage = 0x7f030008;
  
  public static int RPmytitle = 0x7f030009;
  
  public static int RPreverseLayout = 0x7f03000a;
  
  public static int RPrightImage = 0x7f03000b;
  
  public static int RPrightText = 0x7f03000c;
  
  public static int RPrightTextColor = 0x7f03000d;
  
  public static int RPrightTextSize = 0x7f03000e;
  
  public static int RPspanCount = 0x7f03000f;
  
  public static int RPstackFromEnd = 0x7f030010;
  
  public static int RPsubTitleText = 0x7f030011;
  
  public static int RPsubTitleTextColor = 0x7f030012;
  
  public static int RPsubTitleTextSize = 0x7f030013;
  
  public static int RPtitleBackground = 0x7f030014;
  
  public static int RPtitleTextColor = 0x7f030015;
  
  public static int RPtitleTextSize = 0x7f030016;
  
  /**
   * TouchAlpha jumps from 0x7f030016 to 0x7f03001b, a step of 5 rather than 1. The values are not
   * dense, so no identifier can be worked out by adding one to its neighbour.
   */
  public static int TouchAlpha = 0x7f03001b;
  
  /**
   * UseEnable, at 0x7f03001c, closes the capitalised names. The next field, aiv_border_color, is
   * 0x7f03004d, a step of 0x31, or 49, and aiv_border_width follows it at 0x7f03004e.
   */
  public static int UseEnable = 0x7f03001c;
  
  public static int aiv_border_color = 0x7f03004d;
  
  public static int aiv_border_width = 0x7f03004e;
  
  public static int allDayEventHeight = 0x7f030055;
  
  public static int arrowGreenUp = 0x7f030064;
  
  public static int arrowRedUp = 0x7f030066;
  
  public static int aspect = 0x7f030068;
  
  public static int attrBgSelectedLetter = 0x7f03006a;
  
  public static int auto_play = 0x7f030077;
  
  /**
   * backgroundColor (0x7f03007a), bgColor (0x7f0300be) and bg_color (0x7f0300bf) are three
   * distinct fields with three distinct values. All are plain ints, so using one where another was
   * meant quietly selects a different attribute with no error. bgColor comes before bg_color
   * because C (0x43) sorts before the underscore (0x5f).
   */
  public static int backgroundColor = 0x7f03007a;
  
  public static int bgColor = 0x7f0300be;
  
  public static int bg_color = 0x7f0300bf;
  
  /**
   * bg_press_color and bg_unable_color follow straight on from bg_color at 0x7f0300c0 and
   * 0x7f0300c1, while borderColor after them skips to 0x7f0300c3.
   */
  public static int bg_press_color = 0x7f0300c0;
  
  public static int bg_unable_color = 0x7f0300c1;
  
  public static int borderColor = 0x7f0300c3;
  
  public static int btnNormal = 0x7f0300f0;
  
  public static int btnTouched = 0x7f0300f1;
  
  public static int btn_type = 0x7f0300f2;
  
  /**
   * The seven calendar_ fields take the consecutive values 0x7f030104 to 0x7f03010a.
   * calendar_padding comes before calendar_padding_left because a name that is a prefix of another
   * sorts first.
   */
  public static int calendar_content_view_id = 0x7f030104;
  
  public static int calendar_height = 0x7f030105;
  
  public static int calendar_match_parent = 0x7f030106;
  
  public static int calendar_padding = 0x7f030107;
  
  public static int calendar_padding_left = 0x7f030108;
  
  public static int calendar_padding_right = 0x7f030109;
  
  public static int calendar_show_mode = 0x7f03010a;
  
  /**
   * checkable (0x7f030132) and checked (0x7f030134) sit next to each other by name but are two
   * apart by value. Being neighbours in the list does not mean the values differ by exactly one.
   */
  public static int checkable = 0x7f030132;
  
  public static int checked = 0x7f030134;
  
  public static int checkedColor = 0x7f030137;
  
  public static int circleBackgroundColor = 0x7f03015a;
  
  public static int circleGreen = 0x7f03015c;
  
  public static int circleMax = 0x7f03015d;
  
  public static int circleNormal = 0x7f03015e;
  
  public static int circleProgressColor = 0x7f03015f;
  
  public static int circleRed = 0x7f030161;
  
  public static int circleRingWidth = 0x7f030162;
  
  /**
   * The six civ_ fields run from 0x7f03016b through 0x7f030170. civ_height and civ_width come
   * after civ_circle_background_color because h and w follow c.
   */
  public static int civ_border_color = 0x7f03016b;
  
  public static int civ_border_overlay = 0x7f03016c;
  
  public static int civ_border_width = 0x7f03016d;
  
  public static int civ_circle_background_color = 0x7f03016e;
  
  public static int civ_height = 0x7f03016f;
  
  public static int civ_width = 0x7f030170;
  
  public static int columnGap = 0x7f0301ce;
  
  public static int conf_clearDrawable = 0x7f0301d1;
  
  public static int conf_disableClear = 0x7f0301d2;
  
  public static int conf_disableEmoji = 0x7f0301d3;
  
  public static int conf_hidePwdDrawable = 0x7f0301d4;
  
  public static int conf_separator = 0x7f0301d5;
  
  public static int conf_showPwdDrawable = 0x7f0301d6;
  
  /**
   * content_margin (0x7f0301f0) comes before its four side variants, which fill 0x7f0301f1 to
   * 0x7f0301f4 in Bottom, Left, Right, Top order.
   */
  public static int content_margin = 0x7f0301f0;
  
  public static int content_marginBottom = 0x7f0301f1;
  
  public static int content_marginLeft = 0x7f0301f2;
  
  public static int content_marginRight = 0x7f0301f3;
  
  public static int content_marginTop = 0x7f0301f4;
  
  public static int corner = 0x7f03020d;
  
  public static int cpv_focusDrawable = 0x7f030224;
  
  public static int cpv_indicatorDrawable = 0x7f030225;
  
  public static int cropImageStyle = 0x7f030226;
  
  public static int crossColor = 0x7f030227;
  
  public static int crossType = 0x7f030228;
  
  public static int current_day_lunar_text_color = 0x7f03022b;
  
  public static int current_day_text_color = 0x7f03022c;
  
  public static int current_month_lunar_text_color = 0x7f03022d;
  
  public static int current_month_text_color = 0x7f03022e;
  
  public static int dayBackgroundColor = 0x7f03023d;
  
  /**
   * The _1 suffix is part of the field name. Like firstDayOfWeek_1 and textSize_1 below,
   * dayNameLength_1 is a separate field with its own value and is not derived from any unsuffixed
   * field.
   */
  public static int dayNameLength_1 = 0x7f030240;
  
  public static int day_text_size = 0x7f030244;
  
  public static int default_status = 0x7f03024b;
  
  public static int dot_count = 0x7f03025e;
  
  public static int dot_selected = 0x7f03025f;
  
  public static int dots = 0x7f030260;
  
  public static int dropDuration = 0x7f03027a;
  
  public static int dropFrequency = 0x7f03027b;
  
  public static int duration = 0x7f03027d;
  
  public static int duration_max = 0x7f03027e;
  
  /**
   * The four emojicon fields take the consecutive values 0x7f030288 through 0x7f03028b.
   */
  public static int emojiconSize = 0x7f030288;
  
  public static int emojiconTextLength = 0x7f030289;
  
  public static int emojiconTextStart = 0x7f03028a;
  
  public static int emojiconUseSystemDefault = 0x7f03028b;
  
  public static int eventCornerRadius = 0x7f0302a4;
  
  public static int eventMarginVertical = 0x7f0302a5;
  
  public static int eventPadding = 0x7f0302a6;
  
  public static int eventTextColor = 0x7f0302a7;
  
  public static int eventTextSize = 0x7f0302a8;
  
  public static int fgColor = 0x7f0302ce;
  
  public static int finishBackground = 0x7f0302df;
  
  public static int firstDayOfWeek_1 = 0x7f0302e2;
  
  public static int fitType = 0x7f0302e3;
  
  public static int foreground = 0x7f030314;
  
  public static int form_hint = 0x7f030316;
  
  public static int form_layout = 0x7f030317;
  
  public static int form_title = 0x7f030318;
  
  public static int futureBackgroundColor = 0x7f03031b;
  
  public static int futureWeekendBackgroundColor = 0x7f03031c;
  
  public static int gap = 0x7f03031d;
  
  public static int gesture_mode = 0x7f030320;
  
  public static int gif = 0x7f030321;
  
  public static int gifMoviewViewStyle = 0x7f030322;
  
  /**
   * The eight gpv fields take 0x7f030325 through 0x7f03032c, each one apart: 0x32c - 0x325 + 1 =
   * 8.
   */
  public static int gpvGridColor = 0x7f030325;
  
  public static int gpvLineColor = 0x7f030326;
  
  public static int gpvLineWidth = 0x7f030327;
  
  public static int gpvPasswordLength = 0x7f030328;
  
  public static int gpvPasswordTransformation = 0x7f030329;
  
  public static int gpvPasswordType = 0x7f03032a;
  
  public static int gpvTextColor = 0x7f03032b;
  
  public static int gpvTextSize = 0x7f03032c;
  
  public static int headerColumnBackground = 0x7f030345;
  
  public static int headerColumnPadding = 0x7f030346;
  
  public static int headerColumnTextColor = 0x7f030347;
  
  public static int headerRowBackgroundColor = 0x7f030349;
  
  public static int headerRowPadding = 0x7f03034a;
  
  public static int highlightColor = 0x7f030355;
  
  public static int horizontalFlingEnabled = 0x7f03035c;
  
  public static int hourHeight = 0x7f03035f;
  
  public static int hourSeparatorColor = 0x7f030360;
  
  public static int hourSeparatorHeight = 0x7f030361;
  
  public static int iconBackground = 0x7f030364;
  
  public static int iconBackgroundColor = 0x7f030365;
  
  public static int iconBackgroundPressed = 0x7f030366;
  
  public static int iconMargin = 0x7f03036c;
  
  public static int iconRes = 0x7f03036e;
  
  public static int iconResPressed = 0x7f03036f;
  
  public static int iconSize = 0x7f030370;
  
  public static int iconSrc = 0x7f030371;
  
  public static int iconText = 0x7f030373;
  
  public static int iconTextColor = 0x7f030374;
  
  public static int iconTip = 0x7f030377;
  
  public static int ignore_recommend_height = 0x7f0303a2;
  
  public static int imgBackground = 0x7f0303af;
  
  public static int incoming = 0x7f0303b1;
  
  public static int indicatorColor = 0x7f0303b6;
  
  public static int indicatorName = 0x7f0303bb;
  
  /**
   * ios through isselecttoday hold int identifiers like every other field, so despite the is
   * prefix none of them stores a true or false value. isleftview (0x7f0303dd) comes after isShow
   * (0x7f0303cf) because the capital S sorts before the lowercase l.
   */
  public static int ios = 0x7f0303c1;
  
  public static int isBurn = 0x7f0303c3;
  
  public static int isDisplay = 0x7f0303c5;
  
  public static int isDrawBackground = 0x7f0303c7;
  
  public static int isShow = 0x7f0303cf;
  
  public static int isleftview = 0x7f0303dd;
  
  public static int isnodataclick = 0x7f0303de;
  
  public static int isselecttoday = 0x7f0303df;
  
  /**
   * The item_ fields step by one from 0x7f0303fe up to item_divider_color at 0x7f030407.
   * item_no_padding then skips to 0x7f030409, and from there the values climb by one again to
   * 0x7f030415.
   */
  public static int item_accessoryType = 0x7f0303fe;
  
  public static int item_avatar = 0x7f0303ff;
  
  public static int item_back_color = 0x7f030400;
  
  public static int item_checkedtext_color = 0x7f030401;
  
  public static int item_content = 0x7f030402;
  
  public static int item_content_color = 0x7f030403;
  
  public static int item_detailText = 0x7f030404;
  
  public static int item_detailText_color = 0x7f030405;
  
  public static int item_detailText_lines = 0x7f030406;
  
  public static int item_divider_color = 0x7f030407;
  
  public static int item_no_padding = 0x7f030409;
  
  public static int item_no_switchbtn_padding = 0x7f03040a;
  
  public static int item_root_background = 0x7f03040b;
  
  public static int item_showDivider = 0x7f03040c;
  
  public static int item_show_divider_conf = 0x7f03040d;
  
  public static int item_show_type = 0x7f03040e;
  
  public static int item_sub_titleText_conf = 0x7f03040f;
  
  public static int item_thumb_drawable = 0x7f030410;
  
  public static int item_tint_color = 0x7f030411;
  
  public static int item_titleText = 0x7f030412;
  
  public static int item_titleTextColor_conf = 0x7f030413;
  
  public static int item_titleText_conf = 0x7f030414;
  
  public static int item_title_text_color = 0x7f030415;
  
  /**
   * layout_heightPercent is 0x7f03047a, but the next field, layout_marginBottomPercent, is
   * 0x7f03047e, a step of 4. The margin, max and min Percent fields then climb by one to
   * 0x7f030488, and layout_paddingBottomPercent skips to 0x7f03048a.
   */
  public static int layout_heightPercent = 0x7f03047a;
  
  public static int layout_marginBottomPercent = 0x7f03047e;
  
  public static int layout_marginEndPercent = 0x7f03047f;
  
  public static int layout_marginLeftPercent = 0x7f030480;
  
  public static int layout_marginPercent = 0x7f030481;
  
  public static int layout_marginRightPercent = 0x7f030482;
  
  public static int layout_marginStartPercent = 0x7f030483;
  
  public static int layout_marginTopPercent = 0x7f030484;
  
  public static int layout_maxHeightPercent = 0x7f030485;
  
  public static int layout_maxWidthPercent = 0x7f030486;
  
  public static int layout_minHeightPercent = 0x7f030487;
  
  public static int layout_minWidthPercent = 0x7f030488;
  
  public static int layout_paddingBottomPercent = 0x7f03048a;
  
  public static int layout_paddingLeftPercent = 0x7f03048b;
  
  public static int layout_paddingPercent = 0x7f03048c;
  
  public static int layout_paddingRightPercent = 0x7f03048d;
  
  public static int layout_paddingTopPercent = 0x7f03048e;
  
  /**
   * The five layout_tab_ fields, layout_textSizePercent and layout_widthPercent form seven
   * consecutive values, 0x7f030494 to 0x7f03049a. The tab names sort before textSizePercent
   * because a comes before e.
   */
  public static int layout_tab_convex_height = 0x7f030494;
  
  public static int layout_tab_height = 0x7f030495;
  
  public static int layout_tab_indicator_content_index = 0x7f030496;
  
  public static int layout_tab_weight = 0x7f030497;
  
  public static int layout_tab_width = 0x7f030498;
  
  public static int layout_textSizePercent = 0x7f030499;
  
  public static int layout_widthPercent = 0x7f03049a;
  
  public static int leftSwipe = 0x7f03049d;
  
  public static int line = 0x7f0304a4;
  
  public static int lineMargin = 0x7f0304aa;
  
  public static int lunar_text_size = 0x7f0304c4;
  
  /**
   * max (0x7f0304fb) and maxHeight (0x7f030502) differ by 7. The names with an underscore, such as
   * max_multi_select_size at 0x7f030509, come after maxWidth at 0x7f030508 because the underscore
   * sorts after every capital letter.
   */
  public static int max = 0x7f0304fb;
  
  public static int maxHeight = 0x7f030502;
  
  public static int maxHourHeight = 0x7f030503;
  
  public static int maxWidth = 0x7f030508;
  
  public static int max_multi_select_size = 0x7f030509;
  
  public static int max_select_range = 0x7f03050a;
  
  /**
   * max_year, max_year_day and max_year_month (0x7f03050b to 0x7f03050d) mirror min_year,
   * min_year_day and min_year_month (0x7f030521 to 0x7f030523) name for name. The two trios still
   * share no values, and neither can be computed from the other.
   */
  public static int max_year = 0x7f03050b;
  
  public static int max_year_day = 0x7f03050c;
  
  public static int max_year_month = 0x7f03050d;
  
  public static int messageText = 0x7f030513;
  
  public static int minHeight = 0x7f03051a;
  
  public static int minHourHeight = 0x7f03051c;
  
  public static int minWidth = 0x7f03051f;
  
  public static int min_select_range = 0x7f030520;
  
  public static int min_year = 0x7f030521;
  
  public static int min_year_day = 0x7f030522;
  
  public static int min_year_month = 0x7f030523;
  
  public static int month_view = 0x7f03052a;
  
  public static int month_view_auto_select_day = 0x7f03052b;
  
  public static int month_view_scrollable = 0x7f03052c;
  
  public static int month_view_show_mode = 0x7f03052d;
  
  /**
   * noOfVisibleDays, at 0x7f030577, follows month_view_show_mode at 0x7f03052d, a step of 0x4a, or
   * 74.
   */
  public static int noOfVisibleDays = 0x7f030577;
  
  public static int nowLineColor = 0x7f03057a;
  
  public static int nowLineThickness = 0x7f03057b;
  
  public static int number = 0x7f03057c;
  
  public static int other_month_lunar_text_color = 0x7f030588;
  
  public static int other_month_text_color = 0x7f030589;
  
  public static int overlappingEventGap = 0x7f03058b;
  
  public static int pastBackgroundColor = 0x7f0305a1;
  
  public static int pastWeekendBackgroundColor = 0x7f0305a2;
  
  public static int paused = 0x7f0305a5;
  
  public static int per = 0x7f0305a6;
  
  public static int percent = 0x7f0305a7;
  
  /**
   * Opens an unbroken run of twenty-three prl_ fields, from 0x7f0305c8 here to prl_twinkEnable at
   * 0x7f0305de: 0x5de - 0x5c8 + 1 = 23.
   */
  public static int prl_autoLoadingEnable = 0x7f0305c8;
  
  public static int prl_downOverScrollMaxTriggerOffset = 0x7f0305c9;
  
  public static int prl_dragDampingRatio = 0x7f0305ca;
  
  public static int prl_footerFront = 0x7f0305cb;
  
  public static int prl_footerShowGravity = 0x7f0305cc;
  
  public static int prl_footerViewId = 0x7f0305cd;
  
  public static int prl_headerFront = 0x7f0305ce;
  
  public static int prl_headerShowGravity = 0x7f0305cf;
  
  public static int prl_headerViewId = 0x7f0305d0;
  
  public static int prl_loadMoreEnable = 0x7f0305d1;
  
  public static int prl_loadTriggerDistance = 0x7f0305d2;
  
  public static int prl_overScrollAdjustValue = 0x7f0305d3;
  
  public static int prl_overScrollDampingRatio = 0x7f0305d4;
  
  public static int prl_overScrollMinDuring = 0x7f0305d5;
  
  public static int prl_pullDownMaxDistance = 0x7f0305d6;
  
  public static int prl_pullUpMaxDistance = 0x7f0305d7;
  
  public static int prl_refreshAnimationDuring = 0x7f0305d8;
  
  public static int prl_refreshEnable = 0x7f0305d9;
  
  public static int prl_refreshTriggerDistance = 0x7f0305da;
  
  public static int prl_resetAnimationDuring = 0x7f0305db;
  
  public static int prl_targetId = 0x7f0305dc;
  
  public static int prl_topOverScrollMaxTriggerOffset = 0x7f0305dd;
  
  public static int prl_twinkEnable = 0x7f0305de;
  
  /**
   * progress, at 0x7f0305df, directly follows prl_twinkEnable. progressTitle then jumps to
   * 0x7f0305e5, so the progress names do not form one consecutive block.
   */
  public static int progress = 0x7f0305df;
  
  public static int progressTitle = 0x7f0305e5;
  
  public static int progressbtn_backgroud_color = 0x7f0305e6;
  
  public static int progressbtn_backgroud_second_color = 0x7f0305e7;
  
  public static int progressbtn_radius = 0x7f0305e8;
  
  public static int progressbtn_text_color = 0x7f0305e9;
  
  public static int progressbtn_text_covercolor = 0x7f0305ea;
  
  public static int progressvalue = 0x7f0305eb;
  
  public static int reachBarColor = 0x7f030628;
  
  public static int reachTextColor = 0x7f030629;
  
  public static int realtimeBlurRadius = 0x7f03062e;
  
  public static int realtimeDownSampleFactor = 0x7f03062f;
  
  public static int realtimeOverlayColor = 0x7f030630;
  
  public static int ringColor = 0x7f03063d;
  
  public static int ringWidth = 0x7f03063e;
  
  public static int rippleBorderWidth = 0x7f030640;
  
  public static int rippleduration = 0x7f030645;
  
  public static int roundColor = 0x7f03064d;
  
  public static int roundProgressColor = 0x7f03064f;
  
  public static int roundWidth = 0x7f030654;
  
  /**
   * Starts eleven consecutive values, 0x7f03065b to 0x7f030665, that span the rpb_, rsv_ and rtv_
   * fields, rudius and rx_image_mask: 0x665 - 0x65b + 1 = 11.
   */
  public static int rpb_backgroundColor = 0x7f03065b;
  
  public static int rpb_cancelColor = 0x7f03065c;
  
  public static int rpb_runningColor = 0x7f03065d;
  
  public static int rpb_timeLength = 0x7f03065e;
  
  public static int rsv_max_height = 0x7f03065f;
  
  public static int rtv_inner_circle_color = 0x7f030660;
  
  public static int rtv_inner_circle_radius = 0x7f030661;
  
  public static int rtv_max_value = 0x7f030662;
  
  public static int rtv_update_duration = 0x7f030663;
  
  public static int rudius = 0x7f030664;
  
  public static int rx_image_mask = 0x7f030665;
  
  public static int scalableType = 0x7f03068d;
  
  public static int scanCenterColor = 0x7f030690;
  
  public static int scanRingWidth = 0x7f030691;
  
  public static int scheme_lunar_text_color = 0x7f030692;
  
  public static int scheme_month_text_color = 0x7f030693;
  
  public static int scheme_text = 0x7f030694;
  
  public static int scheme_text_color = 0x7f030695;
  
  public static int scheme_theme_color = 0x7f030696;
  
  public static int scrollDuration = 0x7f03069b;
  
  public static int select_mode = 0x7f0306a1;
  
  public static int selected_lunar_text_color = 0x7f0306a4;
  
  public static int selected_text_color = 0x7f0306a5;
  
  public static int selected_theme_color = 0x7f0306a7;
  
  public static int showCircle = 0x7f0306c2;
  
  public static int showDistinctPastFutureColor = 0x7f0306c4;
  
  public static int showDistinctWeekendColor = 0x7f0306c5;
  
  public static int showFirstDayOfWeekFirst = 0x7f0306c7;
  
  public static int showHandles = 0x7f0306c8;
  
  public static int showNowLine = 0x7f0306cb;
  
  public static int showThirds = 0x7f0306ce;
  
  /**
   * startAngle, at 0x7f03073b, follows showThirds at 0x7f0306ce, a step of 0x6d, or 109.
   */
  public static int startAngle = 0x7f03073b;
  
  public static int style = 0x7f030752;
  
  public static int swipeEnable = 0x7f030775;
  
  /**
   * The tab_ fields run from 0x7f03079c here to tab_text_view_id at 0x7f0307fc. Most steps are
   * one, but there are single skips, for example tab_ico_select_color at 0x7f0307d5 to
   * tab_icon_view_id at 0x7f0307d7.
   */
  public static int tab_badge_anchor_child_index = 0x7f03079c;
  
  public static int tab_badge_circle_offset_x = 0x7f03079d;
  
  public static int tab_badge_circle_offset_y = 0x7f03079e;
  
  public static int tab_badge_circle_radius = 0x7f03079f;
  
  public static int tab_badge_gravity = 0x7f0307a0;
  
  public static int tab_badge_ignore_child_padding = 0x7f0307a1;
  
  public static int tab_badge_min_height = 0x7f0307a2;
  
  public static int tab_badge_min_width = 0x7f0307a3;
  
  public static int tab_badge_offset_x = 0x7f0307a4;
  
  public static int tab_badge_offset_y = 0x7f0307a5;
  
  public static int tab_badge_padding_bottom = 0x7f0307a6;
  
  public static int tab_badge_padding_left = 0x7f0307a7;
  
  public static int tab_badge_padding_right = 0x7f0307a8;
  
  public static int tab_badge_padding_top = 0x7f0307a9;
  
  public static int tab_badge_radius = 0x7f0307aa;
  
  public static int tab_badge_solid_color = 0x7f0307ab;
  
  public static int tab_badge_stroke_color = 0x7f0307ac;
  
  public static int tab_badge_stroke_width = 0x7f0307ad;
  
  public static int tab_badge_text = 0x7f0307ae;
  
  public static int tab_badge_text_color = 0x7f0307af;
  
  public static int tab_badge_text_size = 0x7f0307b0;
  
  public static int tab_border_draw_item_background = 0x7f0307b1;
  
  public static int tab_border_drawable = 0x7f0307b2;
  
  public static int tab_border_item_background_height_offset = 0x7f0307b3;
  
  public static int tab_border_item_background_width_offset = 0x7f0307b4;
  
  public static int tab_border_radius_size = 0x7f0307b5;
  
  public static int tab_border_solid_color = 0x7f0307b6;
  
  public static int tab_border_stroke_color = 0x7f0307b7;
  
  public static int tab_border_stroke_width = 0x7f0307b8;
  
  public static int tab_convex_background = 0x7f0307b9;
  
  public static int tab_default_index = 0x7f0307ba;
  
  public static int tab_deselect_color = 0x7f0307bb;
  
  public static int tab_divider_drawable = 0x7f0307bc;
  
  public static int tab_divider_height = 0x7f0307bd;
  
  public static int tab_divider_margin_bottom = 0x7f0307be;
  
  public static int tab_divider_margin_left = 0x7f0307bf;
  
  public static int tab_divider_margin_right = 0x7f0307c0;
  
  public static int tab_divider_margin_top = 0x7f0307c1;
  
  public static int tab_divider_radius_size = 0x7f0307c2;
  
  public static int tab_divider_show_mode = 0x7f0307c3;
  
  public static int tab_divider_solid_color = 0x7f0307c4;
  
  public static int tab_divider_stroke_color = 0x7f0307c5;
  
  public static int tab_divider_stroke_width = 0x7f0307c6;
  
  public static int tab_divider_width = 0x7f0307c7;
  
  public static int tab_draw_badge = 0x7f0307c8;
  
  public static int tab_draw_border = 0x7f0307c9;
  
  public static int tab_draw_divider = 0x7f0307ca;
  
  public static int tab_draw_indicator = 0x7f0307cb;
  
  public static int tab_enable_gradient_color = 0x7f0307cc;
  
  public static int tab_enable_gradient_scale = 0x7f0307cd;
  
  public static int tab_enable_gradient_text_size = 0x7f0307ce;
  
  public static int tab_enable_ico_color = 0x7f0307cf;
  
  public static int tab_enable_ico_gradient_color = 0x7f0307d0;
  
  public static int tab_enable_selector_mode = 0x7f0307d1;
  
  public static int tab_enable_text_bold = 0x7f0307d2;
  
  public static int tab_enable_text_color = 0x7f0307d3;
  
  public static int tab_ico_deselect_color = 0x7f0307d4;
  
  public static int tab_ico_select_color = 0x7f0307d5;
  
  public static int tab_icon_view_id = 0x7f0307d7;
  
  public static int tab_indicator_anim = 0x7f0307d8;
  
  public static int tab_indicator_color = 0x7f0307d9;
  
  public static int tab_indicator_content_index = 0x7f0307da;
  
  public static int tab_indicator_dash_gap = 0x7f0307db;
  
  public static int tab_indicator_dash_width = 0x7f0307dc;
  
  public static int tab_indicator_drawable = 0x7f0307dd;
  
  public static int tab_indicator_enable_flow = 0x7f0307de;
  
  public static int tab_indicator_flow_step = 0x7f0307df;
  
  public static int tab_indicator_gradient_colors = 0x7f0307e0;
  
  public static int tab_indicator_gradient_end_color = 0x7f0307e1;
  
  public static int tab_indicator_gradient_start_color = 0x7f0307e2;
  
  public static int tab_indicator_height = 0x7f0307e3;
  
  public static int tab_indicator_height_offset = 0x7f0307e4;
  
  public static int tab_indicator_radii = 0x7f0307e5;
  
  public static int tab_indicator_radius = 0x7f0307e6;
  
  public static int tab_indicator_shape = 0x7f0307e7;
  
  public static int tab_indicator_solid_color = 0x7f0307e8;
  
  public static int tab_indicator_stroke_color = 0x7f0307e9;
  
  public static int tab_indicator_stroke_width = 0x7f0307ea;
  
  public static int tab_indicator_style = 0x7f0307eb;
  
  public static int tab_indicator_width = 0x7f0307ec;
  
  public static int tab_indicator_width_offset = 0x7f0307ed;
  
  public static int tab_indicator_x_offset = 0x7f0307ee;
  
  public static int tab_indicator_y_offset = 0x7f0307ef;
  
  public static int tab_item_auto_equ_width = 0x7f0307f0;
  
  public static int tab_item_default_height = 0x7f0307f1;
  
  public static int tab_item_is_equ_width = 0x7f0307f2;
  
  public static int tab_item_width = 0x7f0307f3;
  
  public static int tab_max_scale = 0x7f0307f4;
  
  public static int tab_min_scale = 0x7f0307f5;
  
  /**
   * tab_orientation (0x7f0307f6) to tab_select_color (0x7f0307f8), and tab_select_color to
   * tab_text_max_size (0x7f0307fa), are both steps of two.
   */
  public static int tab_orientation = 0x7f0307f6;
  
  public static int tab_select_color = 0x7f0307f8;
  
  public static int tab_text_max_size = 0x7f0307fa;
  
  public static int tab_text_min_size = 0x7f0307fb;
  
  public static int tab_text_view_id = 0x7f0307fc;
  
  /**
   * tagMargin, at 0x7f0307fd, sits right after tab_text_view_id, and textColor then jumps to
   * 0x7f030830, a step of 0x33, or 51.
   */
  public static int tagMargin = 0x7f0307fd;
  
  public static int textColor = 0x7f030830;
  
  public static int textPaddingBottom = 0x7f030842;
  
  public static int textPaddingLeft = 0x7f030843;
  
  public static int textPaddingRight = 0x7f030844;
  
  public static int textPaddingTop = 0x7f030845;
  
  /**
   * textSize (0x7f030848) and textSize_1 (0x7f030849) are adjacent in value but are two separate
   * fields. Code that reads one never sees the other.
   */
  public static int textSize = 0x7f030848;
  
  public static int textSize_1 = 0x7f030849;
  
  /**
   * text_normal_color and text_press_color are consecutive at 0x7f030851 and 0x7f030852, while
   * text_unable_color skips to 0x7f030854.
   */
  public static int text_normal_color = 0x7f030851;
  
  public static int text_press_color = 0x7f030852;
  
  public static int text_unable_color = 0x7f030854;
  
  public static int thumb = 0x7f03085c;
  
  public static int timestampText = 0x7f030880;
  
  /**
   * todayBackgroundColor, todayHeaderTextColor and todaybootomBackgroundColor take 0x7f0308b9,
   * 0x7f0308ba and 0x7f0308bb. This follows the character-code order B (0x42), H (0x48), then
   * lowercase b (0x62).
   */
  public static int todayBackgroundColor = 0x7f0308b9;
  
  public static int todayHeaderTextColor = 0x7f0308ba;
  
  public static int todaybootomBackgroundColor = 0x7f0308bb;
  
  /**
   * The six transfer fields take the consecutive values 0x7f0308d8 to 0x7f0308dd. Each repeats an
   * earlier name with a transfer prefix, yet the values are unrelated: max is 0x7f0304fb while
   * transfermax is 0x7f0308d9, and roundColor is 0x7f03064d while transferroundColor is
   * 0x7f0308da.
   */
  public static int transferfinishBackground = 0x7f0308d8;
  
  public static int transfermax = 0x7f0308d9;
  
  public static int transferroundColor = 0x7f0308da;
  
  public static int transferroundProgressColor = 0x7f0308db;
  
  public static int transferstyle = 0x7f0308dc;
  
  public static int transferwidth = 0x7f0308dd;
  
  public static int unProgressCircleColor = 0x7f0308f0;
  
  public static int unProgressLineColor = 0x7f0308f1;
  
  /**
   * unReachBarColor (0x7f0308f2) and unReachTextColor (0x7f0308f3) pair by name with reachBarColor
   * (0x7f030628) and reachTextColor (0x7f030629), but the values of each pair are far apart.
   */
  public static int unReachBarColor = 0x7f0308f2;
  
  public static int unReachTextColor = 0x7f0308f3;
  
  public static int verticalFlingEnabled = 0x7f0308fd;
  
  /**
   * The ten week_ fields run from 0x7f030911 to week_view_scrollable at 0x7f03091a: 0x91a - 0x911
   * + 1 = 10.
   */
  public static int week_background = 0x7f030911;
  
  public static int week_bar_height = 0x7f030912;
  
  public static int week_bar_view = 0x7f030913;
  
  public static int week_line_background = 0x7f030914;
  
  public static int week_line_margin = 0x7f030915;
  
  public static int week_start_with = 0x7f030916;
  
  public static int week_text_color = 0x7f030917;
  
  public static int week_text_size = 0x7f030918;
  
  public static int week_view = 0x7f030919;
  
  public static int week_view_scrollable = 0x7f03091a;
  
  /**
   * xScrollingSpeed (0x7f030929) sorts after every w name and before year_view, which keeps the
   * ascending order of values unbroken.
   */
  public static int xScrollingSpeed = 0x7f030929;
  
  /**
   * Begins twenty-one consecutive year_view fields, from 0x7f03092d here to
   * year_view_week_text_size at 0x7f030941: 0x941 - 0x92d + 1 = 21.
   */
  public static int year_view = 0x7f03092d;
  
  public static int year_view_background = 0x7f03092e;
  
  public static int year_view_current_day_text_color = 0x7f03092f;
  
  public static int year_view_day_text_color = 0x7f030930;
  
  public static int year_view_day_text_size = 0x7f030931;
  
  public static int year_view_month_height = 0x7f030932;
  
  public static int year_view_month_padding_bottom = 0x7f030933;
  
  public static int year_view_month_padding_left = 0x7f030934;
  
  public static int year_view_month_padding_right = 0x7f030935;
  
  public static int year_view_month_padding_top = 0x7f030936;
  
  public static int year_view_month_text_color = 0x7f030937;
  
  public static int year_view_month_text_size = 0x7f030938;
  
  public static int year_view_padding = 0x7f030939;
  
  public static int year_view_padding_left = 0x7f03093a;
  
  public static int year_view_padding_right = 0x7f03093b;
  
  public static int year_view_scheme_color = 0x7f03093c;
  
  public static int year_view_scrollable = 0x7f03093d;
  
  public static int year_view_select_text_color = 0x7f03093e;
  
  public static int year_view_week_height = 0x7f03093f;
  
  public static int year_view_week_text_color = 0x7f030940;
  
  public static int year_view_week_text_size = 0x7f030941;
  
  /**
   * The nine zxing_ fields close the class with consecutive values 0x7f030945 through 0x7f03094d.
   */
  public static int zxing_framing_rect_height = 0x7f030945;
  
  public static int zxing_framing_rect_width = 0x7f030946;
  
  public static int zxing_possible_result_points = 0x7f030947;
  
  public static int zxing_preview_scaling_strategy = 0x7f030948;
  
  public static int zxing_result_view = 0x7f030949;
  
  public static int zxing_scanner_layout = 0x7f03094a;
  
  public static int zxing_use_texture_view = 0x7f03094b;
  
  public static int zxing_viewfinder_laser = 0x7f03094c;
  
  /**
   * This is the highest value, 0x7f03094d. Its distance from the first field is 0x94b, or 2379,
   * across 484 declared fields, so the values are sparse.
   */
  public static int zxing_viewfinder_mask = 0x7f03094d;
  
  /**
   * The empty private constructor means the fields can only be reached through the class name,
   * never through an instance.
   */
  private R$attr() {}
}
