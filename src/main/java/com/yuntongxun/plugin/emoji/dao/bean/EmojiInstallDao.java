/*
 * Maps InstallEmojiBean records to the three-column EMOJI_INSTALL_PACKAGE table, with the package
 * id as the integer primary key. The overridden greenDAO methods move data between the bean
 * and the database. bindValues(SQLiteStatement) and bindValues(DatabaseStatement) bind the fields into a statement in column order, readEntity and readEntity(into) read a
 * cursor row into a new or existing bean, and getKey and readKey return the key. updateKeyAfterInsert writes a row id back into
 * the bean.
 */
package com.yuntongxun.plugin.emoji.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.InstallEmojiBean;

public final class EmojiInstallDao extends AbstractDao {
    public static final String TABLENAME = "EMOJI_INSTALL_PACKAGE";

    public static class Properties {
        /**
         * Each ordinal matches the column index read in readEntity and readEntity(into). Only EmoPkgId is flagged true,
         * matching the "_id" primary key.
         */
        public static final Property EmoPkgId = new Property(0, Long.class, "emoPkgId", true, "_id");
        public static final Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public static final Property EmoIcon = new Property(2, String.class, "emoIcon", false, "EMO_ICOM");
    }


    public EmojiInstallDao(DaoConfig config, AbstractDaoSession session) {
        super(config, session);
    }


    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement adds IF NOT EXISTS, so it can run against an
        // already created table without error.
        db.execSQL("CREATE TABLE " + ((ifNotExists ? "IF NOT EXISTS " : "") + "\"EMOJI_INSTALL_PACKAGE\" (\"_id\" INTEGER PRIMARY KEY ,\"ACCOUNT\" TEXT,\"EMO_ICOM\" TEXT);"));
    }

    @Override
    public final Object updateKeyAfterInsert(Object entityObj, long rowId) {
        ((InstallEmojiBean) entityObj).setEmoPkgId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entityObj) {
        InstallEmojiBean entity = (InstallEmojiBean) entityObj;
        // Clearing first means a null field stays unbound and is stored as SQL NULL, rather than
        // keeping a value bound earlier.
        stmt.clearBindings();
        Long emoPkgId = entity.getEmoPkgId();
        if (emoPkgId != null) {
            stmt.bindLong(1, emoPkgId);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        String emoIcon = entity.getEmoIcon();
        if (emoIcon != null) {
            stmt.bindString(3, emoIcon);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object entityObj) {
        InstallEmojiBean entity = (InstallEmojiBean) entityObj;
        stmt.clearBindings();
        Long emoPkgId = entity.getEmoPkgId();
        if (emoPkgId != null) {
            stmt.bindLong(1, emoPkgId);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        String emoIcon = entity.getEmoIcon();
        if (emoIcon != null) {
            stmt.bindString(3, emoIcon);
        }
    }


    @Override
    public final Object getKey(Object entityObj) {
        InstallEmojiBean entity = (InstallEmojiBean) entityObj;
        if (entity != null) {
            return entity.getEmoPkgId();
        }
        return null;
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Each column is read as null when its cursor cell is null, so a missing id stays null
        // instead of becoming 0.
        return new InstallEmojiBean(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : cursor.getString(1), !cursor.isNull(2) ? cursor.getString(2) : null);
    }

    @Override
    public final void readEntity(Cursor cursor, Object entityObj, int offset) {
        // The parameter is declared as RXGroup but is cast through Object, so the object passed in
        // must actually be an InstallEmojiBean.
        InstallEmojiBean entity = (InstallEmojiBean) entityObj;
        entity.setEmoPkgId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        entity.setAccount(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setEmoIcon(!cursor.isNull(2) ? cursor.getString(2) : null);
    }


    @Override
    public final Object readKey(Cursor cursor, int offset) {
        if (cursor.isNull(0)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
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
