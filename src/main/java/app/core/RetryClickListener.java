/*
 * Retry of the bank card list after a failed load: a click shows the loading state again and
 * sends the card list request anew, as the fragment's first load does.
 */
package app.core;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final BankCardListFragment fragment;

    public RetryClickListener(BankCardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading(true);
        new RedPacketCallback(fragment.mContext, fragment, null).requestData();
    }
}
