/*
 * Maps image message records between rows of the RXIMG_INFO table and ImageMessageInfo objects,
 * using eleven columns. Properties gives each field its zero-based cursor column; readEntity reads
 * those columns either into a new object or into an existing one, and both bindValues overloads
 * write them as parameters 1 to 11. The key is the Long id in column 0, named _id, and after an
 * insert updateKeyAfterInsert copies the database row id into the entity. isGif is stored as 1 or
 * 0, and any nonzero value reads back as true.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.ImageMessageInfo;

public final class RXImgInfoDao extends AbstractDao {
    public static final String TABLENAME = "RXIMG_INFO";

    /**
     * As in the other DAO, the first argument is the cursor column and the bind position is one
     * more than it, so Offset is column 2 and parameter 3. The listing is alphabetical, not by
     * column.
     */
    public static class Properties {
        public static final Property BigImgPath = new Property(4, String.class, "bigImgPath", false, "BIG_IMG_PATH");
        public static final Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * This is the only key property, and its column name is _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared Boolean, but the column holds an integer: bindValues writes 1 or 0, and
         * readEntity reads it with getShort.
         */
        public static final Property IsGif = new Property(10, Boolean.class, "isGif", false, "IS_GIF");
        public static final Property MsgLocalId = new Property(7, String.class, "msgLocalId", false, "MSG_LOCAL_ID");
        public static final Property MsgSvrId = new Property(1, Integer.class, "msgSvrId", false, "MSG_SVR_ID");
        public static final Property Nettimes = new Property(9, Long.class, "nettimes", false, "NETTIMES");
        public static final Property Offset = new Property(2, Integer.class, "offset", false, "OFFSET");
        public static final Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public static final Property ThumbImgPath = new Property(5, String.class, "thumbImgPath", false, "THUMB_IMG_PATH");
        public static final Property TotalLen = new Property(3, Integer.class, "totalLen", false, "TOTAL_LEN");
    }

    // Fills an existing entity from the current cursor row.
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // The cast through Object only satisfies the compiler; if the object passed in is not an
        // ImageMessageInfo at run time, it throws ClassCastException.
        ImageMessageInfo imageMessageInfo = (ImageMessageInfo) entity;
        imageMessageInfo.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        imageMessageInfo.setMsgSvrId(cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1)));
        imageMessageInfo.setOffset(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
        imageMessageInfo.setTotalLen(cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)));
        imageMessageInfo.setBigImgPath(cursor.isNull(4) ? null : cursor.getString(4));
        imageMessageInfo.setThumbImgPath(cursor.isNull(5) ? null : cursor.getString(5));
        imageMessageInfo.setCreateTime(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
        imageMessageInfo.setMsgLocalId(cursor.isNull(7) ? null : cursor.getString(7));
        imageMessageInfo.setStatus(cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8)));
        imageMessageInfo.setNettimes(cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)));
        // The ternary is reversed compared with the other lines, but it gives the same mapping. A
        // stored 0 gives false, 1 or any other nonzero value gives true, and NULL gives null.
        imageMessageInfo.setIsGif(!cursor.isNull(10) ? Boolean.valueOf(cursor.getShort(10) != 0) : null);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        ImageMessageInfo imageMessageInfo = (ImageMessageInfo) entity;
        // Clearing is needed because null fields are skipped. Without it, a reused statement would
        // keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        Long id = imageMessageInfo.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer msgSvrId = imageMessageInfo.getMsgSvrId();
        if (msgSvrId != null) {
            stmt.bindLong(2, (long) msgSvrId.intValue());
        }
        Integer offset = imageMessageInfo.getOffset();
        if (offset != null) {
            stmt.bindLong(3, (long) offset.intValue());
        }
        Integer totalLen = imageMessageInfo.getTotalLen();
        if (totalLen != null) {
            stmt.bindLong(4, (long) totalLen.intValue());
        }
        String bigImgPath = imageMessageInfo.getBigImgPath();
        if (bigImgPath != null) {
            stmt.bindString(5, bigImgPath);
        }
        String thumbImgPath = imageMessageInfo.getThumbImgPath();
        if (thumbImgPath != null) {
            stmt.bindString(6, thumbImgPath);
        }
        Long createTime = imageMessageInfo.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime.longValue());
        }
        String msgLocalId = imageMessageInfo.getMsgLocalId();
        if (msgLocalId != null) {
            stmt.bindString(8, msgLocalId);
        }
        Integer status = imageMessageInfo.getStatus();
        if (status != null) {
            stmt.bindLong(9, (long) status.intValue());
        }
        Long nettimes = imageMessageInfo.getNettimes();
        if (nettimes != null) {
            stmt.bindLong(10, nettimes.longValue());
        }
        Boolean isGif = imageMessageInfo.getIsGif();
        if (isGif != null) {
            // A true isGif is stored as 1 and false as 0, matching the getShort != 0 test on read.
            stmt.bindLong(11, isGif.booleanValue() ? 1 : 0);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement activityHolder, Object obj) {
        ImageMessageInfo imageMessageInfo = (ImageMessageInfo) obj;
        // This binds the same eleven fields at the same positions as the SQLiteStatement overload,
        // onto a DatabaseStatement instead.
        activityHolder.clearBindings();
        Long id = imageMessageInfo.getId();
        if (id != null) {
            activityHolder.bindLong(1, id.longValue());
        }
        Integer msgSvrId = imageMessageInfo.getMsgSvrId();
        if (msgSvrId != null) {
            activityHolder.bindLong(2, (long) msgSvrId.intValue());
        }
        Integer offset = imageMessageInfo.getOffset();
        if (offset != null) {
            activityHolder.bindLong(3, (long) offset.intValue());
        }
        Integer totalLen = imageMessageInfo.getTotalLen();
        if (totalLen != null) {
            activityHolder.bindLong(4, (long) totalLen.intValue());
        }
        String bigImgPath = imageMessageInfo.getBigImgPath();
        if (bigImgPath != null) {
            activityHolder.bindString(5, bigImgPath);
        }
        String thumbImgPath = imageMessageInfo.getThumbImgPath();
        if (thumbImgPath != null) {
            activityHolder.bindString(6, thumbImgPath);
        }
        Long createTime = imageMessageInfo.getCreateTime();
        if (createTime != null) {
            activityHolder.bindLong(7, createTime.longValue());
        }
        String msgLocalId = imageMessageInfo.getMsgLocalId();
        if (msgLocalId != null) {
            activityHolder.bindString(8, msgLocalId);
        }
        Integer status = imageMessageInfo.getStatus();
        if (status != null) {
            activityHolder.bindLong(9, (long) status.intValue());
        }
        Long nettimes = imageMessageInfo.getNettimes();
        if (nettimes != null) {
            activityHolder.bindLong(10, nettimes.longValue());
        }
        Boolean isGif = imageMessageInfo.getIsGif();
        if (isGif != null) {
            activityHolder.bindLong(11, isGif.booleanValue() ? 1 : 0);
        }
    }

    @Override
    public final Object getKey(Object obj) {
        ImageMessageInfo imageMessageInfo = (ImageMessageInfo) obj;
        // A null entity gives a null key, and an entity whose id has not yet been set also gives
        // null.
        return imageMessageInfo != null ? imageMessageInfo.getId() : null;
    }

    @Override
    public final Object updateKeyAfterInsert(Object obj, long rowId) {
        ((ImageMessageInfo) obj).setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public final Object readEntity(Cursor cursor, int cursorOffset) {
        Integer msgSvrId;
        Integer offset;
        Integer totalLen;
        Long createTime;
        Integer status;
        Long nettimes;
        Boolean isGif;
        Long id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
        if (cursor.isNull(1)) {
            msgSvrId = null;
        } else {
            msgSvrId = Integer.valueOf(cursor.getInt(1));
        }
        if (cursor.isNull(2)) {
            offset = null;
        } else {
            offset = Integer.valueOf(cursor.getInt(2));
        }
        if (cursor.isNull(3)) {
            totalLen = null;
        } else {
            totalLen = Integer.valueOf(cursor.getInt(3));
        }
        String bigImgPath = cursor.isNull(4) ? null : cursor.getString(4);
        String thumbImgPath = cursor.isNull(5) ? null : cursor.getString(5);
        if (cursor.isNull(6)) {
            createTime = null;
        } else {
            createTime = Long.valueOf(cursor.getLong(6));
        }
        String msgLocalId = cursor.isNull(7) ? null : cursor.getString(7);
        if (cursor.isNull(8)) {
            status = null;
        } else {
            status = Integer.valueOf(cursor.getInt(8));
        }
        if (cursor.isNull(9)) {
            nettimes = null;
        } else {
            nettimes = Long.valueOf(cursor.getLong(9));
        }
        if (cursor.isNull(10)) {
            isGif = null;
        } else {
            isGif = Boolean.valueOf(cursor.getShort(10) != 0);
        }
        // The constructor arguments follow column order 0 to 10, so reordering a column means
        // changing both this call and the Properties indexes.
        return new ImageMessageInfo(id, msgSvrId, offset, totalLen, bigImgPath, thumbImgPath, createTime, msgLocalId, status, nettimes, isGif);
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key comes from column 0, the _id column, and a NULL there gives null instead of 0.
        if (cursor.isNull(0)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }

    public RXImgInfoDao(DaoConfig daoConfig, AbstractDaoSession daoSession) {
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
