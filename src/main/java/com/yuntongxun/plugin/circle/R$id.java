/*
 * View IDs used with findViewById. VideoShowFullActivity looks up six of them in initViews
 * (iv_vidyo_img, vv_video, p_progressbar, iv_video_player, rl_side, rl_group) and casts each
 * result. The views with these IDs in the inflated layout must therefore have the matching
 * classes, or the cast throws ClassCastException. If an ID is missing, findViewById returns null,
 * and the first call on that field fails.
 */
package com.yuntongxun.plugin.circle;

public final class R$id
{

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
    private R$id()
    {
    }
}
