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
}
