/*
 * Defers one call with a long argument until run. Kind 0 passes arg to AVDConfActivity.showCountdown, and any
 * other kind passes it to TUIConferenceInvitationManagerImpl.c.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceInvitationManagerImpl;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ActionRunnable implements Runnable {
    public final long arg;
    public final Object target;
    public final int kind;

    public ActionRunnable(int kind, long args, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.arg = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target must match the type that kind selects, or the cast throws when run executes.
        switch (this.kind) {
            case 0:
                AVDConfActivity.showCountdown((AVDConfActivity) this.target, this.arg);
                return;
            default:
                TUIConferenceInvitationManagerImpl.c((TUIConferenceInvitationManagerImpl) this.target, this.arg);
                return;
        }
    }
}
