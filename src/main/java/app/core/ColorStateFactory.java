/*
 * Builds ColorStateLists for checkable controls from one base color. ColorStateList returns the
 * color of the first spec the current state matches, and a negated attribute requires that state
 * to be absent, so specs run from most to least specific.
 */
package app.core;

import android.content.res.ColorStateList;

public class ColorStateFactory {

    private static final int CHECKED_ATTR = android.R.attr.state_checked;
    private static final int ENABLE_ATTR = android.R.attr.state_enabled;
    private static final int PRESSED_ATTR = android.R.attr.state_pressed;

    /**
     * Adding 0x56000000 or 0x67000000 raises the alpha byte of a color whose alpha is zero:
     * 0x00123456 becomes 0x56123456 or 0x67123456. OR with 0xFF000000 makes the color opaque.
     */
    public static ColorStateList createPressedStateList(final int primeColor) {
        final int[][] states = new int[6][];
        final int[] colors = new int[6];
        int i = 0;

        states[i] = new int[] {
                -ENABLE_ATTR, CHECKED_ATTR
        };
        colors[i] = primeColor + 0x56000000;
        i++;

        states[i] = new int[] {
                -ENABLE_ATTR
        };
        colors[i] = 0xFFBABABA;
        i++;

        states[i] = new int[] {
                PRESSED_ATTR, -CHECKED_ATTR
        };
        colors[i] = primeColor + 0x67000000;
        i++;

        states[i] = new int[] {
                PRESSED_ATTR, CHECKED_ATTR
        };
        colors[i] = primeColor + 0x67000000;
        i++;

        // An enabled, checked, unpressed control skips the disabled and pressed specs and lands
        // here. The final -CHECKED spec catches every unchecked state that is left.
        states[i] = new int[] {
                CHECKED_ATTR
        };
        colors[i] = primeColor | 0xFF000000;
        i++;

        states[i] = new int[] {
        -CHECKED_ATTR
        };
        colors[i] = 0xFFEEEEEE;
        i++;

        return new ColorStateList(states, colors);
    }

    /**
     * Same ordering, but checked states add 0x30000000 to the base color, or 0x1F000000 when
     * disabled, and unchecked states use fixed colors.
     */
    public static ColorStateList createCheckedStateList(final int primeColor) {
        final int[][] states = new int[6][];
        final int[] colors = new int[6];
        int i = 0;

        states[i] = new int[] {
                -ENABLE_ATTR, CHECKED_ATTR
        };
        colors[i] = primeColor + 0x1F000000;
        i++;

        states[i] = new int[] {
                -ENABLE_ATTR
        };
        colors[i] = 0x10000000;
        i++;

        states[i] = new int[] {
                CHECKED_ATTR, PRESSED_ATTR
        };
        colors[i] = primeColor + 0x30000000;
        i++;

        states[i] = new int[] {
                -CHECKED_ATTR, PRESSED_ATTR
        };
        colors[i] = 0x20000000;
        i++;

        states[i] = new int[] {
                CHECKED_ATTR
        };
        colors[i] = primeColor + 0x30000000;
        i++;

        states[i] = new int[] {
               -CHECKED_ATTR
        };
        colors[i] = 0x20000000;
        i++;

        return new ColorStateList(states, colors);
    }
}
