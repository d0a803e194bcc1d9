/*
 * Reads the friend list from the RXFRIEND table joined with employee and department rows, and
 * checks for or deletes friends by account. The singleton gets its DAO from the shared
 * DatabaseManager. The raw-SQL methods unwrap the WCDB database behind that DAO to run grouped or
 * filtered queries. getSectionIndex and getDistinctShowHeads group friends by the first character
 * of the Py column to build section headers, folding symbols and missing values into "#". release
 * clears the singleton, so the next getInstance builds a fresh one.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import android.text.TextUtils;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXFriendDao;

import java.util.ArrayList;
import java.util.List;

public class FriendContactManager extends DaoHelper<FriendBean> {

    private static final String ALL_CHARACTER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    public static volatile FriendContactManager instance;

    private FriendContactManager() {
    }

    /**
     * Lazily creates the single instance, checking null a second time inside the lock so only one
     * caller constructs it.
     */
    public static FriendContactManager getInstance() {
        if (instance == null) {
            synchronized (FriendContactManager.class) {
                if (instance == null) {
                    instance = new FriendContactManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final AbstractDao<FriendBean, ?> createDao() {
        return DatabaseManager.getInstance().getDao(FriendBean.class);
    }


    @Override
    public final void release() {
        // Only drops the static reference; a later getInstance call creates a new manager.
        instance = null;
    }

    // Section heads of the friend list and the position at which each section starts
    public final SectionIndex getSectionIndex() {
        // With no DAO or database, returns empty arrays, so callers never receive null.
        AbstractDao<FriendBean, ?> dao = getDao();
        if(dao == null || dao.getDatabase() == null) {
            return new SectionIndex(new String[0], new int[0]);
        }
        // SQLite positions start at 1, so SUBSTR(Py, 0, 2) yields just the first character, and a
        // null Py becomes '^'. The WHERE on Uid NOT NULL drops friends with no matching employee
        // row, so the counts cover only friends that have one. Groups come back sorted by head,
        // each with its size.
        String sql = SharedHelpers.appendTwoStrings(new StringBuilder("SELECT COUNT(*) , IFNULL(UPPER(SUBSTR(").append(RXEmployeeDao.Properties.Py.columnName).append(" , 0 ,2)) ,'^') AS showHead FROM RXFRIEND LEFT JOIN RXEMPLOYEE ON RXFRIEND.").append(RXFriendDao.Properties.Account.columnName).append(" = RXEMPLOYEE.").append(RXEmployeeDao.Properties.Account.columnName).append(" WHERE RXEMPLOYEE."), RXEmployeeDao.Properties.Uid.columnName, " NOT NULL group by showHead ORDER BY showHead");

        SQLiteDatabase database = ((DatabaseHolder) dao.getDatabase()).database;
        Cursor cursor = database.rawQuery(sql, null);

        try {
            // A null cursor or a negative count gives zero sections.
            int size = cursor == null ? 0 : Math.max(cursor.getCount(), 0);
            String[] sections = new String[size];
            int[] indexes = new int[size];
            int index = 0;
            // Each section starts where the earlier ones end: counts A=3, B=2, C=4 give indexes 0,
            // 3, 5.
            for(int i = 0; i < size && cursor.moveToPosition(i); i++) {
                String showHead = BackwardSupportUtil.isEmpty(cursor.getString(1)) ? "#" : cursor.getString(1);
                // contains tests whether the head occurs as a substring of speChat. '^' is in it,
                // so friends with no Py land under "#", as do symbol heads; several groups can
                // therefore each be labelled "#".
                if (speChat.contains(showHead)) {
                    showHead = "#";
                }
                sections[i] = showHead;
                indexes[i] = index;
                index += cursor.getInt(0);
            }
            return new SectionIndex(sections, indexes);
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    public final String[] getDistinctShowHeads() {
        // Uses the same grouping and order as getSectionIndex but without counts, so for the same
        // data these heads line up one-to-one with its heads.
        String sql = SharedHelpers.appendTwoStrings(new StringBuilder("SELECT IFNULL(UPPER(SUBSTR(").append(RXEmployeeDao.Properties.Py.columnName).append(" , 0 ,2)), '^') AS showHead  FROM RXFRIEND LEFT JOIN RXEMPLOYEE ON RXFRIEND.").append(RXFriendDao.Properties.Account.columnName).append(" = RXEMPLOYEE.").append(RXEmployeeDao.Properties.Account.columnName).append(" WHERE RXEMPLOYEE."), RXEmployeeDao.Properties.Uid.columnName, " NOT NULL  group by showHead ORDER BY showHead ");
        long beforeTime = System.currentTimeMillis();
        if (getDao() == null || getDao().getDatabase() == null) {
            return new String[0];
        }

        SQLiteDatabase db = ((DatabaseHolder) getDao().getDatabase()).database;
        Cursor cu = db.rawQuery(sql, null);

        // Logs, in milliseconds, how long the query took and then how long getCount took.
        long afterTime = System.currentTimeMillis();
        LogUtil.logVerboseTagged("DBRXEmployeeTools", "ShowHeadDistinct db.rawQuery : " + (afterTime - beforeTime));
        beforeTime = System.currentTimeMillis();
        int size = cu.getCount() >= 0 ? cu.getCount() : 0;
        afterTime = System.currentTimeMillis();
        LogUtil.logVerboseTagged("DBRXEmployeeTools", "ShowHeadDistinct cu.getCount() : " + (afterTime - beforeTime));
        String[] array = new String[size];
        if (cu.getCount() > 0) {
            for (int i = 0; i < size; i++) {
                cu.moveToPosition(i);
                String showHead = BackwardSupportUtil.isEmpty(cu.getString(0)) ? "#" : cu.getString(0);
                if (speChat.contains(showHead)) {
                    showHead = "#";
                }
                array[i] = showHead;
            }
        }
        cu.close();
        return array;
    }

    /**
     * Returns true when at least one RXFRIEND row has this account, and false when the DAO is
     * null.
     */
    public final boolean hasFriend(String account) {
        if (dao != null) {
            WhereCondition condition = RXFriendDao.Properties.Account.eq(account);
            AbstractDao friendDao = dao;
            // The builder collects the account condition, and list() loads every match; the list
            // size tells whether any exist.
            QueryBuilder builder = SharedHelpers.newWrapped(friendDao, friendDao);
            builder.where(condition);
            List friends = builder.list();
            if (friends.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an open cursor that the caller must close. Each of the six LIKE placeholders gets
     * "%" + query + "%", so a match anywhere in Unm, Mtel, Py, Fnm, Tel or OaAccount qualifies:
     * query "li" binds "%li%". SQLite's LIKE ignores ASCII case, and any % or _ typed in query
     * acts as a wildcard.
     */
    public final com.tencent.wcdb.Cursor queryEmployees(String query) {
        String where = SharedHelpers.appendTwoStrings(new StringBuilder(" WHERE RXEMPLOYEE.").append(RXEmployeeDao.Properties.Unm.columnName).append(" LIKE ? OR RXEMPLOYEE.").append(RXEmployeeDao.Properties.Mtel.columnName).append(" LIKE ? OR RXEMPLOYEE.").append(RXEmployeeDao.Properties.Py.columnName).append(" LIKE ? OR RXEMPLOYEE.").append(RXEmployeeDao.Properties.Fnm.columnName).append(" LIKE ? OR RXEMPLOYEE.").append(RXEmployeeDao.Properties.Tel.columnName).append(" LIKE ? OR RXEMPLOYEE."), RXEmployeeDao.Properties.OaAccount.columnName, " LIKE ? ");

        // The outer joins keep friends that have no employee or department row. Their employee
        // columns are NULL, however, and NULL never satisfies LIKE, so the WHERE filters those
        // friends out.
        StringBuilder builder = new StringBuilder("SELECT * FROM RXFRIEND LEFT OUTER JOIN RXEMPLOYEE ON RXFRIEND.")
                .append(RXFriendDao.Properties.Account.columnName)
                .append(" = RXEMPLOYEE.")
                .append(RXEmployeeDao.Properties.Account.columnName)
                .append(" LEFT OUTER JOIN RXDEPARTMENT ON RXEMPLOYEE.")
                .append(RXEmployeeDao.Properties.Udid.columnName)
                .append(" = RXDEPARTMENT.");
        SharedHelpers.appendThree(builder, RXDepartmentDao.Properties.Did.columnName, where, " ORDER BY RXEMPLOYEE.");
        // Rows are sorted by Py, ignoring case.
        String sql = SharedHelpers.appendTwoStrings(builder, RXEmployeeDao.Properties.Py.columnName, " COLLATE NOCASE ASC;");

        SQLiteDatabase database = ((DatabaseHolder) dao.getSession().getDatabase()).database;
        return database.rawQuery(sql, new String[]{CompositeHelper.concatStrings("%", query, "%"), CompositeHelper.concatStrings("%", query, "%"), CompositeHelper.concatStrings("%", query, "%"), CompositeHelper.concatStrings("%", query, "%"), CompositeHelper.concatStrings("%", query, "%"), CompositeHelper.concatStrings("%", query, "%")});
    }

    /**
     * Deletes every RXFRIEND row with this account in one delete statement, and does nothing when
     * the DAO is null.
     */
    public final void deleteFriend(String account) {
        if (dao == null) {
            return;
        }
        WhereCondition condition = RXFriendDao.Properties.Account.eq(account);
        AbstractDao friendDao = dao;
        QueryBuilder builder = SharedHelpers.newWrapped(friendDao, friendDao);
        builder.where(condition);
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * Parallel arrays: heads[i] labels the section whose first row sits at position indexes[i] in
     * the friend list. The arrays are kept exactly as passed, not copied.
     */
    public static final class SectionIndex {

        private final String[] heads;
        private final int[] indexes;

        public SectionIndex(String[] sections, int[] indexes) {
            this.heads = sections;
            this.indexes = indexes;
        }

        public final String[] getHeads() {
            return heads;
        }

        public final int[] getIndexes() {
            return indexes;
        }
    }

    // Section heads made of these characters are grouped under "#"
    private String speChat = "[-`~!@#$%^&*()+=|{}':;',\\[\\].<>/\"?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

    /**
     * Loads every friend as an RXEmployee filled from ten selected columns, read by position in
     * the order of the SELECT list. Because of the outer join, a friend with no employee row
     * yields an object with only the account set. Rows are sorted by Py ignoring case, with a NULL
     * Py first, since SQLite orders NULLs lowest.
     */
    public final ArrayList getAllEmployees() {
        ArrayList list = new ArrayList();
        if(dao != null) {
            String sql = SharedHelpers.appendTwoStrings(new StringBuilder("SELECT RXFRIEND.").append(RXFriendDao.Properties.Account.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Unm.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Sex.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Url.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Py.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Fnm.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Mtel.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Md5.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Up.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Udid.columnName).append(" FROM RXFRIEND LEFT OUTER JOIN RXEMPLOYEE ON RXFRIEND.").append(RXFriendDao.Properties.Account.columnName).append(" = RXEMPLOYEE.").append(RXEmployeeDao.Properties.Account.columnName).append(" ORDER BY RXEMPLOYEE."), RXEmployeeDao.Properties.Py.columnName, " COLLATE NOCASE ASC ");
            SQLiteDatabase db = ((DatabaseHolder) dao.getSession().getDatabase()).database;
            Cursor cursor = db.rawQuery(sql, null);
            // A null or empty cursor leaves the returned list empty.
            if(cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    RXEmployee employee = new RXEmployee();
                    employee.setAccount(cursor.getString(0));
                    employee.setUnm(cursor.getString(1));
                    employee.setSex(cursor.getString(2));
                    employee.setUrl(cursor.getString(3));
                    employee.setPy(cursor.getString(4));
                    employee.setFnm(cursor.getString(5));
                    employee.setMtel(cursor.getString(6));
                    employee.setMd5(cursor.getString(7));
                    employee.setUp(cursor.getString(8));
                    employee.setUdid(cursor.getString(9));
                    if (!TextUtils.isEmpty(employee.getPy())){
                        employee.getPy().substring(0,1);
                    }
                    list.add(employee);
                }
            }
            // Closes the cursor after reading, including when it held no rows.
            if(cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return list;
    }
}
