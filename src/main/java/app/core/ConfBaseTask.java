/*
 * A final subclass adding nothing to what CloseableTagHolder provides.
 */
package app.core;

public final class ConfBaseTask extends CloseableTagHolder {

}
