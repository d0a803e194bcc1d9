/*
 * Holds Android string resource ids as public static ints, set once in the static block when the
 * class is first used. Each field holds an id to resolve into text, never the text itself. The
 * fields are listed by name and the ids rise in that order, so no two fields in this class share a
 * value. Many prefixes (btn_, money_, tv_, str_, title_) form runs of consecutive ids, while other
 * neighbours have gaps. A few names match fields in R$id but hold different numbers.
 */
package com.ralnebex.redpacketui;

public final class R$string {
  /**
   * add_bankcard, title_add_bankcard and red_pack_add_a_bank_card are three separate ids
   * (2131886404, 2131889049 and 2131888336), so choosing among them picks a different string
   * resource.
   */
  public static int add_bankcard;
  
  public static int ali_pay;
  
  public static int attach_red_packet;
  
  public static int attach_transfer;
  
  public static int bank_card_number;
  
  public static int before_tomorrow_24_hour_to_account;
  
  public static int best_count;
  
  public static int best_luck;
  
  /**
   * btn_cancel and btn_ok are also fields in R$id; here they are 2131886586 and 2131886590, and
   * there 2131296567 and 2131296639. The class in the reference decides which is used.
   */
  public static int btn_cancel;
  
  /**
   * The btn_* ids run 2131886586, then 2131886588 (btn_know), then consecutive through 2131886597
   * for btn_text_open_money; 2131886587 is not used in this class.
   */
  public static int btn_know;
  
  public static int btn_next_step;
  
  public static int btn_ok;
  
  public static int btn_put_money;
  
  public static int btn_retry;
  
  public static int btn_secretly_look;
  
  public static int btn_silence_turn_off;
  
  public static int btn_str_resend;
  
  public static int btn_str_send_sms_code;
  
  public static int btn_text_open_money;
  
  public static int captcha_send_phone;
  
  /**
   * change and the six change_* fields take consecutive ids, 2131886644 to 2131886650.
   */
  public static int change;
  
  public static int change_default;
  
  public static int change_detail;
  
  public static int change_limit_msg;
  
  public static int change_recharge;
  
  public static int change_withdraw;
  
  public static int change_withdraw_all;
  
  public static int check_lucky;
  
  public static int check_money;
  
  public static int check_money_records;
  
  public static int choose_bank_branch_name_plz;
  
  public static int choose_bank_branch_title;
  
  public static int choose_city_plz;
  
  public static int choose_city_title;
  
  /**
   * choose_pay_jd_limit (2131886691) and choose_pay_no_limit (2131886692) are adjacent ids with
   * separate strings.
   */
  public static int choose_pay_jd_limit;
  
  public static int choose_pay_no_limit;
  
  public static int choose_pay_type_title;
  
  public static int choose_province_plz;
  
  public static int choose_province_title;
  
  /**
   * The common_* fields are not consecutive: common_empty_msg is 2131886934 and common_error_msg
   * 2131886936.
   */
  public static int common_empty_msg;
  
  public static int common_error_msg;
  
  public static int common_loading_message;
  
  public static int common_no_network_msg;
  
  public static int complete_card_information;
  
  public static int count_unit;
  
  public static int debit_card;
  
  public static int default_money_greeting;
  
  public static int detail_money_sign;
  
  public static int dialog_title_pay;
  
  public static int dialog_title_tips;
  
  public static int document_add_bankcard;
  
  public static int document_add_bankcard_verify_identity;
  
  public static int document_add_pay_bankcard;
  
  public static int document_recover_pwd;
  
  public static int ed_search_word;
  
  public static int edit_bankcard_hint;
  
  public static int edit_card_name_hint;
  
  public static int edit_id_card_number_hint;
  
  public static int edit_phone_number_hint;
  
  /**
   * The error_is_* fields plus error_name_isnull are consecutive, 2131887300 to 2131887303;
   * error_not_find_picture then skips to 2131887305.
   */
  public static int error_is_bankcard_number;
  
  public static int error_is_id_card_number;
  
  public static int error_is_phone_number;
  
  public static int error_name_isnull;
  
  public static int error_not_find_picture;
  
  public static int error_not_net_connect;
  
  public static int error_sd_card;
  
  public static int exclusive_red_packet;
  
  public static int forget_pwd_title;
  
  public static int give_up_add_bankcard;
  
  public static int give_up_recover_pwd;
  
  public static int give_up_set_pay_pwd;
  
  public static int go_real_name;
  
  public static int greetings_hint;
  
  public static int group_change_normal;
  
  public static int group_change_random;
  
  public static int group_choose_few_person;
  
  public static int group_choose_few_person2;
  
  public static int group_member_count;
  
  /**
   * The ten group_money_* fields are consecutive, 2131887472 to 2131887481, in name order.
   */
  public static int group_money_available_receiver;
  
  public static int group_money_available_sender;
  
  public static int group_money_count;
  
  public static int group_money_every;
  
  public static int group_money_expired;
  
  public static int group_money_total;
  
  public static int group_money_unavailable_avg_receiver;
  
  public static int group_money_unavailable_avg_sender;
  
  public static int group_money_unavailable_rand_receiver;
  
  public static int group_money_unavailable_rand_sender;
  
  public static int group_qr_dissolve_title;
  
  public static int group_qr_fall_title;
  
  public static int group_qr_repeat_title;
  
  /**
   * group_rule_tips_normal and group_rule_tips_random are adjacent ids, 2131887490 and 2131887491,
   * as are the group_change_normal and group_change_random pair above.
   */
  public static int group_rule_tips_normal;
  
  public static int group_rule_tips_random;
  
  public static int hint_money_amount;
  
  public static int hint_money_count;
  
  public static int hint_title;
  
  public static int id_card;
  
  public static int id_card_digit;
  
  /**
   * The four input_money_* fields are consecutive, 2131887688 to 2131887691.
   */
  public static int input_money_amount;
  
  public static int input_money_limited;
  
  public static int input_money_limited_minimum;
  
  public static int input_money_zero;
  
  public static int input_pay_pwd;
  
  public static int input_sms_captcha;
  
  public static int input_sms_code;
  
  public static int input_transfer_amount;
  
  public static int input_transfer_error;
  
  public static int input_transfer_limited;
  
  public static int insurance_agreement_hint;
  
  public static int jd_limit_msg;
  
  public static int jd_pay;
  
  public static int jd_pay_agreement_hint;
  
  public static int jd_pay_title;
  
  public static int limit_hint_title;
  
  public static int load_more_end;
  
  public static int loading_msg;
  
  /**
   * From money_amount to money_username_format the 22 fields take consecutive ids, 2131887989 to
   * 2131888010, in name order.
   */
  public static int money_amount;
  
  public static int money_detail_money_unit;
  
  public static int money_detail_use;
  
  public static int money_expired_str;
  
  public static int money_is_out;
  
  public static int money_is_out_avg;
  
  public static int money_msg_someone_take_money;
  
  public static int money_msg_take_money;
  
  public static int money_msg_take_someone_money;
  
  public static int money_qa_title;
  
  public static int money_received;
  
  public static int money_received_text;
  
  public static int money_record_status;
  
  public static int money_record_status_all;
  
  public static int money_record_title;
  
  public static int money_send;
  
  public static int money_send_text;
  
  public static int money_status_expired;
  
  public static int money_status_no_taken;
  
  public static int money_status_taken;
  
  public static int money_unit;
  
  public static int money_username_format;
  
  /**
   * Kept as spelled in the code; a reference must match biffref exactly.
   */
  public static int msg_biffref_is_null;
  
  public static int msg_captcha_has_sent;
  
  public static int msg_choose_few_person_red_packet;
  
  public static int msg_error_page_hint;
  
  public static int msg_error_retry;
  
  public static int msg_no_receive_captcha_hint;
  
  public static int msg_phone_hint;
  
  public static int msg_remove_bankcard_success;
  
  public static int msg_review_going;
  
  public static int msg_upload_card_hint;
  
  public static int msg_withdraw_success;
  
  public static int msg_you_are_exit;
  
  public static int msg_you_are_remove_bankcard;
  
  public static int my_bank_card;
  
  public static int my_change;
  
  public static int my_money;
  
  public static int my_money_records;
  
  /**
   * name_str_format_received and name_str_format_send are adjacent ids, 2131888105 and 2131888106.
   */
  public static int name_str_format_received;
  
  public static int name_str_format_send;
  
  public static int no_network_connected;
  
  public static int no_pwd_msg;
  
  public static int no_verify;
  
  public static int operation_user_agreement;
  
  public static int operation_user_agreement_default;
  
  public static int pay_bank_card;
  
  public static int pay_card;
  
  public static int pay_no_pwd;
  
  public static int phone_number;
  
  public static int real_name;
  
  /**
   * recharge_amount and the four recharge_* fields after it are consecutive, 2131888329 to
   * 2131888333.
   */
  public static int recharge_amount;
  
  public static int recharge_money_limit;
  
  public static int recharge_money_not_null;
  
  public static int recharge_money_not_zero;
  
  public static int recharge_success;
  
  public static int red_money;
  
  public static int red_pack_add_a_bank_card;
  
  public static int red_pack_icbc;
  
  public static int red_pack_remove_bank_card;
  
  public static int red_pack_the_transfer_has_been_received;
  
  public static int resend_sms_code;
  
  public static int retry_str;
  
  public static int safe_hint_title;
  
  public static int send_money_bottom_text;
  
  public static int send_money_title;
  
  public static int send_who_money;
  
  public static int send_you_money;
  
  public static int server_response_error;
  
  public static int server_time_out;
  
  public static int set_pay_password;
  
  public static int set_pay_pwd_for_safe;
  
  /**
   * The single_* fields are consecutive, 2131888506 to 2131888512, followed directly by
   * small_change at 2131888513.
   */
  public static int single_day_pay_quota;
  
  public static int single_limit;
  
  public static int single_limit_msg;
  
  public static int single_out_msg;
  
  public static int single_pay_quota;
  
  public static int single_withdraw_max_limit;
  
  public static int single_withdraw_min_limit;
  
  public static int small_change;
  
  public static int small_change_balance;
  
  public static int sms_error_msg;
  
  public static int sms_error_title;
  
  /**
   * The str_* ids are widely spread, from 2131888546 to 2131888886, so they can't be reached from
   * one another by offset.
   */
  public static int str_add_bank_hint;
  
  public static int str_allow_camera_permissions;
  
  public static int str_allow_permissions;
  
  public static int str_choose_album;
  
  public static int str_choose_camera;
  
  public static int str_forget_pay_pwd;
  
  public static int str_format_send_sms;
  
  public static int str_input_sms_code;
  
  public static int str_me_agreement;
  
  public static int str_my_change;
  
  public static int str_open_bank_name;
  
  public static int str_select_city;
  
  public static int str_select_province;
  
  public static int str_send_sms_code;
  
  public static int str_set_psd_success;
  
  public static int str_upload;
  
  public static int str_withdraw;
  
  public static int str_your_withdraw_cash_card;
  
  public static int subtitle_content;
  
  /**
   * tip_money_count_limit and tip_money_count_zero are adjacent ids, 2131889025 and 2131889026.
   */
  public static int tip_money_count_limit;
  
  public static int tip_money_count_zero;
  
  public static int title_add_bankcard;
  
  public static int title_amount_agreement;
  
  public static int title_change_withdraw;
  
  public static int title_close;
  
  public static int title_common_problem;
  
  public static int title_factory_agreement;
  
  public static int title_forget_pay_pwd;
  
  /**
   * title_normal_money is 2131889056 and title_random_money 2131889058; the number between them is
   * not used in this class.
   */
  public static int title_normal_money;
  
  public static int title_random_money;
  
  public static int title_send_group_money;
  
  public static int title_set_pay_pwd;
  
  public static int title_small_change;
  
  public static int transfer_amount;
  
  public static int transfer_change;
  
  public static int transfer_detail_title;
  
  public static int transfer_money;
  
  public static int transfer_money_title;
  
  public static int transfer_see_change;
  
  public static int transfer_success;
  
  public static int transfer_time;
  
  /**
   * The tv_* string fields are consecutive, 2131889173 to 2131889187. They share the tv_ prefix
   * with many R$id fields, but no name here also appears there.
   */
  public static int tv_all_person;
  
  public static int tv_flash_strong;
  
  public static int tv_frame_lack;
  
  public static int tv_id_card_photo_requirement;
  
  public static int tv_id_card_requirement;
  
  public static int tv_identity_msg_right;
  
  public static int tv_not_receive_message;
  
  public static int tv_password_hint_one;
  
  public static int tv_password_hint_two;
  
  public static int tv_picture_vague;
  
  public static int tv_shooting_example;
  
  public static int tv_standard;
  
  public static int tv_submit_review;
  
  public static int tv_who_can_receive;
  
  public static int two_password_not;
  
  public static int upload_success_review_going;
  
  public static int verify_fail;
  
  public static int verify_going;
  
  public static int verify_identity;
  
  public static int withdraw_amount;
  
  public static int withdraw_bankcard;
  
  public static int withdraw_bankcard_name;
  
  public static int withdraw_card;
  
  public static int withdraw_change_balance;
  
  /**
   * The three withdraw_money_not_* fields are consecutive, 2131889370 to 2131889372.
   */
  public static int withdraw_money_not_max_change;
  
  public static int withdraw_money_not_null;
  
  public static int withdraw_money_not_zero;
  
  public static int withdraw_not_psd_msg;
  
  public static int wx_pay;
  
  public static int yes_verify;
  
  /**
   * your_no_bankcard (2131890051) and ytx_luckymoney (2131890410) jump well past the earlier
   * values, and the last is the highest id in the class.
   */
  public static int your_no_bankcard;
  
  public static int ytx_luckymoney;
  
  static {
    // Runs once, at class initialization. Each field gets the id listed here, and because none is
    // final, callers always read these values rather than compiled-in copies.
    add_bankcard = 2131886404;
    ali_pay = 2131886406;
    attach_red_packet = 2131886548;
    attach_transfer = 2131886549;
    bank_card_number = 2131886556;
    before_tomorrow_24_hour_to_account = 2131886559;
    best_count = 2131886560;
    best_luck = 2131886561;
    btn_cancel = 2131886586;
    btn_know = 2131886588;
    btn_next_step = 2131886589;
    btn_ok = 2131886590;
    btn_put_money = 2131886591;
    btn_retry = 2131886592;
    btn_secretly_look = 2131886593;
    btn_silence_turn_off = 2131886594;
    btn_str_resend = 2131886595;
    btn_str_send_sms_code = 2131886596;
    btn_text_open_money = 2131886597;
    captcha_send_phone = 2131886643;
    change = 2131886644;
    change_default = 2131886645;
    change_detail = 2131886646;
    change_limit_msg = 2131886647;
    change_recharge = 2131886648;
    change_withdraw = 2131886649;
    change_withdraw_all = 2131886650;
    check_lucky = 2131886679;
    check_money = 2131886680;
    check_money_records = 2131886681;
    choose_bank_branch_name_plz = 2131886683;
    choose_bank_branch_title = 2131886684;
    choose_city_plz = 2131886688;
    choose_city_title = 2131886689;
    choose_pay_jd_limit = 2131886691;
    choose_pay_no_limit = 2131886692;
    choose_pay_type_title = 2131886693;
    choose_province_plz = 2131886697;
    choose_province_title = 2131886698;
    common_empty_msg = 2131886934;
    common_error_msg = 2131886936;
    common_loading_message = 2131886953;
    common_no_network_msg = 2131886954;
    complete_card_information = 2131886964;
    count_unit = 2131887194;
    debit_card = 2131887218;
    default_money_greeting = 2131887220;
    detail_money_sign = 2131887231;
    dialog_title_pay = 2131887244;
    dialog_title_tips = 2131887246;
    document_add_bankcard = 2131887259;
    document_add_bankcard_verify_identity = 2131887260;
    document_add_pay_bankcard = 2131887261;
    document_recover_pwd = 2131887262;
    ed_search_word = 2131887270;
    edit_bankcard_hint = 2131887272;
    edit_card_name_hint = 2131887273;
    edit_id_card_number_hint = 2131887278;
    edit_phone_number_hint = 2131887279;
    error_is_bankcard_number = 2131887300;
    error_is_id_card_number = 2131887301;
    error_is_phone_number = 2131887302;
    error_name_isnull = 2131887303;
    error_not_find_picture = 2131887305;
    error_not_net_connect = 2131887306;
    error_sd_card = 2131887307;
    exclusive_red_packet = 2131887310;
    forget_pwd_title = 2131887418;
    give_up_add_bankcard = 2131887427;
    give_up_recover_pwd = 2131887428;
    give_up_set_pay_pwd = 2131887429;
    go_real_name = 2131887440;
    greetings_hint = 2131887445;
    group_change_normal = 2131887449;
    group_change_random = 2131887450;
    group_choose_few_person = 2131887453;
    group_choose_few_person2 = 2131887454;
    group_member_count = 2131887468;
    group_money_available_receiver = 2131887472;
    group_money_available_sender = 2131887473;
    group_money_count = 2131887474;
    group_money_every = 2131887475;
    group_money_expired = 2131887476;
    group_money_total = 2131887477;
    group_money_unavailable_avg_receiver = 2131887478;
    group_money_unavailable_avg_sender = 2131887479;
    group_money_unavailable_rand_receiver = 2131887480;
    group_money_unavailable_rand_sender = 2131887481;
    group_qr_dissolve_title = 2131887483;
    group_qr_fall_title = 2131887484;
    group_qr_repeat_title = 2131887487;
    group_rule_tips_normal = 2131887490;
    group_rule_tips_random = 2131887491;
    hint_money_amount = 2131887500;
    hint_money_count = 2131887501;
    hint_title = 2131887504;
    id_card = 2131887514;
    id_card_digit = 2131887515;
    input_money_amount = 2131887688;
    input_money_limited = 2131887689;
    input_money_limited_minimum = 2131887690;
    input_money_zero = 2131887691;
    input_pay_pwd = 2131887693;
    input_sms_captcha = 2131887698;
    input_sms_code = 2131887699;
    input_transfer_amount = 2131887701;
    input_transfer_error = 2131887702;
    input_transfer_limited = 2131887703;
    insurance_agreement_hint = 2131887704;
    jd_limit_msg = 2131887712;
    jd_pay = 2131887713;
    jd_pay_agreement_hint = 2131887714;
    jd_pay_title = 2131887715;
    limit_hint_title = 2131887733;
    load_more_end = 2131887741;
    loading_msg = 2131887743;
    money_amount = 2131887989;
    money_detail_money_unit = 2131887990;
    money_detail_use = 2131887991;
    money_expired_str = 2131887992;
    money_is_out = 2131887993;
    money_is_out_avg = 2131887994;
    money_msg_someone_take_money = 2131887995;
    money_msg_take_money = 2131887996;
    money_msg_take_someone_money = 2131887997;
    money_qa_title = 2131887998;
    money_received = 2131887999;
    money_received_text = 2131888000;
    money_record_status = 2131888001;
    money_record_status_all = 2131888002;
    money_record_title = 2131888003;
    money_send = 2131888004;
    money_send_text = 2131888005;
    money_status_expired = 2131888006;
    money_status_no_taken = 2131888007;
    money_status_taken = 2131888008;
    money_unit = 2131888009;
    money_username_format = 2131888010;
    msg_biffref_is_null = 2131888014;
    msg_captcha_has_sent = 2131888015;
    msg_choose_few_person_red_packet = 2131888016;
    msg_error_page_hint = 2131888018;
    msg_error_retry = 2131888019;
    msg_no_receive_captcha_hint = 2131888020;
    msg_phone_hint = 2131888021;
    msg_remove_bankcard_success = 2131888024;
    msg_review_going = 2131888025;
    msg_upload_card_hint = 2131888027;
    msg_withdraw_success = 2131888028;
    msg_you_are_exit = 2131888029;
    msg_you_are_remove_bankcard = 2131888030;
    my_bank_card = 2131888099;
    my_change = 2131888100;
    my_money = 2131888103;
    my_money_records = 2131888104;
    name_str_format_received = 2131888105;
    name_str_format_send = 2131888106;
    no_network_connected = 2131888123;
    no_pwd_msg = 2131888124;
    no_verify = 2131888127;
    operation_user_agreement = 2131888169;
    operation_user_agreement_default = 2131888170;
    pay_bank_card = 2131888186;
    pay_card = 2131888187;
    pay_no_pwd = 2131888188;
    phone_number = 2131888237;
    real_name = 2131888326;
    recharge_amount = 2131888329;
    recharge_money_limit = 2131888330;
    recharge_money_not_null = 2131888331;
    recharge_money_not_zero = 2131888332;
    recharge_success = 2131888333;
    red_money = 2131888335;
    red_pack_add_a_bank_card = 2131888336;
    red_pack_icbc = 2131888337;
    red_pack_remove_bank_card = 2131888338;
    red_pack_the_transfer_has_been_received = 2131888339;
    resend_sms_code = 2131888357;
    retry_str = 2131888363;
    safe_hint_title = 2131888412;
    send_money_bottom_text = 2131888465;
    send_money_title = 2131888466;
    send_who_money = 2131888468;
    send_you_money = 2131888469;
    server_response_error = 2131888471;
    server_time_out = 2131888472;
    set_pay_password = 2131888476;
    set_pay_pwd_for_safe = 2131888477;
    single_day_pay_quota = 2131888506;
    single_limit = 2131888507;
    single_limit_msg = 2131888508;
    single_out_msg = 2131888509;
    single_pay_quota = 2131888510;
    single_withdraw_max_limit = 2131888511;
    single_withdraw_min_limit = 2131888512;
    small_change = 2131888513;
    small_change_balance = 2131888514;
    sms_error_msg = 2131888515;
    sms_error_title = 2131888516;
    str_add_bank_hint = 2131888546;
    str_allow_camera_permissions = 2131888550;
    str_allow_permissions = 2131888551;
    str_choose_album = 2131888576;
    str_choose_camera = 2131888577;
    str_forget_pay_pwd = 2131888624;
    str_format_send_sms = 2131888627;
    str_input_sms_code = 2131888702;
    str_me_agreement = 2131888722;
    str_my_change = 2131888731;
    str_open_bank_name = 2131888753;
    str_select_city = 2131888807;
    str_select_province = 2131888810;
    str_send_sms_code = 2131888816;
    str_set_psd_success = 2131888822;
    str_upload = 2131888853;
    str_withdraw = 2131888877;
    str_your_withdraw_cash_card = 2131888886;
    subtitle_content = 2131888911;
    tip_money_count_limit = 2131889025;
    tip_money_count_zero = 2131889026;
    title_add_bankcard = 2131889049;
    title_amount_agreement = 2131889050;
    title_change_withdraw = 2131889051;
    title_close = 2131889052;
    title_common_problem = 2131889053;
    title_factory_agreement = 2131889054;
    title_forget_pay_pwd = 2131889055;
    title_normal_money = 2131889056;
    title_random_money = 2131889058;
    title_send_group_money = 2131889060;
    title_set_pay_pwd = 2131889061;
    title_small_change = 2131889062;
    transfer_amount = 2131889091;
    transfer_change = 2131889092;
    transfer_detail_title = 2131889093;
    transfer_money = 2131889095;
    transfer_money_title = 2131889096;
    transfer_see_change = 2131889097;
    transfer_success = 2131889098;
    transfer_time = 2131889099;
    tv_all_person = 2131889173;
    tv_flash_strong = 2131889174;
    tv_frame_lack = 2131889175;
    tv_id_card_photo_requirement = 2131889176;
    tv_id_card_requirement = 2131889177;
    tv_identity_msg_right = 2131889178;
    tv_not_receive_message = 2131889179;
    tv_password_hint_one = 2131889180;
    tv_password_hint_two = 2131889181;
    tv_picture_vague = 2131889182;
    tv_shooting_example = 2131889183;
    tv_standard = 2131889184;
    tv_submit_review = 2131889185;
    tv_who_can_receive = 2131889186;
    two_password_not = 2131889187;
    upload_success_review_going = 2131889243;
    verify_fail = 2131889248;
    verify_going = 2131889249;
    verify_identity = 2131889250;
    withdraw_amount = 2131889365;
    withdraw_bankcard = 2131889366;
    withdraw_bankcard_name = 2131889367;
    withdraw_card = 2131889368;
    withdraw_change_balance = 2131889369;
    withdraw_money_not_max_change = 2131889370;
    withdraw_money_not_null = 2131889371;
    withdraw_money_not_zero = 2131889372;
    withdraw_not_psd_msg = 2131889373;
    wx_pay = 2131889375;
    yes_verify = 2131889377;
    your_no_bankcard = 2131890051;
    ytx_luckymoney = 2131890410;
  }
  
  /**
   * Private so the class is never instantiated.
   */
  private R$string() {}
}
