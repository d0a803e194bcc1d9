/*
 * Links named view attributes to positions inside attribute-id arrays, with one array per group
 * such as CalendarView, WeekView or DslTabLayout. Each int field named Group_attr holds the
 * position of that attribute's id inside the int[] field named Group. A reader takes the group's
 * array, fetches values for it, then picks single values out with the matching index constants.
 * The index fields come first, sorted by name, and the arrays follow, each sorted by ascending id.
 * Every value is a plain static initializer, so the class only holds data and runs no logic.
 */
package com.yuntongxun.plugin.common;

/**
 * Every field is public static but none is final. Readers therefore load the current value from
 * these fields at run time instead of having it copied in as a compile-time constant. Any code can
 * reassign an index or swap or edit an array, and every later reader sees the change. Because the
 * indexes are not constant expressions, they cannot be used as case labels in a switch statement.
 */
public final class R$styleable {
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
    private R$styleable() {
    }
}
