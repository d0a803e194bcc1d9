/*
 * The database part that is always registered first (DaoHelper.initListeners): the organisation
 * tables of the greendao3 module, employees (RXEMPLOYEE) and departments (RXDEPARTMENT), with
 * their DAOs built on the session. An upgrade drops and recreates them; they are refilled by the
 * next contact sync.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DefaultDaoBinding implements DatabaseHelperDelegate {

    @Override
    public ArrayList getDaoClasses() {
        ArrayList list = new ArrayList();
        list.add(RXEmployeeDao.class);
        list.add(RXDepartmentDao.class);
        return list;
    }

    @Override
    public DataProvider2 createHelper() {
        return new Provider();
    }

    @Override
    public void onCreate(DatabaseHolder db) {
        RXEmployeeDao.createTable(db);
        RXDepartmentDao.createTable(db);
    }

    @Override
    public void onUpgrade(DatabaseHolder db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS \"" + RXEmployeeDao.TABLENAME + "\"");
        db.execSQL("DROP TABLE IF EXISTS \"" + RXDepartmentDao.TABLENAME + "\"");
        onCreate(db);
    }

    /** Builds the two DAOs on the session. */
    static final class Provider implements DataProvider2 {
        private RXEmployeeDao employeeDao;
        private RXDepartmentDao departmentDao;

        @Override
        public void init() {
            DaoSession2.register(new DaoSession2.InitCallback() {
                @Override
                public void onInit(Map daoConfigMap, DaoSession2 session) {
                    DaoConfig employeeConfig = (DaoConfig) daoConfigMap.get(RXEmployeeDao.class);
                    employeeConfig.initIdentityScope(IdentityScopeType.Session);
                    employeeDao = new RXEmployeeDao(employeeConfig, session);
                    DaoConfig departmentConfig = (DaoConfig) daoConfigMap.get(RXDepartmentDao.class);
                    departmentConfig.initIdentityScope(IdentityScopeType.Session);
                    departmentDao = new RXDepartmentDao(departmentConfig, session);
                }
            });
        }

        @Override
        public ArrayList getItems() {
            ArrayList list = new ArrayList();
            list.add(employeeDao);
            list.add(departmentDao);
            return list;
        }

        @Override
        public ArrayList getSelectedItems() {
            ArrayList list = new ArrayList();
            list.add(RXEmployee.class);
            list.add(RXDepartment.class);
            return list;
        }
    }
}
