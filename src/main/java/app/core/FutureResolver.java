/*
 * Holds three untyped values; as a ListSubscriber it passes them to the conference list query.
 */
package app.core;

import io.reactivex.Emitter;

import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;


public final class FutureResolver implements ListSubscriber {
    public final Object first;
    public final Object second;
    public final Object third;

    public FutureResolver(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void subscribe(Emitter emitter) {
        // The casts need first to be the activity and the other two to be strings; any other
        // layout throws ClassCastException here. Observable.create hands an ObservableEmitter.
        YHCConfRoomConfListActivity.queryConfList((YHCConfRoomConfListActivity) this.first, (String) this.second, (String) this.third, (io.reactivex.ObservableEmitter) emitter);
    }
}
