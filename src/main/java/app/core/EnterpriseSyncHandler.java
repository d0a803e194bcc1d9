/*
 * Applies an enterprise directory payload to the local department and employee tables. It unpacks
 * the two lists, wipes the tables and cache when no sync time is stored for the current user,
 * saves the incoming lists, and then deletes every department and employee row of type 2. It
 * returns true only when both incoming lists are empty, and false for a null payload.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.text.TextUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

import java.util.List;

public class EnterpriseSyncHandler implements OrgFilter<EnterpriseInfo> {
    @Override
    public final boolean insertContacts(EnterpriseInfo enterpriseInfo) {
        if (enterpriseInfo == null) {
            return false;
        }
        List departments;
        List employees;
        // When isZip is "1", both lists arrive as Base64 text that is decoded and then parsed;
        // otherwise the plain lists are used. Either way both must be non-null, because size() is
        // called on them below.
        if ("1".equals(enterpriseInfo.isZip)) {
            departments = JsonUtils.parseList(RXDepartment.class, Base64Decoder.decodeBase64(enterpriseInfo.deptZip));
            employees = JsonUtils.parseList(RXEmployee.class, Base64Decoder.decodeBase64(enterpriseInfo.personZip));
        } else {
            departments = enterpriseInfo.dept;
            employees = enterpriseInfo.person;
        }
        boolean isEmpty = departments.isEmpty() && employees.isEmpty();
        // The key is "synctime" followed by the user id; a missing value reads as an empty string
        // and triggers the full wipe below.
        String syncTime = AppMgr.getSharedPreferences().getString("synctime" + AppMgr.getUserId(), "");
        LogUtil.logDebugTagged("BaseEnterpriseMode", "synctime==" + syncTime + " departmentSize:" + departments.size() + ",persionSize:" + employees.size());
        DaoHelper employeeDbManager = EmployeeDbManager.getInstance();
        Integer type = 2;
        if (TextUtils.isEmpty(syncTime)) {
            employeeDbManager.deleteAll();
            DepartmentDbTools.getInstance().deleteAll();
            EmployeeManager.getInstance().clearCache();
        }
        // Empty lists skip the save, so a first sync with an empty payload leaves the tables
        // empty.
        if (departments.size() > 0) {
            DepartmentDbTools.getInstance().saveList(departments, true);
        }
        if (employees.size() > 0) {
            EmployeeDbManager.getInstance().saveList(employees, true);
        }
        // Delete the stored records whose type is 2
        DaoHelper departmentDbTools = DepartmentDbTools.getInstance();
        // Runs after the saves, so a type-2 row written just above is removed too; the delete is
        // skipped when the DAO is null.
        if (departmentDbTools.getDao() != null) {
            WhereCondition condition = RXDepartmentDao.Properties.Type.eq(type);
            AbstractDao dao = departmentDbTools.getDao();
            QueryBuilder queryBuilder = SharedHelpers.newWrapped(dao, dao);
            WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
        DaoHelper employeeDbHelper = EmployeeDbManager.getInstance();
        if (employeeDbHelper.getDao() != null) {
            WhereCondition condition = RXEmployeeDao.Properties.Type.eq(type);
            AbstractDao dao = employeeDbHelper.getDao();
            QueryBuilder queryBuilder = SharedHelpers.newWrapped(dao, dao);
            WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);
            // Unlike departments, employees are deleted, and the cache cleared, only when at least
            // one type-2 row exists.
            if (queryBuilder.list().size() > 0) {
                EmployeeManager.getInstance().clearCache();
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
        return isEmpty;
    }
}
