/*
 * Maps group notices between rows of the RXGROUP_NOTICE table and GroupNotice objects, using a
 * fixed layout of fifteen columns. Properties ties each field to a column position and column
 * name, and both readEntity methods read those positions from a cursor, one building a new
 * GroupNotice and one filling an existing one. The two bindValues methods write the same fields in
 * the same order as one-based statement parameters, to either an SQLiteStatement or an
 * DatabaseStatement. The key is the string id in column 0, and it always comes from the entity
 * itself, never from the database row id. Adding or moving a column means changing every method
 * here together.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.GroupNotice;

public final class RXGroupNoticeDao extends AbstractDao {
    public static final String TABLENAME = "RXGROUP_NOTICE";

    /**
     * The first constructor argument is the zero-based cursor column that readEntity uses for that
     * field, and the bind position is that number plus one. For example, DateCreate is column 3
     * and parameter 4. The fields are listed alphabetically, so their order here says nothing
     * about the table layout.
     */
    public static class Properties {
        public static final Property Admin = new Property(4, String.class, "admin", false, "ADMIN");
        public static final Property AuditType = new Property(5, Integer.class, "auditType", false, "AUDIT_TYPE");
        public static final Property Confirm = new Property(6, Integer.class, "confirm", false, "CONFIRM");
        public static final Property Content = new Property(13, String.class, "content", false, "CONTENT");
        public static final Property DateCreate = new Property(3, Long.class, "dateCreate", false, "DATE_CREATE");
        public static final Property Declared = new Property(8, String.class, "declared", false, "DECLARED");
        public static final Property GroupId = new Property(9, String.class, "groupId", false, "GROUP_ID");
        public static final Property GroupName = new Property(10, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Id is the only property whose fourth argument is true, and its column 0 is the one
         * readKey reads.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property IsRead = new Property(14, Integer.class, "isRead", false, "IS_READ");
        public static final Property Member = new Property(11, String.class, "member", false, "MEMBER");
        public static final Property NickName = new Property(12, String.class, "nickName", false, "NICK_NAME");
        public static final Property NoticeId = new Property(1, String.class, "noticeId", false, "NOTICE_ID");
        public static final Property Sender = new Property(2, String.class, "sender", false, "SENDER");
        public static final Property Version = new Property(7, Integer.class, "version", false, "VERSION");
    }

    // Fills an existing entity from the current cursor row.
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // The cast goes through Object because the parameter is declared as RXGroup. It only
        // satisfies the compiler; if the object passed in is not a GroupNotice at run time, the
        // cast throws ClassCastException.
        GroupNotice groupNotice = (GroupNotice) entity;
        Integer isRead = null;
        // Every column is checked with isNull first, so an SQL NULL becomes a Java null instead of
        // the cursor's default value. A NULL auditType, for instance, stays null rather than
        // turning into 0.
        groupNotice.setId(cursor.isNull(0) ? null : cursor.getString(0));
        groupNotice.setNoticeId(cursor.isNull(1) ? null : cursor.getString(1));
        groupNotice.setSender(cursor.isNull(2) ? null : cursor.getString(2));
        groupNotice.setDateCreate(cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)));
        groupNotice.setAdmin(cursor.isNull(4) ? null : cursor.getString(4));
        groupNotice.setAuditType(cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5)));
        groupNotice.setConfirm(cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6)));
        groupNotice.setVersion(cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7)));
        groupNotice.setDeclared(cursor.isNull(8) ? null : cursor.getString(8));
        groupNotice.setGroupId(cursor.isNull(9) ? null : cursor.getString(9));
        groupNotice.setGroupName(cursor.isNull(10) ? null : cursor.getString(10));
        groupNotice.setMember(cursor.isNull(11) ? null : cursor.getString(11));
        groupNotice.setNickName(cursor.isNull(12) ? null : cursor.getString(12));
        groupNotice.setContent(cursor.isNull(13) ? null : cursor.getString(13));
        // isRead goes through a local that starts as null, which has the same effect as the
        // ternaries above: NULL gives null, and any stored integer is boxed.
        if (!cursor.isNull(14)) {
            isRead = Integer.valueOf(cursor.getInt(14));
        }
        groupNotice.setIsRead(isRead);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        GroupNotice groupNotice = (GroupNotice) entity;
        // Clearing first is needed because a null field is skipped rather than bound. Without it,
        // a reused statement would keep the previous entity's value at that position; with it, the
        // skipped parameter is NULL.
        stmt.clearBindings();
        // Parameter 1 matches cursor column 0. Each parameter below is likewise its column index
        // plus one.
        String id = groupNotice.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String noticeId = groupNotice.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(2, noticeId);
        }
        String sender = groupNotice.getSender();
        if (sender != null) {
            stmt.bindString(3, sender);
        }
        Long dateCreate = groupNotice.getDateCreate();
        if (dateCreate != null) {
            // All integer-like fields go through bindLong; the Integer fields below are widened to
            // long, and readEntity narrows them back with getInt.
            stmt.bindLong(4, dateCreate.longValue());
        }
        String admin = groupNotice.getAdmin();
        if (admin != null) {
            stmt.bindString(5, admin);
        }
        Integer auditType = groupNotice.getAuditType();
        if (auditType != null) {
            stmt.bindLong(6, (long) auditType.intValue());
        }
        Integer confirm = groupNotice.getConfirm();
        if (confirm != null) {
            stmt.bindLong(7, (long) confirm.intValue());
        }
        Integer version = groupNotice.getVersion();
        if (version != null) {
            stmt.bindLong(8, (long) version.intValue());
        }
        String declared = groupNotice.getDeclared();
        if (declared != null) {
            stmt.bindString(9, declared);
        }
        String groupId = groupNotice.getGroupId();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
        String groupName = groupNotice.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
        String member = groupNotice.getMember();
        if (member != null) {
            stmt.bindString(12, member);
        }
        String nickName = groupNotice.getNickName();
        if (nickName != null) {
            stmt.bindString(13, nickName);
        }
        String content = groupNotice.getContent();
        if (content != null) {
            stmt.bindString(14, content);
        }
        Integer isRead = groupNotice.getIsRead();
        if (isRead != null) {
            stmt.bindLong(15, (long) isRead.intValue());
        }
    }

    @Override
    public final void bindValues(DatabaseStatement activityHolder, Object obj) {
        GroupNotice groupNotice = (GroupNotice) obj;
        // This binds the same fields at the same positions as the SQLiteStatement overload, onto
        // a DatabaseStatement instead. The two methods must stay in step whenever a column changes.
        activityHolder.clearBindings();
        String id = groupNotice.getId();
        if (id != null) {
            activityHolder.bindString(1, id);
        }
        String noticeId = groupNotice.getNoticeId();
        if (noticeId != null) {
            activityHolder.bindString(2, noticeId);
        }
        String sender = groupNotice.getSender();
        if (sender != null) {
            activityHolder.bindString(3, sender);
        }
        Long dateCreate = groupNotice.getDateCreate();
        if (dateCreate != null) {
            activityHolder.bindLong(4, dateCreate.longValue());
        }
        String admin = groupNotice.getAdmin();
        if (admin != null) {
            activityHolder.bindString(5, admin);
        }
        Integer auditType = groupNotice.getAuditType();
        if (auditType != null) {
            activityHolder.bindLong(6, (long) auditType.intValue());
        }
        Integer confirm = groupNotice.getConfirm();
        if (confirm != null) {
            activityHolder.bindLong(7, (long) confirm.intValue());
        }
        Integer version = groupNotice.getVersion();
        if (version != null) {
            activityHolder.bindLong(8, (long) version.intValue());
        }
        String declared = groupNotice.getDeclared();
        if (declared != null) {
            activityHolder.bindString(9, declared);
        }
        String groupId = groupNotice.getGroupId();
        if (groupId != null) {
            activityHolder.bindString(10, groupId);
        }
        String groupName = groupNotice.getGroupName();
        if (groupName != null) {
            activityHolder.bindString(11, groupName);
        }
        String member = groupNotice.getMember();
        if (member != null) {
            activityHolder.bindString(12, member);
        }
        String nickName = groupNotice.getNickName();
        if (nickName != null) {
            activityHolder.bindString(13, nickName);
        }
        String content = groupNotice.getContent();
        if (content != null) {
            activityHolder.bindString(14, content);
        }
        Integer isRead = groupNotice.getIsRead();
        if (isRead != null) {
            activityHolder.bindLong(15, (long) isRead.intValue());
        }
    }

    @Override
    public final Object getKey(Object obj) {
        GroupNotice groupNotice = (GroupNotice) obj;
        // A null entity gives a null key instead of throwing.
        return groupNotice != null ? groupNotice.getId() : null;
    }

    @Override
    public final Object updateKeyAfterInsert(Object obj, long rowId) {
        // The row id from the insert is ignored and the entity is not changed, so the key is
        // whatever string id the entity already carried, possibly null.
        return ((GroupNotice) obj).getId();
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // These locals are filled by if/else blocks. The result is the same as the inline
        // ternaries used for the later columns: null for NULL, otherwise the column's value.
        Integer auditType;
        Long dateCreate;
        String noticeId;
        String sender;
        Integer confirm;
        Integer version;
        String admin = null;
        String id = cursor.isNull(0) ? null : cursor.getString(0);
        if (cursor.isNull(1)) {
            noticeId = null;
        } else {
            noticeId = cursor.getString(1);
        }
        if (cursor.isNull(2)) {
            sender = null;
        } else {
            sender = cursor.getString(2);
        }
        if (cursor.isNull(3)) {
            dateCreate = null;
        } else {
            dateCreate = Long.valueOf(cursor.getLong(3));
        }
        if (!cursor.isNull(4)) {
            admin = cursor.getString(4);
        }
        if (cursor.isNull(5)) {
            auditType = null;
        } else {
            auditType = Integer.valueOf(cursor.getInt(5));
        }
        if (cursor.isNull(6)) {
            confirm = null;
        } else {
            confirm = Integer.valueOf(cursor.getInt(6));
        }
        if (cursor.isNull(7)) {
            version = null;
        } else {
            version = Integer.valueOf(cursor.getInt(7));
        }
        // The constructor arguments run in column order, 0 to 14, so the arguments' position, not
        // their names, decides which column fills which field. Columns 8 through 14 are read
        // inline.
        return new GroupNotice(id, noticeId, sender, dateCreate, admin, auditType, confirm, version, cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13), cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)));
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key is read from column 0, the same column as the entity's id, and a NULL there
        // gives a null key.
        if (cursor.isNull(0)) {
            return null;
        }
        return cursor.getString(0);
    }

    public RXGroupNoticeDao(DaoConfig daoConfig, AbstractDaoSession daoSession) {
        super(daoConfig, daoSession);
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
