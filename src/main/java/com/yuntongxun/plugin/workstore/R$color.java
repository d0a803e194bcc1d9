/*
 * Holds integer resource ids for the work store plugin's colors, in a class that cannot be
 * instantiated from outside.
 */
package com.yuntongxun.plugin.workstore;

public final class R$color {
  public static int colorAccent = 2131099847;

  public static int colorPrimary = 2131099848;

  public static int colorPrimaryDark = 2131099849;

  public static int lightgrey = 2131100250;

  public static int ytx_app_store_color = 2131101278;

  private R$color() {}
}
