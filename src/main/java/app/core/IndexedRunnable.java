/*
 * Deferred view update posted by the meeting video frames, chosen by a code: 13 redraws the main
 * frame's avatar for the member it now shows (TelConfCustomFrameLayout.updateSurfaceAvatar).
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;

public final class IndexedRunnable implements Runnable {
    private final int code;
    private final Object target;
    private final Object arg;

    public IndexedRunnable(int code, Object target, Object arg) {
        this.code = code;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (code == 13) {
            NetMeetingMember member = (NetMeetingMember) arg;
            if (member != null && member.getAccount() != null) {
                TelConfCustomFrameLayout.updateSurfaceAvatar((TelConfCustomFrameLayout) target, member);
            }
        }
    }
}
