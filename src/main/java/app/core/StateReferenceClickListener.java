/*
 * Click handler for a quoted state (link card) message in a reply: opens the quoted link in the
 * app's web view. Links without a scheme get "http://", as the chat list does for link rows; a
 * quote without a link does nothing.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class StateReferenceClickListener implements View.OnClickListener {
    final ReferenceMessageViewHolder holder;
    final ListPageHost host;
    final ChatMessage quote;

    public StateReferenceClickListener(ReferenceMessageViewHolder holder, ListPageHost host, ChatMessage quote) {
        this.holder = holder;
        this.host = host;
        this.quote = quote;
    }

    @Override
    public void onClick(View v) {
        String url = quote.getUrl();
        if (TextUtils.isEmpty(url) || host.getActivity2() == null) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        WebUrlHelper.openUrl(host.getActivity2(), url);
    }
}
