/*
 * Periodic sync check plus a short key for a list of strings. checkSyncInfo stores the last sync
 * time in seconds in shared preferences and schedules an immediate SyncTask once the configured
 * interval has passed. getShortKey hashes the sorted, comma-joined list and keeps its first four
 * characters in lower case.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PushSyncHelper {
    public static String getShortKey(ArrayList<String> list) {
        String keyStr = ConfigKeys.hash(joinSorted(list));
        // An empty hash, or one of four characters or fewer, gives "".
        if (!TextUtils.isEmpty(keyStr) && keyStr.length() > 4) {
            return keyStr.substring(0, 4).toLowerCase();
        }
        return "";
    }
    public static void checkSyncInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        long lastSyncSec = pref.getLong("last_sync_info", -1);
        long currentSec = System.currentTimeMillis() / 1000L;
        // The interval defaults to 1,209,600 seconds (14 days).
        long intervalSec = RemoteConfig.getInstance(context).getLong(28, 7 * 24 * 3600 * 2);
        // The first run only records the time and does not sync.
        if (lastSyncSec == -1) {
            pref.edit().putLong("last_sync_info", currentSec).commit();
            return;
        }
        // The absolute difference means a clock moved backwards by more than the interval also
        // triggers a sync.
        if (Math.abs(currentSec - lastSyncSec) > intervalSec) {
            SyncScheduler scheduler = SyncScheduler.getInstance(context);
            SyncTask syncTask = new SyncTask(context, true);
            scheduler.executor.schedule(syncTask, 0, TimeUnit.SECONDS);
            pref.edit().putLong("last_sync_info", currentSec).commit();
        }
    }
    public static String joinSorted(ArrayList<String> entities) {
        if (BitTables.isEmpty(entities)) {
            return "";
        }
        // Sorting a copy leaves the caller's list untouched. The Chinese collator makes the result
        // independent of input order, so [b, a] gives "a,b".
        ArrayList<String> entitiesCopy = new ArrayList<>(entities);
        Collections.sort(entitiesCopy, Collator.getInstance(Locale.CHINA));
        String joined = "";
        for (String s : entitiesCopy) {
            if (!TextUtils.isEmpty(joined)) {
                joined = MiscUtils.concat(joined, ",");
            }
            joined = MiscUtils.concat(joined, s);
        }
        return joined;
    }
}
