/*
 * Database delegate for contacts. A fresh database gets three tables, and an upgrade from version
 * 26 or lower adds a remark column. It also supplies the DAO classes and a session object for
 * migration.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.dao.bean.RXFriendDao;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXFriendValMessageDao;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXSpecialFocusContactDao;

import java.util.ArrayList;

public class RXDatabaseUpgrader implements DatabaseHelperDelegate {

    @Override
    public final DataProvider2 createHelper() {
        return new RxContactsDaoSession();
    }

    @Override
    public final void onCreate(DatabaseHolder db) {
        String prefix = "";
        // Every table is keyed by ACCOUNT as a unique, non-null text primary key, so each account
        // has at most one row. A second insert for the same account violates the constraint.
        String daoSpecialFocusContact = new StringBuilder().append("CREATE TABLE ").append(prefix).append("'SPECIAL_FOCUS_CONTACTS' ('ACCOUNT' TEXT PRIMARY KEY NOT NULL UNIQUE);").toString();
        db.execSQL(daoSpecialFocusContact);
        String daoFriend = new StringBuilder().append("CREATE TABLE ").append(prefix).append("\"RXFRIEND\" (\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL UNIQUE );").toString();
        db.execSQL(daoFriend);
        // STATUS and IS_READ are non-null integers, while MESSAGE and TIME may be null.
        String daoFriendVal = new StringBuilder().append("CREATE TABLE ").append(prefix).append("\"FRIEND_VAL_MESSAGE\" (\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL UNIQUE ,\"STATUS\" INTEGER NOT NULL ,\"MESSAGE\" TEXT,\"TIME\" TEXT,\"IS_READ\" INTEGER NOT NULL );").toString();
        db.execSQL(daoFriendVal);
    }

    @Override
    public final void onUpgrade(DatabaseHolder db, int oldVersion, int newVersion) {
        // The RXFRIEND table built in onCreate has no REMARK column; this step adds it. For
        // example, 25→27 runs the ALTER, while 27→28 does nothing.
        if (oldVersion <= 26) {
            db.execSQL("ALTER TABLE RXFRIEND ADD COLUMN REMARK TEXT");
        }
    }

    @Override
    public final ArrayList getDaoClasses() {
        // Lists the DAO classes in the same order that onCreate creates their tables.
        ArrayList daoList = new ArrayList();
        daoList.add(RXSpecialFocusContactDao.class);
        daoList.add(RXFriendDao.class);
        daoList.add(RXFriendValMessageDao.class);
        return daoList;
    }
}
