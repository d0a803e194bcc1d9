/*
 * Manages the stored chat message table for the messaging module as a lazily created shared
 * instance built on DaoHelper. It offers lookups, counts, paging and raw-SQL queries by session,
 * time, sender and message id, plus saving, updating and deleting rows. Deleting also removes a
 * message's local attachment files. Every write ends in notifyStorageChange, which calls the
 * single registered MessageDbChangeListener and then scheduleNotify. scheduleNotify either posts
 * the change at once or, between beginDeferredChangeNotify and endDeferredChangeNotify, collects
 * session ids for a batched flush. saveMessage keeps a cached newest creation time in lastMsgTime
 * so that live inserts get creation times that keep rising.
 */
package app.core;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.SharedPreferences;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.ChatMessageBean;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RXMessageManager extends DaoHelper {


	public static final String TAG = RXMessageManager.class.getSimpleName();
	/**
	 * Minimum gap between two non-forced deferred flushes. For example, after a flush at 10000 ms
	 * a call at 11000 ms returns without posting, while a call at 11600 ms posts.
	 */
	private static final long DEFERRED_NOTIFY_INTERVAL_MS = 1500;

	/**
	 * Newest known message creation time, used by saveMessage to keep creation times rising. It is
	 * -1 until loadLastMsgTime reads the table or a save sets it, and each new instance after
	 * release starts at -1 again.
	 */
	private long lastMsgTime = -1L;

	/**
	 * Guards every mDeferred* field below, so that begin, end, schedule and flush see them
	 * consistently.
	 */
	private final Object mDeferredNotifyLock = new Object();
	/**
	 * Session ids whose change posts are being held back; being a set, several changes to one
	 * session become a single post.
	 */
	private final java.util.HashSet<String> mDeferredNotifySessions = new java.util.HashSet<String>();
	/**
	 * While true, only notifications raised on the thread named in mDeferredOwnerThreadName are
	 * held back; all other threads post at once.
	 */
	private boolean mDeferredNotifyEnabled = false;
	/**
	 * Set if any held-back change was an insert. It is shared by the whole batch, so one insert
	 * makes every session in that flush post as an insert.
	 */
	private boolean mDeferredNotifyInsert = false;
	/**
	 * Time of the last begin or flush, in milliseconds; flushDeferredNotify measures
	 * DEFERRED_NOTIFY_INTERVAL_MS from it.
	 */
	private long mLastDeferredNotifyTime = 0;
	/**
	 * Threads are matched by name, not by identity, so any thread that carries this name is
	 * deferred.
	 */
	private String mDeferredOwnerThreadName = null;

	private static RXMessageManager mInstance;
	/**
	 * Only one listener is kept; setting a new one replaces the old one.
	 */
	private MessageDbChangeListener mOnMessageDbChangeListener;

	private RXMessageManager() {
	}

	/**
	 * Deletes the local attachment of one non-text message whose body is a file body, but only
	 * when its local path contains AppStorage.APPS_ROOT_DIR, so files outside the app's storage
	 * root are left alone.
	 */
	public static void deleteMessageFile(RXMessage paramRXMessage) {
		if ((paramRXMessage.getType() != ECMessage.Type.TXT)
				&& ((paramRXMessage.getBody() instanceof ECFileMessageBody))) {
			ECFileMessageBody localECFileMessageBody = (ECFileMessageBody) paramRXMessage
					.getBody();
			String filePath = AppStorage.APPS_ROOT_DIR;
			if ((!TextUtils.isEmpty(localECFileMessageBody.getLocalUrl()))
					&& (localECFileMessageBody.getLocalUrl().contains(filePath)))
				AppStorage.deleteFile(localECFileMessageBody.getLocalUrl());
		}
	}

	/**
	 * 删除文件
	 */
	public static void deleteMessageFiles(List paramList) {
		// A null or empty list does nothing.
		if ((paramList == null) || (paramList.size() <= 0))
			return;
		// Paths are gathered first and deleted afterwards; the filter is the same one
		// deleteMessageFile uses (non-text, file body, path containing APPS_ROOT_DIR).
		ArrayList fileArray = new ArrayList();
		Iterator localIterator = paramList.iterator();
		while (localIterator.hasNext()) {
			// Each element is cast to RXMessage, so the list must hold only RXMessage objects or a
			// ClassCastException is thrown.
			ChatMessageBean localRXMessage = (RXMessage) localIterator
					.next();
			if ((localRXMessage.getType() != ECMessage.Type.TXT)
					&& ((localRXMessage.getBody() instanceof ECFileMessageBody))) {
				ECFileMessageBody localECFileMessageBody = (ECFileMessageBody) localRXMessage
						.getBody();
				String str = AppStorage.APPS_ROOT_DIR;
				if ((!TextUtils.isEmpty(localECFileMessageBody.getLocalUrl()))
						&& (localECFileMessageBody.getLocalUrl().contains(str)))
					fileArray.add(localECFileMessageBody.getLocalUrl());
			}
		}
		String str = AppStorage.TAG;
		int fileLayth = fileArray.size();
		if (fileLayth != 0)
		{
			// Only files that exist are deleted, and the result of File.delete is not checked.
			for (String filePath : (ArrayList<String>) fileArray) {
				if (!TextUtils.isEmpty(filePath)) {
					Logger6.logVerboseTagged(AppStorage.TAG,"to be deleted file local is " + filePath);
					File file = new File(filePath);
					if (file.exists())
						file.delete();
				}
			}
		}
	}

	/**
	 * Returns the shared instance, creating it on first use or after release has cleared it.
	 */
	public static RXMessageManager getInstance()
	{
		if (mInstance == null)
			synchronized (RXMessageManager.class) {
				mInstance = new RXMessageManager();
			}
		return mInstance;
	}

	/**
	 * 判断 是否正在聊天
	 */
	public static boolean isChattingWith(String paramString) {
		// Compares the id with the contact id stored in shared preferences under
		// SETTING_CHATTING_CONTACTID; it returns false when the id is null or no preferences are
		// available.
		if (paramString == null)
			return false;
		SharedPreferences spt = AppMgr.getSharedPreferences();
		if (spt == null)
			return false;

		String chat = spt.getString(ECPreferenceSettings.SETTING_CHATTING_CONTACTID.getId(),
						(String) ECPreferenceSettings.SETTING_CHATTING_CONTACTID.getDefaultValue());
		return paramString.equals(chat);
	}

	// Doubles single quotes so a value can be embedded in a quoted SQL literal
	private static String escapeSqlLiteral(String value) {
		// For example, it's becomes it''s; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 根据ID删除消息
	 */
	public final void deleteByMsgId(String paramString) {
		RXMessage msg;
		// An empty id does nothing; the row is found by findByMsgId and removed through
		// deleteMessage, which also deletes its image file.
		if (!BackwardSupportUtil.isEmpty(paramString)) {
			msg = findByMsgId(paramString);
			if (msg != null) {
				deleteMessage(msg);
				String session = msg.getSession();
				notifyStorageChange(msg.getSid(), "del", session);
			}
		}
	}

	/**
	 * 删除消息记录
	 */
	public final void deleteSessionMessages(long paramLong, String paramString) {
		// Selects every message of the session except those whose sender is rx2 or rx4, and passes
		// them to the overridden insertList, which raises a del notification and deletes the
		// attachment files.
		WhereCondition sid = RXMessageDao.Properties.Sid.eq(Long.valueOf(paramLong));
		Property sender = RXMessageDao.Properties.Sender;
		WhereCondition notEq1 = sender.notEq("rx2");
		WhereCondition notEq2 = sender.notEq("rx4");
		ArrayList localArrayList = getInstance().loadWhereAll(sid, notEq1, notEq2);
		insertList(localArrayList);
		deleteMessageFiles(localArrayList);
		notifyStorageChange(paramLong, "del", paramString);
	}

	/**
	 * Matches messages in the session whose CreatedTime and ServerTime conditions use cutoffTime
	 * as the bound upper limit, and returns how many rows matched, which is 0 when none did.
	 */
	public final int deleteOlderThan(long sid, String cutoffTime)
	{
		WhereCondition sessionId = RXMessageDao.Properties.Sid.eq(Long.valueOf(sid));

		Property createTime = RXMessageDao.Properties.CreatedTime;
		WhereCondition lessThanCreateTime = new WhereCondition.PropertyCondition(createTime, "<=?", cutoffTime);

		Property serverTime = RXMessageDao.Properties.ServerTime;
		WhereCondition lessThanServerTime = new WhereCondition.PropertyCondition(serverTime, "<=?", cutoffTime);

		ArrayList querys = getInstance().loadOrderedWhere(sessionId, lessThanCreateTime, lessThanServerTime);

		if (querys.size() > 0) {
			// super.insertList is used rather than this class's override, so this path raises no
			// del notification; only the attachment files are removed next.
			super.insertList(querys);
			deleteMessageFiles(querys);
		}
		return querys.size();
	}

	/**
	 * 删除消息
	 */
	public final void deleteMessage(RXMessage message) {
		// Errors from the delete or the notification are printed and ignored, and the file cleanup
		// below still runs.
		try {
			// 先执行物理删除
			this.dao.delete(message);
			// 通知界面删除后要刷新
			String session = message.getSession();
			notifyStorageChange(message.getSid(), "del", session);
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		// Unlike deleteMessageFile, this deletes only a local file whose path starts with
		// AppStorage.IMESSAGE_IMAGE.
		if ((message.getType() != ECMessage.Type.TXT)
				&& ((message.getBody() instanceof ECFileMessageBody))) {
			ECFileMessageBody localECFileMessageBody = (ECFileMessageBody) message
					.getBody();
			String str2 = localECFileMessageBody.getLocalUrl();
			if ((!TextUtils.isEmpty(localECFileMessageBody.getLocalUrl()))
					&& (str2.startsWith(AppStorage.IMESSAGE_IMAGE)))
				AppStorage.deleteFile(localECFileMessageBody.getLocalUrl());
		}
	}

	/**
	 * Collects change notifications raised on the RXOfflineImport thread until
	 * endDeferredChangeNotify is called.
	 */
	public final void beginDeferredChangeNotify() {
		// Starts a fresh batch by clearing any leftover sessions and starting the flush interval
		// from now.
		synchronized (mDeferredNotifyLock) {
			mDeferredNotifyEnabled = true;
			mDeferredOwnerThreadName = "RXOfflineImport";
			mDeferredNotifySessions.clear();
			mDeferredNotifyInsert = false;
			mLastDeferredNotifyTime = System.currentTimeMillis();
		}
		Logger6.logVerboseTagged("RXOFFLINE_BATCH", "DBECMessage beginDeferredChangeNotify owner=RXOfflineImport");
	}

	/**
	 * The forced flush runs first so that sessions collected so far are posted before deferral is
	 * turned off and the state is reset.
	 */
	public final void endDeferredChangeNotify() {
		flushDeferredNotify(true);

		synchronized (mDeferredNotifyLock) {
			mDeferredNotifyEnabled = false;
			mDeferredOwnerThreadName = null;
			mDeferredNotifySessions.clear();
			mDeferredNotifyInsert = false;
			mLastDeferredNotifyTime = 0;
		}
		Logger6.logVerboseTagged("RXOFFLINE_BATCH", "DBECMessage endDeferredChangeNotify");
	}

	/**
	 * Routes every change notification. On the deferred owner thread it only records the session
	 * and the insert flag; everywhere else it posts at once through postMessage.
	 */
	public final void scheduleNotify(String sessionId, boolean isInsert) {
		synchronized (mDeferredNotifyLock) {
			if (mDeferredNotifyEnabled
					&& mDeferredOwnerThreadName != null
					&& mDeferredOwnerThreadName.equals(Thread.currentThread().getName())) {
				// An empty session id still sets the insert flag, but adds no session to post.
				if (!TextUtils.isEmpty(sessionId)) {
					mDeferredNotifySessions.add(sessionId);
				}
				mDeferredNotifyInsert |= isInsert;
				return;
			}
			// postMessage is called while mDeferredNotifyLock is held, so immediate posts from
			// different threads run one at a time.
			postMessage(sessionId, isInsert);
		}
	}

	// Unless forced, deferred sessions are flushed at most once per interval
	public final void flushDeferredNotify(boolean force) {
		// Nothing here runs by itself; deferred sessions are posted only when this method or
		// endDeferredChangeNotify is called.
		java.util.HashSet<String> sessions;
		boolean isInsert;
		synchronized (mDeferredNotifyLock) {
			// With no collected sessions it returns even when forced, and the interval timer is
			// not reset.
			if (mDeferredNotifySessions.isEmpty()) {
				return;
			}

			long now = System.currentTimeMillis();
			if (!force && now - mLastDeferredNotifyTime < DEFERRED_NOTIFY_INTERVAL_MS) {
				return;
			}

			// Copies the batch and clears it under the lock, then posts outside it, so postMessage
			// never runs while the lock is held here. For example, sessions A and B with the
			// insert flag set are both posted with isInsert true.
			sessions = new java.util.HashSet<String>(mDeferredNotifySessions);
			isInsert = mDeferredNotifyInsert;
			mDeferredNotifySessions.clear();
			mDeferredNotifyInsert = false;
			mLastDeferredNotifyTime = now;
		}

		for (String session : sessions) {
			postMessage(session, isInsert);
		}
	}

	/**
	 * 查询@指定成员且创建时间在区间内的消息
	 */
	public final ArrayList queryAtMessages(String atMember, long startTime, long endTime)
	{
		// Reversed bounds are swapped, so (500, 100) becomes the range 100 to 500, and both ends
		// are inclusive.
		if (endTime < startTime)
		{
			long tmp = startTime;
			startTime = endTime;
			endTime = tmp;
		}
		// Needs an exact match on the AtMembers column; the two time bounds are added with it to
		// the condition collector and the results come back oldest first.
		WhereCondition atMembers = RXMessageDao.Properties.AtMembers.eq(atMember);

		Property createdTime = RXMessageDao.Properties.CreatedTime;
		long time = Long.valueOf(startTime).longValue();
		WhereCondition greaterThan = new WhereCondition.PropertyCondition(createdTime, ">=?", Long.valueOf(time));

		long endTimeLong = Long.valueOf(endTime).longValue();
		WhereCondition lessThan = new WhereCondition.PropertyCondition(createdTime, "<=?", Long.valueOf(endTimeLong));

		AbstractDao localAbstractDao = getDao2();
		QueryBuilder builder = SharedHelpers.newWrapped(localAbstractDao, localAbstractDao);

		WhereCondition[] conditions;
		Property[] propertys;

		conditions = new WhereCondition[] { greaterThan, lessThan };
		builder.where(atMembers, conditions);

		propertys = new Property[] { createdTime };

		builder.orderAsc(propertys);

		return new ArrayList(builder.list());
	}

	@Override
	public final AbstractDao createDao()
	{
		// The DAO comes from DatabaseManager for the RXMessage entity and is what this.dao and
		// getDao2 give the other methods.
		return DatabaseManager.getInstance().getDao(RXMessage.class);
	}

	// 根据回话号统计消息条数
	public final int countBySid(long sid)
	{
		// Counts every row of the session, drafts included, by running the query and reading the
		// cursor's row count; any exception is printed and the result is 0.
		int count = 0;
		Cursor cursor = null;
		try {
			WhereCondition eq = RXMessageDao.Properties.Sid.eq(Long.valueOf(sid));
			AbstractDao dao = this.dao;
			QueryBuilder builder = dao.queryBuilder();
			builder.where(eq, new WhereCondition[0]);
			cursor = builder.buildCursor().query();

			int i = cursor.getCount();
			count = i;

		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			// The cursor is closed in finally, so it is closed on failure too.
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Counts the messages of session paramLong1 whose BoxType is not DRAFT and whose CreatedTime
	 * is at or after paramLong2, by loading the matching rows and taking the list size.
	 */
	public final int countDrafts(long paramLong1, long paramLong2)
	{
		WhereCondition sid = RXMessageDao.Properties.Sid.eq(Long.valueOf(paramLong1));
		Property createdTime = RXMessageDao.Properties.CreatedTime;
		WhereCondition lte = new WhereCondition.PropertyCondition(createdTime, ">=?", Long.valueOf(paramLong2));
		WhereCondition boxType = RXMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal());
		AbstractDao localAbstractDao = this.dao;
		QueryBuilder builder = SharedHelpers.newWrapped(localAbstractDao, localAbstractDao);
		builder.where(lte, new WhereCondition[0]);
		builder.where(sid, boxType);

		return builder.list().size();
	}

	/**
	 * Builds raw SQL that takes up to 18 rows of the session after createTime, in ascending order,
	 * and returns the first column of the last row read. That is the 18th row, or the furthest one
	 * when fewer exist.
	 */
	public final long findDownCreateTime(long sid, long createTime) {
		String logPrefix = TAG;
		Logger6.logVerboseTagged(logPrefix, SharedHelpers.concatLongPair(sid, "get down inc create time, sid ", ", fromCreateTime ").append(createTime).append(", targetIncCount 18").toString());

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		Property idProperty = RXMessageDao.Properties.Id;
		String idColumn = idProperty.columnName;
		// This variable holds the Id property's column, so both the selected column and the
		// compared and ordered column are the Id column.
		String createTimeColumn = idProperty.columnName;
		sb.append(idColumn);
		sb.append(" FROM RXMESSAGE WHERE ");
		sb.append(RXMessageDao.Properties.Sid.columnName);
		sb.append(" = ");
		// A sid of 0 or less is written as -1 in the WHERE clause.
		long sidForCondition = (sid > 0L) ? sid : -1L;
		sb.append(sidForCondition);
		sb.append(" AND ");
		sb.append(createTimeColumn);
		// appendPair is given the comparison operator, the createTime value and the ORDER BY
		// keyword that follows it.
		sb.append(" > ").append(createTime).append(" ORDER BY ");
		sb.append(createTimeColumn);
		sb.append(" ASC ");
		sb.append(" LIMIT 18");

		String sql = sb.toString();
		Logger6.logVerboseTagged(logPrefix, "get down inc msg create time sql: " + sql);
		Cursor cursor = ((DatabaseHolder) getDao2().getDatabase()).database.rawQuery(sql, null);
		// -1 means the cursor was null or no row matched.
		if (cursor == null) {
			Logger6.logDebugTagged(logPrefix, "get inc msg create time error, cursor is null");
			return -1L;
		}

		long resultTime = -1L;
		if (cursor.moveToLast()) {
			resultTime = cursor.getLong(0);
		} else {
			Logger6.logDebugTagged(logPrefix, "get result fail");
		}

		Logger6.logVerboseTagged(logPrefix, "result msg create time " + resultTime);
		cursor.close();
		return resultTime;
	}
	/**
	 * 根据Msgid查询数据
	 */
	public final RXMessage findByMsgId(String msgId)
	{
		// An empty or null id returns null; if several rows share the id, the first row loaded is
		// returned.
		RXMessage message = null;

		if (!TextUtils.isEmpty(msgId)) {
			WhereCondition msgid = RXMessageDao.Properties.MsgId.eq(msgId);

			ArrayList queryList = loadWhere(msgid);
			if ((queryList != null) && (queryList.size() > 0))
				message = (RXMessage) queryList.get(0);
		}
		return message;
	}

	/**
	 * 根据服务端消息ID查询数据
	 */
	public final RXMessage findByServiceMsgId(String serviceMsgId)
	{
		// Same lookup as findByMsgId, but on the ServiceMsgId column.
		RXMessage message = null;

		if (!TextUtils.isEmpty(serviceMsgId)) {
			WhereCondition serviceMsgIdCondition = RXMessageDao.Properties.ServiceMsgId.eq(serviceMsgId);

			ArrayList queryList = loadWhere(serviceMsgIdCondition);
			if ((queryList != null) && (queryList.size() > 0))
				message = (RXMessage) queryList.get(0);
		}
		return message;
	}

    /**
     * Returns the session's rows that match the OR of the two MsgTypeEx conditions and have
     * MsgType FILE, newest first by CreatedTime.
     */
    public final ArrayList queryFileMessages(Long sessionId)
    {
        WhereCondition fileMessage = RXMessageDao.Properties.MsgType.eq(ECMessage.Type.FILE.ordinal());
        WhereCondition sessionIdCondition = RXMessageDao.Properties.Sid.eq(sessionId);

        Property msgTypeEx = RXMessageDao.Properties.MsgTypeEx;
        WhereCondition codeCondition = msgTypeEx.isNull();
        WhereCondition orCondition = msgTypeEx.eq(UserData.messagType.RICH_IMAGE.ordinal());

        AbstractDao dao = getDao2();
        QueryBuilder queryBuilder = SharedHelpers.newWrapped(dao, dao);
        WhereCondition[] conditions = new WhereCondition[] { queryBuilder.or(codeCondition, orCondition), fileMessage };
        queryBuilder.where(sessionIdCondition, conditions);

        Property createdTime = RXMessageDao.Properties.CreatedTime;
        queryBuilder.orderDesc(createdTime);
        return new ArrayList(queryBuilder.list());
    }

	/**
	 * 根据会话号查询最新一条消息
	 */
	public final RXMessage findLatestBySid(long paramLong)
	{
		// Returns the session's single row with the highest ServerTime, or null when the session
		// has no rows.
		RXMessage message = null;
		AbstractDao localAbstractDao = getDao2();
		QueryBuilder builder = SharedHelpers.newWrapped(localAbstractDao, localAbstractDao);
		WhereCondition sid = RXMessageDao.Properties.Sid.eq(Long.valueOf(paramLong));
		builder.where(sid, new WhereCondition[0]);


		builder.limit(1);
		Property serverTime = RXMessageDao.Properties.ServerTime;
		builder.orderDesc(serverTime);
		ArrayList queryList = new ArrayList(builder.list());
		if (queryList.size() == 1)
			message = (RXMessage) queryList.get(0);
		return message;
	}

	/**
	 * Looks across all sessions for the row with the highest CreatedTime, or returns null on an
	 * empty table.
	 */
	public final RXMessage findLatest() {
		RXMessage message = null;
		AbstractDao localAbstractDao = this.dao;
		QueryBuilder builder = SharedHelpers.newWrapped(localAbstractDao, localAbstractDao);

		builder.limit(1);
		Property createdTime = RXMessageDao.Properties.CreatedTime;
		builder.orderDesc(createdTime);

		ArrayList queryList = new ArrayList(builder.list());
		if (queryList.size() == 1)
			message = (RXMessage) queryList.get(0);
		return message;
	}

	/**
	 * Same query as findLatestBySid: the session's highest ServerTime row, limited to one.
	 */
	public final RXMessage findLatestServerMessage(long sid) {
		RXMessage message = null;
		AbstractDao dao = getDao2();
		QueryBuilder queryBuilder = SharedHelpers.newWrapped(dao, dao);
		WhereCondition sidCondition = RXMessageDao.Properties.Sid.eq(Long.valueOf(sid));
		queryBuilder.where(sidCondition, new WhereCondition[0]);


		queryBuilder.limit(1);

		Property serverTime = RXMessageDao.Properties.ServerTime;
		queryBuilder.orderDesc(serverTime);

		ArrayList queryList = new ArrayList(queryBuilder.list());
		if (queryList.size() == 1) {
			message = (RXMessage) queryList.get(0);
		}
		return message;
	}

	/**
	 * Loads every non-draft message from the sender, newest ServerTime first, and returns the
	 * first one. No limit is set, so all matches are read. A null sender becomes the string null
	 * through concatenation.
	 */
	public final RXMessage findLatestBySender(String sender)
	{
		String logPrefix = TAG;

		SharedHelpers.logConcat("[getListMsg] sender ", sender, logPrefix);
		WhereCondition senderProp = RXMessageDao.Properties.Sender.eq("" + sender);
		WhereCondition boxType = RXMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal());
		AbstractDao dao = getDao2();
		QueryBuilder builder = SharedHelpers.newWrapped(dao, dao);
		builder.where(senderProp, boxType);
		Property sender2 = RXMessageDao.Properties.ServerTime;

		builder.orderDesc(sender2);
		ArrayList list = new ArrayList(builder.list());
		if (list.size() > 0) {
			return (RXMessage) list.get(0);
		}
		return null;
	}

	/**
	 * Builds raw SQL that orders the session's rows by the Id column, highest first, and returns
	 * that first column; -1 means a null cursor or no row.
	 */
	public final long getLastMessageCreateTime(long paramLong) {
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append("select ");
		Property id = RXMessageDao.Properties.Id;
		String tag = id.columnName;
		localStringBuilder.append(tag);
		localStringBuilder.append(" from RXMESSAGE where ");
		localStringBuilder.append(RXMessageDao.Properties.Sid.columnName);
		localStringBuilder.append(" = ");

		// A sid of 0 or less is written as -1 in the SQL.
		Object valueOf = paramLong > 0 ? Long.valueOf(paramLong) : -1;
		localStringBuilder.append(valueOf);
		localStringBuilder.append(" order by ");
		localStringBuilder.append(id.columnName);
		localStringBuilder.append(" ");
		localStringBuilder.append("DESC");
		localStringBuilder.append(" ");
		localStringBuilder.append("LIMIT 1 ");

		String lastCursor = localStringBuilder.toString();
		String TAG = this.TAG;
		Logger6.logVerboseTagged(TAG, "get last message create time: " + lastCursor);
		Cursor cursor = ((DatabaseHolder) getDao2().getDatabase()).database.rawQuery(lastCursor, null);
		if (cursor == null) {
			Logger6.logDebugTagged(TAG, "get last message create time failed , sid " + paramLong);
			return -1L;
		}
		long time = -1L;
		if (cursor.moveToFirst())
			time = cursor.getLong(0);

		Logger6.logVerboseTagged(TAG, "result msg time " + time);

		if (cursor != null)
			cursor.close();
		return time;
	}

	/**
	 * 查询会话未读消息
     * 获取滚动列表消息
     * @param time 服务器时间上限
     * @param isAll true 全部  false 只获取未读消息
     */
	public final ArrayList queryMessagesBySender(long time, String sender, boolean isAll)
	{
		// With isAll false it returns every unread message (IsRead equal to -1), oldest first.
		// With isAll true it returns at most 5 messages, newest first, limited to ServerTime
		// before time when time is positive; for example, time 0 gives the latest 5 overall.
		Logger6.logVerboseTagged(TAG, "[getListMsg] time " + time + " isAll " + isAll + " sender " + sender);

		WhereCondition senderProp = RXMessageDao.Properties.Sender.eq("" + sender);
		WhereCondition boxType = RXMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal());
		AbstractDao dao = getDao2();
		QueryBuilder builder = SharedHelpers.newWrapped(dao, dao);
		builder.where(senderProp, boxType);


		WhereCondition sender2;
		if (!isAll)
		{
			sender2 = RXMessageDao.Properties.IsRead.eq("-1");
			builder.where(sender2);
            Property serverTime = RXMessageDao.Properties.ServerTime;
            builder.orderAsc(serverTime);

		} else {
            if (time > 0L) {
               Property serverTime = RXMessageDao.Properties.ServerTime;
                WhereCondition serviceProperty = new WhereCondition.PropertyCondition(serverTime, "<?", Long.valueOf(time));
                builder.where(serviceProperty);
            }
            builder.limit(5);
            Property serverTime = RXMessageDao.Properties.ServerTime;
            builder.orderDesc(serverTime);
        }

		return new ArrayList(builder.list());
	}

	/**
	 * 获取最后一次的消息的时间
	 */
	public final long getLastMsgTime() {
		// Returns the cached value only; it is -1 until loadLastMsgTime or saveMessage has set it.
		return this.lastMsgTime;
	}

	/**
	 * Returns null when no row has this id.
	 */
	public final RXMessage findById(long id) {
		AbstractDao localAbstractDao = getDao2();
		QueryBuilder builder = SharedHelpers.newWrapped(localAbstractDao, localAbstractDao);
		WhereCondition idCondition = RXMessageDao.Properties.Id.eq(Long.valueOf(id));
		builder.where(idCondition, new WhereCondition[0]);
		builder.limit(1);
		ArrayList queryList = new ArrayList(builder.list());
		if (queryList.size() >= 1)
			return (RXMessage) queryList.get(0);
		return null;
	}

	/**
	 * Reversed bounds are swapped, so 300 to 100 counts 100 to 300 inclusive, using the same Id
	 * column for both the count and the comparisons, as in findDownCreateTime.
	 */
	public final int countByCreateTimeRange(long sid, long fromCreateTime, long toCreateTime) {
		if (toCreateTime < fromCreateTime) {
			long tmp = toCreateTime;
			toCreateTime = fromCreateTime;
			fromCreateTime = tmp;
		}
		String logPrefix = TAG;
		Logger6.logVerboseTagged(logPrefix, SharedHelpers.concatLongPair(sid, "threadId ", ", get count fromCreateTime ").append(fromCreateTime).append(", toCreateTime ").append(toCreateTime).toString());

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT(");
		Property idProperty = RXMessageDao.Properties.Id;
		String idColumn = idProperty.columnName;
		String createTimeColumn = idProperty.columnName;
		sb.append(idColumn);
		sb.append(") FROM RXMESSAGE WHERE ");
		sb.append(RXMessageDao.Properties.Sid.columnName);
		sb.append(" = ");
		long sidForCondition = (sid > 0L) ? sid : -1L;
		sb.append(sidForCondition);
		sb.append(" AND ");
		sb.append(createTimeColumn);
		sb.append(" >= ").append(fromCreateTime).append(" AND ");
		String sql = sb.append(createTimeColumn).append(" <= ").append(toCreateTime).toString();
		Logger6.logVerboseTagged(logPrefix, "get count sql: " + sql);
		Cursor cursor = ((DatabaseHolder) getDao2().getDatabase()).database.rawQuery(sql, null);
		int count = 0;
		// 0 is returned both for a null cursor and for an empty result.
		if (cursor == null) {
			Logger6.logDebugTagged(logPrefix, "get count error, cursor is null");
			return 0;
		}
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
		}
		Logger6.logVerboseTagged(logPrefix, "result msg count " + count);
		cursor.close();
		return count;
	}

	/**
	 * The id is quoted after doubling any single quotes; -1 means no row was found.
	 */
	public final long getSidByMsgId(String msgId)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		sb.append(RXMessageDao.Properties.Sid.columnName);
		sb.append(" FROM RXMESSAGE WHERE ");
		sb.append(RXMessageDao.Properties.MsgId.columnName);
		sb.append(" = '");
		sb.append(escapeSqlLiteral(msgId));
		String rawSql = sb.append("'").toString();

		long sid = -1L;

		Cursor queryBySql = ((DatabaseHolder) dao.getDatabase()).database.rawQuery(rawSql, null);
		if (queryBySql != null) {
			if (queryBySql.moveToFirst())
				sid = queryBySql.getLong(0);
		}
		if (queryBySql != null)
			queryBySql.close();
		return sid;
	}

	// 查询待办消息
	public final ArrayList queryToDoListMessages(String receiver)
	{

		// Returns all messages flagged IsToDoListMsg equal to 1, oldest first by CreatedTime.
		WhereCondition isToDoListMessage = RXMessageDao.Properties.IsToDoListMsg.eq("1");
		WhereCondition eq = RXMessageDao.Properties.Receiver.eq(receiver);

		AbstractDao dao = getDao2();
		QueryBuilder builder = dao.queryBuilder();

		builder.where(isToDoListMessage, new WhereCondition[0]);

		Property createdTime = RXMessageDao.Properties.CreatedTime;
		builder.orderAsc(createdTime);

		return new ArrayList(builder.list());
	}

	/**
	 * Mirror of findDownCreateTime: it takes up to 18 rows before createTime, in descending order,
	 * and the last row read is the furthest back.
	 */
	public final long getUpIncCreateTime(long sid, long createTime) {

		String logPrefix = TAG;
		Logger6.logVerboseTagged(logPrefix, SharedHelpers.concatLongPair(sid, "get up inc create time, sid ", ", fromCreateTime ").append(createTime).append(", targetIncCount 18").toString());

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		Property idProperty = RXMessageDao.Properties.Id;
		String idColumn = idProperty.columnName;
		String createTimeColumn = idProperty.columnName;
		sb.append(idColumn);
		sb.append(" FROM RXMESSAGE WHERE ");
		sb.append(RXMessageDao.Properties.Sid.columnName);
		sb.append(" = ");
		long sidForCondition = (sid > 0L) ? sid : -1L;
		sb.append(sidForCondition);
		sb.append(" AND ");
		sb.append(createTimeColumn);
		sb.append(" < ").append(createTime).append(" ORDER BY ");
		sb.append(createTimeColumn);
		sb.append(" DESC ");
		sb.append(" LIMIT 18");

		String sql = sb.toString();
		Logger6.logVerboseTagged(logPrefix, "get up inc msg create time sql: " + sql);
		Cursor cursor = ((DatabaseHolder) getDao2().getDatabase()).database.rawQuery(sql, null);
		if (cursor == null) {
			Logger6.logDebugTagged(logPrefix, "get inc msg create time error, cursor is null");
			return -1L;
		}

		long resultTime = -1L;
		if (cursor.moveToLast()) {
			resultTime = cursor.getLong(0);
		} else {
			Logger6.logDebugTagged(logPrefix, "get result fail");
		}

		Logger6.logVerboseTagged(logPrefix, "result msg create time " + resultTime);
		cursor.close();
		return resultTime;

	}

	/**
	 * Reads the highest CreatedTime in the whole table into lastMsgTime. An empty table, a null
	 * cursor or a missing DAO leaves the cached value unchanged.
	 */
	public final void loadLastMsgTime() {
		StringBuilder localStringBuilder = new StringBuilder();

		localStringBuilder.append("select ");

		Property createdTime = RXMessageDao.Properties.CreatedTime;
		String tableColumn = createdTime.columnName;
		localStringBuilder.append(tableColumn);
		localStringBuilder.append(" from RXMESSAGE order by ");
		localStringBuilder.append(createdTime.columnName);
		localStringBuilder.append(" ");
		localStringBuilder.append("DESC");
		localStringBuilder.append(" ");
		localStringBuilder.append("LIMIT 1 ");

		String lastCursor = localStringBuilder.toString();
		String TAG = this.TAG;
		Logger6.logVerboseTagged(TAG, "get last message create time: " + lastCursor);

		if(getDao2() == null)
			return;

		Cursor cursor = ((DatabaseHolder) getDao2().getDatabase()).database.rawQuery(lastCursor, null);

		if (cursor == null) {
			Logger6.logDebugTagged(TAG, "get last message create time failed .");
			return;
		}

		if (cursor.moveToFirst()) {
			this.lastMsgTime = cursor.getLong(0);
		}


		Logger6.logVerboseTagged(TAG, "result msg time " + this.lastMsgTime);

		if (cursor != null)
			cursor.close();
	}

	/**
	 * 插入服务消息
	 */
	public final long insertServiceMessage(RXMessage msg,
			boolean notifyChange) {
		// Saving with the insert action turns on the creation-time correction in saveMessage; the
		// notifyChange argument is passed through to the base insert.
		Logger6.logVerboseTagged(this.TAG, "ServiceNum  insert:");
		return saveMessage(msg, notifyChange, "insert");
	}

	@Override
	public final void insertList(List list) {
		// After the base call, a del notification is raised for the first message's session only,
		// and the attachment files of every message are deleted.
		super.insertList(list);
		if (list != null && list.size() > 0 && list
				.get(0) != null) {
			RXMessage message = (RXMessage) list.get(0);
			// 通知界面删除后要刷新
			String session = message.getSession();
			notifyStorageChange(message.getSid(), "del", session);
		}
		// 删除附件
		deleteMessageFiles(list);
	}

	/**
	 * 保存消息
	 */
	public final synchronized long saveMessage(RXMessage message, boolean notifyChange,
			String actionType) {
		// Synchronized so that the lastMsgTime check and update and the insert happen as one step
		// across threads. It returns -1 for a null message.
		if (message == null)
			return -1;
		// A missing msgid is filled in from a random UUID, and a missing server time or creation
		// time from the current time, before saving.
		if (BackwardSupportUtil.isEmpty(message.getMsgid())) {
			message.setMsgid(Md5Utils.md5(UUID.randomUUID().toString()));
		}
		if (message.getServerTime() <= 0L) {
			message.setServerTime(System.currentTimeMillis());
		}
		if (message.getCreatedTime() <= 0L) {
			message.setCreatedTime(System.currentTimeMillis());
		}
		// 当前消息的保存时间小于数据库最新消息的时间戳且为实时消息进行时间戳矫正
		if (lastMsgTime <= 0) {
			loadLastMsgTime();
		}
		// A live insert (not offline) that is not newer than the cached time is moved to it, and
		// the cache moves on by 1. For example, with the cache at 1000, messages created at 990
		// and then 995 are stored at 1000 and 1001, and the cache ends at 1002. Otherwise the
		// cache takes the message's own time.
		if (message.getCreatedTime() <= lastMsgTime
				&& actionType.equals("insert") && !message.isOfflineMsg()) {
			message.setCreatedTime(lastMsgTime);
			lastMsgTime += 1L;
		} else {
			lastMsgTime = message.getCreatedTime();
		}
		// Text bodies have each <br> replaced with <, a newline and >, so a<br>b is stored as a,
		// <, a newline, >, b.
		if (message.getType() == ECMessage.Type.TXT) {
			ECTextMessageBody body = (ECTextMessageBody) message.getBody();
			body.setMessage(body.getMessage().toString().replaceAll("<br>", "<\n>"));
		}
		// super.insert is called on purpose: this class's insert override routes back into
		// insertServiceMessage and saveMessage.
		long ret = super.save(message, notifyChange);
		String session = message.getSession();
		notifyStorageChange(message.getSid(), actionType, session);
		return ret;
	}

	@Override
	public final void deleteAll() {
		// Non-text rows are loaded first so their attachment files can be deleted before the rows
		// are gone.
		WhereCondition type = RXMessageDao.Properties.MsgType.notEq(ECMessage.Type.TXT.ordinal());
		ArrayList localArrayList = getInstance().loadWhere(type);
		deleteMessageFiles(localArrayList);
		RXMessageManager manager = getInstance();
		// The media directories are cleaned on the background scheduler, and results and errors
		// are handled on the main thread, so this method returns before the cleanup finishes.
		Observable.fromArray(new File[] { new File(AppStorage.EXPORT_DIR),
				new File(Environment.getDownloadCacheDirectory().getPath()), new File(AppStorage.TACK_PIC_PATH),
				new File(AppStorage.IMESSAGE_VOICE), new File(AppStorage.IMESSAGE_IMAGE),
				new File(AppStorage.IMESSAGE_FILE), new File(AppStorage.IMESSAGE_VIDEO) })
				.flatMap(new DirectoryFilesFunction(manager)).map(new FileCleanupFunction(manager))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CleanupResultConsumer(manager), new CleanupErrorConsumer(manager));
		// Removes every row except those whose sender is rx2 or rx4; the two senders are passed as
		// bound arguments.
		String sql = "DELETE FROM RXMESSAGE WHERE " + RXMessageDao.Properties.Sender.columnName + " != ?  AND " + RXMessageDao.Properties.Sender.columnName + " != ? ";
		((DatabaseHolder) getDao2().getDatabase()).execSQL(sql, new Object[] { "rx2", "rx4" });

		// clear all
		notifyStorageChange(-1, "deleteAll", "*");
	}

	/**
	 * Saves the messages and notifies listeners of the batch.
	 */
	public final synchronized void notifyInserted(List<RXMessage> messages) {
		// The list must not be empty, because get(0) throws otherwise. The first message's session
		// and sid stand for the whole batch.
		RXMessage firstMessage = messages.get(0);
		saveList(messages, true);

		String session = firstMessage.getSession();
		long sessionId = firstMessage.getSid();
		int count = messages.size();
		Logger6.logVerboseTagged(this.TAG, "notifyStorageChange tag 2 [insert] , session " + session + " , sid " + sessionId);
		// The listener gets one onBatchInserted call with the batch size instead of one call per
		// message, and then one insert post is scheduled.
		if (sessionId != -1L && mOnMessageDbChangeListener != null) {
			this.mOnMessageDbChangeListener.onBatchInserted(sessionId, count, firstMessage);
		}
		scheduleNotify(session, true);
	}

	/**
	 * 通知消息变更
	 */
	public final void notifyStorageChange(long sessionId, String type, String session) {
		Logger6.logVerboseTagged(this.TAG, MiscUtils.concatParts("notifyStorageChange tag 1 [", type, "] , session ", session, " , sid ").append(sessionId).toString());
		// A sid of -1 skips the listener, which deleteAll, updateLocalPath and updateMessage use
		// to post only to the session. The insert flag is true only when type is exactly insert.
		if (sessionId != -1L && mOnMessageDbChangeListener != null) {
			this.mOnMessageDbChangeListener.onStorageChanged(1, sessionId, type);
		}
		scheduleNotify(session, "insert".equals(type));
	}

	@Override
	public final long save(Object entity, boolean notifyChange) {
		return insertServiceMessage((RXMessage) entity, true);
	}

	public final com.tencent.wcdb.Cursor searchTextMessages(long sessionId, String keyword) {
		// LIKE wildcards and / itself are escaped with / to match the ESCAPE '/' clause, so 50%_off
		// is searched for as 50/%/_off.
		if (keyword.contains("%") || keyword.contains("_") || keyword.contains("/")) {
			keyword = keyword.replace("/", "//").replace("%", "/%").replace("_", "/_");
		}
		// Matches only text messages of the session whose Text column contains the keyword, leaves
		// out sender 10089, and orders newest first.
		StringBuilder querySql = new StringBuilder();
		querySql.append("SELECT * FROM RXMESSAGE WHERE ");
		querySql.append(RXMessageDao.Properties.Sid.columnName);
		querySql.append(" = ");
		querySql.append(sessionId);
		querySql.append(" AND ");
		querySql.append(RXMessageDao.Properties.Text.columnName);
		querySql.append(" LIKE '%");
		querySql.append(escapeSqlLiteral(keyword));
		querySql.append("%' escape '/'");
		querySql.append(" AND ");
		querySql.append(RXMessageDao.Properties.MsgType.columnName);
		querySql.append(" = ");
		querySql.append(ECMessage.Type.TXT.ordinal());
		querySql.append(" AND ");
		querySql.append(RXMessageDao.Properties.Sender.columnName); //sender
		querySql.append(" != ");
		querySql.append("'10089'");
		querySql.append(" ORDER BY ");
		querySql.append(RXMessageDao.Properties.CreatedTime.columnName);
		querySql.append(" DESC");
		final SQLiteDatabase database = ((DatabaseHolder) getDao2().getDatabase()).database;
		// The cursor is returned open, so the caller must close it.
		return database.rawQuery(querySql.toString(), null);
	}

	/**
	 * Returns the session's image and video messages that also match the OR of the two MsgTypeEx
	 * conditions, newest first.
	 */
	public final ArrayList queryMediaMessages(Long sessionId)
	{
		// 图片、视频消息
		Property msgType = RXMessageDao.Properties.MsgType;
		WhereCondition imageMessage = msgType.eq(ECMessage.Type.IMAGE.ordinal());
		WhereCondition videoMessage = msgType.eq(ECMessage.Type.VIDEO.ordinal());

		// 当前回话号
		WhereCondition sessionIdCondition = RXMessageDao.Properties.Sid.eq(sessionId);
		Property msgTypeEx = RXMessageDao.Properties.MsgTypeEx;
		WhereCondition iCondition = msgTypeEx.isNull();

		WhereCondition richImageCondition = msgTypeEx.eq(UserData.messagType.RICH_IMAGE.ordinal());

		AbstractDao dao = getDao2();
		QueryBuilder queryBuilder = SharedHelpers.newWrapped(dao, dao);
		WhereCondition dCondition = queryBuilder.or(iCondition, richImageCondition);
		WhereCondition andCondition = queryBuilder.or(imageMessage, videoMessage);
		WhereCondition[] cond = new WhereCondition[] { dCondition, andCondition };
		queryBuilder.where(sessionIdCondition, cond);

		 Property createdTime = RXMessageDao.Properties.CreatedTime;
		 queryBuilder.orderDesc(new Property[]{createdTime});
		 return new ArrayList(queryBuilder.list());
	}

	public final void saveMapShot(Bitmap bitmap, String id) {
		// It needs a non-empty id, a bitmap that is not null and not recycled, and a stored
		// message with a location body; otherwise nothing is saved.
		if ((!StringUtils2.isEmpty(id)) && (bitmap != null)
				&& (!bitmap.isRecycled())) {
			//根据id找到消息
			ChatMessageBean message = findByMsgId(id);
			if (message != null)
			{
				if ((message.getBody() instanceof ECLocationMessageBody)) {
					ECLocationMessageBody locationMessageBody = (ECLocationMessageBody) message.getBody();
					//生成图片名称
					String picName = AppStorage.IMESSAGE_IMAGE + "/" + DemoUtils.md5("mapShot2_"
									+ locationMessageBody.getTitle() + "_"
									+ locationMessageBody.getLatitude() + "_"
									+ locationMessageBody.getLongitude());

					//保存图片
					BitmapSaver.saveBitmap(bitmap, picName);
					//替换ECLocationMessageBody图片本地路径
					updateLocalPath(id, picName);
				}
			}
		}
	}


	/**
	 * Both values are quoted after doubling single quotes. The message is read back after the
	 * update only to find its session, and the notification uses sid -1, so the listener is
	 * skipped.
	 */
	public final void updateLocalPath(String id, String path) {
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append("UPDATE RXMESSAGE SET ");
		localStringBuilder.append(RXMessageDao.Properties.LocalPath.columnName);
		localStringBuilder.append(" = '");
		localStringBuilder.append(escapeSqlLiteral(path));
		localStringBuilder.append("' WHERE ");
		localStringBuilder.append(RXMessageDao.Properties.MsgId.columnName);
		localStringBuilder.append(" = '");
		localStringBuilder.append(escapeSqlLiteral(id));

		String lastCursor = localStringBuilder.append("'").toString();
		((DatabaseHolder) dao.getDatabase()).execSQL(lastCursor);
		ChatMessageBean localRXMessage = findByMsgId(id);
		if (localRXMessage != null)
			notifyStorageChange(-1, "update", localRXMessage.getSession());
	}

	/**
	 * 根据回话查询消息
	 */
	public final ArrayList queryPage(int offset, long sessionId) {
		// Returns the last offset messages of the session, oldest first: the limit is offset and
		// the start row is the total count minus offset. For example, with 50 rows and offset 20,
		// rows 30 to 49 are returned.
		WhereCondition[] queryCondition;
		QueryBuilder queryBuilder;
		WhereCondition session = RXMessageDao.Properties.Sid.eq(sessionId);
		WhereCondition boxType = RXMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal());
		AbstractDao localAbstractDao = dao;
		queryBuilder = SharedHelpers.newWrapped(localAbstractDao, localAbstractDao);
		queryCondition = new WhereCondition[] { boxType };
		queryBuilder.where(session, queryCondition);
		final Property serialNo = RXMessageDao.Properties.CreatedTime;
		queryBuilder.orderAsc(serialNo);
		// 首页显示称条数
		queryBuilder.limit(offset);
		// 首页查询时起始行号
		int sidCount = countBySid(sessionId);
		queryBuilder.offset(sidCount - offset);

		return new ArrayList(queryBuilder.list());
	}

	/**
	 * 根据会话和消息时间查询
	 */
	public final ArrayList queryPageByTime(int pageNo, int startIndex, long sessionId, long timestamp) {
		// The page size is startIndex and the start row is the session's total count minus
		// startIndex times pageNo, counted among messages created before timestamp. For example,
		// with 100 rows, startIndex 20 and pageNo 2, the query starts at row 60.
		WhereCondition session = RXMessageDao.Properties.Sid.eq(sessionId);
		WhereCondition timeStamp = RXMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal());
		Property createdTime = RXMessageDao.Properties.CreatedTime;
		long timeStampValue = timestamp;
		WhereCondition queryTimeStamp = new WhereCondition.PropertyCondition(createdTime, "<?", Long.valueOf(timeStampValue));

		AbstractDao localAbstractDao = this.dao;
		QueryBuilder queryBuilder = SharedHelpers.newWrapped(localAbstractDao, localAbstractDao);

		WhereCondition[] conditions = { timeStamp, queryTimeStamp };
		queryBuilder.where(session, conditions);

		queryBuilder.orderAsc(new Property[]{createdTime});

		queryBuilder.limit(startIndex);
		// 首页查询时起始行号
		int pageCount = countBySid(sessionId);
		queryBuilder.offset(pageCount - startIndex * pageNo);

		return new ArrayList(queryBuilder.list());
	}

	public final void setLastMsgTime(long paramLong) {
		this.lastMsgTime = paramLong;
	}

	/**
	 * The parameter must be a ConversationDbManager, which is stored as the single
	 * MessageDbChangeListener and replaces any earlier one.
	 */
	public final void setOnMessageDbChangeListener(ConversationDbManager paramOnMessageDbChangeListener) {
		this.mOnMessageDbChangeListener = paramOnMessageDbChangeListener;
	}

	/**
	 * 删除消息
	 */
	public final void deleteById(long id) {
		ArrayList localArrayList;
		RXMessage message = null;
		// An id of 0 or less is ignored; a found row goes through deleteMessage, which removes it
		// and its image file.
		if (id > 0L) {
			localArrayList = loadWhere(
					RXMessageDao.Properties.Id.eq(id));
			if ((localArrayList != null) && (localArrayList.size() > 0))
				message = (RXMessage) localArrayList.get(0);
			if (message != null) {
				deleteMessage(message);
				String session = message.getSession();
				notifyStorageChange(message.getSid(), "del", session);
			}
		}
	}


	/**
	 * Merges the incoming message with its stored row, found by msgid when the id is 0 or less and
	 * by id otherwise, and then updates it. An IsRead of -1 keeps the stored value, and the stored
	 * creation time, session and id are copied over.
	 */
	public final void updateMessageDetail(RXMessage RXMessage, boolean paramBoolean) {
		String str;
		if ((RXMessage != null) && (RXMessage.getMsgid() != null)) {
			RXMessage localRXMessage;
			if (RXMessage.getId() <= 0L) {
				str = RXMessage.getMsgid();
				localRXMessage = findByMsgId(str);
			} else {
				long id = RXMessage.getId();
				localRXMessage = findById(id);
			}
			// A message with no stored row is logged and dropped without any update.
			if (localRXMessage == null) {
				str = TAG;
				Logger6.logDebugTagged(str, "getECMessage(detail.getMsgId() == null");
				return;
			}
			int l = RXMessage.getIsRead();
			int i = -1;
			if (l == i) {
				l = localRXMessage.getIsRead();
			} else {
				l = RXMessage.getIsRead();
			}
			RXMessage.setIsRead(l);
			if (localRXMessage.getCreatedTime() > 0L) {
				RXMessage.setCreatedTime(localRXMessage.getCreatedTime());
			}
			str = localRXMessage.getSession();
			RXMessage.setSession(str);
			long id = localRXMessage.getId();
			RXMessage.setId(id);
			if (RXMessage.getId() <= 0L) {
				str = localRXMessage.getImgInfo();
				RXMessage.setImgInfo(str);
			}
			// Update errors are printed and ignored, and a notification is sent only when
			// paramBoolean is true.
			try {
				update(RXMessage);
				if (paramBoolean) {
					str = RXMessage.getSession();
					notifyStorageChange(RXMessage.getSid(), "update", str);
				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			return;
		} else {
			str = TAG;
			Logger6.logDebugTagged(str, "message null or  detail.getMsgId() == null");
		}
	}
	public final void updateMessage(RXMessage message) {
		// postMessage is called directly and so is never deferred. The notifyStorageChange that
		// follows uses sid -1, so it only schedules a post for the session and does not call the
		// listener.
		getDao2().update(message);
		postMessage(message.getSession(), false);
		notifyStorageChange(-1, "update", message.getSession());
	}

	/**
	 * 更新卡片消息（类型112）的 IsRead 状态
	 */
	public final void markCardMessagesRead()
	{
		// Sets IsRead to 0 on rows whose MsgTypeEx is 112 and whose UserData text contains the
		// sMsgType value 112. No change notification is raised, and an SQLException is printed and
		// ignored.
		try
		{
			StringBuilder localStringBuilder = new StringBuilder();
			localStringBuilder.append("UPDATE RXMESSAGE SET ");
			localStringBuilder.append(RXMessageDao.Properties.IsRead.columnName);
			localStringBuilder.append(" = 0 ");
			localStringBuilder.append(" WHERE ");
			localStringBuilder.append(RXMessageDao.Properties.MsgTypeEx.columnName);
			localStringBuilder.append(" = ");
			localStringBuilder.append("112");
			localStringBuilder.append(" AND ");
			localStringBuilder.append(RXMessageDao.Properties.UserData.columnName);
			localStringBuilder.append(" LIKE '%\"sMsgType\":\"");
			localStringBuilder.append("112");
			localStringBuilder.append("\"%'");
			localStringBuilder.append(" ");
			String lastCursor = localStringBuilder.toString();
			((DatabaseHolder) dao.getDatabase()).execSQL(lastCursor);
			return;
		} catch (SQLException ee) {
			ee.printStackTrace();
		}
	}

	@Override
	public final void release() {
		mInstance = null;
	}

	/**
	 * onStorageChanged is always called with 1 as its first argument, and this class ignores the
	 * values both methods return.
	 */
	public interface MessageDbChangeListener {
		long onStorageChanged(int paramInt, long paramLong,
				String paramString);

		long onBatchInserted(long paramLong, int paramInt,
				RXMessage paramRXMessage);
	}
}
