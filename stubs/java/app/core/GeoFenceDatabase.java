/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served), under the
 * name the app's copy has: the push client's store of the geofences it was given (table
 * "geofence"), one per context. helper opens the database; serializePolygon writes a fence's
 * corner points as a JSON array of {longitude, latitude}; checkNotMainThread stops database work
 * on the main thread.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.xmpush.thrift.l;

import java.util.List;

public final class GeoFenceDatabase {
    private static volatile GeoFenceDatabase instance;

    public final SQLiteOpenHelper helper;

    private GeoFenceDatabase(Context context) {
        this.helper = new SQLiteOpenHelper(context, "geofencing.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE geofence (id TEXT PRIMARY KEY, appId INTEGER, name TEXT, package_name TEXT,"
                        + " create_time INTEGER, type TEXT, center_longtitude TEXT, center_lantitude TEXT,"
                        + " circle_radius REAL, polygon_point TEXT, coordinate_provider TEXT, current_status TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static GeoFenceDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (GeoFenceDatabase.class) {
                if (instance == null) {
                    instance = new GeoFenceDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String serializePolygon(List<l> points) {
        JSONArray array = new JSONArray();
        if (points != null) {
            for (l point : points) {
                JSONObject o = new JSONObject(true);
                o.put("longitude", point.d);
                o.put("latitude", point.e);
                array.add(o);
            }
        }
        return array.toJSONString();
    }

    public static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("geofence database used on the main thread");
        }
    }
}
