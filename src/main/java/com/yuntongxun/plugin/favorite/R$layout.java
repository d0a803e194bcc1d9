/*
 * Maps the favorite module's layout resource names to the integer IDs used for inflation. The
 * names fall into screen-level layouts, fragment layouts, and per-item body layouts for each kind
 * of content: file, image, multi, text, url, video and voice. Because each kind has its own body
 * layout, adding a new content kind also needs its own entry here.
 */
package com.yuntongxun.plugin.favorite;

public final class R$layout {
    public static int activity_favorite_details = 2131492951;
    public static int activity_favorite_location_play = 2131492952;
    public static int activity_favorite_search = 2131492953;
    public static int activity_favorite_video_play = 2131492954;
    public static int activity_favorites = 2131492955;
    public static int fragment_favorites = 2131493341;
    public static int fragment_image_favorite_detail = 2131493342;
    public static int fragment_media_favorite = 2131493344;
    public static int fragment_text_favorite_detail = 2131493355;
    public static int fragment_video_favorite_detail = 2131493356;
    public static int fragment_voice_favorite_detail = 2131493357;
    /**
     * The body layouts share a prefix, but each is a separate resource with its own ID, so a row
     * must inflate the one for its content kind.
     */
    public static int layout_favorite_file_body = 2131493490;
    public static int layout_favorite_image_body = 2131493491;
    public static int layout_favorite_list_header = 2131493492;
    public static int layout_favorite_media = 2131493493;
    public static int layout_favorite_multi_body = 2131493494;
    public static int layout_favorite_txt_body = 2131493495;
    public static int layout_favorite_url_body = 2131493496;
    public static int layout_favorite_user_info = 2131493497;
    public static int layout_favorite_video_body = 2131493498;
    public static int layout_favorite_voice_body = 2131493499;
    /**
     * The load-more layout is separate from the item layouts and is inflated for the list footer
     * only.
     */
    public static int load_more_view = 2131493585;

    private R$layout() {
    }
}
