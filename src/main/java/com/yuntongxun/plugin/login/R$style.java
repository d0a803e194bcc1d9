/*
 * Lists style resource ids, which are applied by reference. Values rise with name order except
 * that CCPFormInputView_Transparent (2131951962) is listed after CCPFormInputViewCircle
 * (2131951963) but numbered below it, so the order declared here is not value order.
 */
package com.yuntongxun.plugin.login;

public final class R$style {
    public static int CCPFormInputEditText = 2131951959;
    public static int CCPFormInputTitleTextView = 2131951960;
    public static int CCPFormInputView = 2131951961;
    public static int CCPFormInputViewCircle = 2131951963;
    public static int CCPFormInputView_Transparent = 2131951962;
    public static int CCPLineEditPass = 2131951965;
    public static int CCPSplit = 2131951976;
    /**
     * LoginV2BottomDialog is a style id, 2131952052, separate from the login_v2 drawables and
     * layouts.
     */
    public static int LoginV2BottomDialog = 2131952052;
    public static int RegisterFieldClear = 2131952120;
    public static int RegisterFieldDivider = 2131952121;
    public static int RegisterFieldEye = 2131952122;
    public static int RegisterFieldInput = 2131952123;
    public static int RegisterFieldLabel = 2131952124;
    public static int WhatsNewsStyle_Desc = 2131952588;
    public static int WhatsNewsStyle_Skip = 2131952589;
    public static int WhatsNewsStyle_Title = 2131952590;
    public static int ccptipsdialog = 2131953032;
    public static int loginCustomProgressBar = 2131953054;
    public static int mediumCustomProgressBar = 2131953056;

    private R$style() {}
}
