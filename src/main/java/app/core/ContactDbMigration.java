/*
 * The account part of the app database: the signed-in user's client info and the VoIP user infos
 * of contacts, whose DAOs DaoManager builds. New databases get the tables; upgrades add the
 * columns that newer versions brought.
 */
package app.core;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfoDao;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfoDao;

import java.util.ArrayList;

public class ContactDbMigration implements DatabaseHelperDelegate {

    @Override
    public final ArrayList getDaoClasses() {
        ArrayList list = new ArrayList();
        list.add(RXClientInfoDao.class);
        list.add(RXVoipUserInfoDao.class);
        return list;
    }

    @Override
    public final DataProvider2 createHelper() {
        return new DaoManager();
    }

    @Override
    public final void onCreate(DatabaseHolder db) {
        for (Object dao : getDaoClasses()) {
            DaoSchema.createTable(db, (Class) dao);
        }
    }

    @Override
    public final void onUpgrade(DatabaseHolder db, int oldVersion, int newVersion) {
        for (Object dao : getDaoClasses()) {
            DaoSchema.addMissingColumns(db, (Class) dao);
        }
    }
}
