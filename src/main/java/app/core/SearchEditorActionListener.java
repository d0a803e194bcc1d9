/*
 * Runs a search from the search field's editor action. For action ids 0 or 3 with a key event
 * present, it closes the dialog and shows the clear button only when there is text. It then
 * searches both the normal and the big address book with the typed text.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.search.ui.search.SearchUI;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchUI searchUI;

    public SearchEditorActionListener(SearchUI searchUI) {
        this.searchUI = searchUI;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
         if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
             searchUI.dismissDialog();
             SearchUI.getClearBtn(searchUI).setVisibility(TextUtils.isEmpty(textView.getText().toString()) ? View.GONE : View.VISIBLE);
             SearchUI.search(searchUI, textView.getText().toString());
             SearchUI.searchBigAddressBook(searchUI, textView.getText().toString());
         }

        return false;
    }
}
