/*
 * Routes one event callback to one of several call UI handlers, chosen by an integer kind fixed at
 * construction. Each instance pairs a target object with a kind. onEvent casts both the target and
 * the event payload to the types that kind expects, then calls that target class's static handler.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingBellFeature;
import com.tencent.qcloud.tuikit.tuicallkit.state.ViewState;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.PipWindowView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.CallFunctionLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.SelectGroupMemberActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.JoinCallViewManager;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.MultiCallVideoLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.multicall.MultiCallWaitingView;

public final class ViewEventDispatcher implements EventConsumer {
    /**
     * Selects the handler: 0 audio waiting view, 1 function layout, 2 main activity, 3 calling
     * bell, 4 float window, 5 join call manager, 6 multi-call video layout, 7 multi-call waiting
     * view, 8 PiP window, 9 group member selection; any other value goes to the single-call video
     * layout.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the cast in onEvent throws
     * ClassCastException.
     */
    public final Object target;

    public ViewEventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Payload types: Integer for 0, ViewRouter for 2, an uncast Object for 4, String for 6 and
        // 7, Boolean for 8, and TUICallDefine.Status for the rest.
        switch (this.kind) {
            case 0:
                AudioCallerWaitingAndAcceptedView.b((AudioCallerWaitingAndAcceptedView) this.target, (Integer) obj);
                return;
            case 1:
                CallFunctionLayout.c((CallFunctionLayout) this.target, (TUICallDefine.Status) obj);
                return;
            case 2:
                CallMainActivity.q2((CallMainActivity) this.target, (ViewState.ViewRouter) obj);
                return;
            case 3:
                CallingBellFeature.a((CallingBellFeature) this.target, (TUICallDefine.Status) obj);
                return;
            case 4:
                FloatWindowView.b((FloatWindowView) this.target, obj);
                return;
            case 5:
                JoinCallViewManager.a((JoinCallViewManager) this.target, (TUICallDefine.Status) obj);
                return;
            case 6:
                MultiCallVideoLayout.d((MultiCallVideoLayout) this.target, (String) obj);
                return;
            case 7:
                MultiCallWaitingView.b((MultiCallWaitingView) this.target, (String) obj);
                return;
            case 8:
                PipWindowView.c((PipWindowView) this.target, (Boolean) obj);
                return;
            case 9:
                SelectGroupMemberActivity.p2((SelectGroupMemberActivity) this.target, (TUICallDefine.Status) obj);
                return;
            default:
                SingleCallVideoLayout.e((SingleCallVideoLayout) this.target, (TUICallDefine.Status) obj);
                return;
        }
    }
}
