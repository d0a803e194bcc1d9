/*
 * Holds the work store plugin's single dimension resource id.
 */
package com.yuntongxun.plugin.workstore;

public final class R$dimen {
  public static int ytx_cycle_view_pager_height = 2131166611;

  private R$dimen() {}
}
