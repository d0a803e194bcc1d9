/*
 * Describes the RXMINIAPP table to the database helper: the DAO helper and DAO class it uses, the
 * statement that creates the table, and the column additions for older schema versions.
 * createTable builds the latest layout in one statement. upgrade adds, in version order, each
 * column that the stored version predates.
 */
package app.core;

import com.yuntongxun.plugin.workstore.dao.bean.RXMiniAppDao;

import java.util.ArrayList;

public class MiniAppMigration implements DatabaseHelperDelegate {
    @Override
    public final DataProvider2 createHelper() {
        return new MiniAppModule();
    }

    @Override
    public final ArrayList getDaoClasses() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(RXMiniAppDao.class);
        return arrayList;
    }

    @Override
    public final void onUpgrade(DatabaseHolder databaseWrapper, int oldVersion, int newVersion) {
        // Each step checks only the old version, so every later step runs too; from version 8, for
        // example, ISFORCEDINSTALL and ISTOKEN are added, but ISHIDDEN and UNREADCOUNT are not.
        if (oldVersion < 7) {
            databaseWrapper.execSQL("ALTER TABLE RXMINIAPP ADD COLUMN ISHIDDEN INTEGER NOT NULL DEFAULT '0'");
        }
        if (oldVersion < 8) {
            databaseWrapper.execSQL("ALTER TABLE RXMINIAPP ADD COLUMN UNREADCOUNT INTEGER NOT NULL DEFAULT '0'");
        }
        if (oldVersion < 9) {
            databaseWrapper.execSQL("ALTER TABLE RXMINIAPP ADD COLUMN ISFORCEDINSTALL INTEGER NOT NULL DEFAULT '1'");
        }
        if (oldVersion < 26) {
            databaseWrapper.execSQL("ALTER TABLE RXMINIAPP ADD COLUMN ISTOKEN INTEGER NOT NULL DEFAULT '0'");
        }
    }

    @Override
    public final void onCreate(DatabaseHolder databaseWrapper) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE");
        sb.append(" ");
        sb.append("");
        sb.append("\"");
        sb.append("RXMINIAPP");
        sb.append("\" (");
        // APPID is the integer primary key; the last four columns are the ones upgrade adds to
        // older tables.
        sb.append("\"APPID\" INTEGER PRIMARY KEY NOT NULL ,");
        sb.append("\"APPNAME\" TEXT,");
        sb.append("\"APPTYPE\" INTEGER,");
        sb.append("\"APPLOGO\" TEXT,");
        sb.append("\"APPGROUP\" TEXT,");
        sb.append("\"APPURL\" TEXT,");
        sb.append("\"APPDES\" TEXT,");
        sb.append("\"APPCODE\" TEXT,");
        sb.append("\"GROUPID\" INTEGER,");
        sb.append("\"GROUPNAME\" TEXT,");
        sb.append("\"GROUPCODE\" TEXT,");
        sb.append("\"PUBLICSTATUS\" INTEGER,");
        sb.append("\"INSTALLSTATUS\" INTEGER,");
        sb.append("\"ISHIDDEN\" INTEGER,");
        sb.append("\"UNREADCOUNT\" INTEGER,");
        sb.append("\"ISFORCEDINSTALL\" INTEGER,");
        sb.append("\"ISTOKEN\" INTEGER);");
        databaseWrapper.execSQL(sb.toString());
    }
}
