/*
 * Maps color names to integer resource ids that a caller passes to Android's resource lookup to
 * get the actual color. The class stores only ids, never color values, and its private constructor
 * keeps it from being instantiated.
 */
package com.yuntongxun.plugin.login;

public final class R$color {
    /**
     * Like every field here, this number is an id, not a color value. Resolve it through the
     * resource system before use; drawing with 2131099801 directly would give a color unrelated to
     * the resource.
     */
    public static int c_993377ff = 2131099801;
    public static int color_hei_8 = 2131099856;
    public static int conversation_background = 2131099935;
    public static int form_hint_text_color = 2131100147;
    public static int gesture_background = 2131100159;
    /**
     * The login_v2 ids form one unbroken run from 2131100290 to 2131100307, but other groups, such
     * as the message ones from 2131100916 onward, jump. No id can be derived from another by
     * adding an offset.
     */
    public static int login_v2_accent = 2131100290;
    public static int login_v2_accent_pressed = 2131100291;
    public static int login_v2_bg = 2131100292;
    public static int login_v2_btn_end = 2131100293;
    public static int login_v2_btn_end_pressed = 2131100294;
    public static int login_v2_btn_start = 2131100295;
    public static int login_v2_btn_start_pressed = 2131100296;
    public static int login_v2_divider = 2131100297;
    public static int login_v2_focus = 2131100298;
    public static int login_v2_hint = 2131100299;
    public static int login_v2_input_fill = 2131100300;
    public static int login_v2_input_stroke = 2131100301;
    public static int login_v2_link = 2131100302;
    public static int login_v2_link_divider = 2131100303;
    public static int login_v2_pill_pressed = 2131100304;
    public static int login_v2_subtitle = 2131100305;
    public static int login_v2_text = 2131100306;
    public static int login_v2_title = 2131100307;
    public static int message_bubble_incoming = 2131100916;
    public static int message_bubble_outgoing = 2131100917;
    public static int message_icon_background_incoming = 2131100918;
    public static int message_icon_background_outgoing = 2131100919;
    public static int message_icon_text_incoming = 2131100920;
    public static int message_icon_text_outgoing = 2131100921;
    public static int message_text_incoming = 2131100922;
    public static int message_text_outgoing = 2131100923;
    public static int refresh_verify_color = 2131101045;
    public static int timestamp_text_incoming = 2131101168;
    public static int timestamp_text_outgoing = 2131101169;
    public static int ytx_switch_btn_off_color = 2131101376;
    public static int ytx_switch_btn_on_color = 2131101377;
    public static int zy_color_blue = 2131101397;

    private R$color() {}
}
