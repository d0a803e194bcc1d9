/*
 * Filters the contacts of the friend-selection screen when the keyboard's search action fires,
 * using the text currently in the field.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.myfriend.SelectFriendListActivity;

public final class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
    final SelectFriendListActivity activity;

    public SearchEditorActionListener3(SelectFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is the IME "search" action
        if (actionId == EditorInfo.IME_ACTION_SEARCH && view != null) {
            String keyword = view.getText().toString();
            SelectFriendListActivity.filterContacts(activity, keyword);
            // Returning true marks the action as handled; any other action, or a null view,
            // returns false so the default handling applies.
            return true;
        }
        return false;
    }
}
