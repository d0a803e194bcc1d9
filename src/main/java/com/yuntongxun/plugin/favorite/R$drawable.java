/*
 * Maps the drawable resource names used by the favorite module to integer IDs. These IDs are
 * passed to resource lookups, image views and selectors. The values are valid only within the same
 * build, so code should reference these fields instead of storing the raw numbers.
 */
package com.yuntongxun.plugin.favorite;

public final class R$drawable {
    public static int background_progress = 2131230952;
    public static int btn_video_player = 2131231130;
    public static int circle_image_load_fail = 2131231377;
    public static int delete_favorite_icon_normal = 2131231583;
    public static int delete_favorite_icon_on = 2131231584;
    /**
     * This selector ID is separate from the normal and pressed icon IDs above it. Code can set the
     * selector directly instead of switching between those two icons by hand.
     */
    public static int delete_favorite_icon_selector = 2131231585;
    public static int favorite_end_dot = 2131232623;
    public static int favorite_file_icon = 2131232624;
    public static int favorite_icon_launcher = 2131232625;
    public static int favorite_menu_icon = 2131232626;
    public static int favorite_voice_icon = 2131232628;
    public static int favorite_voice_icon_detail = 2131232629;
    /**
     * The three numbered voice play icons have consecutive IDs. Even so, code should use each
     * field by name rather than adding offsets to the first one.
     */
    public static int favorite_voice_play_icon_1 = 2131232630;
    public static int favorite_voice_play_icon_2 = 2131232631;
    public static int favorite_voice_play_icon_3 = 2131232632;
    public static int favorite_voice_row_bg = 2131232633;
    public static int load_more_progress_bar = 2131233326;
    public static int loading_more_icon = 2131233328;
    public static int video_play_icon = 2131234307;
    public static int video_play_icon_large = 2131234308;
    public static int voice_pause_icon = 2131234325;
    public static int voice_play_icon = 2131234326;

    private R$drawable() {
    }
}
