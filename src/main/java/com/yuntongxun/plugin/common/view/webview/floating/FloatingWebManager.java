/*
 * Process-wide singleton that owns at most one backgrounded web view and moves it between three
 * states: idle, shown as a floating bubble over the top activity, or expanded in
 * RXFloatingWebExpandUI. A web page enters the manager through minimizeToFloating, and the expand
 * page re-enters it through keepAlive. Both take a snapshot, detach the web layout, register an
 * ActivityLifecycleWatcher once and show the bubble. expand() launches the expand page, which then
 * calls acquireWebView. reset() destroys everything and returns to idle. Bubble position and the
 * top activity are kept here so the bubble can be rebuilt on another activity.
 */
package com.yuntongxun.plugin.common.view.webview.floating;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;

import java.lang.ref.WeakReference;

import app.core.ActivityLifecycleWatcher;
import app.core.DensityUtils;
import app.core.MiscUtils;
import app.core.SharedHelpers;

public final class FloatingWebManager {

    private static final String TAG = "RXFLOATWEB";

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile FloatingWebManager sInstance;

    public static FloatingWebManager getInstance() {
        if (sInstance == null) {
            synchronized (FloatingWebManager.class) {
                if (sInstance == null) {
                    sInstance = new FloatingWebManager();
                }
            }
        }
        return sInstance;
    }

    // -------------------- state --------------------

    private static final int STATE_IDLE = 0;
    private static final int STATE_BUBBLE = 1;
    private static final int STATE_EXPANDED = 2;

    private int mState = STATE_IDLE;

    private YuntxHTML5WebView mWeb;
    private Bitmap mSnapshot;
    private String mTitle;
    private String mUrl;
    private RXFloatingBubbleView mBubble;
    /**
     * Weakly held so the manager does not keep a finished activity alive; it is filled in only
     * when empty or through setTopActivity.
     */
    private WeakReference<Activity> mTopActivity = new WeakReference<>(null);
    private boolean mLifecycleRegistered = false;
    /**
     * -1 means no saved position, and showBubble then picks the default spot; the drag code stores
     * the snapped margins here.
     */
    private int mBubbleX = -1;
    private int mBubbleY = -1;

    static final class ManagerBubbleCallback implements RXFloatingBubbleView.BubbleCallback {

        /**
         * Lets the bubble reach back into this manager for expand, reset and position updates.
         */
        final FloatingWebManager owner;

        ManagerBubbleCallback(FloatingWebManager manager) {
            owner = manager;
        }
    }

    // -------------------- accessors (used by the bubble and the lifecycle watcher) --------------------

    public static RXFloatingBubbleView getBubble(FloatingWebManager manager) {
        return manager.mBubble;
    }

    public static int getState(FloatingWebManager manager) {
        return manager.mState;
    }

    public static WeakReference<Activity> getTopActivity(FloatingWebManager manager) {
        return manager.mTopActivity;
    }

    public static YuntxHTML5WebView getWeb(FloatingWebManager manager) {
        return manager.mWeb;
    }

    public static void setBubbleX(FloatingWebManager manager, int x) {
        manager.mBubbleX = x;
    }

    public static void setBubbleY(FloatingWebManager manager, int y) {
        manager.mBubbleY = y;
    }

    public static void setTopActivity(FloatingWebManager manager, WeakReference<Activity> topActivity) {
        manager.mTopActivity = topActivity;
    }

    /** 取出 webview 供展开页使用，之后管理器进入 EXPANDED。 */
    public final YuntxHTML5WebView acquireWebView() {
        // mWeb stays referenced after being handed out, so a later reset() can still destroy it.
        if (mWeb == null) {
            return null;
        }
        // Detaches the web layout from the bubble-era parent so the expand page can add it to its
        // own hierarchy.
        removeFromParent(mWeb.getLayout());
        mState = STATE_EXPANDED;
        return mWeb;
    }

    // -------------------- keep-alive --------------------

    /** 展开页离开时持有其 webview，重新转入浮窗。 */
    public final void keepAlive(RXFloatingWebExpandUI ui, YuntxHTML5WebView web, String title) {
        // Without a view to hold there is nothing to float, so the manager drops to idle.
        if (web == null) {
            mState = STATE_IDLE;
            return;
        }
        Application application = ui.getApplication();
        // The flag ensures only one lifecycle watcher is ever registered, however many pages
        // minimize.
        if (!mLifecycleRegistered && application != null) {
            mLifecycleRegistered = true;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher(this));
        }
        mWeb = web;
        mSnapshot = takeSnapshot(web);
        // Unlike minimizeToFloating, an empty title keeps the earlier one, and mUrl is left
        // untouched.
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }
        removeFromParent(web.getLayout());
        try {
            mWeb.resumeTimers();
        } catch (Throwable ignored) {
        }
        mState = STATE_BUBBLE;
        // The position is reset, so a re-floated page starts at the default spot rather than where
        // it was dragged before.
        mBubbleX = -1;
        mBubbleY = -1;
        if (mTopActivity.get() == null) {
            mTopActivity = new WeakReference<>(ui);
        }
        showBubble(mTopActivity.get());
    }

    // -------------------- expand --------------------

    /** 点击悬浮球：新建展开页 adopt 浮窗网页。 */
    public final void expand() {
        Activity activity = mTopActivity.get();
        // Without a live top activity there is nothing to start the intent from, and the call is
        // ignored.
        if (mWeb == null || activity == null) {
            return;
        }
        // The bubble is removed before launching; showBubble also refuses to draw over the expand
        // page.
        removeBubble();
        mState = STATE_EXPANDED;
        Intent intent = new Intent(activity, RXFloatingWebExpandUI.class);
        intent.putExtra("com.yuntongxun.EXTRA_RX_ADOPT", true);
        intent.putExtra("com.yuntongxun.EXTRA_RX_FLOATABLE", true);
        // Only minimizeToFloating sets mUrl, so a page re-floated through keepAlive keeps the url
        // from its first minimize.
        if (!TextUtils.isEmpty(mUrl)) {
            intent.putExtra("com.yuntongxun.rongxin_rawUrl", mUrl);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            intent.putExtra("com.yuntongxun.rongxin_title", mTitle);
        }
        activity.startActivity(intent);
    }

    // -------------------- minimize (called by host UI when leaving) --------------------

    /**
     * 网页页退出时调用：持有 webview 转入浮窗，记录 url/title。
     * 地址与标题由调用页传入。
     */
    public final void minimizeToFloating(RongXinWebViewUI ui, YuntxHTML5WebView web,
                                         String title, String url) {
        if (web == null) {
            return;
        }
        // 已有一个后台网页 → 顶掉，缓存新的
        if (mState != STATE_IDLE && mWeb != null) {
            Toast.makeText(ui.getApplicationContext(),
                    ui.getString(R.string.rx_floating_web_replaced), Toast.LENGTH_SHORT).show();
            reset();
        }
        Application application = ui.getApplication();
        if (!mLifecycleRegistered && application != null) {
            mLifecycleRegistered = true;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher(this));
        }

        mSnapshot = takeSnapshot(web);
        // The title falls back to the default string when empty, so the bubble and the expand
        // intent always get a title.
        mTitle = TextUtils.isEmpty(title) ? ui.getString(R.string.rx_floating_web_title) : title;
        mUrl = url;
        removeFromParent(web.getLayout());
        mWeb = web;
        try {
            mWeb.resumeTimers();
        } catch (Throwable ignored) {
        }
        mState = STATE_BUBBLE;

        mBubbleX = -1;
        mBubbleY = -1;
        if (mTopActivity.get() == null) {
            mTopActivity = new WeakReference<>(ui);
        }
        showBubble(mTopActivity.get());
        MiscUtils.appendAndLog(new StringBuilder("minimize done, title="), mTitle, TAG);
    }

    // -------------------- close --------------------

    /** 关闭悬浮球：停止加载并销毁 webview、释放快照，浮窗消失。 */
    public final void reset() {
        // The bubble is removed first, so its ImageView is detached before the snapshot it shows
        // is recycled below.
        removeBubble();
        if (mWeb != null) {
            removeFromParent(mWeb.getLayout());
            try {
                mWeb.stopLoading();
                // Loading about:blank before destroy ends the current page. Any throw is only
                // logged, and mWeb is still cleared.
                mWeb.loadUrl("about:blank");
                mWeb.removeAllViews();
                mWeb.destroy();
            } catch (Throwable t) {
                SharedHelpers.logThrowable(TAG, new StringBuilder("close destroy web err="), t);
            }
            mWeb = null;
        }
        if (mSnapshot != null && !mSnapshot.isRecycled()) {
            mSnapshot.recycle();
        }
        mSnapshot = null;
        mTitle = null;
        mUrl = null;
        mState = STATE_IDLE;
    }

    // -------------------- bubble lifecycle --------------------

    public final void removeBubble() {
        // Safe to call repeatedly; it does nothing when no bubble exists.
        if (mBubble != null) {
            removeFromParent(mBubble);
            mBubble = null;
        }
    }

    public final void showBubble(Activity activity) {
        // Showing is skipped outside STATE_BUBBLE and for missing or finishing activities, so a
        // stale call after expand or reset draws nothing.
        if (mState != STATE_BUBBLE || activity == null || activity.isFinishing()) {
            return;
        }
        // 展开页中不显示浮窗
        if (activity instanceof RXFloatingWebExpandUI) {
            return;
        }
        // Any older bubble is removed first, so at most one is attached at a time.
        removeBubble();
        mBubble = new RXFloatingBubbleView(activity);
        mBubble.bind(mSnapshot, mTitle, new ManagerBubbleCallback(this));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int w = DensityUtils.dpToPx(activity, RXFloatingBubbleView.BUBBLE_W_DP);
        int h = DensityUtils.dpToPx(activity, RXFloatingBubbleView.BUBBLE_H_DP);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
        lp.gravity = Gravity.TOP | Gravity.START;
        int screenW = decor.getResources().getDisplayMetrics().widthPixels;
        int screenH = decor.getResources().getDisplayMetrics().heightPixels;
        int edgePad = DensityUtils.dpToPx(activity, 8);
        // Default spot is the right edge at 35% of screen height: with screenW=1080, w=168 and
        // edgePad=24 that gives x=888, and with screenH=2000 it gives y=700.
        if (mBubbleX < 0 || mBubbleY < 0) {
            mBubbleX = screenW - w - edgePad;
            mBubbleY = (int) (screenH * 0.35f);
        }
        int minLeft = edgePad;
        // A saved position is clamped into the current screen (for example x=2000 on a 1080-wide
        // screen becomes 888), and the Math.max keeps max at or above min on screens smaller than
        // the bubble.
        int maxLeft = Math.max(minLeft, screenW - w - edgePad);
        mBubbleX = Math.min(Math.max(mBubbleX, minLeft), maxLeft);
        int minTop = edgePad;
        int maxTop = Math.max(minTop, screenH - h - edgePad);
        mBubbleY = Math.min(Math.max(mBubbleY, minTop), maxTop);
        lp.leftMargin = mBubbleX;
        lp.topMargin = mBubbleY;
        decor.addView(mBubble, lp);
    }

    // -------------------- helpers --------------------

    public static void removeFromParent(View v) {
        // Null-safe, and it acts only when the parent is a ViewGroup.
        if (v == null) {
            return;
        }
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public static Bitmap takeSnapshot(YuntxHTML5WebView web) {
        try {
            int w = web.getWidth();
            int h = web.getHeight();
            // A view not yet laid out has zero size, and createBitmap would throw on it, so no
            // snapshot is taken.
            if (w <= 0 || h <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            web.draw(new Canvas(bitmap));
            // The snapshot is scaled to at most 240 px wide while keeping the aspect ratio: a
            // 1080x1920 view gives 240x426, and a 100x200 view stays 100x200.
            int targetW = Math.min(w, 240);
            float ratio = (float) h / w;
            int targetH = (int) (targetW * ratio);
            // A very wide, short view can round the height to 0, for example 1000x2 gives
            // 240*0.002=0.48, so it is forced to 1 to keep createScaledBitmap valid.
            if (targetH <= 0) {
                targetH = 1;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
            // createScaledBitmap can return the source itself when the size is unchanged, and
            // recycling it then would break the returned snapshot.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        } catch (Throwable t) {
            SharedHelpers.logThrowable(TAG, new StringBuilder("takeSnapshot err="), t);
            return null;
        }
    }

    private FloatingWebManager() {
    }
}
