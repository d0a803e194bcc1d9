/*
 * Tap on a row of the EHR message list: the message is marked read (stored and shown) and its
 * application page (appUrl) opens in the app's web view under the request name.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class EhrItemClickListener implements AdapterView.OnItemClickListener {
    final EhrMessageFragment fragment;

    public EhrItemClickListener(EhrMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EhrMessageAdapter adapter = EhrMessageFragment.accessAdapter(fragment);
        int index = position - EhrMessageFragment.accessListView(fragment).getHeaderViewsCount();
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        EhrMessage message = (EhrMessage) adapter.getItem(index);
        if (message == null) {
            return;
        }
        if (!message.isRead()) {
            markRead(message.getMsgId());
            message.setRead(true);
            adapter.reload();
        }
        if (!TextUtils.isEmpty(message.getAppUrl())) {
            WebUrlHelper.openWebViewWithTitle(fragment.getActivity(), message.getAppUrl(), message.getRequestName());
        }
    }

    /** Stores the message with read state 0 (read); unknown ids change nothing. */
    static void markRead(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        RXMessage stored = RXMessageManager.getInstance().findByMsgId(msgId);
        if (stored != null && stored.getIsRead() != 0) {
            stored.setIsRead(0);
            RXMessageManager.getInstance().updateMessageDetail(stored, false);
        }
    }
}
