/*
 * Stores int ids for two raw resources, read statically, never instantiated.
 */
package com.yuntongxun.plugin;

public final class R$raw {
  public static int phonering = 0x7f110004;
  public static int xiu = 0x7f110006;

  private R$raw() {
  }
}
