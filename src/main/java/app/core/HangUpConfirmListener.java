/*
 * Dialog click listener that ignores which button was pressed. It calls b.a().a() and then passes
 * the voip_waitting string resource to t1 on the d instance it was built with.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.voip.R;

public final class HangUpConfirmListener implements DialogInterface.OnClickListener {
    final com.yuntongxun.plugin.voip.d outer;

    public HangUpConfirmListener(com.yuntongxun.plugin.voip.d outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.yuntongxun.plugin.voip.b.a().a();
        this.outer.t1(R.string.voip_waitting);
    }
}
