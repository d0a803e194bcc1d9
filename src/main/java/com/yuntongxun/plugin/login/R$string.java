/*
 * Maps each piece of text in this package to an integer id that callers resolve through Android's
 * resources, for example with getString or by passing the id to a view's setText, so the returned
 * text follows whatever configuration the resource system applies. The class stores ids only; the
 * text itself lives in resource files. The fields are static but not final, so they are read when
 * the code runs and cannot appear as switch case labels, and the private constructor leaves the
 * class usable only through its name.
 */
package com.yuntongxun.plugin.login;

public final class R$string {
    /**
     * Fields are listed in name order with values rising alongside, from app_accout at 2131886417
     * to ytx_wrong_pattern_password at 2131890673. The steps between neighbours vary, so no id may
     * be computed from another.
     */
    public static int app_accout = 2131886417;
    /**
     * app_copyright, ytx_str_setting_copyright and ytx_str_splash_copyright are three different
     * ids (2131886434, 2131890605, 2131890609), and the text each returns depends only on its own
     * resource.
     */
    public static int app_copyright = 2131886434;
    public static int app_data_protection = 2131886435;
    public static int app_download_finish = 2131886440;
    public static int app_downloading = 2131886442;
    public static int app_email = 2131886443;
    public static int app_instant_messaging = 2131886452;
    public static int app_job_number = 2131886454;
    public static int app_make_communication_more_convenient = 2131886459;
    public static int app_make_information_safer = 2131886460;
    public static int app_make_work_more_efficient = 2131886461;
    public static int app_phone = 2131886496;
    public static int app_server_config = 2131886516;
    public static int app_server_view = 2131886517;
    public static int app_set = 2131886518;
    public static int app_title_setting_persioninfo = 2131886532;
    public static int app_user_name = 2131886536;
    public static int app_version = 2131886538;
    public static int app_work_together = 2131886543;
    /**
     * cancel_download (2131886638) and update_cancel (2131889235) are separate ids even though
     * both names contain cancel, so changing one text leaves the other as it was.
     */
    public static int cancel_download = 2131886638;
    public static int clear_chat = 2131886702;
    public static int clear_msg_success = 2131886704;
    /**
     * The eighteen config_ ids form one unbroken run from 2131887154 to 2131887171, for example
     * config_appid at 2131887154 and config_appid_hint at 2131887155. The consecutive values come
     * only from name sorting.
     */
    public static int config_appid = 2131887154;
    public static int config_appid_hint = 2131887155;
    public static int config_apptoken = 2131887156;
    public static int config_apptoken_hint = 2131887157;
    public static int config_connector_ip = 2131887158;
    public static int config_connector_port_hint = 2131887159;
    public static int config_fileserver_hint = 2131887160;
    public static int config_fileserver_ip = 2131887161;
    public static int config_ip_format_hint = 2131887162;
    public static int config_lvs_ip = 2131887163;
    public static int config_lvs_port_hint = 2131887164;
    public static int config_selected = 2131887165;
    public static int config_serverinfo_ok = 2131887166;
    public static int config_title = 2131887167;
    public static int config_wbss_appid = 2131887168;
    public static int config_wbss_appid_hint = 2131887169;
    public static int config_wbss_format_hint = 2131887170;
    public static int config_wbss_ip = 2131887171;
    public static int confirm_btn_text = 2131887173;
    public static int demo_current_version = 2131887226;
    public static int department_name = 2131887227;
    public static int dialog_ok_button = 2131887241;
    public static int dialog_ok_skip = 2131887242;
    public static int download_failed = 2131887264;
    public static int download_the_update = 2131887265;
    /**
     * enterprise_name here is a string id, 2131887297, while R$id.enterprise_name is the view id
     * 2131297790. Calling getString with the view id does not return this text.
     */
    public static int enterprise_name = 2131887297;
    public static int face_auth_attendance_ing = 2131887315;
    public static int face_auth_camera_spec = 2131887316;
    public static int face_auth_login_fail = 2131887317;
    public static int face_auth_login_re_recogniztion = 2131887318;
    public static int face_auth_login_secret = 2131887319;
    public static int face_auth_login_success = 2131887320;
    /**
     * face_auth_reg_status_0 to _9 run from 2131887321 to 2131887330, and the _spec_ set follows
     * from 2131887331 to 2131887340, because digits sort before s. The suffixes line up with
     * consecutive ids only because of how these fields are declared, so code choosing one by a
     * digit should index an array of these fields rather than add the digit to
     * face_auth_reg_status_0.
     */
    public static int face_auth_reg_status_0 = 2131887321;
    public static int face_auth_reg_status_1 = 2131887322;
    public static int face_auth_reg_status_2 = 2131887323;
    public static int face_auth_reg_status_3 = 2131887324;
    public static int face_auth_reg_status_4 = 2131887325;
    public static int face_auth_reg_status_5 = 2131887326;
    public static int face_auth_reg_status_6 = 2131887327;
    public static int face_auth_reg_status_7 = 2131887328;
    public static int face_auth_reg_status_8 = 2131887329;
    public static int face_auth_reg_status_9 = 2131887330;
    public static int face_auth_reg_status_spec_0 = 2131887331;
    public static int face_auth_reg_status_spec_1 = 2131887332;
    public static int face_auth_reg_status_spec_2 = 2131887333;
    public static int face_auth_reg_status_spec_3 = 2131887334;
    public static int face_auth_reg_status_spec_4 = 2131887335;
    public static int face_auth_reg_status_spec_5 = 2131887336;
    public static int face_auth_reg_status_spec_6 = 2131887337;
    public static int face_auth_reg_status_spec_7 = 2131887338;
    public static int face_auth_reg_status_spec_8 = 2131887339;
    public static int face_auth_reg_status_spec_9 = 2131887340;
    public static int face_auth_repeat = 2131887341;
    public static int face_auth_secret = 2131887342;
    public static int face_auth_status_fail = 2131887343;
    public static int face_auth_status_far = 2131887344;
    public static int face_auth_status_spec = 2131887345;
    public static int face_auth_status_success = 2131887346;
    /**
     * fingerprint_lock is 2131887369 here and 2131297917 in R$id. Use this one for text and that
     * one for the view.
     */
    public static int fingerprint_lock = 2131887369;
    /**
     * fmt_delcontactmsg_confirm, fmt_update and fmt_update_info sort before
     * fnt_del_all_contactmsg_confirm because m precedes n. The names are kept as they stand, and
     * the two prefixes are not interchangeable.
     */
    public static int fmt_delcontactmsg_confirm = 2131887377;
    public static int fmt_update = 2131887409;
    public static int fmt_update_info = 2131887410;
    public static int fnt_del_all_contactmsg_confirm = 2131887413;
    public static int font_size_make_larger_desc = 2131887414;
    public static int font_size_make_smaller_desc = 2131887415;
    public static int gesture_password_guide_creat_btn = 2131887422;
    public static int gesture_password_guide_text = 2131887423;
    public static int get_update_information_failed = 2131887424;
    /**
     * The input_ ids are not contiguous. input_mobile_error is 2131887687 but input_num_and_abc is
     * 2131887692, and input_psw_limit at 2131887697 is followed by input_sms_limit at 2131887700.
     */
    public static int input_mobile = 2131887686;
    public static int input_mobile_error = 2131887687;
    public static int input_num_and_abc = 2131887692;
    public static int input_psw_String = 2131887694;
    public static int input_psw_error = 2131887695;
    public static int input_psw_length = 2131887696;
    public static int input_psw_limit = 2131887697;
    public static int input_sms_limit = 2131887700;
    /**
     * The lockpattern_ and lockscreen_ ids form one run from 2131887765 to 2131887779, with the
     * lockpattern_ names first because p precedes s.
     */
    public static int lockpattern_confirm_button_text = 2131887765;
    public static int lockpattern_continue_button_text = 2131887766;
    public static int lockpattern_need_to_confirm = 2131887767;
    public static int lockpattern_need_to_unlock_wrong = 2131887768;
    public static int lockpattern_pattern_confirmed_header = 2131887769;
    public static int lockpattern_pattern_entered_header = 2131887770;
    public static int lockpattern_recording_incorrect_too_short = 2131887771;
    public static int lockpattern_recording_inprogress = 2131887772;
    public static int lockpattern_recording_intro_header = 2131887773;
    public static int lockpattern_retry_button_text = 2131887774;
    public static int lockpattern_settings_help_how_to_record = 2131887775;
    public static int lockscreen_access_pattern_cell_added = 2131887776;
    public static int lockscreen_access_pattern_cleared = 2131887777;
    public static int lockscreen_access_pattern_detected = 2131887778;
    public static int lockscreen_access_pattern_start = 2131887779;
    /**
     * The login_ group is the densest block here, using almost every value from 2131887783 to
     * 2131887849. The login_v2_ entries fall inside it at 2131887837 to 2131887845 because
     * login_v2 sorts between login_update_now and login_verification_code_must_be_filled, since 2
     * comes before e.
     */
    public static int login_account_exception = 2131887783;
    public static int login_authentication = 2131887784;
    public static int login_autologin = 2131887785;
    public static int login_circle_of_friends = 2131887786;
    public static int login_complete_registration = 2131887787;
    public static int login_config_changed = 2131887788;
    public static int login_connect_err_not_exit = 2131887789;
    public static int login_did_not_join_any_company = 2131887790;
    public static int login_download_the_corporate_address_book_successfully = 2131887791;
    public static int login_draw_pattern = 2131887792;
    public static int login_environment_switch_successfully = 2131887793;
    public static int login_face_registration = 2131887794;
    public static int login_face_unlock_successfully = 2131887795;
    public static int login_failed = 2131887796;
    public static int login_failed_to_download_corporate_address_book = 2131887797;
    public static int login_failed_to_load_personal_information = 2131887798;
    public static int login_fast_selected_account = 2131887799;
    public static int login_favorites = 2131887801;
    public static int login_file_does_not_exist = 2131887802;
    public static int login_gesture_fail_tip = 2131887803;
    public static int login_get_verification_code = 2131887804;
    public static int login_incorrect_username_or_password = 2131887805;
    public static int login_internal_application_error = 2131887807;
    public static int login_login = 2131887808;
    public static int login_login_face = 2131887809;
    public static int login_meeting_cancelled = 2131887810;
    public static int login_meeting_time_has_been_changed = 2131887811;
    public static int login_new_meeting = 2131887812;
    public static int login_no_history_config = 2131887813;
    public static int login_not_joined_the_company = 2131887814;
    /**
     * login_password_has_been_changed_please_log_in_again and login_passwordlogin are separate
     * ids, 2131887815 and 2131887816. The underscore sorts before letters, so the longer name
     * comes first.
     */
    public static int login_password_has_been_changed_please_log_in_again = 2131887815;
    public static int login_passwordlogin = 2131887816;
    public static int login_please_enter_the_correct_username = 2131887817;
    public static int login_posting = 2131887818;
    public static int login_posting_submit = 2131887819;
    public static int login_privacy_policy_text = 2131887820;
    public static int login_prompt_invite_code_hint = 2131887821;
    public static int login_prompt_invite_tips = 2131887822;
    public static int login_prompt_mobile_hint = 2131887823;
    public static int login_prompt_nickname = 2131887825;
    public static int login_reacquire = 2131887826;
    public static int login_redraw = 2131887827;
    public static int login_resend = 2131887828;
    public static int login_restore_default_avatar = 2131887829;
    public static int login_second = 2131887830;
    public static int login_service_agreement_text = 2131887831;
    public static int login_sms_verification_fail = 2131887832;
    public static int login_switch_account = 2131887833;
    public static int login_the_meeting_agenda_has_been_changed = 2131887834;
    public static int login_title_activity = 2131887835;
    public static int login_update_now = 2131887836;
    public static int login_v2_clear = 2131887837;
    public static int login_v2_forget_pwd = 2131887838;
    public static int login_v2_hide_pwd = 2131887839;
    public static int login_v2_hint_account = 2131887840;
    public static int login_v2_hint_password = 2131887841;
    public static int login_v2_hint_phone = 2131887842;
    public static int login_v2_pick_type = 2131887843;
    public static int login_v2_show_pwd = 2131887844;
    public static int login_v2_welcome = 2131887845;
    public static int login_verification_code_must_be_filled = 2131887846;
    public static int login_version_new_feature = 2131887847;
    public static int login_weichat = 2131887848;
    public static int login_wrong_source = 2131887849;
    public static int logout_menu_exit_hint = 2131887850;
    public static int logout_menu_logout_hint = 2131887851;
    /**
     * mobile_name, modify_boot_password and my_emotion_state sit at 2131887981, 2131887982 and
     * 2131888101. modify_boot_password shares its name with R$id.modify_boot_password
     * (2131299042), which is a view id.
     */
    public static int mobile_name = 2131887981;
    public static int modify_boot_password = 2131887982;
    public static int my_emotion_state = 2131888101;
    /**
     * The eleven notification_test_ ids run without a gap from 2131888134 to 2131888144.
     */
    public static int notification_test_app_disabled = 2131888134;
    public static int notification_test_channel = 2131888135;
    public static int notification_test_channel_disabled = 2131888136;
    public static int notification_test_content = 2131888137;
    public static int notification_test_content_title = 2131888138;
    public static int notification_test_entry = 2131888139;
    public static int notification_test_not_posted = 2131888140;
    public static int notification_test_permission_denied = 2131888141;
    public static int notification_test_send = 2131888142;
    public static int notification_test_sent = 2131888143;
    public static int notification_test_title = 2131888144;
    /**
     * password_lock here is a string at 2131888180. R$id.password_lock (2131299324) is the view
     * and R$drawable.app_password_lock is an image, so each call site must use the class that
     * matches what it loads.
     */
    public static int password_lock = 2131888180;
    /**
     * The pop_ ids skip 2131888278 between pop_common_ok_tv and pop_input_secret_content, so the
     * set cannot be walked by adding one from pop_common_cancel_tv.
     */
    public static int pop_common_cancel_tv = 2131888276;
    public static int pop_common_ok_tv = 2131888277;
    public static int pop_input_secret_content = 2131888279;
    public static int pop_input_secret_hint = 2131888280;
    public static int pop_input_secret_title = 2131888281;
    public static int pop_secret_error_content = 2131888282;
    public static int pop_secret_error_title = 2131888283;
    public static int pop_secret_error_try_again = 2131888284;
    /**
     * position_name (2131888288) and department_name (2131887227) are separate string ids with no
     * numeric link.
     */
    public static int position_name = 2131888288;
    public static int post_latest_version = 2131888290;
    public static int posting_logout = 2131888291;
    public static int preview_pager_content_description = 2131888296;
    public static int re_get_verify_code = 2131888324;
    public static int screen_zoom_conversation_icon_alex = 2131888422;
    public static int screen_zoom_conversation_icon_pete = 2131888423;
    /**
     * The screen_zoom_ ids run consecutively from 2131888422 to 2131888432. All four
     * conversation_message ids come before the four conversation_timestamp ids, so message 1
     * (2131888424) and timestamp 1 (2131888428) are four apart. Pair them by name, not by that
     * distance.
     */
    public static int screen_zoom_conversation_message_1 = 2131888424;
    public static int screen_zoom_conversation_message_2 = 2131888425;
    public static int screen_zoom_conversation_message_3 = 2131888426;
    public static int screen_zoom_conversation_message_4 = 2131888427;
    public static int screen_zoom_conversation_timestamp_1 = 2131888428;
    public static int screen_zoom_conversation_timestamp_2 = 2131888429;
    public static int screen_zoom_conversation_timestamp_3 = 2131888430;
    public static int screen_zoom_conversation_timestamp_4 = 2131888431;
    public static int screen_zoom_preview_title = 2131888432;
    /**
     * The setting_language entries (2131888481 to 2131888484) come before the settings_ entries
     * (from 2131888485) because the underscore after setting sorts before s. The two stems are
     * distinct sets of ids.
     */
    public static int setting_language = 2131888481;
    public static int setting_language_chinese = 2131888482;
    public static int setting_language_done = 2131888483;
    public static int setting_language_english = 2131888484;
    /**
     * settings_appkey here is the string id 2131888485, whereas R$id.settings_appkey is the view
     * id 2131299818. settings_birth at 2131888487 is followed by settings_close_app at 2131888489,
     * so this run also has a gap.
     */
    public static int settings_appkey = 2131888485;
    public static int settings_apptoken = 2131888486;
    public static int settings_birth = 2131888487;
    public static int settings_close_app = 2131888489;
    public static int settings_exit_title = 2131888490;
    public static int settings_logout = 2131888491;
    public static int settings_logout_warning_tip = 2131888492;
    public static int settings_new_msg_notification_shake = 2131888493;
    public static int settings_new_msg_notification_sound = 2131888494;
    public static int settings_server_address = 2131888495;
    public static int settings_switch_title = 2131888496;
    public static int settings_updater = 2131888497;
    /**
     * sharepreference_body (2131888500) and str_sharepreference (2131888824) are two ids kept
     * under the names as they stand, and neither is derived from the other.
     */
    public static int sharepreference_body = 2131888500;
    /**
     * The str_ group spans 2131888542 to 2131888882 and is the largest here. The str_dark_mode_
     * ids are consecutive from 2131888584 to 2131888590, while most other str_ neighbours are
     * spaced unevenly.
     */
    public static int str_about_us = 2131888542;
    public static int str_account = 2131888543;
    public static int str_account_info = 2131888544;
    public static int str_account_save = 2131888545;
    public static int str_affiliation_name = 2131888549;
    public static int str_approve = 2131888552;
    public static int str_audio = 2131888565;
    public static int str_avatar = 2131888567;
    public static int str_back_in = 2131888568;
    public static int str_bind_invite_code = 2131888569;
    public static int str_bind_invite_empty = 2131888570;
    public static int str_bind_invite_failed = 2131888571;
    public static int str_bind_invite_submitting = 2131888572;
    public static int str_bind_invite_success = 2131888573;
    public static int str_call_record = 2131888574;
    public static int str_commit_feedback = 2131888578;
    public static int str_common_setting = 2131888579;
    public static int str_confirm_pwd_label = 2131888580;
    public static int str_country_area = 2131888583;
    public static int str_dark_mode_dark = 2131888584;
    public static int str_dark_mode_follow_system = 2131888585;
    public static int str_dark_mode_follow_system_tip = 2131888586;
    public static int str_dark_mode_light = 2131888587;
    public static int str_dark_mode_manual = 2131888588;
    public static int str_dark_mode_state_off = 2131888589;
    public static int str_dark_mode_state_on = 2131888590;
    public static int str_deep_color_style = 2131888592;
    public static int str_deep_color_style_failed = 2131888593;
    public static int str_email = 2131888600;
    public static int str_erweima = 2131888603;
    public static int str_face_login = 2131888605;
    public static int str_face_un_join = 2131888606;
    public static int str_face_un_open = 2131888607;
    public static int str_favorite = 2131888608;
    public static int str_feed_back_hint = 2131888609;
    public static int str_feed_back_log_text = 2131888610;
    public static int str_feedback = 2131888611;
    public static int str_feedback_log_url = 2131888612;
    /**
     * str_female (2131888613) and str_male (2131888719) are far apart because female and male sort
     * apart. In R$id, by contrast, the view ids tv_sex_female and tv_sex_male are adjacent.
     */
    public static int str_female = 2131888613;
    public static int str_find_pwd = 2131888622;
    public static int str_font_size_title = 2131888623;
    public static int str_forget_psw = 2131888625;
    public static int str_forget_pwd_dialog_message = 2131888626;
    public static int str_gender = 2131888629;
    public static int str_get_code = 2131888630;
    public static int str_get_sms_failed = 2131888632;
    public static int str_good_autograph = 2131888638;
    public static int str_grade = 2131888639;
    public static int str_input_confirm_pwd = 2131888695;
    public static int str_input_confirm_pwd_hint = 2131888696;
    /**
     * str_input_new_pwd, str_input_new_pwd_hx and str_input_new_pwd_rx are three ids, 2131888697
     * to 2131888699. The suffixes are kept as they stand, and code choosing one must name it,
     * since nothing here links them.
     */
    public static int str_input_new_pwd = 2131888697;
    public static int str_input_new_pwd_hx = 2131888698;
    public static int str_input_new_pwd_rx = 2131888699;
    public static int str_input_old_pwd = 2131888700;
    public static int str_input_pwd_hint = 2131888701;
    public static int str_input_sms_code = 2131888702;
    public static int str_input_verify_code = 2131888703;
    public static int str_invite_code_hint = 2131888709;
    public static int str_invite_code_label = 2131888710;
    public static int str_male = 2131888719;
    public static int str_modify_pwd = 2131888726;
    public static int str_moment = 2131888727;
    public static int str_new_user_register = 2131888739;
    public static int str_nick = 2131888741;
    public static int str_nickname = 2131888742;
    public static int str_no_receive_verifycode = 2131888744;
    public static int str_not_logged_in = 2131888747;
    public static int str_password_lock = 2131888766;
    public static int str_photo = 2131888782;
    public static int str_product_introduce = 2131888784;
    public static int str_pwd_format_error = 2131888786;
    public static int str_pwd_not_match = 2131888787;
    public static int str_recommend_friend = 2131888788;
    public static int str_register = 2131888789;
    public static int str_register_des = 2131888790;
    public static int str_register_posting = 2131888791;
    public static int str_register_success = 2131888792;
    public static int str_register_tip = 2131888793;
    public static int str_resend_count = 2131888799;
    public static int str_rongxin_use = 2131888801;
    public static int str_rongxin_useinfo = 2131888802;
    public static int str_save = 2131888803;
    public static int str_send_verify_code = 2131888817;
    public static int str_sending_sms = 2131888818;
    public static int str_set_face = 2131888820;
    public static int str_set_new_pwd = 2131888821;
    public static int str_settings_mime = 2131888823;
    public static int str_sharepreference = 2131888824;
    public static int str_show_notify = 2131888826;
    public static int str_show_notify_info = 2131888827;
    public static int str_show_notify_info_detail = 2131888828;
    public static int str_signature = 2131888830;
    public static int str_sms_code_hint = 2131888832;
    public static int str_sms_code_label = 2131888833;
    public static int str_sms_send_success = 2131888834;
    public static int str_sms_verify_code = 2131888835;
    public static int str_submit = 2131888839;
    public static int str_switch_language = 2131888840;
    public static int str_try_audio_verify = 2131888848;
    /**
     * str_url_agreement is a string id like the rest (2131888855); whatever text it resolves to
     * lives in the resource, not in this class.
     */
    public static int str_url_agreement = 2131888855;
    public static int str_use_headset = 2131888858;
    public static int str_verify_code = 2131888859;
    public static int str_version_update = 2131888860;
    public static int str_vibrate = 2131888861;
    public static int str_welcome_page = 2131888868;
    /**
     * The eight str_whats_gallery_ ids follow name order (four, one, three, two), with desc before
     * title for each, from 2131888869 to 2131888876. A page in counting order maps to its texts
     * only through explicit field names; for example, page one uses 2131888871 and 2131888872.
     */
    public static int str_whats_gallery_four_desc = 2131888869;
    public static int str_whats_gallery_four_title = 2131888870;
    public static int str_whats_gallery_one_desc = 2131888871;
    public static int str_whats_gallery_one_title = 2131888872;
    public static int str_whats_gallery_three_desc = 2131888873;
    public static int str_whats_gallery_three_title = 2131888874;
    public static int str_whats_gallery_two_desc = 2131888875;
    public static int str_whats_gallery_two_title = 2131888876;
    public static int str_write_phonenum = 2131888879;
    public static int str_write_pic_verify_code = 2131888880;
    public static int str_write_pic_verify_code_hx = 2131888881;
    public static int str_write_verify_code = 2131888882;
    /**
     * The text_ group runs from 2131888950 to 2131888993. The five status names text_busy_status,
     * text_leave_status, text_meeting_status, text_no_status and text_trip_status are not
     * adjacent, so no table of statuses can be built by offset.
     */
    public static int text_account = 2131888950;
    public static int text_add_status = 2131888951;
    public static int text_background = 2131888952;
    public static int text_busy_status = 2131888955;
    public static int text_department = 2131888959;
    public static int text_from_gallery = 2131888961;
    public static int text_leader = 2131888964;
    public static int text_leave_status = 2131888965;
    public static int text_login_account = 2131888966;
    public static int text_meeting_status = 2131888971;
    public static int text_modify_password = 2131888973;
    public static int text_my_status = 2131888977;
    public static int text_name_pinyin = 2131888978;
    public static int text_no_status = 2131888979;
    public static int text_take_picture = 2131888988;
    public static int text_trip_status = 2131888990;
    public static int text_work_mate = 2131888993;
    /**
     * The tip_ ids run from 2131888999 to 2131889048 with gaps, for example 2131889001 then
     * 2131889003. The set and update messages near the end are consecutive from 2131889031 to
     * 2131889042.
     */
    public static int tip_confirm_password_wrong = 2131888999;
    public static int tip_empty_feedback = 2131889001;
    public static int tip_enter_pattern_password = 2131889003;
    public static int tip_enter_verify_code = 2131889004;
    public static int tip_feedback_fail = 2131889008;
    public static int tip_feedback_limit = 2131889009;
    public static int tip_feedback_success = 2131889010;
    public static int tip_get_sms_verification_code_success = 2131889011;
    /**
     * tip_input_graphic_verification_code, tip_input_password and tip_input_your_account are
     * 2131889016, 2131889017 and 2131889021. The jump of four before the last means the values
     * between belong to no field here.
     */
    public static int tip_input_graphic_verification_code = 2131889016;
    public static int tip_input_password = 2131889017;
    public static int tip_input_your_account = 2131889021;
    public static int tip_modify_pattern_password_success = 2131889024;
    public static int tip_not_enter_fingerprint = 2131889027;
    public static int tip_not_support_fingerprint_unlock = 2131889028;
    public static int tip_open_pattern_password_first = 2131889029;
    public static int tip_open_system_pattern_password_first = 2131889030;
    public static int tip_same_new_old_password = 2131889031;
    public static int tip_send_sms_verification_code_success = 2131889032;
    public static int tip_set_new_password_success = 2131889033;
    public static int tip_set_pattern_password_success = 2131889034;
    public static int tip_setting_language = 2131889035;
    public static int tip_update_enterprise_address_book_failed = 2131889036;
    public static int tip_update_enterprise_address_book_success = 2131889037;
    public static int tip_update_nick_failed = 2131889038;
    public static int tip_update_password_success = 2131889039;
    public static int tip_update_sex_failed = 2131889040;
    public static int tip_update_signature_failed = 2131889041;
    public static int tip_update_success = 2131889042;
    public static int tips_functions_notopen = 2131889044;
    public static int tips_update_enterprise = 2131889048;
    /**
     * The update_ ids from update_cancel to update_now (2131889235 to 2131889242) skip 2131889240,
     * between update_getting_updatepack and update_noupdate.
     */
    public static int update_cancel = 2131889235;
    public static int update_contact = 2131889236;
    public static int update_err_getinfo = 2131889237;
    public static int update_getting_updateinfo = 2131889238;
    public static int update_getting_updatepack = 2131889239;
    public static int update_noupdate = 2131889241;
    public static int update_now = 2131889242;
    /**
     * version (2131889251) is an ordinary string id, unrelated to R$id.version_update and to
     * R$string.app_version (2131886538).
     */
    public static int version = 2131889251;
    public static int whats_new_title = 2131889361;
    public static int whats_new_title_4 = 2131889362;
    public static int whatsnew_start = 2131889363;
    /**
     * The ytx_ strings are widely spaced, from 2131890108 to 2131890673. For example,
     * ytx_common_switch_un_check_desc at 2131890109 is followed by ytx_pattern_password_five_again
     * at 2131890491, and such jumps carry no meaning for callers.
     */
    public static int ytx_common_switch_check_desc = 2131890108;
    public static int ytx_common_switch_un_check_desc = 2131890109;
    public static int ytx_pattern_password_five_again = 2131890491;
    public static int ytx_pattern_password_length = 2131890492;
    /**
     * ytx_pbs_address_error and ytx_pbs_address_success (2131890494, 2131890495) are two ids, and
     * ytx_please_enter_pbs_address and its _hint (2131890510, 2131890511) are another two. The
     * shared pbs in their names links nothing in code.
     */
    public static int ytx_pbs_address_error = 2131890494;
    public static int ytx_pbs_address_success = 2131890495;
    public static int ytx_please_enter_pbs_address = 2131890510;
    public static int ytx_please_enter_pbs_address_hint = 2131890511;
    public static int ytx_select_business = 2131890553;
    public static int ytx_str_setting_copyright = 2131890605;
    public static int ytx_str_splash_copyright = 2131890609;
    public static int ytx_str_user_avater = 2131890610;
    public static int ytx_text_communication_easier = 2131890621;
    public static int ytx_text_login_phone = 2131890623;
    public static int ytx_text_other_login = 2131890625;
    public static int ytx_text_password = 2131890626;
    public static int ytx_text_pick_company = 2131890627;
    public static int ytx_text_send_verify_code = 2131890628;
    /**
     * ytx_wrong_pattern_password (2131890673) is the highest string id here. It is distinct from
     * login_gesture_fail_tip (2131887803) and from ytx_pattern_password_five_again.
     */
    public static int ytx_wrong_pattern_password = 2131890673;

    private R$string() {}
}
