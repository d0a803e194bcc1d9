/*
 * Clears the search activity's text field when the attached view is clicked; the listener keeps a
 * reference to the activity for as long as it exists.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

public final class SearchClearClickListener implements View.OnClickListener {

    final SearchNewActivity activity;

    public SearchClearClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SearchNewActivity.getSearchEt(activity).setText("");
    }
}
