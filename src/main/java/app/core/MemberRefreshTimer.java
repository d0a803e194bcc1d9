/*
 * Countdown for ConfMemberFragment that does its work only when it finishes. It then clears the
 * fragment's time tag and marks a request. If the fragment is visible, it also refreshes every
 * member window and schedules the fragment's runnable again.
 */
package app.core;

import android.os.CountDownTimer;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

public final class MemberRefreshTimer extends CountDownTimer {

    final ConfMemberFragment fragment;

    /**
     * j is the total duration and j2 the tick interval in milliseconds, in the order
     * CountDownTimer takes them.
     */
    public MemberRefreshTimer(ConfMemberFragment confMemberFragment, long j, long j2) {
        super(j, j2);
        this.fragment = confMemberFragment;
    }

    @Override
    public final void onTick(long j) {
    }

    @Override
    public final void onFinish() {
        ConfMemberFragment.clearTimeTag(this.fragment);
        ConfMemberFragment.markRequestTag(this.fragment);
        if (ConfMemberFragment.isSelfVisible(this.fragment)) {
            if (ConfMemberFragment.getMemberAdapter(this.fragment) != null) {
                // Video is reset only for windows whose employee has video; every non-null window
                // is redrawn from its member.
                for (int i = 0; i < ConfMemberFragment.getMemberAdapter(this.fragment).getData().size(); i++) {
                    TeleSurfaceFrameLayout teleSurfaceFrameLayout = (TeleSurfaceFrameLayout) ConfMemberFragment.getMemberAdapter(this.fragment).getViewByPosition(i, R.id.conf_runnning_member_win);
                    if (teleSurfaceFrameLayout != null && teleSurfaceFrameLayout.getEmployee() != null && teleSurfaceFrameLayout.getEmployee().hasVideo()) {
                        teleSurfaceFrameLayout.resetFrame();
                    }
                    if (teleSurfaceFrameLayout != null) {
                        teleSurfaceFrameLayout.refreshEmployee();
                    }
                }
            }
            // When the fragment is not visible, no further scheduling is requested from here.
            ConfMemberFragment.scheduleRunnable(this.fragment);
        }
    }
}
