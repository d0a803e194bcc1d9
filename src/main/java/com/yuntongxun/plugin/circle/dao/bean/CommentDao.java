/*
 * Maps CircleComment objects to and from rows of the CIRCLE_COMMENT table. Properties fixes the
 * fourteen columns and their order. bindValues and bindStatement write an entity's fields into a
 * prepared statement in that order, and readEntity, readIntoEntity and readKey read them back from
 * a cursor by the same positions. Cursor columns count from zero and statement parameters count
 * from one, so any change to the column list must be made in Properties, both bind methods and
 * both read methods together. getKey and updateKeyAfterInsert tie the entity to its id in column
 * 0.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.CircleComment;

public final class CommentDao extends AbstractDao {

    /**
     * Each Property carries the zero-based column position first and the column name last. The
     * position must equal the cursor index used by the read methods and the parameter index minus
     * one used by the bind methods, e.g. Content is cursor column 5 and parameter 6. Only Id is
     * flagged true, and it maps to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property( 0, Long.class, "id", true, "_id" );
        public final static Property MsgId = new Property( 1, Long.class, "msgId", false, "MSG_ID" );
        public final static Property Version = new Property( 2, String.class, "version", false, "VERSION" );
        public final static Property PhoneNum = new Property( 3, String.class, "phoneNum", false, "PHONE_NUM" );
        public final static Property Account = new Property( 4, String.class, "account", false, "ACCOUNT" );
        public final static Property Content = new Property( 5, String.class, "content", false, "CONTENT" );
        public final static Property Time = new Property( 6, String.class, "time", false, "TIME" );
        public final static Property UserName = new Property( 7, String.class, "userName", false, "USER_NAME" );
        public final static Property PhotoUrl = new Property( 8, String.class, "photoUrl", false, "PHOTO_URL" );
        public final static Property Sex = new Property( 9, String.class, "sex", false, "SEX" );
        public final static Property PhotoMD5 = new Property( 10, String.class, "photoMD5", false, "PHOTO_MD5" );
        public final static Property AccepterAccount = new Property( 11, String.class, "accepterAccount", false, "ACCEPTER_ACCOUNT" );
        public final static Property AccepterPhoneNum = new Property( 12, String.class, "accepterPhoneNum", false, "ACCEPTER_PHONE_NUM" );
        public final static Property AccepterUserName = new Property( 13, String.class, "accepterUserName", false, "ACCEPTER_USER_NAME" );
    }

    /**
     * Name of the table whose rows this class reads and writes.
     */
    public static final String TABLENAME = "CIRCLE_COMMENT";

    public CommentDao( DaoConfig config, AbstractDaoSession daoSession ) {
        super( config, daoSession );
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is stored as NULL instead of keeping the value bound for the previous entity on a
        // reused statement.
        statement.clearBindings();
        CircleComment rxcircleComment = ( CircleComment ) entity;
        Long id = rxcircleComment.getId();
        // A null id leaves parameter 1 as NULL rather than binding a value.
        if (id != null) {
            // Statement parameters are one-based, so each field is bound at its Properties
            // position plus one: version, position 2, goes to parameter 3.
            statement.bindLong( 1, id.longValue() );
        }
        // Like every other nullable field below, msgId is skipped when null.
        Long msgId = rxcircleComment.getMsgId();
        if (msgId != null) {
            statement.bindLong( 2, msgId.longValue() );
        }
        String version = rxcircleComment.getVersion();
        if (version != null) {
            statement.bindString( 3, version );
        }
        String phoneNum = rxcircleComment.getPhoneNum();
        if (phoneNum != null) {
            statement.bindString( 4, phoneNum );
        }
        String account = rxcircleComment.getAccount();
        if (account != null) {
            statement.bindString( 5, account );
        }
        String content = rxcircleComment.getContent();
        if (content != null) {
            statement.bindString( 6, content );
        }
        String time = rxcircleComment.getTime();
        if (time != null) {
            statement.bindString( 7, time );
        }
        String userName = rxcircleComment.getUserName();
        if (userName != null) {
            statement.bindString( 8, userName );
        }
        String photoUrl = rxcircleComment.getPhotoUrl();
        if (photoUrl != null) {
            statement.bindString( 9, photoUrl );
        }
        String sex = rxcircleComment.getSex();
        if (sex != null) {
            statement.bindString( 10, sex );
        }
        String photoMD5 = rxcircleComment.getPhotoMD5();
        if (photoMD5 != null) {
            statement.bindString( 11, photoMD5 );
        }
        String accepterAccount = rxcircleComment.getAccepterAccount();
        if (accepterAccount != null) {
            statement.bindString( 12, accepterAccount );
        }
        String accepterPhoneNum = rxcircleComment.getAccepterPhoneNum();
        if (accepterPhoneNum != null) {
            statement.bindString( 13, accepterPhoneNum );
        }
        String accepterUserName = rxcircleComment.getAccepterUserName();
        if (accepterUserName != null) {
            statement.bindString( 14, accepterUserName );
        }
    }

    /**
     * Builds a new CircleComment from the cursor's current row by reading columns 0 to 13 in
     * Properties order, turning each NULL column into a null argument. The constructor's argument
     * order must match this column order.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        Long id = cursor.isNull( 0 ) ? null : Long.valueOf( cursor.getLong( 0 ) );
        // msgId is read back as a nullable Long, since both bind methods skip it when null.
        Long msgId = cursor.isNull( 1 ) ? null : Long.valueOf( cursor.getLong( 1 ) );
        String version = cursor.isNull( 2 ) ? null : cursor.getString( 2 );
        String phoneNum = cursor.isNull( 3 ) ? null : cursor.getString( 3 );
        String account = cursor.isNull( 4 ) ? null : cursor.getString( 4 );
        String content = cursor.isNull( 5 ) ? null : cursor.getString( 5 );
        String time = cursor.isNull( 6 ) ? null : cursor.getString( 6 );
        String userName = cursor.isNull( 7 ) ? null : cursor.getString( 7 );
        String photoUrl = cursor.isNull( 8 ) ? null : cursor.getString( 8 );
        String sex = cursor.isNull( 9 ) ? null : cursor.getString( 9 );
        String photoMD5 = cursor.isNull( 10 ) ? null : cursor.getString( 10 );
        String accepterAccount = cursor.isNull( 11 ) ? null : cursor.getString( 11 );
        String accepterPhoneNum = cursor.isNull( 12 ) ? null : cursor.getString( 12 );
        String accepterUserName = cursor.isNull( 13 ) ? null : cursor.getString( 13 );
        return new CircleComment( id, msgId, version, phoneNum, account, content, time, userName, photoUrl, sex, photoMD5, accepterAccount, accepterPhoneNum, accepterUserName );
    }

    /**
     * Writes the given id into the entity through setRowId and returns it boxed, e.g. 42 is stored
     * and returned as Long 42; no other field is touched.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long id) {
        ( ( CircleComment ) entity ).setId( id );
        return Long.valueOf( id );
    }

    /**
     * Makes the same fourteen bindings as bindValues, issued through a DatabaseStatement instead of
     * a SQLiteStatement. Parameter numbers and null skips must stay identical to bindValues so
     * both paths store a comment the same way.
     */
    @Override
    public final void bindValues(DatabaseStatement navigatebinding, Object object) {
        // Resets all parameters first, so the null fields skipped below end up NULL instead of
        // keeping the values left by the previous object.
        navigatebinding.clearBindings();
        CircleComment rxcircleComment = ( CircleComment ) object;
        Long id = rxcircleComment.getId();
        if (id != null) {
            navigatebinding.bindLong( 1, id.longValue() );
        }
        Long msgId = rxcircleComment.getMsgId();
        if (msgId != null) {
            navigatebinding.bindLong( 2, msgId.longValue() );
        }
        String version = rxcircleComment.getVersion();
        if (version != null) {
            navigatebinding.bindString( 3, version );
        }
        String phoneNum = rxcircleComment.getPhoneNum();
        if (phoneNum != null) {
            navigatebinding.bindString( 4, phoneNum );
        }
        String account = rxcircleComment.getAccount();
        if (account != null) {
            navigatebinding.bindString( 5, account );
        }
        String content = rxcircleComment.getContent();
        if (content != null) {
            navigatebinding.bindString( 6, content );
        }
        String time = rxcircleComment.getTime();
        if (time != null) {
            navigatebinding.bindString( 7, time );
        }
        String userName = rxcircleComment.getUserName();
        if (userName != null) {
            navigatebinding.bindString( 8, userName );
        }
        String photoUrl = rxcircleComment.getPhotoUrl();
        if (photoUrl != null) {
            navigatebinding.bindString( 9, photoUrl );
        }
        String sex = rxcircleComment.getSex();
        if (sex != null) {
            navigatebinding.bindString( 10, sex );
        }
        String photoMD5 = rxcircleComment.getPhotoMD5();
        if (photoMD5 != null) {
            navigatebinding.bindString( 11, photoMD5 );
        }
        String accepterAccount = rxcircleComment.getAccepterAccount();
        if (accepterAccount != null) {
            navigatebinding.bindString( 12, accepterAccount );
        }
        String accepterPhoneNum = rxcircleComment.getAccepterPhoneNum();
        if (accepterPhoneNum != null) {
            navigatebinding.bindString( 13, accepterPhoneNum );
        }
        String accepterUserName = rxcircleComment.getAccepterUserName();
        if (accepterUserName != null) {
            navigatebinding.bindString( 14, accepterUserName );
        }
    }

    /**
     * Overwrites every field of an existing object from the current row of a WCDB cursor, using
     * the same column positions as readEntity. A NULL column sets its field to null rather than
     * leaving the old value.
     */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // RXGroup and CircleComment are unrelated types, so the cast has to go through Object to
        // compile. The object passed in must really be a CircleComment, or a ClassCastException is
        // thrown here.
        CircleComment rxcircleComment = ( CircleComment ) entity;
        rxcircleComment.setId( cursor.isNull( 0 ) ? null : Long.valueOf( cursor.getLong( 0 ) ) );
        rxcircleComment.setMsgId( cursor.isNull( 1 ) ? null : Long.valueOf( cursor.getLong( 1 ) ) );
        rxcircleComment.setVersion( cursor.isNull( 2 ) ? null : cursor.getString( 2 ) );
        rxcircleComment.setPhoneNum( cursor.isNull( 3 ) ? null : cursor.getString( 3 ) );
        rxcircleComment.setAccount( cursor.isNull( 4 ) ? null : cursor.getString( 4 ) );
        rxcircleComment.setContent( cursor.isNull( 5 ) ? null : cursor.getString( 5 ) );
        rxcircleComment.setTime( cursor.isNull( 6 ) ? null : cursor.getString( 6 ) );
        rxcircleComment.setUserName( cursor.isNull( 7 ) ? null : cursor.getString( 7 ) );
        rxcircleComment.setPhotoUrl( cursor.isNull( 8 ) ? null : cursor.getString( 8 ) );
        rxcircleComment.setSex( cursor.isNull( 9 ) ? null : cursor.getString( 9 ) );
        rxcircleComment.setPhotoMD5( cursor.isNull( 10 ) ? null : cursor.getString( 10 ) );
        rxcircleComment.setAccepterAccount( cursor.isNull( 11 ) ? null : cursor.getString( 11 ) );
        rxcircleComment.setAccepterPhoneNum( cursor.isNull( 12 ) ? null : cursor.getString( 12 ) );
        rxcircleComment.setAccepterUserName( cursor.isNull( 13 ) ? null : cursor.getString( 13 ) );
    }

    /**
     * Reads only the key from column 0, the _id position in Properties, and returns null when that
     * column is NULL.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull( 0 ) ? null : Long.valueOf( cursor.getLong( 0 ) );
    }

    /**
     * A null argument returns null instead of throwing; otherwise it returns the entity's id,
     * which is itself null while unset.
     */
    @Override
    public final Object getKey(Object obj) {
        CircleComment rxcircleComment = ( CircleComment ) obj;
        if (rxcircleComment != null) {
            return rxcircleComment.getId();
        }
        return null;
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
