/*
 * Reads and updates friend validation requests in the FRIEND_VAL_MESSAGE table through a lazily
 * created singleton DAO helper. Most methods return early, or return an empty value, when dao is
 * null. After that they either run raw SQL on the underlying SQLiteDatabase or build account
 * conditions for loadWhere and delete queries. The IsRead column acts as an unread flag:
 * countUnread totals the rows where it is 1, and markAllRead sets every row to 0.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXFriendValMessageDao;

import java.util.ArrayList;

public class FriendValMessageManager extends DaoHelper<FriendValMessage> {

    /**
     * Public, and reset to null by release; getInstance then builds a new manager on the next
     * call.
     */
    public static FriendValMessageManager instance = null;

    public static FriendValMessageManager getInstance() {
        if (null == instance) {
            instance = new FriendValMessageManager();
        }
        return instance;
    }

    @Override
    public final AbstractDao<FriendValMessage, ?> createDao() {
        return DatabaseManager.getInstance().getDao(FriendValMessage.class);
    }

    @Override
    public final void release() {
        instance = null;
    }



    /**
     * 查询所有好友请求并携带好友头像名称
     */
    public final ArrayList<FriendValMessage> queryAllMessages() {
        ArrayList<FriendValMessage> result = new ArrayList<FriendValMessage>();
        // Returns an empty list, never null, when no dao exists.
        if (dao == null) {
            return result;
        }
        Cursor cursor = null;
        try {

            // The LEFT OUTER JOIN keeps requests whose account has no RXEMPLOYEE row; their name,
            // sex, url and md5 come back null. Rows are ordered newest Time first.
            String sqlString = "SELECT " +
                    "FRIEND_VAL_MESSAGE." + RXFriendValMessageDao.Properties.Account.columnName +
                    ",FRIEND_VAL_MESSAGE." + RXFriendValMessageDao.Properties.Status.columnName +
                    ",FRIEND_VAL_MESSAGE." + RXFriendValMessageDao.Properties.Message.columnName +
                    ",FRIEND_VAL_MESSAGE." + RXFriendValMessageDao.Properties.Time.columnName +
                    ",RXEMPLOYEE." + RXEmployeeDao.Properties.Unm.columnName +
                    ",RXEMPLOYEE." + RXEmployeeDao.Properties.Sex.columnName +
                    ",RXEMPLOYEE." + RXEmployeeDao.Properties.Url.columnName +
                    ",RXEMPLOYEE." + RXEmployeeDao.Properties.Md5.columnName +
                    " FROM FRIEND_VAL_MESSAGE " +
                    "LEFT OUTER JOIN RXEMPLOYEE ON FRIEND_VAL_MESSAGE." +
                    RXFriendValMessageDao.Properties.Account.columnName + " = RXEMPLOYEE." + RXEmployeeDao.Properties.Account.columnName +
                    " ORDER BY FRIEND_VAL_MESSAGE." +
                    RXFriendValMessageDao.Properties.Time.columnName + " DESC ";
            cursor = ((DatabaseHolder) dao.getSession().getDatabase()).database.rawQuery(sqlString, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Column indexes 0 to 7 follow the SELECT order: account, status, message and
                    // time, then the employee's name, sex, url and md5.
                    while (cursor.moveToNext()) {
                        FriendValMessage val = new FriendValMessage();
                        val.setAccount(cursor.getString(0));
                        val.setStatus(cursor.getInt(1));
                        val.setMessage(cursor.getString(2));
                        val.setTime(cursor.getString(3));
                        val.setUnm(cursor.getString(4));
                        val.setSex(cursor.getString(5));
                        val.setUrl(cursor.getString(6));
                        val.setMd5(cursor.getString(7));
                        result.add(val);
                    }
                }
            }

        } catch (Exception e) {
            // A failure is logged and the list built so far is returned, so it may be partial. The
            // finally block closes the cursor either way.
            Logger6.logDebugTagged(getClass().getName(), " " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * 根据好友account查询申请好友记录
     */
    public final FriendValMessage queryByAccount(String account) {
        FriendValMessage valMessage = null;

        if (dao == null) {
            return valMessage;
        }
        WhereCondition property = RXFriendValMessageDao.Properties.Account.eq(account);
        // Looks up through the singleton rather than this instance. Returns the first matching
        // request, or null when there is no match or no dao.
        ArrayList<FriendValMessage> valMessages = FriendValMessageManager.getInstance().loadWhere(property);
        if (valMessages != null && valMessages.size() > 0) {
            valMessage = valMessages.get(0);
        }
        return valMessage;
    }


    /**
     * 删除消息
     */
    public final void deleteByAccount(String account) {
        if (dao == null) {
            return;
        }
        WhereCondition property = RXFriendValMessageDao.Properties.Account.eq(account);

        // Wraps the dao in a query builder, adds the account condition and runs the built delete.
        // None of this is inside try, so failures reach the caller.
        QueryBuilder builder = SharedHelpers.newWrapped(dao,dao);
        builder.where(property, new WhereCondition[0]);
        DeleteQuery deleteQuery = builder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }



    /**
     * 将所有未读消息设置为已读
     */
    public final void markAllRead() {
        if (dao == null) {
            return;
        }
        try {

            // 0 is the read state, since countUnread treats 1 as unread. The statement has no
            // WHERE clause, so every row is set.
            String sql = "UPDATE FRIEND_VAL_MESSAGE SET " +
                    RXFriendValMessageDao.Properties.IsRead.columnName +
                    " = 0 ";
            ((DatabaseHolder)dao.getDatabase()).execSQL(sql);
        } catch (Exception e) {
            Logger6.logDebugTagged(getClass().getName(), " " + e.toString());
        }
    }


    /**
     * 查询未读好友请求消息数量
     */
    public final int countUnread() {
        if (dao == null) {
            return 0;
        }
        int count = 0;
        // A SUM over rows already filtered to IsRead = 1 equals their count; for example, three
        // unread rows give 1+1+1 = 3.
        String sql = "SELECT "
                + " SUM("
                + "FRIEND_VAL_MESSAGE." + RXFriendValMessageDao.Properties.IsRead.columnName
                + ") "
                + " FROM FRIEND_VAL_MESSAGE WHERE FRIEND_VAL_MESSAGE."
                + RXFriendValMessageDao.Properties.IsRead.columnName + " = 1 ";
        Cursor cursor = null;
        try {
            cursor = ((DatabaseHolder) dao.getDatabase()).database.rawQuery(sql, null);
            if (cursor != null) {
                // count stays 0 when the cursor is null or empty, or when the query throws.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            Logger6.logDebugTagged(getClass().getName(), " " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }
}
