/*
 * Holds integer resource IDs for the drawables the gallery shows, such as folder thumbnails, page
 * indicators and a video play icon. Each ID becomes an actual drawable through the platform's
 * resources only when some code asks for it.
 */
package com.yuntongxun.plugin.gallery;

public final class R$drawable {
    public static int circle_image_load_fail = 2131231377;
    public static int ytx_camera_text_color = 2131234798;
    public static int ytx_camera_white = 2131234799;
    public static int ytx_folder_thumb = 2131234881;
    public static int ytx_folder_video_bg = 2131234882;
    public static int ytx_grally_folder_bg = 2131234883;
    public static int ytx_nophotos = 2131235110;
    public static int ytx_page_indicator = 2131235120;
    public static int ytx_page_indicator_focused = 2131235121;
    public static int ytx_page_indicator_unfocused = 2131235122;
    public static int ytx_picker_ic_camera = 2131235140;
    public static int ytx_picker_ic_dir_choose = 2131235141;
    public static int ytx_picker_text_indicator_normal = 2131235142;
    public static int ytx_picker_text_indicator_pressed = 2131235143;
    public static int ytx_picker_text_indicator_selector = 2131235144;
    public static int ytx_progressive_bg = 2131235162;
    public static int ytx_video_play = 2131235221;
    public static int ytx_video_texture = 2131235222;

    /**
     * The constructor is private, so the class serves only as a namespace for its static IDs.
     */
    private R$drawable() {
    }
}
