/*
 * Holds Android view id resources as public static ints, one per name, set in the static block
 * when the class is first used. Code that finds or tags views uses these values, and since the
 * fields are not final, it reads them at runtime. Several names also appear in R$layout or
 * R$string as separate fields with other values, so the enclosing class decides which id a
 * reference gets. The ids rise in the same order as the names are listed, so no two fields in this
 * class share a value. Names are kept as spelled, including odd spellings.
 */
package com.ralnebex.redpacketui;

public final class R$id {
  /**
   * activity_main is also a field in R$layout, with a different value: 2131296405 here, 2131492983
   * there. Mixing up the class gives a wrong id with no compile error, because both are plain
   * ints.
   */
  public static int activity_main;
  
  public static int bank_city_list;
  
  public static int bankcard_list;
  
  public static int bc_fragment_container;
  
  public static int bc_target_layout;
  
  public static int bc_title_bar;
  
  public static int bind_bankcard_next_step;
  
  public static int btn_add_card;
  
  /**
   * btn_cancel and btn_ok share names with fields in R$string; here they are 2131296567 and
   * 2131296639, and there 2131886586 and 2131886590.
   */
  public static int btn_cancel;
  
  public static int btn_captcha_confirm;
  
  /**
   * Spelled confrim in the code; any reference must use this exact spelling or it won't compile.
   */
  public static int btn_change_withdraw_confrim;
  
  public static int btn_complete_ok;
  
  public static int btn_delete_card;
  
  public static int btn_exclusive_open_money;
  
  public static int btn_forget_pwd;
  
  public static int btn_group_put_money;
  
  public static int btn_layout;
  
  public static int btn_ok;
  
  public static int btn_open_money;
  
  public static int btn_pay_no_pwd;
  
  public static int btn_recharge;
  
  public static int btn_resend_code;
  
  public static int btn_single_put_money;
  
  public static int btn_sms_closed;
  
  public static int btn_submit_review;
  
  public static int btn_transfer_money;
  
  public static int change_fragment_container;
  
  public static int change_title_bar;
  
  public static int change_top_ll;
  
  /**
   * contact_dialog, contact_member and contact_sidebar are spread out (2131297374, 2131297383,
   * 2131297392), not consecutive.
   */
  public static int contact_dialog;
  
  public static int contact_member;
  
  public static int contact_sidebar;
  
  public static int detail_fragment_container;
  
  public static int detail_loading_target;
  
  /**
   * The six dialog_hint_* fields take consecutive ids, 2131297629 to 2131297634, in name order.
   */
  public static int dialog_hint_cancel;
  
  public static int dialog_hint_divider;
  
  public static int dialog_hint_line;
  
  public static int dialog_hint_msg;
  
  public static int dialog_hint_ok;
  
  public static int dialog_hint_title;
  
  public static int div_line;
  
  public static int div_line_two;
  
  /**
   * divider, divider2 and divider3 are three separate ids, 2131297661 to 2131297663. divider_top
   * is 2131297668, so the numbers skip between them.
   */
  public static int divider;
  
  public static int divider2;
  
  public static int divider3;
  
  public static int divider_top;
  
  /**
   * The ed_* and et_* prefixes sort into two separate groups; for example ed_search is 2131297706
   * and et_greetings is 2131297824.
   */
  public static int ed_bankcard_number;
  
  public static int ed_id_card_number;
  
  public static int ed_input_captcha;
  
  public static int ed_phone_number;
  
  public static int ed_real_name;
  
  public static int ed_search;
  
  public static int et_greetings;
  
  public static int et_money_amount;
  
  public static int et_money_count;
  
  public static int et_pay_pwd;
  
  public static int et_recharge_amount;
  
  public static int et_sms_code;
  
  public static int et_transfer_money;
  
  public static int et_withdraw_amount;
  
  /**
   * fl_behind and fl_front are separate ids (2131297950 and 2131297959), as are the iv_vi_*_behind
   * and iv_vi_*_front fields further down.
   */
  public static int fl_behind;
  
  public static int fl_front;
  
  /**
   * gpv_pay_inputView (2131298064) and inputView (2131298297) are different ids, so one can't
   * stand in for the other.
   */
  public static int gpv_pay_inputView;
  
  public static int greeting_layout;
  
  public static int group_main;
  
  public static int group_progressBar;
  
  public static int head_item_image;
  
  public static int head_item_name;
  
  public static int ib_camera;
  
  public static int ib_choose_pay_back;
  
  public static int ib_id_camera;
  
  public static int ib_pay_closed;
  
  public static int inputView;
  
  public static int item_divider;
  
  public static int item_image;
  
  public static int item_line;
  
  public static int item_name;
  
  /**
   * Shares a prefix with a field in R$dimen, but that field lives in another class and has its own
   * value.
   */
  public static int item_touch_helper_previous_elevation;
  
  public static int iv_add_card_icon;
  
  public static int iv_arrow;
  
  public static int iv_arrow_icon;
  
  public static int iv_arrow_right;
  
  public static int iv_avatar;
  
  public static int iv_change_arrow;
  
  public static int iv_change_icon;
  
  public static int iv_detail_bg;
  
  public static int iv_group_random;
  
  public static int iv_item_avatar_icon;
  
  public static int iv_open_bg;
  
  public static int iv_pass_authentication;
  
  public static int iv_pay_icon;
  
  public static int iv_phone_number;
  
  public static int iv_random_icon;
  
  public static int iv_receive_avatar;
  
  public static int iv_record_avatar_icon;
  
  public static int iv_send_avatar;
  
  public static int iv_transfer_detail;
  
  public static int iv_transfer_icon;
  
  /**
   * The four iv_vi_* fields are consecutive, 2131298499 to 2131298502, in name order.
   */
  public static int iv_vi_add_behind;
  
  public static int iv_vi_add_front;
  
  public static int iv_vi_behind_picture;
  
  public static int iv_vi_front_picture;
  
  /**
   * The layout_* fields run from 2131298531 to 2131298581 with small gaps, for example
   * layout_bankcard_number 2131298534 and then layout_captcha_code 2131298536.
   */
  public static int layout_additional_msg;
  
  public static int layout_avatar;
  
  public static int layout_bankcard_number;
  
  public static int layout_captcha_code;
  
  public static int layout_choose_branch;
  
  public static int layout_choose_city;
  
  public static int layout_choose_province;
  
  public static int layout_closed;
  
  public static int layout_empty_view;
  
  public static int layout_error_retry;
  
  public static int layout_exclusive_avatar;
  
  public static int layout_exclusive_closed;
  
  public static int layout_group_member;
  
  public static int layout_group_member_head;
  
  public static int layout_id_card_number;
  
  public static int layout_item;
  
  public static int layout_members;
  
  public static int layout_no_verify;
  
  public static int layout_pass_verify;
  
  public static int layout_pay;
  
  public static int layout_pay_add_card;
  
  public static int layout_pay_change;
  
  public static int layout_pay_type;
  
  public static int layout_phone_number;
  
  public static int layout_real_name;
  
  public static int layout_recharge;
  
  public static int layout_remove_card;
  
  public static int layout_title;
  
  public static int layout_top;
  
  public static int layout_vi_card;
  
  public static int layout_withdraw_card_no;
  
  public static int left_image;
  
  public static int left_layout;
  
  public static int line_one;
  
  public static int line_two;
  
  /**
   * The five ll_transfer_* fields are consecutive, 2131298782 to 2131298786.
   */
  public static int ll_transfer_caption;
  
  public static int ll_transfer_detail;
  
  public static int ll_transfer_detail_money;
  
  public static int ll_transfer_detail_time;
  
  public static int ll_transfer_target;
  
  public static int message_icon;
  
  public static int message_info;
  
  public static int money_amount_layout;
  
  public static int money_detail_list;
  
  public static int money_fragment_container;
  
  public static int money_layout;
  
  public static int no_pwd_line;
  
  public static int no_pwd_line_three;
  
  public static int no_pwd_line_two;
  
  public static int no_pwd_rl;
  
  /**
   * numberPassword, textPassword, textVisiblePassword and textWebPassword are plain int ids in
   * this class like every other field here; the code gives them no other meaning.
   */
  public static int numberPassword;
  
  public static int pay_type_list;
  
  public static int pop_layout;
  
  public static int progressBar1;
  
  public static int record_fragment_container;
  
  public static int record_list;
  
  public static int right_image;
  
  public static int right_layout;
  
  public static int right_text;
  
  public static int right_text_layout;
  
  public static int root;
  
  /**
   * roundCard is a view id; the RPRoundCard arrays and index fields in R$styleable are unrelated
   * fields with other values.
   */
  public static int roundCard;
  
  public static int status_layout;
  
  public static int subtitle;
  
  public static int target_layout;
  
  public static int textPassword;
  
  public static int textVisiblePassword;
  
  public static int textWebPassword;
  
  /**
   * title (2131300115) and tv_title (2131300546) are separate ids; a lookup with one won't find a
   * view that carries the other.
   */
  public static int title;
  
  public static int title_bar;
  
  public static int title_bar_transfer_detail;
  
  public static int transfer_fragment_container;
  
  public static int transfer_title_bar;
  
  /**
   * The tv_* fields fill most of the rest of the class, from 2131300208 to 2131300590, with gaps
   * between some neighbours (tv_add_card_title 2131300212, tv_bank_name 2131300228).
   */
  public static int tv_add_bankcard_name;
  
  public static int tv_add_bankcard_no;
  
  public static int tv_add_bankcard_number;
  
  public static int tv_add_card_text;
  
  public static int tv_add_card_title;
  
  public static int tv_bank_name;
  
  public static int tv_bankcard_no;
  
  public static int tv_bankcard_number;
  
  public static int tv_best_count;
  
  public static int tv_best_icon;
  
  public static int tv_captcha_name;
  
  public static int tv_cell_no;
  
  public static int tv_change_balance;
  
  public static int tv_change_details;
  
  public static int tv_change_recharge;
  
  public static int tv_change_tip;
  
  public static int tv_change_type;
  
  public static int tv_change_withdraw;
  
  public static int tv_check_lucky;
  
  public static int tv_check_records;
  
  public static int tv_choose_album;
  
  public static int tv_choose_branch_name;
  
  public static int tv_choose_camera;
  
  public static int tv_choose_cancel;
  
  public static int tv_choose_city;
  
  public static int tv_choose_province;
  
  public static int tv_choose_received;
  
  public static int tv_choose_send;
  
  public static int tv_city_name;
  
  public static int tv_common_problem;
  
  public static int tv_complete_bank_hint;
  
  public static int tv_count_unit;
  
  public static int tv_dealer_name;
  
  public static int tv_debit_card;
  
  public static int tv_document_message;
  
  public static int tv_error_hint;
  
  public static int tv_error_retry;
  
  public static int tv_exclusive_amount;
  
  public static int tv_exclusive_greeting;
  
  public static int tv_exclusive_title;
  
  public static int tv_exclusive_username;
  
  public static int tv_forget_pay_pwd;
  
  public static int tv_greeting;
  
  public static int tv_group_count;
  
  public static int tv_id_card_number;
  
  public static int tv_item_money_amount;
  
  public static int tv_item_money_msg;
  
  public static int tv_item_name;
  
  public static int tv_item_status;
  
  public static int tv_loading_msg;
  
  public static int tv_money;
  
  public static int tv_money_amount;
  
  public static int tv_money_count;
  
  public static int tv_money_sender;
  
  public static int tv_money_status;
  
  public static int tv_money_to_user;
  
  public static int tv_money_type;
  
  public static int tv_money_unit;
  
  public static int tv_money_use;
  
  public static int tv_msg;
  
  public static int tv_my_bankcard;
  
  public static int tv_my_red_packet_records;
  
  public static int tv_not_receive_msg;
  
  public static int tv_open_bank_name;
  
  public static int tv_open_title;
  
  public static int tv_pay_bankcard;
  
  public static int tv_pay_change_balance;
  
  public static int tv_pay_money_amount;
  
  public static int tv_pay_password_hint;
  
  public static int tv_pay_pwd_tip;
  
  public static int tv_pay_type;
  
  public static int tv_pay_type_limit;
  
  public static int tv_pay_type_text;
  
  public static int tv_phone_number;
  
  public static int tv_popup_msg;
  
  public static int tv_province_name;
  
  public static int tv_pwd_type_title;
  
  public static int tv_real_name;
  
  public static int tv_receive;
  
  public static int tv_receive_name;
  
  public static int tv_received_count;
  
  public static int tv_received_money_amount;
  
  public static int tv_recharge_amount;
  
  public static int tv_red_money;
  
  public static int tv_resend_captcha;
  
  public static int tv_send_money_amount;
  
  public static int tv_send_money_count;
  
  public static int tv_set_pay_error_hint;
  
  public static int tv_single_day_quota;
  
  public static int tv_single_quota;
  
  public static int tv_subtitle;
  
  public static int tv_time;
  
  public static int tv_title;
  
  public static int tv_total_money;
  
  /**
   * The transfer_detail fields with _add, _change, _money and _time take consecutive ids,
   * 2131300555 to 2131300559.
   */
  public static int tv_transfer_detail;
  
  public static int tv_transfer_detail_add;
  
  public static int tv_transfer_detail_change;
  
  public static int tv_transfer_detail_money;
  
  public static int tv_transfer_detail_time;
  
  public static int tv_transfer_money;
  
  public static int tv_transfer_msg;
  
  public static int tv_transfer_name;
  
  public static int tv_type_info;
  
  public static int tv_user_agreement;
  
  public static int tv_username;
  
  /**
   * Kept as spelled in the code; the four tv_vi_* fields are consecutive, 2131300578 to
   * 2131300581.
   */
  public static int tv_vi_hind;
  
  public static int tv_vi_id_card;
  
  public static int tv_vi_real_name;
  
  public static int tv_vi_upload_state;
  
  public static int tv_withdraw_all;
  
  public static int tv_withdraw_bankcard;
  
  public static int tv_withdraw_bankcard_name;
  
  public static int tv_withdraw_change_balance;
  
  public static int view_line_four;
  
  public static int view_line_one;
  
  public static int view_line_two;
  
  /**
   * yzh_web_view is the last field and the highest id, 2131301282, well above view_line_two at
   * 2131300739.
   */
  public static int yzh_web_view;
  
  static {
    // Runs once, during class initialization, before any other code can read these fields. Each
    // line pairs a field with its id, and because the fields are not final, editing a number here
    // changes it for every reader.
    activity_main = 2131296405;
    bank_city_list = 2131296503;
    bankcard_list = 2131296504;
    bc_fragment_container = 2131296508;
    bc_target_layout = 2131296509;
    bc_title_bar = 2131296510;
    bind_bankcard_next_step = 2131296521;
    btn_add_card = 2131296561;
    btn_cancel = 2131296567;
    btn_captcha_confirm = 2131296569;
    btn_change_withdraw_confrim = 2131296570;
    btn_complete_ok = 2131296578;
    btn_delete_card = 2131296585;
    btn_exclusive_open_money = 2131296589;
    btn_forget_pwd = 2131296594;
    btn_group_put_money = 2131296598;
    btn_layout = 2131296630;
    btn_ok = 2131296639;
    btn_open_money = 2131296640;
    btn_pay_no_pwd = 2131296641;
    btn_recharge = 2131296647;
    btn_resend_code = 2131296650;
    btn_single_put_money = 2131296658;
    btn_sms_closed = 2131296659;
    btn_submit_review = 2131296663;
    btn_transfer_money = 2131296667;
    change_fragment_container = 2131296822;
    change_title_bar = 2131296824;
    change_top_ll = 2131296825;
    contact_dialog = 2131297374;
    contact_member = 2131297383;
    contact_sidebar = 2131297392;
    detail_fragment_container = 2131297613;
    detail_loading_target = 2131297614;
    dialog_hint_cancel = 2131297629;
    dialog_hint_divider = 2131297630;
    dialog_hint_line = 2131297631;
    dialog_hint_msg = 2131297632;
    dialog_hint_ok = 2131297633;
    dialog_hint_title = 2131297634;
    div_line = 2131297657;
    div_line_two = 2131297658;
    divider = 2131297661;
    divider2 = 2131297662;
    divider3 = 2131297663;
    divider_top = 2131297668;
    ed_bankcard_number = 2131297699;
    ed_id_card_number = 2131297701;
    ed_input_captcha = 2131297703;
    ed_phone_number = 2131297704;
    ed_real_name = 2131297705;
    ed_search = 2131297706;
    et_greetings = 2131297824;
    et_money_amount = 2131297826;
    et_money_count = 2131297827;
    et_pay_pwd = 2131297829;
    et_recharge_amount = 2131297830;
    et_sms_code = 2131297832;
    et_transfer_money = 2131297834;
    et_withdraw_amount = 2131297835;
    fl_behind = 2131297950;
    fl_front = 2131297959;
    gpv_pay_inputView = 2131298064;
    greeting_layout = 2131298069;
    group_main = 2131298082;
    group_progressBar = 2131298094;
    head_item_image = 2131298124;
    head_item_name = 2131298125;
    ib_camera = 2131298158;
    ib_choose_pay_back = 2131298159;
    ib_id_camera = 2131298163;
    ib_pay_closed = 2131298170;
    inputView = 2131298297;
    item_divider = 2131298353;
    item_image = 2131298358;
    item_line = 2131298364;
    item_name = 2131298368;
    item_touch_helper_previous_elevation = 2131298383;
    iv_add_card_icon = 2131298397;
    iv_arrow = 2131298402;
    iv_arrow_icon = 2131298403;
    iv_arrow_right = 2131298404;
    iv_avatar = 2131298409;
    iv_change_arrow = 2131298417;
    iv_change_icon = 2131298418;
    iv_detail_bg = 2131298423;
    iv_group_random = 2131298439;
    iv_item_avatar_icon = 2131298450;
    iv_open_bg = 2131298461;
    iv_pass_authentication = 2131298462;
    iv_pay_icon = 2131298463;
    iv_phone_number = 2131298464;
    iv_random_icon = 2131298472;
    iv_receive_avatar = 2131298473;
    iv_record_avatar_icon = 2131298474;
    iv_send_avatar = 2131298480;
    iv_transfer_detail = 2131298491;
    iv_transfer_icon = 2131298492;
    iv_vi_add_behind = 2131298499;
    iv_vi_add_front = 2131298500;
    iv_vi_behind_picture = 2131298501;
    iv_vi_front_picture = 2131298502;
    layout_additional_msg = 2131298531;
    layout_avatar = 2131298532;
    layout_bankcard_number = 2131298534;
    layout_captcha_code = 2131298536;
    layout_choose_branch = 2131298538;
    layout_choose_city = 2131298539;
    layout_choose_province = 2131298540;
    layout_closed = 2131298541;
    layout_empty_view = 2131298548;
    layout_error_retry = 2131298549;
    layout_exclusive_avatar = 2131298550;
    layout_exclusive_closed = 2131298551;
    layout_group_member = 2131298553;
    layout_group_member_head = 2131298554;
    layout_id_card_number = 2131298555;
    layout_item = 2131298556;
    layout_members = 2131298559;
    layout_no_verify = 2131298560;
    layout_pass_verify = 2131298562;
    layout_pay = 2131298563;
    layout_pay_add_card = 2131298564;
    layout_pay_change = 2131298565;
    layout_pay_type = 2131298566;
    layout_phone_number = 2131298567;
    layout_real_name = 2131298570;
    layout_recharge = 2131298571;
    layout_remove_card = 2131298572;
    layout_title = 2131298575;
    layout_top = 2131298576;
    layout_vi_card = 2131298578;
    layout_withdraw_card_no = 2131298581;
    left_image = 2131298605;
    left_layout = 2131298607;
    line_one = 2131298625;
    line_two = 2131298626;
    ll_transfer_caption = 2131298782;
    ll_transfer_detail = 2131298783;
    ll_transfer_detail_money = 2131298784;
    ll_transfer_detail_time = 2131298785;
    ll_transfer_target = 2131298786;
    message_icon = 2131299004;
    message_info = 2131299005;
    money_amount_layout = 2131299053;
    money_detail_list = 2131299054;
    money_fragment_container = 2131299055;
    money_layout = 2131299056;
    no_pwd_line = 2131299198;
    no_pwd_line_three = 2131299199;
    no_pwd_line_two = 2131299200;
    no_pwd_rl = 2131299201;
    numberPassword = 2131299223;
    pay_type_list = 2131299330;
    pop_layout = 2131299391;
    progressBar1 = 2131299429;
    record_fragment_container = 2131299491;
    record_list = 2131299492;
    right_image = 2131299589;
    right_layout = 2131299590;
    right_text = 2131299595;
    right_text_layout = 2131299596;
    root = 2131299657;
    roundCard = 2131299669;
    status_layout = 2131299948;
    subtitle = 2131299966;
    target_layout = 2131300032;
    textPassword = 2131300051;
    textVisiblePassword = 2131300058;
    textWebPassword = 2131300059;
    title = 2131300115;
    title_bar = 2131300121;
    title_bar_transfer_detail = 2131300122;
    transfer_fragment_container = 2131300170;
    transfer_title_bar = 2131300172;
    tv_add_bankcard_name = 2131300208;
    tv_add_bankcard_no = 2131300209;
    tv_add_bankcard_number = 2131300210;
    tv_add_card_text = 2131300211;
    tv_add_card_title = 2131300212;
    tv_bank_name = 2131300228;
    tv_bankcard_no = 2131300229;
    tv_bankcard_number = 2131300230;
    tv_best_count = 2131300231;
    tv_best_icon = 2131300232;
    tv_captcha_name = 2131300249;
    tv_cell_no = 2131300250;
    tv_change_balance = 2131300253;
    tv_change_details = 2131300254;
    tv_change_recharge = 2131300255;
    tv_change_tip = 2131300257;
    tv_change_type = 2131300258;
    tv_change_withdraw = 2131300259;
    tv_check_lucky = 2131300260;
    tv_check_records = 2131300261;
    tv_choose_album = 2131300262;
    tv_choose_branch_name = 2131300263;
    tv_choose_camera = 2131300264;
    tv_choose_cancel = 2131300265;
    tv_choose_city = 2131300266;
    tv_choose_province = 2131300267;
    tv_choose_received = 2131300268;
    tv_choose_send = 2131300269;
    tv_city_name = 2131300270;
    tv_common_problem = 2131300277;
    tv_complete_bank_hint = 2131300279;
    tv_count_unit = 2131300310;
    tv_dealer_name = 2131300331;
    tv_debit_card = 2131300332;
    tv_document_message = 2131300349;
    tv_error_hint = 2131300361;
    tv_error_retry = 2131300362;
    tv_exclusive_amount = 2131300363;
    tv_exclusive_greeting = 2131300364;
    tv_exclusive_title = 2131300365;
    tv_exclusive_username = 2131300366;
    tv_forget_pay_pwd = 2131300376;
    tv_greeting = 2131300379;
    tv_group_count = 2131300381;
    tv_id_card_number = 2131300388;
    tv_item_money_amount = 2131300398;
    tv_item_money_msg = 2131300399;
    tv_item_name = 2131300400;
    tv_item_status = 2131300403;
    tv_loading_msg = 2131300409;
    tv_money = 2131300419;
    tv_money_amount = 2131300420;
    tv_money_count = 2131300421;
    tv_money_sender = 2131300424;
    tv_money_status = 2131300425;
    tv_money_to_user = 2131300426;
    tv_money_type = 2131300427;
    tv_money_unit = 2131300428;
    tv_money_use = 2131300429;
    tv_msg = 2131300432;
    tv_my_bankcard = 2131300433;
    tv_my_red_packet_records = 2131300434;
    tv_not_receive_msg = 2131300436;
    tv_open_bank_name = 2131300442;
    tv_open_title = 2131300443;
    tv_pay_bankcard = 2131300448;
    tv_pay_change_balance = 2131300449;
    tv_pay_money_amount = 2131300450;
    tv_pay_password_hint = 2131300451;
    tv_pay_pwd_tip = 2131300452;
    tv_pay_type = 2131300453;
    tv_pay_type_limit = 2131300454;
    tv_pay_type_text = 2131300455;
    tv_phone_number = 2131300460;
    tv_popup_msg = 2131300463;
    tv_province_name = 2131300467;
    tv_pwd_type_title = 2131300469;
    tv_real_name = 2131300470;
    tv_receive = 2131300471;
    tv_receive_name = 2131300472;
    tv_received_count = 2131300473;
    tv_received_money_amount = 2131300474;
    tv_recharge_amount = 2131300476;
    tv_red_money = 2131300477;
    tv_resend_captcha = 2131300484;
    tv_send_money_amount = 2131300505;
    tv_send_money_count = 2131300506;
    tv_set_pay_error_hint = 2131300507;
    tv_single_day_quota = 2131300514;
    tv_single_quota = 2131300515;
    tv_subtitle = 2131300528;
    tv_time = 2131300540;
    tv_title = 2131300546;
    tv_total_money = 2131300553;
    tv_transfer_detail = 2131300555;
    tv_transfer_detail_add = 2131300556;
    tv_transfer_detail_change = 2131300557;
    tv_transfer_detail_money = 2131300558;
    tv_transfer_detail_time = 2131300559;
    tv_transfer_money = 2131300560;
    tv_transfer_msg = 2131300561;
    tv_transfer_name = 2131300562;
    tv_type_info = 2131300567;
    tv_user_agreement = 2131300573;
    tv_username = 2131300576;
    tv_vi_hind = 2131300578;
    tv_vi_id_card = 2131300579;
    tv_vi_real_name = 2131300580;
    tv_vi_upload_state = 2131300581;
    tv_withdraw_all = 2131300587;
    tv_withdraw_bankcard = 2131300588;
    tv_withdraw_bankcard_name = 2131300589;
    tv_withdraw_change_balance = 2131300590;
    view_line_four = 2131300737;
    view_line_one = 2131300738;
    view_line_two = 2131300739;
    yzh_web_view = 2131301282;
  }
  
  /**
   * Private so the class can't be instantiated.
   */
  private R$id() {}
}
