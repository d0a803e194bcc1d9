/*
 * Holds one call record as RXVoipCallDao stores it, plus a userName that is not a table column.
 * The DAO builds the object through the all-fields constructor or the setters and writes it
 * through the getters. The cursor constructor instead fills it from a query that also carries a
 * count column and an employee name column. Every field is a boxed number or a string, so an
 * absent value can be null rather than 0.
 */
package com.yuntongxun.plugin.voip.dao.bean;

import com.tencent.wcdb.Cursor;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

public class VoipCall{
    /**
     * Null until a value is set or the row is inserted; after an insert, the DAO writes the
     * generated row id here.
     */
    private Long id;


    private String unreadCount;

    private String phoneNumber;


    private String date;

    private String duration;

    private Integer callType;

    private String location;

    private String sipAccount;

    private String hangup;

    private String network;

    private Integer voipType;

    private String pstn;

     //联系人名字
     private String userName;
     
     
     //呼叫次数
     private String callNum;
    
    public VoipCall(){
    	
    }

    /**
     * Reads a joined row by column name, not position, so the query must supply the call columns,
     * a column named count that feeds unreadCount, and the employee name column for userName.
     * Unlike the DAO readers, it does no NULL checks, and callType and voipType are boxed from
     * getInt, so they are never null here.
     */
    public VoipCall(Cursor cursor) {
        this.id = cursor.getLong(cursor.getColumnIndex(RXVoipCallDao.Properties.Id.columnName));
        this.unreadCount = cursor.getString(cursor.getColumnIndex("count"));
        this.phoneNumber = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.PhoneNumber.columnName));
        this.date = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.Date.columnName));
        this.duration = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.Duration.columnName));
        this.callType = cursor.getInt(cursor.getColumnIndex(RXVoipCallDao.Properties.CallType.columnName));
        this.location = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.Location.columnName));
        this.sipAccount = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.SipAccount.columnName));
        this.hangup = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.Hangup.columnName));
        this.network = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.Network.columnName));
        this.voipType = cursor.getInt(cursor.getColumnIndex(RXVoipCallDao.Properties.VoipType.columnName));
        this.pstn = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.Pstn.columnName));
        this.callNum = cursor.getString(cursor.getColumnIndex(RXVoipCallDao.Properties.CallNum.columnName));
        // userName is set only here; the other constructors and the DAO leave it null.
        this.userName = cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Unm.columnName));
    }
    
    public void setVoipType(Integer voipType) {
		this.voipType = voipType;
	}
    
    /**
     * The argument order follows the Properties ordinals, which is how RXVoipCallDao.readEntity
     * calls it; userName is not a parameter.
     */
    public VoipCall(Long id, String unreadCount, String phoneNumber, String date, String duration, Integer callType, String location, String sipAccount, String hangup, String network, Integer voipType, String pstn, String callNum) {
        this.id = id;
        this.unreadCount = unreadCount;
        this.phoneNumber = phoneNumber;
        this.date = date;
        this.duration = duration;
        this.callType = callType;
        this.location = location;
        this.sipAccount = sipAccount;
        this.hangup = hangup;
        this.network = network;
        this.voipType = voipType;
        this.pstn = pstn;
        this.callNum = callNum;
    }
    
    
    public String getCallNum() {
		return callNum;
	}

	public Integer getCallType() {
        return callType;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getHangup() {
        return hangup;
    }

    public Long getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getNetwork() {
        return network;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPstn() {
        return pstn;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    /**
     * Returns the text as stored; for objects from the cursor constructor, it holds the count
     * column rather than UNREAD_COUNT.
     */
    public String getUnreadCount() {
        return unreadCount;
    }

    public Integer getVoipType() {
        return voipType;
    }

    public void setCallNum(String callNum) {
		this.callNum = callNum;
	}

	public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHangup(String hangup) {
        this.hangup = hangup;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPstn(String pstn) {
        this.pstn = pstn;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }
    
    /**
     * There is no setter, so this is non-null only for objects built by the cursor constructor,
     * and only when that column held a value.
     */
    public String getUserName() {
		return userName;
	}
}
