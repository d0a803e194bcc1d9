/*
 * The account's meeting records (table meetings): a meeting's number, type, name, creator and
 * when it was joined. CCPAccountStorage opens it with the account's database when media is
 * supported; MeetingFactory gives its table.
 */
package com.yuntongxun.ecsdk.core.storgemeeting;

import com.yuntongxun.ecsdk.core.storage.CCPStorage;
import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;
import com.yuntongxun.ecsdk.core.storagebase.IFactory;

public class MeetingStorage extends CCPStorage {

    public static final String[] CREATE_SQL = new String[]{
            "CREATE TABLE IF NOT EXISTS meetings ("
                    + "meetingNo TEXT PRIMARY KEY, "
                    + "type INT, "
                    + "name TEXT, "
                    + "creator TEXT, "
                    + "joinTime INTEGER )"
    };

    public static class MeetingFactory implements IFactory {
        @Override
        public String[] buildSql() {
            return CREATE_SQL;
        }
    }

    private final ECSqliteDB mSqliteDB;

    public MeetingStorage(ECSqliteDB db) {
        mSqliteDB = db;
    }
}
