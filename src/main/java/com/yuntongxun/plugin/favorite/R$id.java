/*
 * Maps the view ID names used by the favorite module's layouts to integers for findViewById and
 * similar lookups. Several names differ only slightly, such as the progress bar, root and name
 * entries, yet each has its own ID. Looking up the wrong one returns a different view, or nothing
 * if that ID is absent from the inflated layout.
 */
package com.yuntongxun.plugin.favorite;

public final class R$id {
    /**
     * The name is used exactly as it appears in the layouts; renaming it here alone would break
     * the lookups.
     */
    public static int Scalable_fl = 2131296309;
    public static int cancel_btn = 2131296743;
    public static int clear_btn = 2131296950;
    public static int click_loading_layout = 2131296954;
    public static int container = 2131297397;
    public static int content = 2131297399;
    public static int content_second_tv = 2131297406;
    public static int content_tv = 2131297407;
    public static int empty_layout = 2131297747;
    public static int empty_tv = 2131297755;
    public static int fileIconIv = 2131297895;
    public static int fileLengthTv = 2131297896;
    public static int fileNameTv = 2131297898;
    public static int file_type_tv = 2131297905;
    public static int frameLayout_container = 2131298002;
    public static int imageView = 2131298205;
    public static int input_search_et = 2131298300;
    public static int iv_video_player = 2131298503;
    public static int iv_vidyo_img = 2131298505;
    public static int layout = 2131298529;
    public static int link_type_tv = 2131298634;
    public static int load_tips = 2131298810;
    public static int loading_layout = 2131298814;
    public static int locationIconIv = 2131298826;
    public static int locationTv = 2131298828;
    public static int media_iv = 2131298948;
    public static int media_type_tv = 2131298950;
    public static int multi_re = 2131299116;
    public static int name = 2131299128;
    public static int name_second_tv = 2131299135;
    public static int name_tv = 2131299136;
    /**
     * p_progressbar, progressBar and progress_bar are three distinct IDs, so each layout must be
     * searched with the one it actually declares.
     */
    public static int p_progressbar = 2131299309;
    public static int play_icon = 2131299373;
    public static int progressBar = 2131299428;
    public static int progress_bar = 2131299431;
    public static int recyclerView = 2131299498;
    public static int rl_group = 2131299622;
    public static int rl_side = 2131299641;
    /**
     * rootLayout and rootView are different IDs and are not interchangeable.
     */
    public static int rootLayout = 2131299659;
    public static int rootView = 2131299660;
    public static int search_layout = 2131299739;
    public static int search_type_tv = 2131299751;
    public static int search_view = 2131299752;
    /**
     * The name's spelling must match the layout attribute character for character, or the lookup
     * returns no view.
     */
    public static int shape_bacground = 2131299829;
    public static int text = 2131300047;
    public static int thumbnailImageView = 2131300089;
    public static int timeTv = 2131300098;
    public static int tv_time_duration = 2131300541;
    public static int urlImageIv = 2131300648;
    public static int urlTitle = 2131300650;
    public static int video_iv = 2131300710;
    public static int video_type_icon = 2131300724;
    public static int video_view = 2131300725;
    public static int voiceLayout = 2131300759;
    public static int voiceLengthTv = 2131300760;
    public static int voice_play_view = 2131300762;
    public static int voice_view = 2131300776;
    /**
     * vv_video, video_view and voice_view are unrelated IDs despite their similar names.
     */
    public static int vv_video = 2131300825;

    private R$id() {
    }
}
