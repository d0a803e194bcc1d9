/*
 * Keeps the local MEETING_NEWS table in line with the MeetingNewsDao it registers. onCreate builds
 * the full current schema in one statement, and onUpgrade brings an older database to that same
 * column set by adding columns in version steps. createHelper hands back the module paired with
 * this schema. Each upgrade block adds exactly the columns the CREATE statement already lists, so
 * a fresh table and an upgraded table end up with the same columns.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.bean.MeetingNewsDao;

import java.util.ArrayList;

public class MeetingNewsMigration implements DatabaseHelperDelegate {
    @Override // app.core.DatabaseHelperDelegate
    public final ArrayList getDaoClasses() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(MeetingNewsDao.class);
        return arrayList;
    }

    @Override // app.core.DatabaseHelperDelegate
    public final void onUpgrade(DatabaseHolder databaseWrapper, int i, int i2) {
        Logger6.logDebugTagged("MeetingDao", "oldVersion " + i + " newVersion " + i2);
        // The blocks are separate ifs, not else-ifs, so an old database runs every block above its
        // version. For example, upgrading from 20 runs all three blocks, from 21 runs the 22 and
        // 34 blocks, and from 34 or higher adds nothing.
        if (i < 21) {
            // ALTER TABLE fails on a column that already exists, so each block must run only for
            // versions that lack its columns.
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN URL TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN DATA TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CONFJOINTYPE TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN SUMMARY TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CONFURL TEXT");
        }
        if (i < 22) {
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CONFSTATE INTEGER");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CONFACTION INTEGER");
        }
        // Versions 22 through 33 only get this block, which adds the conference detail columns
        // listed at the end of the CREATE statement.
        if (i < 34) {
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN ISCONFERENCETYPE INTEGER");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CONFERENCESTATETYPE INTEGER");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CONFTITLE TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CREATORNAME TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN STARTTIME TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN ENDTIME TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN CONFROOMDETAILINFO TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN COMMENT TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN PHONE TEXT");
            databaseWrapper.execSQL("ALTER TABLE MEETING_NEWS ADD COLUMN MEETINGROOMTYPE TEXT");
        }
    }

    @Override // app.core.DatabaseHelperDelegate
    public final DataProvider2 createHelper() {
        return new MeetingNewsDaoModule();
    }

    @Override // app.core.DatabaseHelperDelegate
    public final void onCreate(DatabaseHolder databaseWrapper) {
        // The empty append adds nothing, so the statement is the bare CREATE TABLE text; new
        // columns must be added both here and in onUpgrade.
        databaseWrapper.execSQL(new StringBuilder("CREATE TABLE ").append("").append("\"MEETING_NEWS\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"CONF_ID\" TEXT,\"CONF_NAME\" TEXT,\"CONF_TIME\" TEXT,\"CONF_ISSUE\" TEXT,\"TYPE\" INTEGER,\"NOTIFY_TIME\" TEXT,\"IS_READ\" INTEGER,\"URL\" TEXT,\"DATA\" TEXT,\"SUMMARY\" TEXT,\"CONFJOINTYPE\" TEXT,\"CONFURL\" TEXT,\"CONFSTATE\" INTEGER,\"CONFACTION\" INTEGER,\"ISCONFERENCETYPE\" INTEGER,\"CONFERENCESTATETYPE\" INTEGER,\"CONFTITLE\" TEXT,\"CREATORNAME\" TEXT,\"STARTTIME\" TEXT,\"ENDTIME\" TEXT,\"CONFROOMDETAILINFO\" TEXT,\"COMMENT\" TEXT,\"PHONE\" TEXT,\"MEETINGROOMTYPE\" TEXT);").toString());
    }
}
