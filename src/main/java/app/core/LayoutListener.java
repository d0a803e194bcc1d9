/*
 * Global-layout hook for a KeyboardHeightProvider. On every layout pass it asks the provider to
 * report the keyboard height, but only while the provider's popup view is present.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final KeyboardHeightProvider provider;

    public LayoutListener(KeyboardHeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGlobalLayout() {
        if (KeyboardHeightProvider.getPopupView(provider) != null) {
            KeyboardHeightProvider.handleOnGlobalLayout(provider);
        }
    }
}
