/*
 * Sends the place chosen on the pick screen back to the screen that opened it: a snapshot of the
 * map is saved as a PNG named after the place, and the result carries the place's title,
 * address, coordinates (as floats) and the snapshot's path, then the pick screen closes.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SendLocationTask implements Runnable {
    public static final String EXTRA_TITLE = "com.yuntongxun.rongxin.location_title";
    public static final String EXTRA_ADDR = "com.yuntongxun.rongxin.location_addr";
    public static final String EXTRA_LAT = "com.yuntongxun.rongxin.location_lat";
    public static final String EXTRA_LNG = "com.yuntongxun.rongxin.location_lng";
    public static final String EXTRA_SHOT_MAP = "com.yuntongxun.rongxin.location_shot_map";

    final RongXinProxyUI proxyUI;

    public SendLocationTask(RongXinProxyUI proxyUI) {
        this.proxyUI = proxyUI;
    }

    @Override
    public void run() {
        RongXinProxyUI.getTencentMap(proxyUI).snapshot(new TencentMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                send(bitmap);
            }
        });
    }

    void send(Bitmap bitmap) {
        NearbyLocation place = RongXinProxyUI.getNearByLocation(proxyUI);
        if (place == null || place.location == null) {
            proxyUI.setResult(Activity.RESULT_CANCELED);
            proxyUI.finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TITLE, TextUtils.isEmpty(place.title) ? place.address : place.title);
        intent.putExtra(EXTRA_ADDR, place.address);
        intent.putExtra(EXTRA_LAT, (float) place.location.latitude);
        intent.putExtra(EXTRA_LNG, (float) place.location.longitude);
        String path = save(bitmap, "mapShot_" + place.address + "_" + place.location.latitude + "_" + place.location.longitude);
        if (path != null) {
            intent.putExtra(EXTRA_SHOT_MAP, path);
        }
        Logger6.logVerboseTagged(RongXinProxyUI.TAG, "send location " + intent.getExtras());
        proxyUI.setResult(Activity.RESULT_OK, intent);
        proxyUI.finish();
    }

    /** Writes the snapshot under the image folder; null when there is none or it can't be written. */
    static String save(Bitmap bitmap, String key) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(AppStorage.IMESSAGE_IMAGE);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, DemoUtils.md5(key) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger6.logDebugTagged(RongXinProxyUI.TAG, "map snapshot not saved: " + e.getMessage());
            return null;
        }
    }
}
