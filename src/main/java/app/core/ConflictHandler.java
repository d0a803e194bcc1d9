/*
 * Watches the chat's root layout for the soft keyboard: when the root's height drops by more than
 * a fifth of the screen between two measures, the keyboard opened and its height is the drop;
 * the bottom panel under the root (the first LayoutHeightListener found) then takes that height
 * and hides its top, and shows it again when the keyboard closes.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class ConflictHandler {
    private final View root;
    private int lastHeight = -1;
    private int keyboardHeight;
    private boolean keyboardShowing;

    public ConflictHandler(View root) {
        this.root = root;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void handleMeasure(int width, int height) {
        if (height <= 0) {
            return;
        }
        if (lastHeight < 0) {
            lastHeight = height;
            return;
        }
        int delta = lastHeight - height;
        lastHeight = height;
        int threshold = root.getResources().getDisplayMetrics().heightPixels / 5;
        if (Math.abs(delta) <= threshold) {
            return;
        }
        LayoutHeightListener panel = findPanel(root);
        if (delta > 0) {
            keyboardShowing = true;
            keyboardHeight = delta;
            if (panel != null) {
                panel.setHeight(delta);
                panel.setTopVisible(false);
            }
        } else if (keyboardShowing) {
            keyboardShowing = false;
            if (panel != null) {
                panel.setTopVisible(true);
            }
        }
    }

    static LayoutHeightListener findPanel(View view) {
        if (view instanceof LayoutHeightListener) {
            return (LayoutHeightListener) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LayoutHeightListener found = findPanel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
