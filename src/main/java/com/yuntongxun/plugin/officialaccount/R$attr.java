/*
 * Holds ids of custom XML attributes, one static int each, in a class with a private constructor.
 * R$styleable builds its int arrays from these same values, and each attribute's position there
 * follows its value here. Values ascend in the byte order of the names, which puts uppercase names
 * such as CCPactionMenuTextAppearance and Spinner_item before every lowercase one. The fields are
 * not final, so code reads them at run time and can't use them as switch case labels.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$attr {
    public static int CCPactionMenuTextAppearance = 2130968576;
    public static int CCPactionMenuTextColor = 2130968577;
    public static int Spinner_DropDownTitle = 2130968601;
    public static int Spinner_item = 2130968602;
    /**
     * aiv_BoarderColor to aiv_TextSizeRatio are entries 0 to 5 of R$styleable.AvatarImageView, in
     * this same ascending order.
     */
    public static int aiv_BoarderColor = 2130968647;
    public static int aiv_BoarderWidth = 2130968648;
    public static int aiv_ShowBoarder = 2130968649;
    public static int aiv_TextColor = 2130968650;
    public static int aiv_TextMaskRatio = 2130968651;
    public static int aiv_TextSizeRatio = 2130968652;
    /**
     * The LockPatternView attributes are scattered alphabetically here, from arrowGreenUp
     * (2130968676) to line (2130969764). They still land in R$styleable.LockPatternView sorted by
     * value, so line is its last entry, index 8.
     */
    public static int arrowGreenUp = 2130968676;
    public static int arrowRedUp = 2130968678;
    public static int aspect = 2130968680;
    public static int attrIconCall = 2130968683;
    public static int bgColor = 2130968766;
    public static int btnNormal = 2130968816;
    public static int btnTouched = 2130968817;
    public static int call_direct = 2130968843;
    public static int circleGreen = 2130968924;
    public static int circleNormal = 2130968926;
    public static int circleRed = 2130968929;
    /**
     * The five content_margin fields plus foreground make up R$styleable.MaskLayout. foreground
     * has the largest value of the six, so it sits last at index 5.
     */
    public static int content_margin = 2130969072;
    public static int content_marginBottom = 2130969073;
    public static int content_marginLeft = 2130969074;
    public static int content_marginRight = 2130969075;
    public static int content_marginTop = 2130969076;
    public static int cpv_focusDrawable = 2130969124;
    public static int cpv_indicatorDrawable = 2130969125;
    public static int dot_count = 2130969182;
    public static int dot_selected = 2130969183;
    public static int fgColor = 2130969294;
    public static int foreground = 2130969364;
    public static int form_hint = 2130969366;
    public static int form_layout = 2130969367;
    public static int form_title = 2130969368;
    public static int item_accessoryType = 2130969598;
    public static int item_avatar = 2130969599;
    public static int item_detailText = 2130969604;
    public static int item_showDivider = 2130969612;
    public static int item_titleText = 2130969618;
    public static int line = 2130969764;
    public static int lineBackground = 2130969765;
    public static int lineCentered = 2130969766;
    public static int lineGapWidth = 2130969767;
    public static int lineLineWidth = 2130969769;
    public static int lineSelectedColor = 2130969771;
    public static int lineStrokeWidth = 2130969773;
    public static int lineUnselectedColor = 2130969774;
    public static int percent = 2130970023;
    /**
     * The psts fields map in order to PagerSlidingTabStrip indices 0 to 16. For example,
     * pstsTextAlpha, 2130970103, is index 11.
     */
    public static int pstsDividerColor = 2130970092;
    public static int pstsDividerPadding = 2130970093;
    public static int pstsDividerWidth = 2130970094;
    public static int pstsIndicatorColor = 2130970095;
    public static int pstsIndicatorHeight = 2130970096;
    public static int pstsPaddingMiddle = 2130970097;
    public static int pstsScrollOffset = 2130970098;
    public static int pstsShouldExpand = 2130970099;
    public static int pstsTabBackground = 2130970100;
    public static int pstsTabPaddingLeftRight = 2130970101;
    public static int pstsTextAllCaps = 2130970102;
    public static int pstsTextAlpha = 2130970103;
    public static int pstsTextSelectedAlpha = 2130970104;
    public static int pstsTextSelectedStyle = 2130970105;
    public static int pstsTextStyle = 2130970106;
    public static int pstsUnderlineColor = 2130970107;
    public static int pstsUnderlineHeight = 2130970108;
    /**
     * rpb_backgroundColor to rpb_timeLength become RecordProgressBar indices 0 to 3.
     */
    public static int rpb_backgroundColor = 2130970203;
    public static int rpb_cancelColor = 2130970204;
    public static int rpb_runningColor = 2130970205;
    public static int rpb_timeLength = 2130970206;
    public static int rx_image_mask = 2130970213;
    public static int scalableType = 2130970253;
    public static int startAngle = 2130970427;
    public static int textSize = 2130970696;
    public static int vpiLinePageIndicatorStyle = 2130970889;

    private R$attr() {
    }
}
