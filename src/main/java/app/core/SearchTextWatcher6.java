/*
 * Text watcher for the further-search screen. On each change it shows or hides the clear button
 * and passes the new text to the screen's search handler.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import com.yuntongxun.plugin.search.ui.search.FurtherSearchUI;

public final class SearchTextWatcher6 implements TextWatcher {
    final FurtherSearchUI ui;

    public SearchTextWatcher6(FurtherSearchUI furtherSearchUI) {
        this.ui = furtherSearchUI;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the button hides when the text is null or
        // empty.
        FurtherSearchUI.getClearBtn(this.ui).setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        FurtherSearchUI.searchKeyword(this.ui, charSequence);
    }
}
