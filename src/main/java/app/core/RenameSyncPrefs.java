/*
 * Keeps, for each signed-in account, the state used to carry a username change forward: the last
 * known name, the set of old names still to be handled, and a version number raised on every real
 * change. recordUsernameChange updates this state and, after a change, runs the registered
 * sweeper. Per-group progress is stored with markGroupDone. isGroupDone counts a group as finished
 * only for the current version, so any newer rename reopens every group. All access goes through
 * getSyncPrefs, which returns null when no account is available; the methods then do nothing or
 * return false.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.plugin.common.AppMgr;

import java.util.HashSet;
import java.util.Set;

public class RenameSyncPrefs {

    private static final String SP_NAME = "rename_card_sync_sp";

    private static final String KEY_LAST_USERNAME = "last_username";
    private static final String KEY_IN_APP_RENAME_AT = "in_app_rename_at";
    private static final String KEY_PENDING_OLD_NAMES = "pending_old_names";
    private static final String KEY_VERSION = "pending_version";
    private static final String KEY_GROUP_DONE_PREFIX = "done_";

    /**
     * Length of the window after an in-app rename. Within it, a server report that names one of
     * the pending old names is treated as stale and ignored.
     */
    private static final long STALE_FETCH_WINDOW_MILLIS = 60 * 1000L;

    /**
     * Runs after a recorded change. The field is volatile so that a sweeper set on one thread is
     * seen by recordUsernameChange on another.
     */
    private static volatile Runnable sSweeper;

    private RenameSyncPrefs() {
    }

    public static boolean isGroupDone(String groupId) {
        SharedPreferences sp = getSyncPrefs(null);
        if (sp == null || TextUtils.isEmpty(groupId)) {
            return false;
        }
        long version = sp.getLong(KEY_VERSION, 0L);
        // Version 0 means no change was ever recorded, so no group counts as done. A group marker
        // saved under an older version no longer matches the current one.
        if (version <= 0) {
            return false;
        }
        return sp.getLong(KEY_GROUP_DONE_PREFIX + groupId, 0L) == version;
    }

    public static void markGroupDone(long version, String groupId) {
        SharedPreferences sp = getSyncPrefs(null);
        if (sp == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        // Writes only while the caller's version is still the current one, so a sweep that began
        // before a newer rename cannot mark groups done for that newer rename.
        if (sp.getLong(KEY_VERSION, 0L) == version) {
            sp.edit().putLong(KEY_GROUP_DONE_PREFIX + groupId, version).apply();
        }
    }

    public static void recordUsernameChange(Context context, String oldUsername, String newUsername, boolean isFromServer) {
        if (TextUtils.isEmpty(newUsername)) {
            return;
        }
        SharedPreferences sp = getSyncPrefs(context);
        if (sp == null) {
            return;
        }
        Set<String> prevPending = new HashSet<>(sp.getStringSet(KEY_PENDING_OLD_NAMES, new HashSet<String>()));
        long nowMs = System.currentTimeMillis();
        long lastInAppRename = sp.getLong(KEY_IN_APP_RENAME_AT, 0L);
        long diff = nowMs - lastInAppRename;
        // For example, an in-app rename from A to B leaves pending {A}. A server fetch 10 s later
        // that still returns A has diff 10000 < 60000 and is dropped. The same report after 70 s
        // is accepted. A negative diff, from a clock that moved back, is never treated as stale.
        if (isFromServer && prevPending.contains(newUsername) && diff >= 0 && diff < STALE_FETCH_WINDOW_MILLIS) {
            return;
        }
        // The stored last name takes priority. The oldUsername argument is used only when no name
        // has been stored yet.
        String baseOld = sp.getString(KEY_LAST_USERNAME, "");
        if (TextUtils.isEmpty(baseOld)) {
            baseOld = oldUsername;
        }
        SharedPreferences.Editor editor = sp.edit().putString(KEY_LAST_USERNAME, newUsername);
        // Only in-app renames start the stale window; server updates never restart it.
        if (!isFromServer) {
            editor.putLong(KEY_IN_APP_RENAME_AT, nowMs);
        }
        // Renaming back to a pending name takes it out of the set. For example, A→B gives {A};
        // then B→A adds B and removes A, leaving {B}.
        boolean hasChange = !TextUtils.isEmpty(baseOld) && !baseOld.equals(newUsername);
        if (hasChange) {
            prevPending.add(baseOld);
            prevPending.remove(newUsername);
            editor.putStringSet(KEY_PENDING_OLD_NAMES, prevPending)
                    .putLong(KEY_VERSION, sp.getLong(KEY_VERSION, 0L) + 1);
        }
        // apply() updates the in-memory values at once, so the pending set read back below already
        // includes this change, while the disk write finishes later.
        editor.apply();
        if (hasChange) {
            Runnable sweeper = sSweeper;
            if (sweeper != null) {
                // The sweeper runs on the calling thread, and only when one is set and the re-read
                // pending set is not empty.
                SharedPreferences sp2 = getSyncPrefs(null);
                Set<String> pending = sp2 == null ? new HashSet<String>() : new HashSet<>(sp2.getStringSet(KEY_PENDING_OLD_NAMES, new HashSet<String>()));
                if (!pending.isEmpty()) {
                    sweeper.run();
                }
            }
        }
    }

    public static void setSweeper(Runnable sweeper) {
        sSweeper = sweeper;
    }

    public static SharedPreferences getSyncPrefs(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        if (context == null || AppMgr.getUserInfo() == null) {
            return null;
        }
        String accountId = AppMgr.getUserId();
        if (TextUtils.isEmpty(accountId)) {
            return null;
        }
        // Each account id gets its own preferences file, opened in private mode (0), so the sync
        // state of one account never mixes with another's.
        return context.getSharedPreferences(SP_NAME + "_" + accountId, Context.MODE_PRIVATE);
    }
}
