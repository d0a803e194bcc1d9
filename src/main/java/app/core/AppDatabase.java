/*
 * Database master for schema version 37. Its open helper's migrate first notifies every registered
 * DatabaseHelperDelegate in list order. It then resets per-account preferences: sync time to an
 * empty string and three local id counters to 0. Finally it starts the launcher activity in a
 * cleared new task.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.ArrayList;

public final class AppDatabase extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 37;

    public AppDatabase(DatabaseHolder helper) {
        super(helper);
    }

    /**
     * A static registry shared by every helper; null entries are skipped during migration.
     */
    public static ArrayList<DatabaseHelperDelegate> mList = new ArrayList<>();

    public static final class SchemaUpgradeHelper extends BaseOpenHelper {

        @Override
        public final void migrate(DatabaseHolder helper, int oldVersion, int newVersion) {
            // The log text mentions dropping all tables, but the only schema work here is what
            // each delegate's onUpgrade does.
            Log.i("greenDAO", EntityUtils.concatWithInts(oldVersion, newVersion, "Upgrading schema from version", "to", "by dropping all tables"));
            for (DatabaseHelperDelegate delegate : mList) {
                if (delegate != null)
                    delegate.onUpgrade(helper, oldVersion, newVersion);
            }

            // 重置同步时间，重新同步数据
            PreferenceHelper.createEditor().putString("synctime" + AppMgr.getUserId(), "").apply();
            // Each key ends with the AppMgr.getUserId() value, so only the entries carrying that suffix
            // are reset.
            PreferenceHelper.createEditor().putInt("LOCAL_MSG_ID_" + AppMgr.getUserId(), 0).apply();

            PreferenceHelper.createEditor().putInt("LOCAL_PRAISE_ID_" + AppMgr.getUserId(), 0).apply();
            PreferenceHelper.createEditor().putInt("LOCAL_COMMENT_ID_" + AppMgr.getUserId(), 0).apply();
            Intent it = new Intent();
            it.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.LauncherUI");
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // removes the existing activities from that task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppContextHolder.getContext().startActivity(it);
        }

        public SchemaUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper.CreateTablesOpenHelper {

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

    }

}
