/*
 * Wraps the Tencent location SDK for attendance. startLocationUpdates registers this object as the
 * listener on a periodic request. The SDK then calls onLocationChanged and onStatusUpdate, and
 * both forward to the single LocationCallback given to setLocationChangedListener; if no callback
 * is set when a usable fix arrives, updates are removed. The class also keeps an attendance
 * service, injected with setAttendance, for querying stored messages. A static parser turns a
 * comma-prefixed Base64 JSON string into an AttenDanceBean, and callers share one instance through
 * getInstance.
 */
package app.core;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.rongxin.lite.impl.AttendanceImpl;

import java.util.List;

import org.json.JSONObject;

public class AttendanceLocator implements TencentLocationListener {
    /**
     * Zero, the same value the SDK returns in startLocationUpdates when registration succeeds.
     */
    public static final int SUCCESS_CODE;
    private static final String TAG;
    /**
     * Created on the first getInstance call; every caller then shares it together with its
     * listener, service and manager fields.
     */
    private static AttendanceLocator sInstance;
    private AttendanceService iAttendance;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private Context mContext;
    /**
     * Holds one receiver at a time: setting a new one replaces the old, and with null the next
     * usable fix stops updates.
     */
    private LocationCallback mLocationChangedLinstener;

    public interface LocationCallback {
        void onLocationUpdate(TencentLocation tencentLocation, int errorCode);

        void onStatusChanged(int status);
    }

    static {
        SUCCESS_CODE = 0;
        Logger6 yi = Logger6.INSTANCE;
        TAG = AttendanceLocator.class.getSimpleName();
    }

    public static AttendanceLocator getInstance() {
        if (sInstance == null) {
            sInstance = new AttendanceLocator();
        }
        return sInstance;
    }

    /**
     * Delegates to the service given to setAttendance; returns null, not an empty list, while no
     * service is set.
     */
    public final List<ECMessage> queryAttendanceMessages(long rowId) {
        if (this.iAttendance != null) {
            return this.iAttendance.queryAttendanceMessage(rowId);
        }
        return null;
    }

    /**
     * Does nothing before startLocationUpdates has created the manager; otherwise this listener is
     * unregistered.
     */
    public final void stopLocationUpdates() {
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
        }
    }

    public final void setLocationChangedListener(LocationCallback mLocationChangedLinstener) {
        this.mLocationChangedLinstener = mLocationChangedLinstener;
    }

    /**
     * A null context is ignored and nothing is registered. Each call builds a new request for a
     * fix every 4000 ms and registers this object. The returned code is only logged (0 registered,
     * 1 the device lacks what the location service needs, 2 wrong key in the manifest, 3 the
     * native library failed to load) and is never reported to the caller.
     */
    public final void startLocationUpdates(Context context) {
        if (context != null) {
            this.mContext = context;
            int code;
            this.locationManager = TencentLocationManager.getInstance(context);
            this.locationRequest = TencentLocationRequest.create();
            this.locationRequest.setRequestLevel(1);
            this.locationRequest.setInterval(4000);
            code = this.locationManager.requestLocationUpdates(this.locationRequest, this);
            if (code == 0) {
                Logger6.logDebugTagged(TAG, "成功注册监听器");
            } else if (code == 1) {
                Logger6.logDebugTagged(TAG, "设备缺少使用腾讯定位服务需要的基本条件");
            } else if (code == 2) {
                Logger6.logDebugTagged(TAG, "manifest 中配置的 key 不正确");
            } else if (code == 3) {
                Logger6.logDebugTagged(TAG, "自动加载libtencentloc.so失败");
            }
        }
    }

    /**
     * Takes the text after the first comma, Base64-decodes it and parses it as JSON; for "7,ABC"
     * only "ABC" is decoded, and with no comma indexOf gives -1, so the whole string is used.
     * Absent keys leave bean fields unset. Any failure, including a null msg, bad Base64 or bad
     * JSON, prints the stack trace and returns null.
     */
    public static AttenDanceBean parseAttendanceMessage(String msg) {
        Exception e;
        String str = TAG;
        try {
            Logger6.logVerboseTagged(str, "[parseAttenDanceMessage] userData is " + msg);
            int index = msg.indexOf(",");
            Logger6.logVerboseTagged(str, "[parseAttenDanceMessage] index " + index + " length " + msg.length());
            // the payload follows the first comma
            JSONObject object = new JSONObject(new String(Base64Util.decode(msg.substring(index + 1))));
            AttenDanceBean bean = new AttenDanceBean();
            if (object.has("cmdID")) {
                try {
                    bean.setId(object.getString("cmdID"));
                } catch (Exception e2) {
                    e = e2;
                    e.printStackTrace();
                    return null;
                }
            }
            if (object.has("url")) {
                bean.setUrl(object.getString("url"));
            }
            if (object.has("title")) {
                bean.setTitle(object.getString("title"));
            }
            if (object.has("subTitle")) {
                bean.setSubTitle(object.getString("subTitle"));
            }
            if (object.has("contTitle")) {
                bean.setContTitle(object.getString("contTitle"));
            }
            if (object.has("summary")) {
                bean.setSummary(object.getString("summary"));
            }
            if (object.has("createTime")) {
                bean.setSendTime(object.getString("createTime"));
            }
            if (object.has("historyId")) {
                // getInt also accepts numeric strings; a value that cannot be read as an int jumps
                // to the outer catch, so the whole parse returns null.
                bean.setHistoryId(object.getInt("historyId"));
            }
            Logger6.logVerboseTagged(str, "[parseAttenDanceMessage] attenDance is " + bean.toString());
            return bean;
        } catch (Exception e3) {
            e = e3;
            e.printStackTrace();
            return null;
        }
    }

    public final void setAttendance(AttendanceImpl iAttendance) {
        this.iAttendance = iAttendance;
    }

    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // i 错误码
        Logger6.logVerboseTagged(TAG, "onLocationChanged i== " + i + "---" + s);
        // Only codes 0 and 1 pass a location on; any other code is just logged above and does not
        // stop updates.
        if (i == 0 || i == 1) {
            if (this.mLocationChangedLinstener != null) {
                this.mLocationChangedLinstener.onLocationUpdate(tencentLocation, i);
            } else {
                // With no receiver the fixes reach no one, so updates are removed until
                // startLocationUpdates is called again.
                stopLocationUpdates();
            }
        }
    }

    @Override
    public final void onStatusUpdate(String s, int i, String s1) {
        // Only the integer status reaches the receiver; the two strings are just logged.
        if (this.mLocationChangedLinstener != null) {
            this.mLocationChangedLinstener.onStatusChanged(i);
        }
        Logger6.logInfoTagged(TAG, "onStatusUpdate  s = " + s + "   i=" + i + "  s1=" + s1);
    }

}
