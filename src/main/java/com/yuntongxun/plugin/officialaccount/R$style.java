/*
 * Holds style resource ids as static, non-final ints for themes and view styles. Byte-order
 * sorting puts the uppercase names first and settings_item_layout_single last.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$style {
    public static int BottomFullDialog = 2131951938;
    public static int CCPBigButton = 2131951945;
    public static int CCPFontPreferenceSmall = 2131951953;
    public static int CCPFontPreferenceSummary = 2131951954;
    public static int CCPFontTimeInList = 2131951955;
    public static int CCPFontTipInList = 2131951956;
    public static int CCPFontTitleInList = 2131951957;
    public static int CCPPreferenceTextSmall = 2131951972;
    public static int CCPSplit = 2131951976;
    public static int ChattingUISplit = 2131951997;
    /**
     * OfficialTextPadding and UnreadDotStyle sit between the CCP and settings names only because
     * of that ordering.
     */
    public static int OfficialTextPadding = 2131952090;
    public static int UnreadDotStyle = 2131952586;
    public static int settings_item_layout_single = 2131953069;

    private R$style() {
    }
}
