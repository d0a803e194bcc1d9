/*
 * Holds a single integer identifier, isTablet, for a boolean resource.
 */
package com.yuntongxun.plugin.common;

public final class R$bool {
  public static int isTablet = 0x7f040002;
  
  private R$bool() {}
}
