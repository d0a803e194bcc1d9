/*
 * Holds layout resource IDs as static int fields; ytx_activity_atten_dance is the one
 * AttenDanceMsgListActivity returns from getLayoutId.
 */
package com.yuntongxun.plugin.workattendance;

public final class R$layout {
   public static int activity_face_attendance = 2131492949;
   public static int rx_webview_error = 2131493852;
   public static int ytx_activity_atten_dance = 2131493997;
   public static int ytx_activity_atten_dance_webview_ui = 2131493998;
   public static int ytx_atten_dance_list_item = 2131494036;

   private R$layout() {
   }
}
