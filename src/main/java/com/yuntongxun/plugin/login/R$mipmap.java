/*
 * Holds mipmap resource ids. app_update_tip_bg and setting repeat names found in R$drawable and
 * R$id with different values, for example 2131689474 here against R$drawable's 2131230939, so the
 * class named at the call site selects the resource.
 */
package com.yuntongxun.plugin.login;

public final class R$mipmap {
    public static int about = 2131689472;
    public static int advice = 2131689473;
    public static int app_update_tip_bg = 2131689474;
    public static int arrow_disable = 2131689475;
    public static int arrow_press = 2131689476;
    public static int collection_icon = 2131689516;
    public static int face_fail_icon = 2131689518;
    public static int face_success_icon = 2131689519;
    public static int feedback_select = 2131689521;
    public static int feedback_un_select = 2131689522;
    public static int icon_touchid = 2131689558;
    public static int logo_bg = 2131689579;
    public static int photos_icon = 2131689593;
    public static int setting = 2131689602;
    public static int ytx_theme_icon_launcher = 2131689648;

    private R$mipmap() {}
}
