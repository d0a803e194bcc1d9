/*
 * Click handler that asks its PickConfMemberView to fetch conference members through the static
 * fetchConfMember method.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.ui.PickConfMemberView;

public final class PickMemberClickListener2 implements View.OnClickListener {

    final PickConfMemberView memberView;

    public PickMemberClickListener2(PickConfMemberView memberView) {
        this.memberView = memberView;
    }

    @Override
    public void onClick(View v) {
        PickConfMemberView.requestConfMember(memberView);
    }
}
