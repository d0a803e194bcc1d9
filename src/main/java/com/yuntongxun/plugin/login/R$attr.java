/*
 * Holds attribute resource ids that R$styleable gathers into arrays for reading view attributes.
 * The fields are static but not final, so they are read when the code runs and cannot serve as
 * switch case labels.
 */
package com.yuntongxun.plugin.login;

public final class R$attr {
    /**
     * Values rise with name order. For example, arrowGreenUp is 2130968676 and arrowRedUp is
     * 2130968678.
     */
    public static int arrowGreenUp = 2130968676;
    public static int arrowRedUp = 2130968678;
    public static int aspect = 2130968680;
    public static int btnNormal = 2130968816;
    public static int btnTouched = 2130968817;
    public static int circleGreen = 2130968924;
    public static int circleNormal = 2130968926;
    public static int circleRed = 2130968929;
    public static int form_hint = 2130969366;
    public static int form_layout = 2130969367;
    public static int form_title = 2130969368;
    public static int iconBackgroundColor = 2130969445;
    public static int iconText = 2130969459;
    public static int iconTextColor = 2130969460;
    public static int incoming = 2130969521;
    public static int line = 2130969764;
    public static int messageText = 2130969875;
    public static int timestampText = 2130970752;

    private R$attr() {}
}
