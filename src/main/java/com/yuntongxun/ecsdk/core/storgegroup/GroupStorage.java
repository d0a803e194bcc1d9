/*
 * Stores groups in the SQLite groups table through ECSqliteDB, keeping each group's raw JSON in
 * reserved2 and rebuilding ECGroup objects from it on read. GroupFactory supplies the CREATE
 * statements, and GroupInner supplies the row values for inserts.
 */
package com.yuntongxun.ecsdk.core.storgegroup;

import android.database.Cursor;

import com.yuntongxun.ecsdk.core.GroupServiceLogic;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.storage.CCPStorage;
import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;
import com.yuntongxun.ecsdk.core.storagebase.IFactory;
import com.yuntongxun.ecsdk.im.ECGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GroupStorage extends CCPStorage {
    private final ECSqliteDB mSqliteDB;

    public GroupStorage(ECSqliteDB mSqliteDB) {
        this.mSqliteDB = mSqliteDB;
    }

    public int delAll() {
        //清除所有群组
        return mSqliteDB.startDelete("groups", null, null);
    }

    public int getCount() {
        // count(groupId) skips rows whose groupId is NULL; i stays 0 only when the cursor has no
        // row.
        Cursor cursor = this.mSqliteDB.startRawQuery("select count(groupId) from groups", null);
        int i = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            i = cursor.getInt(0);
        }
        cursor.close();
        return i;
    }

    /**
     * groupId is both the primary key and uniquely indexed; the column names match those written
     * by GroupInner.buildContentValues.
     */
    public static final String[] CREATE_SQL = new String[]{
            "CREATE TABLE IF NOT EXISTS groups ( groupId TEXT default ''  PRIMARY KEY , \n groupName TEXT,  \n roomowner TEXT,  \n count  INTEGER,\n permission INTEGER,\n reserved1 INT,\n reserved2 TEXT);",
            "CREATE UNIQUE INDEX IF NOT EXISTS groupMembersgroupNameIndex ON groups (groupId)"};

    public List<ECGroup> getECgroups() {
        // Rows with a null or empty groupId are excluded. A row whose JSON throws or yields null
        // is dropped, and the remaining rows are still returned.
        Cursor ecGroups = this.mSqliteDB.startRawQuery("select reserved2 from groups where groupId IS NOT NULL and groupId <>'' ", null);
        List<ECGroup> list = new ArrayList<ECGroup>();
        if (ecGroups.getCount() > 0) {
            while (ecGroups.moveToNext()) {
                try {
                    ECGroup group = GroupServiceLogic.getGroup(ecGroups.getString(0));
                    if (group != null) {
                       list.add(group);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ecGroups.close();
        return list;
    }

    /***
     * 查询到最后一个群组ID
     */
    public String getLastGroupId() {
        // With no ORDER BY, the last row is whichever one SQLite returns last; the result is null
        // when the table is empty.
        Cursor ecGroups = this.mSqliteDB.startRawQuery("select groupId from groups ", null);

        String groupId = null;
        if (ecGroups.moveToLast()) {
            groupId = ecGroups.getString(0);
        }

        ecGroups.close();
        return groupId;
    }


    public long insertGroup(GroupInner group) {
        // A group without a groupId is refused with -1 before the database is touched.
        if (group == null || ECSDKUtils.isNullOrNil(group.groupId)) {
            return -1;
        }
        return mSqliteDB.startInsert("groups", null, group.buildContentValues());
    }


    /**
     * Supplies CREATE_SQL through IFactory for creating the table and its index.
     */
    public static class GroupFactory implements IFactory {
        @Override
        public String[] buildSql() {
            return CREATE_SQL;
        }
    }
}
