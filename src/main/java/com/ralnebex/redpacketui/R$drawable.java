/*
 * Holds Android drawable resource ids as public static ints that the static block sets when the
 * class is first loaded. The rp_* fields use one unbroken run of ids in name order, while the
 * ytx_* fields use a later, gapped range. Every value is an id to resolve, not an image. The ids
 * rise in the same order as the names are listed, so no two fields in this class hold the same
 * number. Names are kept as the code spells them, odd spellings included, and a reference must use
 * that exact spelling to compile.
 */
package com.ralnebex.redpacketui;

public final class R$drawable {
  /**
   * From here through rp_wxpay_icon the ids are consecutive, 2131233771 to 2131233868: 98 values,
   * one per field, in name order.
   */
  public static int rp_add_card_icon;
  
  public static int rp_alipay_icon;
  
  public static int rp_arrow_forward;
  
  public static int rp_arrow_forward_night;
  
  public static int rp_avatar;
  
  public static int rp_back_arrow_black;
  
  public static int rp_back_arrow_grey;
  
  public static int rp_back_arrow_yellow;
  
  public static int rp_bg_circular;
  
  public static int rp_bg_circular_yellow;
  
  public static int rp_btn_blue_cancel_shape;
  
  public static int rp_btn_blue_default_shape;
  
  public static int rp_btn_blue_normal_shape;
  
  public static int rp_btn_blue_pressed_shape;
  
  public static int rp_btn_blue_selector;
  
  public static int rp_btn_default_shape;
  
  public static int rp_btn_grey_normal_shape;
  
  public static int rp_btn_grey_pressed_shape;
  
  public static int rp_btn_grey_selector;
  
  public static int rp_btn_normal_shape;
  
  public static int rp_btn_open_normal_shape;
  
  public static int rp_btn_open_normal_shape_unsolid;
  
  public static int rp_btn_open_pressed_shape;
  
  public static int rp_btn_open_pressed_shape_unsolid;
  
  public static int rp_btn_open_selector;
  
  public static int rp_btn_open_selector_unsolid;
  
  public static int rp_btn_pressed_shape;
  
  public static int rp_btn_retry_normal_shape;
  
  public static int rp_btn_selector;
  
  public static int rp_btn_white_normal_shape;
  
  public static int rp_btn_white_pressed_shape;
  
  public static int rp_btn_white_selector;
  
  public static int rp_change_details;
  
  public static int rp_change_icon;
  
  public static int rp_change_icon_grey;
  
  public static int rp_closed_icon;
  
  public static int rp_closed_yellow_icon;
  
  public static int rp_error_page_icon;
  
  public static int rp_exclusive_avatar;
  
  public static int rp_exclusive_icon;
  
  public static int rp_exclusive_sender_avatar_bg;
  
  public static int rp_forget_pwd;
  
  public static int rp_group_everyone;
  
  public static int rp_hf_grey_icon;
  
  public static int rp_hf_icon;
  
  public static int rp_icon_best;
  
  public static int rp_icon_camera;
  
  public static int rp_ll_white_shape;
  
  /**
   * rp_load_dark (2131233819) is its own id, separate from the numbered rp_load_dark_N fields that
   * follow.
   */
  public static int rp_load_dark;
  
  /**
   * The rp_load_dark_N names sort as text, so _10, _11 and _12 come right after _1 and before _2.
   * The ids follow that text order, not the number in the name: rp_load_dark_1 is 2131233820,
   * rp_load_dark_10 is 2131233821 and rp_load_dark_2 is 2131233824.
   */
  public static int rp_load_dark_1;
  
  public static int rp_load_dark_10;
  
  public static int rp_load_dark_11;
  
  public static int rp_load_dark_12;
  
  public static int rp_load_dark_2;
  
  public static int rp_load_dark_3;
  
  public static int rp_load_dark_4;
  
  public static int rp_load_dark_5;
  
  public static int rp_load_dark_6;
  
  public static int rp_load_dark_7;
  
  public static int rp_load_dark_8;
  
  public static int rp_load_dark_9;
  
  public static int rp_loading_anim;
  
  public static int rp_loading_bg;
  
  public static int rp_my_bankcard;
  
  public static int rp_no_bankcard;
  
  public static int rp_no_verify_identity;
  
  public static int rp_open_packet_bg;
  
  public static int rp_open_packet_shape_corner;
  
  public static int rp_packet_detail_bg;
  
  public static int rp_packet_group_detail_bg;
  
  public static int rp_pass_authentication;
  
  public static int rp_picture_flash_strong;
  
  public static int rp_picture_frame_lack;
  
  public static int rp_picture_right;
  
  public static int rp_picture_vague;
  
  public static int rp_pop_bg;
  
  public static int rp_question_black;
  
  public static int rp_question_blue;
  
  public static int rp_question_white;
  
  public static int rp_question_yellow;
  
  public static int rp_random_icon;
  
  public static int rp_red_packet_records;
  
  public static int rp_refresh;
  
  public static int rp_search_bar_input;
  
  public static int rp_search_icon;
  
  public static int rp_shape_corner;
  
  /**
   * Spelled conner in the code, unlike rp_shape_corner just above; the two are distinct ids,
   * 2131233857 and 2131233856.
   */
  public static int rp_shape_white_conner;
  
  public static int rp_sidebar_background;
  
  public static int rp_title_back;
  
  public static int rp_titlebar_bg;
  
  public static int rp_transfer_success;
  
  public static int rp_upload_add;
  
  public static int rp_upload_fail;
  
  public static int rp_upload_frame;
  
  public static int rp_upload_success;
  
  public static int rp_user;
  
  public static int rp_verify_identity;
  
  public static int rp_wxpay_icon;
  
  /**
   * The ytx_* ids are not consecutive. ytx_chat_money_pressed is 2131234803 and
   * ytx_chat_redpacket_selector is 2131234805, so no value can be worked out from a neighbour's.
   */
  public static int ytx_chat_money_normal;
  
  public static int ytx_chat_money_pressed;
  
  public static int ytx_chat_redpacket_selector;
  
  public static int ytx_chat_transfer_normal;
  
  public static int ytx_chat_transfer_pressed;
  
  public static int ytx_chat_transfer_selector;
  
  /**
   * Each of the chatfrom and chatto fields, with its _focused and _normal forms, is a separate id:
   * ytx_chatfrom_bg is 2131234810 and ytx_chatto_bg is 2131234819.
   */
  public static int ytx_chatfrom_bg;
  
  public static int ytx_chatfrom_bg_focused;
  
  public static int ytx_chatfrom_bg_normal;
  
  public static int ytx_chatto_bg;
  
  public static int ytx_chatto_bg_focused;
  
  public static int ytx_chatto_bg_normal;
  
  public static int ytx_hengxin_redpacket_icon;
  
  public static int ytx_hengxin_redpacket_icon_on;
  
  public static int ytx_hengxin_transfer_icon;
  
  public static int ytx_hengxin_transfer_icon_on;
  
  public static int ytx_icon;
  
  public static int ytx_message_icon;
  
  public static int ytx_red_packet_icon;
  
  /**
   * The ytx_transfer_chat* group is consecutive, 2131235206 to 2131235211, then ytx_transfer_icon
   * takes 2131235212.
   */
  public static int ytx_transfer_chatfrom_bg;
  
  public static int ytx_transfer_chatfrom_bg_focused;
  
  public static int ytx_transfer_chatfrom_bg_normal;
  
  public static int ytx_transfer_chatto_bg;
  
  public static int ytx_transfer_chatto_bg_focused;
  
  public static int ytx_transfer_chatto_bg_normal;
  
  public static int ytx_transfer_icon;
  
  static {
    // Sets every field when the class is initialized. Because the fields are not final, a changed
    // number here is what all callers read, with no stale copies elsewhere.
    rp_add_card_icon = 2131233771;
    rp_alipay_icon = 2131233772;
    rp_arrow_forward = 2131233773;
    rp_arrow_forward_night = 2131233774;
    rp_avatar = 2131233775;
    rp_back_arrow_black = 2131233776;
    rp_back_arrow_grey = 2131233777;
    rp_back_arrow_yellow = 2131233778;
    rp_bg_circular = 2131233779;
    rp_bg_circular_yellow = 2131233780;
    rp_btn_blue_cancel_shape = 2131233781;
    rp_btn_blue_default_shape = 2131233782;
    rp_btn_blue_normal_shape = 2131233783;
    rp_btn_blue_pressed_shape = 2131233784;
    rp_btn_blue_selector = 2131233785;
    rp_btn_default_shape = 2131233786;
    rp_btn_grey_normal_shape = 2131233787;
    rp_btn_grey_pressed_shape = 2131233788;
    rp_btn_grey_selector = 2131233789;
    rp_btn_normal_shape = 2131233790;
    rp_btn_open_normal_shape = 2131233791;
    rp_btn_open_normal_shape_unsolid = 2131233792;
    rp_btn_open_pressed_shape = 2131233793;
    rp_btn_open_pressed_shape_unsolid = 2131233794;
    rp_btn_open_selector = 2131233795;
    rp_btn_open_selector_unsolid = 2131233796;
    rp_btn_pressed_shape = 2131233797;
    rp_btn_retry_normal_shape = 2131233798;
    rp_btn_selector = 2131233799;
    rp_btn_white_normal_shape = 2131233800;
    rp_btn_white_pressed_shape = 2131233801;
    rp_btn_white_selector = 2131233802;
    rp_change_details = 2131233803;
    rp_change_icon = 2131233804;
    rp_change_icon_grey = 2131233805;
    rp_closed_icon = 2131233806;
    rp_closed_yellow_icon = 2131233807;
    rp_error_page_icon = 2131233808;
    rp_exclusive_avatar = 2131233809;
    rp_exclusive_icon = 2131233810;
    rp_exclusive_sender_avatar_bg = 2131233811;
    rp_forget_pwd = 2131233812;
    rp_group_everyone = 2131233813;
    rp_hf_grey_icon = 2131233814;
    rp_hf_icon = 2131233815;
    rp_icon_best = 2131233816;
    rp_icon_camera = 2131233817;
    rp_ll_white_shape = 2131233818;
    rp_load_dark = 2131233819;
    rp_load_dark_1 = 2131233820;
    rp_load_dark_10 = 2131233821;
    rp_load_dark_11 = 2131233822;
    rp_load_dark_12 = 2131233823;
    rp_load_dark_2 = 2131233824;
    rp_load_dark_3 = 2131233825;
    rp_load_dark_4 = 2131233826;
    rp_load_dark_5 = 2131233827;
    rp_load_dark_6 = 2131233828;
    rp_load_dark_7 = 2131233829;
    rp_load_dark_8 = 2131233830;
    rp_load_dark_9 = 2131233831;
    rp_loading_anim = 2131233832;
    rp_loading_bg = 2131233833;
    rp_my_bankcard = 2131233834;
    rp_no_bankcard = 2131233835;
    rp_no_verify_identity = 2131233836;
    rp_open_packet_bg = 2131233837;
    rp_open_packet_shape_corner = 2131233838;
    rp_packet_detail_bg = 2131233839;
    rp_packet_group_detail_bg = 2131233840;
    rp_pass_authentication = 2131233841;
    rp_picture_flash_strong = 2131233842;
    rp_picture_frame_lack = 2131233843;
    rp_picture_right = 2131233844;
    rp_picture_vague = 2131233845;
    rp_pop_bg = 2131233846;
    rp_question_black = 2131233847;
    rp_question_blue = 2131233848;
    rp_question_white = 2131233849;
    rp_question_yellow = 2131233850;
    rp_random_icon = 2131233851;
    rp_red_packet_records = 2131233852;
    rp_refresh = 2131233853;
    rp_search_bar_input = 2131233854;
    rp_search_icon = 2131233855;
    rp_shape_corner = 2131233856;
    rp_shape_white_conner = 2131233857;
    rp_sidebar_background = 2131233858;
    rp_title_back = 2131233859;
    rp_titlebar_bg = 2131233860;
    rp_transfer_success = 2131233861;
    rp_upload_add = 2131233862;
    rp_upload_fail = 2131233863;
    rp_upload_frame = 2131233864;
    rp_upload_success = 2131233865;
    rp_user = 2131233866;
    rp_verify_identity = 2131233867;
    rp_wxpay_icon = 2131233868;
    ytx_chat_money_normal = 2131234802;
    ytx_chat_money_pressed = 2131234803;
    ytx_chat_redpacket_selector = 2131234805;
    ytx_chat_transfer_normal = 2131234807;
    ytx_chat_transfer_pressed = 2131234808;
    ytx_chat_transfer_selector = 2131234809;
    ytx_chatfrom_bg = 2131234810;
    ytx_chatfrom_bg_focused = 2131234811;
    ytx_chatfrom_bg_normal = 2131234812;
    ytx_chatto_bg = 2131234819;
    ytx_chatto_bg_focused = 2131234820;
    ytx_chatto_bg_normal = 2131234821;
    ytx_hengxin_redpacket_icon = 2131234887;
    ytx_hengxin_redpacket_icon_on = 2131234888;
    ytx_hengxin_transfer_icon = 2131234889;
    ytx_hengxin_transfer_icon_on = 2131234890;
    ytx_icon = 2131234920;
    ytx_message_icon = 2131235103;
    ytx_red_packet_icon = 2131235169;
    ytx_transfer_chatfrom_bg = 2131235206;
    ytx_transfer_chatfrom_bg_focused = 2131235207;
    ytx_transfer_chatfrom_bg_normal = 2131235208;
    ytx_transfer_chatto_bg = 2131235209;
    ytx_transfer_chatto_bg_focused = 2131235210;
    ytx_transfer_chatto_bg_normal = 2131235211;
    ytx_transfer_icon = 2131235212;
  }
  
  /**
   * Private so the class is never instantiated.
   */
  private R$drawable() {}
}
