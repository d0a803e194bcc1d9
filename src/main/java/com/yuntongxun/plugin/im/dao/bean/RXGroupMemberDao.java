/*
 * Maps GroupMember2 objects to and from rows of the RXGROUP_MEMBER table, which has ten columns.
 * Each Properties ordinal, 0 to 9, is the cursor index and one less than the bind index.
 * bindValues and bindWcdbValues write a member into a SQLiteStatement or a DatabaseStatement,
 * readEntity builds a new member from a cursor row, and readWcdbEntity fills a given object.
 * updateKeyAfterInsert stores the new row id as the member's id. A change to column order must be
 * made in all of these at once.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.GroupMember2;

/**
 * DAO for table "RXGROUP_MEMBER".
 */
public final class RXGroupMemberDao extends AbstractDao {
    public static final String TABLENAME = "RXGROUP_MEMBER";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property VoipAccount = new Property(1, String.class, "voipAccount", false, "VOIP_ACCOUNT");
        public static final Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public static final Property Tel = new Property(3, String.class, "tel", false, "TEL");
        public static final Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public static final Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public static final Property Belong = new Property(6, String.class, "belong", false, "BELONG");
        public static final Property IsBan = new Property(7, boolean.class, "isBan", false, "IS_BAN");
        public static final Property Role = new Property(8, int.class, "role", false, "ROLE");
        public static final Property Sex = new Property(9, int.class, "sex", false, "SEX");
    }

    public RXGroupMemberDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds parameters 1 to 10 after clearing old bindings, so a null string field leaves its
     * parameter unbound and is stored as NULL instead of keeping the previous entity's value.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object entityObject) {
        GroupMember2 entity = (GroupMember2) entityObject;
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String voipAccount = entity.getVoipAccount();
        if (voipAccount != null) {
            // Tab characters are removed from the account before it is stored: user, a tab, then
            // 01 is saved as user01. Reads return the stored form, so a member read back can
            // differ from the one written.
            if(voipAccount.contains("\t")) {
                voipAccount = voipAccount.replace("\t", "");
            }
            stmt.bindString(2, voipAccount);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(4, tel);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(7, belong);
        }
        // isBan is stored as 1 or 0 and read back as true for any non-zero value.
        stmt.bindLong(8, entity.isBan() ? 1L: 0L);
        stmt.bindLong(9, entity.getRole());
        stmt.bindLong(10, entity.getSex());
    }

    /**
     * Writes the same ten parameters, with the same tab stripping and null rules as bindValues,
     * into a DatabaseStatement; both methods must agree so rows match whichever one wrote them.
     */
    @Override
    public final void bindValues(DatabaseStatement activityHolder, Object entityObject) {
        GroupMember2 wcdbData = (GroupMember2) entityObject;
        activityHolder.clearBindings();
        Long l = wcdbData.getId();
        if (l != null) {
            activityHolder.bindLong(1, l.longValue());
        }

        String voipAccount = wcdbData.getVoipAccount();
        if (voipAccount != null) {
            if (voipAccount.contains("\t")) {
                voipAccount = voipAccount.replace("\t", "");
            }
            activityHolder.bindString(2, voipAccount);
        }

        String displayName = wcdbData.getDisplayName();
        if (displayName != null) {
            activityHolder.bindString(3, displayName);
        }
        String tel = wcdbData.getTel();
        if (tel != null) {
            activityHolder.bindString(4, tel);
        }
        String email = wcdbData.getEmail();
        if (email != null) {
            activityHolder.bindString(5, email);
        }
        String remark = wcdbData.getRemark();
        if (remark != null) {
            activityHolder.bindString(6, remark);
        }
        String belong = wcdbData.getBelong();
        if (belong != null) {
            activityHolder.bindString(7, belong);
        }
        activityHolder.bindLong(8, wcdbData.isBan() ? 1 : 0);
        activityHolder.bindLong(9, (long) wcdbData.getRole());
        activityHolder.bindLong(10, (long) wcdbData.getSex());
    }

    /**
     * Returns the id as the key, or null for a null member or for one whose id is still unset.
     */
    @Override
    public final Object getKey(Object entityObject) {
        GroupMember2 entity = (GroupMember2) entityObject;
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Column 0 is _id; a NULL there gives a null key.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0 + 0) ? null : cursor.getLong(0 + 0);
    }

    /**
     * Constructor arguments follow columns 0 to 9. Six of them are consecutive strings, so a
     * swapped position would still compile and silently mix up fields. Every string column is
     * checked with isNull first.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        GroupMember2 entity = new GroupMember2(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getString(6),
                cursor.getShort(7) != 0,
                cursor.getInt(8),
                cursor.getInt(9));
        return entity;
    }

    /**
     * Fills the given object through setters from the same columns as readEntity, with the same
     * null handling, instead of creating a new member.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        GroupMember2 entity = (GroupMember2) group;
        entity.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        entity.setVoipAccount(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setDisplayName(cursor.isNull(2) ? null : cursor.getString(2));

        entity.setTel(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setEmail(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setRemark(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setBelong(cursor.isNull(6) ? null : cursor.getString(6));
        entity.setBan(cursor.getShort(7) != 0);

        entity.setRole(cursor.getInt(8));
        entity.setSex(cursor.getInt(9));
    }

    /**
     * Writes the row id from an insert into the member's id and returns it as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entityObject, long rowId) {
        ((GroupMember2) entityObject).setId(rowId);
        return rowId;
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
