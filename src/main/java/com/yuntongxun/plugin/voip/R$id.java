/*
 * Integer view ids for the VoIP layouts, with one public static field per android:id name. The
 * fields are sorted by name, and their values rise in the same order. Views are found by passing
 * these fields to findViewById, as RongXinVoiceSmallView does with mini_window_timer. The fields
 * are not final, so they are read at run time and are not copied into the classes that use them.
 */
package com.yuntongxun.plugin.voip;

public final class R$id {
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
    private R$id() {}
}
