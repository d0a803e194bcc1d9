/*
 * Converts MiniApp entities to and from rows of the RXMINIAPP table for the AbstractDao base class, using
 * seventeen columns in one fixed order. Cursor column i, the Properties entry whose first argument
 * is i, and statement parameter i + 1 all refer to the same field, from appId at 0 to isToken at
 * 16. Writes go through bindValues(SQLiteStatement) or bindValues(DatabaseStatement); reads go through readEntity, which builds a new entity, or readEntity(into), which fills
 * an existing one. readKey, getKey and updateKeyAfterInsert supply the key, which is always the appId in column 0.
 */
package com.yuntongxun.plugin.workstore.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.MiniApp;

public final class RXMiniAppDao extends AbstractDao {
  /**
   * Table name; the column names used in it are the last arguments of the Properties entries
   * below.
   */
  public static final String TABLENAME = "RXMINIAPP";

  /**
   * Passes both arguments to AbstractDao; this class has no fields of its own, and each method below works
   * only on its arguments.
   */
  public RXMiniAppDao(DaoConfig config, AbstractDaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * Reads the key from column 0 as a Long; a NULL there gives null rather than 0, so a missing key
   * is not mistaken for zero.
   */
  @Override
  public final Object readKey(Cursor cursor, int offset) {
    if (!cursor.isNull(0)) {
      return Long.valueOf(cursor.getLong(0));
    } else {
      return null;
    }
  }

  /**
   * Returns getAppId as a Long, or null for a null entity, so a null argument gives null instead
   * of throwing.
   */
  @Override
  public final Object getKey(Object object) {
    MiniApp entity = (MiniApp) object;
    if (entity != null) {
      return Long.valueOf(entity.getAppId());
    } else {
      return null;
    }
  }

  /**
   * Overwrites each field of an existing entity from columns 0 to 16, setting a field to null
   * wherever its column is NULL. The argument is cast to MiniApp through Object, so the object
   * passed at run time must be a MiniApp, or the cast throws ClassCastException.
   */
  @Override
  public final void readEntity(Cursor cursor, Object object, int offset) {
    MiniApp entity = (MiniApp) object;
    // Always null, and used only for the isToken column, where it has the same effect as the
    // literal null on the other lines.
    Integer missing = null;
    entity.setAppId(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
    entity.setAppName(cursor.isNull(1) ? null : cursor.getString(1));
    entity.setAppType(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
    entity.setAppLogo(cursor.isNull(3) ? null : cursor.getString(3));
    entity.setAppGroup(cursor.isNull(4) ? null : cursor.getString(4));
    entity.setAppUrl(cursor.isNull(5) ? null : cursor.getString(5));
    entity.setAppDes(cursor.isNull(6) ? null : cursor.getString(6));
    entity.setAppCode(cursor.isNull(7) ? null : cursor.getString(7));
    entity.setGroupId(cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8)));
    entity.setGroupName(cursor.isNull(9) ? null : cursor.getString(9));
    entity.setGroupCode(cursor.isNull(10) ? null : cursor.getString(10));
    entity.setPublicStatus(cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11)));
    entity.setInstallStatus(cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)));
    entity.setIsHidden(cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13)));
    entity.setUnreadCount(cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)));
    entity.setIsForcedInstall(cursor.isNull(15) ? null : Integer.valueOf(cursor.getInt(15)));
    entity.setIsToken(!cursor.isNull(16) ? Integer.valueOf(cursor.getInt(16)) : missing);
  }

  /**
   * Ignores the long argument and returns the entity's own appId, so the key comes from the
   * entity, not from the value passed in.
   */
  @Override
  public final Object updateKeyAfterInsert(Object object1, long object) {
    return Long.valueOf(((MiniApp) object1).getAppId());
  }

  /**
   * Writes an entity into a platform SQLiteStatement, binding each field at its column index plus
   * one; for example appName, from column 1, goes to parameter 2.
   */
  @Override
  public final void bindValues(SQLiteStatement sqLiteStatement, Object object) {
    MiniApp entity = (MiniApp) object;
    // Resets every parameter to NULL first, because the string fields below are bound only when
    // non-null: a null appLogo then leaves parameter 4 NULL instead of keeping the previous
    // entity's value.
    sqLiteStatement.clearBindings();
    sqLiteStatement.bindLong(1, entity.getAppId());
    String tmpName = entity.getAppName();
    if (tmpName != null) {
      sqLiteStatement.bindString(2, tmpName);
    }
    sqLiteStatement.bindLong(3, entity.getAppType());
    tmpName = entity.getAppLogo();
    if (tmpName != null) {
      sqLiteStatement.bindString(4, tmpName);
    }
    tmpName = entity.getAppGroup();
    if (tmpName != null) {
      sqLiteStatement.bindString(5, tmpName);
    }
    tmpName = entity.getAppUrl();
    if (tmpName != null) {
      sqLiteStatement.bindString(6, tmpName);
    }
    tmpName = entity.getAppDes();
    if (tmpName != null) {
      sqLiteStatement.bindString(7, tmpName);
    }
    tmpName = entity.getAppCode();
    if (tmpName != null) {
      sqLiteStatement.bindString(8, tmpName);
    }
    sqLiteStatement.bindLong(9, entity.getGroupId());
    tmpName = entity.getGroupName();
    if (tmpName != null) {
      sqLiteStatement.bindString(10, tmpName);
    }
    tmpName = entity.getGroupCode();
    if (tmpName != null) {
      sqLiteStatement.bindString(11, tmpName);
    }
    sqLiteStatement.bindLong(12, entity.getPublicStatus());
    sqLiteStatement.bindLong(13, entity.getInstallStatus());
    sqLiteStatement.bindLong(14, entity.getIsHidden());
    sqLiteStatement.bindLong(15, entity.getUnreadCount());
    sqLiteStatement.bindLong(16, entity.getIsForcedInstall());
    sqLiteStatement.bindLong(17, entity.getIsToken());
  }

  /**
   * Follows the same parameter order as bindValues(SQLiteStatement): clearBindings first, then bindLong for each numeric field and bindString
   * for each non-null string, up to getIsToken at parameter 17.
   */
  @Override
  public final void bindValues(DatabaseStatement statement, Object object) {
    MiniApp entity = (MiniApp) object;
    statement.clearBindings();
    statement.bindLong(1, entity.getAppId());
    // A null string skips its l call, so nothing is written at that position; for example, a null
    // appName writes nothing at 2.
    String tmpName = entity.getAppName();
    if (tmpName != null) {
      statement.bindString(2, tmpName);
    }
    statement.bindLong(3, entity.getAppType());
    tmpName = entity.getAppLogo();
    if (tmpName != null) {
      statement.bindString(4, tmpName);
    }
    tmpName = entity.getAppGroup();
    if (tmpName != null) {
      statement.bindString(5, tmpName);
    }
    tmpName = entity.getAppUrl();
    if (tmpName != null) {
      statement.bindString(6, tmpName);
    }
    tmpName = entity.getAppDes();
    if (tmpName != null) {
      statement.bindString(7, tmpName);
    }
    tmpName = entity.getAppCode();
    if (tmpName != null) {
      statement.bindString(8, tmpName);
    }
    statement.bindLong(9, entity.getGroupId());
    tmpName = entity.getGroupName();
    if (tmpName != null) {
      statement.bindString(10, tmpName);
    }
    tmpName = entity.getGroupCode();
    if (tmpName != null) {
      statement.bindString(11, tmpName);
    }
    statement.bindLong(12, entity.getPublicStatus());
    statement.bindLong(13, entity.getInstallStatus());
    statement.bindLong(14, entity.getIsHidden());
    statement.bindLong(15, entity.getUnreadCount());
    statement.bindLong(16, entity.getIsForcedInstall());
    statement.bindLong(17, entity.getIsToken());
  }

  /**
   * Builds a new MiniApp from one row, passing columns 0 to 16 to the constructor in column order.
   * NULL string columns pass through as null, but numeric columns are unboxed with intValue, so a
   * NULL in any of them, such as appType in column 2, throws NullPointerException.
   */
  @Override
  public final Object readEntity(Cursor cursor, int offset) {
    Integer tmpAppId = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
    Integer tmpAppType = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
    Integer tmpGroupId = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
    Integer tmpPublicStatus = cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11));
    Integer tmpInstallStatus = cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12));
    Integer tmpIsHidden = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
    Integer tmpUnreadCount = cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14));
    Integer tmpIsForcedInstall = cursor.isNull(15) ? null : Integer.valueOf(cursor.getInt(15));
    Integer tmpIsToken = cursor.isNull(16) ? null : Integer.valueOf(cursor.getInt(16));
    return new MiniApp(
            tmpAppId.intValue(),
            cursor.isNull(1) ? null : cursor.getString(1),
            tmpAppType.intValue(),
            cursor.isNull(3) ? null : cursor.getString(3),
            cursor.isNull(4) ? null : cursor.getString(4),
            cursor.isNull(5) ? null : cursor.getString(5),
            cursor.isNull(6) ? null : cursor.getString(6),
            cursor.isNull(7) ? null : cursor.getString(7),
            tmpGroupId.intValue(),
            cursor.isNull(9) ? null : cursor.getString(9),
            cursor.isNull(10) ? null : cursor.getString(10),
            tmpPublicStatus.intValue(),
            tmpInstallStatus.intValue(),
            tmpIsHidden.intValue(),
            tmpUnreadCount.intValue(),
            tmpIsForcedInstall.intValue(),
            tmpIsToken.intValue()
    );
  }

  /**
   * Each entry lists the cursor column index, the Java type, the field name, a flag that is true
   * only for AppId, and the column name. Numeric columns are listed as Long.class, although the
   * methods above read them with getInt.
   */
  public static class Properties {
    /**
     * The only entry with the flag set to true; this matches column 0, which readKey, getKey and updateKeyAfterInsert treat as
     * the key.
     */
    public static final Property AppId = new Property(0, Long.class, "appId", true, "APPID");

    public static final Property AppName = new Property(1, String.class, "appName", false, "APPNAME");

    public static final Property AppType = new Property(2, Long.class, "appType", false, "APPTYPE");

    public static final Property AppLogo = new Property(3, String.class, "appLogo", false, "APPLOGO");

    public static final Property AppGroup = new Property(4, String.class, "appGroup", false, "APPGROUP");

    public static final Property AppUrl = new Property(5, String.class, "appUrl", false, "APPURL");

    public static final Property AppDes = new Property(6, String.class, "appDes", false, "APPDES");

    public static final Property AppCode = new Property(7, String.class, "appCode", false, "APPCODE");

    public static final Property GroupId = new Property(8, Long.class, "groupId", false, "GROUPID");

    public static final Property GroupName = new Property(9, String.class, "groupName", false, "GROUPNAME");

    public static final Property GroupCode = new Property(10, String.class, "groupCode", false, "GROUPCODE");

    public static final Property PublicStatus = new Property(11, Long.class, "publicStatus", false, "PUBLICSTATUS");

    public static final Property InstallStatus = new Property(12, Long.class, "installStatus", false, "INSTALLSTATUS");

    public static final Property isHidden = new Property(13, Long.class, "isHidden", false, "ISHIDDEN");

    public static final Property UnreadCount = new Property(14, Long.class, "unreadCount", false, "UNREADCOUNT");

    public static final Property isForcedInstall = new Property(15, Long.class, "isForcedInstall", false, "ISFORCEDINSTALL");

    public static final Property isToken = new Property(16, Long.class, "isToken", false, "ISTOKEN");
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
