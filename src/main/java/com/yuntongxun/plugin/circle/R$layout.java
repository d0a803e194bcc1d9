/*
 * Layout resource IDs. VideoShowFullActivity returns activity_show_video from getLayoutId, and
 * that layout must contain the six view IDs its initViews looks up.
 */
package com.yuntongxun.plugin.circle;

public final class R$layout
{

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
    private R$layout()
    {
    }
}
