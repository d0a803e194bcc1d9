/*
 * Converts Moment entities to and from rows of the CIRCLE_NEWS table, whose 27 columns are created
 * by createTable. Properties fixes each column's position, and every other method depends on that
 * order. Reads use it as zero-based cursor indices, either building a new Moment or filling an
 * existing one; writes add one to get SQLite's one-based bind indices and bind into a cleared
 * statement. The key is the long "_id" column, read by readKey, returned by getKey and stored back
 * into the entity by assignKey. Adding, removing or moving a column means editing Properties,
 * createTable, both readEntity methods and both bindValues methods together.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



/**
 * Declares no instance fields of its own. Its behavior comes from the config and session passed to
 * the superclass and from the column order fixed in Properties.
 */
public final class MomentDao extends AbstractDao {

    /**
     * This name must match the quoted table name that createTable writes into its CREATE TABLE
     * statement, because nothing here derives one from the other.
     */
    public static final String TABLENAME = "CIRCLE_NEWS";

    /**
     * The first constructor argument of each property is the column's position. It equals the
     * index readEntity passes to the cursor and is one less than the index bindValues binds, so
     * Status at 8 is read with getInt(8) and bound at 9.
     */
    public static class Properties {
        /**
         * Id is the only property whose fourth argument is true, and it maps to "_id", which
         * createTable declares as the INTEGER PRIMARY KEY.
         */
        public static final Property Id = new Property(0, Long.TYPE, "id", true, "_id");
        public static final Property Version = new Property(1, String.class, "version", false, "VERSION");
        public static final Property Sender = new Property(2, String.class, "sender", false, "SENDER");
        public static final Property Account = new Property(3, String.class, "account", false, "ACCOUNT");
        public static final Property Revice = new Property(4, String.class, "revice", false, "REVICE");
        public static final Property Subject = new Property(5, String.class, "subject", false, "SUBJECT");
        public static final Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public static final Property FileUrl = new Property(7, String.class, "fileUrl", false, "FILE_URL");
        public static final Property Status = new Property(8, Integer.TYPE, "status", false, "STATUS");
        public static final Property Faildes = new Property(9, String.class, "faildes", false, "FAILDES");
        public static final Property Ctime = new Property(10, String.class, "ctime", false, "CTIME");
        public static final Property Utime = new Property(11, String.class, "utime", false, "UTIME");
        public static final Property Item = new Property(12, Integer.TYPE, "item", false, "ITEM");
        public static final Property MsgType = new Property(13, Integer.TYPE, "msgType", false, "MSG_TYPE");
        public static final Property TeamId = new Property(14, Integer.TYPE, "teamId", false, "TEAM_ID");
        public static final Property TeamName = new Property(15, String.class, "teamName", false, "TEAM_NAME");
        /**
         * The property name "limit", the column "_LIMIT" and the entity field "_limit" all differ,
         * so queries must use the column name as written here.
         */
        public static final Property Limit = new Property(16, Integer.TYPE, "limit", false, "_LIMIT");
        public static final Property Domain = new Property(17, String.class, "domain", false, "DOMAIN");
        public static final Property PhoneNum = new Property(18, String.class, "phoneNum", false, "PHONE_NUM");
        /**
         * The three boolean properties are stored in INTEGER NOT NULL columns as 1 or 0, not as
         * text.
         */
        public static final Property IsPraise = new Property(19, Boolean.TYPE, "isPraise", false, "IS_PRAISE");
        public static final Property HasPraise = new Property(20, Boolean.TYPE, "hasPraise", false, "HAS_PRAISE");
        public static final Property HasComment = new Property(21, Boolean.TYPE, "hasComment", false, "HAS_COMMENT");
        public static final Property PhotoUrl = new Property(22, String.class, "photoUrl", false, "PHOTO_URL");
        public static final Property PhotoMD5 = new Property(23, String.class, "photoMD5", false, "PHOTO_MD5");
        public static final Property UserName = new Property(24, String.class, "userName", false, "USER_NAME");
        public static final Property Sex = new Property(25, String.class, "sex", false, "SEX");
        public static final Property DepartmentName = new Property(26, String.class, "departmentName", false, "DEPARTMENT_NAME");
    }

    /**
     * Both arguments go straight to the superclass; this class adds no setup of its own.
     */
    public MomentDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        String version;
        String sender;
        String account;
        String revice;
        String subject;
        boolean isPraise;
        boolean hasPraise;
        boolean hasComment;
        String fileUrl;
        String faildes;
        String utime;
        String teamName;
        // The id is read without a null check because column 0 is the NOT NULL primary key.
        Long id = Long.valueOf(cursor.getLong(0));
        // Text columns are nullable, so each is checked with isNull first and an SQL NULL becomes
        // a Java null instead of whatever getString would return.
        if (cursor.isNull(1)) {
            version = null;
        } else {
            version = cursor.getString(1);
        }
        if (cursor.isNull(2)) {
            sender = null;
        } else {
            sender = cursor.getString(2);
        }
        if (cursor.isNull(3)) {
            account = null;
        } else {
            account = cursor.getString(3);
        }
        if (cursor.isNull(4)) {
            revice = null;
        } else {
            revice = cursor.getString(4);
        }
        if (cursor.isNull(5)) {
            subject = null;
        } else {
            subject = cursor.getString(5);
        }
        String content = cursor.isNull(6) ? null : cursor.getString(6);
        if (cursor.isNull(7)) {
            fileUrl = null;
        } else {
            fileUrl = cursor.getString(7);
        }
        // Integer columns are read without isNull because createTable declares them NOT NULL.
        int status = cursor.getInt(8);
        if (cursor.isNull(9)) {
            faildes = null;
        } else {
            faildes = cursor.getString(9);
        }
        String ctime = cursor.isNull(10) ? null : cursor.getString(10);
        if (cursor.isNull(11)) {
            utime = null;
        } else {
            utime = cursor.getString(11);
        }
        int item = cursor.getInt(12);
        int msgType = cursor.getInt(13);
        int teamId = cursor.getInt(14);
        if (cursor.isNull(15)) {
            teamName = null;
        } else {
            teamName = cursor.getString(15);
        }
        int limit = cursor.getInt(16);
        String domain = cursor.isNull(17) ? null : cursor.getString(17);
        String phoneNum = cursor.isNull(18) ? null : cursor.getString(18);
        // Any nonzero stored value reads as true. A stored 1 gives true, 0 gives false, and a
        // stray 2 would also give true.
        if (cursor.getShort(19) != 0) {
            isPraise = true;
        } else {
            isPraise = false;
        }
        if (cursor.getShort(20) != 0) {
            hasPraise = true;
        } else {
            hasPraise = false;
        }
        if (cursor.getShort(21) != 0) {
            hasComment = true;
        } else {
            hasComment = false;
        }
        String photoUrl = cursor.isNull(22) ? null : cursor.getString(22);
        String photoMD5 = cursor.isNull(23) ? null : cursor.getString(23);
        String userName = cursor.isNull(24) ? null : cursor.getString(24);
        String sex = cursor.isNull(25) ? null : cursor.getString(25);
        String departmentName = cursor.isNull(26) ? null : cursor.getString(26);
        // Arguments are passed in column order 0 through 26. The constructor's parameter order
        // must stay aligned with Properties, since a swap between two String columns would compile
        // without error.
        return new Moment(id, version, sender, account, revice, subject, content, fileUrl, status, faildes, ctime, utime, item, msgType, teamId, teamName, limit, domain, phoneNum, isPraise, hasPraise, hasComment, photoUrl, photoMD5, userName, sex, departmentName);
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((Moment) entity).setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public final void bindValues(DatabaseStatement sQLiteStatement, Object entity) {
        Moment moment = (Moment) entity;
        // Clearing first matters when a statement is reused across rows. Null fields are skipped
        // rather than bound, so without the clear they would keep the previous row's value.
        sQLiteStatement.clearBindings();
        // Bind indices are one-based. The id at column 0 binds at 1, and departmentName at column
        // 26 binds at 27.
        sQLiteStatement.bindLong(1, moment.getId());
        String version = moment.getVersion();
        // A null string is left unbound, so after clearBindings the column receives NULL.
        if (version != null) {
            sQLiteStatement.bindString(2, version);
        }
        String sender = moment.getSender();
        if (sender != null) {
            sQLiteStatement.bindString(3, sender);
        }
        String account = moment.account;
        if (account != null) {
            sQLiteStatement.bindString(4, account);
        }
        String revice = moment.revice;
        if (revice != null) {
            sQLiteStatement.bindString(5, revice);
        }
        String subject = moment.getSubject();
        if (subject != null) {
            sQLiteStatement.bindString(6, subject);
        }
        String content = moment.getContent();
        if (content != null) {
            sQLiteStatement.bindString(7, content);
        }
        String fileUrl = moment.getFileUrl();
        if (fileUrl != null) {
            sQLiteStatement.bindString(8, fileUrl);
        }
        // Integer fields are always bound and widened to long. A zero is stored as 0, not NULL,
        // which fits the NOT NULL schema.
        sQLiteStatement.bindLong(9, (long) moment.status);
        String faildes = moment.faildes;
        if (faildes != null) {
            sQLiteStatement.bindString(10, faildes);
        }
        String ctime = moment.ctime;
        if (ctime != null) {
            sQLiteStatement.bindString(11, ctime);
        }
        String utime = moment.utime;
        if (utime != null) {
            sQLiteStatement.bindString(12, utime);
        }
        sQLiteStatement.bindLong(13, (long) moment.item);
        sQLiteStatement.bindLong(14, (long) moment.getMsgType());
        sQLiteStatement.bindLong(15, (long) moment.teamId);
        String teamName = moment.teamName;
        if (teamName != null) {
            sQLiteStatement.bindString(16, teamName);
        }
        sQLiteStatement.bindLong(17, (long) moment._limit);
        String domain = moment.domain;
        if (domain != null) {
            sQLiteStatement.bindString(18, domain);
        }
        String phoneNum = moment.getPhoneNum();
        if (phoneNum != null) {
            sQLiteStatement.bindString(19, phoneNum);
        }
        // Booleans are stored as 1 or 0, which the readers turn back into true or false with a
        // nonzero test.
        sQLiteStatement.bindLong(20, moment.isPraise() ? 1 : 0);
        sQLiteStatement.bindLong(21, moment.isHasPraise() ? 1 : 0);
        sQLiteStatement.bindLong(22, moment.isHasComment() ? 1 : 0);
        String photoUrl = moment.getPhotoUrl();
        if (photoUrl != null) {
            sQLiteStatement.bindString(23, photoUrl);
        }
        String photoMD5 = moment.getPhotoMD5();
        if (photoMD5 != null) {
            sQLiteStatement.bindString(24, photoMD5);
        }
        String userName = moment.getUserName();
        if (userName != null) {
            sQLiteStatement.bindString(25, userName);
        }
        String sex = moment.getSex();
        if (sex != null) {
            sQLiteStatement.bindString(26, sex);
        }
        String departmentName = moment.getDepartmentName();
        if (departmentName != null) {
            sQLiteStatement.bindString(27, departmentName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement sQLiteStatement, Object entity) {
        Moment moment = (Moment) entity;
        // Reset so that skipped null fields bind as NULL instead of keeping values from an earlier
        // execution.
        sQLiteStatement.clearBindings();
        sQLiteStatement.bindLong(1, moment.getId());
        String version = moment.getVersion();
        if (version != null) {
            sQLiteStatement.bindString(2, version);
        }
        String sender = moment.getSender();
        if (sender != null) {
            sQLiteStatement.bindString(3, sender);
        }
        String account = moment.account;
        if (account != null) {
            sQLiteStatement.bindString(4, account);
        }
        String revice = moment.revice;
        if (revice != null) {
            sQLiteStatement.bindString(5, revice);
        }
        String subject = moment.getSubject();
        if (subject != null) {
            sQLiteStatement.bindString(6, subject);
        }
        String content = moment.getContent();
        if (content != null) {
            sQLiteStatement.bindString(7, content);
        }
        String fileUrl = moment.getFileUrl();
        if (fileUrl != null) {
            sQLiteStatement.bindString(8, fileUrl);
        }
        sQLiteStatement.bindLong(9, (long) moment.status);
        String faildes = moment.faildes;
        if (faildes != null) {
            sQLiteStatement.bindString(10, faildes);
        }
        String ctime = moment.ctime;
        if (ctime != null) {
            sQLiteStatement.bindString(11, ctime);
        }
        String utime = moment.utime;
        if (utime != null) {
            sQLiteStatement.bindString(12, utime);
        }
        sQLiteStatement.bindLong(13, (long) moment.item);
        sQLiteStatement.bindLong(14, (long) moment.getMsgType());
        sQLiteStatement.bindLong(15, (long) moment.teamId);
        String teamName = moment.teamName;
        if (teamName != null) {
            sQLiteStatement.bindString(16, teamName);
        }
        sQLiteStatement.bindLong(17, (long) moment._limit);
        String domain = moment.domain;
        if (domain != null) {
            sQLiteStatement.bindString(18, domain);
        }
        String phoneNum = moment.getPhoneNum();
        if (phoneNum != null) {
            sQLiteStatement.bindString(19, phoneNum);
        }
        sQLiteStatement.bindLong(20, moment.isPraise() ? 1 : 0);
        sQLiteStatement.bindLong(21, moment.isHasPraise() ? 1 : 0);
        sQLiteStatement.bindLong(22, moment.isHasComment() ? 1 : 0);
        String photoUrl = moment.getPhotoUrl();
        if (photoUrl != null) {
            sQLiteStatement.bindString(23, photoUrl);
        }
        String photoMD5 = moment.getPhotoMD5();
        if (photoMD5 != null) {
            sQLiteStatement.bindString(24, photoMD5);
        }
        String userName = moment.getUserName();
        if (userName != null) {
            sQLiteStatement.bindString(25, userName);
        }
        String sex = moment.getSex();
        if (sex != null) {
            sQLiteStatement.bindString(26, sex);
        }
        String departmentName = moment.getDepartmentName();
        if (departmentName != null) {
            sQLiteStatement.bindString(27, departmentName);
        }
    }

    @Override
    public final Object getKey(Object entity) {
        Moment moment = (Moment) entity;
        if (moment != null) {
            return moment.getId();
        }
        return null;
    }

    /**
     * Creates CIRCLE_NEWS with columns in exactly the order of Properties. Every primitive field
     * gets INTEGER NOT NULL, and every String field gets a nullable TEXT column. The statement has
     * no IF NOT EXISTS clause, so callers must avoid running it when the table already exists.
     */
    public static void createTable(Database sQLiteDatabase) {
        sQLiteDatabase.execSQL(new StringBuilder().append("CREATE TABLE ").append("").append("\"CIRCLE_NEWS\" (\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ,").append("\"VERSION\" TEXT,").append("\"SENDER\" TEXT,").append("\"ACCOUNT\" TEXT,").append("\"REVICE\" TEXT,").append("\"SUBJECT\" TEXT,").append("\"CONTENT\" TEXT,").append("\"FILE_URL\" TEXT,").append("\"STATUS\" INTEGER NOT NULL ,").append("\"FAILDES\" TEXT,").append("\"CTIME\" TEXT,").append("\"UTIME\" TEXT,").append("\"ITEM\" INTEGER NOT NULL ,").append("\"MSG_TYPE\" INTEGER NOT NULL ,").append("\"TEAM_ID\" INTEGER NOT NULL ,").append("\"TEAM_NAME\" TEXT,").append("\"_LIMIT\" INTEGER NOT NULL ,").append("\"DOMAIN\" TEXT,").append("\"PHONE_NUM\" TEXT,").append("\"IS_PRAISE\" INTEGER NOT NULL ,").append("\"HAS_PRAISE\" INTEGER NOT NULL ,").append("\"HAS_COMMENT\" INTEGER NOT NULL ,").append("\"PHOTO_URL\" TEXT,").append("\"PHOTO_MD5\" TEXT,").append("\"USER_NAME\" TEXT,").append("\"SEX\" TEXT,").append("\"DEPARTMENT_NAME\" TEXT);").toString());
    }

    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        String str;
        String str2;
        String str3;
        String revice;
        String subject;
        boolean hasComment;
        boolean hasPhotoUrl;
        boolean hasPhotoMD5;
        String content;
        String fileUrl;
        String faildes;
        String ctime;
        ((Moment) entity).setId(cursor.getLong(0));
        Moment moment = (Moment) entity;
        // Each text column follows the same rule as the constructor path: NULL becomes Java null,
        // and otherwise the string is copied into the matching setter or field.
        if (cursor.isNull(1)) {
            str = null;
        } else {
            str = cursor.getString(1);
        }
        moment.setVersion(str);
        Moment moment2 = (Moment) entity;
        if (cursor.isNull(2)) {
            str2 = null;
        } else {
            str2 = cursor.getString(2);
        }
        moment2.setSender(str2);
        Moment moment3 = (Moment) entity;
        if (cursor.isNull(3)) {
            str3 = null;
        } else {
            str3 = cursor.getString(3);
        }
        moment3.account = str3;
        Moment moment4 = (Moment) entity;
        if (cursor.isNull(4)) {
            revice = null;
        } else {
            revice = cursor.getString(4);
        }
        moment4.revice = revice;
        Moment moment5 = (Moment) entity;
        if (cursor.isNull(5)) {
            subject = null;
        } else {
            subject = cursor.getString(5);
        }
        moment5.setSubject(subject);
        Moment moment6 = (Moment) entity;
        if (cursor.isNull(6)) {
            content = null;
        } else {
            content = cursor.getString(6);
        }
        moment6.setContent(content);
        Moment moment7 = (Moment) entity;
        if (cursor.isNull(7)) {
            fileUrl = null;
        } else {
            fileUrl = cursor.getString(7);
        }
        moment7.setFileUrl(fileUrl);
        ((Moment) entity).status = cursor.getInt(8);
        Moment moment8 = (Moment) entity;
        if (cursor.isNull(9)) {
            faildes = null;
        } else {
            faildes = cursor.getString(9);
        }
        moment8.faildes = faildes;
        Moment moment9 = (Moment) entity;
        if (cursor.isNull(10)) {
            ctime = null;
        } else {
            ctime = cursor.getString(10);
        }
        moment9.ctime = ctime;
        ((Moment) entity).utime = cursor.isNull(11) ? null : cursor.getString(11);
        ((Moment) entity).item = cursor.getInt(12);
        ((Moment) entity).setMsgType(cursor.getInt(13));
        ((Moment) entity).teamId = cursor.getInt(14);
        ((Moment) entity).teamName = cursor.isNull(15) ? null : cursor.getString(15);
        ((Moment) entity)._limit = cursor.getInt(16);
        ((Moment) entity).domain = cursor.isNull(17) ? null : cursor.getString(17);
        ((Moment) entity).setPhoneNum(cursor.isNull(18) ? null : cursor.getString(18));
        ((Moment) entity).setIsPraise(cursor.getShort(19) != 0);
        ((Moment) entity).setHasPraise(cursor.getShort(20) != 0);
        if (cursor.getShort(21) != 0) {
            hasComment = true;
        } else {
            hasComment = false;
        }
        ((Moment) entity).setHasComment(hasComment);
        Moment moment13 = (Moment) entity;
        if (cursor.isNull(22)) {
            hasPhotoUrl = false;
        } else {
            hasPhotoUrl = true;
        }
        // Here hasPhotoUrl means "column 22 has a value", the opposite sense of the isNull tests above.
        // getString is called only when it is true, and otherwise the URL is set to null.
        moment13.setPhotoUrl(hasPhotoUrl ? cursor.getString(22) : null);
        Moment moment14 = (Moment) entity;
        if (cursor.isNull(23)) {
            hasPhotoMD5 = false;
        } else {
            hasPhotoMD5 = true;
        }
        // Same present-flag pattern for the MD5 in column 23.
        moment14.setPhotoMD5(hasPhotoMD5 ? cursor.getString(23) : null);
        Moment moment15 = (Moment) entity;
        // The earlier String locals are reused for columns 24 to 26; their previous values are not
        // used again.
        if (cursor.isNull(24)) {
            str = null;
        } else {
            str = cursor.getString(24);
        }
        moment15.setUserName(str);
        Moment moment16 = (Moment) entity;
        if (cursor.isNull(25)) {
            str2 = null;
        } else {
            str2 = cursor.getString(25);
        }
        moment16.setSex(str2);
        Moment moment17 = (Moment) entity;
        if (cursor.isNull(26)) {
            str3 = null;
        } else {
            str3 = cursor.getString(26);
        }
        // departmentName at column 26 is the last column, matching bind index 27 in bindValues.
        moment17.setDepartmentName(str3);
    }

    @Override
    public final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
