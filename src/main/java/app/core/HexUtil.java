/*
 * Uppercase hexadecimal digit characters, indexed by values 0 to 15.
 */
package app.core;

public final class HexUtil {
  public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
