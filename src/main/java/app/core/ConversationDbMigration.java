/*
 * The official-account part of the app database: the followed accounts, their conversation
 * sessions, their messages and main messages, whose DAOs OfficialAccountDaoModule builds. New
 * databases get the tables; upgrades add the columns that newer versions brought.
 */
package app.core;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMainMsgDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMsgDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountSessionDao;

import java.util.ArrayList;

public class ConversationDbMigration implements DatabaseHelperDelegate {

    @Override
    public final ArrayList getDaoClasses() {
        ArrayList list = new ArrayList();
        list.add(OfficialAccountDao.class);
        list.add(OfficialAccountSessionDao.class);
        list.add(OfficialAccountMsgDao.class);
        list.add(OfficialAccountMainMsgDao.class);
        return list;
    }

    @Override
    public final DataProvider2 createHelper() {
        return new OfficialAccountDaoModule();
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
