package com.yuntongxun.plugin.phonemeeting;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int ld_loading = 2130772029;
    }

    public static final class array {
        private array() {}

        public static int phone_meet_controller_multi = 2130903085;
        public static int phone_meet_controller_multi_1 = 2130903086;
        public static int phone_meet_controller_multi_2 = 2130903087;
        public static int phone_user_controller_multi = 2130903088;
        public static int phone_user_controller_multi_1 = 2130903089;
        public static int phone_user_controller_multi_2 = 2130903090;
    }

    public static final class attr {
        private attr() {}

        public static int aiv_border_color = 2130968653;
        public static int aiv_border_width = 2130968654;
    }

    public static final class color {
        private color() {}

        public static int ld_C6_1 = 2131100230;
        public static int ld_C6_2 = 2131100231;
        public static int ld_C6_5 = 2131100232;
        public static int ld_conf_C6_6_5_0 = 2131100233;
        public static int ld_conf_ld_title_bar_btn_color = 2131100234;
        public static int ld_conf_line_unselected_color = 2131100235;
        public static int ld_conf_status_bg_color = 2131100236;
        public static int ld_conf_status_txt_color = 2131100237;
        public static int ld_conf_transparent = 2131100238;
        public static int ld_text_content = 2131100239;
        public static int ld_title_bar_btn_color = 2131100240;
        public static int ld_titlebar = 2131100241;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165395;
        public static int activity_vertical_margin = 2131165396;
        public static int ld_actionbar_item_height = 2131165728;
        public static int ld_actionbar_item_width = 2131165729;
        public static int ld_avatar_height = 2131165730;
        public static int ld_avatar_width = 2131165731;
        public static int ld_margin = 2131165732;
        public static int ld_margin_bom = 2131165733;
        public static int ld_margin_right = 2131165734;
        public static int ld_margin_top = 2131165735;
        public static int ld_name_font_size_mid = 2131165736;
        public static int ld_text_size_10 = 2131165737;
        public static int ld_text_size_11 = 2131165738;
        public static int ld_text_size_12 = 2131165739;
        public static int ld_text_size_13 = 2131165740;
        public static int ld_text_size_14 = 2131165741;
        public static int ld_text_size_16 = 2131165742;
        public static int ld_text_size_18 = 2131165743;
        public static int ld_text_size_19 = 2131165744;
        public static int ld_text_size_20 = 2131165745;
        public static int ld_text_size_26 = 2131165746;
        public static int ld_text_size_30 = 2131165747;
        public static int ld_text_view_content = 2131165748;
        public static int phone_actionbar_height = 2131166439;
    }

    public static final class drawable {
        private drawable() {}

        public static int dial_btn_delete_normal = 2131231674;
        public static int dial_btn_delete_pressed = 2131231675;
        public static int dial_button_normal = 2131231676;
        public static int dial_delete_btn = 2131231677;
        public static int dialup_keyboard__button00 = 2131231686;
        public static int dialup_keyboard__button01 = 2131231688;
        public static int dialup_keyboard__button02 = 2131231690;
        public static int dialup_keyboard__button03 = 2131231692;
        public static int dialup_keyboard__button04 = 2131231694;
        public static int dialup_keyboard__button05 = 2131231696;
        public static int dialup_keyboard__button06 = 2131231698;
        public static int dialup_keyboard__button07 = 2131231700;
        public static int dialup_keyboard__button08 = 2131231702;
        public static int dialup_keyboard__button09 = 2131231704;
        public static int dialup_keyboard__button10 = 2131231706;
        public static int dialup_keyboard__button11 = 2131231708;
        public static int keyboard_01 = 2131233193;
        public static int keyboard_01_on = 2131233195;
        public static int keyboard_02 = 2131233197;
        public static int keyboard_02_on = 2131233199;
        public static int keyboard_03 = 2131233201;
        public static int keyboard_03_on = 2131233203;
        public static int keyboard_04 = 2131233205;
        public static int keyboard_04_on = 2131233207;
        public static int keyboard_05 = 2131233209;
        public static int keyboard_05_on = 2131233211;
        public static int keyboard_06 = 2131233213;
        public static int keyboard_06_on = 2131233215;
        public static int keyboard_07 = 2131233217;
        public static int keyboard_07_on = 2131233219;
        public static int keyboard_08 = 2131233221;
        public static int keyboard_08_on = 2131233223;
        public static int keyboard_09 = 2131233225;
        public static int keyboard_09_on = 2131233227;
        public static int keyboard_10 = 2131233229;
        public static int keyboard_10_on = 2131233231;
        public static int keyboard_11 = 2131233233;
        public static int keyboard_11_on = 2131233235;
        public static int keyboard_12 = 2131233237;
        public static int keyboard_12_on = 2131233239;
        public static int keyboard_call = 2131233241;
        public static int keyboard_call_on = 2131233243;
        public static int keyboard_icon = 2131233253;
        public static int keyboard_icon_on = 2131233255;
        public static int keyboard_phone_selector = 2131233263;
        public static int ld_action_back = 2131233293;
        public static int ld_bg_common_toast = 2131233294;
        public static int ld_conf_phone_delete_press_icon = 2131233295;
        public static int ld_conf_phone_metingfinish = 2131233296;
        public static int ld_conf_phone_speake = 2131233297;
        public static int ld_conf_status_bg_circle_small_shape = 2131233298;
        public static int ld_conf_status_mute_circle_small_shape = 2131233299;
        public static int ld_conf_txt_video_incoming_conf = 2131233300;
        public static int ld_conf_txt_video_incoming_fail = 2131233301;
        public static int ld_conf_video_invite_mem_icon = 2131233302;
        public static int ld_conf_video_invite_mem_press_icon = 2131233303;
        public static int ld_conf_video_invite_member_bg = 2131233304;
        public static int ld_loading = 2131233305;
        public static int ld_phone_delete = 2131233306;
        public static int ld_phone_delete_on = 2131233307;
        public static int ld_phone_finish_icon = 2131233308;
        public static int ld_phone_finish_pressed_icon = 2131233309;
        public static int ld_phone_shrink = 2131233310;
        public static int ld_phone_speaker_off_icon = 2131233311;
        public static int ld_phone_speaker_off_pressed_icon = 2131233312;
        public static int ld_teleconf_phone_remote_speaker_off_icon = 2131233313;
        public static int mini_bg_normal = 2131233446;
        public static int mini_bg_press = 2131233447;
        public static int mute_icon_not_point = 2131233516;
        public static int voip_mini_voice_bg = 2131234370;
        public static int voip_toast_bg = 2131234379;
        public static int voip_voice_mini_window_icon = 2131234381;
    }

    public static final class id {
        private id() {}

        public static int MembersGrid = 2131296284;
        public static int account = 2131296363;
        public static int actionBar_back_ll = 2131296368;
        public static int actionBar_menu_container = 2131296369;
        public static int activity_dial_tab = 2131296403;
        public static int activity_phone_conf_running = 2131296407;
        public static int activity_phone_delete = 2131296408;
        public static int avatar_iv = 2131296487;
        public static int backButton = 2131296496;
        public static int btn_left = 2131296631;
        public static int btn_middle = 2131296633;
        public static int btn_start_phonemeeting = 2131296662;
        public static int contact_item_ll = 2131297380;
        public static int contactitem_catalog = 2131297394;
        public static int contactitem_select_iv = 2131297396;
        public static int deleteButton = 2131297520;
        public static int dialButton = 2131297617;
        public static int dialInput_layout = 2131297618;
        public static int dial_input_numer_TXT = 2131297620;
        public static int dial_input_numer_TXT_hint = 2131297621;
        public static int dial_up_keyboard = 2131297625;
        public static int dialpadAdditionalButtons = 2131297643;
        public static int dialpad_view = 2131297644;
        public static int edit_tab_number = 2131297716;
        public static int eight = 2131297725;
        public static int five = 2131297928;
        public static int four = 2131297991;
        public static int imageview = 2131298233;
        public static int imgbtn_mettingfinsh = 2131298271;
        public static int imgbtn_speaker = 2131298272;
        public static int ld_item = 2131298582;
        public static int ld_phone_shrink = 2131298583;
        public static int ll_cb = 2131298676;
        public static int main_top_bar = 2131298904;
        public static int member_avatar = 2131298981;
        public static int member_avatar_backup = 2131298982;
        public static int member_avatar_state_parent = 2131298984;
        public static int member_in_mute = 2131298988;
        public static int member_nick = 2131298993;
        public static int mini_window_timer = 2131299022;
        public static int name_ntv = 2131299134;
        public static int nine = 2131299191;
        public static int one = 2131299253;
        public static int pemission = 2131299335;
        public static int phone_lv = 2131299360;
        public static int phone_tv_num = 2131299363;
        public static int pound = 2131299415;
        public static int process_layout_root = 2131299425;
        public static int rl_finish_icon = 2131299620;
        public static int rl_speaker = 2131299644;
        public static int seven = 2131299824;
        public static int six = 2131299876;
        public static int star = 2131299926;
        public static int text_cancle = 2131300060;
        public static int text_tab_number = 2131300070;
        public static int text_time = 2131300071;
        public static int text_username = 2131300074;
        public static int textview = 2131300082;
        public static int three = 2131300087;
        public static int title_layout = 2131300130;
        public static int two = 2131300592;
        public static int zero = 2131301284;
    }

    public static final class layout {
        private layout() {}

        public static int activity_dial_tab = 2131492940;
        public static int activity_nphone_delete = 2131493011;
        public static int activity_phone_conf_running = 2131493023;
        public static int ld_phonewidget_talking = 2131493572;
        public static int ld_teleconf_phone_conf_member_item_v2 = 2131493576;
        public static int phone_common_loading_diloag = 2131493723;
        public static int phone_contact_list_delete_item = 2131493724;
        public static int phone_dail_inputpad = 2131493725;
        public static int phone_dialpad = 2131493726;
        public static int phone_dialpad_additional_buttons = 2131493727;
    }

    public static final class string {
        private string() {}

        public static int app_cancel = 2131886420;
        public static int app_name = 2131886468;
        public static int phone_answer_the_call_to_join_the_meeting = 2131888198;
        public static int phone_audio_talking_hint = 2131888199;
        public static int phone_be_disable = 2131888200;
        public static int phone_call_over = 2131888201;
        public static int phone_cancel_call = 2131888202;
        public static int phone_conf_txt_enter_be_muted_mine = 2131888204;
        public static int phone_conf_txt_enter_be_unmuted_mine = 2131888205;
        public static int phone_conf_txt_enter_mute_mode = 2131888206;
        public static int phone_conf_txt_invite_count = 2131888207;
        public static int phone_conf_txt_muted_mine = 2131888208;
        public static int phone_conf_txt_phone_audio_in_conf = 2131888209;
        public static int phone_conf_txt_phone_conf_ending = 2131888210;
        public static int phone_conf_txt_phone_exit = 2131888211;
        public static int phone_conf_txt_phone_exit_conf = 2131888212;
        public static int phone_conf_txt_phone_hangup = 2131888213;
        public static int phone_conf_txt_phone_incoming_conf = 2131888214;
        public static int phone_conf_txt_phone_incoming_fail = 2131888215;
        public static int phone_conf_txt_phone_member_host_title = 2131888216;
        public static int phone_conf_txt_phone_member_list_title = 2131888217;
        public static int phone_conf_txt_phone_mute_camera = 2131888218;
        public static int phone_conf_txt_phone_over = 2131888219;
        public static int phone_conf_txt_phone_quit_prompt = 2131888220;
        public static int phone_conf_txt_phone_slience = 2131888221;
        public static int phone_conf_txt_phone_speaker = 2131888222;
        public static int phone_conf_txt_phone_switch_camera = 2131888223;
        public static int phone_conf_txt_unmuted_mine = 2131888224;
        public static int phone_finish_call = 2131888225;
        public static int phone_load_failed_network = 2131888226;
        public static int phone_loading_press = 2131888227;
        public static int phone_menu_reInvite_fail = 2131888228;
        public static int phone_msg_exit = 2131888229;
        public static int phone_msg_forbid = 2131888230;
        public static int phone_msg_join = 2131888231;
        public static int phone_msg_reject = 2131888232;
        public static int phone_msg_remove = 2131888233;
        public static int phone_msg_un_forbid = 2131888234;
        public static int phone_not_wifi_voice_warnning_message = 2131888235;
        public static int phone_not_wifi_warnning_message = 2131888236;
        public static int phone_phone_is_talking_tip = 2131888238;
        public static int phone_remove_member_fail = 2131888239;
        public static int phone_speakOpt_member_fail = 2131888240;
        public static int phone_start_meeting_fail = 2131888241;
        public static int phone_tab_inputtext = 2131888242;
        public static int phone_txt_voice_quit_prompt = 2131888243;
        public static int phone_voice_is_talking_tip = 2131888244;
        public static int ytx_add_phone_meeting_member = 2131890059;
        public static int ytx_add_phone_members = 2131890060;
        public static int ytx_del_phone_meeting_member = 2131890154;
        public static int ytx_end_phone_meeting = 2131890176;
        public static int ytx_mute_all = 2131890452;
        public static int ytx_phone_meeting_add = 2131890498;
        public static int ytx_phone_meeting_call = 2131890499;
        public static int ytx_phone_meeting_cancel_mute = 2131890500;
        public static int ytx_phone_meeting_duration = 2131890501;
        public static int ytx_phone_meeting_invite = 2131890502;
        public static int ytx_phone_meeting_invite_again = 2131890503;
        public static int ytx_phone_meeting_kick = 2131890504;
        public static int ytx_phone_meeting_mute = 2131890505;
        public static int ytx_sponsor = 2131890568;
        public static int ytx_start_phone_meeting = 2131890572;
    }

    public static final class style {
        private style() {}

        public static int LDActionBarButtonItem = 2131952046;
        public static int LDActionBarItem = 2131952047;
        public static int LDActionBarTitle = 2131952048;
        public static int Theme_Light_CustomDialog_Blue = 2131952583;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] AvatarImageView = new int[]{
            2130968647, 
            2130968648, 
            2130968649, 
            2130968650, 
            2130968651, 
            2130968652, 
            2130968653, 
            2130968654};
        public static int AvatarImageView_aiv_BoarderColor = 0;
        public static int AvatarImageView_aiv_BoarderWidth = 1;
        public static int AvatarImageView_aiv_ShowBoarder = 2;
        public static int AvatarImageView_aiv_TextColor = 3;
        public static int AvatarImageView_aiv_TextMaskRatio = 4;
        public static int AvatarImageView_aiv_TextSizeRatio = 5;
        public static int AvatarImageView_aiv_border_color = 6;
        public static int AvatarImageView_aiv_border_width = 7;
    }
}
