/*
 * Static pass-throughs to MenuItem methods for shortcut modifiers, content descriptions, icon tint
 * list and mode, and tooltips. Each call forwards its arguments unchanged and returns what the
 * MenuItem returns, so the setters hand back the same item for chaining. These MenuItem methods
 * exist only from Android API level 26, so callers must check the platform version before using
 * any of them.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public final class MenuItemAccessors {
    public static int getAlphabeticModifiers(MenuItem menuItem) {
        return menuItem.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(MenuItem menuItem) {
        return menuItem.getContentDescription();
    }

    public static ColorStateList getIconTintList(MenuItem menuItem) {
        return menuItem.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
        return menuItem.getIconTintMode();
    }

    public static int getNumericModifiers(MenuItem menuItem) {
        return menuItem.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem menuItem) {
        return menuItem.getTooltipText();
    }

    /**
     * modifiers is a KeyEvent meta-state mask that must be held together with the shortcut
     * character.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char c, int modifiers) {
        return menuItem.setAlphabeticShortcut(c, modifiers);
    }

    public static MenuItem setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        return menuItem.setContentDescription(charSequence);
    }

    public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        return menuItem.setIconTintList(colorStateList);
    }

    public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        return menuItem.setIconTintMode(mode);
    }

    public static MenuItem setNumericShortcut(MenuItem menuItem, char c, int modifiers) {
        return menuItem.setNumericShortcut(c, modifiers);
    }

    /**
     * Sets both shortcuts at once, each with its own modifier mask. The order is numeric first,
     * then alphabetic, for both the characters and the masks.
     */
    public static MenuItem setShortcut(MenuItem menuItem, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return menuItem.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        return menuItem.setTooltipText(charSequence);
    }
}
