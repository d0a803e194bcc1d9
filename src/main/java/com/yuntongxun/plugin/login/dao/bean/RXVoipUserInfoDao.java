/*
 * Converts RXVoipUserInfo objects to and from rows of the RXVOIP_USER_INFO table, with the
 * framework base class calling these overrides when it writes, reads or keys a row. Writing goes
 * through the bindValues overloads, which fill 1-based parameter slots 1 to 24. Reading goes
 * through the readEntity overloads, which take 0-based cursor columns 0 to 23 in the same order,
 * so slot n always pairs with column n-1. The text uid at column 14 serves as the key in getKey,
 * readKey and updateKeyAfterInsert, and the Properties table records the same index for each
 * column.
 */
package com.yuntongxun.plugin.login.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



public final class RXVoipUserInfoDao
  extends AbstractDao
{
  /**
   * Table whose 24 columns are read and written by position below, so the column order must match
   * the index order in Properties.
   */
  public static final String TABLENAME = "RXVOIP_USER_INFO";
  
  /**
   * Config and session are passed on unchanged; this class keeps no state of its own.
   */
  public RXVoipUserInfoDao(DaoConfig config, AbstractDaoSession session)
  {
    super(config, session);
  }
  
  @Override
  public final void bindValues(SQLiteStatement statement, Object entity)
  {
    RXVoipUserInfo info = (RXVoipUserInfo)entity;
    // Clearing first matters when the statement is reused for several entities: a null field skips
    // its bind, and without this reset the slot would keep the previous entity's value instead of
    // becoming NULL.
    statement.clearBindings();
    // Two local variables take turns holding the fields. Either could hold any of them, since each
    // is read once, right after it is assigned.
    String value = info.getUsername();
    if (value != null) {
      statement.bindString(1, value);
    }
    String nextValue = info.getMobileNum();
    if (nextValue != null) {
      statement.bindString(2, nextValue);
    }
    value = info.getSex();
    if (value != null) {
      statement.bindString(3, value);
    }
    nextValue = info.getVoipAccount();
    if (nextValue != null) {
      statement.bindString(4, nextValue);
    }
    value = info.getSignature();
    if (value != null) {
      statement.bindString(5, value);
    }
    nextValue = info.getNickname();
    if (nextValue != null) {
      statement.bindString(6, nextValue);
    }
    value = info.getPhotourl();
    if (value != null) {
      statement.bindString(7, value);
    }
    nextValue = info.getUrlmd5();
    if (nextValue != null) {
      statement.bindString(8, nextValue);
    }
    value = info.getEmail();
    if (value != null) {
      statement.bindString(9, value);
    }
    nextValue = info.getDepart_name();
    if (nextValue != null) {
      statement.bindString(10, nextValue);
    }
    value = info.getDuty();
    if (value != null) {
      statement.bindString(11, value);
    }
    nextValue = info.getUser_pinyin();
    if (nextValue != null) {
      statement.bindString(12, nextValue);
    }
    value = info.getUser_initial();
    if (value != null) {
      statement.bindString(13, value);
    }
    nextValue = info.getIsLeader();
    if (nextValue != null) {
      statement.bindString(14, nextValue);
    }
    // Uid goes in slot 15, matching column 14, the key column. A null uid leaves the slot NULL
    // like any other text field.
    value = info.getUid();
    if (value != null) {
      statement.bindString(15, value);
    }
    nextValue = info.getQq();
    if (nextValue != null) {
      statement.bindString(16, nextValue);
    }
    value = info.getUdid();
    if (value != null) {
      statement.bindString(17, value);
    }
    nextValue = info.getUdpid();
    if (nextValue != null) {
      statement.bindString(18, nextValue);
    }
    value = info.getAccount();
    if (value != null) {
      statement.bindString(19, value);
    }
    // Slot 20 matches column 19, named DSH_RXVOIP_USER_INFOORT_NAME in Properties.
    nextValue = info.getDshRXVoipUserInfoortName();
    if (nextValue != null) {
      statement.bindString(20, nextValue);
    }
    value = info.getOaAccount();
    if (value != null) {
      statement.bindString(21, value);
    }
    // OrderField is an int, so it has no null case. It is widened to long and bound at slot 22 on
    // every call.
    statement.bindLong(22, info.getOrderField());
    nextValue = info.getUserLevel();
    if (nextValue != null) {
      statement.bindString(23, nextValue);
    }
    value = info.getUserStatus();
    if (value != null) {
      statement.bindString(24, value);
    }
  }
  
  @Override
  public final void bindValues(DatabaseStatement holder, Object entity)
  {
    RXVoipUserInfo info = (RXVoipUserInfo)entity;
    // Serves the same purpose as the reset in the other overload: skipped null fields must not
    // inherit earlier bindings on a reused holder.
    holder.clearBindings();
    String value = info.getUsername();
    if (value != null) {
      holder.bindString(1, value);
    }
    String nextValue = info.getMobileNum();
    if (nextValue != null) {
      holder.bindString(2, nextValue);
    }
    value = info.getSex();
    if (value != null) {
      holder.bindString(3, value);
    }
    nextValue = info.getVoipAccount();
    if (nextValue != null) {
      holder.bindString(4, nextValue);
    }
    value = info.getSignature();
    if (value != null) {
      holder.bindString(5, value);
    }
    nextValue = info.getNickname();
    if (nextValue != null) {
      holder.bindString(6, nextValue);
    }
    value = info.getPhotourl();
    if (value != null) {
      holder.bindString(7, value);
    }
    nextValue = info.getUrlmd5();
    if (nextValue != null) {
      holder.bindString(8, nextValue);
    }
    value = info.getEmail();
    if (value != null) {
      holder.bindString(9, value);
    }
    nextValue = info.getDepart_name();
    if (nextValue != null) {
      holder.bindString(10, nextValue);
    }
    value = info.getDuty();
    if (value != null) {
      holder.bindString(11, value);
    }
    nextValue = info.getUser_pinyin();
    if (nextValue != null) {
      holder.bindString(12, nextValue);
    }
    value = info.getUser_initial();
    if (value != null) {
      holder.bindString(13, value);
    }
    nextValue = info.getIsLeader();
    if (nextValue != null) {
      holder.bindString(14, nextValue);
    }
    value = info.getUid();
    if (value != null) {
      holder.bindString(15, value);
    }
    nextValue = info.getQq();
    if (nextValue != null) {
      holder.bindString(16, nextValue);
    }
    value = info.getUdid();
    if (value != null) {
      holder.bindString(17, value);
    }
    nextValue = info.getUdpid();
    if (nextValue != null) {
      holder.bindString(18, nextValue);
    }
    value = info.getAccount();
    if (value != null) {
      holder.bindString(19, value);
    }
    nextValue = info.getDshRXVoipUserInfoortName();
    if (nextValue != null) {
      holder.bindString(20, nextValue);
    }
    value = info.getOaAccount();
    if (value != null) {
      holder.bindString(21, value);
    }
    // Matches slot 22 above and is always bound, whatever the order value is.
    holder.bindLong(22, info.getOrderField());
    nextValue = info.getUserLevel();
    if (nextValue != null) {
      holder.bindString(23, nextValue);
    }
    value = info.getUserStatus();
    if (value != null) {
      holder.bindString(24, value);
    }
  }
  
  @Override
  public final Object getKey(Object entity)
  {
    if (entity != null) {
      return ((RXVoipUserInfo)entity).getUid();
    }
    return null;
  }
  
  @Override
  public final Object readEntity(Cursor cursor, int offset)
  {
    String strUsername;
    // Every text column is checked with isNull before getString, so a NULL cell becomes a null
    // field. The same pattern repeats for all 23 text columns.
    if (cursor.isNull(0))
    {
      strUsername = null;
    }
    else
    {
      strUsername = cursor.getString(0);
    }
    String strMobileNum;
    if (cursor.isNull(1))
    {
      strMobileNum = null;
    }
    else
    {
      strMobileNum = cursor.getString(1);
    }
    String strSex;
    if (cursor.isNull(2))
    {
      strSex = null;
    }
    else
    {
      strSex = cursor.getString(2);
    }
    String strVoipAccount;
    if (cursor.isNull(3))
    {
      strVoipAccount = null;
    }
    else
    {
      strVoipAccount = cursor.getString(3);
    }
    String strSignature;
    if (cursor.isNull(4))
    {
      strSignature = null;
    }
    else
    {
      strSignature = cursor.getString(4);
    }
    String strNickname;
    if (cursor.isNull(5))
    {
      strNickname = null;
    }
    else
    {
      strNickname = cursor.getString(5);
    }
    String strPhotourl;
    if (cursor.isNull(6))
    {
      strPhotourl = null;
    }
    else
    {
      strPhotourl = cursor.getString(6);
    }
    String strUrlmd5;
    if (cursor.isNull(7))
    {
      strUrlmd5 = null;
    }
    else
    {
      strUrlmd5 = cursor.getString(7);
    }
    String strEmail;
    if (cursor.isNull(8))
    {
      strEmail = null;
    }
    else
    {
      strEmail = cursor.getString(8);
    }
    String strDepart_name;
    if (cursor.isNull(9))
    {
      strDepart_name = null;
    }
    else
    {
      strDepart_name = cursor.getString(9);
    }
    String strDuty;
    if (cursor.isNull(10))
    {
      strDuty = null;
    }
    else
    {
      strDuty = cursor.getString(10);
    }
    String strUser_pinyin;
    if (cursor.isNull(11))
    {
      strUser_pinyin = null;
    }
    else
    {
      strUser_pinyin = cursor.getString(11);
    }
    String strUser_initial;
    if (cursor.isNull(12))
    {
      strUser_initial = null;
    }
    else
    {
      strUser_initial = cursor.getString(12);
    }
    String strIsLeader;
    if (cursor.isNull(13))
    {
      strIsLeader = null;
    }
    else
    {
      strIsLeader = cursor.getString(13);
    }
    String strUid;
    // Column 14 is the uid key column, the same column that readKey reads.
    if (cursor.isNull(14))
    {
      strUid = null;
    }
    else
    {
      strUid = cursor.getString(14);
    }
    String strQq;
    if (cursor.isNull(15))
    {
      strQq = null;
    }
    else
    {
      strQq = cursor.getString(15);
    }
    String strUdid;
    if (cursor.isNull(16))
    {
      strUdid = null;
    }
    else
    {
      strUdid = cursor.getString(16);
    }
    String strUdpid;
    if (cursor.isNull(17))
    {
      strUdpid = null;
    }
    else
    {
      strUdpid = cursor.getString(17);
    }
    String strAccount;
    if (cursor.isNull(18))
    {
      strAccount = null;
    }
    else
    {
      strAccount = cursor.getString(18);
    }
    String strDshRXVoipUserInfoortName;
    if (cursor.isNull(19))
    {
      strDshRXVoipUserInfoortName = null;
    }
    else
    {
      strDshRXVoipUserInfoortName = cursor.getString(19);
    }
    String strOaAccount;
    if (cursor.isNull(20))
    {
      strOaAccount = null;
    }
    else
    {
      strOaAccount = cursor.getString(20);
    }
    // The only column read without an isNull check. Its int value goes straight into the
    // constructor's int parameter.
    int intOrderField = cursor.getInt(21);
    String strUserLevel;
    if (cursor.isNull(22))
    {
      strUserLevel = null;
    }
    else
    {
      strUserLevel = cursor.getString(22);
    }
    String strUserStatus;
    if (cursor.isNull(23))
    {
      strUserStatus = null;
    }
    else
    {
      strUserStatus = cursor.getString(23);
    }
    // Arguments follow column order 0 to 23. A row holding username "a" in column 0 and uid "u1"
    // in column 14 gives an entity whose first argument is "a" and whose fifteenth is "u1".
    return new RXVoipUserInfo(strUsername, strMobileNum, strSex, strVoipAccount, strSignature, strNickname, strPhotourl, strUrlmd5, strEmail, strDepart_name, strDuty, strUser_pinyin, strUser_initial, strIsLeader, strUid, strQq, strUdid, strUdpid, strAccount, strDshRXVoipUserInfoortName, strOaAccount, intOrderField, strUserLevel, strUserStatus);
  }
  
  @Override
  public final void readEntity(Cursor cursor, Object group, int offset)
  {
    RXVoipUserInfo info = (RXVoipUserInfo)group;
    // One variable is reused for every text column, since each value goes to its setter before the
    // next column is read.
    String value;
    if (cursor.isNull(0))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(0);
    }
    info.setUsername(value);
    if (cursor.isNull(1))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(1);
    }
    info.setMobileNum(value);
    if (cursor.isNull(2))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(2);
    }
    info.setSex(value);
    if (cursor.isNull(3))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(3);
    }
    info.setVoipAccount(value);
    if (cursor.isNull(4))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(4);
    }
    info.setSignature(value);
    if (cursor.isNull(5))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(5);
    }
    info.setNickname(value);
    if (cursor.isNull(6))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(6);
    }
    info.setPhotourl(value);
    if (cursor.isNull(7))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(7);
    }
    info.setUrlmd5(value);
    if (cursor.isNull(8))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(8);
    }
    info.setEmail(value);
    if (cursor.isNull(9))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(9);
    }
    info.setDepart_name(value);
    if (cursor.isNull(10))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(10);
    }
    info.setDuty(value);
    if (cursor.isNull(11))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(11);
    }
    info.setUser_pinyin(value);
    if (cursor.isNull(12))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(12);
    }
    info.setUser_initial(value);
    if (cursor.isNull(13))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(13);
    }
    info.setIsLeader(value);
    if (cursor.isNull(14))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(14);
    }
    // The key field is overwritten from column 14 like every other column, so after this call the
    // object's uid matches the row.
    info.setUid(value);
    if (cursor.isNull(15))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(15);
    }
    info.setQq(value);
    if (cursor.isNull(16))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(16);
    }
    info.setUdid(value);
    if (cursor.isNull(17))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(17);
    }
    info.setUdpid(value);
    if (cursor.isNull(18))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(18);
    }
    info.setAccount(value);
    if (cursor.isNull(19))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(19);
    }
    info.setDshRXVoipUserInfoortName(value);
    if (cursor.isNull(20))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(20);
    }
    info.setOaAccount(value);
    // Column 21 goes straight to setOrderField with no null check, matching the other reader.
    info.setOrderField(cursor.getInt(21));
    if (cursor.isNull(22))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(22);
    }
    info.setUserLevel(value);
    if (cursor.isNull(23))
    {
      value = null;
    }
    else
    {
      value = cursor.getString(23);
    }
    // Column 23 is the last one. Both readers and both binders stop at the same 24 columns.
    info.setUserStatus(value);
  }
  
  @Override
  public final Object readKey(Cursor cursor, int offset)
  {
    String strUid;
    if (cursor.isNull(14))
    {
      strUid = null;
    }
    else
    {
      strUid = cursor.getString(14);
    }
    return strUid;
  }
  
  @Override
  public final Object updateKeyAfterInsert(Object entity, long rowId)
  {
    return ((RXVoipUserInfo)entity).getUid();
  }
  
  /**
   * Describes each column by cursor index, Java type, field name, a flag and column name. The
   * entries are listed alphabetically rather than by index, so check the first argument against
   * the bind and read order when making changes.
   */
  public static class Properties
  {
    public static final Property Account = new Property(18, String.class, "account", false, "ACCOUNT");
    public static final Property Depart_name = new Property(9, String.class, "depart_name", false, "DEPART_NAME");
    public static final Property DshRXVoipUserInfoortName = new Property(19, String.class, "dshRXVoipUserInfoortName", false, "DSH_RXVOIP_USER_INFOORT_NAME");
    public static final Property Duty = new Property(10, String.class, "duty", false, "DUTY");
    public static final Property Email = new Property(8, String.class, "email", false, "EMAIL");
    public static final Property IsLeader = new Property(13, String.class, "isLeader", false, "IS_LEADER");
    public static final Property MobileNum = new Property(1, String.class, "mobileNum", false, "MOBILE_NUM");
    public static final Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
    public static final Property OaAccount = new Property(20, String.class, "oaAccount", false, "OA_ACCOUNT");
    /**
     * Integer.TYPE marks the primitive int, matching the int that readEntity reads at column 21
     * and the long bound at slot 22.
     */
    public static final Property OrderField = new Property(21, Integer.TYPE, "orderField", false, "ORDER_FIELD");
    public static final Property Photourl = new Property(6, String.class, "photourl", false, "PHOTOURL");
    public static final Property Qq = new Property(15, String.class, "qq", false, "QQ");
    public static final Property Sex = new Property(2, String.class, "sex", false, "SEX");
    public static final Property Signature = new Property(4, String.class, "signature", false, "SIGNATURE");
    public static final Property Udid = new Property(16, String.class, "udid", false, "UDID");
    public static final Property Udpid = new Property(17, String.class, "udpid", false, "UDPID");
    /**
     * The only entry whose boolean argument is true. It is also the column that getKey and readKey
     * return.
     */
    public static final Property Uid = new Property(14, String.class, "uid", true, "UID");
    public static final Property UserLevel = new Property(22, String.class, "userLevel", false, "USER_LEVEL");
    public static final Property UserStatus = new Property(23, String.class, "userStatus", false, "USER_STATUS");
    public static final Property Urlmd5 = new Property(7, String.class, "urlmd5", false, "URLMD5");
    public static final Property User_initial = new Property(12, String.class, "user_initial", false, "USER_INITIAL");
    public static final Property User_pinyin = new Property(11, String.class, "user_pinyin", false, "USER_PINYIN");
    /**
     * Index 0 is the first cursor column, and bindValues binds it at slot 1.
     */
    public static final Property Username = new Property(0, String.class, "username", false, "USERNAME");
    public static final Property VoipAccount = new Property(3, String.class, "voipAccount", false, "VOIP_ACCOUNT");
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
