/*
 * Dismiss listener of the conference list's share popup: restores the full window alpha that
 * ShareMenuListener dimmed to 0.7 while the popup was showing.
 */
package app.core;

import android.widget.PopupWindow;
import android.view.WindowManager;

public final class ShareDismissListener implements PopupWindow.OnDismissListener {
    final ConferenceListFragment fragment;

    public ShareDismissListener(ConferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
