/*
 * Singleton helper for department records. findByDid loads rows with an equal Did through the
 * inherited DAO methods, and queryDpid reads one Dpid with raw SQL on the underlying WCDB
 * database. release drops the singleton, so the next getInstance builds a new one.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;

import java.util.ArrayList;

public class DepartmentDbTools extends DaoHelper<RXDepartment> {
    public static final String TAG = "RongXin.DBRXDepartmentTools";
    private static volatile DepartmentDbTools mInstance;

    private DepartmentDbTools() {
    }

    public static DepartmentDbTools getInstance() {
        if (mInstance == null) {
            synchronized (DepartmentDbTools.class) {
                if (mInstance == null) {
                    mInstance = new DepartmentDbTools();
                }
            }
        }

        return mInstance;
    }

    public static RXDepartment findByDid(String did) {
        WhereCondition DidequalDid = RXDepartmentDao.Properties.Did.eq(did);
        ArrayList list = getInstance().loadWhere(DidequalDid);
        if ((list != null) && (!list.isEmpty())) {

            // With several matches only the first row is returned; with none the result is null.
            return (RXDepartment) list.get(0);
        }

        return null;
    }

    public final int queryDpid(int did) {
        long dpid = 0L;
        Property DPID = RXDepartmentDao.Properties.Dpid;
        String DPID_FIELD = DPID.columnName;
        StringBuilder sql = new StringBuilder();
        // did is an int, so only digits are appended: did 12 gives "... WHERE <Did column> = 12
        // limit 1".
        sql.append("SELECT ")
                .append(DPID_FIELD)
                .append(" from RXDEPARTMENT WHERE ")
                .append(RXDepartmentDao.Properties.Did.columnName)
                .append(" = ")
                .append(did)
                .append(" limit 1");
        Cursor cursor = ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(sql.toString(), null);
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            // The column index is looked up by the same name the query selected.
            dpid = cursor.getLong(cursor.getColumnIndex(DPID_FIELD));
        }

        if (cursor != null) {
            cursor.close();
        }

        // With no row dpid stays 0; the long column value is narrowed to int.
        return (int) dpid;
    }

    /** Saves the department, replacing the row with the same id. */
    public final long saveDepartment(RXDepartment department) {
        return save(department, false);
    }

    @Override
    public final void release() {
        mInstance = null;
    }

    @Override
    public final AbstractDao<RXDepartment, ?> createDao() {
        return DatabaseManager.getInstance().getDao(RXDepartment.class);
    }
}
