package com.yuntongxun.plugin.monitor;

public final class R {
    private R() {}

    /*
     * Integer resource ids for this module's drawables, which code such as the menu icon setup refers
     * to.
     */
    public static final class drawable {
        public static int monitor_icon = 2131233449;
        public static int option_check_app_message = 2131233593;
        public static int ytx_msg_read = 2131235107;
        public static int ytx_msg_unread = 2131235109;
        public static int ytx_option_check_app_message = 2131235114;

        private drawable() {
        }
    }

    /*
     * Integer resource ids of the views in this module's layouts. Activities pass them to findViewById
     * and compare them against clicked views in onClick. The fields are static but not final, so they
     * cannot serve as switch case labels.
     */
    public static final class id {
        public static int activity_monitor_platform_info = 2131296406;
        public static int avatar = 2131296485;
        public static int img_read = 2131298258;
        public static int monitor_look_history = 2131299057;
        public static int operateTv = 2131299277;
        public static int recyclerView = 2131299498;
        public static int tablayout = 2131300011;
        public static int txt_app_name = 2131300596;
        public static int txt_content = 2131300599;
        public static int txt_date = 2131300600;
        public static int txt_detail = 2131300601;
        public static int txt_detail_divider = 2131300602;
        public static int txt_msg_time = 2131300605;
        public static int txt_primary = 2131300606;
        public static int txt_read = 2131300607;
        public static int viewpager = 2131300753;
        public static int wrapper = 2131300869;

        /**
         * The private constructor keeps this holder of id constants from being instantiated.
         */
        private id() {
        }
    }

    /*
     * Integer ids of this module's layouts, returned from each activity's getLayoutId.
     */
    public static final class layout {
        public static int ytx_activity_monitor_platform_info = 2131494009;
        public static int ytx_activity_monitoring = 2131494010;
        public static int ytx_fragment_monitor_platform_list = 2131494131;
        public static int ytx_monitor_platform_list_item = 2131494222;

        private layout() {
        }
    }

    /*
     * Integer ids of this module's strings, used for example as the titles of the two monitor tabs.
     */
    public static final class string {
        public static int app_name = 2131886468;
        public static int monitor_all_news = 2131888011;
        public static int monitor_details = 2131888012;
        public static int monitor_unread_message = 2131888013;
        public static int str_go_monitor_platform = 2131888633;
        public static int str_release_monitor_platform = 2131888794;

        private string() {
        }
    }
}
