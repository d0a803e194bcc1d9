/*
 * Routes clicks on the accepted-call view to one of two static handlers on that view, chosen by
 * the type given at construction.
 */
package app.core;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;

public final class CallAcceptedClickListener implements View.OnClickListener {
    public final int clickType;
    public final VideoCallerAndCalleeAcceptedView target;

    public CallAcceptedClickListener(VideoCallerAndCalleeAcceptedView videoCallerAndCalleeAcceptedView, int i) {
        this.clickType = i;
        this.target = videoCallerAndCalleeAcceptedView;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to f. Any other value, not just 1, goes to i.
        switch (this.clickType) {
            case 0:
                VideoCallerAndCalleeAcceptedView.f(this.target, view);
                return;
            default:
                VideoCallerAndCalleeAcceptedView.i(this.target, view);
                return;
        }
    }
}
