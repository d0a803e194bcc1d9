/*
 * Keeps the moments notifications (praises and comments on your moments, CirclePushMessage) in
 * the CIRCLE_PUSH_MESSAGE table. queryMessages reads the ones not deleted, newest first: with a
 * negative limit only the unread ones (isRead 0), all at once; otherwise up to limit of them, read
 * or not, older than the given time when one is given (the paging cursor). markAllRead marks every
 * unread one read. One shared instance, dropped by release.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.circle.dao.bean.MomentMessageDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class MessageDbHelper extends DaoHelper<CirclePushMessage> {
    private static MessageDbHelper instance;

    public static synchronized MessageDbHelper getInstance() {
        if (instance == null) {
            instance = new MessageDbHelper();
        }
        return instance;
    }

    @Override
    public AbstractDao<CirclePushMessage, ?> createDao() {
        return DatabaseManager.getInstance().getDao(CirclePushMessage.class);
    }

    @Override
    public void release() {
        instance = null;
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<CirclePushMessage> queryMessages(int limit, String time) {
        ArrayList<CirclePushMessage> messages = new ArrayList<>();
        if (dao == null) {
            return messages;
        }
        QueryBuilder<CirclePushMessage> builder = dao.queryBuilder();
        builder.where(MomentMessageDao.Properties.IsDelete.eq(0));
        if (limit < 0) {
            builder.where(MomentMessageDao.Properties.IsRead.eq(0));
        } else {
            builder.limit(limit);
        }
        if (!TextUtils.isEmpty(time)) {
            builder.where(MomentMessageDao.Properties.Time.lt(time));
        }
        builder.orderDesc(MomentMessageDao.Properties.Time);
        messages.addAll(builder.list());
        return messages;
    }

    @SuppressWarnings("unchecked")
    public final synchronized void markAllRead() {
        if (dao == null) {
            return;
        }
        QueryBuilder<CirclePushMessage> builder = dao.queryBuilder();
        builder.where(MomentMessageDao.Properties.IsRead.eq(0));
        List<CirclePushMessage> unread = builder.list();
        for (CirclePushMessage message : unread) {
            message.setIsRead(1);
        }
        if (!unread.isEmpty()) {
            dao.updateInTx(unread);
        }
    }
}
