/*
 * Final subclass of AppUtils that adds no members of its own.
 */
package app.core;

public final class BaseListAdapter3 extends AppUtils {
}
