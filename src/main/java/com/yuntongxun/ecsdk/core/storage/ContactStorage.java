/*
 * Stores contacts in the contacts table and keeps a small LRU cache of user id to nickname in
 * front of it. Lookups try the cache first, then run a parameterised query whose result also fills
 * the cache. A successful insert fills the cache too. Every cache fill calls doNotify with the
 * user id, so listeners are told about reads as well as writes.
 */
package com.yuntongxun.ecsdk.core.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.algorithm.CCPLRUMap;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.CommLogicUtils;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;
import com.yuntongxun.ecsdk.core.storagebase.IFactory;

/**
 * Contact storage.
 * 
 * 
 */
public class ContactStorage extends CCPStorage {

    private final static String TAG = ECLogger.getLogger(ContactStorage.class);

    /**
     * Run by ECSqliteDB.checkTables through ContactFactory; the userid primary key means a second
     * insert for the same id fails instead of overwriting.
     */
    public static final String[] CREATE_SQL = new String[]{
            "CREATE TABLE IF NOT EXISTS contacts ("
                    + "userid TEXT default ''  PRIMARY KEY , "
                    + "nickname TEXT , "
                    + "birth TEXT , "
                    + "sign ," + "TEXT , "
                    + "sex INTEGER , "
                    + "version  INTEGER , "
                    + "providerContent TEXT ,"
                    + "reserved1 INT, "
                    + "reserved2 INT, "
                    + "reserved3 TEXT ,"
                    + "reserved4 TEXT );\n",

            "CREATE UNIQUE INDEX IF NOT EXISTS userIdIndex ON contacts (userid);\n",
            "CREATE INDEX IF NOT EXISTS nickNameIndex ON contacts (nickname);\n",
            "CREATE INDEX IF NOT EXISTS versionIndex ON contacts (version);"
    };

    public static class ContactFactory implements IFactory {
        @Override
        public String[] buildSql() {
            return CREATE_SQL;
        }
    }

    private final ECSqliteDB mSqliteDB;
    /**
     * Maps user id to nickname and is filled only by insertContact and queryUserName.
     */
    private CCPLRUMap<String, String> mContacts = new CCPLRUMap<String, String>(
            20);

    public ContactStorage(ECSqliteDB stg) {
        mSqliteDB = stg;
    }

    /**
     * Each cache update triggers a change notification for that id, including updates caused by
     * plain reads.
     */
    private void updateLruMap(String id, String name) {
        mContacts.update(id, name);
        notifyChange(id);
    }

    public String getTableName() {
        return "contacts";
    }

    /**
     * Get user name by user id.
     *
     * @param user
     *            User ID.
     * @return the name of the user.
     */
    public String getUserName(String user) {
        // On a cache hit the database is not touched; otherwise the result comes from the query,
        // which is null when no row matches or the query fails.
        if (mContacts.checkAndUpTime(user)) {
            return mContacts.get(user);
        }
        return queryUserName(user);
    }

    public long insertContact(PersonInfo info, String provider) {
        // A null info or an empty user id is logged and returns -1 without touching the database.
        if (info != null && !ECSDKUtils.isNullOrNil(info.getUserId())) {
            ContentValues values = CommLogicUtils.buildContactContentValues(info, provider);
            long ret = mSqliteDB.startInsert(getTableName(), null, values);
            // startInsert returns the new row id, or -1 on failure such as a duplicate userid, so
            // only a real insert changes the cached name.
            if (ret > 0) {
                updateLruMap(info.getUserId(), info.getNickName());
            }
            return ret;
        } else {
            ECLogger.e(TAG, "insert new contacts fail , %s ", info);
        }
        return -1;
    }

    /**
     * check user exist in db.
     *
     * @param user
     *            user id
     * @return return true if user exists in database.
     */
    public boolean isContains(String user) {
        if (mContacts.checkAndUpTime(user)) {
            ECLogger.d(TAG, "Contact db contains userId %s", user);
            return true;
        } else {
            // On a cache miss, the user exists exactly when queryUserName finds a row; a found row
            // is also cached as a side effect.
            String userName = queryUserName(user);
            return userName != null;
        }
    }

    public void notifyChange(String account) {
        doNotify(account);
    }

    public String queryUserName(String user) {
        String sql = "select nickname from contacts where userid = ?";
        String name = null;
        // The bound "?" argument keeps the user id out of the SQL text; a null cursor (database
        // closed or query error) is treated like no match.
        Cursor cursor = mSqliteDB.startRawQuery(sql, new String[]{user});
        if (cursor != null && cursor.getCount() > 0) {
            // Only the first row is read; userid is the primary key, so at most one row can match.
            cursor.moveToFirst();
            name = ECSDKUtils.nullAsNil(cursor.getString(0));
            updateLruMap(user, name);
        }
        if (cursor != null) {
            cursor.close();
        }
        return name;
    }
}
