package com.yuntongxun.plugin.linkshare;

public final class R {
    private R() {}

    /*
     * View id constants that the link-sharing screens pass to findViewById; the private constructor
     * stops the class from being instantiated.
     */
    public static final class id {
        public static int container = 2131297397;
        public static int getInfoBtn = 2131298044;
        public static int input_url_layout = 2131298301;
        public static int scan = 2131299707;
        public static int share_url_desc = 2131299840;
        public static int share_url_img = 2131299841;
        public static int share_url_title = 2131299842;
        public static int urlTitleYv = 2131300651;
        public static int url_description = 2131300653;
        public static int url_et = 2131300654;
        public static int url_title = 2131300656;
        public static int ytx_share_content_ll = 2131301242;

        private id() {
        }
    }

    /*
     * Layout resource ids for the link-sharing activity and its preview dialog.
     */
    public static final class layout {
        public static int ytx_activity_share_url = 2131494016;
        public static int ytx_share_url_preview_dialog = 2131494255;

        private layout() {
        }
    }

    /*
     * String resource ids for the link-sharing screens, such as the title, input hints and toasts;
     * callers resolve them with getString, and the private constructor blocks instances.
     */
    public static final class string {
        public static int app_name = 2131886468;
        public static int preview = 2131888295;
        public static int str_auto_extraction = 2131888566;
        public static int str_content_description = 2131888582;
        public static int str_link_address = 2131888713;
        public static int str_title = 2131888844;
        public static int str_wait_for_url = 2131888862;
        public static int tip_extract_url = 2131889006;
        public static int tip_input_url = 2131889020;
        public static int main_plug_share_link = 2131887907;

        private string() {
        }
    }
}
