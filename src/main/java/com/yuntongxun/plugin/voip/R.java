package com.yuntongxun.plugin.voip;

public final class R {
    private R() {}

    /*
     * Holds the integer resource id of the menuWbssArray array resource.
     */
    public static final class array {
        public static int menuWbssArray = 2130903081;

        private array() {}
    }

    /*
     * Integer ids of five custom attributes. R$styleable.VoipButton lists the same values in the same
     * order.
     */
    public static final class attr {
        public static int iconBackground = 2130969444;
        public static int iconBackgroundPressed = 2130969446;
        public static int iconRes = 2130969454;
        public static int iconResPressed = 2130969455;
        public static int iconTip = 2130969463;

        private attr() {}
    }

    /*
     * Integer resource ids of the colorAccent, colorPrimary and colorPrimaryDark colour resources.
     */
    public static final class color {
        public static int colorAccent = 2131099847;
        public static int colorPrimary = 2131099848;
        public static int colorPrimaryDark = 2131099849;

        private color() {}
    }

    /*
     * Integer resource ids of one text size and three padding dimension resources, read by name.
     */
    public static final class dimen {
        public static int BiggerTextSize = 2131165195;
        public static int NormalPadding = 2131165260;
        public static int SmallPadding = 2131165273;
        public static int SmallestPadding = 2131165279;

        private dimen() {}
    }

    /*
     * Integer resource ids of the VoIP drawables, with one public static field per drawable name. The
     * fields are sorted by name, and their values rise in the same order. They are not final, so Java
     * does not inline them into calling classes, and every read fetches the value the field holds at
     * run time.
     */
    public static final class drawable {
        /**
         * The normal and pressed images have separate ids, so code that changes the look on press must
         * use both names.
         */
        public static int mini_bg_normal = 2131233446;
        public static int mini_bg_press = 2131233447;
        public static int share_icon_ing = 2131234019;
        public static int share_icon_not_point = 2131234020;
        public static int share_icon_on = 2131234021;
        public static int voice_bg = 2131234314;
        public static int voice_wbss_share_open = 2131234340;
        public static int voice_wbss_shareing = 2131234341;
        /**
         * The amplification icon has four ids, one each for disable, normal, pressed and selected.
         */
        public static int voicecall_icon_amplification_disable = 2131234342;
        public static int voicecall_icon_amplification_normal = 2131234343;
        public static int voicecall_icon_amplification_pressed = 2131234344;
        public static int voicecall_icon_amplification_selected = 2131234345;
        public static int voip_answer_icon = 2131234346;
        public static int voip_answer_icon_press = 2131234347;
        public static int voip_bg = 2131234348;
        public static int voip_big_icon_background_green = 2131234349;
        public static int voip_big_icon_background_green_pressed = 2131234350;
        public static int voip_big_icon_background_red = 2131234351;
        public static int voip_big_icon_background_red_pressed = 2131234352;
        public static int voip_big_icon_background_white = 2131234353;
        public static int voip_big_icon_background_white_press = 2131234354;
        public static int voip_camera_icon = 2131234355;
        public static int voip_camera_icon_press = 2131234356;
        public static int voip_convert_icon = 2131234357;
        public static int voip_convert_icon_press = 2131234358;
        public static int voip_convertsmall_icon = 2131234359;
        public static int voip_convertsmall_icon_press = 2131234360;
        public static int voip_hangup_icon = 2131234361;
        public static int voip_hangup_icon_pressed = 2131234362;
        public static int voip_hide_icon = 2131234363;
        public static int voip_icon_add_friend = 2131234364;
        public static int voip_ignore_icon = 2131234365;
        public static int voip_ignore_icon_press = 2131234366;
        public static int voip_min_icon = 2131234367;
        public static int voip_min_icon_press = 2131234368;
        /**
         * voip_min_icon_selector has its own id, distinct from voip_min_icon and voip_min_icon_press.
         */
        public static int voip_min_icon_selector = 2131234369;
        public static int voip_mini_voice_bg = 2131234370;
        public static int voip_minsmall_icon = 2131234371;
        public static int voip_multi_min_icon_selector = 2131234372;
        public static int voip_narrow = 2131234373;
        public static int voip_shadows = 2131234374;
        /**
         * There are four speaker ids, for disable, selector, off and on, and each has a distinct
         * value.
         */
        public static int voip_speaker_disable = 2131234375;
        public static int voip_speaker_icon_selector = 2131234376;
        public static int voip_speaker_off = 2131234377;
        public static int voip_speaker_on = 2131234378;
        public static int voip_toast_bg = 2131234379;
        public static int voip_top_bg_cover = 2131234380;
        public static int voip_voice_mini_window_icon = 2131234381;
        public static int voip_voiceoff_disable = 2131234382;
        public static int voip_voiceoff_focus = 2131234383;
        public static int voip_voiceoff_normal = 2131234384;

        /**
         * The private constructor blocks instances, so the class serves only as a holder of static
         * fields.
         */
        private drawable() {}
    }

    /*
     * Integer view ids for the VoIP layouts, with one public static field per android:id name. The
     * fields are sorted by name, and their values rise in the same order. Views are found by passing
     * these fields to findViewById, as RongXinVoiceSmallView does with mini_window_timer. The fields
     * are not final, so they are read at run time and are not copied into the classes that use them.
     */
    public static final class id {
        /**
         * The big and small icon ids come in pairs: one id for the button and one for the text.
         */
        public static int big_icon_button = 2131296519;
        public static int big_icon_text = 2131296520;
        public static int btn_minimize_voip = 2131296635;
        public static int content = 2131297399;
        public static int ib_back = 2131298157;
        public static int ib_less = 2131298165;
        public static int ll_voip_mask = 2131298800;
        public static int mini_window_timer = 2131299022;
        public static int network_signal = 2131299153;
        public static int ogv_local_video = 2131299245;
        public static int ogv_talking = 2131299246;
        public static int rl_video_controllers = 2131299650;
        public static int rl_voice_controllers = 2131299653;
        public static int small_icon_button = 2131299884;
        public static int small_icon_text = 2131299885;
        public static int topbar = 2131300166;
        /**
         * The video invite has accept, cancel and reject ids, and the voice invite has its own
         * matching set further down.
         */
        public static int voip_accept_video_invite = 2131300777;
        public static int voip_activity_root = 2131300778;
        public static int voip_blur_avatar = 2131300779;
        public static int voip_cancel_video_invite = 2131300780;
        public static int voip_container = 2131300781;
        public static int voip_hangup_video_talking = 2131300782;
        public static int voip_maximize = 2131300783;
        public static int voip_mute = 2131300784;
        public static int voip_reject_video_invite = 2131300785;
        public static int voip_switch_camera = 2131300786;
        public static int voip_switch_video_voice = 2131300787;
        public static int voip_time_tv_container = 2131300788;
        public static int voip_video_call_hint = 2131300790;
        public static int voip_video_calling_status = 2131300791;
        public static int voip_video_calling_status_dot = 2131300792;
        public static int voip_video_remote_talker_avatar = 2131300793;
        public static int voip_video_remote_talker_container = 2131300794;
        public static int voip_video_remote_talker_name = 2131300795;
        /**
         * voip_video_time and voip_voice_time are separate ids, so each layout can hold its own time
         * view.
         */
        public static int voip_video_time = 2131300796;
        public static int voip_vidyo_wbss_share = 2131300797;
        public static int voip_voice_accept_invite = 2131300798;
        public static int voip_voice_avatar_and_status_ctn = 2131300799;
        public static int voip_voice_call_hint = 2131300801;
        public static int voip_voice_cancel_inviting = 2131300802;
        public static int voip_voice_hangup_talking = 2131300803;
        public static int voip_voice_invite_tips = 2131300804;
        public static int voip_voice_invite_tips_ctn = 2131300805;
        public static int voip_voice_invite_tips_dot = 2131300806;
        public static int voip_voice_mic_switcher = 2131300807;
        public static int voip_voice_reject_invite = 2131300808;
        public static int voip_voice_remote_talker_avatar = 2131300809;
        public static int voip_voice_remote_talker_name = 2131300810;
        public static int voip_voice_speaker_switcher = 2131300811;
        public static int voip_voice_time = 2131300812;
        public static int voip_voice_wbss = 2131300813;
        public static int voip_voice_wbss_text = 2131300814;
        public static int voip_wbss_hide = 2131300815;
        public static int wbss_share_layout = 2131300836;

        /**
         * The private constructor blocks instances, so only the static fields are used.
         */
        private id() {}
    }

    /*
     * Integer layout resource ids used to inflate the VoIP screens and widgets. RongXinVoiceSmallView
     * inflates voip_widget_voice_talking from here.
     */
    public static final class layout {
        public static int activity_wbss_voip = 2131493067;
        public static int layout_voip_big_icon_button = 2131493568;
        public static int layout_voip_small_icon_button = 2131493569;
        public static int voip_main = 2131493950;
        public static int voip_video_fragment = 2131493951;
        public static int voip_voice_fragment = 2131493952;
        /**
         * The small-screen voice fragment has its own id, apart from voip_voice_fragment, so each one
         * is inflated by its own name.
         */
        public static int voip_voice_fragment_for_small_screen = 2131493953;
        public static int voip_widget_video_talking = 2131493954;
        public static int voip_widget_voice_talking = 2131493955;
        public static int wbss_main = 2131493956;

        private layout() {}
    }

    /*
     * Integer string resource ids for the VoIP texts, with one public static field per string name.
     * The fields are sorted by name, and their values rise in the same order. Code turns each id into
     * text through the Android resources, for example with Context.getString. The fields are not
     * final, so callers read the value held at run time and do not keep a copy fixed in their own
     * class.
     */
    public static final class string {
        public static int app_cancel = 2131886420;
        public static int app_name = 2131886468;
        /**
         * The four cannot_use ids are separate strings, named for camera in use, voice in use, video
         * talking and voice talking.
         */
        public static int cannot_use_feature_bcz_camera_using = 2131886639;
        public static int cannot_use_feature_bcz_voice_using = 2131886640;
        public static int cannot_use_voip_bcz_video_talking = 2131886641;
        public static int cannot_use_voip_bcz_voice_talking = 2131886642;
        public static int coming_dial_keyboard = 2131886710;
        public static int network_signal = 2131888115;
        public static int regsetinfo_name = 2131888342;
        public static int set_floating_window_permissions = 2131888475;
        public static int voip_accept_call = 2131889262;
        public static int voip_audio_talking_hint = 2131889263;
        public static int voip_audioaccpet = 2131889264;
        public static int voip_button_text_switch_camera = 2131889265;
        public static int voip_button_text_switch_voice = 2131889266;
        /**
         * Each voip_call_ and voip_calling_ outcome has its own id, and no two of them share a value.
         */
        public static int voip_call_auth_failed = 2131889267;
        public static int voip_call_back_success = 2131889268;
        public static int voip_call_error = 2131889269;
        public static int voip_call_fail_connection_failed_auth = 2131889270;
        public static int voip_call_fail_no_pay_account = 2131889271;
        public static int voip_call_fail_not_find_appid = 2131889272;
        public static int voip_call_fail_not_online_only_call = 2131889273;
        public static int voip_call_other_end_answers = 2131889274;
        public static int voip_call_over = 2131889275;
        public static int voip_call_rejected = 2131889276;
        public static int voip_calling_busy = 2131889277;
        public static int voip_calling_no_answer = 2131889278;
        public static int voip_calling_notfound = 2131889279;
        public static int voip_calling_timeout = 2131889280;
        public static int voip_cancel_call = 2131889281;
        public static int voip_disconnect_tip = 2131889282;
        public static int voip_finish_call = 2131889283;
        public static int voip_hungup = 2131889286;
        public static int voip_ignore = 2131889287;
        public static int voip_invite_waiting_tip = 2131889288;
        /**
         * There are four invite tip ids: audio and video, each in a plain form and a meeting form.
         */
        public static int voip_invited_audio_meeting_tip = 2131889289;
        public static int voip_invited_audio_tip = 2131889290;
        public static int voip_invited_video_meeting_tip = 2131889291;
        public static int voip_invited_video_tip = 2131889292;
        public static int voip_load_failed_network = 2131889293;
        public static int voip_meeting_not_exist = 2131889294;
        public static int voip_meeting_pass_error = 2131889295;
        public static int voip_mini = 2131889296;
        public static int voip_mobile_remote_no_resp = 2131889297;
        public static int voip_mute_on = 2131889298;
        public static int voip_no_resp = 2131889300;
        public static int voip_not_online = 2131889301;
        public static int voip_not_wifi_voice_warnning_message = 2131889302;
        public static int voip_not_wifi_warnning_message = 2131889303;
        /**
         * voip_one_dot, voip_two_dot and voip_three_dot are three separate ids. They sit apart in the
         * list because the order follows the names.
         */
        public static int voip_one_dot = 2131889304;
        public static int voip_outcalling = 2131889306;
        public static int voip_refused_call = 2131889307;
        public static int voip_reject_btn = 2131889308;
        public static int voip_reject_call = 2131889309;
        public static int voip_remote_switch_to_voice_tips = 2131889310;
        public static int voip_shutdown_tip = 2131889311;
        public static int voip_speaker_on = 2131889312;
        public static int voip_str_rejected_other = 2131889313;
        public static int voip_switchto_audio = 2131889314;
        public static int voip_three_dot = 2131889315;
        public static int voip_transfer_direct = 2131889316;
        public static int voip_two_dot = 2131889317;
        public static int voip_video_is_talking_tip = 2131889318;
        public static int voip_voice_is_talking_tip = 2131889319;
        public static int voip_waitting = 2131889320;
        public static int voip_wbss_share = 2131889323;
        public static int voip_wbss_sharing = 2131889324;
        /**
         * The four ytx_chatting ids are split by video or voice, and by whether the name has the _un
         * suffix.
         */
        public static int ytx_chatting_video_call_record = 2131890102;
        public static int ytx_chatting_video_call_record_un = 2131890103;
        public static int ytx_chatting_voice_call_record = 2131890104;
        public static int ytx_chatting_voice_call_record_un = 2131890105;

        /**
         * The constructor is private, so the class cannot be instantiated from outside and only its
         * static fields are read.
         */
        private string() {}
    }

    /*
     * Index constants for reading VoipButton attributes from a TypedArray. VoipButton holds the
     * attribute ids in order, and each VoipButton_ constant is a position in that array. For example,
     * VoipButton_iconRes is 2, and VoipButton[2] equals R$attr.iconRes.
     */
    public static final class styleable {
        public static int VoipButton_iconBackground = 0;
        public static int VoipButton_iconBackgroundPressed = 1;
        public static int VoipButton_iconRes = 2;
        public static int VoipButton_iconResPressed = 3;
        public static int VoipButton_iconTip = 4;
        public static int[] VoipButton = {2130969444, 2130969446, 2130969454, 2130969455, 2130969463};

        private styleable() {}
    }
}
