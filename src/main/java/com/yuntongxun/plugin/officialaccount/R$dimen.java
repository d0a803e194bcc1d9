/*
 * Holds dimension resource ids as static, non-final ints that are read at run time. Calls such as
 * Resources.getDimensionPixelSize turn an id into a pixel value for the current screen density.
 * Values ascend in byte order of the names.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$dimen {
    public static int BasicListHeight = 2131165187;
    public static int BigAvatarWrapSize = 2131165190;
    public static int BigSearchIconSize = 2131165192;
    public static int ButtonCornerSize = 2131165198;
    public static int ChattingFootSmallerPadding = 2131165207;
    public static int CheckBoxWidth = 2131165208;
    public static int ContactAvatarSize = 2131165211;
    public static int ContactAvatarWrapSize = 2131165212;
    public static int ContactListHeight = 2131165213;
    public static int DefaultTabbarWidth = 2131165217;
    public static int FeedBackHeight = 2131165224;
    public static int FixedTitleWidth = 2131165225;
    public static int LarPadding = 2131165229;
    public static int NoPadding = 2131165252;
    public static int TitleTextSize = 2131165281;
    public static int Vidyo_call_controll_width = 2131165283;
    /**
     * '_' sorts after uppercase and before lowercase letters. So _MinDialogHeight (2131165309)
     * falls between Vidyo_call_controll_width (2131165283) and activity_horizontal_margin
     * (2131165395).
     */
    public static int _MinDialogHeight = 2131165309;
    public static int activity_horizontal_margin = 2131165395;
    public static int camera_focus_area_size = 2131165424;
    public static int chatting_loaction_item_height = 2131165430;
    public static int chatting_loaction_item_width = 2131165431;
    public static int colleague_circle_image_width = 2131165434;
    public static int colleague_circle_text_content_height = 2131165435;
    public static int diviver_line_padding = 2131165567;
    public static int marginTop = 2131166157;
    /**
     * The recommend_friend fields are seven consecutive ids, 2131166453 to 2131166459, ordered
     * only by their name suffixes.
     */
    public static int recommend_friend_erhe = 2131166453;
    public static int recommend_friend_ertop = 2131166454;
    public static int recommend_friend_erwid = 2131166455;
    public static int recommend_friend_sharehe = 2131166456;
    public static int recommend_friend_sharetop = 2131166457;
    public static int recommend_friend_sharewid = 2131166458;
    public static int recommend_friend_texttop = 2131166459;
    public static int shape_corners = 2131166463;
    public static int text_list_desc = 2131166572;
    /**
     * text_size_16 follows text_size_14 by one value. The digits are part of the name; the size
     * itself lives in the resource the id points to, not in these ints.
     */
    public static int text_size_10 = 2131166575;
    public static int text_size_11 = 2131166576;
    public static int text_size_12 = 2131166577;
    public static int text_size_13 = 2131166578;
    public static int text_size_14 = 2131166579;
    public static int text_size_16 = 2131166580;
    public static int text_size_17 = 2131166581;
    public static int view_space = 2131166601;

    private R$dimen() {
    }
}
