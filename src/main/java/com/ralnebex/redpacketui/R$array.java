/*
 * Holds the Android resource id of one string-array, set when the class first loads.
 */
package com.ralnebex.redpacketui;

public final class R$array {
  public static int greetings;
  
  static {
    greetings = 2130903073;
  }
  
  private R$array() {}
}
