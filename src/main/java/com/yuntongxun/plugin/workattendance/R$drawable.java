/*
 * Holds drawable resource IDs for the work-attendance package as static, non-final int fields. The
 * private constructor only prevents instantiation, and AttenDanceMsgListActivity reads none of
 * these IDs.
 */
package com.yuntongxun.plugin.workattendance;

public final class R$drawable {
   public static int attendance_no = 2131230946;
   public static int attendance_success = 2131230947;
   public static int choose_atten_dance = 2131231357;
   public static int choose_atten_dance_on = 2131231358;
   public static int choose_statistics = 2131231361;
   public static int choose_statistics_on = 2131231362;
   public static int rx_webview_error = 2131233878;
   public static int selector_atten_dance_btn = 2131233932;
   public static int selector_statistics_btn = 2131233952;

   private R$drawable() {
   }
}
