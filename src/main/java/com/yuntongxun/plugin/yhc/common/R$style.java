/*
 * Gives integer IDs for styles and themes, which code passes to calls such as Activity.setTheme, a
 * Dialog constructor taking a theme, or Window.setWindowAnimations. A style written with dots in
 * XML appears here with underscores, because a Java field name cannot contain a dot.
 * Theme_UMDefault is therefore the field for a style written Theme.UMDefault.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$style {
    public static int ACPLDialog = 2131951616;
    public static int ActionSheetDialogAnimation = 2131951617;
    public static int ActionSheetDialogStyle = 2131951618;
    public static int AlertDialogStyle = 2131951624;
    public static int BaseActivity = 2131951920;
    public static int BaseAutoCompleteTextViewStyle = 2131951922;
    public static int BaseButtonStyle = 2131951923;
    public static int BaseDialog = 2131951924;
    public static int BaseEditTextStyle = 2131951925;
    public static int BaseListViewStyle = 2131951926;
    public static int BaseRadioButtonStyle = 2131951927;
    public static int BaseTextViewStyle = 2131951928;
    public static int BaseToggleButtonStyle = 2131951929;
    public static int Base_Plugin_Theme = 2131951930;
    public static int BottomPopAnim = 2131951939;
    public static int CCPCheckBox = 2131951949;
    public static int CCPEditText = 2131951950;
    public static int CCPFontEmptyMsgLarge = 2131951951;
    public static int CCPFontPreferenceLarge = 2131951952;
    public static int CCPFontTipInList = 2131951956;
    public static int CCPFontTitleInList = 2131951957;
    public static int CCPLineEditText = 2131951966;
    public static int CCPPreferenceTextLarge = 2131951971;
    /**
     * Conf_SwipeTheme (2131952004) and YHC_Conf_SwipeTheme (2131952986) are two independent
     * styles; editing one leaves screens using the other unchanged.
     */
    public static int Conf_SwipeTheme = 2131952004;
    public static int LauncherTheme = 2131952049;
    public static int NavPage = 2131952087;
    public static int Plugin_Theme = 2131952110;
    public static int SwitchButtonMD = 2131952220;
    public static int SwitchButtonStyleMD = 2131952221;
    public static int TabLayoutTextStyle = 2131952231;
    public static int Theme_Light_FullScreenDialogAct = 2131952388;
    public static int Theme_UMDefault = 2131952467;
    public static int Theme_UMDialog = 2131952468;
    public static int YHC_Conf_SwipeTheme = 2131952986;
    public static int YHC_Conf_Theme = 2131952987;
    public static int YHC_YuntxActionBar = 2131952988;
    public static int YHC_YuntxSolidGreenSmallButton = 2131952989;
    public static int ccpalertdialog = 2131953031;
    public static int conf_noactionbar = 2131953041;
    public static int umeng_socialize_action_bar_item_im = 2131953078;
    public static int umeng_socialize_action_bar_item_tv = 2131953079;
    public static int umeng_socialize_action_bar_itemlayout = 2131953080;
    /**
     * umeng_socialize_divider also appears in R$color with the value 2131101196. Only this class's
     * 2131953081 names the style.
     */
    public static int umeng_socialize_divider = 2131953081;
    public static int umeng_socialize_edit_padding = 2131953082;
    public static int umeng_socialize_list_item = 2131953083;
    public static int umeng_socialize_popup_dialog = 2131953084;

    /**
     * Private constructor; the class holds only static IDs.
     */
    private R$style() {
    }
}
