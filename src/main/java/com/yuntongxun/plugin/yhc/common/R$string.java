/*
 * Lists the integer IDs of string resources, all named with the umeng_ prefix; code resolves them
 * with Context.getString or by passing them to TextView.setText. The IDs are contiguous,
 * 2131889188 through 2131889233, in ASCII order of the names, so umeng_example_home_btn_plus comes
 * before every umeng_socialize_ entry. Because the fields are not final, they are read at run time
 * rather than copied into callers, and they cannot be used as switch case labels.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$string {
    public static int umeng_example_home_btn_plus = 2131889188;
    public static int umeng_socialize_cancel_btn_str = 2131889189;
    public static int umeng_socialize_content_hint = 2131889190;
    public static int umeng_socialize_female = 2131889191;
    public static int umeng_socialize_mail = 2131889192;
    public static int umeng_socialize_male = 2131889193;
    public static int umeng_socialize_send_btn_str = 2131889194;
    public static int umeng_socialize_share = 2131889195;
    public static int umeng_socialize_sina = 2131889196;
    public static int umeng_socialize_sms = 2131889197;
    public static int umeng_socialize_text_add_custom_platform = 2131889198;
    /**
     * Each umeng_socialize_text_*_key entry is an ordinary string resource like the others. The
     * field holds only its ID, and the text itself lives in the string resource files.
     */
    public static int umeng_socialize_text_alipay_key = 2131889199;
    public static int umeng_socialize_text_dingding_key = 2131889200;
    public static int umeng_socialize_text_douban_key = 2131889201;
    public static int umeng_socialize_text_dropbox_key = 2131889202;
    public static int umeng_socialize_text_evernote_key = 2131889203;
    public static int umeng_socialize_text_facebook_key = 2131889204;
    public static int umeng_socialize_text_facebookmessager_key = 2131889205;
    public static int umeng_socialize_text_flickr_key = 2131889206;
    public static int umeng_socialize_text_foursquare_key = 2131889207;
    public static int umeng_socialize_text_googleplus_key = 2131889208;
    public static int umeng_socialize_text_instagram_key = 2131889209;
    public static int umeng_socialize_text_kakao_key = 2131889210;
    public static int umeng_socialize_text_laiwangdynamic_key = 2131889211;
    public static int umeng_socialize_text_line_key = 2131889212;
    public static int umeng_socialize_text_linkedin_key = 2131889213;
    public static int umeng_socialize_text_more_key = 2131889214;
    public static int umeng_socialize_text_pinterest_key = 2131889215;
    public static int umeng_socialize_text_pocket_key = 2131889216;
    public static int umeng_socialize_text_qq_key = 2131889217;
    public static int umeng_socialize_text_qq_zone_key = 2131889218;
    public static int umeng_socialize_text_renren_key = 2131889219;
    public static int umeng_socialize_text_sina_key = 2131889220;
    public static int umeng_socialize_text_tencent_key = 2131889221;
    public static int umeng_socialize_text_tumblr_key = 2131889222;
    public static int umeng_socialize_text_twitter_key = 2131889223;
    public static int umeng_socialize_text_vkontakte_key = 2131889224;
    public static int umeng_socialize_text_waitting_share = 2131889225;
    public static int umeng_socialize_text_weixin_circle_key = 2131889226;
    public static int umeng_socialize_text_weixin_fav_key = 2131889227;
    public static int umeng_socialize_text_weixin_key = 2131889228;
    /**
     * umeng_socialize_text_wenxin_fav (2131889229) and umeng_socialize_text_weixin_fav_key
     * (2131889227) are different strings, so code must pick the exact name.
     */
    public static int umeng_socialize_text_wenxin_fav = 2131889229;
    public static int umeng_socialize_text_whatsapp_key = 2131889230;
    public static int umeng_socialize_text_ydnote_key = 2131889231;
    public static int umeng_socialize_text_yixin_key = 2131889232;
    public static int umeng_socialize_text_yixincircle_key = 2131889233;

    /**
     * Prevents instantiation; callers only read the static IDs.
     */
    private R$string() {
    }
}
