/*
 * Source for a reactive stream that loads member occupancy for the reservation-entity screen. Each
 * subscription queries ConferenceService with the stored member list and the activity's query
 * start and end times. ReserEntityLoadCallback then emits one status code and completes.
 */
package com.yuntongxun.plugin.conference.view.activity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Emitter;
import app.core.ListSubscriber;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ReserEntityLoader implements ListSubscriber<Integer> {
    final YHCReserEntityConfActivity activity;
    final List list;

    public ReserEntityLoader(YHCReserEntityConfActivity yHCReserEntityConfActivity, ArrayList arrayList) {
        this.activity = yHCReserEntityConfActivity;
        this.list = arrayList;
    }

    @Override
    public final void subscribe(Emitter<Integer> emitter) throws Exception {
        ConferenceService.queryConfMembers(this.list, YHCReserEntityConfActivity.getQueryStartTime(this.activity), YHCReserEntityConfActivity.getQueryEndTime(this.activity), new ReserEntityLoadCallback(this, emitter));
    }
}
