/*
 * Collects view IDs under one namespace, each a public static non-final int, so lookup code can
 * name a view by field instead of by number. The same name may also appear in R$layout or R$string
 * with a different value. These classes are never interchangeable: the class in a reference picks
 * the ID. Many names differ only by a prefix, suffix or casing yet hold separate IDs, so a lookup
 * that uses the wrong near-twin finds a different view or none. The private constructor keeps the
 * class uninstantiable.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$id {
  /**
   * account (2131296363) and ytx_account (2131300993) are different IDs, so a lookup must use the
   * one the target view actually carries.
   */
  public static int account = 2131296363;
  /**
   * activity_contact_detail and activity_contact_detail_choose are view IDs, not layout IDs. The
   * second is not derived from the first even though its value is one higher.
   */
  public static int activity_contact_detail = 2131296401;
  public static int activity_contact_detail_choose = 2131296402;
  public static int activity_enterprise = 2131296404;
  /**
   * This view ID shares its name with R$layout.activity_phone_delete (2131493024) but holds
   * 2131296408. Passing one where the other is expected compiles, since both are plain int, yet it
   * names a different resource.
   */
  public static int activity_phone_delete = 2131296408;
  public static int address_contactlist = 2131296417;
  public static int advanceIv = 2131296420;
  public static int agreeBtn = 2131296421;
  public static int architecture_icon = 2131296457;
  public static int arrow = 2131296458;
  /**
   * avatar, avatar_iv and ytx_avatar_iv are three distinct IDs: 2131296485, 2131296487 and
   * 2131301032.
   */
  public static int avatar = 2131296485;
  public static int avatar_iv = 2131296487;
  public static int backgroundView = 2131296502;
  public static int baseInfoLayout = 2131296506;
  public static int biz_contact_entrance_architecture = 2131296526;
  public static int biz_contact_entrance_employee = 2131296527;
  /**
   * bottom_layout and ll_bottom are unrelated IDs despite the shared word.
   */
  public static int bottom_layout = 2131296537;
  public static int btn_add = 2131296560;
  /**
   * btn_con and btn_confirm differ only by a suffix, and confirmTv is a third ID again. Their
   * values, 2131296579, 2131296581 and 2131297352, keep them apart.
   */
  public static int btn_con = 2131296579;
  public static int btn_confirm = 2131296581;
  public static int btn_selectall = 2131296656;
  public static int c_multiselect = 2131296683;
  public static int callRecordsItem = 2131296729;
  /**
   * call_log_list here and ytx_call_log_list further down are unrelated IDs, 2131296733 and
   * 2131301046.
   */
  public static int call_log_list = 2131296733;
  public static int call_log_tv_network = 2131296734;
  public static int cancelTv = 2131296741;
  public static int cancel_btn = 2131296743;
  public static int capabilities = 2131296748;
  /**
   * catalog, contactitem_catalog and ytx_catalog each have their own value, so the prefix must
   * match the one given to the view being found.
   */
  public static int catalog = 2131296762;
  public static int cbLayout = 2131296764;
  public static int ccp_empty_conversation_tv = 2131296792;
  public static int ccp_list = 2131296793;
  /**
   * ccp_root_view2 and ccp_root_view3 are consecutive (2131296799, 2131296800), but paired names
   * elsewhere are not: next_page is 2131299185 and pre_page is 2131299419. Neighbouring IDs
   * therefore cannot be derived by arithmetic.
   */
  public static int ccp_root_view2 = 2131296799;
  public static int ccp_root_view3 = 2131296800;
  public static int checkBox = 2131296918;
  public static int clear_btn = 2131296950;
  /**
   * clear_call_log also names a string in R$string (2131886701). This field (2131296951) is the
   * view ID, and the two are not interchangeable.
   */
  public static int clear_call_log = 2131296951;
  public static int confirmTv = 2131297352;
  public static int contact_affiliation_name = 2131297368;
  public static int contact_choose_group_view = 2131297369;
  public static int contact_department = 2131297370;
  /**
   * rb1 and rb2 are two separate IDs, 2131297371 and 2131297372, so code that tells which one was
   * picked has to compare against both fields.
   */
  public static int contact_detail_choose_rb1 = 2131297371;
  public static int contact_detail_choose_rb2 = 2131297372;
  public static int contact_detail_pager = 2131297373;
  public static int contact_email = 2131297375;
  public static int contact_enterprise_name = 2131297376;
  public static int contact_group_root = 2131297377;
  public static int contact_group_title = 2131297378;
  public static int contact_info = 2131297379;
  public static int contact_item_ll = 2131297380;
  public static int contact_lastly_rv = 2131297381;
  public static int contact_localphone = 2131297382;
  public static int contact_mobile = 2131297384;
  public static int contact_nameTv = 2131297385;
  public static int contact_position = 2131297387;
  public static int contact_rl = 2131297388;
  public static int contact_root = 2131297389;
  public static int contact_search_bar = 2131297390;
  public static int contact_sex = 2131297391;
  public static int contact_signature = 2131297393;
  public static int contactitem_catalog = 2131297394;
  /**
   * contactitem_select_cb, grouptitem_select_cb and ytx_select_cb are three _select_cb names with
   * separate IDs, and checkBox and c_multiselect are two more.
   */
  public static int contactitem_select_cb = 2131297395;
  public static int contactitem_select_iv = 2131297396;
  /**
   * container, frameLayout_container and listContainer are distinct, and so are listContainer and
   * ytx_listContainer.
   */
  public static int container = 2131297397;
  public static int contentLayout = 2131297400;
  public static int countTv = 2131297442;
  public static int deleteTv = 2131297522;
  public static int departLineView = 2131297530;
  public static int departRecyclerView = 2131297531;
  public static int departmentRouter = 2131297533;
  public static int departmentView = 2131297535;
  public static int desc = 2131297540;
  public static int divider_line = 2131297667;
  public static int duty = 2131297694;
  public static int emailView = 2131297727;
  public static int employee_icon = 2131297739;
  public static int emptyLayout = 2131297740;
  public static int emptyText = 2131297741;
  public static int empty_mobile_friend_search_tip_tv = 2131297749;
  public static int enter = 2131297767;
  public static int enter1 = 2131297768;
  public static int enter2 = 2131297769;
  public static int enter_official_account = 2131297779;
  public static int enter_scan = 2131297780;
  public static int enter_search = 2131297781;
  public static int enterpriseLayout = 2131297782;
  /**
   * The view ID enterprise_all_contacts (2131297783) shares its name with a string in R$string
   * (2131887289).
   */
  public static int enterprise_all_contacts = 2131297783;
  public static int enterprise_contact_count = 2131297785;
  public static int enterprise_count = 2131297786;
  public static int enterprise_employee_contact = 2131297787;
  public static int enterprise_entrance = 2131297788;
  /**
   * enterprise_item_ll and ytx_enterprise_item_ll hold different values, 2131297789 and
   * 2131301084.
   */
  public static int enterprise_item_ll = 2131297789;
  public static int enterprise_search_listview = 2131297791;
  public static int entrance_chat = 2131297810;
  public static int et = 2131297815;
  public static int file = 2131297893;
  public static int fixedContactLayout = 2131297931;
  public static int flagView = 2131297968;
  public static int focusIv = 2131297975;
  public static int frameLayout = 2131298001;
  public static int frameLayout_container = 2131298002;
  public static int friendCapability = 2131298009;
  public static int grouptitem_select_cb = 2131298114;
  public static int icon = 2131298175;
  public static int iconIv = 2131298176;
  public static int img_emotion = 2131298243;
  public static int img_focus = 2131298245;
  public static int img_sex = 2131298261;
  public static int info = 2131298290;
  /**
   * input_search_et, search_et and ytx_search_et are three unrelated values, and a view answers
   * only to the one it was given.
   */
  public static int input_search_et = 2131298300;
  public static int item_enterprisecontacts = 2131298354;
  public static int item_groups = 2131298357;
  public static int item_mobilecontacts = 2131298367;
  public static int item_offical_account = 2131298370;
  public static int iv_arrow = 2131298402;
  public static int iv_call_type = 2131298413;
  public static int iv_empty = 2131298427;
  public static int iv_nav = 2131298459;
  public static int iv_network = 2131298460;
  public static int iv_prifle_back = 2131298468;
  public static int iv_profile_more = 2131298469;
  public static int leaderName = 2131298584;
  public static int leaderView = 2131298585;
  public static int line_view = 2131298627;
  public static int linearLayout_all = 2131298630;
  public static int listContainer = 2131298636;
  public static int ll_add = 2131298660;
  public static int ll_bottom = 2131298666;
  public static int ll_cb = 2131298676;
  public static int ll_clear = 2131298679;
  public static int ll_company = 2131298681;
  public static int ll_content = 2131298691;
  public static int ll_content_tv = 2131298692;
  public static int ll_editext = 2131298701;
  public static int ll_frgment_content = 2131298707;
  public static int ll_friendCapability = 2131298708;
  public static int ll_header_person_info = 2131298712;
  public static int ll_location = 2131298723;
  public static int ll_multi_department = 2131298749;
  public static int ll_nav_header = 2131298750;
  public static int ll_phoneCapability = 2131298754;
  public static int ll_select = 2131298767;
  public static int ll_send_sms = 2131298768;
  public static int ll_sign = 2131298771;
  public static int ll_title_bar = 2131298779;
  public static int ll_title_header = 2131298780;
  public static int ll_user_name = 2131298795;
  public static int ll_videoCapability = 2131298798;
  public static int ll_water_mark = 2131298801;
  public static int loading_tips_area = 2131298817;
  /**
   * mLetterListView is a view ID despite its member-style prefix, and it is read from this class
   * like any other field.
   */
  public static int mLetterListView = 2131298885;
  public static int mainTv = 2131298899;
  public static int mask = 2131298918;
  public static int mobileContactLayout = 2131299032;
  public static int mobileView = 2131299033;
  public static int mobile_friend_empty_msg_tip_tv = 2131299034;
  public static int mobile_friend_lv = 2131299035;
  public static int mobile_ly = 2131299036;
  public static int multi_select_contact_avatar_ll = 2131299117;
  public static int multi_select_contact_edittext = 2131299118;
  public static int multi_select_contact_scroll = 2131299119;
  public static int multi_select_contact_searchicon = 2131299120;
  public static int myFriendLayout = 2131299124;
  public static int myGroupLayout = 2131299125;
  public static int my_orgicon = 2131299126;
  public static int my_orgname = 2131299127;
  /**
   * nameTv, nameView, name_tv, contact_nameTv, ytx_name_tv and nickname_tv each hold their own
   * value. A lookup with a neighbouring spelling finds a different view or none.
   */
  public static int nameTv = 2131299130;
  public static int nameView = 2131299131;
  public static int name_and_summary = 2131299132;
  public static int name_tv = 2131299136;
  /**
   * navigation_scroll_view and navigation_view each have a ytx_ twin with a different value
   * (2131301163 and 2131301164).
   */
  public static int navigation_scroll_view = 2131299145;
  public static int navigation_view = 2131299146;
  public static int newFriendLayout = 2131299157;
  public static int next_page = 2131299185;
  public static int nickname_tv = 2131299190;
  public static int non_enterprise_prompt = 2131299203;
  /**
   * none is an ordinary view ID, 2131299204, not a null or absent marker; it is a real non-zero
   * value like every other field here.
   */
  public static int none = 2131299204;
  public static int officialAccountLayout = 2131299233;
  public static int operateFriendBtn = 2131299275;
  public static int org_chk_all = 2131299287;
  public static int org_line = 2131299288;
  public static int orgicon = 2131299289;
  public static int orgtitle = 2131299290;
  public static int other_detail_another_name_item = 2131299295;
  public static int other_name_pinyin_item = 2131299296;
  public static int pemission = 2131299335;
  public static int phone = 2131299355;
  public static int phoneCapability = 2131299356;
  public static int phone_lv = 2131299360;
  public static int phone_tv_num = 2131299363;
  public static int positionTv = 2131299410;
  public static int positionView = 2131299411;
  public static int pre_page = 2131299419;
  public static int profile_tv_title = 2131299427;
  public static int pull_down_view = 2131299441;
  /**
   * pull_refresh_list (2131299443) and search_pull_refresh_list (2131299747) are separate, so two
   * such lists in one view tree can be told apart.
   */
  public static int pull_refresh_list = 2131299443;
  public static int qrcodeLayout = 2131299465;
  public static int radio = 2131299468;
  public static int recentContactText = 2131299488;
  public static int recycle_view_department = 2131299496;
  /**
   * recyclerView, recycler_view and recyclerview differ only in case and an underscore, yet they
   * hold 2131299498, 2131299502 and 2131299505. Java field names are case-sensitive, so each must
   * be written exactly.
   */
  public static int recyclerView = 2131299498;
  public static int recycler_view = 2131299502;
  public static int recyclerview = 2131299505;
  public static int rel_chkall = 2131299533;
  public static int rel_content = 2131299534;
  public static int result_lv = 2131299565;
  public static int rl_emotion_state = 2131299617;
  public static int rl_main = 2131299634;
  public static int rl_myorg = 2131299635;
  public static int rl_org = 2131299637;
  public static int rl_select_result = 2131299640;
  /**
   * root, rootLayout, root_view, contact_root and ytx_root are five separate IDs.
   */
  public static int root = 2131299657;
  public static int rootLayout = 2131299659;
  public static int root_view = 2131299666;
  public static int scroll_view = 2131299720;
  public static int search_clear = 2131299729;
  public static int search_et = 2131299734;
  public static int search_layout = 2131299739;
  public static int search_ll = 2131299741;
  public static int search_no_result = 2131299744;
  public static int search_pull_refresh_list = 2131299747;
  public static int searchview = 2131299756;
  public static int selectView = 2131299764;
  public static int select_result_ll = 2131299786;
  public static int sendMessageItem = 2131299798;
  public static int send_sms = 2131299801;
  public static int service_enterpriseLayout = 2131299808;
  public static int sexIv = 2131299826;
  public static int shareInfoItem = 2131299831;
  public static int signatureTv = 2131299871;
  /**
   * sms, smsCapability, send_sms, tv_sms and tv_icon_sms are all distinct, as are phone and
   * phoneCapability and vedio and videoCapability.
   */
  public static int sms = 2131299891;
  public static int smsCapability = 2131299892;
  public static int specialFocus = 2131299904;
  public static int specialFocusItem = 2131299905;
  public static int specialFocusLayout = 2131299906;
  public static int specialFocusTv = 2131299907;
  public static int statusLayout = 2131299944;
  public static int statusTv = 2131299945;
  public static int stub_call_detail = 2131299959;
  public static int sub_fragmen = 2131299961;
  public static int switchbutton = 2131299996;
  public static int tabMode_img = 2131300001;
  /**
   * tab_listview here (2131300006) and R$layout.tab_listview (2131493890) are a view ID and a
   * layout ID under one name. The class in the reference decides which one is meant.
   */
  public static int tab_listview = 2131300006;
  public static int text_job_position = 2131300064;
  public static int tip_phone_contact = 2131300108;
  public static int titleTv = 2131300119;
  public static int transferFileLayout = 2131300169;
  public static int tv_add = 2131300207;
  public static int tv_all_count = 2131300217;
  /**
   * arrow, iv_arrow and tv_arrow are three IDs. The prefix is only part of the name, not a type
   * check, since every field is a plain int.
   */
  public static int tv_arrow = 2131300223;
  public static int tv_back = 2131300226;
  public static int tv_call_log_empty = 2131300235;
  public static int tv_call_record = 2131300236;
  public static int tv_call_type = 2131300240;
  public static int tv_cancel = 2131300243;
  public static int tv_comp = 2131300278;
  /**
   * tv_count, countTv, tv_all_count, tv_select_count, ytx_all_count_tv and ytx_user_count_tv all
   * differ, so each view is addressed by its own field.
   */
  public static int tv_count = 2131300309;
  public static int tv_current_title = 2131300318;
  public static int tv_date = 2131300329;
  public static int tv_del = 2131300333;
  public static int tv_department_header = 2131300336;
  public static int tv_detail_location = 2131300347;
  public static int tv_duration = 2131300351;
  public static int tv_emotion_state = 2131300354;
  public static int tv_empty = 2131300355;
  public static int tv_icon_friend = 2131300384;
  public static int tv_icon_phone = 2131300385;
  public static int tv_icon_sms = 2131300386;
  public static int tv_icon_video = 2131300387;
  public static int tv_recent_contact = 2131300475;
  public static int tv_select_count = 2131300500;
  public static int tv_sms = 2131300517;
  public static int tv_voip_type = 2131300584;
  public static int unReadCount = 2131300620;
  public static int userRecyclerView = 2131300659;
  public static int user_info_ll = 2131300664;
  public static int vedio = 2131300676;
  public static int videoCapability = 2131300695;
  public static int workMateView = 2131300865;
  public static int yid_loading = 2131300992;
  public static int ytx_account = 2131300993;
  public static int ytx_all_count_tv = 2131301018;
  public static int ytx_avatar_iv = 2131301032;
  public static int ytx_call_log_list = 2131301046;
  public static int ytx_catalog = 2131301048;
  public static int ytx_company_tv = 2131301055;
  public static int ytx_content = 2131301060;
  public static int ytx_desc = 2131301065;
  public static int ytx_employee_root = 2131301077;
  /**
   * ytx_empty, ytx_empty_ll and ytx_empty_tv sit beside emptyLayout, emptyText, tv_empty and
   * iv_empty above, and all seven have different values.
   */
  public static int ytx_empty = 2131301078;
  public static int ytx_empty_ll = 2131301079;
  public static int ytx_empty_tv = 2131301081;
  public static int ytx_enter_iv = 2131301082;
  public static int ytx_enter_iv_1 = 2131301083;
  public static int ytx_enterprise_item_ll = 2131301084;
  public static int ytx_header = 2131301104;
  public static int ytx_hierarchy_container = 2131301105;
  public static int ytx_icon = 2131301106;
  public static int ytx_line = 2131301128;
  public static int ytx_list = 2131301129;
  public static int ytx_listContainer = 2131301130;
  public static int ytx_multi_select_et = 2131301158;
  public static int ytx_name_content = 2131301160;
  public static int ytx_name_tv = 2131301162;
  public static int ytx_navigation_scroll_view = 2131301163;
  public static int ytx_navigation_view = 2131301164;
  public static int ytx_online = 2131301172;
  public static int ytx_padding_normal = 2131301177;
  public static int ytx_padding_top = 2131301178;
  public static int ytx_photo_rl = 2131301186;
  public static int ytx_place_holder = 2131301187;
  public static int ytx_post = 2131301199;
  public static int ytx_result_fl = 2131301217;
  public static int ytx_root = 2131301219;
  public static int ytx_scroll_bar = 2131301223;
  public static int ytx_search_et = 2131301228;
  public static int ytx_search_holder = 2131301229;
  public static int ytx_search_result_list = 2131301233;
  public static int ytx_search_rl = 2131301234;
  public static int ytx_select_cb = 2131301237;
  public static int ytx_tips = 2131301260;
  public static int ytx_user_count_tv = 2131301268;

  /**
   * The private constructor means the class only holds the static fields above.
   */
  private R$id() {}
}
