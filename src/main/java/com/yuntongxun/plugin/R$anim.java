/*
 * Holds animation resource IDs as static int fields read by name; the private constructor blocks
 * instances.
 */
package com.yuntongxun.plugin;

public final class R$anim {
  public static int conf_member_close = 0x7f010027;
  public static int conf_member_open = 0x7f010028;
  public static int dialog_enter = 0x7f01002d;
  public static int dialog_exit = 0x7f01002e;
  public static int ld_loading = 0x7f01003d;
  public static int pop_enter_anim = 0x7f01005c;
  
  private R$anim() {}
}
