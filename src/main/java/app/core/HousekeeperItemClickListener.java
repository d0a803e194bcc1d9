/*
 * Tap on a CRM notice (HousekeeperFragment3): marks it read and opens its app link in the web
 * view, as a tap on an EHR notice does.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

public final class HousekeeperItemClickListener implements AdapterView.OnItemClickListener {
    final HousekeeperFragment3 fragment;

    public HousekeeperItemClickListener(HousekeeperFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HousekeeperAdapter adapter = HousekeeperFragment3.getAdapter(fragment);
        int index = position - HousekeeperFragment3.getListView(fragment).getHeaderViewsCount();
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        EhrMessage message = (EhrMessage) adapter.getItem(index);
        if (message == null) {
            return;
        }
        if (!message.isRead()) {
            EhrItemClickListener.markRead(message.getMsgId());
            adapter.reload();
        }
        if (!TextUtils.isEmpty(message.getAppUrl())) {
            WebUrlHelper.openWebViewWithTitle(fragment.getActivity(), message.getAppUrl(), message.getRequestName());
        }
    }
}
