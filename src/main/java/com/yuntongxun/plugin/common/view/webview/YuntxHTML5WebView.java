/*
 * WebView subclass that builds its own view tree at init: mLayout holds the inflated custom_screen
 * frame, whose main_content frame takes this view and whose fullscreen container takes HTML5
 * custom views such as video. Its chrome client drives an outside progress bar and the host
 * activity's title and window progress, and swaps the page for a custom view and back. It also
 * opens a photo picker for file inputs and shows dialogs for JavaScript alerts, confirms and
 * geolocation requests. A rightward swipe past a density-scaled distance, or the back key, steps
 * back in history, and a skin observer is registered only while the view is attached to a window.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.yuntongxun.plugin.common.R;

import com.brivatia.sunlogin.entity.EntityUtils;

import app.core.AppContextHolder;
import app.core.DensityUtils;
import app.core.JsAddHelper;
import app.core.SkinViewObserver;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;
import skin.support.observe.SkinObserver;
import skin.support.widget.SkinCompatSupportable;

public class YuntxHTML5WebView extends WebView implements SkinCompatSupportable {

    public static final String TAG = "RongXin.YuntxHTML5WebView";

    /**
     * Host context; the chrome client casts it to Activity for the title, window progress and file
     * chooser, and setHostContext can replace it with any non-null context.
     */
    private Context mContext;
    /**
     * Notified by the chrome client on every progress and title change.
     */
    private JsAddHelper jsAdd;


    /**
     * Must be set through setWebViewProgressBar before progress callbacks arrive, since
     * onProgressChanged uses it without a null check.
     */
    private ProgressBar progressbar;

    /**
     * Frame inside mBrowserFrameLayout that holds this web view while it is not declared in a
     * layout.
     */
    public FrameLayout mContentView;
    public FrameLayout mBrowserFrameLayout;
    private FrameLayout mLayout;
    /**
     * Frame that shows a page's fullscreen custom view; it is made visible only while one is
     * showing.
     */
    public FrameLayout mCustomViewContainer;
    public WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Non-null exactly while a custom view is showing; isCustomViewShowing, onKeyDown and
     * onShowCustomView all test it.
     */
    private View mCustomView;
    /**
     * Registered with SkinCompatManager on attach and removed on detach, so the manager holds no
     * reference after the view leaves its window.
     */
    private final SkinObserver mSkinObserver = new SkinViewObserver(this);

    /**
     * Shared by all instances; used once in init to make the browser frame fill mLayout.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private CustomWebChromeClient mWebChromeClient;

    /** 判定为用户滑动的最小距离 */
    private static int XDISTANCE_MIN = 150;
    /**
     * Used only as the swipe distance in dp that init converts, not as a speed limit.
     */
    private static final int XSPEED_MIN=200;

    /**
     * Raw screen x of the touch-down and of the latest move; their difference is the swipe
     * distance.
     */
    private float xDown, xMove;
    /**
     * Keeps a single swipe from calling goBack more than once; it is reset on each ACTION_DOWN.
     */
    private boolean mSwipeBackHandled;
    /**
     * Obtained lazily on the first touch event and recycled and cleared on ACTION_UP.
     */
    private VelocityTracker mVelocityTracker;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        SkinCompatManager.getInstance().addObserver(mSkinObserver);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The observer is removed before the superclass detaches, mirroring the order used on
        // attach.
        SkinCompatManager.getInstance().deleteObserver(mSkinObserver);
        super.onDetachedFromWindow();
    }

    public YuntxHTML5WebView(Context context) {
        super(context);
        // Built in code, the view stays inside mContentView, so mLayout is the root that holds it.
        init(context);
    }

    public YuntxHTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Declared in a layout, the view is placed by its parent there, not in its own frame.
        mContentView.removeView(this);
    }

    public YuntxHTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        // Declared in a layout, the view is placed by its parent there, not in its own frame.
        mContentView.removeView(this);
    }

    // Static accessors for the view's private state.
    public static JsAddHelper getJsAdd(YuntxHTML5WebView view) {
        return view.jsAdd;
    }

    public static Context getHostContext(YuntxHTML5WebView view) {
        return view.mContext;
    }

    public static View getCustomView(YuntxHTML5WebView view) {
        return view.mCustomView;
    }

    public static ProgressBar getProgressBar(YuntxHTML5WebView view) {
        return view.progressbar;
    }

    public static void setCustomView(YuntxHTML5WebView view, View customView) {
        view.mCustomView = customView;
    }

    /**
     * Only valid while the tracker exists, that is between the first touch event and ACTION_UP.
     * computeCurrentVelocity(1000) gives pixels per second, and the sign is dropped, so -300 and
     * 300 both return 300.
     */
    private int getScrollVelocity() {
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getXVelocity();
        return Math.abs(velocity);
    }

    public FrameLayout getLayout() {
        return mLayout;
    }

    public FrameLayout getmBrowserFrameLayout() {
        return mBrowserFrameLayout;
    }

    public FrameLayout getmContentView() {
        return mContentView;
    }

    public View getmCustomView() {
        return mCustomView;
    }

    public WebChromeClient.CustomViewCallback getmCustomViewCallback() {
        return mCustomViewCallback;
    }

    public FrameLayout getmCustomViewContainer() {
        return mCustomViewContainer;
    }

    public FrameLayout getmLayout() {
        return mLayout;
    }

    public CustomWebChromeClient getmWebChromeClient() {
        return mWebChromeClient;
    }

    @SuppressLint("NewApi")
    @Override
    public final void removeJavascriptInterface(String interfaceName) {
        // Throws NullPointerException if jsAdd is not yet set, then removes the interface
        // normally.
        jsAdd.getClass();
        super.removeJavascriptInterface(interfaceName);
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public final void addJavascriptInterface(Object object, String name) {
        // A null or empty interface name is ignored, so nothing is exposed to the page under it.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        jsAdd.getClass();
        super.addJavascriptInterface(object, name);
    }

    @SuppressWarnings("deprecation")
    public final void init(Context context) {
        mContext = context;
        jsAdd = new JsAddHelper(this);
        // Recomputes the shared swipe threshold from this context's density on every init.
        XDISTANCE_MIN = DensityUtils.dpToPx(mContext,(float)XSPEED_MIN);

        // Create a frame layout that will contain the main contents of the screen.
        mLayout = new FrameLayout(context);

        // Create the full screen buffer.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent, so the layout's root params are dropped; the addView below
        // gives it COVER_SCREEN_PARAMS instead.
        mBrowserFrameLayout = (FrameLayout) inflater.inflate(R.layout.custom_screen, null);
        mContentView = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.main_content);
        mCustomViewContainer = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.fullscreen_custom_content);

        // Add the buffer to the main layout.
        mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

        // Kept in a field because hideCustomView and getmWebChromeClient call this same instance.
        mWebChromeClient = new CustomWebChromeClient();
        setWebChromeClient(mWebChromeClient);

        // Applied here and again in applySkin, so the background follows the current skin.
        applyDefaultBackground();

        WebSettings settings = getSettings();
        // Pinch zoom is enabled, but the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // A wide viewport with overview mode lets pages lay out at their own width and start
        // zoomed out to fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        // The user agent becomes the existing string and the app package name, joined through
        // EntityUtils with ";".
        settings.setUserAgentString(EntityUtils.newBuilderWith(settings.getUserAgentString(), ";").append(AppContextHolder.getPackageName()).toString());
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        settings.setGeolocationDatabasePath(context.getApplicationInfo().dataDir + "/databases/");
        // DOM storage stays off, so page scripts that rely on localStorage run without it.
        settings.setDomStorageEnabled(false);
        // 加载进来
        mContentView.addView(this);
        // Fails only when jsAdd is null, which cannot happen after the assignment above.
        jsAdd.getClass();
    }

    /**
     * Inner chrome client bound to this view's fields; it is the only chrome client set in init.
     */
    public final class CustomWebChromeClient extends WebChromeClient {
        /** The web view this client serves. */
        final YuntxHTML5WebView webView = YuntxHTML5WebView.this;
        private View mVideoProgressView;

        /**
         * Holds the page's file chooser callback so that whoever handles the activity result
         * (request code 2) can answer it.
         */
        public ValueCallback<? extends Object> filePathCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Notifies jsAdd, then scales progress 0–100 to the window's 0–10000 range; for
            // example, 45 becomes 4500.
            jsAdd.onPageChanged();

            ((Activity) mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);

            // At 100 the bar is hidden; below that it is shown only if it was GONE, so an
            // INVISIBLE bar stays invisible while its progress still updates.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Both title and progress changes notify jsAdd before updating the host activity.
            jsAdd.onPageChanged();
            ((Activity) mContext).setTitle(title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            YuntxHTML5WebView.this.setVisibility(View.GONE);

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // Only one custom view is held at a time; a second one is dismissed through its
                // own callback right away.
                callback.onCustomViewHidden();
                return;
            }

            // Add the custom view to its container.
            mCustomViewContainer.addView(view);
            // Storing the view and its callback lets onHideCustomView later remove it and notify
            // the page.
            mCustomView = view;
            mCustomViewCallback = callback;

            // Show the custom view container.
            mCustomViewContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // No-op when nothing is showing, so hideCustomView can be called at any time.
            if (mCustomView == null) {
                return;
            } else {
                // Hide the custom view.
                mCustomView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                mCustomViewContainer.removeView(mCustomView);
                // The field is cleared before the callback runs, so isCustomViewShowing is already
                // false when the page reacts.
                mCustomView = null;
                mCustomViewContainer.setVisibility(View.GONE);
                mCustomViewCallback.onCustomViewHidden();
                // Show the content view.
                YuntxHTML5WebView.this.setVisibility(View.VISIBLE);
            }
        }

        // js上传文件的<input type="file" name="fileField" id="fileField" />事件捕获
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true below tells WebView that the app will answer this callback later. The
            // photo picker is started by class name, without the camera, in select mode 0, with
            // request code 2.
            this.filePathCallback = filePathCallback;
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.yuntongxun.plugin.photopicker.photopicker.PhotoPickerActivity");
            intent.putExtra("is_show_camera", false);
            intent.putExtra("select_mode", 0);
            ((Activity) mContext).startActivityForResult(intent, 2);
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // Dialogs need an Activity host, posted to its UI thread; returning true means the
            // JsResult is answered later by the dialog's buttons.
            if (mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(new ShowDialogRunnable(this, message, result));
                return true;
            } else {
                return super.onJsConfirm(view, url, message, result);
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // Same handling as alerts: the ShowDialogRunnable's buttons confirm or cancel the
            // pending result.
            if (mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(new ShowDialogRunnable(this, message, result));
                return true;
            } else {
                return super.onJsConfirm(view, url, message, result);
            }
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once on first request and cached in mDefaultVideoPoster for later calls.
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory.decodeResource(getResources(), R.drawable.default_video_poster);
            }

            return mDefaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated without a parent on first request and reused afterwards.
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                mVideoProgressView = inflater.inflate(R.layout.video_loading_progress, null);
            }

            return mVideoProgressView;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Asks the user for each origin: OK grants access and Cancel or dismissing denies it.
            // The third argument is always false, so no answer is remembered and the next request
            // prompts again.
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.app_tip)
                    .setMessage(origin)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        /**
         * Cache for getDefaultVideoPoster; null until the first request.
         */
        private Bitmap mDefaultVideoPoster;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through page history only when no custom view is showing and history exists;
        // otherwise the superclass handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.mCustomView == null &&
                this.canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setmCustomView(View mCustomView) {
        this.mCustomView = mCustomView;
    }

    public void setmCustomViewCallback(
            WebChromeClient.CustomViewCallback mCustomViewCallback) {
        this.mCustomViewCallback = mCustomViewCallback;
    }

    /**
     * Delegates unchanged; kept final so subclasses cannot alter scroll handling.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The tracker must receive every event of a gesture, so it is created before the switch.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                // Each new touch starts a fresh gesture that may trigger one goBack.
                mSwipeBackHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                //活动的距离
                int distanceX = (int) (xMove - xDown);
                //获取顺时速度
                int xSpeed = getScrollVelocity();
                if (!mSwipeBackHandled && distanceX > XDISTANCE_MIN) {
                    mSwipeBackHandled = true;
                    goBack();
                    // The triggering move is not passed to the superclass; later moves in the same
                    // gesture are.
                    return false;
                }

                break;
            case MotionEvent.ACTION_UP:
                //手指抬起之后回收
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Supplies the bar that onProgressChanged updates; it must not be null once pages load.
     */
    public void setWebViewProgressBar(ProgressBar bar) {
        progressbar = bar;
    }

    /**
     * Stored by setIOpenFileChooser; the interface declares no methods.
     */
    OpenFileChooser mIOpenFileChooser;

    public void setIOpenFileChooser(OpenFileChooser openFileChooser) {
        mIOpenFileChooser = openFileChooser;
    }

    public interface OpenFileChooser {
    }

    public void setHostContext(Context hostContext) {
        // A null host is ignored, so mContext keeps its previous value.
        if (hostContext != null) {
            mContext = hostContext;
        }
    }

    /**
     * Routes through the chrome client so the container, the stored view and the page callback are
     * all reset together.
     */
    public final void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    public final boolean isCustomViewShowing() {
        return mCustomView != null;
    }

    /**
     * Skin changes only refresh the background color.
     */
    @Override
    public final void applySkin() {
        applyDefaultBackground();
    }

    public final void applyDefaultBackground() {
        // SkinCompatResources resolves ytx_dm_bg from the active skin rather than the app's
        // default resources.
        setBackgroundColor(SkinCompatResources.getColor(this.getContext(), R.color.ytx_dm_bg));
    }
}
