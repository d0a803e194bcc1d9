/*
 * Gives every layout a public static int ID in a class with no instances, read by name wherever a
 * layout is referenced. Numbered families such as activity_mobile_friend through
 * activity_mobile_friend4, or the three rx_muti_select_contact_view entries, are independent IDs
 * rather than offsets from a base. Some names also exist in R$id with other values, so a layout
 * field and a view field with the same spelling never stand in for each other.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$layout {
  public static int act_enterprise_contact_detail_new = 2131492894;
  public static int activity_choose_contact = 2131492915;
  public static int activity_choose_group = 2131492916;
  public static int activity_employee_search = 2131492945;
  public static int activity_enterprise_contact_detail = 2131492947;
  public static int activity_enterprise_hi = 2131492948;
  public static int activity_friends_validation = 2131492962;
  /**
   * The suffixes 2, 3 and 4 on these names are just text: activity_mobile_friend4 is 2131492995,
   * three above the unsuffixed one, not four.
   */
  public static int activity_mobile_friend = 2131492992;
  public static int activity_mobile_friend2 = 2131492993;
  public static int activity_mobile_friend3 = 2131492994;
  public static int activity_mobile_friend4 = 2131492995;
  public static int activity_more_function = 2131493002;
  /**
   * This has the same spelling as R$id.activity_phone_delete, but this is the layout ID
   * 2131493024, while the view ID there is 2131296408.
   */
  public static int activity_phone_delete = 2131493024;
  public static int activity_search_entrance = 2131493038;
  public static int activity_select_myfriend = 2131493044;
  public static int business_contact_entrance_view = 2131493116;
  /**
   * ccp_contact_listview, dial_listview and tab_listview are layout IDs even though their names
   * end in listview.
   */
  public static int ccp_contact_listview = 2131493121;
  public static int chatroom_contact_entrance_view = 2131493137;
  public static int chatroom_contact_entrance_view_new = 2131493138;
  public static int contact_list_base_item = 2131493230;
  public static int dial_listview = 2131493266;
  public static int dialog_remove_friend = 2131493296;
  public static int enterprise_contact = 2131493310;
  public static int enterprise_group_item = 2131493311;
  public static int enterpriseui_activity_container = 2131493312;
  public static int fragment_online_search = 2131493349;
  public static int fragment_org_depart_user = 2131493350;
  public static int fragment_search = 2131493353;
  public static int fragment_selectcontact_default = 2131493354;
  public static int item_multi_depart_user = 2131493443;
  public static int item_my_depart = 2131493444;
  public static int item_my_friend = 2131493445;
  public static int item_org_depart_user = 2131493450;
  public static int item_profile_department = 2131493454;
  public static int item_user_depart = 2131493460;
  /**
   * layout_call_records and layout_enterprise_call_records are two layouts, and neither is a
   * variant reached through the other.
   */
  public static int layout_call_records = 2131493470;
  public static int layout_contact_detail = 2131493478;
  /**
   * layout_contact_head_view_item and its 2 variant are separate layouts with separate IDs.
   */
  public static int layout_contact_head_view_item = 2131493479;
  public static int layout_contact_head_view_item2 = 2131493480;
  public static int layout_enterprise_call_records = 2131493487;
  public static int layout_enterprise_contact_detail = 2131493488;
  public static int list_item_user_call_log = 2131493584;
  public static int local_contact = 2131493587;
  public static int mobile_contact_list_delete_item = 2131493630;
  public static int mobile_contact_list_item = 2131493631;
  public static int new_friends_list_item = 2131493686;
  public static int phone_multi_cells = 2131493728;
  public static int popupwindow_enterprise = 2131493760;
  public static int recent_contacts_headview = 2131493776;
  /**
   * rx_muti_select_contact_view and its 2 and 3 variants follow the same pattern: three
   * consecutive but unrelated IDs, 2131493846 to 2131493848.
   */
  public static int rx_muti_select_contact_view = 2131493846;
  public static int rx_muti_select_contact_view2 = 2131493847;
  public static int rx_muti_select_contact_view3 = 2131493848;
  public static int select_contact_avatar = 2131493856;
  public static int select_contact_dep_list_delete_item = 2131493857;
  public static int serarched_contact2 = 2131493861;
  public static int sub_department = 2131493881;
  public static int tab_contact = 2131493886;
  /**
   * This is layout ID 2131493890, while R$id.tab_listview (2131300006) is the view ID with the
   * same name.
   */
  public static int tab_listview = 2131493890;
  public static int tab_loading_area = 2131493891;
  public static int view_expired_warn = 2131493934;
  public static int view_personal_header_contract = 2131493939;
  public static int ytx_activity_new_search = 2131494011;
  public static int ytx_base_select_contact = 2131494037;
  public static int ytx_catalog_item = 2131494040;
  public static int ytx_contact_list_item = 2131494093;
  public static int ytx_contact_search = 2131494094;
  public static int ytx_departarrow_view = 2131494105;
  public static int ytx_employee_list_item = 2131494119;
  /**
   * The four ytx_enterprise_ layouts (chart, hierarchy, outside, select_ui) are separate IDs in
   * name order, 2131494121 to 2131494124.
   */
  public static int ytx_enterprise_chart_layout = 2131494121;
  public static int ytx_enterprise_hierarchy_layout = 2131494122;
  public static int ytx_enterprise_outside_layout = 2131494123;
  public static int ytx_enterprise_select_ui = 2131494124;
  public static int ytx_layout_contact_detail_header = 2131494159;
  public static int ytx_layout_contact_header = 2131494160;
  public static int ytx_mobile_contact_list_item = 2131494218;
  public static int ytx_mobile_contact_list_layout = 2131494219;
  public static int ytx_mobile_select_ui = 2131494220;
  public static int ytx_organization_item = 2131494229;
  public static int ytx_search_layout = 2131494247;
  public static int ytx_select_more_item = 2131494253;
  public static int ytx_select_ui_listcontactitem = 2131494254;
  public static int ytx_special_focus_list_item = 2131494259;
  public static int ytx_tab_contact = 2131494261;

  /**
   * The class has no instances: the constructor is private and every member is static.
   */
  private R$layout() {}
}
