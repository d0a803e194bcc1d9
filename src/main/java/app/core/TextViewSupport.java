/*
 * Collects static pass-throughs to TextView, PrecomputedText and DecimalFormatSymbols methods,
 * grouped into nested helper classes. Two helpers have logic of their own: one turns a target line
 * height into extra line spacing, and the other returns ActionMode callbacks unchanged but refuses
 * the stub type. None of the nested helpers checks the platform level before calling, so callers
 * must reach them only where those framework methods exist.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Helper for accessing features in {@link TextView}.
 */
public final class TextViewSupport {

    /**
     * An ActionMode.Callback type that {@link #unwrapActionModeCallback} does not pass through.
     */
    public static final class ActionModeCallbackStub implements ActionMode.Callback {
        /**
         * Returning false here cancels the action mode, so this callback never shows a menu.
         */
        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode mode) {
            // Do nothing
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }
    }

    /**
     * Returns the passed callback unchanged; a {@link ActionModeCallbackStub} is rejected.
     *
     * @param callback Target ActionMode.Callback.
     * @return the passed callback
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        // Passing the stub ends in a NullPointerException from throw null; any other callback,
        // including null, is returned as it is.
        if (callback instanceof TextViewSupport.ActionModeCallbackStub) {
            throw null;
        }
        return callback;
    }

    /**
     * Sets the line height of the given TextView to a specified value in pixels by adjusting
     * the extra spacing between lines.
     *
     * @param textView     textView to which line height spacing should be added or set, not null
     * @param lineHeightPx line height, in pixels, to correct for
     */
    public static void setLineHeightPx(TextView textView, int lineHeightPx) {
        // The height is checked for being negative before anything on the TextView changes.
        CommonUtils.checkNonNegative(lineHeightPx);
        // With a null argument, getFontMetricsInt returns the font's recommended line spacing in
        // pixels for the view's current paint.
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(
                /* fontMetricsInt= */ null);
        // When the target equals that spacing, the existing spacing settings are left untouched.
        // Otherwise a target of 40 against a font spacing of 32 gives 8 px extra with multiplier
        // 1, and a target of 28 gives -4, which pulls lines closer.
        if (lineHeightPx != fontMetricsInt) {
            int lineSpacingExtra = lineHeightPx - (fontMetricsInt);
            textView.setLineSpacing(lineSpacingExtra, 1f);
        }
    }

    public static final class PrecomputedTextHelper {

        public static PrecomputedText.Params getTextMetricsParams(TextView tv) {
            return tv.getTextMetricsParams();
        }

        public static void setFirstBaselineToTopHeight(TextView tv, int height) {
            tv.setFirstBaselineToTopHeight(height);
        }

        public static CharSequence getText(PrecomputedText precomputedText) {
            // PrecomputedText is already a CharSequence, so it is returned without conversion.
            return precomputedText;
        }

        public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
            return dfs.getDigitStrings();
        }
    }

    public static final class LineHeightHelper {
        /**
         * Both arguments go to TextView.setLineHeight(int, float) unchanged and in the same order.
         */
        public static void setLineHeight(TextView tv, int lineHeight, float scale) {
            tv.setLineHeight(lineHeight, scale);
        }
    }

    public static final class TextFeaturesHelper {
        public static void setHyphenationFrequency(TextView tv, int value) {
            tv.setHyphenationFrequency(value);
        }

        public static int getHyphenationFrequency(TextView tv) {
            return tv.getHyphenationFrequency();
        }

        public static void setCompoundDrawableTintMode(TextView tv, PorterDuff.Mode mode) {
            tv.setCompoundDrawableTintMode(mode);
        }

        public static void setCompoundDrawableTintList(TextView tv, ColorStateList tint) {
            tv.setCompoundDrawableTintList(tint);
        }

        public static PorterDuff.Mode getCompoundDrawableTintMode(TextView tv) {
            return tv.getCompoundDrawableTintMode();
        }

        public static ColorStateList getCompoundDrawableTintList(TextView tv) {
            return tv.getCompoundDrawableTintList();
        }

        public static void setBreakStrategy(TextView tv, int strategy) {
            tv.setBreakStrategy(strategy);
        }

        public static int getBreakStrategy(TextView tv) {
            return tv.getBreakStrategy();
        }
    }

}
