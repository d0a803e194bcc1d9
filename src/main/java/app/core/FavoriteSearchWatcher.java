/*
 * Runs FavoriteSearchActivity.performSearch with the field's current text on every edit, from
 * onTextChanged; the before and after callbacks do nothing. Each keystroke therefore starts a
 * search with the full text, including an empty sequence after the field is cleared.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class FavoriteSearchWatcher implements TextWatcher {

    final FavoriteSearchActivity activity;

    public FavoriteSearchWatcher(FavoriteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence,
                              int start, int before, int count) {
        FavoriteSearchActivity.performSearch(activity, charSequence);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
