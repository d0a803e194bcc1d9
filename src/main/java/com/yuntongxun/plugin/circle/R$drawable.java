/*
 * Drawable resource IDs keyed by field name, with values that rise in step with the alphabetical
 * names. The fields are public static but not final, so they are not compile-time constants. They
 * cannot serve as switch case labels, and every use reads the field's current value.
 */
package com.yuntongxun.plugin.circle;

public final class R$drawable
{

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
    private R$drawable()
    {
    }
}
