/*
 * QQ entry of the conference list's share popup: shares the given ConferenceInfo to QQ
 * through ConferenceUtils, using the fragment's activity, and then dismisses the popup.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;

public final class ShareQqClickListener implements View.OnClickListener {
    final ConferenceListFragment fragment;
    final ConferenceInfo info;
    final PopupWindow popWindow;

    public ShareQqClickListener(ConferenceListFragment fragment, ConferenceInfo info, PopupWindow window) {
        this.fragment = fragment;
        this.info = info;
        popWindow = window;
    }

    @Override
    public void onClick(View view) {
        ConferenceUtils.notifyConfShare(fragment.getActivity(), info, SHARE_CONF_TYPE.QQ);
        popWindow.dismiss();
    }
}
