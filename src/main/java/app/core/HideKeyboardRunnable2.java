/*
 * Runs when the contact search screen's closing slide ends: hides the soft keyboard and finishes
 * the screen without a window animation, since the slide has already taken it away.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

public final class HideKeyboardRunnable2 implements Runnable {
    final SearchNewActivity activity;

    public HideKeyboardRunnable2(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(SearchNewActivity.getSearchEt(activity).getWindowToken(), 0);
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
