/*
 * Holds one shared SdkVersionHolder, created when the class first loads.
 */
package app.core;

public final class ConstantsHolder {

  public static final SdkVersionHolder instance = new SdkVersionHolder();
}
