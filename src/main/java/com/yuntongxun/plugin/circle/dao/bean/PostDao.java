/*
 * Maps Post objects to and from rows of the MY_POST_CIRCLE_NEWS table by overriding methods of
 * AbstractDao, using nine columns in the Properties order. bindValues(SQLiteStatement) and bindValues(DatabaseStatement) bind the fields to parameters 1 to 9. readEntity
 * builds a Post through its nine-argument constructor, and readEntity(into) refills an existing Post from the
 * same columns. readKey, getKey and updateKeyAfterInsert deal with the Long key. sender and fileUrl are accessed as fields
 * inherited from Moment and the rest through Post's accessors. Any other Post state is not part of
 * the table.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



/**
 * 我的帖子的数据库访问类
 */
public final class PostDao extends AbstractDao {

    /**
     * Table name for stored posts. The column names come from the Properties entries below.
     */
    public static final String TABLENAME = "MY_POST_CIRCLE_NEWS";

    public PostDao(DaoConfig daoConfig, AbstractDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    // 将实体字段绑定到 SQLiteStatement
    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        // The cast throws ClassCastException for anything that is not a Post, before the statement
        // is touched.
        Post mMyPostCircleNews = (Post) entity;
        // After clearBindings every parameter is NULL, so a null string below is stored as NULL
        // rather than as a value left from the previous row.
        stmt.clearBindings();
 
        Long id = mMyPostCircleNews.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String version = mMyPostCircleNews.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        // sender and fileUrl are read straight from the inherited fields, not through getters.
        // They take parameters 3 and 6, one above their ordinals 2 and 5.
        String sender = mMyPostCircleNews.sender;
        if (sender != null) {
            stmt.bindString(3, sender);
        }
 
        String subject = mMyPostCircleNews.getSubject();
        if (subject != null) {
            stmt.bindString(4, subject);
        }
 
        String content = mMyPostCircleNews.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String fileUrl = mMyPostCircleNews.fileUrl;
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        String time = mMyPostCircleNews.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
        // msgType is an int and is bound unconditionally as parameter 8. A post whose type was
        // never set stores 0.
        stmt.bindLong(8, mMyPostCircleNews.getMsgType());
        String phoneNum = mMyPostCircleNews.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(9, phoneNum);
        }
    }

    // 将实体字段绑定到数据库语句
    @Override
    public final void bindValues(DatabaseStatement stmt, Object entity) {
        // Binds the same nine values in the same order as bindValues(SQLiteStatement), through a DatabaseStatement statement. Keep the
        // two lists in step.
        Post mMyPostCircleNews = (Post) entity;
        stmt.clearBindings();
 
        Long id = mMyPostCircleNews.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String version = mMyPostCircleNews.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String sender = mMyPostCircleNews.sender;
        if (sender != null) {
            stmt.bindString(3, sender);
        }
 
        String subject = mMyPostCircleNews.getSubject();
        if (subject != null) {
            stmt.bindString(4, subject);
        }
 
        String content = mMyPostCircleNews.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String fileUrl = mMyPostCircleNews.fileUrl;
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        String time = mMyPostCircleNews.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
        stmt.bindLong(8, mMyPostCircleNews.getMsgType());
 
        String phoneNum = mMyPostCircleNews.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(9, phoneNum);
        }
    }

    // 从游标读取数据到已有实体
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // Cursor columns follow the Properties ordinals. Column 2 goes into sender and column 5
        // into fileUrl, both assigned as fields rather than through setters.
        Post mMyPostCircleNews = (Post) entity;
        mMyPostCircleNews.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        mMyPostCircleNews.setVersion(cursor.isNull(1) ? null : cursor.getString(1));
        mMyPostCircleNews.sender = cursor.isNull(2) ? null : cursor.getString(2);
        mMyPostCircleNews.setSubject(cursor.isNull(3) ? null : cursor.getString(3));
        mMyPostCircleNews.setContent(cursor.isNull(4) ? null : cursor.getString(4));
        mMyPostCircleNews.fileUrl = cursor.isNull(5) ? null : cursor.getString(5);
        mMyPostCircleNews.setTime(cursor.isNull(6) ? null : cursor.getString(6));
        mMyPostCircleNews.setMsgType(cursor.isNull(7) ? null : cursor.getInt(7));
        mMyPostCircleNews.setPhoneNum(cursor.isNull(8) ? null : cursor.getString(8));
    }

    // 从游标创建实体
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which is column order 0 to 8
        // except that content (column 4) comes before subject (column 3). The praise, comment and
        // display fields keep their defaults.
        return new Post(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getString(6),
                cursor.isNull(7) ? null : cursor.getInt(7),
                cursor.isNull(8) ? null : cursor.getString(8)
        );
    }
    
    // 从游标读取主键
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Reads the key from column 0, the _id column, as a long.
        return cursor.getLong(0);
    }    
 
    // 获取实体主键
    @Override
    public final Object getKey(Object entity) {
        // A null entity gives null. Otherwise the post's id is returned, which is null for a Post
        // built without one.
        Post mMyPostCircleNews = (Post) entity;
        if(mMyPostCircleNews != null) {
            return mMyPostCircleNews.getId();
        } else {
            return null;
        }
    }

    // 插入后回写主键
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((Post) entity).setId(rowId);
        // The row id just stored in the post is returned boxed as a Long, so getKey on the same post
        // gives that value afterwards.
        return rowId;
    }

    /**
     * Ordinal n is cursor column n and statement parameter n+1. For example, MsgType is ordinal 7,
     * column 7 and parameter 8. Id alone is flagged true and uses the column name _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Sender = new Property(2, String.class, "sender", false, "SENDER");
        public final static Property Subject = new Property(3, String.class, "subject", false, "SUBJECT");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property FileUrl = new Property(5, String.class, "fileUrl", false, "FILE_URL");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property MsgType = new Property(7, Integer.class, "msgType", false, "MSG_TYPE");
        public final static Property PhoneNum = new Property(8, String.class, "phoneNum", false, "PHONE_NUM");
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
