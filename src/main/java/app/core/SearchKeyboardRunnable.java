/*
 * Posted by the search screen right after it opens: brings up the soft keyboard on the search
 * field, which has the focus by then.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yuntongxun.plugin.search.ui.search.SearchUI;

public final class SearchKeyboardRunnable implements Runnable {
    final SearchUI ui;

    public SearchKeyboardRunnable(SearchUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        EditText searchEt = SearchUI.getSearchEt(ui);
        InputMethodManager imm = (InputMethodManager) ui.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && searchEt != null) {
            imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
