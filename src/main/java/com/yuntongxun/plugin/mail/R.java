package com.yuntongxun.plugin.mail;

public final class R {
    private R() {}

    /*
     * Holds int handles, one per drawable, that code in the mail package passes to Android resource
     * lookups in place of the image itself.
     */
    public static final class drawable {
        public static int cp_login_btn_disable = 2131235531;
        public static int cp_login_btn_enable = 2131235532;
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
        private drawable() {
        }
    }

    /*
     * Maps view names in the mail package to int handles that view lookups such as findViewById take;
     * the names matter only in source, and only the ints exist at runtime.
     */
    public static final class id {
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
        private id() {
        }
    }

    /*
     * Single int handle for the mail package's one layout resource.
     */
    public static final class layout {
        public static int new_main_tab_mail = 2131493689;

        private layout() {
        }
    }

    /*
     * Int handles for the mail package's string resources; a caller turns one into text through an
     * Android Context or Resources lookup, so changing a value here changes which string appears.
     */
    public static final class string {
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
        private string() {
        }
    }

    public static final class mipmap {
        public static int ic_login_pwd_hide = 2131689675;
        public static int ic_login_pwd_show = 2131689676;
    }
}
