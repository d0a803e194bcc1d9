/*
 * On click, opens the post author's page using the host's context, the post's account, and a
 * display name that falls back to the account when the nickname is empty.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentDetailClickListener implements View.OnClickListener {

    public MomentDetailClickListener(MomentDetailHeadView host0) {
        this.host = host0;
    }

    @Override
    public void onClick(View view) {
        // The post is fetched from the host at click time, so it must be set by then; an empty or
        // null nickname selects the account as the name.
        MomentNavigator.openPost(MomentDetailHeadView.getHostContext(this.host)
            , MomentDetailHeadView.getPost(this.host).getSender(), TextUtils.isEmpty(MomentDetailHeadView.getPost(this.host).getUserName())
                        ? MomentDetailHeadView.getPost(this.host).getSender()
                        : MomentDetailHeadView.getPost(this.host).getUserName());
    }

    final MomentDetailHeadView host;
}
