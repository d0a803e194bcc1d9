/*
 * Holds resource IDs for the gallery's layout files. Code passes these IDs to the platform's
 * inflater to build view trees.
 */
package com.yuntongxun.plugin.gallery;

public final class R$layout {
    /**
     * gally_ytx_fragment_picture_gallery_new is a separate layout with its own ID, alongside
     * ytx_fragment_picture_gallery. Editing one layout leaves the other untouched.
     */
    public static int gally_ytx_fragment_picture_gallery_new = 2131493364;
    public static int ytx_activity_picker = 2131494013;
    public static int ytx_activity_picture_gallery = 2131494014;
    public static int ytx_activity_previews = 2131494015;
    public static int ytx_activity_video = 2131494018;
    public static int ytx_album_preview_layout = 2131494021;
    public static int ytx_camera_layout = 2131494039;
    public static int ytx_crop_activity_crop = 2131494101;
    public static int ytx_fragment_picker = 2131494132;
    public static int ytx_fragment_picture_gallery = 2131494133;
    public static int ytx_grally_folder_list_item = 2131494135;
    public static int ytx_image_preview = 2131494145;
    public static int ytx_item_media = 2131494152;
    public static int ytx_item_preview = 2131494154;
    public static int ytx_page_control_image = 2131494230;
    public static int ytx_picker_clip_image = 2131494232;

    private R$layout() {
    }
}
