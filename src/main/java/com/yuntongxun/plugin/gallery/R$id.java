/*
 * Holds integer IDs that layouts assign to views; code passes an ID to view lookup to find that
 * view inside an inflated layout. The fields are mutable statics rather than constants. Because of
 * that, a switch over them cannot use them as case labels, and such code has to be written as
 * if/else chains.
 */
package com.yuntongxun.plugin.gallery;

public final class R$id {
    public static int activity_video = 2131296411;
    /**
     * always, never and changing are entries in the same ID space as the view IDs below, so they
     * must not collide with them.
     */
    public static int always = 2131296430;
    public static int changing = 2131296827;
    public static int container = 2131297397;
    public static int crop_image = 2131297482;
    public static int folder_name = 2131297976;
    public static int id_clipImageLayout = 2131298182;
    public static int image = 2131298201;
    public static int image_container = 2131298215;
    public static int iv_play = 2131298465;
    public static int iv_portrait = 2131298467;
    public static int iv_video_tag = 2131298504;
    public static int loadProgress = 2131298805;
    public static int loading = 2131298811;
    public static int never = 2131299154;
    public static int pager = 2131299313;
    public static int preview = 2131299421;
    public static int rcv_choice = 2131299481;
    public static int rcv_item_choice = 2131299483;
    public static int recycler_view = 2131299502;
    public static int show_local_iv = 2131299858;
    public static int subscaleview = 2131299965;
    /**
     * An ID only identifies a view within the hierarchy that is searched. The same ID may appear
     * in several of the layouts listed in R$layout, and lookup returns whichever match lies in the
     * searched tree.
     */
    public static int sv = 2131299985;
    public static int tab_layout = 2131300003;
    public static int view_frame = 2131300733;
    public static int web_gif = 2131300841;
    public static int ytx_album_data = 2131301004;
    public static int ytx_album_fl = 2131301005;
    public static int ytx_album_gv = 2131301006;
    public static int ytx_album_tips = 2131301007;
    public static int ytx_bottom = 2131301037;
    public static int ytx_camera = 2131301047;
    public static int ytx_divider = 2131301072;
    public static int ytx_edit = 2131301075;
    public static int ytx_folder = 2131301088;
    public static int ytx_folder_count = 2131301089;
    public static int ytx_folder_list = 2131301090;
    public static int ytx_folder_name = 2131301091;
    public static int ytx_img_folder = 2131301112;
    public static int ytx_original = 2131301173;
    public static int ytx_original_check = 2131301174;
    public static int ytx_original_layout = 2131301175;
    public static int ytx_original_tv = 2131301176;
    public static int ytx_page_control = 2131301179;
    public static int ytx_page_control_img = 2131301180;
    public static int ytx_page_root = 2131301181;
    public static int ytx_preview = 2131301200;
    public static int ytx_preview_bottom = 2131301201;
    public static int ytx_preview_holder = 2131301202;
    public static int ytx_select = 2131301236;
    public static int ytx_select_tv = 2131301239;
    public static int ytx_video_folder = 2131301270;
    public static int ytx_weight = 2131301274;

    /**
     * Instantiation is blocked, so callers only ever read the static fields.
     */
    private R$id() {
    }
}
