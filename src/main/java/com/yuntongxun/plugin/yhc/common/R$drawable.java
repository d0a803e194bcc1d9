/*
 * Lists the integer identifiers of drawable resources this module uses, including images, state
 * selectors and shapes, each named after its resource file. Code passes an ID to a call such as
 * ContextCompat.getDrawable or ImageView.setImageResource, which loads the drawable; the int alone
 * carries no image data. The fields are public, static and not final, so they are not compile-time
 * constants. A choice among drawables must therefore be written as if-else comparisons or a lookup
 * table, not as a switch with these fields as case labels.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$drawable {
    public static int actionbar_background = 2131230844;
    /**
     * Each of the four actionsheet positions, bottom, middle, single and top, has three
     * consecutive IDs named _normal, _pressed and _selector; bottom, for instance, uses
     * 2131230852, 2131230853 and 2131230854. All twelve span 2131230852 to 2131230863 without
     * gaps.
     */
    public static int actionsheet_bottom_normal = 2131230852;
    public static int actionsheet_bottom_pressed = 2131230853;
    public static int actionsheet_bottom_selector = 2131230854;
    public static int actionsheet_middle_normal = 2131230855;
    public static int actionsheet_middle_pressed = 2131230856;
    public static int actionsheet_middle_selector = 2131230857;
    public static int actionsheet_single_normal = 2131230858;
    public static int actionsheet_single_pressed = 2131230859;
    public static int actionsheet_single_selector = 2131230860;
    public static int actionsheet_top_normal = 2131230861;
    public static int actionsheet_top_pressed = 2131230862;
    public static int actionsheet_top_selector = 2131230863;
    public static int add_contact_black_icon = 2131230868;
    public static int add_contact_icon = 2131230869;
    /**
     * The alert_ and alertdialog_ entries are separate drawables. alertdialog_left_selector,
     * alertdialog_right_selector and alertdialog_single_selector (2131230887 to 2131230889) each
     * pair with a differently named alert_btn_*_pressed ID.
     */
    public static int alert_bg = 2131230882;
    public static int alert_btn_bg = 2131230883;
    public static int alert_btn_left_pressed = 2131230884;
    public static int alert_btn_right_pressed = 2131230885;
    public static int alert_btn_single_pressed = 2131230886;
    public static int alertdialog_left_selector = 2131230887;
    public static int alertdialog_right_selector = 2131230888;
    public static int alertdialog_single_selector = 2131230889;
    public static int bg_common_toast = 2131230971;
    public static int blue_textfield_cursor = 2131231024;
    /**
     * The chatting_item_file_ IDs are not dense. There is a gap at 2131231272 between img and
     * other, and another at 2131231277 between txt and xls, so a file type must be mapped to its
     * drawable by field name rather than by offset from chatting_item_file_doc.
     */
    public static int chatting_item_file_doc = 2131231270;
    public static int chatting_item_file_img = 2131231271;
    public static int chatting_item_file_other = 2131231273;
    public static int chatting_item_file_pdf = 2131231274;
    public static int chatting_item_file_ppt = 2131231275;
    public static int chatting_item_file_txt = 2131231276;
    public static int chatting_item_file_xls = 2131231278;
    public static int chatting_item_file_zip = 2131231279;
    /**
     * Several images come as a base ID and an _on ID one apart, such as choose_icon 2131231359 and
     * choose_icon_on 2131231360. The pairs contacts_bg, determine, lefttype, righttype and
     * new_choose_icon follow the same pattern.
     */
    public static int choose_icon = 2131231359;
    public static int choose_icon_on = 2131231360;
    public static int circle_load_more = 2131231379;
    public static int circle_loading = 2131231380;
    public static int common_top_bar_arrow_down = 2131231434;
    public static int common_top_bar_arrow_up = 2131231435;
    /**
     * The three conf_et_svg_ drawables are consecutive, 2131231448 to 2131231450, covering clear,
     * hide password and show password by name.
     */
    public static int conf_et_svg_ic_clear_24dp = 2131231448;
    public static int conf_et_svg_ic_hide_password_24dp = 2131231449;
    public static int conf_et_svg_ic_show_password_24dp = 2131231450;
    public static int contacts_bg = 2131231551;
    public static int contacts_bg_on = 2131231552;
    public static int determine = 2131231672;
    public static int determine_on = 2131231673;
    public static int edit_cursor_white_color = 2131231718;
    public static int elec_msg_attach_file = 2131231728;
    public static int enter = 2131232594;
    public static int exit_background = 2131232606;
    public static int grid_backgroup = 2131232683;
    public static int grid_red_backgroup = 2131232684;
    public static int group_head = 2131232687;
    public static int ic_arrow_back = 2131232712;
    /**
     * The camera, micro and voice icons each come as a _close and _open pair with consecutive IDs,
     * close first. For example, ic_camera_close is 2131232749 and ic_camera_open is 2131232750.
     */
    public static int ic_camera_close = 2131232749;
    public static int ic_camera_open = 2131232750;
    public static int ic_conference_join_close = 2131232812;
    public static int ic_hang_up = 2131232834;
    public static int ic_invite = 2131232836;
    public static int ic_launcher = 2131232841;
    public static int ic_micro_close = 2131232860;
    public static int ic_micro_open = 2131232861;
    public static int ic_minimum = 2131232863;
    public static int ic_more = 2131232864;
    public static int ic_search_24 = 2131232921;
    public static int ic_voice_close = 2131232939;
    public static int ic_voice_open = 2131232940;
    /**
     * icon_more and icon_sacn each have a _topbar variant with the next ID, 2131233033/2131233034
     * and 2131233041/2131233042. Both are listed under the names exactly as declared.
     */
    public static int icon_list_fastscroll_selected_bg = 2131233021;
    public static int icon_more = 2131233033;
    public static int icon_more_topbar = 2131233034;
    public static int icon_sacn = 2131233041;
    public static int icon_sacn_topbar = 2131233042;
    /**
     * input_bar_bg_active, input_bar_bg_active_hx and input_bar_bg_normal are three separate
     * drawables, 2131233173 to 2131233175.
     */
    public static int input_bar_bg_active = 2131233173;
    public static int input_bar_bg_active_hx = 2131233174;
    public static int input_bar_bg_normal = 2131233175;
    public static int invite_backgroup = 2131233181;
    /**
     * ksw_md_thumb (2131233264) and ksw_md_thumb_new (2131233265) are independent resources, and a
     * view shows whichever one it is given.
     */
    public static int ksw_md_thumb = 2131233264;
    public static int ksw_md_thumb_new = 2131233265;
    public static int lefttype = 2131233319;
    public static int lefttype_on = 2131233320;
    public static int load_more_progress_bar = 2131233326;
    public static int male_icon = 2131233388;
    public static int netwarn = 2131233541;
    public static int new_choose_icon = 2131233542;
    public static int new_choose_icon_on = 2131233543;
    public static int new_choose_style = 2131233544;
    public static int new_tips_bg = 2131233545;
    public static int ofm_menu_divider = 2131233569;
    public static int personal_center_head_portrait = 2131233637;
    public static int pictures_no = 2131233656;
    /**
     * Each plus_ icon has a _normal and an _on ID, but the triples skip a number between groups:
     * copy is 2131233658/2131233659, favorite 2131233661/2131233662 and font
     * 2131233664/2131233665. Stepping by a fixed stride from plus_copy_icon_normal therefore
     * misses the pairs.
     */
    public static int plus_copy_icon_normal = 2131233658;
    public static int plus_copy_icon_on = 2131233659;
    public static int plus_favorite_icon_normal = 2131233661;
    public static int plus_favorite_icon_on = 2131233662;
    public static int plus_font_icon_normal = 2131233664;
    public static int plus_font_icon_on = 2131233665;
    public static int pop_conf_more = 2131233670;
    public static int progress_bar_states = 2131233714;
    public static int reco_official_account_icon_normal = 2131233734;
    public static int righttype = 2131233767;
    public static int righttype_on = 2131233768;
    public static int search_input_box_icon = 2131233902;
    public static int searchbar_icon = 2131233903;
    public static int select_button_non_point = 2131233916;
    public static int shadow_left = 2131233963;
    public static int shape_bt_send = 2131233981;
    public static int shape_bt_send_blue = 2131233982;
    public static int shape_cursor_color = 2131233993;
    /**
     * share_contact, share_qq and share_sms also exist in R$id with other values; share_qq, for
     * example, is 2131234028 here and 2131299836 there. Passing the R$id value to a drawable
     * lookup does not load this image.
     */
    public static int share_contact = 2131234017;
    public static int share_qq = 2131234028;
    public static int share_sms = 2131234030;
    public static int share_to_circle_icon_normal = 2131234032;
    public static int share_to_circle_icon_on = 2131234033;
    public static int share_to_im_conf = 2131234036;
    public static int share_wechat = 2131234039;
    /**
     * switch_icon (2131234111) and switch_icon_on (2131234113) are two apart, unlike most base and
     * _on pairs in this class, so adding one to switch_icon does not reach switch_icon_on.
     */
    public static int switch_icon = 2131234111;
    public static int switch_icon_on = 2131234113;
    public static int tel_icon = 2131234145;
    public static int time_bg = 2131234154;
    public static int title_bar_burn = 2131234161;
    /**
     * toast_frame and the three toasy_ entries (2131234171 to 2131234173) are separate drawables
     * that must be referenced by these exact names.
     */
    public static int toast_frame = 2131234170;
    public static int toasy_check_white = 2131234171;
    public static int toasy_error_outline_white = 2131234172;
    public static int toasy_info_outline_white = 2131234173;
    public static int trans_bg = 2131234183;
    public static int un_read_icon = 2131234278;
    public static int unread_count_shape = 2131234283;
    public static int voip_toast_bg = 2131234379;
    /**
     * The webviewtab_ drawables give a _disable and a _normal ID for both back and refresh, four
     * consecutive values from 2131234397 to 2131234400.
     */
    public static int webviewtab_back_disable = 2131234397;
    public static int webviewtab_back_normal = 2131234398;
    public static int webviewtab_refresh_disable = 2131234399;
    public static int webviewtab_refresh_normal = 2131234400;
    /**
     * yh_blue_btn has four forms with consecutive IDs: the base, _on, _pro and _pro_on, at
     * 2131234443 to 2131234446.
     */
    public static int yh_blue_btn = 2131234443;
    public static int yh_blue_btn_on = 2131234444;
    public static int yh_blue_btn_pro = 2131234445;
    public static int yh_blue_btn_pro_on = 2131234446;
    /**
     * yh_common_back, yh_common_back_black and yh_common_black_back are three distinct IDs,
     * 2131234448, 2131234449 and 2131234450. Only the word order tells them apart, and it decides
     * which image is used.
     */
    public static int yh_common_back = 2131234448;
    public static int yh_common_back_black = 2131234449;
    public static int yh_common_black_back = 2131234450;
    public static int yh_common_cancel_input = 2131234451;
    public static int yh_common_chose = 2131234452;
    public static int yh_common_chose_down = 2131234453;
    public static int yh_common_enter = 2131234454;
    public static int yh_common_enter_white = 2131234455;
    public static int yh_common_input_black = 2131234456;
    public static int yh_common_input_white = 2131234457;
    public static int yh_common_no_enable = 2131234458;
    public static int yh_common_no_enable_shape = 2131234459;
    public static int yh_common_no_net = 2131234460;
    public static int yh_conf_empty_bg = 2131234464;
    public static int yh_setting_conf_entity = 2131234493;
    public static int yh_setting_conf_set = 2131234494;
    public static int yh_setting_scan_icon = 2131234495;
    public static int yh_top_bar_more = 2131234501;
    /**
     * The white button drawables are yh_white_btn, _down and _on, followed by yh_white_tbn_style
     * at 2131234505. Each must be used under the name exactly as written.
     */
    public static int yh_white_btn = 2131234502;
    public static int yh_white_btn_down = 2131234503;
    public static int yh_white_btn_on = 2131234504;
    public static int yh_white_tbn_style = 2131234505;
    /**
     * The yellow button set is yh_yellow_btn_normal, _on and _pro. It has no bare yh_yellow_btn
     * field, unlike the blue and white sets.
     */
    public static int yh_yellow_btn_normal = 2131234506;
    public static int yh_yellow_btn_on = 2131234507;
    public static int yh_yellow_btn_pro = 2131234508;
    /**
     * The yhc_action_sheet_ set names the pressed state _press, not _pressed as the actionsheet_
     * set above does. It also adds yhc_action_sheet_title_top at 2131234519. Its thirteen IDs run
     * from 2131234510 to 2131234522 without gaps.
     */
    public static int yhc_action_sheet_bottom_normal = 2131234510;
    public static int yhc_action_sheet_bottom_press = 2131234511;
    public static int yhc_action_sheet_bottom_selector = 2131234512;
    public static int yhc_action_sheet_middle_normal = 2131234513;
    public static int yhc_action_sheet_middle_press = 2131234514;
    public static int yhc_action_sheet_middle_selector = 2131234515;
    public static int yhc_action_sheet_single_normal = 2131234516;
    public static int yhc_action_sheet_single_press = 2131234517;
    public static int yhc_action_sheet_single_selector = 2131234518;
    public static int yhc_action_sheet_title_top = 2131234519;
    public static int yhc_action_sheet_top_normal = 2131234520;
    public static int yhc_action_sheet_top_press = 2131234521;
    public static int yhc_action_sheet_top_selector = 2131234522;
    /**
     * The yhc_chatting_item_file_ set has seven entries, doc, img, other, pdf, ppt, txt and xls,
     * at consecutive IDs 2131234527 to 2131234533. It has no zip entry, unlike
     * chatting_item_file_zip above.
     */
    public static int yhc_chatting_item_file_doc = 2131234527;
    public static int yhc_chatting_item_file_img = 2131234528;
    public static int yhc_chatting_item_file_other = 2131234529;
    public static int yhc_chatting_item_file_pdf = 2131234530;
    public static int yhc_chatting_item_file_ppt = 2131234531;
    public static int yhc_chatting_item_file_txt = 2131234532;
    public static int yhc_chatting_item_file_xls = 2131234533;
    /**
     * yhc_conf_issue_select and yhc_conf_issue_unselect are adjacent IDs, 2131234564 and
     * 2131234565, as are yhc_free_checked and yhc_free_unchecked.
     */
    public static int yhc_conf_issue_select = 2131234564;
    public static int yhc_conf_issue_unselect = 2131234565;
    public static int yhc_copy_share = 2131234646;
    public static int yhc_default_avatar = 2131234649;
    public static int yhc_free_checked = 2131234666;
    public static int yhc_free_unchecked = 2131234667;
    public static int yhc_radio_choose = 2131234701;
    public static int yhc_short_yellow_btn_bg = 2131234718;
    public static int yhc_short_yellow_btn_shadow = 2131234719;
    public static int ytx_actionbar_menu_selector = 2131234732;
    public static int ytx_add_friend_icon_normal = 2131234734;
    /**
     * ytx_btn_shape_normal_bg (2131234783) and ytx_btn_shape_pressed_bg (2131234785) are two
     * apart, so neither can be derived from the other.
     */
    public static int ytx_btn_shape_normal_bg = 2131234783;
    public static int ytx_btn_shape_pressed_bg = 2131234785;
    public static int ytx_btn_style_dark_blue = 2131234790;
    public static int ytx_btn_style_gray_blue = 2131234791;
    public static int ytx_btn_style_red = 2131234792;
    public static int ytx_comm_list_item_selector_white = 2131234832;
    public static int ytx_phone_conf_error_emoj = 2131235139;
    public static int ytx_search_small = 2131235175;
    public static int ytx_start_chat_icon_normal = 2131235192;
    /**
     * ytx_unread_new_dot_bg has the highest ID in this class. un_read_icon and unread_count_shape
     * are separate drawables with similar names.
     */
    public static int ytx_unread_new_dot_bg = 2131235218;

    /**
     * Private so that no instance exists; all access is through the static fields.
     */
    private R$drawable() {
    }
}
