/*
 * The VoIP part of the app database: the call records (RXVoipCallDao), whose DAO VoipDaoModule
 * builds. New databases get the table; upgrades add the columns that newer versions brought,
 * keeping the records.
 */
package app.core;

import com.yuntongxun.plugin.voip.dao.bean.RXVoipCallDao;

import java.util.ArrayList;

public class GroupDbMigration implements DatabaseHelperDelegate {

    @Override
    public final ArrayList getDaoClasses() {
        ArrayList list = new ArrayList();
        list.add(RXVoipCallDao.class);
        return list;
    }

    @Override
    public final DataProvider2 createHelper() {
        return new VoipDaoModule();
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
