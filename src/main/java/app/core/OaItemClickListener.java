/*
 * Tap on a row of the OA message list: the message is marked read and its mobile page (or, when
 * it has none, its PC page) opens in the app's web view under the message title; the page
 * address is kept on the fragment as the one last opened.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

public final class OaItemClickListener implements AdapterView.OnItemClickListener {
    final HousekeeperFragment2 fragment;

    public OaItemClickListener(HousekeeperFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HousekeeperOaAdapter adapter = HousekeeperFragment2.getAdapter(fragment);
        int index = position - HousekeeperFragment2.getListView(fragment).getHeaderViewsCount();
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        OaMsgDomain message = (OaMsgDomain) adapter.getItem(index);
        if (message == null) {
            return;
        }
        if (!message.isRead()) {
            EhrItemClickListener.markRead(message.getMsgId());
            message.setRead(true);
            adapter.reloadCursor();
        }
        String url = !TextUtils.isEmpty(message.mobileUrl) ? message.mobileUrl : message.pcUrl;
        if (!TextUtils.isEmpty(url)) {
            HousekeeperFragment2.setUrlOriginal(fragment, url);
            WebUrlHelper.openWebViewWithTitle(fragment.getActivity(), url, message.msgTitle);
        }
    }
}
