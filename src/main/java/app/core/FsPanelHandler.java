/*
 * Shows or hides a full-screen chat panel when the layout above it says whether the panel's top
 * is visible (it is hidden while the keyboard covers its place).
 */
package app.core;

import android.view.View;

public final class FsPanelHandler {
    private final View panel;

    public FsPanelHandler(View panel) {
        this.panel = panel;
    }

    public void applyTopVisible(boolean visible) {
        panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
