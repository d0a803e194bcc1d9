/*
 * Holds generated attribute tables for the IM plugin's custom views. Each int[] lists attribute
 * resource ids. Each int field named after an array plus an attribute gives that attribute's
 * position in the array, counting from 0. Index fields and array entries match only by position,
 * so changing the order or length of an array without changing its fields makes an index point at
 * the wrong id.
 */
package com.yuntongxun.plugin.im;

/**
 * Final with a private constructor, so it is never instantiated or subclassed and only its static
 * fields are used.
 */
public final class R$styleable {
    /**
     * With no initializer the Java default of 0 applies, so this is the first slot of AppPanel.
     * Every other index field below without an initializer is also 0.
     */
    public static int AppPanel_dot_count;
    public static int AppPanel_dot_selected = 1;

    /**
     * Two entries, one for each of the indices 0 and 1 declared above.
     */
    public static int[] AppPanel = {2130969182, 2130969183};
    public static int BottomSheetDialog_android_layout_height;
    public static int BottomSheetDialog_bsd_cancelable = 1;
    public static int BottomSheetDialog_bsd_canceledOnTouchOutside = 2;
    /**
     * Example: BottomSheetDialog_bsd_dimAmount is 3, so it selects the fourth entry of the
     * BottomSheetDialog array. The eight indices 0 to 7 cover its eight entries.
     */
    public static int BottomSheetDialog_bsd_dimAmount = 3;
    public static int BottomSheetDialog_bsd_inDuration = 4;
    public static int BottomSheetDialog_bsd_inInterpolator = 5;
    public static int BottomSheetDialog_bsd_outDuration = 6;
    public static int BottomSheetDialog_bsd_outInterpolator = 7;
    public static int[] BottomSheetDialog = {16842997, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815};
    public static int CCPAnimImageView_isBurn;
    /**
     * A single-entry array like this pairs with one index field, whose value is 0.
     */
    public static int[] CCPAnimImageView = {2130969539};
    public static int CameraPreviewView_cpv_focusDrawable;
    public static int CameraPreviewView_cpv_indicatorDrawable = 1;
    public static int[] CameraPreviewView = {2130969124, 2130969125};
    public static int EmojiRainFrameLayout_dropDuration;
    public static int EmojiRainFrameLayout_dropFrequency = 1;
    public static int EmojiRainFrameLayout_duration = 2;
    public static int EmojiRainFrameLayout_per = 3;
    public static int[] EmojiRainFrameLayout = {2130969210, 2130969211, 2130969213, 2130970022};
    public static int Emojicon_emojiconSize;
    public static int Emojicon_emojiconTextLength = 1;
    public static int Emojicon_emojiconTextStart = 2;
    public static int Emojicon_emojiconUseSystemDefault = 3;
    public static int[] Emojicon = {2130969224, 2130969225, 2130969226, 2130969227};
    public static int IndicatorView_gravity;
    public static int IndicatorView_indicatorColor = 1;
    public static int IndicatorView_indicatorColorSelected = 2;
    public static int IndicatorView_indicatorWidth = 3;
    public static int[] IndicatorView = {2130969394, 2130969526, 2130969527, 2130969534};
    public static int KPSwitchPanelLayout_ignore_recommend_height;
    public static int[] KPSwitchPanelLayout = {2130969506};
    public static int MaskLayout_content_margin;
    public static int MaskLayout_content_marginBottom = 1;
    public static int MaskLayout_content_marginLeft = 2;
    public static int MaskLayout_content_marginRight = 3;
    public static int MaskLayout_content_marginTop = 4;
    public static int MaskLayout_foreground = 5;
    /**
     * MaskLayout_foreground is 5, the last of the six entries, so the highest index is always one
     * less than the array length.
     */
    public static int[] MaskLayout = {2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969364};
    public static int RecordProgressBar_rpb_backgroundColor;
    public static int RecordProgressBar_rpb_cancelColor = 1;
    public static int RecordProgressBar_rpb_runningColor = 2;
    public static int RecordProgressBar_rpb_timeLength = 3;
    public static int[] RecordProgressBar = {2130970203, 2130970204, 2130970205, 2130970206};
    public static int RongXinImageView_rx_image_mask;
    public static int[] RongXinImageView = {2130970213};
    /**
     * ScheduleView has 39 indices, 0 to 38, matching the 39 ids in its array. xScrollingSpeed at
     * 38 selects the last id.
     */
    public static int ScheduleView_allDayEventHeight;
    public static int ScheduleView_columnGap = 1;
    public static int ScheduleView_dayBackgroundColor = 2;
    public static int ScheduleView_dayNameLength = 3;
    public static int ScheduleView_eventCornerRadius = 4;
    public static int ScheduleView_eventMarginVertical = 5;
    public static int ScheduleView_eventPadding = 6;
    public static int ScheduleView_eventTextColor = 7;
    public static int ScheduleView_eventTextSize = 8;
    public static int ScheduleView_firstDayOfWeek = 9;
    public static int ScheduleView_futureBackgroundColor = 10;
    public static int ScheduleView_futureWeekendBackgroundColor = 11;
    public static int ScheduleView_headerColumnBackground = 12;
    public static int ScheduleView_headerColumnPadding = 13;
    public static int ScheduleView_headerColumnTextColor = 14;
    public static int ScheduleView_headerRowBackgroundColor = 15;
    public static int ScheduleView_headerRowPadding = 16;
    public static int ScheduleView_horizontalFlingEnabled = 17;
    public static int ScheduleView_hourHeight = 18;
    public static int ScheduleView_hourSeparatorColor = 19;
    public static int ScheduleView_hourSeparatorHeight = 20;
    public static int ScheduleView_maxHourHeight = 21;
    public static int ScheduleView_minHourHeight = 22;
    public static int ScheduleView_noOfVisibleDays = 23;
    public static int ScheduleView_nowLineColor = 24;
    public static int ScheduleView_nowLineThickness = 25;
    public static int ScheduleView_overlappingEventGap = 26;
    public static int ScheduleView_pastBackgroundColor = 27;
    public static int ScheduleView_pastWeekendBackgroundColor = 28;
    public static int ScheduleView_scrollDuration = 29;
    public static int ScheduleView_showDistinctPastFutureColor = 30;
    public static int ScheduleView_showDistinctWeekendColor = 31;
    public static int ScheduleView_showFirstDayOfWeekFirst = 32;
    public static int ScheduleView_showNowLine = 33;
    public static int ScheduleView_textSize = 34;
    public static int ScheduleView_todayBackgroundColor = 35;
    public static int ScheduleView_todayHeaderTextColor = 36;
    public static int ScheduleView_verticalFlingEnabled = 37;
    public static int ScheduleView_xScrollingSpeed = 38;
    /**
     * The order of these ids fixes what each ScheduleView_ index means. Like the other arrays
     * here, they appear in ascending order.
     */
    public static int[] ScheduleView = {2130968661, 2130969038, 2130969149, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969313, 2130969371, 2130969372, 2130969413, 2130969414, 2130969415, 2130969417, 2130969418, 2130969436, 2130969439, 2130969440, 2130969441, 2130969859, 2130969884, 2130969975, 2130969978, 2130969979, 2130969995, 2130970017, 2130970018, 2130970267, 2130970308, 2130970309, 2130970311, 2130970315, 2130970696, 2130970809, 2130970810, 2130970877, 2130970921};

    /**
     * Blocks instantiation of this constants holder.
     */
    private R$styleable() {
    }
}
