/*
 * Kinds of characters a conference text field accepts; TYPE_ALL lets every kind through (the
 * theme fields rely on ConfThemeInputFilter for what they refuse).
 */
package app.core;

public final class InputFilterType {
    public static final int TYPE_ALL = 0;

    private InputFilterType() {
    }
}
