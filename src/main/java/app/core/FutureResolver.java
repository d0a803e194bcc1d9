/*
 * Holds three untyped values and reads them differently depending on which callback runs. As a
 * ListSubscriber it passes them to the conference list query. As a
 * CallbackToFutureAdapter.Resolver it reads them as a list, a scheduler and an executor, and ties
 * a combined future to the completer with a five-second timeout.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import io.reactivex.Emitter;

import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver, ListSubscriber {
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
        // layout throws ClassCastException here.
        YHCConfRoomConfListActivity.queryConfList((YHCConfRoomConfListActivity) this.first, (String) this.second, (String) this.third, emitter);
    }

    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ArrayList arrayList = (ArrayList) this.first;
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.second;
        Executor executor = (Executor) this.third;
        //生成队列， arrayList 队列所有信息复制- ArrayList list会改变引用
        CombinedFuture combinedFuture = new CombinedFuture<>(new ArrayList(arrayList), false, CollectionUtils2.getExecutor());

        //5秒超时
        ScheduledFuture schedule = scheduledExecutorService.schedule(new ResolveTask(executor, combinedFuture, completer, 2), 5000L, TimeUnit.MILLISECONDS);

        // Cancelling the completer runs this ActionRunnable2 against the combined future on the
        // given executor.
        ActionRunnable2 cancelListener = new ActionRunnable2(combinedFuture, 17);
        completer.addCancellationListener(cancelListener, executor);

        CompleterCallback completerCallback = new CompleterCallback(completer, schedule);
        // When the combined future finishes, CompleterCallback receives both the completer and the
        // pending timeout task.
        combinedFuture.addListener(new Futures.CallbackRunnable<>(combinedFuture, completerCallback), executor);

        // The returned value serves only as the debug label of the adapter's future.
        return "surfaceList";
    }
}
