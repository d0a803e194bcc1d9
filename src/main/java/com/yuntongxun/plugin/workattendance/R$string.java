/*
 * Holds string resource IDs for the work-attendance package as static, non-final int fields, so
 * each use reads the field at run time. The private constructor keeps the class from being
 * instantiated. Strings the activity takes from com.yuntongxun.plugin.common come from that
 * package's own R$string, not from here.
 */
package com.yuntongxun.plugin.workattendance;

public final class R$string {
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
   private R$string() {
   }
}
