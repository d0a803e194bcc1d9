/*
 * Posts one UI or engine action as a Runnable, where kind selects both the type target is cast to
 * and the call made on it. A kind whose target has the wrong type throws ClassCastException only
 * when run executes, not when the runnable is built.
 */
package app.core;

import androidx.appcompat.widget.Toolbar;

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineJni;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxJoinConferenceActivity;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

public final class UiActionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ UiActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TUIRoomEngineImpl.y((TUIRoomEngineImpl) obj);
                return;
            case 1:
                ((TUIRoomEngineJni) obj).closeLocalCamera();
                return;
            case 2:
                TeleSurfaceFrameLayout teleSurfaceFrameLayout = (TeleSurfaceFrameLayout) obj;
                String str = TeleSurfaceFrameLayout.TAG;
                // Runs on whichever thread executes this runnable, so the caller decides which
                // thread the layout update happens on.
                teleSurfaceFrameLayout.updateOpenGlVisibility();
                return;
            case 3:
                ((Toolbar) obj).collapseActionView();
                return;
            case 5:
                ((YtxConferenceDetailActivity) obj).finish();
                return;
            // Any kind above 5, or a negative kind, is treated as the join-conference activity.
            default:
                ((YtxJoinConferenceActivity) obj).finish();
                return;
        }
    }
}
