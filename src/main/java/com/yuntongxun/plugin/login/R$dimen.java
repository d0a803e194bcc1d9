/*
 * Lists dimension resource ids. Each int identifies a size stored as a resource and must be
 * resolved through the resource system, which returns the size for the current display, for
 * example in pixels through getDimensionPixelSize.
 */
package com.yuntongxun.plugin.login;

public final class R$dimen {
    /**
     * Names beginning with capitals come first and hold the lowest values. FeedBackHeight is
     * 2131165224, while activity_horizontal_margin, the first lower-case name, is 2131165395. The
     * order follows the names' character codes, not their meaning.
     */
    public static int FeedBackHeight = 2131165224;
    public static int FixedTitleWidth = 2131165225;
    public static int MiniAvatarSize = 2131165250;
    public static int TitleTextSize = 2131165281;
    public static int YuntxBigTextSize = 2131165294;
    public static int YuntxCheckBoxMaxHeight = 2131165295;
    public static int YuntxLoginAvaterSize = 2131165302;
    public static int YuntxSmallTextSize = 2131165305;
    public static int YuntxSmallTextSize_v1 = 2131165306;
    public static int Yuntx_whats_new_fix_tip = 2131165307;
    public static int Yuntx_whats_new_max_height = 2131165308;
    public static int activity_horizontal_margin = 2131165395;
    public static int activity_vertical_margin = 2131165396;
    public static int conversation_bubble_width_snap = 2131165493;
    public static int conversation_message_contact_icon_text_size = 2131165494;
    public static int conversation_message_list_padding = 2131165495;
    public static int conversation_message_text_size = 2131165496;
    public static int conversation_status_text_size = 2131165497;
    /**
     * dp_72 is 2131165663 and dp_96 is 2131165673. These numbers are ids, and the size each yields
     * is whatever the resource holds, so only editing that resource changes the layout.
     */
    public static int dp_72 = 2131165663;
    public static int dp_96 = 2131165673;
    /**
     * These fifteen login_v2 entries are consecutive, 2131165754 through 2131165768. The message
     * group below skips from 2131166198 to 2131166200, so never step from one id to the next by
     * adding one.
     */
    public static int login_v2_btn_mt = 2131165754;
    public static int login_v2_ill_max_w = 2131165755;
    public static int login_v2_ill_mt = 2131165756;
    public static int login_v2_line_w = 2131165757;
    public static int login_v2_link_mt = 2131165758;
    public static int login_v2_logo_h = 2131165759;
    public static int login_v2_logo_w = 2131165760;
    public static int login_v2_pwd_mt = 2131165761;
    public static int login_v2_side = 2131165762;
    public static int login_v2_sub_mt = 2131165763;
    public static int login_v2_sub_size = 2131165764;
    public static int login_v2_title_lh = 2131165765;
    public static int login_v2_title_mt = 2131165766;
    public static int login_v2_title_size = 2131165767;
    public static int login_v2_top_gap = 2131165768;
    public static int message_bubble_arrow_width = 2131166198;
    public static int message_metadata_top_padding = 2131166200;
    public static int message_padding_default = 2131166201;
    public static int message_text_bottom_padding = 2131166202;
    public static int message_text_left_right_padding = 2131166203;
    public static int message_text_top_padding = 2131166204;
    public static int preview_pager_padding = 2131166449;
    public static int recommend_friend_erhe = 2131166453;
    public static int recommend_friend_ertop = 2131166454;
    public static int recommend_friend_erwid = 2131166455;
    public static int recommend_friend_sharehe = 2131166456;
    public static int recommend_friend_sharetop = 2131166457;
    public static int recommend_friend_sharewid = 2131166458;
    public static int recommend_friend_texttop = 2131166459;
    public static int screen_zoom_preview_app_icon_width = 2131166462;

    private R$dimen() {}
}
