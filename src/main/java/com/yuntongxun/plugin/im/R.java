package com.yuntongxun.plugin.im;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int focus_animation = 0x7f010034;
        public static int in_from_right = 0x7f01003a;
        public static int indicator_animation = 0x7f01003b;
        public static int out_to_left = 0x7f010057;
        public static int scroll_faded_out = 0x7f010066;
        public static int slide_in_bottom = 0x7f01006a;
        public static int slide_out_bottom = 0x7f01006d;
        public static int ytx_alpha_in = 0x7f010076;
        public static int ytx_alpha_out = 0x7f010077;
        public static int ytx_buttomtip_in = 0x7f010078;
        public static int ytx_slide_in_from_left = 0x7f01007e;
        public static int ytx_slide_in_from_right = 0x7f01007f;
        public static int ytx_slide_out_to_left = 0x7f010080;
        public static int ytx_slide_out_to_right = 0x7f010081;
    }

    public static final class array {
        private array() {}

        public static int chat_bottom_menu_icon_res_id = 0x7f030009;
        public static int chinese_week_string_array = 0x7f030013;
    }

    public static final class attr {
        private attr() {}

        public static int allDayEventHeight = 0x7f040055;
        public static int bgColor = 0x7f0400be;
        public static int bsd_cancelable = 0x7f0400e9;
        public static int bsd_canceledOnTouchOutside = 0x7f0400ea;
        public static int bsd_dimAmount = 0x7f0400eb;
        public static int bsd_inDuration = 0x7f0400ec;
        public static int bsd_inInterpolator = 0x7f0400ed;
        public static int bsd_outDuration = 0x7f0400ee;
        public static int bsd_outInterpolator = 0x7f0400ef;
        public static int columnGap = 0x7f0401ce;
        public static int content_margin = 0x7f0401f0;
        public static int content_marginBottom = 0x7f0401f1;
        public static int content_marginLeft = 0x7f0401f2;
        public static int content_marginRight = 0x7f0401f3;
        public static int content_marginTop = 0x7f0401f4;
        public static int cpv_focusDrawable = 0x7f040224;
        public static int cpv_indicatorDrawable = 0x7f040225;
        public static int dayBackgroundColor = 0x7f04023d;
        public static int dayNameLength = 0x7f04023f;
        public static int dot_count = 0x7f04025e;
        public static int dot_selected = 0x7f04025f;
        public static int dropDuration = 0x7f04027a;
        public static int dropFrequency = 0x7f04027b;
        public static int duration = 0x7f04027d;
        public static int emojiconSize = 0x7f040288;
        public static int emojiconTextLength = 0x7f040289;
        public static int emojiconTextStart = 0x7f04028a;
        public static int emojiconUseSystemDefault = 0x7f04028b;
        public static int eventCornerRadius = 0x7f0402a4;
        public static int eventMarginVertical = 0x7f0402a5;
        public static int eventPadding = 0x7f0402a6;
        public static int eventTextColor = 0x7f0402a7;
        public static int eventTextSize = 0x7f0402a8;
        public static int fgColor = 0x7f0402ce;
        public static int firstDayOfWeek = 0x7f0402e1;
        public static int foreground = 0x7f040314;
        public static int futureBackgroundColor = 0x7f04031b;
        public static int futureWeekendBackgroundColor = 0x7f04031c;
        public static int gravity = 0x7f040332;
        public static int headerColumnBackground = 0x7f040345;
        public static int headerColumnPadding = 0x7f040346;
        public static int headerColumnTextColor = 0x7f040347;
        public static int headerRowBackgroundColor = 0x7f040349;
        public static int headerRowPadding = 0x7f04034a;
        public static int horizontalFlingEnabled = 0x7f04035c;
        public static int hourHeight = 0x7f04035f;
        public static int hourSeparatorColor = 0x7f040360;
        public static int hourSeparatorHeight = 0x7f040361;
        public static int ignore_recommend_height = 0x7f0403a2;
        public static int indicatorColor = 0x7f0403b6;
        public static int indicatorColorSelected = 0x7f0403b7;
        public static int indicatorWidth = 0x7f0403be;
        public static int isBurn = 0x7f0403c3;
        public static int maxHourHeight = 0x7f040503;
        public static int minHourHeight = 0x7f04051c;
        public static int noOfVisibleDays = 0x7f040577;
        public static int nowLineColor = 0x7f04057a;
        public static int nowLineThickness = 0x7f04057b;
        public static int overlappingEventGap = 0x7f04058b;
        public static int pastBackgroundColor = 0x7f0405a1;
        public static int pastWeekendBackgroundColor = 0x7f0405a2;
        public static int per = 0x7f0405a6;
        public static int percent = 0x7f0405a7;
        public static int rpb_backgroundColor = 0x7f04065b;
        public static int rpb_cancelColor = 0x7f04065c;
        public static int rpb_runningColor = 0x7f04065d;
        public static int rpb_timeLength = 0x7f04065e;
        public static int rx_image_mask = 0x7f040665;
        public static int scrollDuration = 0x7f04069b;
        public static int showDistinctPastFutureColor = 0x7f0406c4;
        public static int showDistinctWeekendColor = 0x7f0406c5;
        public static int showFirstDayOfWeekFirst = 0x7f0406c7;
        public static int showNowLine = 0x7f0406cb;
        public static int startAngle = 0x7f04073b;
        public static int textSize = 0x7f040848;
        public static int todayBackgroundColor = 0x7f0408b9;
        public static int todayHeaderTextColor = 0x7f0408ba;
        public static int verticalFlingEnabled = 0x7f0408fd;
        public static int xScrollingSpeed = 0x7f040929;
    }

    public static final class color {
        private color() {}

        public static int action_bar_tittle_color = 0x7f060020;
        public static int actionbar_devider_color = 0x7f060021;
        public static int album_ui_bg = 0x7f060027;
        public static int appid_color = 0x7f06002d;
        public static int bg_warning = 0x7f060043;
        public static int burn_remind_tips_color = 0x7f060087;
        public static int calendar_model_text_selector = 0x7f0600b7;
        public static int chatroom_user_displayname_color = 0x7f0600c4;
        public static int chatting_sight_alert_text_color = 0x7f0600c5;
        public static int colorPrimary = 0x7f0600c8;
        public static int colorPrimaryDark = 0x7f0600c9;
        public static int conversation_group_head_bg = 0x7f060120;
        public static int hint_color_white_bg = 0x7f06021e;
        public static int hint_text_color = 0x7f06021f;
        public static int hint_text_color_dark_bg = 0x7f060221;
        public static int im_000000 = 0x7f060223;
        public static int im_3377FF = 0x7f060224;
        public static int im_40_66000000 = 0x7f060225;
        public static int im_60_99000000 = 0x7f060226;
        public static int im_F0F0F0 = 0x7f060227;
        public static int im_location_share_item_bg_click = 0x7f060228;
        public static int im_location_share_item_bg_no_click = 0x7f060229;
        public static int im_location_share_text_click = 0x7f06022a;
        public static int im_location_share_text_no_click = 0x7f06022b;
        public static int last_msg_tv_color = 0x7f060242;
        public static int last_msg_tv_color_night = 0x7f060243;
        public static int lightgrey = 0x7f06025a;
        public static int navigationBarColor = 0x7f06053e;
        public static int normal_text_color = 0x7f060542;
        public static int progress_horizontal_green = 0x7f060561;
        public static int read_status_color = 0x7f06056b;
        public static int recieve_text_msg_color = 0x7f06056c;
        public static int red01 = 0x7f06056e;
        public static int red_btn_color_normal = 0x7f060572;
        public static int rongxin_light_green = 0x7f06057a;
        public static int s_converlist_title2_color = 0x7f060580;
        public static int s_converlist_title2_color_night = 0x7f060581;
        public static int s_new_bg_color = 0x7f060582;
        public static int s_new_bg_color_night = 0x7f060583;
        public static int schedule_color_333333 = 0x7f060584;
        public static int schedule_color_BFBFBF = 0x7f060585;
        public static int send_text_msg_color = 0x7f060592;
        public static int text_warning = 0x7f0605ec;
        public static int white = 0x7f060629;
        public static int ytx_ccp_list_textcolor_time = 0x7f060665;
        public static int ytx_chat_default_bg = 0x7f060669;
        public static int ytx_chatting_bg_purecolor = 0x7f06066a;
        public static int ytx_color_ff3e3e = 0x7f060670;
        public static int ytx_color_ff3e3e_night = 0x7f060671;
        public static int ytx_contact_list_item_selector2 = 0x7f060679;
        public static int ytx_conversation_update_time = 0x7f06067a;
        public static int ytx_im_msg_bus_all_msg_selector = 0x7f0606a8;
        public static int ytx_link_on_pressed_color = 0x7f0606ab;
    }

    public static final class dimen {
        private dimen() {}

        public static int ChattingFootPaddingBottom = 0x7f070013;
        public static int OneDPPadding = 0x7f070051;
        public static int activity_horizontal_margin = 0x7f0700d3;
        public static int activity_vertical_margin = 0x7f0700d4;
        public static int camera_focus_area_size = 0x7f0700f0;
        public static int chatting_bottom_menu_item_height = 0x7f0700f5;
        public static int chatting_loaction_item_height = 0x7f0700f6;
        public static int chatting_loaction_item_width = 0x7f0700f7;
        public static int dp_hourHeight = 0x7f0701eb;
        public static int list_divider_height = 0x7f070237;
        public static int locs_width = 0x7f070239;
        public static int max_panel_height = 0x7f0703f4;
        public static int min_keyboard_height = 0x7f0703fd;
        public static int min_panel_height = 0x7f0703fe;
        public static int schedule_margin_left = 0x7f0704fd;
        public static int size_big = 0x7f070531;
        public static int size_large = 0x7f070532;
        public static int size_medium = 0x7f070533;
        public static int size_small = 0x7f070534;
        public static int size_tiny = 0x7f070535;
        public static int size_top_title_size = 0x7f070536;
        public static int ytx_notify_size = 0x7f0705ab;
        public static int ytx_notify_time = 0x7f0705ac;
        public static int ytx_notify_title = 0x7f0705ad;
    }

    /*
     * Holds generated attribute tables for the IM plugin's custom views. Each int[] lists attribute
     * resource ids. Each int field named after an array plus an attribute gives that attribute's
     * position in the array, counting from 0. Index fields and array entries match only by position,
     * so changing the order or length of an array without changing its fields makes an index point at
     * the wrong id.
     */
    public static final class styleable {
        /**
         * With no initializer the Java default of 0 applies, so this is the first slot of AppPanel.
         * Every other index field below without an initializer is also 0.
         */
        public static int AppPanel_dot_count;
        public static int AppPanel_dot_selected = 1;

        /**
         * Two entries, one for each of the indices 0 and 1 declared above.
         */
        public static int[] AppPanel = {2130969182, 2130969183};
        public static int BottomSheetDialog_android_layout_height;
        public static int BottomSheetDialog_bsd_cancelable = 1;
        public static int BottomSheetDialog_bsd_canceledOnTouchOutside = 2;
        /**
         * Example: BottomSheetDialog_bsd_dimAmount is 3, so it selects the fourth entry of the
         * BottomSheetDialog array. The eight indices 0 to 7 cover its eight entries.
         */
        public static int BottomSheetDialog_bsd_dimAmount = 3;
        public static int BottomSheetDialog_bsd_inDuration = 4;
        public static int BottomSheetDialog_bsd_inInterpolator = 5;
        public static int BottomSheetDialog_bsd_outDuration = 6;
        public static int BottomSheetDialog_bsd_outInterpolator = 7;
        public static int[] BottomSheetDialog = {16842997, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815};
        public static int CCPAnimImageView_isBurn;
        /**
         * A single-entry array like this pairs with one index field, whose value is 0.
         */
        public static int[] CCPAnimImageView = {2130969539};
        public static int CameraPreviewView_cpv_focusDrawable;
        public static int CameraPreviewView_cpv_indicatorDrawable = 1;
        public static int[] CameraPreviewView = {2130969124, 2130969125};
        public static int EmojiRainFrameLayout_dropDuration;
        public static int EmojiRainFrameLayout_dropFrequency = 1;
        public static int EmojiRainFrameLayout_duration = 2;
        public static int EmojiRainFrameLayout_per = 3;
        public static int[] EmojiRainFrameLayout = {2130969210, 2130969211, 2130969213, 2130970022};
        public static int Emojicon_emojiconSize;
        public static int Emojicon_emojiconTextLength = 1;
        public static int Emojicon_emojiconTextStart = 2;
        public static int Emojicon_emojiconUseSystemDefault = 3;
        public static int[] Emojicon = {2130969224, 2130969225, 2130969226, 2130969227};
        public static int IndicatorView_gravity;
        public static int IndicatorView_indicatorColor = 1;
        public static int IndicatorView_indicatorColorSelected = 2;
        public static int IndicatorView_indicatorWidth = 3;
        public static int[] IndicatorView = {2130969394, 2130969526, 2130969527, 2130969534};
        public static int KPSwitchPanelLayout_ignore_recommend_height;
        public static int[] KPSwitchPanelLayout = {2130969506};
        public static int MaskLayout_content_margin;
        public static int MaskLayout_content_marginBottom = 1;
        public static int MaskLayout_content_marginLeft = 2;
        public static int MaskLayout_content_marginRight = 3;
        public static int MaskLayout_content_marginTop = 4;
        public static int MaskLayout_foreground = 5;
        /**
         * MaskLayout_foreground is 5, the last of the six entries, so the highest index is always one
         * less than the array length.
         */
        public static int[] MaskLayout = {2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969364};
        public static int RecordProgressBar_rpb_backgroundColor;
        public static int RecordProgressBar_rpb_cancelColor = 1;
        public static int RecordProgressBar_rpb_runningColor = 2;
        public static int RecordProgressBar_rpb_timeLength = 3;
        public static int[] RecordProgressBar = {2130970203, 2130970204, 2130970205, 2130970206};
        public static int RongXinImageView_rx_image_mask;
        public static int[] RongXinImageView = {2130970213};
        /**
         * ScheduleView has 39 indices, 0 to 38, matching the 39 ids in its array. xScrollingSpeed at
         * 38 selects the last id.
         */
        public static int ScheduleView_allDayEventHeight;
        public static int ScheduleView_columnGap = 1;
        public static int ScheduleView_dayBackgroundColor = 2;
        public static int ScheduleView_dayNameLength = 3;
        public static int ScheduleView_eventCornerRadius = 4;
        public static int ScheduleView_eventMarginVertical = 5;
        public static int ScheduleView_eventPadding = 6;
        public static int ScheduleView_eventTextColor = 7;
        public static int ScheduleView_eventTextSize = 8;
        public static int ScheduleView_firstDayOfWeek = 9;
        public static int ScheduleView_futureBackgroundColor = 10;
        public static int ScheduleView_futureWeekendBackgroundColor = 11;
        public static int ScheduleView_headerColumnBackground = 12;
        public static int ScheduleView_headerColumnPadding = 13;
        public static int ScheduleView_headerColumnTextColor = 14;
        public static int ScheduleView_headerRowBackgroundColor = 15;
        public static int ScheduleView_headerRowPadding = 16;
        public static int ScheduleView_horizontalFlingEnabled = 17;
        public static int ScheduleView_hourHeight = 18;
        public static int ScheduleView_hourSeparatorColor = 19;
        public static int ScheduleView_hourSeparatorHeight = 20;
        public static int ScheduleView_maxHourHeight = 21;
        public static int ScheduleView_minHourHeight = 22;
        public static int ScheduleView_noOfVisibleDays = 23;
        public static int ScheduleView_nowLineColor = 24;
        public static int ScheduleView_nowLineThickness = 25;
        public static int ScheduleView_overlappingEventGap = 26;
        public static int ScheduleView_pastBackgroundColor = 27;
        public static int ScheduleView_pastWeekendBackgroundColor = 28;
        public static int ScheduleView_scrollDuration = 29;
        public static int ScheduleView_showDistinctPastFutureColor = 30;
        public static int ScheduleView_showDistinctWeekendColor = 31;
        public static int ScheduleView_showFirstDayOfWeekFirst = 32;
        public static int ScheduleView_showNowLine = 33;
        public static int ScheduleView_textSize = 34;
        public static int ScheduleView_todayBackgroundColor = 35;
        public static int ScheduleView_todayHeaderTextColor = 36;
        public static int ScheduleView_verticalFlingEnabled = 37;
        public static int ScheduleView_xScrollingSpeed = 38;
        /**
         * The order of these ids fixes what each ScheduleView_ index means. Like the other arrays
         * here, they appear in ascending order.
         */
        public static int[] ScheduleView = {2130968661, 2130969038, 2130969149, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969313, 2130969371, 2130969372, 2130969413, 2130969414, 2130969415, 2130969417, 2130969418, 2130969436, 2130969439, 2130969440, 2130969441, 2130969859, 2130969884, 2130969975, 2130969978, 2130969979, 2130969995, 2130970017, 2130970018, 2130970267, 2130970308, 2130970309, 2130970311, 2130970315, 2130970696, 2130970809, 2130970810, 2130970877, 2130970921};

        /**
         * Blocks instantiation of this constants holder.
         */
        private styleable() {
        }
    }

    /*
     * Holds the resource ids of two XML resources as static fields.
     */
    public static final class xml {
        public static int network_security_config = 2132082693;
        public static int x5webview_file_paths = 2132082699;

        private xml() {
        }
    }
}
