/*
 * Manages the locally stored ECGROUP rows through a singleton DAO helper, along with a
 * shared-preference JSON list of groups that show member names. Lookups go through loadWhere
 * conditions on the group id. Joined, notice and dismiss flags are written with hand-built UPDATE
 * statements, each of which doubles single quotes in the id. The static helpers all go through
 * getInstance, and release drops the singleton so the next call builds a new manager. The cursors
 * from queryJoinedGroups and searchJoinedGroups are returned open, so callers must close them.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.SharedPreferences;
import org.greenrobot.greendao.AbstractDao;

import com.tencent.wcdb.Cursor;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

import java.io.InvalidClassException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RXGroupManager extends DaoHelper<RXGroup> {

    private static final String TAG = "bl0";

    /**
     * Created lazily by getInstance and set back to null by release.
     */
    private static RXGroupManager instance = null;

    private RXGroupManager() {

    }

    public static RXGroupManager getInstance() {
        if (null == instance) {
            synchronized (RXGroupManager.class) {
                if (null == instance) {
                    instance = new RXGroupManager();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the SETTINGS_SHOW_MEMBER_NAME_GROUPS preference and parses it as a JSON array. It
     * returns null when preferences are unavailable, when the stored string is empty, or when the
     * string is not valid JSON, so callers must check for null.
     */
    public static JSONArray getGroupShowMemberConfig() {
        Logger6.logVerboseTagged(TAG, "getJSONArray begin.");
        SharedPreferences mPreferences = AppMgr.getSharedPreferences();
        if (mPreferences == null) {
            return null;
        }
        String oldString = mPreferences.getString(ECPreferenceSettings.SETTINGS_SHOW_MEMBER_NAME_GROUPS.getId(), "");
        Logger6.logVerboseTagged(TAG, "getJSONArray oldString is " + oldString);
        if (StringUtils2.isNullOrEmpty(oldString)) {
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(oldString);
            Logger6.logVerbose("getJSONArray result is " + jsonArray.toString());
            return jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * True only when loadWhereAll, given both the group id condition and IsDismiss = 1, returns at
     * least one row. A group that is unknown and a group that is not dismissed both give false.
     */
    public static boolean hasDismissedGroup(String groupId) {
        WhereCondition idCondition = ECGroupDao.Properties.GroupId.eq(groupId);
        WhereCondition conditionProperty = ECGroupDao.Properties.IsDismiss.eq(1);
        ArrayList<RXGroup> groups = RXGroupManager.getInstance().loadWhereAll(idCondition, conditionProperty);
        return groups != null && groups.size() > 0;
    }


    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(RXGroup.class);
    }

    /**
     * Only clears the static reference; the next getInstance call creates a new manager.
     */
    @Override
    public final void release() {
        instance = null;
    }



    public static boolean hasGroup(String groupId) {
        WhereCondition idCondition = ECGroupDao.Properties.GroupId.eq(groupId);
        ArrayList<RXGroup> groups = RXGroupManager.getInstance().loadWhere(idCondition);
        return groups != null && groups.size() > 0;
    }

    /**
     * Returns the first row matching the id, or null when there is none. If several rows share the
     * id, the rest are ignored.
     */
    public static RXGroup queryGroup(String groupId) {
        WhereCondition idCondition = ECGroupDao.Properties.GroupId.eq(groupId);
        ArrayList<RXGroup> groups = RXGroupManager.getInstance().loadWhere(idCondition);
        if (groups != null && groups.size() > 0) {
            return groups.get(0);
        }
        return null;
    }



    /**
     * Before the update, copies the photo of the stored row into the incoming group whenever that
     * stored photo is non-empty, so an existing photo replaces the one the caller set. With no
     * stored row, or an empty stored photo, the caller's photo is kept.
     */
    public final void saveGroup(RXGroup group) {

        ECGroup group1 = queryGroup(group.getGroupId());
        if (group1 != null && !BackwardSupportUtil.isEmpty(group1.getGroupPhoto())) {
            group.setGroupPhoto(group1.getGroupPhoto());
        }
        update(group);
    }

    public final void deleteGroup(RXGroup group) {
        removeGroupById(group.getGroupId());
        String groupId = group.getGroupId();
        try {
            Logger6.logVerboseTagged(TAG, "removeGroupShowMemberConfig groupId is " + groupId);
            // A null or empty id stops here, so the show-member-name preference is left unchanged.
            if (StringUtils2.isNullOrEmpty(groupId)) {
                return;
            }
            JSONArray jsonArray = getGroupShowMemberConfig();

            if (jsonArray == null) {
                return;
            }
            Logger6.logVerboseTagged(TAG, "removeGroupShowMemberConfig oldJSON str is " + jsonArray.toString());
            JSONArray newjsonArray = new JSONArray();
            // Copies every entry whose gid differs from groupId into a new array. For example,
            // entries g1 and g2 with groupId g2 leave only g1. An entry without a gid throws
            // JSONException, which skips the write below and keeps the old preference.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                String str = jsonObject.getString("gid");
                if (!groupId.equals(str)) {
                    newjsonArray.put(jsonObject);
                }
            }
            Logger6.logVerboseTagged(TAG, "removeGroupShowMemberConfig newJSON str is " + newjsonArray.toString());
            // The filtered array replaces the whole stored preference string.
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_SHOW_MEMBER_NAME_GROUPS, newjsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    public final void removeGroupById(String groupId) {
        RXGroup group = new RXGroup();
        group.setGroupId(groupId);

        try {
            getDao().delete(group);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新群组加入状态，本地不存在时先保存
     */
    public final void updateGroupJoined(String groupId, boolean isJoined) {

        try {
            // Inserts a row holding only the id when none exists, so the UPDATE below always has a
            // row to change.
            if (!hasGroup(groupId)) {
                RXGroup group = new RXGroup();
                group.setGroupId(groupId);
                this.save(group, true);
            }

            StringBuilder sqlBuilder = new StringBuilder(64);
            sqlBuilder.append("UPDATE ECGROUP SET ");
            sqlBuilder.append(ECGroupDao.Properties.Joined.columnName);
            // true is stored as 1 and false as 0, the same values isJoinedGroup compares against.
            sqlBuilder.append(" = ").append(isJoined ? 1 : 0).append(" WHERE ");
            sqlBuilder.append(ECGroupDao.Properties.GroupId.columnName);
            // Single quotes are doubled to keep the id inside the SQL literal, so a'b becomes
            // 'a''b'. String.valueOf turns a null id into the text null.
            sqlBuilder.append(" = '").append(String.valueOf(groupId).replace("'", "''")).append("';");

            ((DatabaseHolder) getDao().getDatabase()).execSQL(sqlBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other updates, this one is not wrapped in try, so SQL failures reach the caller.
     * A null dao returns before any SQL runs.
     */
    public final void updateGroupNotice(int isNotice, String groupId) {
        StringBuilder sqlBuilder = new StringBuilder(64);
        sqlBuilder.append("UPDATE ECGROUP SET ");
        sqlBuilder.append(ECGroupDao.Properties.IsNotice.columnName);
        // With isNotice 1 and id g1, the statement reads UPDATE ECGROUP SET <notice column>=1
        // WHERE <id column>='g1'.
        sqlBuilder.append("=").append(isNotice).append(" WHERE ");
        sqlBuilder.append(ECGroupDao.Properties.GroupId.columnName);
        sqlBuilder.append("='").append(String.valueOf(groupId).replace("'", "''")).append("'");

        if (getDao() == null) {
            return;
        }
        ((DatabaseHolder) getDao().getDatabase()).execSQL(sqlBuilder.toString());
    }

    /**
     * Sets IsDismiss to 1, which hasDismissedGroup reads back. If no row has this id, nothing
     * changes, and any failure is only printed.
     */
    public final void dismissGroup(String groupId) {
        try {

            StringBuilder sqlBuilder = new StringBuilder(64);
            sqlBuilder.append("UPDATE ECGROUP SET ");
            sqlBuilder.append(ECGroupDao.Properties.IsDismiss.columnName);
            sqlBuilder.append(" = 1");
            sqlBuilder.append(" WHERE ");
            sqlBuilder.append(ECGroupDao.Properties.GroupId.columnName);
            sqlBuilder.append(" = '").append(String.valueOf(groupId).replace("'", "''")).append("';");
            ((DatabaseHolder) getDao().getDatabase()).execSQL(sqlBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the Joined column of the first row with this id. It returns true only for a stored 1;
     * it returns false when no row exists, when the value is 0, or when an exception is caught.
     */
    public final boolean isJoinedGroup(String groupId) {
        boolean result = false;

        try {

            String sql = "SELECT "
                    + ECGroupDao.Properties.Joined.columnName
                    + " FROM ECGROUP"
                    + " WHERE "
                    + ECGroupDao.Properties.GroupId.columnName
                    + " = '" + String.valueOf(groupId).replace("'", "''") + "'";
            Cursor cursor = ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getInt(0) == 1;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns an open cursor over joined groups, with columns in the order id, name, type, count,
     * permission, joined, newest DateCreated first. The Joined sort key is constant because only
     * rows with Joined = 1 are selected. Returns null when there is no dao or the query throws.
     */
    public final Cursor queryJoinedGroups() {
        if (getDao() == null) {
            return null;
        }
        try
        {
            String sql = "SELECT "
                    + ECGroupDao.Properties.GroupId.columnName + " , "
                    + ECGroupDao.Properties.Name.columnName + " , "
                    + ECGroupDao.Properties.GroupType.columnName + " , "
                    + ECGroupDao.Properties.Count.columnName + " , "
                    + ECGroupDao.Properties.Permission.columnName + " , "
                    + ECGroupDao.Properties.Joined.columnName
                    + " FROM ECGROUP WHERE " +
                    ECGroupDao.Properties.Joined.columnName + "=1 ORDER BY " +
                    ECGroupDao.Properties.Joined.columnName + " DESC , " +
                    ECGroupDao.Properties.DateCreated.columnName + " DESC ;";
            return ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(sql, null);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The row of one group, with the same columns as queryJoinedGroups, whether or not the user
     * has joined it. A limit of zero or less means no limit. Returns null when there is no dao or
     * the query throws; the caller closes the cursor.
     */
    public final Cursor queryGroup(int limit, String groupId) {
        if (getDao() == null || groupId == null) {
            return null;
        }
        try {
            String sql = "SELECT "
                    + ECGroupDao.Properties.GroupId.columnName + " , "
                    + ECGroupDao.Properties.Name.columnName + " , "
                    + ECGroupDao.Properties.GroupType.columnName + " , "
                    + ECGroupDao.Properties.Count.columnName + " , "
                    + ECGroupDao.Properties.Permission.columnName + " , "
                    + ECGroupDao.Properties.Joined.columnName
                    + " FROM ECGROUP WHERE " + ECGroupDao.Properties.GroupId.columnName + " = ?"
                    + (limit <= 0 ? "" : " limit " + limit);
            return ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(sql, new String[]{groupId});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like queryJoinedGroups but also keeps only names containing tempKey. A limit of zero
     * or less means no limit. A null tempKey throws inside the try, so the method returns null.
     */
    public final Cursor searchJoinedGroups(int limit, String tempKey) {
        try
        {
            // / is the LIKE escape character declared in the query, so literal /, % and _ in the key
            // are prefixed with it. For example, 50%_off becomes 50/%/_off and matches those
            // characters literally instead of as wildcards.
            String preId = "/";
            String key = tempKey;
            key = key.replace(preId, preId + preId);
            if (key.contains("%")) {
                key = key.replace("%", preId + "%");
            }
            if (key.contains("_")) {
                key = key.replace("_", preId + "_");
            }
            // Quotes are doubled after the wildcard escaping so the key stays inside the '%...%'
            // literal.
            key = key.replace("'", "''");

            // A limit of 20 appends " limit 20"; a limit of 0 appends nothing.
            String limitString = limit <= 0 ? "" : (" limit " + limit);

            String sql = "SELECT "
                    + ECGroupDao.Properties.GroupId.columnName + " , "
                    + ECGroupDao.Properties.Name.columnName + " , "
                    + ECGroupDao.Properties.GroupType.columnName + " , "
                    + ECGroupDao.Properties.Count.columnName + " , "
                    + ECGroupDao.Properties.Permission.columnName + " , "
                    + ECGroupDao.Properties.Joined.columnName
                    + " FROM ECGROUP WHERE "
                    + ECGroupDao.Properties.Joined.columnName + "=1 AND "
                    + ECGroupDao.Properties.Name.columnName
                    + " LIKE '%" + key + "%'escape '" + preId + "' ORDER BY "
                    + ECGroupDao.Properties.Joined.columnName + " DESC , "
                    + ECGroupDao.Properties.DateCreated.columnName + " DESC "
                    + limitString;
            return ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(sql, null);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
