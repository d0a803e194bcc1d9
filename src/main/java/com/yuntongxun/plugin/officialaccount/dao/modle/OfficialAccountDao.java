/*
 * Converts OfficialAccount objects to and from rows of the OFFICIAL_ACCOUNT table, whose eighteen
 * columns sit in a fixed order from pnId at position 0 to spell at position 17. The write methods
 * bindValues(SQLiteStatement) and bindValues(DatabaseStatement) put each field into a prepared statement at its column position plus one. The read
 * methods readEntity and readEntity(into) take the same fields from a cursor at positions 0 to 17, and readKey, updateKeyAfterInsert and getKey supply
 * the string key pnId. Properties records each column's position, Java type, property name and
 * column name. Every method addresses columns by number, so adding, removing or reordering a
 * column means changing all of them and Properties together.
 */
package com.yuntongxun.plugin.officialaccount.dao.modle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



public final class OfficialAccountDao extends AbstractDao {
    public static final String TABLENAME = "OFFICIAL_ACCOUNT";

    /**
     * Hands config and session straight to AbstractDao; this class keeps no fields of its own, so each of
     * its methods depends only on its arguments.
     */
    public OfficialAccountDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Returns the entity's pnId and ignores rowId, because the key is a string held in the entity
     * and not the row number that an insert produces.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        return ((OfficialAccount) entity).getPnId();
    }

    /**
     * Clears the old bindings first so that a null string field leaves its slot unbound, which
     * SQLite treats as NULL, instead of keeping the value bound for the previous entity. Slots are
     * 1-based: the field at column position n goes to slot n + 1, e.g. pnId (position 0) goes to
     * slot 1 and spell (position 17) goes to slot 18.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, Object entity) {
        OfficialAccount account = (OfficialAccount) entity;
        statement.clearBindings();
        String value = account.getPnId();
        if (value != null) {
            statement.bindString(1, value);
        }

        value = account.getPnName();
        if (value != null) {
            statement.bindString(2, value);
        }

        value = account.getPnPhotoUrl();
        if (value != null) {
            statement.bindString(3, value);
        }

        value = account.getSummary();
        if (value != null) {
            statement.bindString(4, value);
        }

        // The int fields are bound without a null check because they cannot be null; a field that
        // was never set is stored as 0 (or 1 for receiveMsg), not as NULL.
        statement.bindLong(5, account.getAuth());
        statement.bindLong(6, account.getConcerned());
        statement.bindLong(7, account.getOrgId());
        value = account.getAppId();
        if (value != null) {
            statement.bindString(8, value);
        }

        value = account.getQrCodePicUrl();
        if (value != null) {
            statement.bindString(9, value);
        }

        statement.bindLong(10, account.getType());
        value = account.getAccount();
        if (value != null) {
            statement.bindString(11, value);
        }

        statement.bindLong(12, account.getStatus());
        value = account.getCTime();
        if (value != null) {
            statement.bindString(13, value);
        }

        value = account.getUTime();
        if (value != null) {
            statement.bindString(14, value);
        }

        value = account.getMenus();
        if (value != null) {
            statement.bindString(15, value);
        }

        // top is a String, so unlike the int columns it ends up NULL when the entity was built or
        // set with a null top.
        value = account.getTop();
        if (value != null) {
            statement.bindString(16, value);
        }

        statement.bindLong(17, account.getReceiveMsg());
        value = account.getSpell();
        if (value != null) {
            statement.bindString(18, value);
        }
    }

    /**
     * Follows bindValues(SQLiteStatement) step for step against a DatabaseStatement statement: clearBindings where bindValues(SQLiteStatement) clears the bindings, bindString where bindValues(SQLiteStatement)
     * binds a string and bindLong where bindValues(SQLiteStatement) binds a number, with the same slot numbers.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, Object entity) {
        OfficialAccount account = (OfficialAccount) entity;
        statement.clearBindings();
        String value = account.getPnId();
        if (value != null) {
            statement.bindString(1, value);
        }

        value = account.getPnName();
        if (value != null) {
            statement.bindString(2, value);
        }

        value = account.getPnPhotoUrl();
        if (value != null) {
            statement.bindString(3, value);
        }

        value = account.getSummary();
        if (value != null) {
            statement.bindString(4, value);
        }

        statement.bindLong(5, account.getAuth());
        statement.bindLong(6, account.getConcerned());
        statement.bindLong(7, account.getOrgId());
        value = account.getAppId();
        if (value != null) {
            statement.bindString(8, value);
        }

        value = account.getQrCodePicUrl();
        if (value != null) {
            statement.bindString(9, value);
        }

        statement.bindLong(10, account.getType());
        value = account.getAccount();
        if (value != null) {
            statement.bindString(11, value);
        }

        statement.bindLong(12, account.getStatus());
        value = account.getCTime();
        if (value != null) {
            statement.bindString(13, value);
        }

        value = account.getUTime();
        if (value != null) {
            statement.bindString(14, value);
        }

        value = account.getMenus();
        if (value != null) {
            statement.bindString(15, value);
        }

        value = account.getTop();
        if (value != null) {
            statement.bindString(16, value);
        }

        statement.bindLong(17, account.getReceiveMsg());
        value = account.getSpell();
        if (value != null) {
            statement.bindString(18, value);
        }
    }

    /**
     * Returns the key pnId, or null for a null entity instead of throwing.
     */
    @Override
    public final Object getKey(Object entity) {
        OfficialAccount account = (OfficialAccount) entity;
        return account != null ? account.getPnId() : null;
    }

    /**
     * Builds a new OfficialAccount from the current cursor row, reading position n for the field
     * at column n and mapping NULL to null. The six int columns (4, 5, 6, 9, 11, 16) are read into
     * Integer and unboxed in the constructor call, so a NULL in any of them throws
     * NullPointerException there. Rows written by bindValues(SQLiteStatement) or bindValues(DatabaseStatement) always hold numbers in those columns.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        String pnId;
        if (cursor.isNull(0)) {
            pnId = null;
        } else {
            pnId = cursor.getString(0);
        }

        String pnName;
        if (cursor.isNull(1)) {
            pnName = null;
        } else {
            pnName = cursor.getString(1);
        }

        String pnPhotoUrl;
        if (cursor.isNull(2)) {
            pnPhotoUrl = null;
        } else {
            pnPhotoUrl = cursor.getString(2);
        }

        String summary;
        if (cursor.isNull(3)) {
            summary = null;
        } else {
            summary = cursor.getString(3);
        }

        Integer auth;
        if (cursor.isNull(4)) {
            auth = null;
        } else {
            auth = cursor.getInt(4);
        }

        Integer concerned;
        if (cursor.isNull(5)) {
            concerned = null;
        } else {
            concerned = cursor.getInt(5);
        }

        Integer orgId;
        if (cursor.isNull(6)) {
            orgId = null;
        } else {
            orgId = cursor.getInt(6);
        }

        String appId;
        if (cursor.isNull(7)) {
            appId = null;
        } else {
            appId = cursor.getString(7);
        }

        String qrCodePicUrl;
        if (cursor.isNull(8)) {
            qrCodePicUrl = null;
        } else {
            qrCodePicUrl = cursor.getString(8);
        }

        Integer type;
        if (cursor.isNull(9)) {
            type = null;
        } else {
            type = cursor.getInt(9);
        }

        String account;
        if (cursor.isNull(10)) {
            account = null;
        } else {
            account = cursor.getString(10);
        }

        Integer status;
        if (cursor.isNull(11)) {
            status = null;
        } else {
            status = cursor.getInt(11);
        }

        String cTime;
        if (cursor.isNull(12)) {
            cTime = null;
        } else {
            cTime = cursor.getString(12);
        }

        String uTime;
        if (cursor.isNull(13)) {
            uTime = null;
        } else {
            uTime = cursor.getString(13);
        }

        String menus;
        if (cursor.isNull(14)) {
            menus = null;
        } else {
            menus = cursor.getString(14);
        }

        // A NULL top reaches the object as null, because the full constructor replaces the field's
        // starting value of "0".
        String top;
        if (cursor.isNull(15)) {
            top = null;
        } else {
            top = cursor.getString(15);
        }

        Integer receiveMsg;
        if (cursor.isNull(16)) {
            receiveMsg = null;
        } else {
            receiveMsg = cursor.getInt(16);
        }

        String spell;
        if (cursor.isNull(17)) {
            spell = null;
        } else {
            spell = cursor.getString(17);
        }

        // Arguments are passed in column order; e.g. the value read at position 9 becomes type and
        // the one at position 16 becomes receiveMsg.
        return new OfficialAccount(pnId, pnName, pnPhotoUrl, summary, auth.intValue(), concerned.intValue(), orgId.intValue(), appId, qrCodePicUrl, type.intValue(), account, status.intValue(), cTime, uTime, menus, top, receiveMsg.intValue(), spell);
    }

    /**
     * Fills an existing object instead of creating one: it reads the same eighteen columns as readEntity,
     * in the same order, and hands each to its setter, reusing one String variable and one Integer
     * variable.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        OfficialAccount account = (OfficialAccount) group;
        String text;
        if (cursor.isNull(0)) {
            text = null;
        } else {
            text = cursor.getString(0);
        }

        account.setPnId(text);
        if (cursor.isNull(1)) {
            text = null;
        } else {
            text = cursor.getString(1);
        }

        account.setPnName(text);
        if (cursor.isNull(2)) {
            text = null;
        } else {
            text = cursor.getString(2);
        }

        account.setPnPhotoUrl(text);
        if (cursor.isNull(3)) {
            text = null;
        } else {
            text = cursor.getString(3);
        }

        account.setSummary(text);
        Integer number;
        if (cursor.isNull(4)) {
            number = null;
        } else {
            number = cursor.getInt(4);
        }

        // Unboxing here throws NullPointerException when the auth column is NULL; the setters
        // already called (pnId through summary) stay applied, so the object is left partly
        // updated. Each later int column behaves the same way.
        account.setAuth(number.intValue());
        if (cursor.isNull(5)) {
            number = null;
        } else {
            number = cursor.getInt(5);
        }

        account.setConcerned(number.intValue());
        if (cursor.isNull(6)) {
            number = null;
        } else {
            number = cursor.getInt(6);
        }

        account.setOrgId(number.intValue());
        if (cursor.isNull(7)) {
            text = null;
        } else {
            text = cursor.getString(7);
        }

        account.setAppId(text);
        if (cursor.isNull(8)) {
            text = null;
        } else {
            text = cursor.getString(8);
        }

        account.setQrCodePicUrl(text);
        if (cursor.isNull(9)) {
            number = null;
        } else {
            number = cursor.getInt(9);
        }

        account.setType(number.intValue());
        if (cursor.isNull(10)) {
            text = null;
        } else {
            text = cursor.getString(10);
        }

        account.setAccount(text);
        if (cursor.isNull(11)) {
            number = null;
        } else {
            number = cursor.getInt(11);
        }

        account.setStatus(number.intValue());
        if (cursor.isNull(12)) {
            text = null;
        } else {
            text = cursor.getString(12);
        }

        account.setCTime(text);
        if (cursor.isNull(13)) {
            text = null;
        } else {
            text = cursor.getString(13);
        }

        account.setUTime(text);
        if (cursor.isNull(14)) {
            text = null;
        } else {
            text = cursor.getString(14);
        }

        account.setMenus(text);
        if (cursor.isNull(15)) {
            text = null;
        } else {
            text = cursor.getString(15);
        }

        account.setTop(text);
        if (cursor.isNull(16)) {
            number = null;
        } else {
            number = cursor.getInt(16);
        }

        account.setReceiveMsg(number.intValue());
        if (cursor.isNull(17)) {
            text = null;
        } else {
            text = cursor.getString(17);
        }

        account.setSpell(text);
    }

    /**
     * Reads only the key, the string in column 0, without a null check.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getString(0);
    }

    /**
     * Holds one Property per column, each created with its position, Java type, property name, a flag
     * and the column name; the positions must equal the cursor indexes used in readEntity and readEntity(into). Only PnId
     * passes true for the flag. Auth is set in its declaration and the rest in the static block;
     * Java runs both in textual order before the class is first used, so all of them are set by
     * then.
     */
    public static class Properties {
        public static final Property Account;
        public static final Property AppId;
        public static final Property Auth = new Property(4, Integer.class, "auth", false, "AUTH");
        public static final Property CTime;
        public static final Property Concerned;
        public static final Property Menus;
        public static final Property OrgId;
        public static final Property PnId;
        public static final Property PnName;
        public static final Property PnPhotoUrl;
        public static final Property QrCodePicUrl;
        public static final Property ReceiveMsg;
        public static final Property Spell;
        public static final Property Status;
        public static final Property Summary;
        public static final Property Top;
        public static final Property Type;
        public static final Property UTime;

        static {
            PnId = new Property(0, String.class, "pnId", true, "PN_ID");
            PnName = new Property(1, String.class, "pnName", false, "PN_NAME");
            PnPhotoUrl = new Property(2, String.class, "pnPhotoUrl", false, "PN_PHOTO_URL");
            Summary = new Property(3, String.class, "summary", false, "SUMMARY");
            Concerned = new Property(5, Integer.class, "concerned", false, "CONCERNED");
            OrgId = new Property(6, Integer.class, "orgId", false, "ORG_ID");
            AppId = new Property(7, String.class, "appId", false, "APP_ID");
            QrCodePicUrl = new Property(8, String.class, "qrCodePicUrl", false, "QR_CODE_PIC_URL");
            Type = new Property(9, Integer.class, "type", false, "TYPE");
            Account = new Property(10, String.class, "account", false, "ACCOUNT");
            Status = new Property(11, Integer.class, "status", false, "STATUS");
            CTime = new Property(12, String.class, "cTime", false, "CTIME");
            UTime = new Property(13, String.class, "uTime", false, "UTIME");
            Menus = new Property(14, String.class, "menus", false, "MENUS");
            Top = new Property(15, String.class, "top", false, "TOP");
            // The property name here is "recvMsg", while the field is receiveMsg and the column is
            // RECEIVE_MSG, so a lookup by property name sees "recvMsg".
            ReceiveMsg = new Property(16, Integer.class, "recvMsg", false, "RECEIVE_MSG");
            Spell = new Property(17, String.class, "spell", false, "SPELL");
        }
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
