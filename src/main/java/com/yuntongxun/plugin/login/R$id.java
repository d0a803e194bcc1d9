/*
 * Gives each view in this package's layouts an integer id, used with findViewById to fetch that
 * view from an inflated hierarchy, or compared with View.getId to tell views apart. A lookup
 * returns null when the current hierarchy holds no view with that id, so using an id from a layout
 * that is not on screen fails quietly rather than at compile time. The fields are not final, so
 * they cannot be switch case labels and must be compared with if and else. The class is never
 * instantiated.
 */
package com.yuntongxun.plugin.login;

public final class R$id {
    /**
     * The leading underscore sorts _login_form first, at 2131296324, far below login_form at
     * 2131298844. email_login_form (2131297728) is a third, distinct id, so each form must be
     * looked up by its exact name.
     */
    public static int _login_form = 2131296324;
    public static int about_us = 2131296325;
    public static int account = 2131296363;
    public static int advanceIv = 2131296420;
    public static int anim_img = 2131296433;
    public static int anim_img_parent_rl = 2131296434;
    public static int appNameTv = 2131296439;
    public static int audio = 2131296474;
    public static int avatar = 2131296485;
    public static int avatarLayout = 2131296486;
    public static int background = 2131296501;
    public static int bind_invite_code = 2131296522;
    public static int bind_invite_code_et = 2131296523;
    public static int bind_invite_submit_btn = 2131296524;
    public static int birth_tv = 2131296525;
    public static int boot_password = 2131296534;
    public static int btn_fast_login = 2131296590;
    public static int btn_login = 2131296632;
    public static int btn_ok = 2131296639;
    /**
     * Each status Layout id is followed at once by its Tv id, for example busyStatusLayout at
     * 2131296671 and busyStatusTv at 2131296672. The same holds for the leave, meeting, other and
     * trip entries, and each pair is still two separate views.
     */
    public static int busyStatusLayout = 2131296671;
    public static int busyStatusTv = 2131296672;
    public static int cancelTv = 2131296741;
    public static int ccp_alert_bottom_view = 2131296781;
    public static int ccp_alert_content_view = 2131296782;
    public static int ccp_progress_bar_progress = 2131296794;
    public static int ccp_progress_bar_tips = 2131296795;
    public static int ccp_progress_dialog_icon = 2131296796;
    public static int ccp_progress_dialog_msg = 2131296797;
    public static int clear = 2131296949;
    public static int common_parent_rl = 2131296978;
    public static int common_setting = 2131296981;
    public static int company_cb = 2131296983;
    public static int company_ll = 2131296984;
    public static int confirm_pwd = 2131297361;
    public static int confirm_sms = 2131297362;
    /**
     * Each host field has its port field one number up: connector_ip is 2131297364 and
     * connector_port is 2131297365, and the fileserver and lvs pairs match this. The pairing only
     * follows from ip sorting before port, and no code may rely on it.
     */
    public static int connector_ip = 2131297364;
    public static int connector_port = 2131297365;
    public static int contact_nameTv = 2131297385;
    public static int contact_numer = 2131297386;
    public static int conversation_icon = 2131297432;
    public static int copyrightTv = 2131297440;
    public static int country_area = 2131297447;
    public static int country_code = 2131297448;
    public static int cs_root_emotion = 2131297485;
    /**
     * delIcon (2131297511) and delete_iv (2131297526) are two ids, and nothing here ties them
     * together.
     */
    public static int delIcon = 2131297511;
    public static int delete_iv = 2131297526;
    public static int departmentRouter = 2131297533;
    public static int department_recyclerview = 2131297536;
    public static int desc = 2131297540;
    public static int divide_v = 2131297660;
    public static int duty = 2131297694;
    public static int edittext = 2131297724;
    public static int email_login_form = 2131297728;
    /**
     * enter here is 2131297767, a view id, while R$drawable.enter is 2131232594. Passing this
     * value where an image is expected does not load that drawable.
     */
    public static int enter = 2131297767;
    public static int enterprise_name = 2131297790;
    public static int erweima = 2131297813;
    public static int et_account = 2131297817;
    /**
     * The ten face_auth ids run consecutively from 2131297864 to 2131297873, followed by
     * face_certify_parent_ll at 2131297875. Look each one up by name, since the order comes from
     * sorting names, not from where views sit on a screen.
     */
    public static int face_auth_back_parent_ll = 2131297864;
    public static int face_auth_cycle_view = 2131297865;
    public static int face_auth_icon_img = 2131297866;
    public static int face_auth_input_password_et = 2131297867;
    public static int face_auth_repeat_tv = 2131297868;
    public static int face_auth_scan_view = 2131297869;
    public static int face_auth_secret_tv = 2131297870;
    public static int face_auth_spec_tv = 2131297871;
    public static int face_auth_status_tv = 2131297872;
    public static int face_auth_texture = 2131297873;
    public static int face_certify_parent_ll = 2131297875;
    public static int face_login_un_certify_close_ll = 2131297876;
    public static int face_login_un_certify_parent_ll = 2131297877;
    public static int face_mid_parent_rl = 2131297878;
    public static int favorite = 2131297886;
    public static int feedBack_content = 2131297887;
    public static int feed_back_log_img = 2131297888;
    public static int feed_back_words = 2131297889;
    public static int feedback = 2131297890;
    /**
     * female (2131297891) and male (2131298906) are distinct from tv_sex_female and tv_sex_male
     * further down (2131300509 and 2131300510). Code reading one pair reaches different views from
     * the other pair.
     */
    public static int female = 2131297891;
    public static int fileserver_ip = 2131297907;
    public static int fileserver_port = 2131297908;
    public static int fingerprint_lock = 2131297917;
    public static int fix_bottom_lv = 2131297929;
    public static int fontSizeItem = 2131297981;
    public static int forget_pwd = 2131297989;
    /**
     * four_tv (2131297992), one_tv (2131299254), three_tv (2131300088) and two_tv (2131300594) are
     * in no numeric order matching their names, and second_tv (2131299758) is yet another id. Keep
     * any ordered list of them explicit.
     */
    public static int four_tv = 2131297992;
    public static int frame = 2131297999;
    public static int fromGalleryTv = 2131298010;
    public static int gender = 2131298019;
    /**
     * The gesturepwd ids occupy one unbroken run, 2131298020 to 2131298043. Within it,
     * setting_preview_0 to setting_preview_8 are 2131298030 to 2131298038, but that spacing is
     * only what is declared here, so fetch each preview by its own field rather than by adding an
     * index to _0.
     */
    public static int gesturepwd_creat_gap1 = 2131298020;
    public static int gesturepwd_creat_gap2 = 2131298021;
    public static int gesturepwd_creat_gap3 = 2131298022;
    public static int gesturepwd_creat_gap4 = 2131298023;
    public static int gesturepwd_create_lockview = 2131298024;
    public static int gesturepwd_create_text = 2131298025;
    public static int gesturepwd_guide_btn = 2131298026;
    public static int gesturepwd_guide_text = 2131298027;
    public static int gesturepwd_root = 2131298028;
    public static int gesturepwd_setting_preview = 2131298029;
    public static int gesturepwd_setting_preview_0 = 2131298030;
    public static int gesturepwd_setting_preview_1 = 2131298031;
    public static int gesturepwd_setting_preview_2 = 2131298032;
    public static int gesturepwd_setting_preview_3 = 2131298033;
    public static int gesturepwd_setting_preview_4 = 2131298034;
    public static int gesturepwd_setting_preview_5 = 2131298035;
    public static int gesturepwd_setting_preview_6 = 2131298036;
    public static int gesturepwd_setting_preview_7 = 2131298037;
    public static int gesturepwd_setting_preview_8 = 2131298038;
    public static int gesturepwd_unlock_face = 2131298039;
    public static int gesturepwd_unlock_failtip = 2131298040;
    public static int gesturepwd_unlock_forget = 2131298041;
    public static int gesturepwd_unlock_lockview = 2131298042;
    public static int gesturepwd_unlock_text = 2131298043;
    public static int get_verify_code = 2131298045;
    public static int getupdateinfo = 2131298046;
    public static int good_autograph = 2131298061;
    public static int headSet = 2131298118;
    /**
     * image, imageGridView, image_bg_man, image_bg_man_1 and image_bg_man_2 are five separate ids.
     * The suffixed names are not derived from the base one.
     */
    public static int image = 2131298201;
    public static int imageGridView = 2131298203;
    public static int image_bg_man = 2131298209;
    public static int image_bg_man_1 = 2131298210;
    public static int image_bg_man_2 = 2131298211;
    public static int image_container = 2131298215;
    public static int img_emotion = 2131298243;
    public static int img_sex = 2131298261;
    public static int indicator = 2131298288;
    public static int input_password_cancel_tv = 2131298298;
    public static int input_password_ok_tv = 2131298299;
    public static int intro = 2131298309;
    public static int invite_code = 2131298318;
    public static int item_bottom_divider = 2131298346;
    public static int item_dark = 2131298352;
    public static int item_follow_system = 2131298355;
    public static int item_light = 2131298363;
    public static int iv_close = 2131298419;
    public static int iv_qr_code = 2131298471;
    public static int language_name_tv = 2131298521;
    public static int larger = 2131298522;
    public static int leaderName = 2131298584;
    public static int leaveStatusLayout = 2131298586;
    public static int leaveStatusTv = 2131298587;
    public static int limit = 2131298621;
    public static int ll_company = 2131298681;
    public static int ll_manual = 2131298725;
    public static int ll_sign = 2131298771;
    public static int ll_sms = 2131298772;
    public static int ll_user_name = 2131298795;
    public static int loading = 2131298811;
    public static int lockHeight = 2131298833;
    public static int lockWidth = 2131298834;
    /**
     * loginLoadFaceIv and loginLoadIv (2131298839, 2131298840) come before login_account_item
     * (2131298841) because upper-case letters sort before the underscore. Mixed naming styles
     * change the order but never the lookup, which needs the exact spelling.
     */
    public static int loginLoadFaceIv = 2131298839;
    public static int loginLoadIv = 2131298840;
    public static int login_account_item = 2131298841;
    public static int login_content = 2131298842;
    public static int login_face_tv = 2131298843;
    public static int login_form = 2131298844;
    public static int login_iv = 2131298845;
    public static int login_num_ll = 2131298846;
    public static int login_re = 2131298847;
    public static int logo = 2131298850;
    public static int logo_ll = 2131298851;
    public static int logout_button = 2131298854;
    public static int lvs_ip = 2131298859;
    public static int lvs_port = 2131298860;
    /**
     * The m-prefixed ids (2131298878 to 2131298892) are ordinary view ids like the others; the
     * prefix affects only their place in the sort.
     */
    public static int mDataProtectionTv = 2131298878;
    public static int mInstantMessageTv = 2131298882;
    public static int mPrivacyPolicySi = 2131298886;
    public static int mServiceAgreementSi = 2131298888;
    public static int mWorkTogetherTv = 2131298892;
    public static int main_layout = 2131298902;
    public static int male = 2131298906;
    public static int meetingStatusLayout = 2131298955;
    public static int meetingStatusTv = 2131298956;
    public static int menu_exit = 2131298999;
    public static int menu_logout = 2131299001;
    public static int message_content = 2131299003;
    public static int message_status = 2131299007;
    public static int message_text = 2131299008;
    public static int message_text_and_info = 2131299009;
    /**
     * message_view1, message_view2 and message_view4 are 2131299010, 2131299011 and 2131299012.
     * The numbers are consecutive while the suffixes are not, so the suffix cannot be used to
     * compute an id.
     */
    public static int message_view1 = 2131299010;
    public static int message_view2 = 2131299011;
    public static int message_view4 = 2131299012;
    public static int mobile = 2131299031;
    public static int modifyPassword = 2131299041;
    public static int modify_boot_password = 2131299042;
    public static int modify_pwd = 2131299043;
    public static int modify_text = 2131299044;
    public static int modifypwd_button = 2131299045;
    /**
     * new_pwd (2131299170), old_pwd (2131299250) and confirm_pwd (2131297361) belong to no common
     * run, and modify_pwd (2131299043) is a different id again. A form reading all three must look
     * up each by name.
     */
    public static int new_pwd = 2131299170;
    public static int next_tv = 2131299187;
    public static int nick = 2131299188;
    public static int nickname = 2131299189;
    public static int nickname_tv = 2131299190;
    public static int noStatusTv = 2131299196;
    public static int no_receive_verify = 2131299202;
    public static int notificationTestItem = 2131299212;
    public static int old_pwd = 2131299250;
    public static int one_tv = 2131299254;
    public static int operate_image = 2131299278;
    public static int operate_rl = 2131299279;
    public static int operate_title = 2131299280;
    public static int otherStatusLayout = 2131299293;
    public static int otherStatusTv = 2131299294;
    public static int pager = 2131299313;
    /**
     * password, password_et, password_lock and password_pv run from 2131299322 to 2131299325, then
     * password_tv is 2131299327. The shared prefix implies no shared view, and password_lock also
     * names a string in R$string with the value 2131888180.
     */
    public static int password = 2131299322;
    public static int password_et = 2131299323;
    public static int password_lock = 2131299324;
    public static int password_pv = 2131299325;
    public static int password_tv = 2131299327;
    public static int permissionItem = 2131299343;
    public static int permission_cell = 2131299344;
    public static int permission_miui = 2131299346;
    public static int permission_miui_des = 2131299347;
    public static int permission_service = 2131299350;
    public static int person_info_layout = 2131299351;
    public static int phone_et = 2131299357;
    public static int phone_label_tv = 2131299358;
    public static int phone_login_tv = 2131299359;
    public static int phone_pv = 2131299361;
    public static int phone_tv = 2131299362;
    public static int photo = 2131299364;
    public static int previous_login_num = 2131299423;
    public static int product_introduce = 2131299426;
    public static int re_send_sms = 2131299485;
    public static int recommend_friend_button = 2131299490;
    /**
     * recyclerView, recycler_view and recyclerview are three different ids: 2131299498, 2131299502
     * and 2131299505. A layout that declares one of them is found only through that exact field,
     * and a lookup with either of the other two returns null.
     */
    public static int recyclerView = 2131299498;
    public static int recycler_view = 2131299502;
    public static int recyclerview = 2131299505;
    /**
     * refreshVerifyCode (2131299516) and refreshVerifycode (2131299517) differ only in the case of
     * one letter. Java names are case sensitive, so these are separate ids, and mixing them up
     * gives a null lookup or the wrong view.
     */
    public static int refreshVerifyCode = 2131299516;
    public static int refreshVerifycode = 2131299517;
    /**
     * The register ids form one unbroken run, 2131299520 to 2131299532. Each input paired with a
     * clear or show field, for example register_pwd_et (2131299528) and register_pwd_show_cb
     * (2131299529), is still two independent views.
     */
    public static int register_get_sms_btn = 2131299520;
    public static int register_img_code_et = 2131299521;
    public static int register_invite_clear = 2131299522;
    public static int register_invite_code_et = 2131299523;
    public static int register_mobile_clear = 2131299524;
    public static int register_mobile_et = 2131299525;
    public static int register_pwd_confirm_et = 2131299526;
    public static int register_pwd_confirm_show_cb = 2131299527;
    public static int register_pwd_et = 2131299528;
    public static int register_pwd_show_cb = 2131299529;
    public static int register_sms_code_et = 2131299530;
    public static int register_submit_btn = 2131299531;
    public static int register_verify_code_view = 2131299532;
    public static int reset_btn = 2131299560;
    public static int reset_host_ip = 2131299561;
    public static int right_btn = 2131299586;
    public static int rl_emotion_state = 2131299617;
    public static int rx_environment_enable = 2131299693;
    public static int second_tv = 2131299758;
    public static int seek_bar = 2131299762;
    public static int select_language_icon = 2131299783;
    public static int send_test_notification = 2131299802;
    public static int server_app_id = 2131299804;
    public static int server_app_token = 2131299805;
    public static int server_wbss_app_id = 2131299807;
    public static int setting = 2131299814;
    public static int setting_exit = 2131299816;
    public static int setting_switch = 2131299817;
    /**
     * settings_appkey here is 2131299818, while R$string.settings_appkey is 2131888485. The view
     * id and the string id share only the name.
     */
    public static int settings_appkey = 2131299818;
    public static int settings_new_msg_shake = 2131299819;
    public static int settings_new_msg_sound = 2131299820;
    public static int settings_serverIP = 2131299821;
    public static int settings_token = 2131299822;
    public static int settings_update = 2131299823;
    public static int sex_rg = 2131299827;
    public static int shareboard_pltform_image = 2131299845;
    public static int shareboard_pltform_name = 2131299846;
    public static int show_cb = 2131299854;
    public static int show_notify = 2131299860;
    public static int show_notify_info = 2131299861;
    public static int show_notify_info_detail = 2131299862;
    public static int sign_in_button = 2131299867;
    public static int sign_in_face_button = 2131299868;
    public static int sign_re = 2131299869;
    /**
     * signature (2131299870) and signatureTv (2131299871) are adjacent only because their names
     * sort together. ytx_signature_tv (2131301246) is a third id.
     */
    public static int signature = 2131299870;
    public static int signatureTv = 2131299871;
    public static int smaller = 2131299886;
    public static int square = 2131299914;
    public static int staffNo = 2131299924;
    public static int switchLanguageItem = 2131299991;
    public static int switch_shense = 2131299995;
    public static int takePictureTv = 2131300030;
    public static int text_job_position = 2131300064;
    public static int three_tv = 2131300088;
    public static int title = 2131300115;
    public static int topLayout = 2131300152;
    public static int tripStatusLayout = 2131300187;
    public static int tripStatusTv = 2131300188;
    public static int try_audio_verify = 2131300189;
    public static int tv_add_emotion_state = 2131300213;
    public static int tv_content = 2131300308;
    public static int tv_country_area = 2131300311;
    public static int tv_department_header = 2131300336;
    public static int tv_emotion_name = 2131300353;
    public static int tv_emotion_state = 2131300354;
    public static int tv_follow_system_tip = 2131300374;
    public static int tv_forgetPwd = 2131300375;
    public static int tv_register = 2131300478;
    public static int tv_register_des = 2131300479;
    public static int tv_rongxin_useinfo = 2131300487;
    public static int tv_select_accout_type = 2131300498;
    public static int tv_sex_cancel = 2131300508;
    public static int tv_sex_female = 2131300509;
    public static int tv_sex_male = 2131300510;
    public static int tv_version = 2131300577;
    public static int two_tv = 2131300594;
    public static int type_cancel = 2131300612;
    public static int type_list = 2131300613;
    public static int update_info_tv = 2131300634;
    public static int update_tips_pb = 2131300636;
    public static int update_version_tv = 2131300637;
    public static int updatecontact = 2131300638;
    /**
     * verification_et, verifyCodeEt, verifyCodeLayout, verifyCodePic, verifyCodePiclayout,
     * verifyCodeView, verifyProgress, verifyProgress_hx, verify_code and verify_code_ll run from
     * 2131300677 to 2131300686 without a gap. Several differ only by a suffix, or by camel case
     * versus underscores, so copy names exactly when wiring a screen.
     */
    public static int verification_et = 2131300677;
    public static int verifyCodeEt = 2131300678;
    public static int verifyCodeLayout = 2131300679;
    public static int verifyCodePic = 2131300680;
    public static int verifyCodePiclayout = 2131300681;
    public static int verifyCodeView = 2131300682;
    public static int verifyProgress = 2131300683;
    public static int verifyProgress_hx = 2131300684;
    public static int verify_code = 2131300685;
    public static int verify_code_ll = 2131300686;
    public static int version_update = 2131300687;
    public static int vibrate = 2131300693;
    public static int view_top_bar = 2131300745;
    public static int wbss_server_ip = 2131300835;
    public static int webView = 2131300837;
    public static int web_gif = 2131300841;
    public static int welcome_page = 2131300854;
    public static int what_news_gallery = 2131300856;
    public static int whats_new_start_btn = 2131300857;
    /**
     * The ytx_ ids close the list, from 2131301008 up to ytx_whats_skip_id at 2131301275, the
     * highest view id in this class. ytx_positive_btn (2131301198) and ytx_negative_btn
     * (2131301165) are separate ids despite their matching names.
     */
    public static int ytx_alert_bottom_ll = 2131301008;
    public static int ytx_avatar_iv = 2131301032;
    public static int ytx_bottom_divide_rl = 2131301038;
    public static int ytx_btn_ll = 2131301041;
    public static int ytx_company_tv = 2131301055;
    public static int ytx_department_tv = 2131301064;
    public static int ytx_enter_iv = 2131301082;
    public static int ytx_name_ll = 2131301161;
    public static int ytx_name_tv = 2131301162;
    public static int ytx_negative_btn = 2131301165;
    public static int ytx_page_control = 2131301179;
    public static int ytx_pheader_line = 2131301183;
    public static int ytx_pheader_top_rl = 2131301184;
    public static int ytx_position_tv = 2131301197;
    public static int ytx_positive_btn = 2131301198;
    public static int ytx_resize_lv = 2131301216;
    public static int ytx_scrollView = 2131301222;
    public static int ytx_signature_tv = 2131301246;
    public static int ytx_status_bar_view = 2131301251;
    public static int ytx_whats_skip_id = 2131301275;

    private R$id() {}
}
