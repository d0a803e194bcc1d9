/*
 * Enables the join button only while the conference number field has text, and changes the
 * backgrounds of the button and its container to match. It also hides the edit-id view as soon as
 * any text is present and shows it again when the field is empty. No state is kept apart from the
 * views.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;

public final class JoinConfTextWatcher implements TextWatcher {
    final YHCJoinConfActivity activity;
    final FrameLayout btn_view;

    public JoinConfTextWatcher(final YHCJoinConfActivity activity, final FrameLayout btn_view) {
        this.activity = activity;
        this.btn_view = btn_view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Runs after every edit, so pasting text or deleting everything also updates the button; a
        // field of only spaces counts as non-empty.
        if (s.toString().length() > 0) {
            btn_view.setBackgroundResource(R.drawable.yh_blue_btn_pro);
            YHCJoinConfActivity.getJoinEnter(activity).setBackgroundResource(R.drawable.yh_blue_tbn_style);
            YHCJoinConfActivity.getJoinEnter(activity).setEnabled(true);
        } else {
            btn_view.setBackgroundResource(R.drawable.yh_common_no_enable_shape);
            YHCJoinConfActivity.getJoinEnter(activity).setBackgroundResource(R.drawable.yh_common_no_enable);
            YHCJoinConfActivity.getJoinEnter(activity).setEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // 8 is View.GONE and 0 is View.VISIBLE, so typing hides the view and clearing shows it.
        if (s.length() > 0) {
            YHCJoinConfActivity.getEditIdView(activity).setVisibility(View.GONE);
        } else {
            YHCJoinConfActivity.getEditIdView(activity).setVisibility(View.VISIBLE);
        }
    }
}
