/*
 * Watches the join screen's name field: while it holds text the name hint icon is hidden, and it
 * shows again once the field is empty, the same way JoinConfTextWatcher treats the id field. The
 * join button is left alone; only the id field decides whether it is enabled.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;

public final class NameTextWatcher implements TextWatcher {
    final YHCJoinConfActivity activity;

    public NameTextWatcher(YHCJoinConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (YHCJoinConfActivity.getEditNameView(activity) == null) {
            return;
        }
        YHCJoinConfActivity.getEditNameView(activity).setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
