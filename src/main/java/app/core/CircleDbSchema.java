/*
 * Describes the circle database for a DatabaseHelperDelegate: the DAO classes it holds, how its
 * tables are created, how older versions are upgraded and which migration helper to use.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.CommentDao;
import com.yuntongxun.plugin.circle.dao.bean.MomentDao;
import com.yuntongxun.plugin.circle.dao.bean.MomentMessageDao;
import com.yuntongxun.plugin.circle.dao.bean.PostDao;
import com.yuntongxun.plugin.circle.dao.bean.PraiseDao;

import java.util.ArrayList;

public class CircleDbSchema implements DatabaseHelperDelegate {
    @Override
    public final ArrayList getDaoClasses() {
        // A new list is built on each call, in a fixed order starting with MomentDao.
        ArrayList arrayList = new ArrayList();
        arrayList.add(MomentDao.class);
        arrayList.add(CommentDao.class);
        arrayList.add(PraiseDao.class);
        arrayList.add(PostDao.class);
        arrayList.add(MomentMessageDao.class);
        return arrayList;
    }

    @Override
    public final void onUpgrade(DatabaseHolder db, int oldVersion, int newVersion) {
        // Only databases at version 23 or below are changed: CIRCLE_NEWS is dropped and then
        // MomentDao.D runs. Upgrading from version 24 onward does nothing, whatever newVersion is.
        if (oldVersion <= 23) {
            db.execSQL("DROP TABLE \"CIRCLE_NEWS\"");
            MomentDao.createTable(db);
        }
    }

    @Override
    public final DataProvider2 createHelper() {
        return new CircleMigrationHelper();
    }

    @Override
    public final void onCreate(DatabaseHolder db) {
        String str = "";
        // MomentDao.D runs first, followed by the comment, praise, own-post and push-message
        // tables.
        MomentDao.createTable(db);
        db.execSQL(str + "CREATE TABLE " + str + "\"CIRCLE_COMMENT\" (\"_id\" INTEGER PRIMARY KEY ,\"MSG_ID\" INTEGER,\"VERSION\" TEXT,\"PHONE_NUM\" TEXT,\"ACCOUNT\" TEXT,\"CONTENT\" TEXT,\"TIME\" TEXT,\"USER_NAME\" TEXT,\"PHOTO_URL\" TEXT,\"SEX\" TEXT,\"PHOTO_MD5\" TEXT,\"ACCEPTER_ACCOUNT\" TEXT,\"ACCEPTER_PHONE_NUM\" TEXT,\"ACCEPTER_USER_NAME\" TEXT);");
        db.execSQL(str + "CREATE TABLE " + str + "\"CIRCLE_PRAISE\" (\"_id\" INTEGER PRIMARY KEY ,\"MSG_ID\" INTEGER,\"VERSION\" TEXT,\"PHONE_NUM\" TEXT,\"ACCOUNT\" TEXT,\"TIME\" TEXT,\"USER_NAME\" TEXT,\"PHOTO_URL\" TEXT,\"SEX\" TEXT,\"PHOTO_MD5\" TEXT);");
        StringBuilder append = new StringBuilder().append(str).append("CREATE TABLE ");
        // Only this table quotes identifiers with single quotes, and only here is _id NOT NULL
        // UNIQUE.
        String str2 = "'MY_POST_CIRCLE_NEWS' ('_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ,'VERSION' TEXT,'SENDER' TEXT,'SUBJECT' TEXT,'CONTENT' TEXT,'FILE_URL' TEXT,'TIME' TEXT,'MSG_TYPE' INTEGER,'PHONE_NUM' TEXT);";
        db.execSQL(append + str + str2);
        // TYPE, IS_READ and IS_DELETE are NOT NULL with no default, so every insert into this
        // table must supply them.
        db.execSQL(str + "CREATE TABLE " + str + "\"CIRCLE_PUSH_MESSAGE\" (\"_id\" INTEGER PRIMARY KEY ,\"MSG_ID\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"VERSION\" TEXT,\"CONTENT\" TEXT,\"ACCOUNT\" TEXT,\"PHONE_NUM\" TEXT,\"TIME\" TEXT,\"IS_READ\" INTEGER NOT NULL ,\"IS_DELETE\" INTEGER NOT NULL ,\"ACCEPTER_ACCOUNT\" TEXT,\"ACCEPTER_PHONE_NUM\" TEXT,\"ACCEPTER_USER_NAME\" TEXT,\"USER_NAME\" TEXT,\"PHOTO_URL\" TEXT,\"SEX\" TEXT,\"PHOTO_MD5\" TEXT,\"CIRCLE_NEWS_CONTENT\" TEXT,\"FILE_URLS\" TEXT);");
    }
}
