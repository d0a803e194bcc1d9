/*
 * A JavaScript-bridge WebView that puts itself inside an inflated frame layout and sets up zoom,
 * JavaScript, the user agent and geolocation when it is built. Every constructor calls initView,
 * which inflates a container: its main_content frame holds this view and its
 * fullscreen_custom_content frame holds full-screen custom views. The inner chrome client and the
 * outer view share mCustomView, mCustomViewCallback and that container. onShowCustomView hides the
 * web view and fills the container, onHideCustomView undoes this, and onKeyDown only goes back in
 * history while no custom view is shown. The context must be an Activity, because initView,
 * progress updates and title updates all cast it.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.R;

import app.core.AppContextHolder;
import app.core.DensityUtils;
import app.core.JsAddHelper;

/**
 * HTML5WebView，用于显示丰富网页等使用
 */
@SuppressWarnings("deprecation")
public class CommonWebView extends BridgeWebView {
  public static final String TAG = "RongXin.YuntxHTML5WebView";
  /**
   * Frame inside the inflated layout that holds this web view, assigned in initView.
   */
  public FrameLayout mContentView;
  /**
   * Holds the full-screen custom view and is visible only while one is shown.
   */
  public FrameLayout mCustomViewContainer;
  /**
   * Callback from the accepted onShowCustomView call, told when the custom view is hidden.
   */
  public WebChromeClient.CustomViewCallback mCustomViewCallback;
  public FrameLayout mBrowserFrameLayout;
  private JsAddHelper jsAdd;
  OpenFileChooser mIOpenFileChooser;
  /**
   * Optional listener that receives every progress update after the progress bar is updated; null
   * means nothing is forwarded.
   */
  public ChromeClientCallback mChromeClientCallback;
  private CustomChromeClient mWebChromeClient;
  private Context mContext;
  /**
   * Must be set through setWebViewProgressBar before the first progress event, since
   * onProgressChanged uses it without a null check.
   */
  private ProgressBar progressbar;
  private FrameLayout mLayout;
  /**
   * Obtained lazily on the first touch event and recycled and cleared on ACTION_UP.
   */
  private VelocityTracker mVelocityTracker;
  private float xDown, xMove;

  private static final int XSPEED_MIN = 200;
  /**
   * Static, so every initView overwrites it with 200 dp in pixels for its own context, and all
   * instances share the latest value; the initializer only holds until the first instance is
   * built.
   */
  private static int XDISTANCE_MIN = 150;

  /**
   * Non-null exactly while a full-screen custom view is displayed; hasCustomView and onKeyDown
   * test it.
   */
  private View mCustomView;
  /**
   * -1 is MATCH_PARENT, so the inflated layout fills mLayout in both directions.
   */
  static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
          new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

  /**
   * Velocity units of 1000 give pixels per second, and only the magnitude is returned; the tracker
   * must be non-null, so this only works inside a touch sequence.
   */
  private int getScrollVelocity() {
    mVelocityTracker.computeCurrentVelocity(1000);
    int velocity = (int) mVelocityTracker.getXVelocity();

    return Math.abs(velocity);
  }

  public CommonWebView(Context context) {
    super(context);
    initView(context);
  }

  public CommonWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
  @Override
  public final void addJavascriptInterface(Object obj, String interfaceName) {
    // Null or empty names are dropped instead of being passed to the platform.
    if (TextUtils.isEmpty(interfaceName)) return;
    super.addJavascriptInterface(obj, interfaceName);
  }

  public final void hideCustomView() {
    // Goes through the chrome client so that hiding from app code follows the same teardown, and
    // it does nothing when no custom view is shown.
    mWebChromeClient.onHideCustomView();
  }

  public final boolean hasCustomView() {
    return mCustomView != null;
  }

  public ChromeClientCallback getChromeClientCallback() {
    return mChromeClientCallback;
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

  public CustomChromeClient getmWebChromeClient() {
    return mWebChromeClient;
  }

  public final void initView(Context context) {
    this.mContext = context;
    jsAdd = new JsAddHelper(CommonWebView.this);
    XDISTANCE_MIN = DensityUtils.dpToPx(CommonWebView.this.mContext, 200.0F);
    // Throws ClassCastException when the context is not an Activity.
    Activity a = (Activity) this.mContext;

    mLayout = new FrameLayout(context);
    // Inflated without a parent, so its layout params come from the addView call below.
    mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(a)
            .inflate(R.layout.custom_screen, null);
    mContentView = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.main_content);
    mCustomViewContainer = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.fullscreen_custom_content);
    mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

    // Configure the webview
    WebSettings s = this.getSettings();

    // The client is kept in a field so hideCustomView and getmWebChromeClient can reach it.
    mWebChromeClient = new CustomChromeClient();
    setWebChromeClient(mWebChromeClient);

    s.setBuiltInZoomControls(true);
    s.setSupportZoom(true);
    s.setDisplayZoomControls(false);
    s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

    s.setUseWideViewPort(true);
    s.setLoadWithOverviewMode(true);
    s.setSavePassword(true);
    s.setSaveFormData(true);
    s.setJavaScriptEnabled(true);
    PackageManager ctx = mContext.getPackageManager();
    try {
      // The user agent gets tag, version code, version name, brand and model joined with no
      // separator, and OS release, each after a semicolon; for example
      // "...;tag;12;1.2.0;BrandModel;10".
      PackageInfo info = ctx.getPackageInfo(mContext.getPackageName(), 0);
      String newUserAgent = s.getUserAgentString();
      newUserAgent = newUserAgent + ";" + AppContextHolder.getPackageName()
              + ";" + info.versionCode
              + ";" + info.versionName
              + ";" + Build.BRAND + Build.MODEL
              + ";" + Build.VERSION.RELEASE;
      s.setUserAgentString(newUserAgent);
    } catch (PackageManager.NameNotFoundException e) {
      // If package info is not found, only the tag is appended.
      String newUserAgent = EntityUtils.newBuilderWith(s.getUserAgentString(), ";")
              .append(AppContextHolder.getPackageName()).toString();
      s.setUserAgentString(newUserAgent);
    }
    // enable navigator.geolocation
    s.setGeolocationEnabled(true);
    s.setGeolocationDatabasePath(mContext.getApplicationInfo().dataDir + "/databases/");
    // Web Storage (localStorage, sessionStorage) stays disabled
    s.setDomStorageEnabled(false);
    // The view adds itself to main_content, so callers show getLayout() rather than adding this
    // view to another parent.
    mContentView.addView(this);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back steps through history only when no custom view is shown and history exists; in every
    // other case the default key handling runs.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && mCustomView == null && canGoBack()) {
      goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {

    if (mVelocityTracker == null) {
      mVelocityTracker = VelocityTracker.obtain();
    }
    mVelocityTracker.addMovement(event);

    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:
        xDown = event.getRawX();
        break;
      case MotionEvent.ACTION_MOVE:
        xMove = event.getRawX();
        // A positive distance means a swipe to the right. Example: with a threshold of 400 px, a
        // drag from x=100 to x=550 gives 450, which goes back.
        int distanceX = (int) (xMove - xDown);
        getScrollVelocity();
        // a long enough swipe to the right navigates back
        if (distanceX > XDISTANCE_MIN) {
          goBack();
          xDown = xMove;
          // Returning false skips the super handling for this move.
          return false;
        }
        break;
      case MotionEvent.ACTION_UP:
        // The tracker is released at the end of each gesture, and the null check above obtains a
        // new one on the next touch.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        break;
    }
    return super.onTouchEvent(event);
  }

  @SuppressLint("NewApi")
  @Override
  public final void removeJavascriptInterface(String interfaceName) {
    super.removeJavascriptInterface(interfaceName);
  }

  public void setChromeClientCallback(ChromeClientCallback mChromeClientCallback) {
    this.mChromeClientCallback = mChromeClientCallback;
  }

  public void setIOpenFileChooser(OpenFileChooser mIOpenFileChooser) {

  }

  public void setWebViewProgressBar(ProgressBar progress) {
    this.progressbar = progress;
  }

  /**
   * Shared with the chrome client; if a view is set here, mCustomViewCallback must also be set,
   * because onHideCustomView calls it.
   */
  public void setmCustomView(View mCustomView) {
    this.mCustomView = mCustomView;
  }

  public void setmCustomViewCallback(WebChromeClient.CustomViewCallback mCustomViewCallback) {
    this.mCustomViewCallback = mCustomViewCallback;
  }

  public interface OpenFileChooser {
  }

  public interface ChromeClientCallback {
    public void onProgressChanged(WebView view, int newProgress);
  }

  /**
   * Chrome client handling full-screen views, JS dialogs, progress, title and file choosing.
   */
  public final class CustomChromeClient extends WebChromeClient {

    /** The web view this client serves. */
    final CommonWebView webView = CommonWebView.this;

    /**
     * Decoded from resources once on first request and then cached.
     */
    private Bitmap mDefaultVideoPoster;
    /**
     * Inflated once on first request and reused for later videos.
     */
    private View mVideoProgressView;
    public ValueCallback<?> filePathCallback;

    @Override
    public final Bitmap getDefaultVideoPoster() {
      if (mDefaultVideoPoster == null) {
        mDefaultVideoPoster = BitmapFactory.decodeResource(
                getResources(), R.drawable.default_video_poster);
      }
      return mDefaultVideoPoster;
    }

    @Override
    public final View getVideoLoadingProgressView() {

      if (mVideoProgressView == null) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mVideoProgressView = inflater.inflate(R.layout.video_loading_progress, null);
      }
      return mVideoProgressView;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
      final String requestOrigin = origin;
      final GeolocationPermissions.Callback permissionCallback = callback;
      // With no live Activity to host a dialog, the request is denied without a prompt; the last
      // argument false means the answer is not kept.
      if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
        permissionCallback.invoke(requestOrigin, false, false);
        return;
      }
      // Each way out of the dialog, whether OK, Cancel or dismissal, answers the callback exactly
      // once.
      new AlertDialog.Builder(mContext)
              .setMessage(requestOrigin + " wants to use your location.")
              .setCancelable(true)
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  permissionCallback.invoke(requestOrigin, true, false);
                }
              })
              .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  permissionCallback.invoke(requestOrigin, false, false);
                }
              })
              .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                  permissionCallback.invoke(requestOrigin, false, false);
                }
              })
              .show();
    }

    @Override
    public final void onHideCustomView() {
      // Nothing to tear down when no custom view is shown.
      if (mCustomView == null) {
        return;
      }
      mCustomView.setVisibility(View.GONE);
      mCustomViewContainer.removeView(mCustomView);
      mCustomView = null;
      mCustomViewContainer.setVisibility(View.GONE);
      // The WebView is told the view is gone, and then the web view is shown again.
      mCustomViewCallback.onCustomViewHidden();
      setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {

      if (mContext instanceof Activity) {
        Activity a = (Activity) mContext;
        // The dialog is posted to the UI thread, and the true return tells the WebView this client
        // owns the dialog, so the result has to be completed by the posted runnable.
        a.runOnUiThread(new ShowJsDialogRunnable(this, message, result));
      } else {
        if (!super.onJsConfirm(view, url, message, result)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

      if (mContext instanceof Activity) {
        Activity a = (Activity) mContext;
        // Same flow as onJsAlert: post the dialog to the UI thread and claim the result.
        a.runOnUiThread(new ShowJsDialogRunnable(this, message, result));
      } else {
        if (!super.onJsConfirm(view, url, message, result)) {
          return false;
        }
      }
      return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {

      jsAdd.onPageChanged();
      // Activities and WebViews measure progress with different scales.
      // The progress meter will automatically disappear when we reach 100%
      ((Activity) mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, progress * 100);
      // Example: at progress 40 the window gets 4000, and the bar is made visible if it was hidden
      // and set to 40; at 100 the bar is hidden.
      if (progress == 100) {
        progressbar.setVisibility(View.GONE);
      } else {                       //进度条隐藏时，重新显示进度条
        if (progressbar.getVisibility() == GONE) {
          progressbar.setVisibility(View.VISIBLE);
        }
        progressbar.setProgress(progress);            //   更新进度条每次刷新的进度
      }

      if (mChromeClientCallback != null)
        mChromeClientCallback.onProgressChanged(view, progress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
      // The helper is notified on title changes as well as on progress, and then the title is
      // copied to the hosting Activity.
      jsAdd.onPageChanged();
      // 设置Activity的title
      ((Activity) mContext).setTitle(title);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
      // The web view is hidden before the duplicate check, so when a custom view is already shown
      // the new one is refused through its callback and the web view stays hidden.
      CommonWebView.this.setVisibility(View.GONE);
      if (mCustomView != null) {
        callback.onCustomViewHidden();
        return;
      }
      mCustomViewContainer.addView(view);
      mCustomView = view;
      mCustomViewCallback = callback;
      mCustomViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
      // The callback is kept in a public field so the hosting Activity can complete it from
      // onActivityResult for request code 2; returning true tells the WebView the chooser is
      // handled, with the camera turned off and select mode 0.
      this.filePathCallback = filePathCallback;
      Intent intent = new Intent();
      intent.setClassName(mContext, "com.yuntongxun.plugin.photopicker.photopicker.PhotoPickerActivity");
      intent.putExtra("is_show_camera", false);
      intent.putExtra("select_mode", 0);
      ((Activity) mContext).startActivityForResult(intent, 2);
      return true;
    }
  }
}
