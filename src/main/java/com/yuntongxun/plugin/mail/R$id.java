/*
 * Maps view names in the mail package to int handles that view lookups such as findViewById take;
 * the names matter only in source, and only the ints exist at runtime.
 */
package com.yuntongxun.plugin.mail;

public final class R$id {
    public static int activityRootView = 2131296399;
    public static int activity_start3_input_pwd = 2131296410;
    public static int fl_mail_login = 2131297960;
    public static int frameLayout_mail = 2131298003;
    public static int layout_username = 2131298577;
    public static int password = 2131299322;
    public static int show_password = 2131299863;
    public static int tv_mail_login = 2131300413;
    public static int username = 2131300671;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$id() {
    }
}
