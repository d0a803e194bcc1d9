/*
 * Holds one department row: nine nullable columns that map to the RXDEPARTMENT table in cursor
 * order, plus userCount and didType. Those two are set only through their setters and are never
 * read from or written to a cursor. An instance is filled either through the nine-argument
 * constructor or by calling fillFromCursor on an existing object.
 */
package com.yuntongxun.plugin.greendao3.helper;

import android.database.Cursor;

import java.io.Serializable;

public class RXDepartment implements Serializable {

    private Long did;
    private String dnm;
    private String dshortName;
    private Integer dpid;
    private Integer deptNum;
    private Integer type;
    private String depNo;

    /**
     * Primitive, so it starts at 0 and is not part of the stored row; only setUserCount changes
     * it.
     */
    private int userCount;
    private Integer _order;

    private String orderField;

    /**
     * Stays null until setDidTypeDefault is called; no constructor or cursor read sets it.
     */
    private String didType;


    /**
     * Parameters follow the table's column order (did, dnm, dshortName, dpid, order, orderField,
     * deptNum, type, depNo), not the field declaration order, so readEntity can pass cursor
     * columns 0 to 8 straight through.
     */
    public RXDepartment(Long did, String dnm, String dshortName, Integer dpid, Integer order, String orderField, Integer deptNum, Integer type, String depNo) {
        this.did = did;
        this.dnm = dnm;
        this.dshortName = dshortName;
        this.dpid = dpid;
        _order = order;
        this.orderField = orderField;
        this.deptNum = deptNum;
        this.type = type;
        this.depNo = depNo;
    }

    public RXDepartment() {
    }

    public final String getDepNo() {
        return depNo;
    }

    public final Integer getDeptNum() {
        return deptNum;
    }

    public final Long getDid() {
        return did;
    }

    public final String getDidType() {
        return didType;
    }

    public final String getDnm() {
        return dnm;
    }

    public final Integer getDpid() {
        return dpid;
    }

    public final String getDshortName() {
        return dshortName;
    }

    public final Integer getOrder() {
        return _order;
    }

    public final String getOrderField() {
        return orderField;
    }

    public final Integer getType() {
        return type;
    }

    public final int getUserCount() {
        return userCount;
    }

    /**
     * Reads columns 0 to 8 by position, so the cursor must use the RXDEPARTMENT column order. A
     * NULL column leaves the matching field null instead of 0 or an empty string, and userCount
     * and didType are left untouched.
     */
    public final void fillFromCursor(Cursor cursor) {
        this.did = cursor.isNull(0) ? null : cursor.getLong(0);
        this.dnm = cursor.isNull(1) ? null : cursor.getString(1);
        this.dshortName = cursor.isNull(2) ? null : cursor.getString(2);
        this.dpid = cursor.isNull(3) ? null : cursor.getInt(3);
        this._order = cursor.isNull(4) ? null : cursor.getInt(4);
        this.orderField = cursor.isNull(5) ? null : cursor.getString(5);
        this.deptNum = cursor.isNull(6) ? null : cursor.getInt(6);
        this.type = cursor.isNull(7) ? null : cursor.getInt(7);
        this.depNo = cursor.isNull(8) ? null : cursor.getString(8);
    }

    public final void setDepNo(String depNo) {
        this.depNo = depNo;
    }

    public final void setDeptNum(Integer deptNum) {
        this.deptNum = deptNum;
    }

    public final void setDid(Long did) {
        this.did = did;
    }

    public final void setDidTypeDefault() {
        this.didType = "1";
    }

    public final void setDnm(String dnm) {
        this.dnm = dnm;
    }

    public final void setDpid(Integer dpid) {
        this.dpid = dpid;
    }

    public final void setDshortName(String dshortName) {
        this.dshortName = dshortName;
    }

    public final void setOrder(Integer order) {
        this._order = order;
    }

    public final void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
