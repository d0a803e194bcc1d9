/*
 * Holds resource IDs for the gallery's user-visible strings. Code resolves them through the
 * platform's resources, so the displayed text follows the device locale rather than being fixed in
 * code.
 */
package com.yuntongxun.plugin.gallery;

public final class R$string {
    public static int app_name = 2131886468;
    public static int choose = 2131886682;
    public static int complete = 2131886963;
    public static int crop_pick_error = 2131887206;
    public static int crop_saving = 2131887207;
    public static int crop_wait = 2131887208;
    public static int no_video = 2131888128;
    public static int picker_msg_no_camera = 2131888249;
    public static int picker_preview_with_num = 2131888251;
    public static int picker_preview_without_num = 2131888252;
    public static int play_error = 2131888262;
    public static int video_preview = 2131889254;
    public static int viewpager_indicator = 2131889256;
    public static int ytx_all_pic = 2131890063;
    public static int ytx_all_pic_and_video = 2131890064;
    public static int ytx_all_video = 2131890066;
    public static int ytx_cur_month = 2131890152;
    public static int ytx_cur_week = 2131890153;
    public static int ytx_gallery_folder_count = 2131890205;
    public static int ytx_img_org = 2131890224;
    public static int ytx_img_preview_edit = 2131890225;
    public static int ytx_limit_select_image = 2131890239;
    public static int ytx_limit_select_image_or_video = 2131890240;
    public static int ytx_limit_select_image_video = 2131890241;
    public static int ytx_limit_select_video = 2131890242;
    /**
     * ytx_picker_commit and ytx_picker_commit_num are separate IDs, so text with a count and text
     * without one come from two different resources. The caller must pick the right one.
     */
    public static int ytx_picker_commit = 2131890506;
    public static int ytx_picker_commit_num = 2131890507;
    public static int ytx_picker_use = 2131890508;
    public static int ytx_preview_select = 2131890524;
    public static int ytx_take_pic = 2131890618;

    /**
     * The private constructor keeps this a pure holder of static IDs, so no code creates
     * instances.
     */
    private R$string() {
    }
}
