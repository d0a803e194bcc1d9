/*
 * Maps names to int values for a set of view groups: each int[] lists ids in a fixed order, and
 * each int index field gives a position within the array whose name it starts with. A lookup pairs
 * an array with one of its own indices, so AvatarImageView_aiv_TextColor = 3 picks the fourth
 * entry of AvatarImageView. Indices restart at 0 for every group. Within a group the indices
 * follow the alphabetical order of their suffixes, and the array values ascend. Nothing here runs
 * logic: all members are static and the class is never instantiated.
 */
package com.yuntongxun.plugin;

/**
 * Every field is public static but not final, so none is a compile-time constant. They cannot
 * serve as switch case labels, and any code can reassign them at run time.
 */
public final class R$styleable {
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
    private R$styleable() {
    }

}
