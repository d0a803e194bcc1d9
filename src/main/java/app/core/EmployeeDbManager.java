/*
 * Reads, writes and counts employee rows through a lazily created shared instance, and mirrors
 * every saved employee into EmployeeManager's cache. Display lookups by jid go through that cache
 * rather than the database, while lookups by phone or account and the fuzzy search query the
 * database directly. searchEmployees hands back an open WCDB cursor that the caller must close,
 * whereas count() closes its own. release() drops the shared instance, so the next getInstance()
 * builds a new one.
 */
package app.core;

import com.tencent.wcdb.Cursor;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.AbstractDao;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao.Properties;

import java.util.ArrayList;
import java.util.List;

public class EmployeeDbManager extends DaoHelper {
    private static final String TAG = "RongXin.DBRXEmployeeTools";

    private EmployeeDbManager() {
    }

    private static volatile EmployeeDbManager mInstance = null;

    /**
     * Returns the first row that loadOrderedWhere yields for the phone and account conditions,
     * both built from the same value; returns null for null input, for no match or for any
     * exception.
     */
    public static RXEmployee findByMtelOrAccount(String mtel) {
        RXEmployee result = null;
        if(mtel == null) return result;
        try {
            WhereCondition mtelcondition = Properties.Mtel.eq(mtel);
            WhereCondition accountcondition = Properties.Account.eq(mtel);
            WhereCondition oaac = Properties.OaAccount.eq(mtel);
            ArrayList<RXEmployee> oardx = getInstance().loadOrderedWhere(mtelcondition, accountcondition);
            if (null != oardx && oardx.size() > 0) {
                result = oardx.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void release() {
        EmployeeDbManager.mInstance = null;
    }

    public static RXEmployee getEmployeeCached(String jidName) {
        return EmployeeManager.getInstance().getEmployee(jidName, false);
    }

    /**
     * Falls back to the jid itself when no cached employee exists or its Unm is empty, so a
     * non-null jid always gets a non-null label.
     */
    public static String getDisplayName(String jid) {
        RXEmployee employee = EmployeeManager.getInstance().getEmployee(jid, false);
        if (employee == null || StringUtils2.isEmpty(employee.getUnm())) {
            return jid;
        }
        return employee.getUnm();
    }

    @Override
    public final AbstractDao<RXEmployee, ?> createDao() {
        return DatabaseManager.getInstance().getDao(RXEmployee.class);
    }

    public static EmployeeDbManager getInstance() {
        if (mInstance == null) {
            synchronized (EmployeeDbManager.class) {
                if (mInstance == null) {
                    mInstance = new EmployeeDbManager();
                }
            }
        }
        return mInstance;
    }

    public final long insertEmployee(RXEmployee employee) {
        // Saves first and caches afterwards, so an employee reaches the cache only after save
        // returns; the returned value is whatever super.save reports.
        long uid = super.save(employee, true);
        EmployeeManager.getInstance().cacheEmployee(employee);
        return uid;
    }

    /** Saves the employee (insert or replace, so a known row is overwritten) and caches it. */
    public final long saveEmployee(RXEmployee employee) {
        long uid = super.save(employee, false);
        EmployeeManager.getInstance().cacheEmployee(employee);
        return uid;
    }

    /** Writes the changed employee row and puts the employee in the cache. */
    public final void updateEmployee(RXEmployee employee) {
        super.update(employee);
        EmployeeManager.getInstance().cacheEmployee(employee);
    }

    /**
     * 按姓名、手机号、拼音、全名、电话或OA账号模糊搜索人员
     */
    public final Cursor searchEmployees(int limit, String str, boolean isInnerCall, boolean filterMyself) {
        if (dao == null) return null;

        String selectName = "RXEMPLOYEE." + Properties.Unm.columnName;
        String selectPhone = "RXEMPLOYEE." + Properties.Mtel.columnName;
        String selectPY = "RXEMPLOYEE." + Properties.Py.columnName;
        String selectFullname = "RXEMPLOYEE." + Properties.Fnm.columnName;
        String selectPstel = "RXEMPLOYEE." + Properties.Tel.columnName;
        String selectOA = "RXEMPLOYEE." + Properties.OaAccount.columnName;

        StringBuilder whereCause = new StringBuilder();
        // Each bound pattern is the search text wrapped in %, so it matches anywhere in the six
        // columns: "li" binds "%li%" six times, and a null text binds "%null%".
        whereCause.append(" WHERE")
                .append(" (")
                .append(selectName + " LIKE ?")
                .append(" OR " + selectPhone + " LIKE ?")
                .append(" OR " + selectPY + " LIKE ?")
                .append(" OR " + selectFullname + " LIKE ?")
                .append(" OR " + selectPstel + " LIKE ?")
                .append(" OR " + selectOA + " LIKE ?")
                .append(" )");
        // Rows with user status '3' or '4' are always excluded from the results.
        whereCause.append(" AND RXEMPLOYEE." + Properties.UserStatus.columnName + " != '4'");
        whereCause.append(" AND RXEMPLOYEE." + Properties.UserStatus.columnName + " != '3' ");

        if (isInnerCall) {
            whereCause.append(" AND RXEMPLOYEE." + RXEmployeeDao.Properties.Level.columnName + " != ").append("'10' ");
        }
        // 不需要查自己
        if (filterMyself) {
            // The current account from AppMgr.getUserId() is written into the SQL as a quoted literal, not
            // bound as an argument.
            whereCause.append(" AND RXEMPLOYEE." + RXEmployeeDao.Properties.Account.columnName + " != ").append("'" + AppMgr.getUserId() + "'").append(" ");
        }

        // The LEFT OUTER JOIN keeps employees whose Udid has no matching department row. Results
        // are sorted by the Py column, and a limit of 0 or less means no limit.
        String sql = "SELECT * FROM RXEMPLOYEE" +
                " LEFT OUTER JOIN " +
                "RXDEPARTMENT" +
                " ON " +
                "RXEMPLOYEE." + Properties.Udid.columnName + " = RXDEPARTMENT." + RXDepartmentDao.Properties.Did.columnName +
                whereCause.toString() +
                " ORDER BY " + selectPY + " ASC " +
                (limit > 0 ? " limit " + limit : "");

        try {
            // The six arguments fill the six LIKE placeholders in order; on any exception the
            // trace is printed and null is returned.
            Cursor cs = ((DatabaseHolder) dao.getSession().getDatabase()).database.rawQuery(sql, new String[]{"%" + str + "%", "%" + str + "%", "%" + str + "%", "%" + str + "%", "%" + str + "%", "%" + str + "%"});
            return cs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final long save(Object object, boolean mayBeNull) {
        // Routes single saves through insertEmployee so the cache stays in step; mayBeNull is
        // ignored and true is always passed on.
        return insertEmployee((RXEmployee) object);
    }

    @Override
    public final void saveList(List objects, boolean filter) {
        // After the batch save, every element of the input list is cached, whatever the filter
        // argument did to the save; an element that is not an RXEmployee throws
        // ClassCastException.
        super.saveList(objects, filter);

        EmployeeManager mgr = EmployeeManager.getInstance();
        // Holding mgr's monitor keeps the whole batch of cache writes together with respect to
        // other code that synchronizes on the same manager.
        synchronized (mgr) {
            for (RXEmployee t : (List<RXEmployee>) objects) {
                mgr.cacheEmployee(t);
            }
        }
    }

    @Override
    public final long count() {
        Cursor cursor = null;
        long count = 0;
        if (getDao() != null && getDao().getDatabase() != null) {
            SQLiteDatabase db = ((DatabaseHolder) getDao().getDatabase()).database;
            // Counts rows with a non-empty UDID whose status is not 3; rows whose UDID is NULL
            // also fail the <> test and are left out.
            cursor = db.rawQuery("SELECT COUNT(UID) FROM RXEMPLOYEE WHERE UDID <> '' AND USER_STATUS <> 3", null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // count stays 0 when the DAO or its database is missing or the query returns no
                // row.
                count = cursor.getInt(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }
}
