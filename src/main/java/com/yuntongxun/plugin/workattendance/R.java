package com.yuntongxun.plugin.workattendance;

public final class R {
    private R() {}

    /*
     * Holds the work-attendance color resource ID as a static int field.
     */
    public static final class color {
       public static int ytx_atten_text_color = 2131101280;

       private color() {
       }
    }

    /*
     * Holds drawable resource IDs for the work-attendance package as static int fields.
     */
    public static final class drawable {
       public static int attendance_no = 2131230946;
       public static int attendance_success = 2131230947;
       public static int choose_atten_dance = 2131231357;
       public static int choose_atten_dance_on = 2131231358;
       public static int choose_statistics = 2131231361;
       public static int choose_statistics_on = 2131231362;
       public static int rx_webview_error = 2131233878;
       public static int selector_atten_dance_btn = 2131233932;
       public static int selector_statistics_btn = 2131233952;

       private drawable() {
       }
    }

    /*
     * Holds view ID constants for the work-attendance package as static int fields.
     */
    public static final class id {
       public static int atten_dance_approve_title_ll = 2131296466;
       public static int attendance_approve_content = 2131296467;
       public static int attendance_approve_content_reason = 2131296468;
       public static int attendance_approve_content_shift = 2131296469;
       public static int attendance_approve_info = 2131296470;
       public static int attendance_approve_title_status = 2131296472;
       public static int attendance_approve_title_tv = 2131296473;
       public static int face_attendance_anim_view_1 = 2131297846;
       public static int face_attendance_anim_view_2 = 2131297847;
       public static int face_attendance_company_tv = 2131297848;
       public static int face_attendance_down_status_img = 2131297849;
       public static int face_attendance_go_off_work_time_tv = 2131297850;
       public static int face_attendance_go_to_work_time_tv = 2131297851;
       public static int face_attendance_head_img = 2131297852;
       public static int face_attendance_loc_icon_tv = 2131297853;
       public static int face_attendance_location_tv = 2131297854;
       public static int face_attendance_manage_tv = 2131297855;
       public static int face_attendance_mid_parent_ll = 2131297856;
       public static int face_attendance_name_tv = 2131297857;
       public static int face_attendance_part_ll = 2131297858;
       public static int face_attendance_un_certify_logo_rl = 2131297859;
       public static int face_attendance_un_certify_parent_ll = 2131297860;
       public static int face_attendance_up_or_down_spec_tv = 2131297861;
       public static int face_attendance_up_or_down_time_tv = 2131297862;
       public static int face_attendance_up_status_img = 2131297863;
       /**
        * AttenDanceMsgListActivity.onCreate looks up the list view by this ID, so the
        * ytx_activity_atten_dance layout must contain a view with it.
        */
       public static int recyclerView = 2131299498;
       public static int rx_web_error_tx = 2131299694;
       public static int txt_msg_time = 2131300605;
       public static int web_atten_dance_btn = 2131300838;
       public static int web_control = 2131300840;
       public static int web_statistics_btn = 2131300844;
       public static int webview_error_rl = 2131300846;
       public static int wrapper = 2131300869;

       /**
        * The constructor is private and empty, because nothing in the class needs an instance.
        */
       private id() {
       }
    }

    /*
     * Holds layout resource IDs as static int fields; ytx_activity_atten_dance is the one
     * AttenDanceMsgListActivity returns from getLayoutId.
     */
    public static final class layout {
       public static int activity_face_attendance = 2131492949;
       public static int rx_webview_error = 2131493852;
       public static int ytx_activity_atten_dance = 2131493997;
       public static int ytx_activity_atten_dance_webview_ui = 2131493998;
       public static int ytx_atten_dance_list_item = 2131494036;

       private layout() {
       }
    }

    /*
     * Holds string resource IDs for the work-attendance package as static int fields.
     */
    public static final class string {
       public static int atten_makeup_shift = 2131886550;
       public static int atten_service_unavailable = 2131886551;
       public static int atten_view_detail = 2131886552;
       public static int attendance_net_err_retry = 2131886553;
       public static int launcher_tab_title_contact = 2131887719;
       public static int launcher_tab_title_me = 2131887720;
       public static int launcher_tab_title_meeting = 2131887721;
       public static int launcher_tab_title_message = 2131887722;
       public static int launcher_tab_title_moment = 2131887723;
       public static int launcher_tab_title_work = 2131887724;
       public static int str_attce_dance = 2131888553;
       public static int str_attce_dance_error_network = 2131888554;
       /**
        * AttenDanceMsgListActivity.onCreate passes this to setActionBarTitle as the title of the
        * message list screen.
        */
       public static int str_attce_dance_notice = 2131888555;
       /**
        * onItemClick resolves this with getResources().getString and sends it to AttenDanceWebviewUI
        * under the com.yuntongxun.rongxin_title extra.
        */
       public static int str_attce_dance_title = 2131888556;
       public static int str_attendance_line = 2131888557;
       public static int str_attendance_location_ing = 2131888558;
       public static int str_attendance_manage = 2131888559;
       public static int str_attendance_point = 2131888560;
       public static int str_attendance_role = 2131888561;
       public static int str_attendance_success = 2131888562;
       public static int str_attendance_un_open = 2131888563;
       public static int str_attendance_un_open_spec = 2131888564;
       public static int str_face_attendance = 2131888604;
       public static int str_go_off_work = 2131888634;
       public static int str_go_off_work_attendance = 2131888635;
       public static int str_go_to_work = 2131888636;
       public static int str_go_to_work_attendance = 2131888637;
       public static int str_location_clock = 2131888716;
       public static int str_out_of_range = 2131888765;
       public static int str_punch_clock = 2131888785;
       public static int str_statistics = 2131888837;
       public static int str_statistics_title = 2131888838;
       public static int str_un_attendance = 2131888849;

       /**
        * The constructor is private, so this class only carries its static fields.
        */
       private string() {
       }
    }
}
