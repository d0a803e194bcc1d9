/*
 * Each int array lists the attribute ids a custom view reads, and the paired int fields give
 * positions in it. For example, obtainStyledAttributes(attrs, AppPanel) returns a TypedArray whose
 * index AppPanel_dot_count (0) holds the value for R$attr.dot_count. Array entries ascend by value
 * and the index fields follow that order, so changing an array without renumbering its indices
 * makes every later lookup read the wrong attribute. Arrays and ints are non-final statics, shared
 * by every reader and never inlined.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$styleable {
    public static int[] AppPanel = {2130969182, 2130969183};
    public static int AppPanel_dot_count = 0;
    public static int AppPanel_dot_selected = 1;
    /**
     * AvatarImageView has eight entries. aiv_TextColor = 3 selects its fourth value, 2130968650,
     * the same number as R$attr.aiv_TextColor.
     */
    public static int[] AvatarImageView = {2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654};
    public static int AvatarImageView_aiv_BoarderColor = 0;
    public static int AvatarImageView_aiv_BoarderWidth = 1;
    public static int AvatarImageView_aiv_ShowBoarder = 2;
    public static int AvatarImageView_aiv_TextColor = 3;
    public static int AvatarImageView_aiv_TextMaskRatio = 4;
    public static int AvatarImageView_aiv_TextSizeRatio = 5;
    public static int AvatarImageView_aiv_border_color = 6;
    public static int AvatarImageView_aiv_border_width = 7;
    public static int[] CameraPreviewView = {2130969124, 2130969125};
    public static int CameraPreviewView_cpv_focusDrawable = 0;
    public static int CameraPreviewView_cpv_indicatorDrawable = 1;
    /**
     * Index names run alphabetically and the values ascend, so lineBackground 2130969765 is 0 and
     * lineUnselectedColor 2130969774 is 6. Values skipped between entries are not in this array.
     */
    public static int[] LinePageIndicator = {2130969765, 2130969766, 2130969767, 2130969769, 2130969771, 2130969773, 2130969774};
    public static int LinePageIndicator_lineBackground = 0;
    public static int LinePageIndicator_lineCentered = 1;
    public static int LinePageIndicator_lineGapWidth = 2;
    public static int LinePageIndicator_lineLineWidth = 3;
    public static int LinePageIndicator_lineSelectedColor = 4;
    public static int LinePageIndicator_lineStrokeWidth = 5;
    public static int LinePageIndicator_lineUnselectedColor = 6;
    /**
     * LockPatternView has nine entries, so its valid indices are 0 to 8.
     */
    public static int[] LockPatternView = {2130968676, 2130968678, 2130968680, 2130968816, 2130968817, 2130968924, 2130968926, 2130968929, 2130969764};
    public static int LockPatternView_arrowGreenUp = 0;
    public static int LockPatternView_arrowRedUp = 1;
    public static int LockPatternView_aspect = 2;
    public static int LockPatternView_btnNormal = 3;
    public static int LockPatternView_btnTouched = 4;
    public static int LockPatternView_circleGreen = 5;
    public static int LockPatternView_circleNormal = 6;
    public static int LockPatternView_circleRed = 7;
    public static int LockPatternView_line = 8;
    public static int[] MaskLayout = {2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969364};
    public static int MaskLayout_content_margin = 0;
    public static int MaskLayout_content_marginBottom = 1;
    public static int MaskLayout_content_marginLeft = 2;
    public static int MaskLayout_content_marginRight = 3;
    public static int MaskLayout_content_marginTop = 4;
    public static int MaskLayout_foreground = 5;
    public static int[] PagerSlidingTabStrip = {2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108};
    public static int PagerSlidingTabStrip_pstsDividerColor = 0;
    public static int PagerSlidingTabStrip_pstsDividerPadding = 1;
    public static int PagerSlidingTabStrip_pstsDividerWidth = 2;
    public static int PagerSlidingTabStrip_pstsIndicatorColor = 3;
    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
    public static int PagerSlidingTabStrip_pstsPaddingMiddle = 5;
    public static int PagerSlidingTabStrip_pstsScrollOffset = 6;
    public static int PagerSlidingTabStrip_pstsShouldExpand = 7;
    public static int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
    public static int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    public static int PagerSlidingTabStrip_pstsTextAlpha = 11;
    public static int PagerSlidingTabStrip_pstsTextSelectedAlpha = 12;
    public static int PagerSlidingTabStrip_pstsTextSelectedStyle = 13;
    public static int PagerSlidingTabStrip_pstsTextStyle = 14;
    public static int PagerSlidingTabStrip_pstsUnderlineColor = 15;
    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 16;
    public static int[] RecordProgressBar = {2130970203, 2130970204, 2130970205, 2130970206};
    public static int RecordProgressBar_rpb_backgroundColor = 0;
    public static int RecordProgressBar_rpb_cancelColor = 1;
    public static int RecordProgressBar_rpb_runningColor = 2;
    public static int RecordProgressBar_rpb_timeLength = 3;
    /**
     * Single-attribute arrays such as RongXinImageView, ViewPagerIndicator, call_control and
     * scaleStyle still need an index constant, and it is always 0.
     */
    public static int[] RongXinImageView = {2130970213};
    public static int RongXinImageView_rx_image_mask = 0;
    /**
     * bgColor, fgColor, percent and startAngle take indices 0 to 3. Their values 2130968766,
     * 2130969294, 2130970023 and 2130970427 ascend in that order.
     */
    public static int[] SectorProgressView = {2130968766, 2130969294, 2130970023, 2130970427};
    public static int SectorProgressView_bgColor = 0;
    public static int SectorProgressView_fgColor = 1;
    public static int SectorProgressView_percent = 2;
    public static int SectorProgressView_startAngle = 3;
    /**
     * Spinner_DropDownTitle (2130968601) is index 0 and Spinner_item (2130968602) is index 1, in
     * value order.
     */
    public static int[] SpinnerView = {2130968601, 2130968602};
    public static int SpinnerView_Spinner_DropDownTitle = 0;
    public static int SpinnerView_Spinner_item = 1;
    public static int[] ViewPagerIndicator = {2130970889};
    public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 0;
    public static int[] call_control = {2130968843};
    public static int call_control_call_direct = 0;
    /**
     * form_hint 0, form_layout 1 and form_title 2 match R$attr form_hint, form_layout and
     * form_title in value order.
     */
    public static int[] form_input = {2130969366, 2130969367, 2130969368};
    public static int form_input_form_hint = 0;
    public static int form_input_form_layout = 1;
    public static int form_input_form_title = 2;
    public static int[] scaleStyle = {2130970253};
    public static int scaleStyle_scalableType = 0;
    /**
     * setting_info holds eleven attribute ids. item_showDivider at index 8 is 2130969612 and
     * item_titleText at index 9 is 2130969618, the same values as in R$attr.
     */
    public static int[] setting_info = {2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969612, 2130969618, 2130969621};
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
    /**
     * item_title_text_color sorts after item_titleText because '_' comes after uppercase 'T',
     * which makes it the last index, 10.
     */
    public static int setting_info_item_title_text_color = 10;

    private R$styleable() {
    }
}
