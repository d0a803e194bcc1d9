/*
 * Click handler in a conference list popup that shares the given ConferenceInfo by SMS through
 * ConferenceUtils, using the fragment's activity, and then dismisses the popup.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;

public final class ShareSmsClickListener implements View.OnClickListener {
    final ConferenceListFragment fragment;
    final ConferenceInfo info;
    final PopupWindow popWindow;

    public ShareSmsClickListener(ConferenceListFragment fragment, ConferenceInfo info, PopupWindow window) {
        this.fragment = fragment;
        this.info = info;
        popWindow = window;
    }

    @Override
    public void onClick(View view) {
        ConferenceUtils.notifyConfShare(fragment.getActivity(), info, SHARE_CONF_TYPE.SMS);
        // The dismiss happens after the share request, so the popup closes whether or not sharing
        // shows its own screen.
        popWindow.dismiss();
    }
}
