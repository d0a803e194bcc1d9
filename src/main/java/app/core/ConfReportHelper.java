/*
 * Process-wide singleton that, once startReadReport is called, fires tick every three seconds
 * after a two-second delay. The single scheduler thread only posts an empty message. mHandler then
 * runs tick on the thread whose Looper the Handler bound to at construction, so adapter is read
 * there.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConfReportHelper {

    /**
     * The four stream types are exactly the four values of bits 4 and 5; for example, 48 is 0x30,
     * the full SSRC_STREAM_TYPE_MASK.
     */
    public static final int STREAM_TYPE_AUDIO = 0;
    public static final int STREAM_TYPE_OTHER = 48;
    public static final int STREAM_TYPE_SHARE = 32;
    public static final int STREAM_TYPE_VIDEO = 16;

    public static final int SSRC_STREAM_TYPE_MASK = 0x30;
    /**
     * -128 is 0xFFFFFF80, which keeps every bit above the low seven.
     */
    public static final int SSRC_BASE_MASK = -128;

    private static final String TAG = "T3ConfReportHelper";

    private AvdConfAdapter adapter;

    private static ConfReportHelper sInstance = null;


    private ScheduledExecutorService mScheduledExecutorService = null;

    /**
     * The no-argument Handler binds to the creating thread's Looper, so the first getInstance call
     * needs a thread that has one.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            tick(ConfReportHelper.this);
        }
    };

    private ConfReportHelper() {
    }

    public static ConfReportHelper getInstance() {
        if (sInstance == null) {
            synchronized (ConfReportHelper.class) {
                if (sInstance == null) {
                    sInstance = new ConfReportHelper();
                }
            }
        }
        return sInstance;
    }

    public final void setAdapter(AvdConfAdapter adapter) {
        this.adapter = adapter;
    }

    public static void tick(ConfReportHelper helper) {
        AvdConfAdapter adapter = helper.adapter;
    }

    public final void startReadReport() {
        // A non-null scheduler means reporting is already running, so repeat calls log and return
        // instead of starting a second timer.
        if (this.mScheduledExecutorService != null) {
            Logger6.logDebugTagged(TAG, "startReportRead has started");
            return;
        }
        this.mScheduledExecutorService = Executors.newScheduledThreadPool(1);
        this.mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public final void run() {
                getHandler(ConfReportHelper.this).sendEmptyMessage(0);
            }
        }, 2, 3, TimeUnit.SECONDS);
    }

    public static Handler getHandler(ConfReportHelper helper) {
        return helper.mHandler;
    }
}
