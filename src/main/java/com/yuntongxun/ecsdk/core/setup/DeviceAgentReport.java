/*
 * Collects device and location data and hands it to the native layer as a one-time device report.
 * startReport() posts to the UI thread, starts an ECLBSManager with this object as listener, and
 * schedules a timer task. Either the location callback or the timer fallback with -1000
 * placeholders calls reportUserAgent, and the listener is then released. onReportDevice records
 * success with the device.ini marker, which isReport() checks so callers can skip a repeat report.
 * destroy() resets the shared counter and cancels the timer.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.content.Context;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.UserAgentUtils;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.platformtools.ECLBSManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceAgentReport implements ECLBSManager.OnLocationGotListener {

    private final static String TAG = ECLogger.getLogger(DeviceAgentReport.class);
    /**
     * Static, so it is shared by all instances and carries across calls until destroy() resets it
     * to 0.
     */
    public static int count = 0;
    protected Context mContext;
    ECLBSManager mLBSManager;

    /**
     * Set to null by destroy(); a cancelled Timer can't take new tasks, so startReport then skips
     * scheduling the fallback.
     */
    Timer timer = new Timer();

    public DeviceAgentReport(Context context) {
        mContext = context;
    }

    public void destroy() {
        count = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mLBSManager != null) {
            mLBSManager.removeListener();
        }
        mLBSManager = null;
    }

    public boolean isReport() {
        boolean deviceUpload = AndroidDeviceIdFactory.isDeviceUpload();
        if (deviceUpload) {
            ECLogger.v(TAG, "device info has upload");
        }
        return deviceUpload;
    }

    @Override
    public void onLocationGot(float latitude, float longitude, int precision, int addrType, String country, String city, boolean result) {
        ECLogger.d(TAG, "onLocationGot callback start reportdeviceinfo");
        try {
            reportUserAgent(latitude, longitude, precision, addrType, result);
        } finally {
            // Runs even if the report throws, so no further location callbacks reach this object.
            if (mLBSManager != null) {
                mLBSManager.removeListener();
                mLBSManager = null;
            }
        }
    }

    public void onReportDevice(int ret) {

        // Only 200 marks the device as reported; any other code just logs, leaving isReport()
        // false.
        if (ret != 200) {
            ECLogger.e(TAG, "report error %d ", ret);
            return;
        }

        AndroidDeviceIdFactory.markDeviceUpload();
    }

    /**
     * 上报设备相关信息
     *
     * @param latitude  设备纬度
     * @param longitude 设备经度
     */
    public void reportUserAgent(float latitude, float longitude, int precision, int addrType, boolean result) {
        String mdevice = ECSDKUtils.nullAsNil(UserAgentUtils.getUser_Agent(mContext));
        String brand = ECSDKUtils.nullAsNil(UserAgentUtils.getMacAddress(mContext));
        String appName = ECSDKUtils.nullAsNil(UserAgentUtils.getSubscriberId(mContext));
        String userdata = ECSDKUtils.nullAsNil(UserAgent.getUserid());
        JSONObject json = new JSONObject();
        // comId is added only when non-empty and is sent as a number, e.g. "12" becomes 12;
        // otherwise the JSON is {}.
        if (!TextUtils.isEmpty(UserAgent.getComId())) {
            try {
                json.put("comId", Integer.valueOf(UserAgent.getComId()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("latitude : ").append(latitude).append(" , longitude : ").append(longitude)
                .append(" ,").append("accuracy: ").append(precision).append(" ,").append("source: ")
                .append(addrType).append(" , ").append("result: ").append(result).append(" ,")
                .append("json: ").append(json.toString());

        ECLogger.d(TAG, sb.toString());

        // Coordinates are truncated to int, e.g. 39.9 becomes 39 and the -1000 fallback stays
        // -1000; the strings go in the order built above: user agent, MAC address, subscriber id,
        // user id.
        RetValueSerialNumber offset = RetValueSerialNumber.from(NativeInterface.reportDeviceInfo(UserAgent.getCompanyId(), UserAgent.getCompanyPwd(),
                mdevice, brand, appName, userdata, (int) latitude, (int) longitude, json.toString()));
        if (offset.isRetTrue()) {
            return;
        }
        ECLogger.e(TAG, "report error %d ", offset.getRetvalue());
    }


    public void startReport() {

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (mLBSManager == null) {
                    mLBSManager = new ECLBSManager(mContext, DeviceAgentReport.this);
                }
                mLBSManager.start();
                if (timer != null) {
                    TimerTask tk = new TimerTask() {
                        @Override
                        public void run() {
                            // The task repeats every second and adds 1000 per run; the fallback
                            // fires only when the shared count reaches 4000, e.g. on the fourth run
                            // since the last reset. It stops once a location callback has released
                            // the listener.
                            if (mLBSManager == null) {
                                cancel();
                                return;
                            }
                            count += 1000;
                            if (count >= 4000) {
                                onLocationGot(-1000, -1000, -1000, 0, "", "", false);
                                destroy();
                            }
                        }
                    };
                    timer.schedule(tk, 0, 1000);
                }
            }
        });
    }

}
