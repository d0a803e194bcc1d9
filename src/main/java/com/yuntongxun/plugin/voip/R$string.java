/*
 * Integer string resource ids for the VoIP texts, with one public static field per string name.
 * The fields are sorted by name, and their values rise in the same order. Code turns each id into
 * text through the Android resources, for example with Context.getString. The fields are not
 * final, so callers read the value held at run time and do not keep a copy fixed in their own
 * class.
 */
package com.yuntongxun.plugin.voip;

public final class R$string {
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
    private R$string() {}
}
