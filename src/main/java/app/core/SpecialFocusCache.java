/*
 * Keeps an in-memory list of account strings that mirrors the ACCOUNT column of
 * SPECIAL_FOCUS_CONTACTS, so membership checks read only the list. The private constructor fills
 * the list through reloadAccounts. Single inserts and deletes change both the table and the list,
 * while bulk saves rebuild the list from the table. Raw SQL joins the table with RXEMPLOYEE and
 * RXDEPARTMENT to return a cursor or a list of RXEmployee. release drops the list and the
 * singleton, so the next getInstance builds a new cache and reloads.
 */
package app.core;

import com.tencent.wcdb.Cursor;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXSpecialFocusContactDao;

import java.util.ArrayList;
import java.util.List;

public class SpecialFocusCache extends DaoHelper {

    /**
     * Set to null by release, so the next getInstance call constructs a new cache and reads the
     * accounts again.
     */
    public static SpecialFocusCache instance;

    /**
     * Null after release, which is why every method checks it. insertSpecialContact appends
     * without checking, so one account can appear twice; contains still answers true, and remove
     * drops one copy per call.
     */
    private List<String> mSpecial = new ArrayList<>();

    @Override
    public final AbstractDao<UserInfo, ?> createDao() {
        return DatabaseManager.getInstance().getDao(UserInfo.class);
    }

    private SpecialFocusCache() {
        // If no dao or database is available, this returns early and the list stays empty until a
        // later reload.
        reloadAccounts();
    }

    public static SpecialFocusCache getInstance() {
        if (instance == null) {
            instance = new SpecialFocusCache();
        }
        return instance;
    }

    public final long insertSpecialContact(final UserInfo userInfo) {
        // The account is added before the save and whatever save returns; a null account is still
        // saved but is not tracked.
        if(mSpecial != null && userInfo != null && userInfo.getAccount() != null) {
            mSpecial.add(userInfo.getAccount());
        }
        // Uses super.save because this class overrides save to call back into this method, which
        // would recurse.
        return super.save(userInfo, true);
    }

    public final void removeSpecialContact(final String account) {
        if (getDao() == null) {
            return;
        }
        // Deletes every row whose Account column equals the argument, then takes the account out
        // of the list.
        WhereCondition condition = RXSpecialFocusContactDao.Properties.Account.eq(account);
        AbstractDao dao = this.dao;
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = SharedHelpers.newQueryBuilder(dao, dao);
        queryBuilder.where(condition);
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        if(mSpecial != null) {
            mSpecial.remove(account);
        }
    }

    public final boolean isSpecialFocus(String account) {
        return mSpecial != null && mSpecial.contains(account);
    }

    public final boolean isSpecialFocusAccount(String account) {
        // Same check as isSpecialFocus; both reflect the last reload plus any inserts and removes
        // since then.
        return mSpecial != null && mSpecial.contains(account);
    }

    public final Cursor queryEmployeesWithDepartments() {
        // LEFT JOINs keep every focus row even without a matching employee or department, leaving
        // those columns null. The caller owns the returned cursor and must close it; the result is
        // null when there is no dao.
        String query = "SELECT * FROM SPECIAL_FOCUS_CONTACTS"
                + " LEFT JOIN RXEMPLOYEE ON RXEMPLOYEE."
                + RXEmployeeDao.Properties.Account.columnName + " = "
                + "SPECIAL_FOCUS_CONTACTS."
                + RXSpecialFocusContactDao.Properties.Account.columnName
                + " LEFT JOIN RXDEPARTMENT"
                + " ON RXEMPLOYEE."
                + RXEmployeeDao.Properties.Udid.columnName + " = " +
                "RXDEPARTMENT."
                + RXDepartmentDao.Properties.Did.columnName;
        if (getDao() == null) {
            return null;
        } else {
            // Unwraps the WCDB delegate so raw SQL can run directly on the database.
            return ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(query, null);
        }
    }

    public final void reloadAccounts() {
        if (getDao() == null || getDao().getDatabase() == null) {
            return;
        }
        String query = "SELECT " + RXSpecialFocusContactDao.Properties.Account.columnName + " FROM SPECIAL_FOCUS_CONTACTS";
        Cursor accountsCursor = ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(query, null);
        if(mSpecial == null) {
            mSpecial = new ArrayList<String>();
        }
        // Cleared before refilling, so accounts deleted from the table since the last load
        // disappear from the list.
        mSpecial.clear();
        if (accountsCursor != null && accountsCursor.getCount() > 0) {
            while (accountsCursor.moveToNext()) {
                String account = accountsCursor.getString(0);
                // Null or empty account values are skipped.
                if(!BackwardSupportUtil.isEmpty(account)) {
                    mSpecial.add(account);
                }
            }

        }

        if(accountsCursor != null) {
            accountsCursor.close();
        }
    }

    public final ArrayList queryEmployeeInfos(List listToExport) {
        ArrayList<RXEmployee> employees = new ArrayList<RXEmployee>();
        if (getDao() == null) {
            return employees;
        }
        Cursor cursor = null;
        try {
            // Cursor column indexes below follow the select list, from ACCOUNT at 0 to UP at 8.
            // The department joins on RXEMPLOYEE.UDID = RXDEPARTMENT._id.
            cursor = ((DatabaseHolder) getDao().getSession().getDatabase()).database.rawQuery(
                    "select SPECIAL_FOCUS_CONTACTS.ACCOUNT ,RXEMPLOYEE.MTEL, RXEMPLOYEE.SEX, RXEMPLOYEE.URL, RXEMPLOYEE.UNM, RXEMPLOYEE.MD5, RXDEPARTMENT.DNM, RXEMPLOYEE.LEVEL, RXEMPLOYEE.UP FROM SPECIAL_FOCUS_CONTACTS LEFT JOIN RXEMPLOYEE ON SPECIAL_FOCUS_CONTACTS.ACCOUNT = RXEMPLOYEE.ACCOUNT  LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.UDID = RXDEPARTMENT._id"
                    , null);
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    RXEmployee employee = new RXEmployee();
                    employee.setAccount(cursor.getString(0));
                    employee.setMtel(cursor.getString(1));
                    employee.setSex(cursor.getString(2));
                    employee.setUrl(cursor.getString(3));
                    String unm = cursor.getString(4);
                    // A null or empty name becomes "", so callers never get a null name.
                    employee.setUnm(BackwardSupportUtil.isEmpty(unm) ? "" : unm);
                    employee.setMd5(cursor.getString(5));
                    employee.setDepartmentName(cursor.getString(6));
                    employee.setLevel(cursor.getString(7));
                    employee.setUp(cursor.getString(8));
                    employees.add(employee);
                    // listToExport receives the accounts in the same order as the returned
                    // employees.
                    listToExport.add(cursor.getString(0));
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return employees;
    }

    @Override
    public final long save(Object o, boolean replace) {
        // The replace flag is ignored; an argument that is not a UserInfo throws
        // ClassCastException.
        return insertSpecialContact((UserInfo) o);
    }

    @Override
    public final void saveList(List list, boolean replace) {
        // The bulk save does not go through insertSpecialContact, so the list is rebuilt from the
        // table afterwards.
        super.saveList(list, replace);
        reloadAccounts();
    }

    @Override
    public final void release() {
        if(mSpecial != null) {
            mSpecial.clear();
            mSpecial = null;
        }

        instance = null;
    }
}
