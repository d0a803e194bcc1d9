/*
 * Carries one employee record, mostly as string fields, and moves it between cursor rows, Android
 * Parcels and a sort order. readFromCursorAt reads a full 34-column row starting at any offset,
 * while readSummaryFromCursor reads an 11-column subset from column 0. writeToParcel and the
 * Parcel constructor copy 33 string fields in one shared order that both must keep. compareTo
 * orders employees by the first character of py or, if py is empty, of the capitalised unm,
 * placing Latin letters before other characters.
 */
package com.yuntongxun.plugin.greendao3.helper;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

import app.core.LogUtil;
import app.core.ParcelStringHelper;
import app.core.TextCapitalizer;

/**
 * Implements raw Comparable, so compareTo takes Object and casts it; sorting a collection that
 * mixes in other types fails at that cast.
 */
public class RXEmployee implements Parcelable, Comparable {

    /**
     * Rebuilds an employee through the Parcel constructor; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<RXEmployee> CREATOR = new Creator<RXEmployee>() {
        @Override
        public final RXEmployee createFromParcel(Parcel parcel) {
            return new RXEmployee(parcel);
        }

        @Override
        public final RXEmployee[] newArray(int i) {
            return new RXEmployee[i];
        }
    };
    private String level;
    private String userLevel;
    private String userStatus;
    private String oaAccount;
    private Integer type;
    private String account;
    private String staffNo;
    /**
     * Set only by setOnline; no constructor, cursor reader or parcel touches it.
     */
    private String online;
    /**
     * remark, up, mtel and the leader and route fields start as empty strings, but the
     * constructors and cursor readers can replace them with null.
     */
    private String remark = "";
    private String sign;
    private String url;
    private String md5;
    /**
     * Filled only by readSummaryFromCursor or its setter; it is neither parcelled nor read by
     * readFromCursorAt.
     */
    private String departmentName;
    private String personLevel;
    private String up = "";
    private String mtel = "";
    private String leaderUserName = "";
    private String leaderAccount = "";
    private String departRouteID = "";
    private String departRouteName = "";
    private String _order;
    private String isloc;
    private String fnm;
    private String isl;
    private String uid;
    private String mail;
    private String olsubtype;
    private String py;
    private String unm;
    private String sex;
    private String udid;
    private String udpid;
    private String tel;
    private String qq;
    private String olnetwork;
    private String oltype;
    private String voip;

    /**
     * Leaves every field at its declared default, so most fields are null and the empty-string
     * ones stay empty until a reader or setter runs.
     */
    public RXEmployee() {
    }//END constructor

    /**
     * Takes 30 values in the same order as columns i to i+29 of readFromCursorAt, type included.
     * leaderUserName, leaderAccount, departRouteID and departRouteName keep their empty-string
     * defaults, and departmentName stays null.
     */
    public RXEmployee(String uid, String unm, String sex, String fnm, String py, String up, String udid, String udpid, String mtel, String tel, String mail, String qq, String url, String sign, String md5, String voip, String isl, String order, String oltype, String olsubtype, String olnetwork, Integer type, String isloc, String remark, String account, String oaAccount, String level, String userLevel, String userStatus, String personLevel) {
        this.uid = uid;
        this.unm = unm;
        this.sex = sex;
        this.fnm = fnm;
        this.py = py;
        this.up = up;
        this.udid = udid;
        this.udpid = udpid;
        this.mtel = mtel;
        this.tel = tel;
        this.mail = mail;
        this.qq = qq;
        this.url = url;
        this.sign = sign;
        this.md5 = md5;
        this.voip = voip;
        this.isl = isl;
        this._order = order;
        this.oltype = oltype;
        this.olsubtype = olsubtype;
        this.olnetwork = olnetwork;
        this.type = type;
        this.isloc = isloc;
        this.remark = remark;
        this.account = account;
        this.oaAccount = oaAccount;
        this.level = level;
        this.userLevel = userLevel;
        this.userStatus = userStatus;
        this.personLevel = personLevel;
    }//END constructor

    /**
     * Reads strings in exactly the order writeToParcel writes them, so moving, adding or removing
     * one field on either side shifts every later field. type, departmentName and online are not
     * in the parcel, so they come back null.
     */
    public RXEmployee(Parcel parcel) {
        this.uid = ParcelStringHelper.readNullableString(parcel);
        this.unm = ParcelStringHelper.readNullableString(parcel);
        this.sex = ParcelStringHelper.readNullableString(parcel);
        this.fnm = ParcelStringHelper.readNullableString(parcel);
        this.py = ParcelStringHelper.readNullableString(parcel);
        this.up = ParcelStringHelper.readNullableString(parcel);
        this.udid = ParcelStringHelper.readNullableString(parcel);
        this.udpid = ParcelStringHelper.readNullableString(parcel);
        this.mtel = ParcelStringHelper.readNullableString(parcel);
        this.tel = ParcelStringHelper.readNullableString(parcel);
        this.mail = ParcelStringHelper.readNullableString(parcel);
        this.qq = ParcelStringHelper.readNullableString(parcel);
        this.url = ParcelStringHelper.readNullableString(parcel);
        this.sign = ParcelStringHelper.readNullableString(parcel);
        this.md5 = ParcelStringHelper.readNullableString(parcel);
        this.voip = ParcelStringHelper.readNullableString(parcel);
        this.isl = ParcelStringHelper.readNullableString(parcel);
        this._order = ParcelStringHelper.readNullableString(parcel);
        this.oltype = ParcelStringHelper.readNullableString(parcel);
        this.olsubtype = ParcelStringHelper.readNullableString(parcel);
        this.olnetwork = ParcelStringHelper.readNullableString(parcel);
        this.isloc = ParcelStringHelper.readNullableString(parcel);
        this.remark = ParcelStringHelper.readNullableString(parcel);
        this.account = ParcelStringHelper.readNullableString(parcel);
        this.oaAccount = ParcelStringHelper.readNullableString(parcel);
        this.level = ParcelStringHelper.readNullableString(parcel);
        this.userLevel = ParcelStringHelper.readNullableString(parcel);
        this.userStatus = ParcelStringHelper.readNullableString(parcel);
        this.personLevel = ParcelStringHelper.readNullableString(parcel);
        // The leader and route fields follow personLevel, as in writeToParcel; if the parcel holds
        // null for them, these fields end up null rather than at the empty-string default.
        this.leaderUserName = ParcelStringHelper.readNullableString(parcel);
        this.leaderAccount = ParcelStringHelper.readNullableString(parcel);
        this.departRouteID = ParcelStringHelper.readNullableString(parcel);
        this.departRouteName = ParcelStringHelper.readNullableString(parcel);
    }//END constructor

    /**
     * Builds an int key from one lower-cased character. It uses the first character of py if py is
     * non-empty, otherwise the first character of unm after TextCapitalizer.capitalizeWords; if
     * neither yields a character, the key is 0. Lower-casing uses the default locale.
     */
    public static int getSortKey(RXEmployee rXEmployee) {
        int i = 0;
        if (!TextUtils.isEmpty(rXEmployee.py)) {
            // charAt(0) is taken after lower-casing, so py values "Bob" and "bob" both give 98.
            i = rXEmployee.py.toLowerCase(Locale.getDefault()).charAt(0);
        } else {
            // Only the first character of the capitalised result matters here; if that result is
            // null or empty, the key stays 0.
            String capitalizeWords = TextCapitalizer.capitalizeWords(rXEmployee.unm);
            if (!TextUtils.isEmpty(capitalizeWords)) {
                i = capitalizeWords.toLowerCase(Locale.getDefault()).charAt(0);
            }
        }
        // characters from 'A' to 'z' are shifted below the others so they sort first
        if (i >= 65 && i <= 122) {
            // For example 'a' (97) becomes -25 and 'z' (122) becomes 0, so every lower-cased Latin
            // letter lands in -25..0. That is below digits, which keep codes 48 to 57, and below
            // CJK characters, which keep their large code values. An employee with no usable py or
            // unm also gets 0 and ties with 'z'.
            i -= 122;
        }
        return i;
    }//END getSortKey

    public final String getLevel() {
        return this.level;
    }

    public final void setOnline(String str) {
        this.online = str;
    }//END setOnline

    public final String getMail() {
        return this.mail;
    }

    public final void setOrder(String str) {
        this._order = str;
    }//END setOrder

    public final String getMd5() {
        return this.md5;
    }

    public final void setPersonLevel(String str) {
        this.personLevel = str;
    }//END setPersonLevel

    public final String getMtel() {
        return this.mtel;
    }

    public final void setPy(String str) {
        this.py = str;
    }//END setPy

    public final void setQq(String str) {
        this.qq = str;
    }//END setQq

    /**
     * Fills only 11 fields, reading columns 0 to 10 by position, so the query must select account,
     * unm, sex, _order, departmentName, level, mtel, up, userStatus, personLevel and url in that
     * order. All other fields keep whatever values they already had.
     */
    public final void readSummaryFromCursor(Cursor cursor) {
        this.account = cursor.getString(0);
        this.unm = cursor.getString(1);
        this.sex = cursor.getString(2);
        this._order = cursor.getString(3);
        this.departmentName = cursor.getString(4);
        this.level = cursor.getString(5);
        this.mtel = cursor.getString(6);
        this.up = cursor.getString(7);
        this.userStatus = cursor.getString(8);
        this.personLevel = cursor.getString(9);
        this.url = cursor.getString(10);
    }

    public final String getOaAccount() {
        return this.oaAccount;
    }

    public final void setRemark(String str) {
        this.remark = str;
    }//END setRemark

    public final String getOlnetwork() {
        return this.olnetwork;
    }

    public final void setSex(String str) {
        this.sex = str;
    }//END setSex

    public final String getOlsubtype() {
        return this.olsubtype;
    }

    public final void setSign(String str) {
        this.sign = str;
    }//END setSign

    public final void setTel(String str) {
        this.tel = str;
    }//END setTel

    public final String getOltype() {
        return this.oltype;
    }

    public final void setType(Integer num) {
        this.type = num;
    }//END setType

    public final void setUdid(String str) {
        this.udid = str;
    }//END setUdid

    public final String getOnline() {
        return this.online;
    }

    public final void setUdpid(String str) {
        this.udpid = str;
    }//END setUdpid

    public final String getOrder() {
        return this._order;
    }

    public final void setUid(String str) {
        this.uid = str;
    }//END setUid

    public final void setUnm(String str) {
        this.unm = str;
    }//END setUnm

    public final void setUp(String str) {
        this.up = str;
    }//END setUp

    public final String getPersonLevel() {
        return this.personLevel;
    }

    public final void setUrl(String str) {
        this.url = str;
    }//END setUrl

    public final String getPy() {
        return this.py;
    }

    public final void setUserLevel(String str) {
        this.userLevel = str;
    }//END setUserLevel

    public final String getQq() {
        return this.qq;
    }

    public final void setUserStatus(String str) {
        this.userStatus = str;
    }//END setUserStatus

    public final String getRemark() {
        return this.remark;
    }

    public final void setVoip(String str) {
        this.voip = str;
    }//END setVoip

    public final String getSex() {
        return this.sex;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getStaffNo() {
        return this.staffNo;
    }

    public final String getTel() {
        return this.tel;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUdid() {
        return this.udid;
    }

    public final String getUdpid() {
        return this.udpid;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUnm() {
        return this.unm;
    }

    /** The employee's name (the unm column). */
    public String getName() {
        return this.unm;
    }

    @Override
    public final int compareTo(Object obj) {
        // Subtracts the two sort keys; keys lie between -57 and 65535, so the difference cannot
        // overflow. For example, py "b" (key -24) against py "d" (key -22) gives -2, so the first
        // sorts earlier. obj must be an RXEmployee or the cast throws ClassCastException.
        return getSortKey(this) - getSortKey((RXEmployee) obj);
    }

    public final String getUp() {
        return this.up;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }//END describeContents

    public final String getUrl() {
        return this.url;
    }

    public final String getUserLevel() {
        return this.userLevel;
    }

    public final String getUserStatus() {
        return this.userStatus;
    }

    public final String getVoip() {
        return this.voip;
    }

    public final void setAccount(String str) {
        this.account = str;
    }//END setAccount

    /**
     * Reads 34 consecutive columns starting at index i, which lets the employee columns sit after
     * other columns in a joined query; for i = 5, uid comes from column 5 and departRouteName from
     * column 38. type is wrapped from getInt, so it is never null after this call, while
     * departmentName and online are left unchanged.
     */
    public final void readFromCursorAt(Cursor cursor, int i) {
        this.uid = cursor.getString(i);
        this.unm = cursor.getString(i + 1);
        this.sex = cursor.getString(i + 2);
        this.fnm = cursor.getString(i + 3);
        this.py = cursor.getString(i + 4);
        this.up = cursor.getString(i + 5);
        this.udid = cursor.getString(i + 6);
        this.udpid = cursor.getString(i + 7);
        this.mtel = cursor.getString(i + 8);
        this.tel = cursor.getString(i + 9);
        this.mail = cursor.getString(i + 10);
        this.qq = cursor.getString(i + 11);
        this.url = cursor.getString(i + 12);
        this.sign = cursor.getString(i + 13);
        this.md5 = cursor.getString(i + 14);
        this.voip = cursor.getString(i + 15);
        this.isl = cursor.getString(i + 16);
        this._order = cursor.getString(i + 17);
        this.oltype = cursor.getString(i + 18);
        this.olsubtype = cursor.getString(i + 19);
        this.olnetwork = cursor.getString(i + 20);
        this.type = Integer.valueOf(cursor.getInt(i + 21));
        this.isloc = cursor.getString(i + 22);
        this.remark = cursor.getString(i + 23);
        this.account = cursor.getString(i + 24);
        this.oaAccount = cursor.getString(i + 25);
        this.level = cursor.getString(i + 26);
        this.userLevel = cursor.getString(i + 27);
        this.userStatus = cursor.getString(i + 28);
        this.personLevel = cursor.getString(i + 29);
        // Columns i+30 to i+33 hold the leader and route fields, which the 30-argument constructor
        // does not take.
        this.leaderUserName = cursor.getString(i + 30);
        this.leaderAccount = cursor.getString(i + 31);
        this.departRouteID = cursor.getString(i + 32);
        this.departRouteName = cursor.getString(i + 33);
    }//END readFromCursorAt

    public final void setDepartRouteId(String str) {
        this.departRouteID = str;
    }//END setDepartRouteId

    public final void setDepartRouteName(String str) {
        this.departRouteName = str;
    }//END setDepartRouteName

    /**
     * departmentName is not parcelled, so a value set here does not survive passing the object
     * through a Parcel.
     */
    public final void setDepartmentName(String dpName) {
        this.departmentName = dpName;
    }//END setDepartmentName

    public final String getAccount() {
        return this.account;
    }

    public final void setFnm(String str) {
        this.fnm = str;
    }//END setFnm

    public final String getDepartRouteId() {
        return this.departRouteID;
    }

    public final void setIsl(String str) {
        this.isl = str;
    }//END setIsl

    public final String getDepartRouteName() {
        return this.departRouteName;
    }

    public final void setIsloc(String str) {
        this.isloc = str;
    }//END setIsloc

    public final String getDepartmentName() {
        return this.departmentName;
    }

    public final void setLeaderAccount(String str) {
        this.leaderAccount = str;
    }//END setLeaderAccount

    public final void setLeaderUserName(String str) {
        this.leaderUserName = str;
    }//END setLeaderUserName

    public final String getFnm() {
        return this.fnm;
    }

    public final void setLevel(String str) {
        this.level = str;
    }//END setLevel

    public final String getIsl() {
        return this.isl;
    }

    public final void setMail(String str) {
        this.mail = str;
    }//END setMail

    @Override
    public final String toString() {
        // Builds a debug string of most fields; personLevel and the closing "'}" are handed to
        // LogUtil.appendTwoStrings along with the builder. The leader and route fields and online
        // are not included.
        return LogUtil.appendTwoStrings(new StringBuilder().append("RXEmployee{uid='").append(this.uid).append("', unm='").append(this.unm).append("', sex='").append(this.sex).append("', fnm='").append(this.fnm).append("', py='").append(this.py).append("', up='").append(this.up).append("', udid='").append(this.udid).append("', udpid='").append(this.udpid).append("', mtel='").append(this.mtel).append("', tel='").append(this.tel).append("', mail='").append(this.mail).append("', qq='").append(this.qq).append("', url='").append(this.url).append("', sign='").append(this.sign).append("', md5='").append(this.md5).append("', voip='").append(this.voip).append("', isl='").append(this.isl).append("', _order='").append(this._order).append("', oltype='").append(this.oltype).append("', olsubtype='").append(this.olsubtype).append("', olnetwork='").append(this.olnetwork).append("', type=").append(this.type).append(", isloc='").append(this.isloc).append("', remark='").append(this.remark).append("', account='").append(this.account).append("', oaAccount='").append(this.oaAccount).append("', level='").append(this.level).append("', userLevel='").append(this.userLevel).append("', userStatus='").append(this.userStatus).append("', departmentName='").append(this.departmentName).append("', personLevel='"), this.personLevel, "'}");
    }

    public final String getIsloc() {
        return this.isloc;
    }

    public final void setMd5(String str) {
        this.md5 = str;
    }//END setMd5

    public final void setMtel(String str) {
        this.mtel = str;
    }//END setMtel

    public final void setOaAccount(String str) {
        this.oaAccount = str;
    }//END setOaAccount

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelStringHelper.writeNullableString(parcel, this.uid);
        ParcelStringHelper.writeNullableString(parcel, this.unm);
        ParcelStringHelper.writeNullableString(parcel, this.sex);
        ParcelStringHelper.writeNullableString(parcel, this.fnm);
        ParcelStringHelper.writeNullableString(parcel, this.py);
        ParcelStringHelper.writeNullableString(parcel, this.up);
        ParcelStringHelper.writeNullableString(parcel, this.udid);
        ParcelStringHelper.writeNullableString(parcel, this.udpid);
        ParcelStringHelper.writeNullableString(parcel, this.mtel);
        ParcelStringHelper.writeNullableString(parcel, this.tel);
        ParcelStringHelper.writeNullableString(parcel, this.mail);
        ParcelStringHelper.writeNullableString(parcel, this.qq);
        ParcelStringHelper.writeNullableString(parcel, this.url);
        ParcelStringHelper.writeNullableString(parcel, this.sign);
        ParcelStringHelper.writeNullableString(parcel, this.md5);
        ParcelStringHelper.writeNullableString(parcel, this.voip);
        ParcelStringHelper.writeNullableString(parcel, this.isl);
        ParcelStringHelper.writeNullableString(parcel, this._order);
        ParcelStringHelper.writeNullableString(parcel, this.oltype);
        ParcelStringHelper.writeNullableString(parcel, this.olsubtype);
        ParcelStringHelper.writeNullableString(parcel, this.olnetwork);
        ParcelStringHelper.writeNullableString(parcel, this.isloc);
        ParcelStringHelper.writeNullableString(parcel, this.remark);
        ParcelStringHelper.writeNullableString(parcel, this.account);
        ParcelStringHelper.writeNullableString(parcel, this.oaAccount);
        ParcelStringHelper.writeNullableString(parcel, this.level);
        ParcelStringHelper.writeNullableString(parcel, this.userLevel);
        ParcelStringHelper.writeNullableString(parcel, this.userStatus);
        ParcelStringHelper.writeNullableString(parcel, this.personLevel);
        // The leader and route fields are written last, after personLevel, matching the tail of
        // the Parcel constructor.
        ParcelStringHelper.writeNullableString(parcel, this.leaderUserName);
        ParcelStringHelper.writeNullableString(parcel, this.leaderAccount);
        ParcelStringHelper.writeNullableString(parcel, this.departRouteID);
        ParcelStringHelper.writeNullableString(parcel, this.departRouteName);
    }

    public final void setOlnetwork(String str) {
        this.olnetwork = str;
    }

    public final String getLeaderAccount() {
        return this.leaderAccount;
    }

    public final void setOlsubtype(String str) {
        this.olsubtype = str;
    }

    public final String getLeaderUserName() {
        return this.leaderUserName;
    }

    public final void setOltype(String str) {
        this.oltype = str;
    }

}
