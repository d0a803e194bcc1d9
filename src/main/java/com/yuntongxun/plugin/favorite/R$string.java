/*
 * Maps the favorite module's string resource names to integer IDs. Callers resolve these through
 * getString, so the text shown follows the device locale. Names with and without the ytx prefix
 * live in the same table, and the IDs are not consecutive across them.
 */
package com.yuntongxun.plugin.favorite;

public final class R$string {
    public static int fav_collection_details = 2131887350;
    public static int favorite_time = 2131887351;
    public static int main_delete = 2131887903;
    public static int menu_share = 2131887965;
    public static int str_my_favorite = 2131888733;
    public static int str_my_favorite_detail = 2131888734;
    public static int str_send_my_favorite = 2131888815;
    public static int video_down_mobile_net = 2131889253;
    public static int voip_net_unavailable = 2131889299;
    public static int ytx_favorite_add = 2131890181;
    public static int ytx_favorite_failed = 2131890182;
    public static int ytx_favorite_file_download_fail = 2131890183;
    public static int ytx_favorite_file_type = 2131890184;
    public static int ytx_favorite_link_type = 2131890185;
    public static int ytx_favorite_media_type = 2131890186;
    public static int ytx_favorite_revoke_failed = 2131890187;
    public static int ytx_favorite_voice = 2131890188;
    public static int ytx_favorited = 2131890189;
    /**
     * The last two IDs are far from the rest of the prefixed group, so no code should derive one
     * string ID from another by arithmetic.
     */
    public static int ytx_tip_confirm_delete = 2131890630;
    public static int ytx_tip_no_forward = 2131890633;

    /**
     * The private constructor keeps the table from being instantiated; only its static fields are
     * read.
     */
    private R$string() {
    }
}
