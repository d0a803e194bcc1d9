/*
 * One click listener class serves two buttons of the accepted-call view, telling them apart by an
 * action type fixed at construction.
 */
package app.core;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;

public final class AcceptedViewClickListener implements View.OnClickListener {
    public final int actionType;
    public final VideoCallerAndCalleeAcceptedView owner;

    public AcceptedViewClickListener(VideoCallerAndCalleeAcceptedView owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 routes to e on the owner; every other value, including unexpected ones, goes to
        // k.
        switch (actionType) {
            case 0:
                VideoCallerAndCalleeAcceptedView.e(this.owner, view);
                return;
            default:
                VideoCallerAndCalleeAcceptedView.k(this.owner, view);
                return;
        }
    }
}
