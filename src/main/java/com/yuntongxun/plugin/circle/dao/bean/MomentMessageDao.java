/*
 * Maps CirclePushMessage objects to and from rows of the CIRCLE_PUSH_MESSAGE table by overriding
 * methods of AbstractDao. bindValues(SQLiteStatement) and bindValues(DatabaseStatement) write the entity's 19 fields into statement parameters 1 to 19. readEntity builds
 * a new entity from cursor columns 0 to 18, and readEntity(into) refills an existing one from the same columns.
 * readKey, getKey and updateKeyAfterInsert deal with the Long key. The Properties ordinals fix one column order for all of
 * these: the field with ordinal n is read from cursor column n and bound to parameter n+1, so
 * every list must change together.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.CirclePushMessage;


public final class MomentMessageDao extends AbstractDao {

    /**
     * Table name for these rows. The Properties entries give its column names, and the key column
     * is called _id rather than ID.
     */
    public static final String TABLENAME = "CIRCLE_PUSH_MESSAGE";

    /**
     * Only forwards the config and session to AbstractDao. The DAO declares no fields, so it keeps no
     * state of its own between calls.
     */
    public MomentMessageDao(DaoConfig daoConfig, AbstractDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    // 将实体字段绑定到 SQLiteStatement
    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        // The cast throws ClassCastException for anything that is not a CirclePushMessage, before
        // any parameter has been touched.
        CirclePushMessage mMomentMessage = (CirclePushMessage) entity;
        // clearBindings resets every parameter to NULL. A field skipped below because it is null
        // is therefore stored as SQL NULL, instead of keeping the value bound for the previous
        // entity run through this statement.
        stmt.clearBindings();
 
        // Parameter indices are 1-based and one above the Properties ordinal, so Id, ordinal 0,
        // goes to parameter 1. A null id leaves parameter 1 unbound and therefore NULL.
        Long id = mMomentMessage.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = mMomentMessage.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        // type is a primitive int, so it is always bound and never NULL. An entity whose type was
        // never set stores 0.
        stmt.bindLong(3, mMomentMessage.getType());
 
        String version = mMomentMessage.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
 
        String content = mMomentMessage.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String account = mMomentMessage.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
 
        String phoneNum = mMomentMessage.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(7, phoneNum);
        }
 
        String time = mMomentMessage.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        // isRead and isDelete are primitive ints too and are bound unconditionally, as parameters
        // 9 and 10 for ordinals 8 and 9. A value of 0 is written as 0, not NULL.
        stmt.bindLong(9, mMomentMessage.getIsRead());
        stmt.bindLong(10, mMomentMessage.getIsDelete());
 
        String accepterAccount = mMomentMessage.getAccepterAccount();
        if (accepterAccount != null) {
            stmt.bindString(11, accepterAccount);
        }
 
        String accepterPhoneNum = mMomentMessage.getAccepterPhoneNum();
        if (accepterPhoneNum != null) {
            stmt.bindString(12, accepterPhoneNum);
        }
 
        String accepterUserName = mMomentMessage.getAccepterUserName();
        if (accepterUserName != null) {
            stmt.bindString(13, accepterUserName);
        }
 
        String userName = mMomentMessage.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
 
        String photoUrl = mMomentMessage.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(15, photoUrl);
        }
 
        String sex = mMomentMessage.getSex();
        if (sex != null) {
            stmt.bindString(16, sex);
        }
 
        String photoMD5 = mMomentMessage.getPhotoMD5();
        if (photoMD5 != null) {
            stmt.bindString(17, photoMD5);
        }
 
        String circleNewsContent = mMomentMessage.getCircleNewsContent();
        if (circleNewsContent != null) {
            stmt.bindString(18, circleNewsContent);
        }
 
        // fileUrls is the last parameter, 19. A new column would take parameter 20 here and in bindValues(DatabaseStatement),
        // ordinal 19 in Properties, and cursor column 19 in readEntity and readEntity(into).
        String fileUrls = mMomentMessage.getFileUrls();
        if (fileUrls != null) {
            stmt.bindString(19, fileUrls);
        }
    }

    // 将实体字段绑定到数据库语句
    @Override
    public final void bindValues(DatabaseStatement stmt, Object entity) {
        // Writes the same fields to the same indices as bindValues(SQLiteStatement), but through a DatabaseStatement statement instead of
        // SQLiteStatement. Any change to one binding list must be repeated in the other.
        CirclePushMessage mMomentMessage = (CirclePushMessage) entity;
        stmt.clearBindings();
 
        Long id = mMomentMessage.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = mMomentMessage.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        // As in bindValues(SQLiteStatement), the int fields type, isRead and isDelete are passed to bindLong unconditionally, while
        // each string goes to l only when it is non-null.
        stmt.bindLong(3, mMomentMessage.getType());
 
        String version = mMomentMessage.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
 
        String content = mMomentMessage.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String account = mMomentMessage.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
 
        String phoneNum = mMomentMessage.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(7, phoneNum);
        }
 
        String time = mMomentMessage.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        stmt.bindLong(9, mMomentMessage.getIsRead());
        stmt.bindLong(10, mMomentMessage.getIsDelete());
 
        String accepterAccount = mMomentMessage.getAccepterAccount();
        if (accepterAccount != null) {
            stmt.bindString(11, accepterAccount);
        }
 
        String accepterPhoneNum = mMomentMessage.getAccepterPhoneNum();
        if (accepterPhoneNum != null) {
            stmt.bindString(12, accepterPhoneNum);
        }
 
        String accepterUserName = mMomentMessage.getAccepterUserName();
        if (accepterUserName != null) {
            stmt.bindString(13, accepterUserName);
        }
 
        String userName = mMomentMessage.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
 
        String photoUrl = mMomentMessage.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(15, photoUrl);
        }
 
        String sex = mMomentMessage.getSex();
        if (sex != null) {
            stmt.bindString(16, sex);
        }
 
        String photoMD5 = mMomentMessage.getPhotoMD5();
        if (photoMD5 != null) {
            stmt.bindString(17, photoMD5);
        }
 
        String circleNewsContent = mMomentMessage.getCircleNewsContent();
        if (circleNewsContent != null) {
            stmt.bindString(18, circleNewsContent);
        }
 
        String fileUrls = mMomentMessage.getFileUrls();
        if (fileUrls != null) {
            stmt.bindString(19, fileUrls);
        }
    }

    // 从游标读取数据到已有实体
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // Cursor columns are 0-based and match the Properties ordinals. For example, column 2
        // holds type and column 18 holds fileUrls.
        CirclePushMessage mMomentMessage = (CirclePushMessage) entity;
        // Each nullable column is checked with isNull first, so a NULL cell sets the field to null
        // rather than to a value read from an empty cell.
        mMomentMessage.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        mMomentMessage.setMsgId(cursor.isNull(1) ? null : cursor.getString(1));
        // type, isRead and isDelete are read with getInt and no null check, the same way readEntity reads
        // them for the constructor.
        mMomentMessage.setType(cursor.getInt(2));
        mMomentMessage.setVersion(cursor.isNull(3) ? null : cursor.getString(3));
        mMomentMessage.setContent(cursor.isNull(4) ? null : cursor.getString(4));
        mMomentMessage.setAccount(cursor.isNull(5) ? null : cursor.getString(5));
        mMomentMessage.setPhoneNum(cursor.isNull(6) ? null : cursor.getString(6));
        mMomentMessage.setTime(cursor.isNull(7) ? null : cursor.getString(7));
        mMomentMessage.setIsRead(cursor.getInt(8));
        mMomentMessage.setIsDelete(cursor.getInt(9));
        mMomentMessage.setAccepterAccount(cursor.isNull(10) ? null : cursor.getString(10));
        mMomentMessage.setAccepterPhoneNum(cursor.isNull(11) ? null : cursor.getString(11));
        mMomentMessage.setAccepterUserName(cursor.isNull(12) ? null : cursor.getString(12));
        mMomentMessage.setUserName(cursor.isNull(13) ? null : cursor.getString(13));
        mMomentMessage.setPhotoUrl(cursor.isNull(14) ? null : cursor.getString(14));
        mMomentMessage.setSex(cursor.isNull(15) ? null : cursor.getString(15));
        mMomentMessage.setPhotoMD5(cursor.isNull(16) ? null : cursor.getString(16));
        mMomentMessage.setCircleNewsContent(cursor.isNull(17) ? null : cursor.getString(17));
        mMomentMessage.setFileUrls(cursor.isNull(18) ? null : cursor.getString(18));
    }

    // 从游标创建实体
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity in one call, with the arguments in column order 0 to 18. The
        // constructor's parameter order must therefore stay identical to the Properties order.
        return new CirclePushMessage(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.getInt(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getString(6),
                cursor.isNull(7) ? null : cursor.getString(7),
                cursor.getInt(8),
                cursor.getInt(9),
                cursor.isNull(10) ? null : cursor.getString(10),
                cursor.isNull(11) ? null : cursor.getString(11),
                cursor.isNull(12) ? null : cursor.getString(12),
                cursor.isNull(13) ? null : cursor.getString(13),
                cursor.isNull(14) ? null : cursor.getString(14),
                cursor.isNull(15) ? null : cursor.getString(15),
                cursor.isNull(16) ? null : cursor.getString(16),
                cursor.isNull(17) ? null : cursor.getString(17),
                cursor.isNull(18) ? null : cursor.getString(18)
        );
    }
    
    // 从游标读取主键
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Reads only column 0, the _id column. A NULL key gives null rather than a number.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    
 
    // 获取实体主键
    @Override
    public final Object getKey(Object entity) {
        // A null entity yields null instead of a NullPointerException. Otherwise the result is
        // whatever id the entity currently holds.
        CirclePushMessage mMomentMessage = (CirclePushMessage) entity;
        if(mMomentMessage != null) {
            return mMomentMessage.getId();
        } else {
            return null;
        }
    }

    // 插入后回写主键
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((CirclePushMessage) entity).setId(rowId);
        // The same row id just stored in the entity is returned boxed as a Long. After this call,
        // getKey on the same entity returns that value.
        return rowId;
    }

    /**
     * Column metadata in table order. Each entry passes an ordinal, a Java type, the field name, a
     * flag that is true only for Id, and the column name. The ordinal is the cursor column read in
     * readEntity and readEntity(into), and one less than the parameter bound in bindValues(SQLiteStatement) and bindValues(DatabaseStatement). For example, IsRead is ordinal 8,
     * cursor column 8 and parameter 9.
     */
    public static class Properties {
        /**
         * Id is the only entry whose flag is true. It is also the only one whose column name, _id,
         * is not the upper-case form of its field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        /**
         * Type, IsRead and IsDelete are declared int.class, matching the unconditional int
         * bindings and the getInt reads above.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Version = new Property(3, String.class, "version", false, "VERSION");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Account = new Property(5, String.class, "account", false, "ACCOUNT");
        public final static Property PhoneNum = new Property(6, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        public final static Property IsRead = new Property(8, int.class, "isRead", false, "IS_READ");
        public final static Property IsDelete = new Property(9, int.class, "isDelete", false, "IS_DELETE");
        public final static Property AccepterAccount = new Property(10, String.class, "accepterAccount", false, "ACCEPTER_ACCOUNT");
        public final static Property AccepterPhoneNum = new Property(11, String.class, "accepterPhoneNum", false, "ACCEPTER_PHONE_NUM");
        public final static Property AccepterUserName = new Property(12, String.class, "accepterUserName", false, "ACCEPTER_USER_NAME");
        public final static Property UserName = new Property(13, String.class, "userName", false, "USER_NAME");
        public final static Property PhotoUrl = new Property(14, String.class, "photoUrl", false, "PHOTO_URL");
        public final static Property Sex = new Property(15, String.class, "sex", false, "SEX");
        public final static Property PhotoMD5 = new Property(16, String.class, "photoMD5", false, "PHOTO_MD5");
        public final static Property CircleNewsContent = new Property(17, String.class, "circleNewsContent", false, "CIRCLE_NEWS_CONTENT");
        public final static Property FileUrls = new Property(18, String.class, "fileUrls", false, "FILE_URLS");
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
