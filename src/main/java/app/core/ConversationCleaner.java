/*
 * Deletes chat messages one conversation at a time. A caller-supplied SQL query, bound to one
 * argument, lists conversations, and each listed row is passed to a per-conversation delete. The
 * query runs on the calling thread, while the deleting runs inside an RxJava Single subscribed on
 * the IO scheduler. When the Single finishes, the message list is refreshed; errors are only printed.
 */
package app.core;

import com.tencent.wcdb.Cursor;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.database.Database;

public class ConversationCleaner {
    /**
     * Passed to onStorageChanged as the change reason whenever a conversation loses messages.
     */
    public static final String deleteDataAll = "deleteDataAll";
    private static ConversationCleaner mInstance;

    private ConversationCleaner() {
    }

    public static ConversationCleaner getInstance() {
        if (mInstance == null) {
            synchronized (ConversationCleaner.class) {
                mInstance = new ConversationCleaner();
            }
        }
        return mInstance;
    }

    public final void deleteMessagesByTime(String sql, String cutoffTime) {
        Database database = RXMessageManager.getInstance().getDaoSession().getDatabase();
        // The query must have exactly one placeholder, filled with cutoffTime, and must return an
        // integer in column 0 and text in column 1.
        Cursor cursor = ((DatabaseHolder) database).database.rawQuery(sql, new String[]{cutoffTime});
        Single source = Single.just("");

        SingleSubscribeOn subscribeOn = new SingleSubscribeOn<>(new SingleMap<>(source, new Function() {
            @Override
            public final Object apply(Object obj) throws Exception {
                return ConversationCleaner.this.deleteMessagesFromCursor(cursor, cutoffTime);
            }
        }), Schedulers.io());
        // Results arrive on the main thread: success refreshes the messages, and failure prints the
        // stack trace.
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single observeOn = new SingleObserveOn<>(subscribeOn, mainThread);

        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                RXMessageManager.getInstance().postMessage("", false);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                Throwable th = (Throwable) obj;
                th.printStackTrace();
            }
        });
        observeOn.subscribe(consumerSingleObserver);
    }

    private List<Object> deleteMessagesFromCursor(Cursor cursor, String cutoffTime) {
        android.database.Cursor cursor2 = (android.database.Cursor) cursor;
        ArrayList arrays = new ArrayList();
        if (cursor2 != null) {
            try {
                // Rows with a null id or empty text are skipped. Every other row runs
                // deleteOlderThan(id, cutoffTime), and a count above zero notifies ConversationDbManager
                // for that conversation id.
                if (cursor2.getCount() > 0) {
                    while (cursor2.moveToNext()) {
                        Integer valueOf = cursor2.isNull(0) ? null : Integer.valueOf(cursor2.getInt(0));
                        String string = cursor2.isNull(1) ? null : cursor2.getString(1);
                        if (valueOf != null && !StringUtils2.isEmpty(string)) {
                            if (RXMessageManager.getInstance().deleteOlderThan(valueOf.longValue(), cutoffTime) > 0) {
                                ConversationDbManager.getInstance().onStorageChanged(0, valueOf.intValue(), deleteDataAll);
                                ConversationDbTools.Companion.getClass();
                                ConversationDbTools.Holder.getInstance();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger6.logVerboseTagged("delConversation", "delMessagesByMsgtime" + e);
            } finally {
                cursor2.close();
            }
        }
        // Nothing is ever added, so the Single always emits an empty list, which the success
        // consumer ignores.
        return arrays;
    }
}
