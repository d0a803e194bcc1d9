/*
 * The clear button of the contact search screen: empties its search field, which also empties
 * the result list.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

public final class ClearClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    public ClearClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SearchNewActivity.getSearchEt(activity).setText("");
    }
}
