/*
 * Holds the integer IDs of the two fade animations as static fields of a class that is never
 * instantiated.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$anim {
  public static int fast_faded_in = 2130772018;
  public static int fast_faded_out = 2130772019;

  private R$anim() {}
}
