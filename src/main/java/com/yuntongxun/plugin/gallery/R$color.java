/*
 * Holds integer resource IDs for the colors used by the gallery's layouts and views. Code resolves
 * each ID to an actual color through the platform's resources at run time.
 */
package com.yuntongxun.plugin.gallery;

public final class R$color {
    public static int accent = 2131099674;
    public static int accentLight = 2131099675;
    public static int black_p50 = 2131099719;
    public static int colorAccent = 2131099847;
    public static int colorPrimary = 2131099848;
    public static int colorPrimaryDark = 2131099849;
    public static int crop__button_bar = 2131099997;
    public static int crop__button_text = 2131099998;
    public static int crop__selector_focused = 2131099999;
    public static int crop__selector_pressed = 2131100000;
    public static int green = 2131100175;
    public static int lighter_gray = 2131100249;
    public static int white = 2131101225;
    public static int white_50 = 2131101226;
    public static int ytx_album_bg = 2131101275;
    public static int ytx_album_tips_color = 2131101277;
    public static int ytx_camera_bg = 2131101284;
    public static int ytx_preview_text_color = 2131101368;

    /**
     * The private constructor keeps the holder from being instantiated, so only its static fields
     * are read.
     */
    private R$color() {
    }
}
