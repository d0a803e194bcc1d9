/*
 * Hides the voip_maximize child of the given small call view when run. The child is looked up at
 * run time, so it must exist by then.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.voip.R;
import com.yuntongxun.plugin.voip.RongXinSmallView;

public final class HideMaximizeTask implements Runnable {
    final RongXinSmallView smallView;

    public HideMaximizeTask(RongXinSmallView rongXinSmallView) {
        this.smallView = rongXinSmallView;
    }

    @Override
    public final void run() {
        this.smallView.findViewById(R.id.voip_maximize).setVisibility(View.GONE);
    }
}
