/*
 * Forwards values from observed call state to one of ten view or activity handlers, chosen by
 * type. Each case casts target and value to the types its handler takes and calls that static
 * method with the target first. The type given at construction must match the target class and the
 * kind of value that arrives, or the casts throw ClassCastException.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.state.ViewState;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.SingleCallView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.PipWindowView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallHintView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner.IncomingFloatBanner;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner.IncomingNotificationBanner;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.MultiCallVideoLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;

import java.util.LinkedHashSet;

public final class CallStateConsumer implements EventConsumer {
    public final int type;
    public final Object target;

    public CallStateConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Cases 1, 2 and 4 all take a call status, 7 and the default take a string, 5 takes a set
        // and 8 takes a Boolean.
        switch (type) {
            case 0:
                AudioCallerWaitingAndAcceptedView.c((AudioCallerWaitingAndAcceptedView) target,
                        (TUICommonDefine.AudioPlaybackDevice) value);
                return;
            case 1:
                CallHintView.d((CallHintView) target, (TUICallDefine.Status) value);
                return;
            case 2:
                CallMainActivity.p2((CallMainActivity) target, (TUICallDefine.Status) value);
                return;
            case 3:
                IncomingFloatBanner.e((IncomingFloatBanner) target, (ViewState.ViewRouter) value);
                return;
            case 4:
                IncomingNotificationBanner.a((IncomingNotificationBanner) target, (TUICallDefine.Status) value);
                return;
            case 5:
                MultiCallVideoLayout.g((MultiCallVideoLayout) target, (LinkedHashSet) value);
                return;
            case 6:
                // The only case that passes the value through without a cast.
                PipWindowView.e((PipWindowView) target, value);
                return;
            case 7:
                SingleCallVideoLayout.f((SingleCallVideoLayout) target, (String) value);
                return;
            case 8:
                SingleCallView.b((SingleCallView) target, (Boolean) value);
                return;
            // Type 9, and any value outside 0..8, reaches this branch.
            default:
                VideoCallerAndCalleeAcceptedView.m((VideoCallerAndCalleeAcceptedView) target, (String) value);
                return;
        }
    }
}
