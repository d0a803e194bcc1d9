/*
 * Turns the member-query result into a single emitted status followed by completion.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.R;

import java.util.List;

import app.core.ListResultCallback;
import app.core.ToastUtil;
import io.reactivex.Emitter;

public final class ReserEntityLoadCallback implements ListResultCallback {
    final ReserEntityLoader this$1;
    final Emitter val$emitter;

    public ReserEntityLoadCallback(ReserEntityLoader reserEntityLoader, Emitter emitter) {
        this.this$1 = reserEntityLoader;
        this.val$emitter = emitter;
    }

    @Override
    public final void onResult(List list, boolean z) {
        // Status codes are 1 when data arrived and was built into the occupancy list, and 4 when
        // the query succeeded but the list was null or empty, in which case the activity also
        // shows an error toast and finishes. A failed query emits 2.
        if (z) {
            if (list == null || list.size() == 0) {
                ToastUtil.showError(this.this$1.activity.getString(R.string.yhc_str_get_meeting_info_fail), 0);
                this.this$1.activity.finish();
                this.val$emitter.onNext(4);
            } else {
                YHCReserEntityConfActivity activity = this.this$1.activity;
                YHCReserEntityConfActivity.buildOccupiesList(activity, list, YHCReserEntityConfActivity.getQueryStartTime(activity));
                this.val$emitter.onNext(1);
            }
        } else {
            this.val$emitter.onNext(2);
        }
        // Completion is sent on every path, so each subscription sees exactly one value.
        this.val$emitter.onComplete();
    }
}
