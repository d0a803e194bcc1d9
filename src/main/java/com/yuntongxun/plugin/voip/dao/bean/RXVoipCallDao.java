/*
 * Maps VoipCall objects to rows of the RXVOIP_CALL table and back. The Properties ordinals fix the
 * column order: when writing, each field is bound at its ordinal plus one, because statement
 * parameters count from 1. When reading, each field comes from the cursor column equal to its
 * ordinal, because cursor columns count from 0. Null fields are skipped when binding and come back
 * as null when read, so a stored null survives a round trip. After an insert, the generated row id
 * is written into the entity, and getKey returns it from then on.
 */
package com.yuntongxun.plugin.voip.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



public final class RXVoipCallDao extends AbstractDao {
    /**
     * Table the DAO reads and writes; the column names used in its rows are listed in Properties.
     */
    public static final String TABLENAME = "RXVOIP_CALL";

    /** Properties of entity VoipCall.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, stored in column _id; its ordinal 0 is the column
         * readKey reads.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The unread count is kept as text, not a number, so the column holds whatever string the
         * entity carries.
         */
        public static final Property UnreadCount = new Property(1, String.class, "unreadCount", false, "UNREAD_COUNT");
        public static final Property PhoneNumber = new Property(2, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public static final Property Date = new Property(3, String.class, "date", false, "DATE");
        public static final Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        /**
         * CallType and VoipType are the only Integer columns besides the Long id; they are bound
         * with bindLong and read back with getInt.
         */
        public static final Property CallType = new Property(5, Integer.class, "callType", false, "CALL_TYPE");
        public static final Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public static final Property SipAccount = new Property(7, String.class, "sipAccount", false, "SIP_ACCOUNT");
        public static final Property Hangup = new Property(8, String.class, "hangup", false, "HANGUP");
        public static final Property Network = new Property(9, String.class, "network", false, "NETWORK");
        public static final Property VoipType = new Property(10, Integer.class, "voipType", false, "VOIP_TYPE");
        public static final Property Pstn = new Property(11, String.class, "pstn", false, "PSTN");
        public static final Property CallNum = new Property(12, String.class, "callNum", false, "CALL_NUM");
    }


    public RXVoipCallDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /**
     * Feeds the entity to the holder at the same positions 1 to 13, with the same null skipping,
     * as the SQLiteStatement overload at the end of the class; strings and numbers go through
     * separate calls.
     */
    @Override
    public final void bindValues(DatabaseStatement stmtProc, Object entityObj) {
        VoipCall entity = (VoipCall) entityObj;

        stmtProc.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmtProc.bindLong(1, id);
        }
 
        String unreadCount = entity.getUnreadCount();
        if (unreadCount != null) {
            stmtProc.bindString(2, unreadCount);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmtProc.bindString(3, phoneNumber);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmtProc.bindString(4, date);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmtProc.bindString(5, duration);
        }
 
        Integer callType = entity.getCallType();
        if (callType != null) {
            stmtProc.bindLong(6, callType.intValue());
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmtProc.bindString(7, location);
        }
 
        String sipAccount = entity.getSipAccount();
        if (sipAccount != null) {
            stmtProc.bindString(8, sipAccount);
        }
 
        String hangup = entity.getHangup();
        if (hangup != null) {
            stmtProc.bindString(9, hangup);
        }
 
        String network = entity.getNetwork();
        if (network != null) {
            stmtProc.bindString(10, network);
        }
 
        Integer voipType = entity.getVoipType();
        if (voipType != null) {
            stmtProc.bindLong(11, voipType.intValue());
        }
 
        String pstn = entity.getPstn();
        if (pstn != null) {
            stmtProc.bindString(12, pstn);
        }
 
        String callNum = entity.getCallNum();
        if (callNum != null) {
            stmtProc.bindString(13, callNum);
        }
    }

    /**
     * Reads only the key from column 0; the isNull guard makes a NULL key come back as null
     * instead of a number.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }  
    
    /**
     * Builds a new entity from the current row and expects the columns in Properties order. Each
     * column is tested with isNull first, so NULL maps to null and not to 0. userName is not a
     * column, so it stays null.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        VoipCall entity = new VoipCall( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // unreadCount
            cursor.isNull(2) ? null : cursor.getString(2), // phoneNumber
            cursor.isNull(3) ? null : cursor.getString(3), // date
            cursor.isNull(4) ? null : cursor.getString(4), // duration
            cursor.isNull(5) ? null : cursor.getInt(5), // callType
            cursor.isNull(6) ? null : cursor.getString(6), // location
            cursor.isNull(7) ? null : cursor.getString(7), // sipAccount
            cursor.isNull(8) ? null : cursor.getString(8), // hangup
            cursor.isNull(9) ? null : cursor.getString(9), // network
            cursor.isNull(10) ? null : cursor.getInt(10), // voipType
            cursor.isNull(11) ? null : cursor.getString(11), // pstn
            cursor.isNull(12) ? null : cursor.getString(12) // callNum
        );
        return entity;
    }
     
    /**
     * Overwrites an existing object in place, using the same column mapping as the other
     * readEntity; the object is cast to VoipCall, so at run time it must be one.
     */
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        final VoipCall entity = (VoipCall) object;
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setUnreadCount(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setPhoneNumber(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setDate(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setDuration(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setCallType(cursor.isNull(5) ? null : cursor.getInt(5));
        entity.setLocation(cursor.isNull(6) ? null : cursor.getString(6));
        entity.setSipAccount(cursor.isNull(7) ? null : cursor.getString(7));
        entity.setHangup(cursor.isNull(8) ? null : cursor.getString(8));
        entity.setNetwork(cursor.isNull(9) ? null : cursor.getString(9));
        entity.setVoipType(cursor.isNull(10) ? null : cursor.getInt(10));
        entity.setPstn(cursor.isNull(11) ? null : cursor.getString(11));
        entity.setCallNum(cursor.isNull(12) ? null : cursor.getString(12));
    }

    /**
     * Copies the row id from the insert into the entity and returns it as the key; for example, an
     * insert that yields row 42 leaves getId() at 42.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((VoipCall) entity).setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key; an entity that was never inserted and never given an id also
     * gives null.
     */
    @Override
    public final Object getKey(Object entity) {
        if(entity != null) {
            return ((VoipCall) entity).getId();
        } else {
            return null;
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        VoipCall entity2 = (VoipCall) entity;
        // Clearing first matters if the statement is reused: a field skipped below as null would
        // otherwise keep the value bound for an earlier entity instead of being NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the row gets NULL in that position.
        Long id = entity2.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String unreadCount = entity2.getUnreadCount();
        if (unreadCount != null) {
            stmt.bindString(2, unreadCount);
        }
 
        String phoneNumber = entity2.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(3, phoneNumber);
        }
 
        String date = entity2.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String duration = entity2.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }
 
        Integer callType = entity2.getCallType();
        if (callType != null) {
            // The Integer is unboxed and widened to long for bindLong; a callType of 2 is stored
            // as 2.
            stmt.bindLong(6, callType.intValue());
        }
 
        String location = entity2.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
 
        String sipAccount = entity2.getSipAccount();
        if (sipAccount != null) {
            stmt.bindString(8, sipAccount);
        }
 
        String hangup = entity2.getHangup();
        if (hangup != null) {
            stmt.bindString(9, hangup);
        }
 
        String network = entity2.getNetwork();
        if (network != null) {
            stmt.bindString(10, network);
        }
 
        Integer voipType = entity2.getVoipType();
        if (voipType != null) {
            stmt.bindLong(11, voipType.intValue());
        }
 
        String pstn = entity2.getPstn();
        if (pstn != null) {
            stmt.bindString(12, pstn);
        }
 
        String callNum = entity2.getCallNum();
        if (callNum != null) {
            stmt.bindString(13, callNum);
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
