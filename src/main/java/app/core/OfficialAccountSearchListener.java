/*
 * Starts a new official account search from the editor's action. It hides the dialog, shows the
 * clear button only for non-empty text, resets paging and results, stores the query, then runs the
 * search.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class OfficialAccountSearchListener implements TextView.OnEditorActionListener {
    final OfficialAccountSearchActivity activity;

    public OfficialAccountSearchListener(OfficialAccountSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        // Only action ids 0 and 3 are handled, and only when a key event comes with them. Calls
        // that pass a null event are ignored.
        if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
            if (event != null) {
                activity.dismissDialog();
                View view = OfficialAccountSearchActivity.getClearBtn(activity);
                String s = textView.getText().toString();
                int visibility = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
                view.setVisibility(visibility);
                // The page id is reset and old results are cleared before the query is stored, so
                // the search starts from the first page with an empty list.
                OfficialAccountSearchActivity.resetPnId(activity);
                OfficialAccountSearchActivity.getSearchResults(activity).clear();
                OfficialAccountSearchActivity.setSearchContent(activity, textView.getText().toString());
                OfficialAccountSearchActivity.doSearch(activity);
            }
        }
        // Returning false lets the editor's default action handling run as well.
        return false;
    }
}
