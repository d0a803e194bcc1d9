/*
 * Integer layout resource ids used to inflate the VoIP screens and widgets. RongXinVoiceSmallView
 * inflates voip_widget_voice_talking from here.
 */
package com.yuntongxun.plugin.voip;

public final class R$layout {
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

    private R$layout() {}
}
