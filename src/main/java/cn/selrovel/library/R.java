package cn.selrovel.library;

public final class R {
    private R() {}

    public static final class dimen {
        public static int picture_send_maxwidth = 2131166639;
    }

    public static final class drawable {
        public static int selrovel_icon_image_select = 2131235230;
        public static int selrovel_icon_image_un_select = 2131235231;
    }

    public static final class id {
        public static int btn_cancel = 2131296567;
        public static int btn_confirm = 2131296581;
        public static int process_img = 2131302921;
        public static int rl_bottom_bar = 2131302922;
        public static int rl_top_bar = 2131302923;
        public static int tv_indicator = 2131302924;
        public static int vp_image = 2131302925;
        public static int btn_folder = 2131302907;
        public static int cb_original = 2131302908;
        public static int masking = 2131302909;
        public static int rv_folder = 2131302910;
        public static int rv_image = 2131302911;
        public static int tv_confirm = 2131302912;
        public static int tv_preview = 2131302913;
        public static int tv_time = 2131300540;
        public static int back = 2131301302;
        public static int frameLayout = 2131298001;
        public static int iv_camera = 2131301303;
        public static int iv_gif = 2131301304;
        public static int iv_image = 2131301305;
        public static int iv_masking = 2131301306;
        public static int iv_select = 2131301307;
        public static int loadingLayout = 2131301308;
        public static int tv_folder_name = 2131301309;
        public static int tv_folder_size = 2131301310;
        public static int webView = 2131300837;
    }

    public static final class layout {
        public static int selrovel_activity_clip_image = 2131494598;
        public static int selrovel_activity_preview = 2131494599;
        public static int selrovel_activity_image_select = 2131494596;
        public static int selrovel_activity_email = 2131494280;
        public static int selrovel_adapter_camera = 2131494281;
        public static int selrovel_adapter_folder = 2131494282;
        public static int selrovel_adapter_images_item = 2131494283;
        public static int selrovel_fragment_preview = 2131494284;
        public static int selrovel_fragment_web_view = 2131494285;
    }

    public static final class string {
        public static int selrovel_selector_confirm = 2131892236;
        public static int selrovel_selector_preview = 2131892237;
        public static int selrovel_error_parse = 2131890686;
        public static int selrovel_hxphone_app_name = 2131890687;
        public static int selrovel_message_allow_permisson = 2131887855;
        public static int selrovel_message_cancle = 2131887856;
        public static int selrovel_message_complete_download = 2131890688;
        public static int selrovel_message_downloading = 2131887858;
        public static int selrovel_message_look_up = 2131890689;
        public static int selrovel_message_sure = 2131887866;
        public static int selrovel_message_type_cannot_open = 2131890690;
        public static int selrovel_redownload = 2131887868;
        public static int selrovel_selector_all_image = 2131890691;
        public static int selrovel_selector_image_num = 2131890692;
    }
}
