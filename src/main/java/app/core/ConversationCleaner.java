/*
 * Deletes chat messages one conversation at a time. A caller-supplied SQL query, bound to one
 * argument, lists conversations, and each listed row is passed to a per-conversation delete. The
 * query runs on the calling thread, while the deleting runs inside an RxJava Single subscribed on
 * r84.c. When the Single finishes, the message list is refreshed; errors are only printed.
 */
package app.core;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.util.ArrayList;
import java.util.List;

import app.core.bi1;
import app.core.cs1;
import app.core.fx5;
import app.core.gi5;
import app.core.ph4;
import app.core.r84;
import app.core.rf0;
import app.core.s6;
import app.core.vh4;
import app.core.wh4;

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

    public final void deleteMessagesByTime(String str, String str2) {
        gi5 database = RXMessageManager.getInstance().getDaoSession().j();
        // The query must have exactly one placeholder, filled with str2, and must return an
        // integer in column 0 and text in column 1.
        Cursor cursor = ((SQLiteDatabase) ((fx5) database).e).rawQuery(str, new String[]{str2});
        vh4 source = ph4.c("");

        SingleSubscribeOn subscribeOn = new wh4<>(source, new bi1() {
            @Override
            public final Object apply_2(Object obj) throws Exception {
                return ConversationCleaner.this.deleteMessagesFromCursor(cursor, str2);
            }
        }).e(r84.c);
        // Results arrive on the scheduler returned by s6.a(): success refreshes the messages, and
        // failure prints the stack trace.
        cs1 mainThread = s6.a();
        ph4 observeOn = new SingleObserveOn<>(subscribeOn, mainThread);

        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(new rf0() {
            @Override
            public final void accept(Object obj) throws Exception {
                RXMessageManager.getInstance().refreshMessages("", false);
            }
        }, new rf0() {
            @Override
            public final void accept(Object obj) throws Exception {
                Throwable th = (Throwable) obj;
                th.printStackTrace();
            }
        });
        observeOn.a(consumerSingleObserver);
    }

    private List<Object> deleteMessagesFromCursor(Cursor cursor, String str) {
        android.database.Cursor cursor2 = (android.database.Cursor) cursor;
        ArrayList arrays = new ArrayList();
        if (cursor2 != null) {
            try {
                // Rows with a null id or empty text are skipped. Every other row runs
                // deleteOlderThan(id, str), and a count above zero notifies ConversationDbManager
                // for that conversation id.
                if (cursor2.getCount() > 0) {
                    while (cursor2.moveToNext()) {
                        Integer valueOf = cursor2.isNull(0) ? null : Integer.valueOf(cursor2.getInt(0));
                        String string = cursor2.isNull(1) ? null : cursor2.getString(1);
                        if (valueOf != null && !StringUtils2.isEmpty(string)) {
                            if (RXMessageManager.getInstance().deleteOlderThan(valueOf.longValue(), str) > 0) {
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
