/*
 * Holds int handles, one per drawable, that code in the mail package passes to Android resource
 * lookups in place of the image itself.
 */
package com.yuntongxun.plugin.mail;

public final class R$drawable {
    public static int bg_btn_blue_login = 2131230966;
    public static int bg_login_input = 2131230984;
    public static int btn_blue_normal_shape = 2131231075;
    public static int icon_mail_selected = 2131233023;
    public static int icon_mail_unselected = 2131233024;
    public static int vd_eye = 2131234288;
    public static int vd_mail = 2131234289;
    public static int vd_open_eye = 2131234290;
    public static int vd_password = 2131234291;

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * used.
     */
    private R$drawable() {
    }
}
