/*
 * Maps schedule message records between ScheduleMsgDomain objects and the SCHEDULEMSGDOMAIN table,
 * whose sixteen columns are named exactly like the entity fields and keyed by the scheduleId text.
 * createTable defines the schema, and bindValues and bindStatementValues write an entity into an
 * insert or update statement. readEntity and readEntityInto both delegate to bindDomainFromCursor
 * to rebuild an entity from a row. The column order in Properties, the CREATE TABLE text, the bind
 * indexes (ordinal plus one) and the cursor indexes (the ordinal) must all agree. Write and read
 * rules are not exact mirrors for every field; a null isShow, for example, is read back as "0".
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;


/**
 * DAO for table "SCHEDULEMSGDOMAIN".
 */
public final class ScheduleMsgDomainDao extends AbstractDao {

    /**
     * Quoted in the CREATE TABLE text, so this exact spelling is the table name.
     */
    public static final String TABLENAME = "SCHEDULEMSGDOMAIN";

    /**
     * Properties of entity ScheduleMsgDomain.<br>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names are the field names themselves, and scheduleId alone is flagged as primary
         * key.
         */
        public final static Property scheduleId = new Property(0, String.class,
                "scheduleId", true, "scheduleId");
        public final static Property sMsgType = new Property(1, String.class, "sMsgType",
                false, "sMsgType");
        public final static Property type = new Property(2, String.class, "type",
                false, "type");
        public final static Property participationStatus = new Property(3, String.class, "participationStatus",
                false, "participationStatus");
        public final static Property startTime = new Property(4, String.class, "startTime",
                false, "startTime");
        public final static Property endTime = new Property(5, String.class, "endTime",
                false, "endTime");
        public final static Property scheduleDescribe = new Property(6, String.class, "scheduleDescribe",
                false, "scheduleDescribe");
        public final static Property scheduleName = new Property(7, String.class, "scheduleName",
                false, "scheduleName");
        public final static Property reminderType = new Property(8, String.class, "reminderType",
                false, "reminderType");
        public final static Property creatorName = new Property(9, String.class, "creatorName",
                false, "creatorName");
        public final static Property creatorId = new Property(10, String.class, "creatorId",
                false, "creatorId");
        public final static Property msgId = new Property(11, String.class, "msgId",
                false, "msgId");
        public final static Property time = new Property(12, Long.class, "time",
                false, "time");
        /**
         * isRead is always written as 0 or 1 and lives in an INTEGER column.
         */
        public final static Property isRead = new Property(13, Boolean.class, "isRead",
                false, "isRead");
        public final static Property isShow = new Property(14, String.class, "isShow",
                false, "isShow");
        public final static Property remind = new Property(15, Boolean.class, "remind",
                false, "remind");
    }

    public ScheduleMsgDomainDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Returns only the scheduleId from column 0, or null when that column is NULL.
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Allocates a fresh entity with the no-argument constructor and lets bindDomainFromCursor
        // set every field.
        ScheduleMsgDomain entity = new ScheduleMsgDomain();
        bindDomainFromCursor(cursor, entity);
        return entity;
    }

    /**
     * Public and static so the row-to-entity mapping exists in one place; it reads columns 0 to 15
     * in Properties order and overwrites every field of the passed entity.
     */
    public static void bindDomainFromCursor(Cursor cursor, ScheduleMsgDomain entity) {
        entity.setScheduleId(cursor.isNull(0) ? null : cursor.getString(0));
        entity.setSMsgType(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setType(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setParticipationStatus(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setStartTime(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setEndTime(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setScheduleDescribe(cursor.isNull(6) ? null : cursor.getString(6));
        entity.setScheduleName(cursor.isNull(7) ? null : cursor.getString(7));
        entity.setReminderType(cursor.isNull(8) ? null : cursor.getString(8));
        entity.setCreatorName(cursor.isNull(9) ? null : cursor.getString(9));
        entity.setCreatorId(cursor.isNull(10) ? null : cursor.getString(10));
        entity.setMsgId(cursor.isNull(11) ? null : cursor.getString(11));
        // A NULL time reads as 0, matching the bind methods that write NULL whenever time is 0, so
        // a time of 0 survives a round trip.
        entity.setTime(cursor.isNull(12) ? 0 : cursor.getLong(12));
        // A stored 1 gives true and a stored 0 gives false.
        entity.setRead(cursor.isNull(13) ? null : (cursor.getShort(13) != 0) ? true : false);
        // A NULL isShow becomes the string "0", so an entity saved with a null isShow does not
        // come back as null.
        entity.setIsShow(cursor.isNull(14) ? "0" : cursor.getString(14));
        entity.setRemind(!cursor.isNull(15) && cursor.getShort(15) != 0);
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        // Fills an existing object instead of creating one; the cast goes through Object because
        // the declared parameter type is RXGroup.
        ScheduleMsgDomain entity = (ScheduleMsgDomain) object;
        bindDomainFromCursor(cursor, entity);
    }

    @Override
    public final Object updateKeyAfterInsert(Object obj, long rowId) {
        // rowId is unused because the key is the text scheduleId already held by the entity.
        return ((ScheduleMsgDomain) obj).getScheduleId();
    }

    @Override
    public final Object getKey(Object obj) {
        ScheduleMsgDomain entity = (ScheduleMsgDomain) obj;
        // A null entity gives a null key instead of a NullPointerException from getScheduleId.
        if (entity == null) {
            return null;
        }

        return entity.getScheduleId();
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SCHEDULEMSGDOMAIN"
        // (...), so calling it when the table exists does nothing; with false, SQLite raises an
        // error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Types line up with Properties: twelve TEXT columns from scheduleId to msgId, then time
        // and isRead as INTEGER and isShow as TEXT. scheduleId is NOT NULL, so inserting an entity
        // without one fails.
        db.execSQL("CREATE TABLE "
                + constraint
                + "\""
                + TABLENAME
                + "\" "
                +
                "(\"scheduleId\" TEXT PRIMARY KEY NOT NULL ,"
                +
                "\"sMsgType\" TEXT,"
                +
                "\"type\" TEXT,"
                +
                "\"participationStatus\" TEXT,"
                +
                "\"startTime\" TEXT,"
                +
                "\"endTime\" TEXT,"
                +
                "\"scheduleDescribe\" TEXT,"
                +
                "\"scheduleName\" TEXT,"
                +
                "\"reminderType\" TEXT,"
                +
                "\"creatorName\" TEXT,"
                +
                "\"creatorId\" TEXT,"
                +
                "\"msgId\" TEXT,"
                +
                "\"time\" INTEGER,"
                +
                "\"isRead\" INTEGER,"
                +
                "\"isShow\" TEXT,"
                +
                "\"remind\" INTEGER);");
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object obj) {
        final ScheduleMsgDomain entity = (ScheduleMsgDomain) obj;
        // Each field is bound only when non-null, so clearing first stops a reused statement from
        // keeping the previous entity's value in a skipped slot.
        stmt.clearBindings();

        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            // A null scheduleId leaves parameter 1 NULL, which the NOT NULL primary key rejects.
            stmt.bindString(1, scheduleId);
        }

        String sMsgType = entity.getSMsgType();
        if (sMsgType != null) {
            stmt.bindString(2, sMsgType);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String participationStatus = entity.getParticipationStatus();
        if (participationStatus != null) {
            stmt.bindString(4, participationStatus);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }

        String scheduleDescribe = entity.getScheduleDescribe();
        if (scheduleDescribe != null) {
            stmt.bindString(7, scheduleDescribe);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(8, scheduleName);
        }

        String reminderType = entity.getReminderType();
        if (reminderType != null) {
            stmt.bindString(9, reminderType);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(10, creatorName);
        }

        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(11, creatorId);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(12, msgId);
        }

        long time = entity.getTime();
        // A time of 0 is left unbound and stored as NULL, which bindDomainFromCursor turns back
        // into 0.
        if (time != 0) {
            stmt.bindLong(13, time);
        }

        // Always bound as 1 or 0, so rows written here never hold NULL in isRead.
        if (entity.isRead())
            stmt.bindLong(14, 1);
        else
            stmt.bindLong(14, 0);

        // Left NULL when absent; the read-side default in bindDomainFromCursor then applies.
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(15, isShow);
        }
        stmt.bindLong(16, entity.isRemind() ? 1L : 0L);

    }

    /**
     * Mirrors bindValues parameter for parameter on the DatabaseStatement wrapper, so a column that is
     * added or moved must change in both methods.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object obj) {
        final ScheduleMsgDomain entity = (ScheduleMsgDomain) obj;
        stmt.clearBindings();

        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(1, scheduleId);
        }

        String sMsgType = entity.getSMsgType();
        if (sMsgType != null) {
            stmt.bindString(2, sMsgType);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String participationStatus = entity.getParticipationStatus();
        if (participationStatus != null) {
            stmt.bindString(4, participationStatus);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }

        String scheduleDescribe = entity.getScheduleDescribe();
        if (scheduleDescribe != null) {
            stmt.bindString(7, scheduleDescribe);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(8, scheduleName);
        }

        String reminderType = entity.getReminderType();
        if (reminderType != null) {
            stmt.bindString(9, reminderType);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(10, creatorName);
        }

        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(11, creatorId);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(12, msgId);
        }

        long time = entity.getTime();
        if (time != 0) {
            stmt.bindLong(13, time);
        }

        if (entity.isRead())
            stmt.bindLong(14, 1);
        else
            stmt.bindLong(14, 0);

        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(15, isShow);
        }
        stmt.bindLong(16, entity.isRemind() ? 1L : 0L);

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
