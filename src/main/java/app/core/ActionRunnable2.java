/*
 * A single Runnable that performs one of many small deferred actions on a stored target, chosen by
 * an action code fixed at construction. These include finishing activities, forwarding to static
 * helpers of call and engine classes, notifying a capture callback, invalidating a menu and
 * cancelling a future. run() casts the target to the type its code expects, so a mismatched
 * code and target throw ClassCastException only when the runnable executes.
 */
package app.core;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.tencent.cloud.tuikit.engine.base.SystemInfoAndroid;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle$hideAISubtitleAfterDelay$1$2$1;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); each code expects one specific target type.
     */
    public final int action;
    public final Object target;

    public ActionRunnable2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }


    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.action) {
            // Finishes the activity enclosing the CreateConfCallback.
            case 0:
                ((CreateConfCallback) obj).confActivity.finish();
                return;
            case 1:
                AISubtitle$hideAISubtitleAfterDelay$1$2$1.a((AISubtitle) obj);
                return;
            case 2: {
                AVDConfActivity activity = (AVDConfActivity) obj;
                AVDConfActivity.Companion companion = AVDConfActivity.Companion;
                activity.finish();
                return;
            }
            // Codes 4 to 7 forward the target to CallBridge static helpers, each with a different
            // target type.
            case 4:
                CallBridge.c((TUICommonDefine.AudioPlaybackDevice) obj);
                return;
            case 5:
                CallBridge.y((String) obj);
                return;
            case 6:
                CallBridge.g((CallBridge) obj);
                return;
            case 7:
                CallBridge.v((FloatWindowCallback) obj);
                return;
            case 12:
                ((ComponentActivity) obj).invalidateMenu();
                return;
            case 14:
                ConferenceRunningFragment.updateVideoSize((ConferenceRunningFragment) obj);
                return;
            // Cancels the combined future, allowing interruption of running work.
            case 17:
                ((CombinedFuture) obj).cancel(true);
                return;
            case 27:
                SystemInfoAndroid.d((SystemInfoAndroid) obj);
                return;
            case 28:
                TUICallEngineImpl.c((TUICallEngineImpl) obj);
                return;
            // Every code without a case above, including negative ones, lands here.
            default:
                TUILiveConnectionManagerImpl.g((TUILiveConnectionManagerImpl) obj);
                return;
        }
    }
}
