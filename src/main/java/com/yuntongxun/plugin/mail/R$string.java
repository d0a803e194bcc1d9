/*
 * Int handles for the mail package's string resources; a caller turns one into text through an
 * Android Context or Resources lookup, so changing a value here changes which string appears.
 */
package com.yuntongxun.plugin.mail;

public final class R$string {
    /**
     * Fields are public static but not final, so any code may reassign one and later readers see
     * the new int.
     */
    public static int app_kickoff_msg = 2131886455;
    public static int easy_password_reset_it = 2131887269;
    public static int error_no_support_sms = 2131887304;
    public static int error_verify_code_wrong = 2131887308;
    public static int expired_password_reset_it = 2131887311;
    public static int failed_login = 2131887347;
    public static int get_verification_code = 2131887425;
    public static int hint_mail_pwd = 2131887498;
    public static int hint_mail_username = 2131887499;
    public static int input_image_verify_code = 2131887685;
    public static int login_input_msg_verify_code = 2131887806;
    public static int succeed_login = 2131888912;
    public static int text_mail_title = 2131888967;
    public static int tips_mail = 2131889045;
    public static int yhc_conf_Remote_login = 2131889425;
    public static int ytx_mail_mail = 2131890411;
    public static int ytx_work_mail = 2131890663;

    /**
     * No instances are made; every member is static.
     */
    private R$string() {
    }
}
