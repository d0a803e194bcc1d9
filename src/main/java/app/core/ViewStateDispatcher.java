/*
 * Routes an observed value to one of several call-screen views, chosen by the kind number given at
 * construction. The target view group is cast to the class that kind expects and passed with the
 * value to a static method of that class, so kind, target and value type must match or the casts
 * throw.
 */
package app.core;

import android.view.ViewGroup;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner.IncomingFloatBanner;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.MultiCallVideoLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.multicall.MultiCallWaitingView;

import java.util.LinkedHashSet;

public final class ViewStateDispatcher implements Observer2 {
    @Override
    public final void onValueChanged(Object obj) {
        // Expected value types: kinds 0, 1 and the default take a Boolean, 5 an Integer, 4 a
        // LinkedHashSet, and 2 and 3 a TUICallDefine.Status.
        switch (this.kind) {
            case 1: {
                FloatWindowView.d((FloatWindowView) this.target, (Boolean) obj);
                break;
            }
            case 5: {
                VideoCallerAndCalleeAcceptedView.b((VideoCallerAndCalleeAcceptedView) this.target, (Integer) obj);
                break;
            }
            case 4: {
                MultiCallWaitingView.c((MultiCallWaitingView) this.target, (LinkedHashSet) obj);
                break;
            }
            // Although written mid-switch, default runs only for kinds with no case, e.g. 6 or -1,
            // which all go to VideoCallerWaitingView.
            default: {
                VideoCallerWaitingView.e((VideoCallerWaitingView) this.target, (Boolean) obj);
                break;
            }
            case 0: {
                AudioCallerWaitingAndAcceptedView.f((AudioCallerWaitingAndAcceptedView) this.target, (Boolean) obj);
                break;
            }
            case 3: {
                MultiCallVideoLayout.c((MultiCallVideoLayout) this.target, (TUICallDefine.Status) obj);
                break;
            }
            case 2: {
                IncomingFloatBanner.a((IncomingFloatBanner) this.target, (TUICallDefine.Status) obj);
                break;
            }
        }
    }

    public ViewStateDispatcher(int i, ViewGroup viewGroup) {
        this.kind = i;
        this.target = viewGroup;
    }

    public final int kind;
    public final ViewGroup target;
}
