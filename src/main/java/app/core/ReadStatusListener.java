/*
 * Handles the result of a message read-status query: it updates the stored read state of the
 * RXMessage and shows an all-read or unread-count label in the given TextView. Results with a code
 * other than 200 change nothing.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECReadMessageMember;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

import java.util.ArrayList;

/**
 * 已读状态监听器
 */

// ECChatManager.OnQueryMessageReadStatusListener 监听器
public final class ReadStatusListener implements ECChatManager.OnQueryMessageReadStatusListener {
    final RXMessage msg;
    final TextView readStatusTv;
    final Context context;

    public ReadStatusListener(RXMessage rxMessage, TextView textView, Context ctx) {
        msg = rxMessage;
        readStatusTv = textView;
        context = ctx;
    }

    @Override
    public final void onQueryMessageReadStatusResult(ECError error,
                                                     ArrayList<ECReadMessageMember> readMemberList,
                                                     ArrayList<ECReadMessageMember> unReadMemberList) {
        if (error.errorCode == 200) {
            // With a list present, an UnreadDecrementTask built from the unread count and the
            // message runs on the io scheduler; its errors go to ReadStatusErrorHandler and
            // completion goes to an EmptyRunnable, so this callback does not wait for it.
            if (unReadMemberList != null) {
                RXMessage message = msg;
                int mLength = unReadMemberList.size();
                UnreadDecrementTask task = new UnreadDecrementTask(mLength, message);

                // 在后台线程中执行更新任务
                CompletableFromAction source = new CompletableFromAction(task::run);
                Scheduler scheduler = SchedulerHolder.ioScheduler;
                NullChecks.requireNonNull(scheduler, "scheduler is null");
                Completable completable = new CompletableSubscribeOn(source, scheduler);
                EmptyRunnable onComplete = new EmptyRunnable();
                ReadStatusErrorHandler onError = new ReadStatusErrorHandler();
                completable.subscribe(new CallbackCompletableObserver(onError::accept, onComplete::run));
            } else {
                // Without an unread list, the message is marked with read state 0 and saved at
                // once on the calling thread.
                msg.setIsRead(0);
                RXMessageManager.getInstance().updateMessageDetail(msg, false);
            }

            String unreadCountText;
            // A null or empty list shows the all-read text in the read color; 3 unread members
            // show the unread-count string formatted with 3 in the not-read color.
            if ((unReadMemberList == null) || (unReadMemberList.size() == 0)) {
                unreadCountText = context.getString(com.yuntongxun.plugin.im.R.string.ytx_all_read);
            } else {
                unreadCountText = context.getString(com.yuntongxun.plugin.im.R.string.ytx_un_read_count, Math.abs(unReadMemberList.size()));
            }

            readStatusTv.setText(unreadCountText);
            // 未读
            readStatusTv.setTextColor(
                (unReadMemberList == null || unReadMemberList.size() == 0)
                    ? context.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_read_color)
                    : context.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_not_read_color)
            );

            // Visibility is set last from AppConfig, so the label may be filled in and still stay
            // hidden.
            if (AppConfig.isReadStatusHidden()) {
                readStatusTv.setVisibility(View.GONE);
            } else {
                readStatusTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
