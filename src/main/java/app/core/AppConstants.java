/*
 * Holds a zero flag constant and a class-name log tag.
 */
package app.core;

public class AppConstants {

  private static final String TAG;
  public static final int NONE = 0x00;

  static {
    Logger3 logger = Logger3.INSTANCE;
    TAG = AppConstants.class.getSimpleName();
  }
}
