/*
 * The stored conversation list (one Conversation row per chat: session id, unread count, last
 * message, pinning, draft) as a lazily created shared DaoHelper. It finds or creates the row of a
 * session, marks conversations read, deletes them (optionally with their messages), lists recent
 * sessions, and tells the observers (the conversation list) about every change with the session
 * id. As the message table's change listener it keeps each row's summary (last message text,
 * type, time, id) and its unread count in step with the stored messages. Between
 * beginDeferredChangeNotify and endDeferredChangeNotify (the offline import), changes
 * are collected and posted once per flush.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.greendao.AbstractDao;

import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationDbManager extends DaoHelper<Conversation>
        implements RXMessageManager.MessageDbChangeListener {

    private static final String TAG = "RongXin.ConversationDbManager";

    private static ConversationDbManager instance;

    private final Object deferredLock = new Object();
    private final Set<String> deferredSessions = new HashSet<>();
    private boolean deferred;

    private ConversationDbManager() {
    }

    public static ConversationDbManager getInstance() {
        if (instance == null) {
            synchronized (ConversationDbManager.class) {
                if (instance == null) {
                    instance = new ConversationDbManager();
                    // Stored messages update the conversation rows through this listener.
                    RXMessageManager.getInstance().setOnMessageDbChangeListener(instance);
                }
            }
        }
        return instance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(Conversation.class);
    }

    /** Drops the shared instance; the next getInstance builds a new one over the current database. */
    @Override
    public final void release() {
        instance = null;
    }

    // ---- lookups ----

    /** The conversation of the session, or null. */
    public final Conversation findBySessionId(String sessionId) {
        if (sessionId == null) {
            return null;
        }
        ArrayList<Conversation> rows = loadWhere(RXConversationDao.Properties.SessionId.eq(sessionId));
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    public final Conversation getConversation(String sessionId) {
        return findBySessionId(sessionId);
    }

    /** The row id of the session's conversation, or 0 when it has none. */
    public final long queryIdBySessionId(String sessionId) {
        Conversation conversation = findBySessionId(sessionId);
        return conversation == null || conversation.getId() == null ? 0L : conversation.getId();
    }

    public final long getConversationIdBySession(String sessionId) {
        return queryIdBySessionId(sessionId);
    }

    /** The session's conversation; a new, empty one is stored first when it has none. */
    public final Conversation getOrCreateBySessionId(String sessionId) {
        Conversation conversation = findBySessionId(sessionId);
        if (conversation != null) {
            return conversation;
        }
        conversation = new Conversation();
        conversation.setSessionId(sessionId);
        conversation.setDateTime(System.currentTimeMillis());
        long id = insertReturnId(conversation);
        conversation.setId(id);
        notifyChange(sessionId, true);
        return conversation;
    }

    public final List<Conversation> query(WhereCondition condition) {
        return loadWhere(condition);
    }

    public final long getCount() {
        return count();
    }

    /** Session ids of all conversations, newest first. */
    public final List<String> getRecentSessionIds() {
        List<String> ids = new ArrayList<>();
        ArrayList<Conversation> all = loadAll();
        if (all == null) {
            return ids;
        }
        all.sort((a, b) -> Long.compare(b.getDateTime(), a.getDateTime()));
        for (Conversation conversation : all) {
            if (conversation.getSessionId() != null) {
                ids.add(conversation.getSessionId());
            }
        }
        return ids;
    }

    private Conversation findById(long id) {
        ArrayList<Conversation> rows = loadWhere(RXConversationDao.Properties.Id.eq(id));
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    // ---- changes ----

    /** Saves the changed conversation and tells the observers. */
    public final void updateAndNotify(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        update(conversation);
        notifyChange(conversation.getSessionId(), false);
    }

    /** All messages of the conversation count as read: unread count and @-mention are cleared. */
    public final void markRead(long conversationId) {
        Conversation conversation = findById(conversationId);
        if (conversation == null || (conversation.getUnreadCount() == 0 && !conversation.isAtMe())) {
            return;
        }
        conversation.setUnreadCount(0);
        conversation.setAtMe(false);
        updateAndNotify(conversation);
    }

    /**
     * Another device read the conversation up to readTime: when its last message is not newer,
     * nothing of it is unread any more.
     */
    public final void updateDraftCount(Long conversationId, long readTime) {
        if (conversationId == null) {
            return;
        }
        Conversation conversation = findById(conversationId);
        if (conversation != null && conversation.getDateTime() <= readTime) {
            markRead(conversationId);
        }
    }

    /** Copies the newest stored message of the conversation into its summary fields. */
    private static void fillSummary(Conversation conversation, RXMessage latest) {
        if (latest == null) {
            conversation.setContent("");
            conversation.setLastMsgId(null);
            conversation.setUnreadCount(0);
            conversation.setAtMe(false);
            return;
        }
        conversation.setContent(latest.getConversationSummary());
        conversation.setMsgType(latest.getMsgType());
        conversation.setSendStatus(latest.getStatus().ordinal());
        conversation.setDateTime(latest.getCreatedTime());
        conversation.setLastMsgId(latest.getMsgid());
    }

    /**
     * Messages of the conversation were stored, changed or removed (type "insert", "update",
     * "del", ...): its summary is read again from the newest message, and a newly stored unread
     * incoming message adds one to the unread count. Returns the unread count (0 when the
     * conversation is unknown).
     */
    @Override
    public final long onStorageChanged(int kind, long conversationId, String type) {
        Conversation conversation = findById(conversationId);
        if (conversation == null) {
            return 0;
        }
        RXMessage latest = RXMessageManager.getInstance().findLatestBySid(conversationId);
        fillSummary(conversation, latest);
        if ("insert".equals(type) && latest != null && latest.isIncoming() && !latest.isMarkedRead()) {
            conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        }
        updateAndNotify(conversation);
        return conversation.getUnreadCount();
    }

    /**
     * A batch of count messages was stored at once (first stands for the batch): the summary is
     * read again, and an unread incoming batch adds count to the unread count.
     */
    @Override
    public final long onBatchInserted(long conversationId, int count, RXMessage first) {
        Conversation conversation = findById(conversationId);
        if (conversation == null) {
            return 0;
        }
        fillSummary(conversation, RXMessageManager.getInstance().findLatestBySid(conversationId));
        if (first != null && first.isIncoming() && !first.isMarkedRead()) {
            conversation.setUnreadCount(conversation.getUnreadCount() + count);
        }
        updateAndNotify(conversation);
        return conversation.getUnreadCount();
    }

    public final void deleteConversation(Conversation conversation) {
        if (conversation == null || conversation.getId() == null) {
            return;
        }
        dao.deleteByKey(conversation.getId());
        notifyChange(conversation.getSessionId(), false);
    }

    public final void deleteById(long conversationId) {
        Conversation conversation = findById(conversationId);
        if (conversation != null) {
            deleteConversation(conversation);
        }
    }

    public final void deleteConversationById(long conversationId) {
        deleteById(conversationId);
    }

    public final void deleteConversation(String sessionId, boolean deleteMessages) {
        deleteChatting(sessionId, deleteMessages);
    }

    public final void updateConversation(Conversation conversation) {
        updateAndNotify(conversation);
    }

    /**
     * Folds conversation sourceId into conversation targetId (an official account's conversation
     * into the "ServiceNum" one): the target takes the source's newest stored message as its
     * summary when that is not older than its own, and the source's unread count moves over to
     * the target. The source row and its messages stay. Nothing happens when either row is
     * missing or both are the same.
     */
    public final void mergeConversation(Long sourceId, long targetId) {
        if (sourceId == null || sourceId == targetId) {
            return;
        }
        Conversation source = findById(sourceId);
        Conversation target = findById(targetId);
        if (source == null || target == null) {
            return;
        }
        RXMessage latest = RXMessageManager.getInstance().findLatestBySid(sourceId);
        if (latest != null && latest.getCreatedTime() >= target.getDateTime()) {
            fillSummary(target, latest);
        }
        target.setUnreadCount(target.getUnreadCount() + source.getUnreadCount());
        source.setUnreadCount(0);
        updateAndNotify(source);
        updateAndNotify(target);
    }

    /** Removes the session's conversation; with deleteMessages also its stored messages. */
    public final void deleteChatting(String sessionId, boolean deleteMessages) {
        Conversation conversation = findBySessionId(sessionId);
        if (conversation == null) {
            return;
        }
        if (deleteMessages && conversation.getId() != null) {
            RXMessageManager.getInstance().deleteSessionMessages(conversation.getId(), sessionId);
        }
        deleteConversation(conversation);
    }

    // ---- notifications ----

    private void notifyChange(String sessionId, boolean isInsert) {
        synchronized (deferredLock) {
            if (deferred) {
                if (sessionId != null) {
                    deferredSessions.add(sessionId);
                }
                return;
            }
        }
        postMessage(sessionId, isInsert);
    }

    public final void beginDeferredChangeNotify() {
        synchronized (deferredLock) {
            deferred = true;
            deferredSessions.clear();
        }
    }

    /** Posts the collected changes; force is kept for the caller's batches, every flush posts. */
    public final void flushDeferredNotify(boolean force) {
        Set<String> sessions;
        synchronized (deferredLock) {
            if (deferredSessions.isEmpty()) {
                return;
            }
            sessions = new HashSet<>(deferredSessions);
            deferredSessions.clear();
        }
        for (String sessionId : sessions) {
            postMessage(sessionId, false);
        }
    }

    public final void endDeferredChangeNotify() {
        flushDeferredNotify(true);
        synchronized (deferredLock) {
            deferred = false;
            deferredSessions.clear();
        }
    }
}
