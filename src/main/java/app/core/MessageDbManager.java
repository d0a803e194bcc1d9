/*
 * Store of the official accounts' main messages (ConversationEvent, table OFFICIAL_ACCOUNT_MAIN).
 * queryByPnId lists one account's messages oldest first, getLastMessage gives the newest message
 * of any account (for the conversation summary), saveMessage keeps a pushed message once: a
 * message id already stored is replaced, and deleteByPnId removes an account's messages when its
 * session is cleared. Without an open database every method does nothing and answers empty.
 */
package app.core;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMainMsgDao;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class MessageDbManager extends DaoHelper<ConversationEvent> {
    private static MessageDbManager instance;

    public static synchronized MessageDbManager getInstance() {
        if (instance == null) {
            instance = new MessageDbManager();
        }
        return instance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(ConversationEvent.class);
    }

    @Override
    public final void release() {
        instance = null;
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<ConversationEvent> queryByPnId(String pnId) {
        if (dao == null) {
            return new ArrayList<>();
        }
        List<ConversationEvent> list = dao.queryBuilder()
                .where(OfficialAccountMainMsgDao.Properties.PnId.eq(pnId))
                .orderAsc(OfficialAccountMainMsgDao.Properties.PTime)
                .list();
        return new ArrayList<>(list);
    }

    @SuppressWarnings("unchecked")
    public final ConversationEvent getLastMessage() {
        if (dao == null) {
            return null;
        }
        List<ConversationEvent> list = dao.queryBuilder()
                .orderDesc(OfficialAccountMainMsgDao.Properties.PTime)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    public final synchronized void saveMessage(ConversationEvent event) {
        if (dao == null || event == null) {
            return;
        }
        if (event.getMainMsgId() != null) {
            List<ConversationEvent> same = dao.queryBuilder()
                    .where(OfficialAccountMainMsgDao.Properties.MainMsgId.eq(event.getMainMsgId()))
                    .list();
            if (!same.isEmpty()) {
                event.setId(same.get(0).getId());
            }
        }
        dao.insertOrReplace(event);
    }

    public final synchronized void deleteByPnId(String pnId) {
        if (dao == null) {
            return;
        }
        dao.queryBuilder()
                .where(OfficialAccountMainMsgDao.Properties.PnId.eq(pnId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }
}
