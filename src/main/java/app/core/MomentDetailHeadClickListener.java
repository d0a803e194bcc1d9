/*
 * Click handler for a moment detail header's avatar that opens the poster's moments through
 * MomentNavigator. It passes the poster's account and, as the name, the poster's user name, or the
 * account when the name is null or empty.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentDetailHeadClickListener implements View.OnClickListener {
    final MomentDetailHeadView headView;

    public MomentDetailHeadClickListener(MomentDetailHeadView view) {
        headView = view;
    }

    @Override
    public void onClick(View view) {
        MomentNavigator.openPost(
                MomentDetailHeadView.getHostContext(headView),
                MomentDetailHeadView.getPost(headView).getSender(),
                TextUtils.isEmpty(MomentDetailHeadView.getPost(headView).getUserName()) ? MomentDetailHeadView.getPost(headView).getSender() : MomentDetailHeadView.getPost(headView).getUserName()
        );
    }
}
