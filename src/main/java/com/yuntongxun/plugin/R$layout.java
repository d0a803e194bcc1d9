/*
 * Holds the integer ids that name this plugin's layout resources, one public static int per
 * layout, so other code can name a screen, dialog, list item or included view by field rather than
 * by raw number. The class only stores values: no method reads or writes them, and it offers no
 * lookup from name to id or back. Because the fields are not final, javac cannot fold them into
 * callers as compile-time constants. Every use therefore reads the field at runtime and gets
 * whatever the field holds at that moment.
 */
package com.yuntongxun.plugin;

/**
 * Declared final so the table cannot be subclassed, and every member is static, so callers reach
 * it through the class name, for example R$layout.activity_meeting.
 */
public final class R$layout {
  /**
   * Every value in this table starts with 0x7f0c. The names run in character order and the values
   * rise with them, from 0x7f0c0028 here to 0x7f0c04c9 at the end. The numbers are not contiguous:
   * the next field jumps from 0x7f0c0028 to 0x7f0c002b. So no id may be worked out from a
   * neighbour by adding one.
   */
  public static int activity_calendar_add_address = 0x7f0c0028;
  public static int activity_calendar_detail = 0x7f0c002b;
  public static int activity_calendar_participant = 0x7f0c002c;
  public static int activity_calendar_remind_notice = 0x7f0c002d;
  public static int activity_calendar_select_date = 0x7f0c002e;
  /**
   * An int like this is the kind of argument Android's Activity.setContentView and
   * LayoutInflater.inflate accept. The raw and style tables in this package use other prefixes,
   * 0x7f11 and 0x7f13, so passing one of their values where a layout id is expected names a
   * resource of another type.
   */
  public static int activity_cisco_running = 0x7f0c0036;
  public static int activity_common_view_pager_layout = 0x7f0c0038;
  public static int activity_conf_all_summary = 0x7f0c0039;
  public static int activity_conf_avd = 0x7f0c003a;
  public static int activity_conf_enterprise = 0x7f0c003b;
  public static int activity_conf_grid = 0x7f0c003c;
  public static int activity_conf_history = 0x7f0c003d;
  /**
   * activity_conf_members_1 and activity_conf_members_list sit next to each other by name and hold
   * consecutive values, 0x7f0c003e and 0x7f0c003f. Similar names never share an id in this table,
   * so choosing one field over the other always selects a separate layout.
   */
  public static int activity_conf_members_1 = 0x7f0c003e;
  public static int activity_conf_members_list = 0x7f0c003f;
  public static int activity_conf_mine_sumary = 0x7f0c0040;
  public static int activity_conf_new_members_list = 0x7f0c0041;
  public static int activity_conf_running = 0x7f0c0043;
  public static int activity_conference_add_description = 0x7f0c0045;
  public static int activity_conference_detail = 0x7f0c0046;
  public static int activity_conference_member_list = 0x7f0c0048;
  public static int activity_conference_remind_notice = 0x7f0c0049;
  public static int activity_create_calendar = 0x7f0c004b;
  /**
   * activity_join_conf, activity_join_conference and activity_join_meet are three distinct fields
   * ending in 0x6c, 0x6d and 0x6e. The table has no alias between them, so code must name the
   * exact field it means.
   */
  public static int activity_join_conf = 0x7f0c006c;
  public static int activity_join_conference = 0x7f0c006d;
  public static int activity_join_meet = 0x7f0c006e;
  public static int activity_meeting = 0x7f0c007a;
  public static int activity_meeting_control = 0x7f0c007b;
  /**
   * Fields are matched by exact spelling, so a reference must use names such as
   * activity_meeting_deatil and activity_yhcconf_entity_deatail letter for letter. Renaming any
   * field here breaks every caller that names it.
   */
  public static int activity_meeting_deatil = 0x7f0c007c;
  public static int activity_meeting_now = 0x7f0c007d;
  public static int activity_member_in_meeting = 0x7f0c007e;
  public static int activity_modify_conferen_info = 0x7f0c0084;
  public static int activity_new_avdconf = 0x7f0c008d;
  public static int activity_new_conf_detail = 0x7f0c008f;
  public static int activity_selected_bookroom_list = 0x7f0c00b5;
  public static int activity_selete_conf_entity_list_room = 0x7f0c00b6;
  public static int activity_test = 0x7f0c00c1;
  public static int activity_test2 = 0x7f0c00c2;
  public static int activity_three_tee_start_meeting = 0x7f0c00c3;
  public static int activity_video_play = 0x7f0c00c7;
  public static int activity_work_conf_my_order_list = 0x7f0c00cd;
  public static int activity_work_conf_room_add = 0x7f0c00ce;
  public static int activity_work_conf_room_check = 0x7f0c00cf;
  public static int activity_work_conf_room_edit = 0x7f0c00d0;
  public static int activity_yhc_conf_processing = 0x7f0c00d2;
  public static int activity_yhc_conf_room_conf_list = 0x7f0c00d3;
  public static int activity_yhc_control_hardware = 0x7f0c00d4;
  public static int activity_yhc_create = 0x7f0c00d5;
  public static int activity_yhc_create_hard_ware = 0x7f0c00d6;
  public static int activity_yhc_enter_code = 0x7f0c00d7;
  public static int activity_yhc_hard_ware = 0x7f0c00d8;
  public static int activity_yhc_invite_third_device = 0x7f0c00d9;
  public static int activity_yhc_join_conf_confirm = 0x7f0c00da;
  public static int activity_yhc_join_hard_ware = 0x7f0c00db;
  public static int activity_yhc_wbss_control = 0x7f0c00dc;
  public static int activity_yhcconf_detail = 0x7f0c00dd;
  public static int activity_yhcconf_entity_deatail = 0x7f0c00de;
  public static int activity_yhcconf_live_detail = 0x7f0c00df;
  public static int activity_yhccontrol_devices = 0x7f0c00e0;
  public static int activity_yhcstart_and_reserve = 0x7f0c00e1;
  public static int activity_ytx_conference_member_join = 0x7f0c00e5;
  public static int activity_ytx_create_or_appoint = 0x7f0c00e6;
  /**
   * The grouping by prefix (activity_, adapter_, conf_, dialog_, fragment_, item_ and so on) comes
   * only from the alphabetical order; no value range is set aside for a group. For example,
   * adapter_yhc_conf_process at 0x7f0c00ec is followed by conf_all_doclib_item at 0x7f0c014c, a
   * jump of 0x60 (96). Code therefore cannot test a prefix by comparing an id against bounds.
   */
  public static int adapter_conf_avd = 0x7f0c00e7;
  public static int adapter_my_order_list_item = 0x7f0c00e8;
  public static int adapter_yhc_conf_process = 0x7f0c00ec;
  public static int conf_all_doclib_item = 0x7f0c014c;
  public static int conf_appoint_time_dialog_itemview = 0x7f0c014d;
  public static int conf_appoint_time_dialog_view = 0x7f0c014e;
  public static int conf_choose_room_item = 0x7f0c014f;
  public static int conf_document_lib_item = 0x7f0c0150;
  public static int conf_end_dialog = 0x7f0c0151;
  public static int conf_exit_tip_view = 0x7f0c0152;
  public static int conf_guide_view = 0x7f0c0153;
  public static int conf_issue_item = 0x7f0c0154;
  public static int conf_member_item = 0x7f0c0155;
  public static int conf_member_page_0_item = 0x7f0c0156;
  public static int conf_member_page_3_item = 0x7f0c0157;
  public static int conf_member_page_4_item = 0x7f0c0158;
  public static int conf_member_page_item = 0x7f0c0159;
  public static int conf_member_video_item = 0x7f0c015a;
  public static int conf_net_state_view = 0x7f0c015b;
  public static int conf_new_avd_video_home_item = 0x7f0c015c;
  public static int conf_new_avd_video_page_4_item = 0x7f0c015d;
  public static int conf_notice_item = 0x7f0c015e;
  public static int conf_recording_item = 0x7f0c015f;
  public static int conf_room_conf_list_item = 0x7f0c0160;
  public static int conf_selected_room_item = 0x7f0c0161;
  public static int conf_sheet_bottom_dialog_view = 0x7f0c0162;
  public static int conf_summary_empty = 0x7f0c0163;
  public static int conf_summary_stytle_item = 0x7f0c0164;
  public static int conf_summary_title = 0x7f0c0165;
  public static int conf_summay_item = 0x7f0c0166;
  public static int conf_test_rv_item = 0x7f0c0167;
  public static int conf_type_item = 0x7f0c0168;
  public static int conf_voice_member_head_view = 0x7f0c0169;
  public static int conf_wait_dialog_view = 0x7f0c016a;
  /**
   * confnew_avd_video_page_item comes after conf_wait_dialog_view because '_' sorts before 'n' in
   * character order. That is why its value, 0x7f0c016d, follows 0x7f0c016a rather than sitting
   * among the other conf_ entries.
   */
  public static int confnew_avd_video_page_item = 0x7f0c016d;
  public static int dialog_bottom_conf_control = 0x7f0c0194;
  public static int dialog_bottom_conf_info = 0x7f0c0195;
  public static int dialog_bottom_conf_invite = 0x7f0c0196;
  public static int dialog_bottom_conf_leave = 0x7f0c0197;
  public static int dialog_bottom_conf_member_in_meet = 0x7f0c0198;
  public static int dialog_bottom_conf_member_not_in_meet = 0x7f0c0199;
  public static int dialog_bottom_conf_settings = 0x7f0c019a;
  public static int dialog_bottom_conf_share = 0x7f0c019b;
  public static int dialog_bottom_conference_more = 0x7f0c019c;
  public static int dialog_bottomfull = 0x7f0c019d;
  public static int dialog_call_member = 0x7f0c019e;
  public static int dialog_conf_had_order_view = 0x7f0c01a3;
  public static int dialog_date_choose = 0x7f0c01a4;
  public static int dialog_test = 0x7f0c01b2;
  /**
   * empty is an ordinary field holding 0x7f0c01b7, not a sentinel. No field in this table holds 0,
   * so a caller that uses 0 to mean "no layout" cannot clash with any id listed here.
   */
  public static int empty = 0x7f0c01b7;
  public static int empty_conf_enterprise = 0x7f0c01b8;
  public static int empty_conf_live = 0x7f0c01b9;
  public static int empty_entity_conf = 0x7f0c01bb;
  public static int frag_select_date_date = 0x7f0c01c6;
  public static int frag_select_date_time = 0x7f0c01c7;
  public static int fragememt_cisco_running = 0x7f0c01c8;
  /**
   * fragememt_cisco_running and fragememt_teleconf_video_conf_running sort ahead of the fragment_
   * block because 'm' comes before 'n' at that position. Their values, 0x7f0c01c8 and 0x7f0c01c9,
   * sit just below fragment_already_join_conf at 0x7f0c01ca.
   */
  public static int fragememt_teleconf_video_conf_running = 0x7f0c01c9;
  public static int fragment_already_join_conf = 0x7f0c01ca;
  public static int fragment_appoint_conference = 0x7f0c01cb;
  public static int fragment_appoint_conference_room = 0x7f0c01cc;
  public static int fragment_avd_wbss = 0x7f0c01cd;
  public static int fragment_conf_doc = 0x7f0c01d2;
  public static int fragment_conf_document_library = 0x7f0c01d3;
  public static int fragment_conf_info = 0x7f0c01d4;
  public static int fragment_conf_issue = 0x7f0c01d5;
  public static int fragment_conf_memebers = 0x7f0c01d6;
  public static int fragment_conf_summary = 0x7f0c01d7;
  public static int fragment_conf_thtee_tee = 0x7f0c01d8;
  public static int fragment_create_calendar = 0x7f0c01db;
  public static int fragment_create_conference = 0x7f0c01dc;
  public static int fragment_member_in_meeting = 0x7f0c01e1;
  public static int fragment_new_avd = 0x7f0c01e2;
  public static int fragment_wait_join_conf = 0x7f0c01ee;
  public static int fragment_yhc_conf_process_fragment = 0x7f0c01f2;
  public static int global_pip_small_video = 0x7f0c01f8;
  public static int global_pip_small_voice = 0x7f0c01f9;
  public static int grid_conf_invite_cover = 0x7f0c01fa;
  public static int grid_conf_invite_cover_meeting = 0x7f0c01fb;
  public static int include_activity_title = 0x7f0c0210;
  public static int include_create_conference_config = 0x7f0c0212;
  public static int include_open = 0x7f0c0216;
  public static int include_pick_conf_man = 0x7f0c0217;
  public static int include_toolbar_close = 0x7f0c0219;
  public static int include_toolbar_open = 0x7f0c021a;
  public static int include_ytx_conf_call = 0x7f0c021b;
  public static int item_birth_year = 0x7f0c021e;
  public static int item_calendar_appendix = 0x7f0c021f;
  public static int item_calendar_detail_member = 0x7f0c0222;
  public static int item_calendar_participant = 0x7f0c0225;
  public static int item_calendar_remind_notice = 0x7f0c0226;
  public static int item_conf_members = 0x7f0c0229;
  public static int item_conf_members_list_title = 0x7f0c022a;
  public static int item_conf_members_title = 0x7f0c022b;
  public static int item_conf_memebers_avatar = 0x7f0c022c;
  public static int item_conf_no_mute_members = 0x7f0c022d;
  public static int item_conf_normal_members = 0x7f0c022e;
  public static int item_conf_not_join_members = 0x7f0c022f;
  public static int item_conf_running_member = 0x7f0c0230;
  public static int item_conf_wait_members = 0x7f0c0232;
  public static int item_conference_detail_member = 0x7f0c0233;
  public static int item_conference_join = 0x7f0c0234;
  public static int item_conference_member = 0x7f0c0235;
  public static int item_grid_layout = 0x7f0c0239;
  public static int item_icon_img_layout = 0x7f0c023a;
  public static int item_member_four = 0x7f0c023c;
  public static int item_member_in_meeting = 0x7f0c023d;
  public static int item_member_join = 0x7f0c023e;
  public static int item_member_other = 0x7f0c023f;
  public static int item_member_three = 0x7f0c0240;
  public static int item_new_conf_normal_members = 0x7f0c0248;
  public static int item_select_date_time = 0x7f0c024f;
  public static int item_task_item = 0x7f0c0251;
  public static int item_video_mode = 0x7f0c0255;
  public static int item_yhc_control_hardware = 0x7f0c0257;
  public static int layout_conf_edit_issue = 0x7f0c0264;
  public static int layout_conf_issue_item = 0x7f0c0265;
  public static int layout_deatil_item = 0x7f0c026c;
  public static int layout_detail_item_time = 0x7f0c026d;
  public static int layout_hardware_control_bar = 0x7f0c0283;
  public static int layout_item_time = 0x7f0c028f;
  public static int layout_meeting_room = 0x7f0c0295;
  public static int layout_meeting_room_time = 0x7f0c0296;
  public static int layout_voip_big_icon_button = 0x7f0c02c0;
  public static int layout_week = 0x7f0c02c2;
  /**
   * The ld_ entries sort after layout_week (0x7f0c02c2) because "ld" follows "la". They continue
   * the same rising sequence from 0x7f0c02c3, with a gap at 0x7f0c02c4 and another at 0x7f0c02c8.
   */
  public static int ld_avd_sub_member_layout = 0x7f0c02c3;
  public static int ld_tel_conf_custom_fl = 0x7f0c02c5;
  public static int ld_tele_conf_runing_top_bar = 0x7f0c02c6;
  public static int ld_tele_sub_member_layout = 0x7f0c02c7;
  public static int ld_teleconf_video_avatar_view = 0x7f0c02c9;
  public static int ld_teleconf_video_status_view = 0x7f0c02ca;
  public static int ld_yhc_control_hardware_member = 0x7f0c02cb;
  public static int matching_room_layout = 0x7f0c02ed;
  public static int more_expand_shrink = 0x7f0c0300;
  public static int no_now_conf_room_layout = 0x7f0c033a;
  public static int pager_fragment = 0x7f0c0355;
  public static int participants_selector = 0x7f0c0358;
  public static int plugin_conf_phone_view_load_more = 0x7f0c0363;
  public static int plugin_conf_toast_layout = 0x7f0c0364;
  public static int plugin_conference_record_item_view = 0x7f0c0365;
  public static int plugin_create_appoint_activity = 0x7f0c0366;
  public static int plugin_dialog_selector = 0x7f0c0367;
  public static int plugin_duration_selector_dialog = 0x7f0c0368;
  public static int plugin_item_conf_log = 0x7f0c0369;
  public static int plugin_item_conf_reserve_view = 0x7f0c036a;
  public static int plugin_item_conference_normal_view = 0x7f0c036b;
  public static int plugin_item_conference_reserve_view = 0x7f0c036c;
  public static int plugin_item_conference_sort = 0x7f0c036d;
  public static int plugin_ld_group_meet_smallview = 0x7f0c036e;
  public static int plugin_ld_phonewidget_talking = 0x7f0c036f;
  public static int plugin_phone_common_loading_diloag = 0x7f0c0370;
  public static int plugin_quick_view_load_more = 0x7f0c0371;
  public static int plugin_share_pop_view = 0x7f0c0372;
  public static int plugin_update_appoint_activity = 0x7f0c0373;
  public static int plugin_ytx_conf_list_no_net_view = 0x7f0c0374;
  public static int plugin_ytx_entity_conf_room_list_empty_view = 0x7f0c0375;
  public static int plugin_ytx_history_conf_list_empty_view = 0x7f0c0376;
  public static int plugin_ytx_reser_conf_list_empty_view = 0x7f0c0378;
  public static int pop_conf_choose_contact = 0x7f0c037a;
  public static int pop_conf_choose_contact_tel = 0x7f0c037b;
  public static int pop_conf_more = 0x7f0c037c;
  public static int pop_net_speed = 0x7f0c037d;
  public static int popwin_conf_more = 0x7f0c0385;
  public static int re_time_line = 0x7f0c038d;
  public static int show_change_issue = 0x7f0c03e8;
  public static int user_recycler_view_layout = 0x7f0c0423;
  public static int video_fragment = 0x7f0c0424;
  public static int view_float_avd = 0x7f0c042f;
  public static int view_head_img = 0x7f0c0430;
  public static int view_pick_conf_item = 0x7f0c0434;
  public static int view_pick_conf_time = 0x7f0c0435;
  public static int view_small_window = 0x7f0c0438;
  public static int view_stop_screen_share = 0x7f0c0439;
  public static int view_super_menu_item = 0x7f0c043b;
  /**
   * yh_ fields come before yhc_ fields because '_' sorts before 'c'. This matches the values,
   * which run from 0x7f0c044b to 0x7f0c0452 for yh_ and resume at 0x7f0c0454 for yhc_.
   */
  public static int yh_conf_control_bar = 0x7f0c044b;
  public static int yh_conf_invite_cover = 0x7f0c044c;
  public static int yh_conf_member_control_bar = 0x7f0c044d;
  public static int yh_fragment_conf_histroy_list = 0x7f0c044e;
  public static int yh_fragment_conf_list_home = 0x7f0c044f;
  public static int yh_fragment_conf_reser_list = 0x7f0c0450;
  public static int yh_item_panel_list_adapter = 0x7f0c0451;
  public static int yh_item_panel_rv = 0x7f0c0452;
  public static int yhc_activity_re_start_conf = 0x7f0c0454;
  public static int yhc_conf_control_bar = 0x7f0c0456;
  public static int yhc_conf_invite = 0x7f0c0457;
  public static int yhc_conf_password = 0x7f0c0458;
  public static int yhc_conf_room_list_empty = 0x7f0c0459;
  public static int yhc_conf_tetail_title = 0x7f0c045a;
  /**
   * Long compound names such as yhc_control_display_layout_switch_layout are still single ids with
   * no internal structure. Parts of the name cannot be split off to reach a related layout,
   * because the only link between entries is their sort position.
   */
  public static int yhc_control_display_layout_switch_layout = 0x7f0c045b;
  public static int yhc_control_hardware_pop_layout = 0x7f0c045c;
  public static int yhc_control_pop_more = 0x7f0c045d;
  public static int yhc_deal_spokes_man_layout = 0x7f0c045f;
  public static int yhc_head_list_item = 0x7f0c0460;
  public static int yhc_ld_tele_conf_runing_top_bar = 0x7f0c0462;
  public static int yhc_new_bottom_pop_layout = 0x7f0c0463;
  public static int yhc_recording_view = 0x7f0c0464;
  public static int yhc_see_members_list_item = 0x7f0c0466;
  public static int yhc_share_bottom_pop_layout = 0x7f0c0467;
  public static int yhc_show_all_member_layout = 0x7f0c0468;
  public static int yhc_surface_view = 0x7f0c0469;
  public static int yhc_test_surface_view = 0x7f0c046a;
  /**
   * ytx_conf_password is the last and largest value, 0x7f0c04c9. A check that an int is one of
   * these layouts has to compare against the listed fields, because the span from 0x7f0c0028 to
   * 0x7f0c04c9 includes many numbers that no field here holds.
   */
  public static int ytx_conf_password = 0x7f0c04c9;

  /**
   * Private and empty, so no instance of the table can ever be created, and the static fields are
   * the only way in.
   */
  private R$layout() {
  }
}
