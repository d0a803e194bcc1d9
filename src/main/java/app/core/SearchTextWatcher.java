/*
 * Sets the visibility of the SearchView's q field on every text change. It becomes 0
 * (View.VISIBLE) when the text is not empty and 8 (View.GONE) when it is empty, and the other two
 * callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.search.SearchView;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        searchView.q.setVisibility(charSequence.length() > 0 ? 0 : 8);
    }
}
