/*
 * Holds Android layout resource ids as public static ints assigned in the static block when the
 * class is first used. Code that inflates or sets a screen reads these values at runtime, since
 * the fields are not final. Almost every field carries the rp_ prefix and takes one unbroken run
 * of ids. activity_main stands apart, both in value and in having a namesake in R$id that holds a
 * different number.
 */
package com.ralnebex.redpacketui;

public final class R$layout {
  /**
   * activity_main holds 2131492983 here but 2131296405 in R$id. Both are plain ints, so passing
   * the wrong class's field compiles and quietly gives the wrong resource.
   */
  public static int activity_main;
  
  /**
   * Every rp_* layout id from here to rp_widget_title_bar is consecutive, 2131493783 to
   * 2131493843: 61 values, one per field, in name order.
   */
  public static int rp_activity_bind_bankcard;
  
  public static int rp_activity_change;
  
  public static int rp_activity_group_member;
  
  public static int rp_activity_open_packet;
  
  public static int rp_activity_record;
  
  public static int rp_activity_red_packet;
  
  public static int rp_activity_red_packet_detail;
  
  public static int rp_activity_transfer;
  
  public static int rp_activity_transfer_detail;
  
  public static int rp_activity_webview;
  
  public static int rp_bank_city_list_dialog;
  
  public static int rp_bank_city_list_item;
  
  public static int rp_card_list_item;
  
  public static int rp_choose_pay_dialog;
  
  public static int rp_choose_pay_list_item;
  
  public static int rp_choose_record_popup_layout;
  
  public static int rp_choose_verify_popup_layout;
  
  public static int rp_details_list_footer;
  
  public static int rp_details_list_header;
  
  public static int rp_details_list_item;
  
  public static int rp_divider;
  
  public static int rp_error_page;
  
  public static int rp_fragment_bind_bankcard;
  
  public static int rp_fragment_card_list;
  
  public static int rp_fragment_change;
  
  public static int rp_fragment_complete_card_info;
  
  public static int rp_fragment_group_chat_packet;
  
  public static int rp_fragment_group_packet_detail;
  
  public static int rp_fragment_my_bankcard;
  
  public static int rp_fragment_phone_captcha;
  
  public static int rp_fragment_recharge;
  
  public static int rp_fragment_red_packet_detail;
  
  public static int rp_fragment_set_pay_password;
  
  public static int rp_fragment_single_chat_packet;
  
  public static int rp_fragment_single_packet_detail;
  
  public static int rp_fragment_transfer_packet;
  
  /**
   * Keeps the code's spelling, dentity; a reference spelled any other way won't compile.
   */
  public static int rp_fragment_verify_dentity;
  
  public static int rp_fragment_withdraw_money;
  
  /**
   * rp_gridpasswordview is all lowercase and unrelated to the GridPasswordView field in R$style or
   * the gridPasswordView array in R$styleable; each holds its own value.
   */
  public static int rp_gridpasswordview;
  
  public static int rp_group_member_header;
  
  public static int rp_group_member_item;
  
  public static int rp_hint_message_dialog;
  
  public static int rp_loading;
  
  public static int rp_message;
  
  public static int rp_open_exclusive_packet_dialog;
  
  public static int rp_open_packet_dialog;
  
  public static int rp_pay_add_card_dialog;
  
  public static int rp_pay_change_no_pwd_dialog;
  
  public static int rp_pay_has_pwd_dialog;
  
  public static int rp_pay_sms_dialog;
  
  public static int rp_pay_tips_dialog;
  
  public static int rp_popup_layout;
  
  public static int rp_popup_transfer;
  
  public static int rp_received_record_list_header;
  
  public static int rp_received_record_list_item;
  
  public static int rp_record_fragment;
  
  public static int rp_record_list_footer;
  
  public static int rp_send_record_list_header;
  
  public static int rp_send_record_list_item;
  
  public static int rp_textview;
  
  public static int rp_widget_title_bar;
  
  static {
    // Assigns all fields once at class initialization; since they are not final, these are the
    // values callers read.
    activity_main = 2131492983;
    rp_activity_bind_bankcard = 2131493783;
    rp_activity_change = 2131493784;
    rp_activity_group_member = 2131493785;
    rp_activity_open_packet = 2131493786;
    rp_activity_record = 2131493787;
    rp_activity_red_packet = 2131493788;
    rp_activity_red_packet_detail = 2131493789;
    rp_activity_transfer = 2131493790;
    rp_activity_transfer_detail = 2131493791;
    rp_activity_webview = 2131493792;
    rp_bank_city_list_dialog = 2131493793;
    rp_bank_city_list_item = 2131493794;
    rp_card_list_item = 2131493795;
    rp_choose_pay_dialog = 2131493796;
    rp_choose_pay_list_item = 2131493797;
    rp_choose_record_popup_layout = 2131493798;
    rp_choose_verify_popup_layout = 2131493799;
    rp_details_list_footer = 2131493800;
    rp_details_list_header = 2131493801;
    rp_details_list_item = 2131493802;
    rp_divider = 2131493803;
    rp_error_page = 2131493804;
    rp_fragment_bind_bankcard = 2131493805;
    rp_fragment_card_list = 2131493806;
    rp_fragment_change = 2131493807;
    rp_fragment_complete_card_info = 2131493808;
    rp_fragment_group_chat_packet = 2131493809;
    rp_fragment_group_packet_detail = 2131493810;
    rp_fragment_my_bankcard = 2131493811;
    rp_fragment_phone_captcha = 2131493812;
    rp_fragment_recharge = 2131493813;
    rp_fragment_red_packet_detail = 2131493814;
    rp_fragment_set_pay_password = 2131493815;
    rp_fragment_single_chat_packet = 2131493816;
    rp_fragment_single_packet_detail = 2131493817;
    rp_fragment_transfer_packet = 2131493818;
    rp_fragment_verify_dentity = 2131493819;
    rp_fragment_withdraw_money = 2131493820;
    rp_gridpasswordview = 2131493821;
    rp_group_member_header = 2131493822;
    rp_group_member_item = 2131493823;
    rp_hint_message_dialog = 2131493824;
    rp_loading = 2131493825;
    rp_message = 2131493826;
    rp_open_exclusive_packet_dialog = 2131493827;
    rp_open_packet_dialog = 2131493828;
    rp_pay_add_card_dialog = 2131493829;
    rp_pay_change_no_pwd_dialog = 2131493830;
    rp_pay_has_pwd_dialog = 2131493831;
    rp_pay_sms_dialog = 2131493832;
    rp_pay_tips_dialog = 2131493833;
    rp_popup_layout = 2131493834;
    rp_popup_transfer = 2131493835;
    rp_received_record_list_header = 2131493836;
    rp_received_record_list_item = 2131493837;
    rp_record_fragment = 2131493838;
    rp_record_list_footer = 2131493839;
    rp_send_record_list_header = 2131493840;
    rp_send_record_list_item = 2131493841;
    rp_textview = 2131493842;
    rp_widget_title_bar = 2131493843;
  }
  
  /**
   * Private constructor; the class only groups static fields.
   */
  private R$layout() {}
}
