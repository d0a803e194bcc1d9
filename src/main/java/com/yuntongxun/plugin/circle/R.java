package com.yuntongxun.plugin.circle;

public final class R {
    private R() {}

    /*
     * Integer IDs for two animation resources, looked up by field name.
     */
    public static final class anim {

        public static int avatar_animation_right_in = 2130771983;
        public static int avatar_animation_right_out = 2130771984;

        private anim()
        {
        }
    }

    /*
     * Integer IDs for two array resources. The private constructor blocks instances.
     */
    public static final class array {

        public static int month_list = 2130903082;
        public static int ytx_mingan_list = 2130903101;

        private array()
        {
        }
    }

    /*
     * Attribute IDs. Their values reappear as the entries of the R$styleable arrays.
     */
    public static final class attr {

     public static int duration = 2130969213;
     public static int maxExpandLines = 2130969857;
     public static int ratio = 2130970121;
     public static int sapcing = 2130970231;

        private attr()
        {
        }
    }

    /*
     * Color resource IDs for this package. VideoShowFullActivity's black comes from the common
     * package's R$color, a separate class with the same simple name. A bare R$color inside this
     * package resolves to this table, so that reference has to be fully qualified.
     */
    public static final class color {

        public static int ccp_pref_summary = 2131099843;
        public static int moment_divider_color = 2131100924;
        public static int moment_praise_name_color = 2131100925;
        public static int moment_publish_department_color = 2131100926;
        public static int moment_publish_name_color = 2131100927;
        public static int name_selector_color = 2131100989;
        public static int picker_bg_floder_press = 2131101004;
        public static int picker_default_text_color = 2131101005;
        public static int picker_floder_name_color_selector = 2131101006;
        public static int tab_text_color = 2131101089;
        public static int ytx_photo_mask = 2131101365;

        private color()
        {
        }
    }

    /*
     * Dimension resource IDs. Each field holds only an ID, so a pixel size has to be resolved through
     * Resources.
     */
    public static final class dimen {

        public static int CircleAvatarSize = 2131165209;
        public static int LargeVideoPadding = 2131165235;
        public static int circle_image_load_image_width = 2131165432;
        public static int colleague_circle_image_width = 2131165434;
        public static int colleague_circle_video_width = 2131165436;

        private dimen()
        {
        }
    }

    /*
     * Drawable resource IDs keyed by field name, with values that rise in step with the alphabetical
     * names. The fields are public static but not final, so they are not compile-time constants. They
     * cannot serve as switch case labels, and every use reads the field's current value.
     */
    public static final class drawable {

        /**
         * All resource tables hold plain ints. The compiler therefore cannot catch a drawable ID
         * passed where a view or layout ID is expected; the lookup just resolves to something else or
         * fails at run time.
         */
        public static int bg_dialog_listitem_selector = 2131230976;
        public static int btn_check_off_normal = 2131231084;
        public static int btn_check_on_normal = 2131231086;
        public static int btn_video_player = 2131231130;
        public static int chat_send_btn = 2131231210;
        /**
         * circle_comment_icon, circle_comment_normal, circle_comment_on and
         * circle_comment_operate_icon are four separate IDs. Choosing one says nothing about the
         * others.
         */
        public static int circle_comment_icon = 2131231372;
        public static int circle_comment_normal = 2131231373;
        public static int circle_comment_on = 2131231374;
        public static int circle_comment_operate_icon = 2131231375;
        public static int circle_cover_bg = 2131231376;
        public static int circle_image_load_fail = 2131231377;
        public static int circle_load_more = 2131231379;
        public static int circle_loading = 2131231380;
        public static int circle_operate_bg = 2131231381;
        public static int circle_operate_icon = 2131231383;
        public static int circle_operate_normal = 2131231384;
        public static int circle_operate_on = 2131231385;
        public static int circle_pop_bg = 2131231386;
        public static int circle_praise = 2131231387;
        public static int circle_praise_icon = 2131231388;
        public static int circle_praise_normal = 2131231389;
        public static int circle_praise_on = 2131231390;
        public static int circle_praise_operate_icon = 2131231391;
        public static int circle_refresh_icon = 2131231392;
        public static int comment_pop_bg = 2131231398;
        public static int comment_pop_bg_normal = 2131231399;
        public static int comment_pop_bg_on = 2131231400;
        public static int contact_details_button = 2131231533;
        public static int contact_details_button_on = 2131231535;
        /**
         * delete_icon is a drawable ID, distinct from the R$id entries delete_img and delete_video,
         * even though the names are close.
         */
        public static int delete_icon = 2131231586;
        public static int dialog_load = 2131231683;
        public static int edit_sport_news = 2131231722;
        public static int edit_sport_news_on = 2131231723;
        public static int layout_picker_selector = 2131233292;
        public static int list_selector_transition = 2131233321;
        public static int my_post_icon = 2131233524;
        public static int my_post_video_icon = 2131233525;
        public static int picker_action_btn = 2131233643;
        public static int picker_bg_camera_selector = 2131233644;
        public static int picker_btn_back = 2131233645;
        public static int picker_btn_select_selector = 2131233646;
        public static int picker_btn_selected = 2131233647;
        public static int picker_btn_unselected = 2131233648;
        public static int picker_ic_camera = 2131233649;
        public static int picker_ic_dir_choose = 2131233650;
        public static int picker_ic_photo_loading = 2131233651;
        public static int picker_scrollbar_vertical_thumb = 2131233652;
        public static int picker_text_indicator_normal = 2131233653;
        public static int picker_text_indicator_pressed = 2131233654;
        public static int picker_text_indicator_selector = 2131233655;
        public static int praise_pop_bg = 2131233678;
        public static int praise_pop_bg_normal = 2131233679;
        public static int praise_pop_bg_on = 2131233680;
        public static int progressbar = 2131233720;
        public static int sex_icon_01 = 2131233960;
        public static int sex_icon_02 = 2131233961;
        public static int voice_rcd_btn_nor = 2131234328;
        public static int voice_rcd_btn_pressed = 2131234329;
        public static int ytx_edit_sport_news_style = 2131234860;
        public static int ytx_enter_new_moment_message = 2131234868;
        public static int ytx_moment_new_msg_bg = 2131235104;
        public static int ytx_moment_new_msg_shadow = 2131235105;
        public static int ytx_moment_photo_bg = 2131235106;

        /**
         * Private constructor. The class only holds static fields and is never instantiated.
         */
        private drawable()
        {
        }
    }

    /*
     * View IDs used with findViewById. VideoShowFullActivity looks up six of them in initViews
     * (iv_vidyo_img, vv_video, p_progressbar, iv_video_player, rl_side, rl_group) and casts each
     * result. The views with these IDs in the inflated layout must therefore have the matching
     * classes, or the cast throws ClassCastException. If an ID is missing, findViewById returns null,
     * and the first call on that field fails.
     */
    public static final class id {

        public static int accepterNameTv = 2131296328;
        public static int avatar = 2131296485;
        public static int background = 2131296501;
        public static int bottom = 2131296536;
        public static int cdn_image = 2131296804;
        public static int circleNewsContent = 2131296928;
        public static int circleNewsImage = 2131296929;
        public static int circlePraiseIcon = 2131296930;
        public static int circle_bottom_panel = 2131296931;
        public static int circle_emoji = 2131296933;
        public static int click_loading_layout = 2131296954;
        public static int commentAndPraiseLayout = 2131296969;
        public static int commentEt = 2131296970;
        public static int commentLayout = 2131296971;
        public static int commentListView = 2131296972;
        public static int commentTv = 2131296973;
        public static int comment_icon = 2131296974;
        public static int comment_ll = 2131296975;
        public static int container = 2131297397;
        public static int content = 2131297399;
        public static int contentLayout = 2131297400;
        public static int contentTv = 2131297402;
        public static int countWords = 2131297443;
        public static int dayTv = 2131297499;
        public static int day_divider_view = 2131297500;
        public static int delCircleNews = 2131297510;
        /**
         * delIcon and del_icon are distinct IDs despite their similar names, so a view found by one is
         * not found by the other.
         */
        public static int delIcon = 2131297511;
        public static int del_icon = 2131297512;
        public static int delete_img = 2131297525;
        public static int delete_video = 2131297528;
        public static int departmentTv = 2131297534;
        public static int desc_op_tv = 2131297541;
        public static int desc_tv = 2131297543;
        public static int dividerLine = 2131297664;
        public static int emptyTv = 2131297743;
        public static int empty_layout = 2131297747;
        public static int fl_container = 2131297954;
        public static int id_autolayout = 2131298181;
        public static int id_expand_textview = 2131298183;
        public static int id_source_textview = 2131298187;
        public static int image = 2131298201;
        public static int imageCountTv = 2131298202;
        public static int imageGridView = 2131298203;
        public static int imageLayout = 2131298204;
        public static int image_body_rootView = 2131298212;
        public static int image_container = 2131298215;
        public static int indicator = 2131298288;
        public static int inputLayout = 2131298296;
        /**
         * The play-icon view. startVideoPlayback sets it to GONE when playback begins.
         */
        public static int iv_video_player = 2131298503;
        /**
         * Bound as the thumbnail ImageView. startVideoPlayback sets it to the common black color and
         * keeps it visible.
         */
        public static int iv_vidyo_img = 2131298505;
        public static int ll_container = 2131298690;
        public static int load_tips = 2131298810;
        public static int loading = 2131298811;
        public static int loading_layout = 2131298814;
        public static int middleLayout = 2131299014;
        public static int moment_picture_tag = 2131299050;
        public static int monthTv = 2131299059;
        public static int multiImageView = 2131299112;
        public static int name = 2131299128;
        public static int nameTv = 2131299130;
        public static int operateIcon = 2131299276;
        /**
         * p_progressbar, not progressBar further down, is the ID VideoShowFullActivity binds. The two
         * have different values, so swapping them makes findViewById look for a different view.
         */
        public static int p_progressbar = 2131299309;
        public static int pager = 2131299313;
        public static int popup_comment = 2131299397;
        public static int popup_icon = 2131299399;
        public static int popup_praise = 2131299403;
        public static int praiseLayout = 2131299416;
        public static int praiseListView = 2131299417;
        public static int praise_ll = 2131299418;
        public static int progressBar = 2131299428;
        public static int pushAvatar = 2131299448;
        public static int pushMessageCount = 2131299449;
        public static int pushMessageLayout = 2131299450;
        public static int recyclerView = 2131299498;
        public static int replyText = 2131299558;
        /**
         * VideoShowFullActivity binds this as groupLayout but sets no listener on it.
         */
        public static int rl_group = 2131299622;
        /**
         * The activity's exit tap target. Its listener stops playback if the video is playing and then
         * calls finish.
         */
        public static int rl_side = 2131299641;
        public static int rootLayout = 2131299659;
        public static int rootView = 2131299660;
        public static int send = 2131299797;
        public static int senderTv = 2131299803;
        public static int shareContent = 2131299830;
        public static int shareTime = 2131299833;
        public static int signature = 2131299870;
        public static int singleContentTv = 2131299874;
        public static int skeybody_watch_rlayout_rootView = 2131299878;
        public static int smallVideo = 2131299883;
        public static int smile_panel = 2131299888;
        public static int specialFocusTv = 2131299907;
        public static int swipeRefreshLayout = 2131299989;
        public static int time = 2131300096;
        public static int timeLayout = 2131300097;
        public static int timeTv = 2131300098;
        public static int topLayout = 2131300152;
        public static int tvContent = 2131300196;
        public static int tvTelescopic = 2131300203;
        public static int urlBody = 2131300646;
        public static int urlContentTv = 2131300647;
        public static int urlImageIv = 2131300648;
        public static int urlLayout = 2131300649;
        public static int url_body_rootView = 2131300652;
        public static int url_title = 2131300656;
        public static int username = 2131300671;
        public static int videoImageView = 2131300697;
        public static int video_body_rootView = 2131300704;
        public static int viewStub = 2131300729;
        /**
         * The VideoView that startVideoPlayback loads. onCreate registers its layout listener on this
         * view's tree observer, so if the ID is missing from the layout, onCreate fails on a null
         * reference.
         */
        public static int vv_video = 2131300825;
        public static int web_gif = 2131300841;
        public static int ytx_moment_header_bg = 2131301151;
        public static int ytx_moment_msg_ll = 2131301152;
        public static int ytx_moment_photo = 2131301153;
        public static int ytx_msg_photo = 2131301155;
        public static int ytx_msg_tips = 2131301156;
        public static int ytx_new_msg_ll = 2131301167;
        public static int ytx_profile_name = 2131301203;
        public static int ytx_signature_tv = 2131301246;

        /**
         * Private constructor. The class is only a holder of static ints.
         */
        private id()
        {
        }
    }

    /*
     * Layout resource IDs. VideoShowFullActivity returns activity_show_video from getLayoutId, and
     * that layout must contain the six view IDs its initViews looks up.
     */
    public static final class layout {

        /**
         * activity_moment, activity_moments and activity_moment_details are three different IDs. The
         * similar names do not make them interchangeable.
         */
        public static int activity_moment = 2131492998;
        public static int activity_moment_details = 2131492999;
        public static int activity_moment_message_list = 2131493000;
        public static int activity_moments = 2131493001;
        public static int activity_picture_gallery = 2131493026;
        public static int activity_post = 2131493027;
        public static int activity_publish_moment = 2131493028;
        /**
         * Returned by VideoShowFullActivity.getLayoutId. Because the field is a non-final static, its
         * value is read on each call rather than inlined at compile time.
         */
        public static int activity_show_video = 2131493054;
        public static int circle_cover_view = 2131493181;
        public static int circle_load_view = 2131493182;
        public static int collapsible_textview = 2131493184;
        public static int comment_circle = 2131493187;
        public static int comment_popup = 2131493188;
        public static int fragment_picture_gallery = 2131493351;
        public static int layout_comment_details_item = 2131493473;
        public static int layout_comment_item = 2131493474;
        public static int layout_comment_plus_item = 2131493475;
        public static int layout_item_moment_01 = 2131493513;
        public static int layout_item_moment_02 = 2131493514;
        public static int layout_item_moment_03 = 2131493515;
        public static int layout_item_moment_picture = 2131493516;
        public static int layout_item_moment_sight = 2131493517;
        public static int layout_item_moment_url = 2131493518;
        public static int layout_moment_detail_head = 2131493529;
        public static int layout_moment_message_item = 2131493530;
        public static int layout_moment_picture_body = 2131493531;
        public static int layout_moment_sight_body = 2131493532;
        public static int layout_moment_url_body = 2131493533;
        public static int layout_post_item_new = 2131493542;
        public static int layout_post_item_picture = 2131493543;
        public static int layout_post_item_sight = 2131493544;
        public static int layout_post_item_url = 2131493545;
        public static int layout_post_time = 2131493546;
        public static int layout_praise_plus_item = 2131493547;
        public static int layout_selected_picture = 2131493550;
        public static int tab_circle = 2131493885;
        public static int ytx_moment_header_layout = 2131494221;

        /**
         * Private constructor that keeps the table from being instantiated.
         */
        private layout()
        {
        }
    }

    /*
     * String resource IDs. Each field is an int handle, so the text comes from resolving it through
     * the app's Resources, not from the field itself. The fields are non-final, so they are not
     * constant expressions and cannot label switch cases.
     */
    public static final class string {

        public static int chatting_send = 2131886678;
        public static int choose_pic_finish = 2131886694;
        /**
         * choose_pic_finish and choose_pic_finish_with_num are separate IDs, and the caller decides
         * which one to show.
         */
        public static int choose_pic_finish_with_num = 2131886695;
        public static int choose_pic_num_out_of_index = 2131886696;
        /**
         * circle_sensitive_send_failed and circle_sensitive_send_failed_word are also two independent
         * IDs.
         */
        public static int circle_sensitive_send_failed = 2131886699;
        public static int circle_sensitive_send_failed_word = 2131886700;
        public static int clear_moment = 2131886703;
        public static int confirm_delete = 2131887174;
        public static int confirm_quit_edit = 2131887175;
        public static int desc_shrinkup = 2131887229;
        public static int desc_spread = 2131887230;
        public static int empty_moment = 2131887286;
        public static int load_moment_detail_failed = 2131887740;
        public static int main_plug_share_link = 2131887907;
        public static int moment_cancel_like = 2131887983;
        public static int moment_comment = 2131887984;
        public static int moment_comment_list = 2131887985;
        public static int moment_input_hint = 2131887986;
        public static int moment_like = 2131887987;
        public static int pack_up = 2131888178;
        public static int picker_all_image = 2131888245;
        public static int picker_commit = 2131888246;
        public static int picker_commit_num = 2131888247;
        public static int picker_msg_maxi_capacity = 2131888248;
        public static int picker_msg_no_camera = 2131888249;
        public static int picker_photos_num = 2131888250;
        public static int picture = 2131888261;
        public static int post_count = 2131888289;
        public static int publish_moment = 2131888300;
        public static int publish_moment_failed = 2131888301;
        public static int reply = 2131888353;
        public static int reply_comment = 2131888354;
        public static int request_loading = 2131888356;
        public static int search = 2131888441;
        public static int select_contacts = 2131888454;
        public static int spread = 2131888518;
        public static int start_comment = 2131888536;
        public static int str_my_post = 2131888735;
        public static int str_my_post_detail = 2131888736;
        public static int the_comment_deleted = 2131888994;
        public static int tip_empty_comment = 2131889000;
        public static int tip_limit_comment = 2131889022;
        public static int ytx_menu_shoot = 2131890414;
        public static int ytx_menu_shoot_sub = 2131890415;
        public static int ytx_menu_title_video = 2131890417;
        public static int ytx_new_moment_message = 2131890463;

        /**
         * Private constructor, so no instances are ever made.
         */
        private string()
        {
        }
    }

    /*
     * Style resource IDs. Each is a plain int read at use time, since the fields are non-final.
     */
    public static final class style {

        public static int Yuntx_Live_Chat_Gift_Dialog = 2131952996;
        public static int Yuntx_Live_Chat_Gift_Dialog_Animation = 2131952997;
        public static int Yuntx_Live_Chat_Input_Dialog = 2131952998;
        public static int circleBottomAnimation = 2131953033;

        private style()
        {
        }
    }

    /*
     * Each array lists R$attr IDs, and each field whose name joins an array's name and an attribute
     * name holds that attribute's index within the array.
     */
    public static final class styleable {

        /**
         * This field has no initializer, so it is 0, the index of R$attr.duration (2130969213) in
         * ExpandableTextViewAttr. maxExpandLines is at index 1. The indexes must stay in step with the
         * order of the array entries.
         */
        public static int ExpandableTextViewAttr_duration;
        public static int ExpandableTextViewAttr_maxExpandLines = 1;
        public static int NineGridLayout_sapcing;
        public static int RatioImageView_ratio;
        public static int ExpandableTextViewAttr[] = {
            2130969213, 2130969857
        };
        public static int NineGridLayout[] = {
            2130970231
        };
        public static int RatioImageView[] = {
            2130970121
        };

        private styleable()
        {
        }
    }
}
