/*
 * Maps OfficialAccountSession rows to and from the OFFICIAL_ACCOUNT_SESSION table, keyed by the
 * string pnId rather than by the SQLite row id. The write methods bindValues(SQLiteStatement) and bindValues(DatabaseStatement) bind the six fields to
 * parameters 1 to 6, and readEntity and readEntity(into) read them back from cursor positions 0 to 5 in the same column
 * order. Properties gives each column the matching position, so moving a column means changing all
 * of these together. String fields that are null are left unbound, which after clearing the
 * bindings stores SQL NULL, and the read side turns NULL back into null.
 */
package com.yuntongxun.plugin.officialaccount.dao.modle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.OfficialAccountSession;

public final class OfficialAccountSessionDao extends AbstractDao {
    public static final String TABLENAME = "OFFICIAL_ACCOUNT_SESSION";

    /**
     * Returns the entity's pnId as its key after an insert; the rowId argument is ignored because
     * lookups here go by PN_ID, not by the SQLite row id.
     */
    @Override
    public final Object updateKeyAfterInsert(Object obj, long rowId) {
        return ((OfficialAccountSession) obj).getPnId();
    }

    /**
     * The first constructor argument is the same 0-based position that readEntity, readEntity(into) and readKey read from the
     * cursor, and PnId alone is flagged true, matching updateKeyAfterInsert and readKey treating pnId as the key. Entries
     * are declared out of position order, so go by the number, not the order of lines.
     */
    public static class Properties {
        public static final Property LastMsgTime = new Property(4, String.class, "lastMsgTime", false, "LAST_MSG_TIME");
        public static final Property LastMsgTitle = new Property(5, String.class, "lastMsgTitle", false, "LAST_MSG_TITLE");
        public static final Property PnId = new Property(0, String.class, "pnId", true, "PN_ID");
        public static final Property PnName = new Property(1, String.class, "pnName", false, "PN_NAME");
        public static final Property PnPhotoUrl = new Property(2, String.class, "pnPhotoUrl", false, "PN_PHOTO_URL");
        public static final Property UnReadCount = new Property(3, Integer.class, "unReadCount", false, "UN_READ_COUNT");
    }

    public OfficialAccountSessionDao(DaoConfig daoConfig, AbstractDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object obj) {
        OfficialAccountSession officialAccountSession = (OfficialAccountSession) obj;
        // Clearing first stops a value bound for a previous entity from carrying into this row
        // when a field of this one is null and so skipped below.
        statement.clearBindings();
        String pnId = officialAccountSession.getPnId();
        if (pnId != null) {
            statement.bindString(1, pnId);
        }
        String pnName = officialAccountSession.getPnName();
        if (pnName != null) {
            statement.bindString(2, pnName);
        }
        String pnPhotoUrl = officialAccountSession.getPnPhotoUrl();
        if (pnPhotoUrl != null) {
            statement.bindString(3, pnPhotoUrl);
        }
        // The unread count is bound unconditionally, unlike the string columns, so this method
        // never leaves it NULL.
        statement.bindLong(4, officialAccountSession.getUnReadCount());
        String lastMsgTime = officialAccountSession.getLastMsgTime();
        if (lastMsgTime != null) {
            statement.bindString(5, lastMsgTime);
        }
        String lastMsgTitle = officialAccountSession.getLastMsgTitle();
        if (lastMsgTitle != null) {
            statement.bindString(6, lastMsgTitle);
        }
    }

    // Same column bindings as above, written through the database statement wrapper.
    @Override
    public final void bindValues(DatabaseStatement statement, Object obj) {
        OfficialAccountSession officialAccountSession = (OfficialAccountSession) obj;
        statement.clearBindings();
        String pnId = officialAccountSession.getPnId();
        if (pnId != null) {
            statement.bindString(1, pnId);
        }
        String pnName = officialAccountSession.getPnName();
        if (pnName != null) {
            statement.bindString(2, pnName);
        }
        String pnPhotoUrl = officialAccountSession.getPnPhotoUrl();
        if (pnPhotoUrl != null) {
            statement.bindString(3, pnPhotoUrl);
        }
        statement.bindLong(4, officialAccountSession.getUnReadCount());
        String lastMsgTime = officialAccountSession.getLastMsgTime();
        if (lastMsgTime != null) {
            statement.bindString(5, lastMsgTime);
        }
        String lastMsgTitle = officialAccountSession.getLastMsgTitle();
        if (lastMsgTitle != null) {
            statement.bindString(6, lastMsgTitle);
        }
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public final Object getKey(Object obj) {
        OfficialAccountSession officialAccountSession = (OfficialAccountSession) obj;
        if (officialAccountSession != null) {
            return officialAccountSession.getPnId();
        }
        return null;
    }

    /**
     * Builds a new entity from positions 0 to 5; each NULL column becomes null, including the
     * unread count, which is read into a boxed Integer.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        String pnId;
        String pnName;
        String pnPhotoUrl;
        String lastMsgTitle = null;
        if (cursor.isNull(0)) {
            pnId = null;
        } else {
            pnId = cursor.getString(0);
        }
        if (cursor.isNull(1)) {
            pnName = null;
        } else {
            pnName = cursor.getString(1);
        }
        if (cursor.isNull(2)) {
            pnPhotoUrl = null;
        } else {
            pnPhotoUrl = cursor.getString(2);
        }
        Integer unReadCount = cursor.isNull(3) ? null : cursor.getInt(3);
        String lastMsgTime = cursor.isNull(4) ? null : cursor.getString(4);
        if (!cursor.isNull(5)) {
            lastMsgTitle = cursor.getString(5);
        }
        return new OfficialAccountSession(unReadCount, pnId, pnName, pnPhotoUrl, lastMsgTime, lastMsgTitle);
    }

    /**
     * Refills an existing entity in place from the same six positions, instead of allocating a new
     * one as readEntity does.
     */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        OfficialAccountSession officialAccountSession = (OfficialAccountSession) entity;
        String lastMsgTitle = null;
        officialAccountSession.setPnId(cursor.isNull(0) ? null : cursor.getString(0));
        officialAccountSession.setPnName(cursor.isNull(1) ? null : cursor.getString(1));
        officialAccountSession.setPnPhotoUrl(cursor.isNull(2) ? null : cursor.getString(2));
        officialAccountSession.setUnReadCount(cursor.isNull(3) ? null : cursor.getInt(3));
        officialAccountSession.setLastMsgTime(cursor.isNull(4) ? null : cursor.getString(4));
        if (!cursor.isNull(5)) {
            lastMsgTitle = cursor.getString(5);
        }
        officialAccountSession.setLastMsgTitle(lastMsgTitle);
    }

    /**
     * Reads only the key from position 0, the same place readEntity and readEntity(into) take pnId from.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getString(0);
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
