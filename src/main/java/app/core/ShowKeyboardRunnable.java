/*
 * Posted when the favorite search screen opens: brings up the keyboard for the search field once
 * the field has focus.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class ShowKeyboardRunnable implements Runnable {
    final FavoriteSearchActivity activity;

    public ShowKeyboardRunnable(FavoriteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EditText searchEt = FavoriteSearchActivity.getSearchEt(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && searchEt != null) {
            imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
