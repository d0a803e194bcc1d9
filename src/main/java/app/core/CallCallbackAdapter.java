/*
 * Lets one class stand in for many event consumers: the type chosen at construction selects which
 * static handler receives the target and the event value. Each case casts the target and the value
 * to the types its handler expects. A type paired with the wrong target or value therefore fails
 * with ClassCastException when accept runs. Types 0 through 8 have their own handler, and every
 * other value, including negatives, falls through to the default.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingVibratorFeature;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.PipWindowView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.CallFunctionLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallTimerView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;

public final class CallCallbackAdapter implements EventConsumer {
    /**
     * Fixed per instance and decides which handler accept calls. For example, 2 passes the value
     * as an Integer to the CallTimerView handler.
     */
    public final int type;
    /**
     * The object the selected handler acts on; its runtime class must match the case for the type.
     */
    public final Object target;

    public CallCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // app.core.EventConsumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                CallFunctionLayout.b((CallFunctionLayout) this.target, (TUICallDefine.Scene) obj);
                return;
            case 1:
                CallMainActivity.r2((CallMainActivity) this.target, (Boolean) obj);
                return;
            case 2:
                CallTimerView.d((CallTimerView) this.target, (Integer) obj);
                return;
            case 3:
                CallingVibratorFeature.a((CallingVibratorFeature) this.target, (TUICallDefine.Status) obj);
                return;
            case 4:
                FloatWindowView.a((FloatWindowView) this.target, (Integer) obj);
                return;
            case 5:
                PipWindowView.d((PipWindowView) this.target, (Integer) obj);
                return;
            case 6:
                SingleCallVideoLayout.d((SingleCallVideoLayout) this.target, (Boolean) obj);
                return;
            case 7:
                TUICallKitImpl.b((TUICallKitImpl) this.target, (TUICallDefine.Status) obj);
                return;
            case 8:
                VideoCallerAndCalleeAcceptedView.c((VideoCallerAndCalleeAcceptedView) this.target, (TUICommonDefine.AudioPlaybackDevice) obj);
                return;
            // Any type outside 0 to 8 lands here and needs a VideoCallerWaitingView target and a
            // Boolean value.
            default:
                VideoCallerWaitingView.g((VideoCallerWaitingView) this.target, (Boolean) obj);
                return;
        }
    }
}
