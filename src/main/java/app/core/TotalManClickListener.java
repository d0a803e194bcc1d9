/*
 * Click on PickConfMemberView's member count ("N人"): opens the member picker, like the pick
 * label does, so the chosen members can be changed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.ui.PickConfMemberView;

public final class TotalManClickListener implements View.OnClickListener {
    final PickConfMemberView view;

    public TotalManClickListener(PickConfMemberView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PickConfMemberView.requestConfMember(view);
    }
}
