/*
 * Negative-button listener for the dismiss-conference dialog built by ShareMenuListener; its
 * onClick takes no action.
 */
package app.core;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    final ShareMenuListener shareMenu;

    public EmptyClickListener(ShareMenuListener shareMenu) {
        this.shareMenu = shareMenu;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Do nothing
    }
}
