/*
 * On each text change in the search activity's field, shows the clear button only while text is
 * present and refilters the adapter with the whole current text; the before and after callbacks do
 * nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

public final class SearchTextWatcher2 implements TextWatcher {
    final SearchNewActivity activity;

    public SearchTextWatcher2(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // 8 is View.GONE and 0 is View.VISIBLE, so clearing the field also hides its clear button.
        SearchNewActivity.getClearBtn(this.activity).setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        SearchNewActivity.search(this.activity, text.toString());
    }
}
