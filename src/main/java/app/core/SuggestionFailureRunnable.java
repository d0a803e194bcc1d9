/*
 * Runnable posted on search failure. It hides the search progress view and shows the empty view of
 * the screen held by the callback.
 */
package app.core;

import android.view.View;
import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class SuggestionFailureRunnable implements Runnable {
    final SuggestionSearchCallback callback;

    public SuggestionFailureRunnable(SuggestionSearchCallback suggestionSearchCallback) {
        this.callback = suggestionSearchCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reaches the screen through the callback's ui field rather than holding a reference of
        // its own.
        RongXinProxyUI.getSearchProgress(this.callback.ui).setVisibility(View.GONE);
        RongXinProxyUI.getEmptyView(this.callback.ui).setVisibility(View.VISIBLE);
    }
}
