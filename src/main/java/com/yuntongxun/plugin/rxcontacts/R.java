package com.yuntongxun.plugin.rxcontacts;

public final class R {
    private R() {}

    /*
     * Holds the integer IDs of the two fade animations as static fields of a class that is never
     * instantiated.
     */
    public static final class anim {
      public static int fast_faded_in = 2130772018;
      public static int fast_faded_out = 2130772019;

      private anim() {}
    }

    /*
     * Maps attribute names to integer IDs that the arrays in R$styleable repeat: head_arrow here
     * (2130969409) is enterance_info[0] there. The fields are public and non-final, so they are not
     * compile-time constants and cannot be case labels.
     */
    public static final class attr {
      public static int head_arrow = 2130969409;
      public static int head_count = 2130969410;
      public static int head_icon = 2130969411;
      public static int head_title = 2130969412;
      public static int item_accessoryType = 2130969598;
      public static int item_avatar = 2130969599;
      public static int item_checkedtext_color = 2130969601;
      public static int item_content = 2130969602;
      public static int item_content_color = 2130969603;
      public static int item_detailText = 2130969604;
      public static int item_showDivider = 2130969612;
      public static int item_titleText = 2130969618;
      public static int item_title_text_color = 2130969621;

      private attr() {}
    }

    /*
     * Exposes color IDs as public static int fields read by name. Because they are not final, they
     * cannot serve as switch case labels. The private constructor blocks instantiation.
     */
    public static final class color {
      public static int disable = 2131100060;
      public static int gray02 = 2131100164;
      public static int gray03 = 2131100165;
      public static int gray09 = 2131100171;
      public static int hint_color_white_bg = 2131100190;
      public static int launcher_tab_text_color = 2131100228;
      public static int normal_sub_text_color = 2131100993;
      public static int select_del = 2131101069;
      public static int select_none_txt_color = 2131101070;
      public static int select_tv_name = 2131101071;

      private color() {}
    }

    /*
     * Publishes dimension IDs as mutable public static ints, one per name, in a holder class with no
     * instances. Callers refer to a field rather than a literal, so renaming a field breaks every
     * reader at compile time, while a new value only needs this field to change.
     */
    public static final class dimen {
      /**
       * Names here mix capitalised and lower-case forms, and Java matches field names exactly, so a
       * different capitalisation would be a different field.
       */
      public static int AddressScrollBarWidth = 2131165186;
      public static int CircleLogPadding = 2131165210;
      public static int ContactAvatarSize = 2131165211;
      public static int ContactAvatarWrapSize = 2131165212;
      public static int LarPadding = 2131165229;
      public static int abc_action_bar_default_height = 2131165312;
      /**
       * The contact_dp_ IDs follow the text order of their suffixes, not numeric order: contact_dp_16
       * is 2131165451 and contact_dp_2 is 2131165452, so no ID can be worked out from a neighbour's by
       * arithmetic on the suffix.
       */
      public static int contact_dp_1 = 2131165444;
      public static int contact_dp_10 = 2131165445;
      public static int contact_dp_11 = 2131165446;
      public static int contact_dp_12 = 2131165447;
      public static int contact_dp_13 = 2131165448;
      public static int contact_dp_14 = 2131165449;
      public static int contact_dp_15 = 2131165450;
      public static int contact_dp_16 = 2131165451;
      public static int contact_dp_2 = 2131165452;
      public static int contact_dp_3 = 2131165453;
      public static int contact_dp_36 = 2131165454;
      public static int contact_dp_4 = 2131165455;
      public static int contact_dp_45 = 2131165456;
      public static int contact_dp_46 = 2131165457;
      public static int contact_dp_47 = 2131165458;
      public static int contact_dp_48 = 2131165459;
      public static int contact_dp_49 = 2131165460;
      public static int contact_dp_5 = 2131165461;
      public static int contact_dp_50 = 2131165462;
      public static int contact_dp_6 = 2131165463;
      public static int contact_dp_60 = 2131165464;
      public static int contact_dp_65 = 2131165465;
      public static int contact_dp_7 = 2131165466;
      public static int contact_dp_8 = 2131165467;
      public static int contact_dp_9 = 2131165468;
      /**
       * The px and sp groups hold IDs separate from the dp group even where the suffixes match, for
       * example contact_px_1 (2131165469) against contact_dp_1 (2131165444).
       */
      public static int contact_px_1 = 2131165469;
      public static int contact_px_2 = 2131165470;
      public static int contact_px_3 = 2131165471;
      public static int contact_px_4 = 2131165472;
      public static int contact_px_5 = 2131165473;
      public static int contact_px_6 = 2131165474;
      public static int contact_px_7 = 2131165475;
      public static int contact_px_8 = 2131165476;
      public static int contact_sp_10 = 2131165477;
      public static int contact_sp_11 = 2131165478;
      public static int contact_sp_12 = 2131165479;
      public static int contact_sp_13 = 2131165480;
      public static int contact_sp_14 = 2131165481;
      public static int contact_sp_15 = 2131165482;
      public static int contact_sp_16 = 2131165483;
      public static int contact_sp_17 = 2131165484;
      public static int contact_sp_18 = 2131165485;
      public static int contact_sp_19 = 2131165486;
      public static int contact_sp_20 = 2131165487;
      public static int contact_sp_21 = 2131165488;
      public static int contact_sp_22 = 2131165489;
      public static int contact_sp_23 = 2131165490;
      public static int contact_sp_24 = 2131165491;
      public static int contact_sp_25 = 2131165492;

      private dimen() {}
    }

    /*
     * Lists drawable IDs as public static int fields of a class that cannot be instantiated. Each name
     * maps to exactly one integer. Many names come in sets that share a stem and differ by a suffix
     * such as _night, _disabled, _change or _on, and each member of a set has its own ID. Code that
     * switches between such variants has to pick the field itself, because nothing here links one
     * variant to another.
     */
    public static final class drawable {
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
      private drawable() {}
    }

    /*
     * Collects view IDs under one namespace, each a public static non-final int, so lookup code can
     * name a view by field instead of by number. The same name may also appear in R$layout or R$string
     * with a different value. These classes are never interchangeable: the class in a reference picks
     * the ID. Many names differ only by a prefix, suffix or casing yet hold separate IDs, so a lookup
     * that uses the wrong near-twin finds a different view or none. The private constructor keeps the
     * class uninstantiable.
     */
    public static final class id {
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
      private id() {}
    }

    /*
     * Gives every layout a public static int ID in a class with no instances, read by name wherever a
     * layout is referenced. Numbered families such as activity_mobile_friend through
     * activity_mobile_friend4, or the three rx_muti_select_contact_view entries, are independent IDs
     * rather than offsets from a base. Some names also exist in R$id with other values, so a layout
     * field and a view field with the same spelling never stand in for each other.
     */
    public static final class layout {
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
      private layout() {}
    }

    /*
     * Holds mipmap IDs. org_separator and s_right_arrow_night also name drawables in R$drawable, with
     * different values.
     */
    public static final class mipmap {
      public static int ic_org = 2131689532;
      public static int ic_org_night = 2131689533;
      public static int no_group_icon_night = 2131689590;
      public static int org_separator = 2131689591;
      public static int org_separator_night = 2131689592;
      public static int s_right_arrow_night = 2131689601;
      public static int title_bar_btn_more_black_night = 2131689623;

      private mipmap() {}
    }

    /*
     * Maps each string name to a public static int ID in a class that cannot be instantiated, so text
     * is referenced by field rather than by literal. A field holds only an ID, never the text itself,
     * so a caller needs a separate lookup to get the characters. Names are unique within the class but
     * not across classes: clear_call_log and enterprise_all_contacts also appear in R$id with other
     * values.
     */
    public static final class string {
        public static int ytx_intercom_title = 2131890229;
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
      private string() {}
    }

    /*
     * Holds a single style ID, CCPStyleTabButton, in a class that is never instantiated.
     */
    public static final class style {
      public static int CCPStyleTabButton = 2131951977;

      private style() {}
    }

    /*
     * Pairs each attribute array with index fields: enterance_info and setting_info list attribute
     * IDs, and each head_ or item_ field is a position in one of them. For example,
     * setting_info_item_titleText is 9, and setting_info[9] is 2130969618, the value of
     * R$attr.item_titleText. Reordering an array therefore means renumbering its index fields.
     */
    public static final class styleable {
      /**
       * Each index counts from 0 within its own array, so enterance_info_head_arrow and
       * setting_info_item_accessoryType are both 0.
       */
      public static int enterance_info_head_arrow = 0;
      public static int enterance_info_head_count = 1;
      public static int enterance_info_head_icon = 2;
      public static int enterance_info_head_title = 3;
      public static int setting_info_item_accessoryType = 0;
      public static int setting_info_item_avatar = 1;
      public static int setting_info_item_checkedtext_color = 2;
      public static int setting_info_item_content = 3;
      public static int setting_info_item_content_color = 4;
      public static int setting_info_item_detailText = 5;
      public static int setting_info_item_detailText_color = 6;
      public static int setting_info_item_detailText_lines = 7;
      public static int setting_info_item_showDivider = 8;
      public static int setting_info_item_titleText = 9;
      public static int setting_info_item_title_text_color = 10;
      public static int[] enterance_info = { 2130969409, 2130969410, 2130969411, 2130969412 };
      public static int[] setting_info = {
          2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606,
          2130969612, 2130969618, 2130969621
      };

      private styleable() {}
    }
}
