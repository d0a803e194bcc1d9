/*
 * Maps each string name to a public static int ID in a class that cannot be instantiated, so text
 * is referenced by field rather than by literal. A field holds only an ID, never the text itself,
 * so a caller needs a separate lookup to get the characters. Names are unique within the class but
 * not across classes: clear_call_log and enterprise_all_contacts also appear in R$id with other
 * values.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$string {
  public static int add_friend = 2131886405;
  /**
   * app_cancel is a string ID, while R$id.cancelTv and R$id.cancel_btn are view IDs unrelated to
   * it.
   */
  public static int app_cancel = 2131886420;
  public static int app_conmusicate = 2131886426;
  public static int app_contact_detail_conmusicate = 2131886428;
  public static int app_data_updated = 2131886436;
  public static int app_is_refreshing = 2131886453;
  /**
   * app_last_update_time and app_last_update_time_2 are two separate strings (2131886456,
   * 2131886457), and choosing between them is up to the caller.
   */
  public static int app_last_update_time = 2131886456;
  public static int app_last_update_time_2 = 2131886457;
  public static int app_msg = 2131886465;
  public static int app_name = 2131886468;
  public static int app_panel = 2131886475;
  public static int app_panel_p2pvideo = 2131886484;
  public static int app_panel_voice_video = 2131886494;
  public static int app_release_and_refresh_immediately = 2131886503;
  public static int app_search = 2131886512;
  public static int app_sms = 2131886523;
  public static int app_update = 2131886535;
  public static int call = 2131886627;
  public static int chatting_already_departure = 2131886666;
  public static int chatting_already_isFreeze = 2131886667;
  /**
   * This is string ID 2131886701. R$id.clear_call_log is 2131296951 and names a view, and
   * ytx_clear_call_record further down is another string again.
   */
  public static int clear_call_log = 2131886701;
  public static int contact_call_records = 2131887177;
  public static int contact_choose_contact = 2131887178;
  public static int contact_choose_group = 2131887179;
  public static int contact_contactDetail = 2131887180;
  public static int contact_conversation = 2131887181;
  public static int contact_copy_success = 2131887182;
  public static int contact_lastly = 2131887183;
  public static int contact_no_mail_app = 2131887184;
  /**
   * contact_none and s_select_none are strings, while R$id.none is a view ID, so none of the three
   * may be swapped for another.
   */
  public static int contact_none = 2131887185;
  public static int contact_unknown_paren = 2131887186;
  public static int contant_add_friend = 2131887187;
  public static int departure_contact = 2131887228;
  public static int dialog_ok_button = 2131887241;
  /**
   * enterprise_all_contacts and enterprise_all_contacts_count are adjacent string IDs, and the
   * same pairing holds for enterprise_architecture. The view ID R$id.enterprise_all_contacts is
   * 2131297783 instead.
   */
  public static int enterprise_all_contacts = 2131887289;
  public static int enterprise_all_contacts_count = 2131887290;
  public static int enterprise_architecture = 2131887291;
  public static int enterprise_architecture_count = 2131887292;
  public static int enterprise_at_metting = 2131887293;
  public static int enterprise_contact_empty = 2131887294;
  public static int enterprise_count = 2131887295;
  public static int enterprise_group_empty = 2131887296;
  public static int fast_entry_group_chat = 2131887348;
  public static int find_friends_by_other = 2131887367;
  public static int find_friends_by_other_way = 2131887368;
  public static int group_membersx = 2131887471;
  /**
   * hint_search_contact and hint_search_selectcontact are two distinct hints, 2131887502 and
   * 2131887503.
   */
  public static int hint_search_contact = 2131887502;
  public static int hint_search_selectcontact = 2131887503;
  public static int load_data_end = 2131887737;
  public static int load_moment_detail_failed = 2131887740;
  public static int load_success = 2131887742;
  public static int login_posting_submit = 2131887819;
  public static int main_add_contact = 2131887898;
  public static int main_contact = 2131887900;
  public static int main_del_contact = 2131887902;
  public static int main_plus_add_friend = 2131887908;
  public static int main_plus_chat = 2131887909;
  public static int main_plus_chatroom = 2131887910;
  public static int main_plus_groupchat = 2131887911;
  public static int main_plus_videoroom = 2131887912;
  public static int main_title = 2131887915;
  public static int menu_item_mygroup = 2131887961;
  public static int my_friend = 2131888102;
  public static int new_friends = 2131888116;
  public static int new_update_version = 2131888117;
  public static int no_chat_lv = 2131888120;
  public static int off_line = 2131888149;
  public static int on_line = 2131888159;
  public static int org_struct = 2131888171;
  public static int person_center = 2131888193;
  public static int picker_commit = 2131888246;
  public static int pull_down_to_refresh = 2131888302;
  /**
   * pull_to_refreOsh_enb_pull_label and pull_to_refresh_enb_pull_label are two fields with
   * different IDs, 2131888303 and 2131888304, and a reference picks one by its exact spelling.
   */
  public static int pull_to_refreOsh_enb_pull_label = 2131888303;
  public static int pull_to_refresh_enb_pull_label = 2131888304;
  public static int pull_up_to_load_more = 2131888308;
  public static int release_to_load_more = 2131888343;
  public static int rx_is_friend = 2131888378;
  /**
   * The s_ prefix groups a run of strings, from s_account to s_select_tag, with IDs 2131888396 to
   * 2131888411. The run skips 2131888401 to 2131888404, so it cannot be walked by adding 1.
   */
  public static int s_account = 2131888396;
  public static int s_another_name = 2131888397;
  public static int s_another_name_dialog_spec = 2131888398;
  public static int s_arrow_next = 2131888399;
  public static int s_del_tip = 2131888400;
  public static int s_org_info = 2131888405;
  public static int s_select_del = 2131888406;
  public static int s_select_dep_tip = 2131888407;
  public static int s_select_depart_only = 2131888408;
  public static int s_select_depart_tag = 2131888409;
  public static int s_select_none = 2131888410;
  public static int s_select_tag = 2131888411;
  public static int search_contact = 2131888442;
  public static int search_official_account = 2131888445;
  public static int search_official_account_desc = 2131888446;
  public static int select_all = 2131888452;
  public static int select_contacts = 2131888454;
  /**
   * select_outside and select_outside_go_back are two strings with IDs 2131888456 and 2131888457.
   */
  public static int select_outside = 2131888456;
  public static int select_outside_go_back = 2131888457;
  public static int service_enterprise_architecture = 2131888473;
  public static int settings_close = 2131888488;
  public static int special_focus = 2131888517;
  public static int str_department = 2131888597;
  public static int str_enterprise_name = 2131888602;
  public static int str_friend_remove_tips = 2131888628;
  public static int str_landline = 2131888712;
  public static int str_mobile = 2131888725;
  public static int str_name = 2131888737;
  public static int str_no_specialfocus_tip = 2131888745;
  /**
   * str_permission_download_contacts and its _desc twin are separate strings, 2131888771 and
   * 2131888772.
   */
  public static int str_permission_download_contacts = 2131888771;
  public static int str_permission_download_contacts_desc = 2131888772;
  public static int str_position = 2131888783;
  public static int tab_loading = 2131888943;
  public static int tab_view_name = 2131888946;
  public static int text_default_empty = 2131888957;
  public static int text_delete = 2131888958;
  public static int text_expired = 2131888960;
  public static int text_joined_group = 2131888962;
  /**
   * text_latest_three_days and text_three_days_ago are separate strings, and the caller decides
   * which one applies.
   */
  public static int text_latest_three_days = 2131888963;
  public static int text_main_depart = 2131888968;
  public static int text_manage_group = 2131888969;
  public static int text_more_function = 2131888974;
  public static int text_my_card = 2131888975;
  public static int text_rejected = 2131888982;
  public static int text_remove_friend_tips = 2131888983;
  public static int text_request_expired = 2131888984;
  public static int text_send_message = 2131888986;
  public static int text_share_info = 2131888987;
  public static int text_three_days_ago = 2131888989;
  public static int text_verifying = 2131888991;
  public static int tip_add_friend_failed = 2131888997;
  public static int tip_add_friend_success = 2131888998;
  /**
   * topbar_commit_num and topbar_num are two IDs, 2131889089 and 2131889090. Whether either takes
   * format arguments depends on the text, which this class does not hold.
   */
  public static int topbar_commit_num = 2131889089;
  public static int topbar_num = 2131889090;
  public static int transfer_file_name = 2131889094;
  public static int update_next = 2131889240;
  /**
   * The ytx_ strings form the largest block, from ytx_account_all_ready_freeze (2131890055) to
   * ytx_voice_video (2131890651). Their IDs are sparse, so the block is a name group only.
   */
  public static int ytx_account_all_ready_freeze = 2131890055;
  public static int ytx_can_not_follow_yourself = 2131890092;
  public static int ytx_clear_call_record = 2131890106;
  public static int ytx_company_call = 2131890110;
  public static int ytx_contact_cancel_special_focus = 2131890141;
  public static int ytx_contact_followed = 2131890142;
  public static int ytx_contact_search_no_result = 2131890144;
  public static int ytx_create_chat = 2131890149;
  public static int ytx_del_success = 2131890155;
  public static int ytx_enterprise_desc = 2131890177;
  public static int ytx_entrance_select1 = 2131890178;
  public static int ytx_entrance_select_enterprise = 2131890179;
  public static int ytx_entrance_select_group = 2131890180;
  /**
   * ytx_follow, ytx_follow_success, ytx_has_follow, ytx_sure_follow, ytx_un_follow and
   * ytx_unfollow_success are six separate strings spread through the block in name order.
   */
  public static int ytx_follow = 2131890200;
  public static int ytx_follow_success = 2131890201;
  public static int ytx_friend_validation = 2131890202;
  public static int ytx_friend_validation_desc = 2131890203;
  public static int ytx_friend_validation_fmt = 2131890204;
  public static int ytx_group_good_friend = 2131890208;
  public static int ytx_group_select_multi = 2131890218;
  public static int ytx_has_follow = 2131890219;
  /**
   * ytx_max_select_limit_tips (2131890412) and ytx_select_limit_tips (2131890559) are different
   * strings despite the shared stem.
   */
  public static int ytx_max_select_limit_tips = 2131890412;
  public static int ytx_menu_multi = 2131890413;
  public static int ytx_menu_single = 2131890416;
  public static int ytx_no_call_record = 2131890467;
  public static int ytx_no_invitation = 2131890471;
  public static int ytx_no_result_end = 2131890474;
  public static int ytx_no_result_start = 2131890475;
  public static int ytx_pause_separator = 2131890493;
  public static int ytx_phone_contact = 2131890497;
  public static int ytx_please_first_add_friends = 2131890512;
  public static int ytx_projection_screen = 2131890525;
  /**
   * ytx_recent_contact and ytx_recent_contact_1 are consecutive IDs for two strings. The _1 suffix
   * is part of the name, not an index.
   */
  public static int ytx_recent_contact = 2131890530;
  public static int ytx_recent_contact_1 = 2131890531;
  public static int ytx_scan = 2131890548;
  public static int ytx_search_entrance = 2131890550;
  public static int ytx_select_enterprise = 2131890555;
  public static int ytx_select_friends_by_mobile = 2131890556;
  public static int ytx_select_limit_tips = 2131890559;
  public static int ytx_select_more = 2131890560;
  /**
   * ytx_status_accept and ytx_status_added are two separate strings, 2131890573 and 2131890574.
   */
  public static int ytx_status_accept = 2131890573;
  public static int ytx_status_added = 2131890574;
  public static int ytx_str_fixed_friends = 2131890581;
  public static int ytx_sure_follow = 2131890615;
  public static int ytx_tip = 2131890629;
  public static int ytx_transmit_sure = 2131890638;
  public static int ytx_un_follow = 2131890641;
  public static int ytx_unfollow_success = 2131890644;
  public static int ytx_voice = 2131890650;
  public static int ytx_voice_video = 2131890651;

  /**
   * The constructor is private, and every member is a static ID.
   */
  private R$string() {}
}
