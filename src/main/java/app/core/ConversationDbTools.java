/*
 * Conversation store of the conversation list screens (the classified lists, the housekeeper and
 * schedule lists): the conversation rows of the current user's database, read by classify type,
 * updated with a change notice to the observers of the session, and the total of unread messages
 * for badges. One instance per open database (Companion / Holder / getInstance), dropped on release.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public final class ConversationDbTools extends DaoHelper<Conversation> {
    public static final Companion Companion = new Companion();

    private ConversationDbTools() {
    }

    public static ConversationDbTools getInstance() {
        return Holder.getInstance();
    }

    @Override
    public AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(Conversation.class);
    }

    @Override
    public void release() {
        Holder.instance = null;
    }

    /** Saves the conversation and tells the observers of its session. */
    public void updateConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        update(conversation);
        postMessage(conversation.getSessionId(), false);
    }

    /** Conversations of one classify type, sticky ones first, then newest first. */
    public ArrayList<Conversation> getConversationList(int type) {
        ArrayList<Conversation> list = loadWhere(RXConversationDao.Properties.Type.eq(type));
        if (list == null) {
            return new ArrayList<>();
        }
        list.sort((a, b) -> {
            if (a.isStickyTop() != b.isStickyTop()) {
                return a.isStickyTop() ? -1 : 1;
            }
            return Long.compare(b.getDateTime(), a.getDateTime());
        });
        return list;
    }

    /** Unread messages over all conversations whose notices are on. */
    public int getTotalCount() {
        List<Conversation> all = loadAll();
        if (all == null) {
            return 0;
        }
        int total = 0;
        for (Conversation conversation : all) {
            if (!conversation.isNotice()) {
                total += Math.max(0, conversation.getUnreadCount());
            }
        }
        return total;
    }

    public static final class Companion {
        public ConversationDbTools getInstance() {
            return Holder.getInstance();
        }
    }

    public static final class Holder {
        static ConversationDbTools instance;

        public static synchronized ConversationDbTools getInstance() {
            if (instance == null) {
                instance = new ConversationDbTools();
            }
            return instance;
        }
    }
}
