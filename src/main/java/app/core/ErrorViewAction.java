/*
 * "Tap to retry" of the change screen's error view: shows the loading state again and repeats
 * the sign-in the screen started with, answering the same FragmentCallback.
 */
package app.core;

import android.view.View;

public final class ErrorViewAction implements View.OnClickListener {
    public final FragmentCallback callback;

    public ErrorViewAction(FragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        RedPacketChangeFragment fragment = callback.fragment;
        fragment.showLoading(true);
        ContextHolder2.getInstance().request(fragment.tokenData, callback);
    }
}
