/*
 * Maps group records between the ECGROUP table and RXGroup objects, column by column. The ordinals
 * in Properties drive both directions: fillGroup reads cursor column n, while bindValues and
 * bindHolderValues write bind slot n+1, because bind indices start at 1. readEntity and
 * readEntityInto both go through fillGroup. getKey, readKey and updateKeyAfterInsert all use the
 * GROUP_ID text as the key. Several flags are written with the codes 1 and 2, and the read side
 * folds them back, so a 2 written for false reads back as false.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupOption;


/**
 * Every entity passed in is cast to RXGroup, which the assignments show is an ECGroup subtype. Any
 * other object type throws ClassCastException.
 */
public final class ECGroupDao extends AbstractDao {
    public static final String TABLENAME = "ECGROUP";

    /**
     * Columns are listed in ordinal order, 0 to 22. An ordinal is the cursor index fillGroup reads
     * and one less than the bind index, so inserting or reordering an entry shifts every read and
     * write after it.
     */
    public static class Properties {
        /**
         * Only GroupId is flagged as the primary key, and it is text, which is why the key methods
         * return a String instead of the row id.
         */
        public static final Property GroupId = new Property(0, String.class, "groupId", true, "GROUP_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public static final Property City = new Property(3, String.class, "city", false, "CITY");
        public static final Property Declare = new Property(4, String.class, "declare", false, "DECLARE");
        public static final Property GroupType = new Property(5, Integer.class, "groupType", false, "GROUP_TYPE");
        public static final Property Scope = new Property(6, String.class, "scope", false, "SCOPE");
        public static final Property Permission = new Property(7, String.class, "permission", false, "PERMISSION");
        public static final Property Count = new Property(8, Integer.class, "count", false, "COUNT");
        public static final Property DateCreated = new Property(9, Long.class, "dateCreated", false, "DATE_CREATED");
        public static final Property Owner = new Property(10, String.class, "owner", false, "OWNER");
        public static final Property IsNotice = new Property(11, Boolean.class, "isNotice", false, "IS_NOTICE");
        public static final Property IsDismiss = new Property(12, Boolean.class, "isDismiss", false, "IS_DISMISS");
        public static final Property IsDiscuss = new Property(13, Boolean.class, "isDiscuss", false, "IS_DISCUSS");
        public static final Property GroupDomain = new Property(14, String.class, "groupDomain", false, "GROUP_DOMAIN");
        public static final Property IsAnonymity = new Property(15, Boolean.class, "isAnonymity", false, "IS_ANONYMITY");
        /**
         * fillGroup never reads JOINED (ordinal 16), and both bind methods always write 1 into it,
         * whatever the entity holds.
         */
        public static final Property Joined = new Property(16, Integer.class, "joined", false, "JOINED");
        public static final Property isManage = new Property(17, Integer.class, "isManage", false, "IS_MANAGE");
        public static final Property isAtAll = new Property(18, Integer.class, "isAtAll", false, "IS_ATALL");
        public static final Property isInvite = new Property(19, Boolean.class, "isInvite", false, "IS_INVITE");
        public static final Property isForbid = new Property(20, Boolean.class, "isForbid", false, "IS_FORBID");
        public static final Property checkAdminFlag = new Property(21, Integer.class, "checkAdminFlag", false, "CHECK_ADMIN_FLAG");
        public static final Property pushQuitGroupMsg = new Property(22, Integer.class, "pushQuitGroupMsg", false, "PUSH_QUIT_GROUP_MSG");
    }

    public ECGroupDao(DaoConfig config, AbstractDaoSession session) {
        super(config, session);
    }

    /**
     * Copies the current cursor row into group by fixed column index, so the cursor must be on a
     * row and its columns must follow the Properties order. Text and Integer columns come back as
     * null when NULL. The flag columns substitute defaults instead, so a missing value and a
     * stored false are not always told apart.
     */
    public static void fillGroup(Cursor cursor, RXGroup group) {
        boolean pushQuitDefault = false;
        String text;
        if (cursor.isNull(0)) {
            text = null;
        } else {
            text = cursor.getString(0);
        }

        group.setGroupId(text);
        String enumName;
        if (cursor.isNull(1)) {
            text = null;
        } else {
            text = cursor.getString(1);
        }

        group.setName(text);
        if (cursor.isNull(2)) {
            text = null;
        } else {
            text = cursor.getString(2);
        }

        group.setProvince(text);
        if (cursor.isNull(3)) {
            text = null;
        } else {
            text = cursor.getString(3);
        }

        group.setCity(text);
        if (cursor.isNull(4)) {
            text = null;
        } else {
            text = cursor.getString(4);
        }

        group.setDeclare(text);
        Boolean noValue = null;
        Integer number;
        if (cursor.isNull(5)) {
            number = null;
        } else {
            number = cursor.getInt(5);
        }

        group.setGroupType(number);
        if (cursor.isNull(6)) {
            // A NULL scope, and below a NULL permission, falls back to the name "NONE". Whatever
            // text results goes to Enum.valueOf, which throws IllegalArgumentException if it names
            // no constant of that enum.
            enumName = "NONE";
        } else {
            enumName = cursor.getString(6);
        }

        group.setScope(Enum.valueOf(ECGroup.Scope.class, enumName));
        if (cursor.isNull(7)) {
            enumName = "NONE";
        } else {
            enumName = cursor.getString(7);
        }

        group.setPermission(Enum.valueOf(ECGroup.Permission.class, enumName));
        if (cursor.isNull(8)) {
            // A NULL member count becomes 0, unlike the group type above, which stays null.
            number = 0;
        } else {
            number = cursor.getInt(8);
        }

        group.setCount(number);
        if (cursor.isNull(9)) {
            text = null;
        } else {
            // The stored long becomes its decimal text, because the entity keeps the creation date
            // as a String. For example, 1500 becomes "1500".
            text = "" + cursor.getLong(9);
        }

        group.setDateCreated(text);
        if (cursor.isNull(10)) {
            text = null;
        } else {
            text = cursor.getString(10);
        }

        group.setOwner(text);
        boolean flag;
        // NULL counts as notice on. A stored value is true only when it equals 1, so 0 or 2 gives
        // false.
        if (!cursor.isNull(11) && cursor.getShort(11) != 1) {
            flag = false;
        } else {
            flag = true;
        }

        group.setIsNotice(flag);
        // Dismiss, discuss and anonymity share one rule: any non-zero value is true, and 0 or NULL
        // is false.
        if (!cursor.isNull(12) && cursor.getShort(12) != 0) {
            flag = true;
        } else {
            flag = false;
        }

        group.setIsDismiss(flag);
        if (!cursor.isNull(13) && cursor.getShort(13) != 0) {
            flag = true;
        } else {
            flag = false;
        }

        group.setIsDiscuss(flag);
        if (cursor.isNull(14)) {
            text = null;
        } else {
            text = cursor.getString(14);
        }

        group.setGroupDomain(text);
        if (!cursor.isNull(15) && cursor.getShort(15) != 0) {
            flag = true;
        } else {
            flag = false;
        }

        group.setAnonymity(flag);
        // Ordinal 16 is skipped here. The manage and at-all columns stay null on NULL instead of
        // taking a default.
        if (cursor.isNull(17)) {
            number = null;
        } else {
            number = cursor.getInt(17);
        }

        group.setIsManage(number);
        if (cursor.isNull(18)) {
            number = null;
        } else {
            number = cursor.getInt(18);
        }

        group.setIsAtAll(number);
        Boolean invite;
        if (cursor.isNull(19)) {
            invite = null;
        } else {
            // Invite keeps NULL as null, and only 1 is true, so the 2 that the bind methods write
            // for false reads back as false. Forbid below also keeps NULL as null but treats any
            // non-zero value as true.
            invite = cursor.getShort(19) == 1;
        }

        group.setInvite(invite);
        Boolean forbid;
        if (!cursor.isNull(20)) {
            forbid = cursor.getShort(20) != 0;
        } else {
            forbid = noValue;
        }

        group.setForbid(forbid);
        // Check-admin and push-quit are true only for 1, so both NULL and the 2 written for false
        // give false.
        if (!cursor.isNull(21) && cursor.getShort(21) == 1) {
            flag = true;
        } else {
            flag = false;
        }

        group.setCheckAdminFlag(flag);
        flag = pushQuitDefault;
        if (!cursor.isNull(22)) {
            flag = pushQuitDefault;
            if (cursor.getShort(22) == 1) {
                flag = true;
            }
        }

        group.setPushQuitGroupMsg(flag);
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        return ((RXGroup) entity).getGroupId();
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object entity) {
        ECGroup group = (RXGroup) entity;
        statement.clearBindings();
        String value = group.getGroupId();
        if (value != null) {
            statement.bindString(1, value);
        }

        value = group.getName();
        if (value != null) {
            statement.bindString(2, value);
        }

        value = group.getProvince();
        if (value != null) {
            statement.bindString(3, value);
        }

        value = group.getCity();
        if (value != null) {
            statement.bindString(4, value);
        }

        value = group.getDeclare();
        if (value != null) {
            statement.bindString(5, value);
        }

        statement.bindLong(6, group.getGroupType());
        // Scope and permission are stored as their toString text, and fillGroup parses that text
        // with Enum.valueOf. A read-back therefore works only while toString returns the
        // constant's name.
        value = group.getScope().toString();
        if (value != null) {
            statement.bindString(7, value);
        }

        value = group.getPermission().toString();
        if (value != null) {
            statement.bindString(8, value);
        }

        statement.bindLong(9, group.getCount());

        // A creation date that is null or not a whole number makes Long.parseLong throw
        // NumberFormatException. The exception is swallowed and slot 10 stays NULL. For example,
        // "1500" binds 1500, and "abc" binds nothing.
        try {
            statement.bindLong(10, Long.parseLong(group.getDateCreated()));
        } catch (NumberFormatException e) {
        }

        value = group.getOwner();
        if (value != null) {
            statement.bindString(11, value);
        }

        // The notice setting is stored as the ordinal of the matching ECGroupOption.Rule, not as a
        // 0/1 flag. fillGroup reads this column as notice on only when it holds 1.
        ECGroupOption.Rule noticeRule;
        if (group.isNotice()) {
            noticeRule = ECGroupOption.Rule.NORMAL;
        } else {
            noticeRule = ECGroupOption.Rule.SILENCE;
        }

        statement.bindLong(12, noticeRule.ordinal());
        short flag;
        if (group.isDismiss()) {
            flag = 1;
        } else {
            flag = 0;
        }

        statement.bindLong(13, flag);
        if (group.isDiscuss()) {
            flag = 1;
        } else {
            flag = 0;
        }

        statement.bindLong(14, flag);
        value = group.getGroupDomain();
        if (value != null) {
            statement.bindString(15, value);
        }

        if (group.isAnonymity()) {
            flag = 1;
        } else {
            flag = 0;
        }

        statement.bindLong(16, flag);
        statement.bindLong(17, 1L);
        statement.bindLong(18, group.getIsManage());
        statement.bindLong(19, group.getIsAtAll());
        // Invite, check-admin and push-quit are written as 1 for true and 2 for false. Forbid and
        // the other flags are written as 1 and 0.
        if (group.isInvite()) {
            flag = 1;
        } else {
            flag = 2;
        }

        statement.bindLong(20, flag);
        if (group.isForbid()) {
            flag = 1;
        } else {
            flag = 0;
        }

        statement.bindLong(21, flag);
        if (group.getCheckAdminFlag()) {
            flag = 1;
        } else {
            flag = 2;
        }

        statement.bindLong(22, flag);
        if (group.getPushQuitGroupMsg()) {
            flag = 1;
        } else {
            flag = 2;
        }

        statement.bindLong(23, flag);
    }

    @Override
    public final void bindValues(DatabaseStatement holder, Object entity) {
        ECGroup group = (RXGroup) entity;
        holder.clearBindings();
        String value = group.getGroupId();
        if (value != null) {
            holder.bindString(1, value);
        }

        value = group.getName();
        if (value != null) {
            holder.bindString(2, value);
        }

        value = group.getProvince();
        if (value != null) {
            holder.bindString(3, value);
        }

        value = group.getCity();
        if (value != null) {
            holder.bindString(4, value);
        }

        value = group.getDeclare();
        if (value != null) {
            holder.bindString(5, value);
        }

        holder.bindLong(6, group.getGroupType());
        value = group.getScope().toString();
        if (value != null) {
            holder.bindString(7, value);
        }

        value = group.getPermission().toString();
        if (value != null) {
            holder.bindString(8, value);
        }

        holder.bindLong(9, group.getCount());

        // As in bindValues, a null or non-numeric date is swallowed and leaves slot 10 unbound.
        try {
            holder.bindLong(10, Long.parseLong(group.getDateCreated()));
        } catch (NumberFormatException e) {
        }

        value = group.getOwner();
        if (value != null) {
            holder.bindString(11, value);
        }

        ECGroupOption.Rule noticeRule;
        if (group.isNotice()) {
            noticeRule = ECGroupOption.Rule.NORMAL;
        } else {
            noticeRule = ECGroupOption.Rule.SILENCE;
        }

        holder.bindLong(12, noticeRule.ordinal());
        short flag;
        if (group.isDismiss()) {
            flag = 1;
        } else {
            flag = 0;
        }

        holder.bindLong(13, flag);
        if (group.isDiscuss()) {
            flag = 1;
        } else {
            flag = 0;
        }

        holder.bindLong(14, flag);
        value = group.getGroupDomain();
        if (value != null) {
            holder.bindString(15, value);
        }

        if (group.isAnonymity()) {
            flag = 1;
        } else {
            flag = 0;
        }

        holder.bindLong(16, flag);
        holder.bindLong(17, 1L);
        holder.bindLong(18, group.getIsManage());
        holder.bindLong(19, group.getIsAtAll());
        if (group.isInvite()) {
            flag = 1;
        } else {
            flag = 2;
        }

        holder.bindLong(20, flag);
        if (group.isForbid()) {
            flag = 1;
        } else {
            flag = 0;
        }

        holder.bindLong(21, flag);
        if (group.getCheckAdminFlag()) {
            flag = 1;
        } else {
            flag = 2;
        }

        holder.bindLong(22, flag);
        if (group.getPushQuitGroupMsg()) {
            flag = 1;
        } else {
            flag = 2;
        }

        holder.bindLong(23, flag);
    }

    @Override
    public final Object getKey(Object entity) {
        ECGroup group = (RXGroup) entity;
        if (group != null) {
            entity = group.getGroupId();
        } else {
            entity = null;
        }

        return entity;
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        RXGroup group = new RXGroup();
        fillGroup(cursor, group);
        return group;
    }

    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        fillGroup(cursor, (RXGroup) group);
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        String key;
        if (cursor.isNull(0)) {
            key = null;
        } else {
            key = cursor.getString(0);
        }

        return key;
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
