package com.yuntongxun.plugin.favorite;

public final class R {
    private R() {}

    /*
     * Holds the integer ID of this module's only dimension resource.
     */
    public static final class dimen {
        public static int FavoriteAvatarSize = 2131165223;

        private dimen() {
        }
    }

    /*
     * Maps the drawable resource names used by the favorite module to integer IDs. These IDs are
     * passed to resource lookups, image views and selectors. The values are valid only within the same
     * build, so code should reference these fields instead of storing the raw numbers.
     */
    public static final class drawable {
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

        private drawable() {
        }
    }

    /*
     * Maps the view ID names used by the favorite module's layouts to integers for findViewById and
     * similar lookups. Several names differ only slightly, such as the progress bar, root and name
     * entries, yet each has its own ID. Looking up the wrong one returns a different view, or nothing
     * if that ID is absent from the inflated layout.
     */
    public static final class id {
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

        private id() {
        }
    }

    /*
     * Maps the favorite module's layout resource names to the integer IDs used for inflation. The
     * names fall into screen-level layouts, fragment layouts, and per-item body layouts for each kind
     * of content: file, image, multi, text, url, video and voice. Because each kind has its own body
     * layout, adding a new content kind also needs its own entry here.
     */
    public static final class layout {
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

        private layout() {
        }
    }

    /*
     * Maps the favorite module's string resource names to integer IDs. Callers resolve these through
     * getString, so the text shown follows the device locale. Names with and without the ytx prefix
     * live in the same table, and the IDs are not consecutive across them.
     */
    public static final class string {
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
        private string() {
        }
    }
}
