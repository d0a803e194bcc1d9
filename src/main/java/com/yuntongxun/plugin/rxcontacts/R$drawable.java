/*
 * Lists drawable IDs as public static int fields of a class that cannot be instantiated. Each name
 * maps to exactly one integer. Many names come in sets that share a stem and differ by a suffix
 * such as _night, _disabled, _change or _on, and each member of a set has its own ID. Code that
 * switches between such variants has to pick the field itself, because nothing here links one
 * variant to another.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$drawable {
  /**
   * IDs skip values between names, as app_official_account_icon (2131230927) followed by
   * app_special_focus_icon (2131230937) shows, so the fields do not form a dense range that could
   * be walked by counting.
   */
  public static int app_new_friend_icon = 2131230926;
  public static int app_official_account_icon = 2131230927;
  public static int app_special_focus_icon = 2131230937;
  public static int bg_agree_btn = 2131230958;
  public static int bg_blue_50_shape_circular = 2131230959;
  public static int bg_blue_shape_circular = 2131230961;
  public static int bg_button_action_info = 2131230967;
  public static int bg_contactdetails = 2131230972;
  public static int bg_expired_warn = 2131230978;
  public static int bg_mark_btn = 2131230987;
  public static int bg_new_padding = 2131230988;
  public static int bg_remove_friend = 2131230996;
  public static int bg_remove_friend_night = 2131230997;
  public static int bg_shape_circular = 2131231000;
  public static int bg_shape_circular_1 = 2131231001;
  public static int bg_shape_circular_1_night = 2131231002;
  public static int bg_shape_circular_night = 2131231003;
  public static int bomb_box_icon_02 = 2131231043;
  public static int bomb_box_icon_02_on = 2131231044;
  public static int bomb_box_icon_04 = 2131231045;
  public static int bomb_box_icon_05 = 2131231046;
  /**
   * bread_crumbs_00 and bread_crumbs_01 are separate fields, so code that chooses between them by
   * an index must map 0 and 1 to the field names itself.
   */
  public static int bread_crumbs_00 = 2131231067;
  public static int bread_crumbs_01 = 2131231068;
  public static int btn_return = 2131231127;
  public static int chatroom_contact_entrance_icon = 2131231225;
  /**
   * contact_detaile_ and contact_details_ are two separate stems with separate IDs:
   * contact_detaile_add is 2131231526 and contact_details_button is 2131231533. Using the wrong
   * stem still compiles but names a different image.
   */
  public static int contact_detaile_add = 2131231526;
  public static int contact_detaile_add_change = 2131231527;
  public static int contact_detaile_add_disabled = 2131231529;
  public static int contact_detaile_add_night = 2131231530;
  public static int contact_detaile_delete = 2131231531;
  public static int contact_detaile_delete_night = 2131231532;
  public static int contact_details_button = 2131231533;
  public static int contact_details_button_bg = 2131231534;
  public static int contact_details_button_on = 2131231535;
  public static int contact_details_icon_03 = 2131231536;
  public static int contact_details_icon_04 = 2131231537;
  public static int contact_details_icon_conm = 2131231538;
  public static int contact_details_icon_conm_disable = 2131231539;
  public static int contact_details_icon_phone = 2131231540;
  public static int contact_details_icon_phone_disable = 2131231541;
  public static int contact_details_icon_sms = 2131231542;
  public static int contact_details_icon_sms_disable = 2131231543;
  public static int contact_details_icon_vedio = 2131231544;
  public static int contact_details_icon_vedio_disable = 2131231545;
  public static int contact_search_bar_bg = 2131231550;
  public static int detail_comp = 2131231669;
  public static int detail_location = 2131231671;
  public static int enter_arrow = 2131232595;
  public static int entrance_architecture_icon = 2131232600;
  public static int entrance_employee_icon = 2131232601;
  public static int follow_bg = 2131232649;
  public static int ic_advance_recognize = 2131232708;
  public static int ic_back_black = 2131232723;
  public static int ic_busy = 2131232727;
  public static int ic_calllog_incomming = 2131232748;
  public static int ic_default_empty = 2131232821;
  public static int ic_expired_warn = 2131232824;
  public static int ic_leader_tag = 2131232842;
  public static int ic_more_right = 2131232865;
  public static int ic_my_card = 2131232874;
  public static int ic_my_friends = 2131232875;
  public static int ic_my_groups = 2131232876;
  public static int ic_my_important = 2131232877;
  public static int ic_my_services = 2131232878;
  public static int ic_profile_header_gray = 2131232908;
  public static int ic_profile_right_arrow = 2131232909;
  public static int ic_right_arrow_grey = 2131232918;
  /**
   * icon_call and its four variants have five distinct IDs between 2131232957 and 2131232963, with
   * gaps, so a variant cannot be reached by adding an offset to the base ID.
   */
  public static int icon_call = 2131232957;
  public static int icon_call_change = 2131232958;
  public static int icon_call_disabled = 2131232961;
  public static int icon_call_disabled_night = 2131232962;
  public static int icon_call_night = 2131232963;
  public static int icon_delete_member = 2131232988;
  public static int icon_signate = 2131233049;
  public static int icon_sms = 2131233051;
  public static int icon_sms_change = 2131233052;
  public static int icon_sms_disabled = 2131233055;
  public static int icon_sms_disabled_night = 2131233056;
  public static int icon_sms_night = 2131233057;
  public static int icon_voicevideo = 2131233067;
  public static int icon_voicevideo_change = 2131233068;
  public static int icon_voicevideo_disabled = 2131233071;
  public static int icon_voicevideo_disabled_night = 2131233072;
  public static int icon_voicevideo_night = 2131233073;
  public static int ld_phone_delete = 2131233306;
  public static int left = 2131233318;
  public static int login_input_box_02 = 2131233342;
  public static int navigation_bar_back_black_icon_night = 2131233536;
  public static int official_account_icon = 2131233565;
  public static int official_account_search_icon = 2131233567;
  /**
   * org_separator also exists in R$mipmap as 2131689591. That is a different resource from this
   * one (2131233597), so the class named in a reference decides which image is meant.
   */
  public static int org_separator = 2131233597;
  public static int remove_call_log_button = 2131233762;
  public static int remove_call_log_button_on = 2131233763;
  public static int right = 2131233766;
  public static int s_arrow_gray = 2131233880;
  public static int s_arrow_icon = 2131233881;
  public static int s_close = 2131233882;
  public static int s_face_group_icon = 2131233883;
  public static int s_friend_icon = 2131233884;
  public static int s_org_icon = 2131233889;
  /**
   * s_right_arrow_night here (2131233891) and in R$mipmap (2131689601) are likewise two distinct
   * resources under one name.
   */
  public static int s_right_arrow = 2131233890;
  public static int s_right_arrow_night = 2131233891;
  public static int scan_or_code_icon = 2131233898;
  public static int to_read_tips_onbackbtn = 2131234169;
  public static int transfer_file_icon_small = 2131234184;
  public static int unread_dot = 2131234284;
  public static int voice_meeting_menu_icon_selector = 2131234320;
  public static int ytx_bg_red_button_hx = 2131234758;
  public static int ytx_contact_entrance_mobile_icon = 2131234846;
  public static int ytx_departarrow_tv = 2131234849;
  public static int ytx_hollow_small_btn = 2131234891;
  public static int ytx_hollow_small_on_btn = 2131234892;
  public static int ytx_list_item_selector = 2131234940;
  public static int ytx_org_item_selector = 2131235115;
  /**
   * ytx_profile_bottom_bg and ytx_sign_bg each have a _night twin with the next ID (2131235154,
   * 2131235186). That adjacency does not hold across the file: bg_shape_circular_night is
   * 2131231003, three after bg_shape_circular.
   */
  public static int ytx_profile_bottom_bg = 2131235153;
  public static int ytx_profile_bottom_bg_night = 2131235154;
  public static int ytx_show_detail_bg = 2131235182;
  public static int ytx_sign_bg = 2131235185;
  public static int ytx_sign_bg_night = 2131235186;

  /**
   * The private constructor keeps the class a pure namespace of static fields that needs no
   * instance.
   */
  private R$drawable() {}
}
