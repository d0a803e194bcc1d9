/*
 * Floating small window that plays a live stream above other apps. The constructor inflates the
 * layout and binds the renderer to LiveRoomController. It also wires two exits: the close button
 * tears the stream down, while a tap on the window pauses it and reopens the full room.
 * addToWindow and removeFromWindow move the view into and out of the WindowManager, saving the
 * window position in LiveRoomController so the next window reappears in the same place.
 */
package com.yuntongxun.plugin.live.ui.small;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.common.view.BaseSmallView;
import com.yuntongxun.plugin.live.R;

import app.core.LiveRoomController;
import app.core.Logger3;
import app.core.StringUtils2;

import org.eclivekit.core.ECSparkLiveCore;
import org.webrtc.SurfaceViewRenderer;

@SuppressLint("ViewConstructor")
public class LiveSmallView extends BaseSmallView {


    private static final String TAG = "LiveSmallView";

    private Context mContext;
    private SurfaceViewRenderer mSurfaceView;

    private boolean mShowing = false;

    public LiveSmallView(Context context) {
        super(context, null);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.ytx_live_small_window_watch, this);
        mSurfaceView = (SurfaceViewRenderer)findViewById(R.id.live_view);
        // The renderer only receives the shared EGL context when the controller is pushing;
        // otherwise it is attached without being initialised here.
        if (LiveRoomController.getInstance().isPushLive()) {
            mSurfaceView.init(ECSparkLiveCore.Inst().Egl().getEglBaseContext(), null);
        }
        findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is removed first so its position is saved, and then the stream is
                // released rather than paused.
                removeFromWindow();
                LiveRoomController.getInstance().releaseLive();
            }
        });
        LiveRoomController.getInstance().attachSurface(mSurfaceView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromWindow();
                LiveRoomController.getInstance().pauseLive();
                LiveRoomController.getInstance().openLiveRoom();
            }
        });
        // The launching Activity is finished once the floating window takes over; mContext keeps
        // the reference for later lookups.
        if(context instanceof Activity) {
            ((Activity)context).finish();
        }
    }

    /**
     * The base-class hooks for animation end, refresh and capture view do nothing in this window.
     */
    @Override
    public final void onAnimationEnd() {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public void setCaptureView(ECTextureViewRenderer ecTextureView) {

    }

    public final void removeFromWindow() {
        try {
            // Cleared first so that isShowing reports false even if the removal below throws.
            mShowing = false;
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) this.getLayoutParams();
            // Stores the current offsets so the next addToWindow restores this position.
            LiveRoomController.getInstance().setSmallViewLastPoint(new Point(lp.x, lp.y));
            WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            this.onDismiss();
            if (manager != null) {
                manager.removeViewImmediate(this);
            }
        } catch (Exception e) {
            Logger3.errorWithThrowable(TAG, "remove failed", e);
        }
    }

    public final boolean isShowing() {
        return mShowing;
    }

    public final void addToWindow() {
        mShowing = true;
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The overlay type draws above other apps and requires the user's permission to draw over
        // other apps.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        lp.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal: the window takes no key input, and touches outside it
        // pass to the windows behind it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int w = (int)mContext.getResources().getDimension(R.dimen.ytx_live_small_window_width);
        int h = (int)mContext.getResources().getDimension(R.dimen.ytx_live_small_window_height);

        Point defaultSize = new Point(
                w,h
        );
        lp.width = defaultSize.x;
        lp.height = defaultSize.y;
        Point point = LiveRoomController.getInstance().getSmallViewLastPoint();

        // With no saved position, the window sits in the top-right corner with a 5dp gap. For
        // example, widthPixels 1080, width 300 and a 15px gap give x = 1080 - 300 - 15 = 765 and y
        // = 15.
        if (point == null) {
            final int rightMargin = StringUtils2.dpToPxFloat(mContext, 5.0F);
            lp.x = dm.widthPixels - lp.width - rightMargin;
            lp.y = rightMargin;
        } else {
            lp.x = point.x;
            lp.y = point.y;
        }

        try {
            manager.addView(this, lp);
        } catch (Exception exception) {
            Logger3.errorWithThrowable(TAG, "addViewToWindowManager failed: ", exception);
        }
    }
}
