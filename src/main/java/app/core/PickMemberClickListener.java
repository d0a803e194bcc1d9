/*
 * Click handler that calls PickConfMemberView.fetchConfMember on the view it was built with; the
 * clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.ui.PickConfMemberView;

public final class PickMemberClickListener implements View.OnClickListener {
    final PickConfMemberView pickView;

    public PickMemberClickListener(final PickConfMemberView field) {
        this.pickView = field;
    }

    @Override
    public void onClick(final View view) {
        PickConfMemberView.requestConfMember(this.pickView);
    }
}
