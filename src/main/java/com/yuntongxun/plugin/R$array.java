/*
 * Holds array resource IDs as static ints; the names pair label arrays with int_array ones, but
 * nothing here links their contents.
 */
package com.yuntongxun.plugin;

public final class R$array {
  public static int calendar_appoint_notice_time_array = 0x7f030002;
  public static int calendar_appoint_notice_time_int_array = 0x7f030004;
  public static int conf_appoint_notice_time_array = 0x7f030019;
  public static int conf_appoint_notice_time_int_array = 0x7f03001a;
  public static int conf_appoint_time_array = 0x7f03001b;
  
  private R$array() {}
}
