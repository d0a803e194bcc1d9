/*
 * Holds a single style ID, CCPStyleTabButton, in a class that is never instantiated.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$style {
  public static int CCPStyleTabButton = 2131951977;

  private R$style() {}
}
