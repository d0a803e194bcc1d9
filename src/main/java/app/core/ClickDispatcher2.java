/*
 * One click listener class that serves several views; the behaviour is fixed by the type passed to
 * the constructor.
 */
package app.core;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.SingleCallView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;

    public ClickDispatcher2(int i) {
        this.type = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 passes the clicked view to SingleCallVideoLayout.b and type 1 passes it to
        // SingleCallView.c; each case returns immediately after its one statement.
        switch (this.type) {
            case 0:
                SingleCallVideoLayout.b(view);
                return;
            case 1:
                SingleCallView.c(view);
                return;
            case 2:
                String str = YHCControlDeviceActivity.CONF_ID;
                return;
            default:
                return;
        }
    }
}
