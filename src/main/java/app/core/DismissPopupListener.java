/*
 * Click listener that dismisses the PopupWindow passed to its constructor, whatever view was
 * clicked.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissPopupListener implements View.OnClickListener {
    final PopupWindow popupWindow;
    final ConferenceListFragment fragment;

    public DismissPopupListener(ConferenceListFragment confListFragment, PopupWindow popWindow) {
        this.fragment = confListFragment;
        this.popupWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
