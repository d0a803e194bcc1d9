/*
 * Click handler that dismisses the dialog passed at construction, whatever view was clicked.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog popWindow;
    private final ConferenceRunningFragment fragment;

    /**
     * The dialog must not be null, because onClick calls dismiss on it without a check.
     */
    public DismissDialogClickListener( ConferenceRunningFragment runningFragment,  Dialog popWindow) {
        this.popWindow = popWindow;
        fragment = runningFragment;
    }

    @Override
    public void onClick( View v) {
        popWindow.dismiss();
    }
}
