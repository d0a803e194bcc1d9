/*
 * Callback that CircleLoadView invokes through a(). It runs the activity's s2 and t2 helpers, then
 * calls f(2) on the object q2 returns, then tells that object its data changed, in that order.
 */
package app.core;

import com.yuntongxun.plugin.circle.MomentMessageActivity;
import com.yuntongxun.plugin.circle.view.CircleLoadView;

public final class MomentMessageLoadListener implements CircleLoadView.a {
    final MomentMessageActivity activity;

    public MomentMessageLoadListener(MomentMessageActivity momentMessageActivity) {
        this.activity = momentMessageActivity;
    }

    @Override
    public final void a() {
        MomentMessageActivity.s2(this.activity);
        MomentMessageActivity.t2(this.activity);
        MomentMessageActivity.q2(this.activity).f(2);
        MomentMessageActivity.q2(this.activity).notifyDataSetChanged();
    }
}
