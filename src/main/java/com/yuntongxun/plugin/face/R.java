package com.yuntongxun.plugin.face;

public final class R {
    private R() {}

    /*
     * Holds the integer resource ID this module uses to look up its drawable.
     */
    public static final class drawable {
        public static int cycle_alpha = 2131231572;

        private drawable() {
        }
    }

    /*
     * Maps each string resource name used by this module to its integer ID. Callers pass these IDs to
     * Android lookups such as getString to get the text for the current locale.
     */
    public static final class string {
        public static int app_name = 2131886468;
        public static int openCameraAndSDcard = 2131888164;
        public static int request_failed = 2131888355;
        public static int text_big_pose = 2131888953;
        public static int text_border = 2131888954;
        public static int text_company_name = 2131888956;
        public static int text_max_size = 2131888970;
        public static int text_min_size = 2131888972;
        public static int text_recognize_failed = 2131888980;
        public static int text_recognize_ok = 2131888981;
        public static int text_voice_recognize_ok = 2131888992;

        /**
         * The private constructor means the class is never instantiated; it is used only through its
         * static fields.
         */
        private string() {
        }
    }
}
