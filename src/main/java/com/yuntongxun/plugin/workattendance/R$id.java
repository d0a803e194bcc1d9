/*
 * Holds view ID constants for the work-attendance package as static int fields, one per view ID
 * name. The fields are not final, so they are not compile-time constants, and every use reads the
 * field at run time instead of having the number copied into the calling class.
 */
package com.yuntongxun.plugin.workattendance;

public final class R$id {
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
   private R$id() {
   }
}
