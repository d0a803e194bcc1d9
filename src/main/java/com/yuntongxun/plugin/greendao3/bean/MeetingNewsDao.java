/*
 * Maps meeting news entities (MeetingNewsInfo) to and from rows of a 25-column table. bindValues(SQLiteStatement) and bindValues(DatabaseStatement)
 * write every field of an entity into a statement in one fixed column order, readEntity builds a new entity
 * from the current cursor row, readEntity(into) overwrites all fields of an existing entity from a row, and updateKeyAfterInsert, getKey
 * and readKey return the Long key. Every method depends on the same column positions listed in
 * Properties, so adding, removing or moving a column means changing each method at the same
 * position. The class holds no fields of its own.
 */
package com.yuntongxun.plugin.greendao3.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.MeetingNewsInfo;

public final class MeetingNewsDao extends AbstractDao {

    /**
     * None of the methods in this class use this name; they rely only on column positions.
     */
    public static final String TABLENAME = "MEETING_NEWS";

    /**
     * Properties of the meeting news entity, each mapping a field to its column.
     */
    public static class Properties {
        /**
         * The first constructor argument of each entry equals the cursor index that readEntity and readEntity(into) read
         * for that field, and is one less than the bind index that bindValues(SQLiteStatement) and bindValues(DatabaseStatement) use, because cursor
         * columns count from 0 and statement parameters from 1. For example, ConfState is 13 here,
         * read from cursor index 13 and bound at 14.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConfId = new Property(1, String.class, "confId", false, "CONF_ID");
        public final static Property ConfName = new Property(2, String.class, "confName", false, "CONF_NAME");
        public final static Property ConfTime = new Property(3, String.class, "confTime", false, "CONF_TIME");
        /**
         * This entry starts with a lowercase letter, unlike its siblings, so code that refers to
         * it must spell it Properties.confIssue.
         */
        public final static Property confIssue = new Property(4, String.class, "confIssue", false, "CONF_ISSUE");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property NotifyTime = new Property(6, String.class, "notifyTime", false, "NOTIFY_TIME");
        public final static Property IsRead = new Property(7, Integer.class, "isRead", false, "IS_READ");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Data = new Property(9, String.class, "data", false, "DATA");
        public final static Property Summary = new Property(10, String.class, "summary", false, "SUMMARY");
        /**
         * From this entry on, the column names have no underscores (CONFJOINTYPE, not
         * CONF_JOIN_TYPE), so SQL written against these columns must use the names exactly as
         * given.
         */
        public final static Property ConfJoinType = new Property(11, String.class, "confJoinType", false, "CONFJOINTYPE");
        public final static Property ConfUrl = new Property(12, String.class, "confUrl", false, "CONFURL");//链接
        public final static Property ConfState = new Property(13, Integer.class, "confState", false, "CONFSTATE");//状态
        public final static Property ConfAction = new Property(14, Integer.class, "confAction", false, "CONFACTION");//操作
        public final static Property IsConferenceType = new Property(15, Integer.class, "isConferenceType", false, "ISCONFERENCETYPE");
        public final static Property ConferenceStateType = new Property(16, Integer.class, "conferenceStateType", false, "CONFERENCESTATETYPE");
        public final static Property ConfTitle = new Property(17, String.class, "confTitle", false, "CONFTITLE");
        public final static Property CreatorName = new Property(18, String.class, "creatorName", false, "CREATORNAME");
        public final static Property StartTime = new Property(19, String.class, "startTime", false, "STARTTIME");
        public final static Property EndTime = new Property(20, String.class, "endTime", false, "ENDTIME");
        public final static Property ConfRoomDetailInfo = new Property(21, String.class, "confRoomDetailInfo", false, "CONFROOMDETAILINFO");
        public final static Property Comment = new Property(22, String.class, "comment", false, "COMMENT");
        public final static Property Phone = new Property(23, String.class, "phone", false, "PHONE");
        public final static Property MeetingRoomType = new Property(24, String.class, "meetingRoomType", false, "MEETINGROOMTYPE");
    }

    /**
     * Passes both arguments unchanged to the superclass and stores nothing itself.
     */
    public MeetingNewsDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the entity's fields to the insert/update statement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        MeetingNewsInfo entity = (MeetingNewsInfo) object;
        // The statement may be reused across entities, and nullable fields below are skipped
        // rather than bound. Clearing first sets every parameter to NULL, so a skipped field is
        // stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // The key is bound only when present; a null id leaves parameter 1 as NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String confId = entity.getConfId();
        if (confId != null) {
            stmt.bindString(2, confId);
        }

        String confName = entity.getConfName();
        if (confName != null) {
            stmt.bindString(3, confName);
        }

        String confTime = entity.getConfTime();
        if (confTime != null) {
            stmt.bindString(4, confTime);
        }

        String confIssue = entity.getConfIssue();
        if (confIssue != null) {
            stmt.bindString(5, confIssue);
        }
        // Positions 14 to 17 below are bound with no null check, so each of these slots always
        // receives a value from its getter.
        if (entity.getType() != null) { stmt.bindLong(6, entity.getType()); }


        String notifyTime = entity.getNotifyTime();
        if (notifyTime != null) {
            stmt.bindString(7, notifyTime);
        }

        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(8, isRead);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(10, data);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(11, summary);
        }
        String confJoinType = entity.getConfJoinType();
        if (confJoinType != null) {
            stmt.bindString(12, confJoinType);
        }
        String confUrl = entity.getConfUrl();
        if (confUrl != null) {
            stmt.bindString(13, confUrl);
        }
        // Positions 14 to 17 are the four int state fields. readEntity and readEntity(into) read a NULL in these columns
        // back as 0, so a row stored with 0 and a row holding NULL load the same way.
        stmt.bindLong(14, entity.getConfState());
        stmt.bindLong(15, entity.getConfAction());
        stmt.bindLong(16, entity.getIsConferenceType());
        stmt.bindLong(17, entity.getConferenceStateType());
        // Each bind index here is one more than the cursor index that readEntity uses for the same field.
        // For example, ConfTitle is bound at 18 and read from cursor index 17, and MeetingRoomType
        // is bound at 25 and read from 24.
        if (entity.getConfTitle() != null) { stmt.bindString(18, entity.getConfTitle()); }
        if (entity.getCreatorName() != null) { stmt.bindString(19, entity.getCreatorName()); }
        if (entity.getStartTime() != null) { stmt.bindString(20, entity.getStartTime()); }
        if (entity.getEndTime() != null) { stmt.bindString(21, entity.getEndTime()); }
        if (entity.getConfRoomDetailInfo() != null) { stmt.bindString(22, entity.getConfRoomDetailInfo()); }
        if (entity.getComment() != null) { stmt.bindString(23, entity.getComment()); }
        if (entity.getPhone() != null) { stmt.bindString(24, entity.getPhone()); }
        if (entity.getMeetingRoomType() != null) { stmt.bindString(25, entity.getMeetingRoomType()); }
    }

    /**
     * Binds the entity's fields to the wrapped database statement.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        MeetingNewsInfo entity = (MeetingNewsInfo) object;
        // This call comes before any field, at the same step where bindValues(SQLiteStatement) clears its bindings. The
        // field order below must stay identical to bindValues(SQLiteStatement), position for position.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String confId = entity.getConfId();
        if (confId != null) {
            stmt.bindString(2, confId);
        }

        String confName = entity.getConfName();
        if (confName != null) {
            stmt.bindString(3, confName);
        }

        String confTime = entity.getConfTime();
        if (confTime != null) {
            stmt.bindString(4, confTime);
        }

        String confIssue = entity.getConfIssue();
        if (confIssue != null) {
            stmt.bindString(5, confIssue);
        }
        if (entity.getType() != null) { stmt.bindLong(6, entity.getType()); }


        String notifyTime = entity.getNotifyTime();
        if (notifyTime != null) {
            stmt.bindString(7, notifyTime);
        }

        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(8, isRead);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(10, data);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(11, summary);
        }

        String confJoinType = entity.getConfJoinType();
        if (confJoinType != null) {
            stmt.bindString(12, confJoinType);
        }
        String confUrl = entity.getConfUrl();
        if (confUrl != null) {
            stmt.bindString(13, confUrl);
        }
        // Same positions as in bindValues(SQLiteStatement): 14 to 17 for the int state fields and 18 to 25 for the
        // strings.
        stmt.bindLong(14, entity.getConfState());
        stmt.bindLong(15, entity.getConfAction());
        stmt.bindLong(16, entity.getIsConferenceType());
        stmt.bindLong(17, entity.getConferenceStateType());
        if (entity.getConfTitle() != null) { stmt.bindString(18, entity.getConfTitle()); }
        if (entity.getCreatorName() != null) { stmt.bindString(19, entity.getCreatorName()); }
        if (entity.getStartTime() != null) { stmt.bindString(20, entity.getStartTime()); }
        if (entity.getEndTime() != null) { stmt.bindString(21, entity.getEndTime()); }
        if (entity.getConfRoomDetailInfo() != null) { stmt.bindString(22, entity.getConfRoomDetailInfo()); }
        if (entity.getComment() != null) { stmt.bindString(23, entity.getComment()); }
        if (entity.getPhone() != null) { stmt.bindString(24, entity.getPhone()); }
        if (entity.getMeetingRoomType() != null) { stmt.bindString(25, entity.getMeetingRoomType()); }
    }

    /**
     * Stores the row id as the entity's key after an insert and returns it.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        // The row id becomes the entity's key, so a newly inserted entity always has one.
        ((MeetingNewsInfo) entity).setId(rowId);
        return rowId;
    }

    /**
     * Returns the entity's key, or null for a null entity.
     */
    @Override
    public final Object getKey(Object object) {
        // Casting null is legal in Java, so a null argument reaches the else branch and returns
        // null. A non-null object of any other type throws ClassCastException at the cast.
        MeetingNewsInfo entity = (MeetingNewsInfo) object;
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Creates a new entity from the current cursor row.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in cursor index order 0 to 24, so the MeetingNewsInfo
        // constructor's parameter order must match Properties. NULL columns become null, except
        // indexes 13 to 16, which become 0. For example, a row with NULL in CONFSTATE yields
        // confState 0.
        return new MeetingNewsInfo(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getInt(5),
                cursor.isNull(6) ? null : cursor.getString(6),
                cursor.isNull(7) ? null : cursor.getInt(7),
                cursor.isNull(8) ? null : cursor.getString(8),
                cursor.isNull(9) ? null : cursor.getString(9),
                cursor.isNull(10) ? null : cursor.getString(10),
                cursor.isNull(11) ? null : cursor.getString(11),
                cursor.isNull(12) ? null : cursor.getString(12),
                cursor.isNull(13) ? 0 : cursor.getInt(13),
                cursor.isNull(14) ? 0 : cursor.getInt(14),
                cursor.isNull(15) ? 0 : cursor.getInt(15),
                cursor.isNull(16) ? 0 : cursor.getInt(16),
                cursor.isNull(17) ? null : cursor.getString(17),
                cursor.isNull(18) ? null : cursor.getString(18),
                cursor.isNull(19) ? null : cursor.getString(19),
                cursor.isNull(20) ? null : cursor.getString(20),
                cursor.isNull(21) ? null : cursor.getString(21),
                cursor.isNull(22) ? null : cursor.getString(22),
                cursor.isNull(23) ? null : cursor.getString(23),
                cursor.isNull(24) ? null : cursor.getString(24));
    }

    /**
     * Fills an existing entity from the current row of a WCDB cursor.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        // The parameter is declared as RXGroup but is cast through Object to MeetingNewsInfo. The
        // caller must pass a MeetingNewsInfo, or the cast throws ClassCastException.
        MeetingNewsInfo entity = (MeetingNewsInfo) group;
        // Every setter is called with the row's value, so no field keeps its earlier content; a
        // NULL column overwrites an existing value with null. The cursor must already be
        // positioned on a row.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setConfId(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setConfName(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setConfTime(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setConfIssue(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setType(cursor.isNull(5) ? null : cursor.getInt(5));
        entity.setNotifyTime(cursor.isNull(6) ? null : cursor.getString(6));
        entity.setIsRead(cursor.isNull(7) ? null : cursor.getInt(7));
        entity.setUrl(cursor.isNull(8) ? null : cursor.getString(8));
        entity.setData(cursor.isNull(9) ? null : cursor.getString(9));
        entity.setSummary(cursor.isNull(10) ? null : cursor.getString(10));
        entity.setConfJoinType(cursor.isNull(11) ? null : cursor.getString(11));
        entity.setConfUrl(cursor.isNull(12) ? null : cursor.getString(12));
        // As in readEntity, NULL in the four int state columns becomes 0 rather than null.
        entity.setConfState(cursor.isNull(13) ? 0 : cursor.getInt(13));
        entity.setConfAction(cursor.isNull(14) ? 0 : cursor.getInt(14));
        entity.setIsConferenceType(cursor.isNull(15) ? 0 : cursor.getInt(15));
        entity.setConferenceStateType(cursor.isNull(16) ? 0 : cursor.getInt(16));
        entity.setConfTitle(cursor.isNull(17) ? null : cursor.getString(17));
        entity.setCreatorName(cursor.isNull(18) ? null : cursor.getString(18));
        entity.setStartTime(cursor.isNull(19) ? null : cursor.getString(19));
        entity.setEndTime(cursor.isNull(20) ? null : cursor.getString(20));
        entity.setConfRoomDetailInfo(cursor.isNull(21) ? null : cursor.getString(21));
        entity.setComment(cursor.isNull(22) ? null : cursor.getString(22));
        entity.setPhone(cursor.isNull(23) ? null : cursor.getString(23));
        entity.setMeetingRoomType(cursor.isNull(24) ? null : cursor.getString(24));
    }

    /**
     * Reads the key column of the current cursor row.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Only column 0 is read, matching Id's position in Properties. A NULL key gives null, and
        // the cursor must already be positioned on a row.
        return cursor.isNull(0) ? null : cursor.getLong(0);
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
