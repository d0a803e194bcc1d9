/*
 * Reruns the point-of-interest search whenever the search box text changes. The changed text and
 * the character ranges are ignored.
 */
package app.core;

import com.yuntongxun.plugin.common.view.SearchView2;
import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class SearchTextWatcher4 implements SearchView2.OnSearchTextChangeListener {
    final RongXinProxyUI ui;

    public SearchTextWatcher4(RongXinProxyUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onSearchTextChange(CharSequence text, int start, int before, int count) {
        // Every keystroke searches again with argument 1, whatever changed.
        ui.searchPoi(1);
    }
}
