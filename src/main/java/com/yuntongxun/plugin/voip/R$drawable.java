/*
 * Integer resource ids of the VoIP drawables, with one public static field per drawable name. The
 * fields are sorted by name, and their values rise in the same order. They are not final, so Java
 * does not inline them into calling classes, and every read fetches the value the field holds at
 * run time.
 */
package com.yuntongxun.plugin.voip;

public final class R$drawable {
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
    private R$drawable() {}
}
