/*
 * Redraw of a member tile run on the UI thread, chosen by a code: 26 refreshes a
 * TeleSurfaceFrameLayout from its member (renderer visibility, name, avatar and state icons).
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

public final class EmployeeRefreshRunnable implements Runnable {
    private final int code;
    private final Object target;
    private final Object arg;

    public EmployeeRefreshRunnable(int code, Object target, Object arg) {
        this.code = code;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (code == 26) {
            TeleSurfaceFrameLayout.updateMemberView((TeleSurfaceFrameLayout) target, (NetMeetingMember) arg);
        }
    }
}
