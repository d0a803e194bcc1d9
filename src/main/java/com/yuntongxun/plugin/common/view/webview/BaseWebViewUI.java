/*
 * Base activity for an in-app web page viewer that loads pages, routes special links out to other
 * apps, and builds share data for the page being shown. ShareWebViewClient watches navigation,
 * records the first image resource and a per-page success flag, and injects script so
 * CodeBoyJsInterface can report a page's share fields back through onShare. Menu actions show a
 * loading dialog and run doParseHtml on a worker thread; it fetches the page with Jsoup, picks an
 * image and description, and posts onShare to the UI thread. onShare fills gaps with fallbacks,
 * caches a thumbnail file and hands everything to the subclass's OnShareResult.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alipay.sdk.app.H5PayCallback;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alipay.sdk.app.PayTask;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.AppConfig;
import app.core.AppStorage;
import app.core.ActionMenu;
import app.core.BitmapSaver;
import app.core.DemoUtils;
import com.alipay.sdk.util.H5PayResultModel;
import app.core.ImageSaver2;
import app.core.Logger6;
import app.core.OverflowMenuHelper;
import app.core.ShareCallback2;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class BaseWebViewUI extends ECSuperActivity implements ShareCallback2 {
    public static final String TAG = "RongXin.RongXinWebViewUI";
    /**
     * Intent extra keys read by this viewer and its subclasses; getRawUrl reads EXTRA_RAW_URL
     * before falling back to the intent's data URI.
     */
    public static final String EXTRA_WORK_APP_ID = "com.yuntongxun.rongxin_work_appid";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_ID = "extra_id";
    public static final String IS_SHOW_ACTION_MENU = "is_show_action_menu";
    public static final String EXTRA_FROM_ACCOUNT = "extra_from_account";
    public static final String EXTRA_SUPPORT_FAVORITE = "extra_support_favorite";
    public static final String EXTRA_SHOW_ACTIONBAR = "com.yuntongxun.rongxin_actionbar";
    public static final String EXTRA_ALLOWED_SHARE = "com.yuntongxun.rongxin_allowed_share";
    public static final String EXTRA_TITLE = "com.yuntongxun.rongxin_title";
    public static final String EXTRA_SUB_TITLE = "com.yuntongxun.rongxin_sub_title";
    public static final String EXTRA_RAW_URL = "com.yuntongxun.rongxin_rawUrl";
    public static final String EXTRA_CDN_URL = "com.yuntongxun.rongxin_cdnUrl";
    public static final String EXTRA_AUTHENTICATION = "com.yuntongxun.rongxin_authentication";
    public boolean isLoadFail;
    public YuntxHTML5WebView mWebView;
    public ECMessage mShareMsg = null;
    public boolean isSupportFavorite = false;
    public String finalTitle;
    public String finalUrl;
    public String finalCdnUrl;
    public String finalDesc;
    public String fromAccount = "";
    /**
     * URL of the first .png or .jpg resource the current page loads; cleared at each onPageStarted
     * and used by onShare as the fallback thumbnail.
     */
    public String cacheFirstLoadImageUrl = null;
    /**
     * One-shot id: when non-empty, onPageFinished loads the matching approval page once and then
     * clears it so the next page finish does not load it again.
     */
    public String aprvId = "";
    /**
     * isCommentPage and originalUrl are set by doParseHtml when the raw URL is a comment page, and
     * afterwards both the share URL and the description fallback use the rewritten content URL.
     */
    public boolean isCommentPage = false;
    public String mTitle;
    public String mRawUrl;
    public String subTitle;
    public String mCdnUrl;

    public String originalUrl = "";
    public FrameLayout mWebViewLayout;
    private final ECHandlerHelper mHandlerHelper = new ECHandlerHelper();
    private OverflowMenuHelper mOverflowHelper;
    /**
     * Records which menu action started the current extraction; it is set before the worker is
     * posted, so it is already in place when onShare and OnShareResult run.
     */
    public int type = 0;
    private SubsectionSeekBar subsectionSeekBar;

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraPhotoPath;
    private Uri mCapturedImageURI = null;
    /**
     * Request code that onActivityResult matches to deliver file-chooser results to
     * mFilePathCallback.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Launches the document app whose package name is hardcoded below, giving it the document URL
     * as intent data; it shows a toast instead when that app has no launch intent.
     */
    private void openByWps(String openUrl) {
        if (checkWps()) {
            PackageManager packageManager = this.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng");
            Bundle b = new Bundle();
            // NEW_TASK is added because the intent is one the other app's launcher entry owns.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(openUrl));
            intent.putExtras(b);
            this.startActivity(intent);
        } else {
            ToastUtil.showPlain(this.getString(R.string.please_install_wps));
        }
    }

    /**
     * The app counts as installed only when the package manager returns a launch intent for the
     * package.
     */
    private boolean checkWps() {
        PackageManager manager = this.getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage("cn.wps.moffice_eng");
        return null != intent;
    }

    /**
     * Hands a URL to any app that handles ACTION_VIEW for it. It returns false when nothing can
     * handle it, and shouldOverrideUrlLoading passes that on, which lets the WebView try to load
     * the URL itself.
     */
    private boolean awakenThirdApp(String pUrl) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            @SuppressWarnings("UnnecessaryLocalVariable") Uri content_url = Uri.parse(pUrl);
            intent.setData(content_url);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Navigation client. isSuccess is a per-page flag: it is set true when a page starts and
     * cleared by errors, redirects and swallowed non-http links, and onPageFinished passes it to
     * onChangeTitle and onControlRightText.
     */
    public final class ShareWebViewClient extends WebViewClient {
        /** The screen this client loads pages for. */
        final BaseWebViewUI ui = BaseWebViewUI.this;
        private boolean isSuccess = false;

        public ShareWebViewClient() {
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load, so a page with an invalid certificate is
            // never shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            if (url.startsWith("weixin://wap/pay")) {
                return awakenThirdApp(url);
            }

            // The payment interceptor gets first refusal on every URL. If it takes the URL, its
            // callback later loads the returnUrl the payment result reports, and only when that
            // URL is non-empty.
            PayTask payTask = new PayTask(BaseWebViewUI.this);
            boolean success = payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    final String payUrl = result.getReturnUrl();
                    if (!TextUtils.isEmpty(payUrl)) {
                        view.loadUrl(payUrl);
                    }
                }
            });

            if (success) {
                return true;
            }

            if (url.startsWith("alipays:")
                    || url.startsWith("alipay")) {
                return awakenThirdApp(url);
            }
            Logger6.logDebugTagged(TAG, "baseWebViewUi uri == " + url);
            // A market link only sets the flag here; it then fails the http check below and is
            // swallowed.
            if (url.contains("market://details")) {
                isLoadFail = true;

            }

            //url可能性为http　https file
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                isSuccess = false;
                return true;
            }


            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            Logger6.logVerboseTagged(TAG, "hitType:" + hitTestResult.getType());
            // Hit type 0 is WebView's unknown type, meaning no link was touched, so the load is
            // treated as a redirect and the WebView loads it itself (return false). A touched link
            // is loaded by hand and consumed, and the right text is disabled until the page
            // finishes.
            if (hitTestResult.getType() == 0) {
                Logger6.logDebugTagged(TAG, "进行了重定向操作");
                isSuccess = false;
                return false;
            } else {
                Logger6.logDebugTagged(TAG, "没有进行重定向操作");
                isSuccess = true;
                onControlRightText(false);
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            // Resources are examined only until the first image is recorded; once
            // cacheFirstLoadImageUrl is set, later document links are no longer sent to the
            // external app either.
            if (cacheFirstLoadImageUrl == null && !TextUtils.isEmpty(url)) {
                if (url.endsWith(".png") || url.endsWith(".jpg")) {
                    cacheFirstLoadImageUrl = url;
                    Logger6.logVerboseTagged(TAG, "onLoadResource URL " + cacheFirstLoadImageUrl);
                }
                // Matching uses the bare suffix without a dot, so a URL ending in "apdf" also
                // matches; each match opens the external document app.
                if (url.endsWith("pdf") || url.endsWith("doc") || url.endsWith("docx") || url.endsWith("xls") || url.endsWith("xlsx") || url.endsWith("pptx") || url.endsWith("ppt") || url.endsWith("txt")) {
                    openByWps(url);
                }
            }
        }

        @SuppressLint("WrongViewCast")
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            cacheFirstLoadImageUrl = null;
            isSuccess = true;
        }

        @SuppressLint("WrongViewCast")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A title passed in through mTitle overrides the page's own title; onChangeTitle is
            // skipped when both are empty.
            String finalTitle = TextUtils.isEmpty(mTitle) ? view.getTitle() : mTitle;
            if (!TextUtils.isEmpty(finalTitle)) {
                onChangeTitle(finalTitle, isSuccess);
            }
            onControlRightText(isSuccess);

            // On these two article hosts the page's own share variables are read by injected
            // script that calls back into the object named codeboy, which CodeBoyJsInterface is
            // written to be. Posting to the view defers the call until after this callback
            // returns.
            if (url.startsWith("http://mp.weixin.qq.com") || url.startsWith("https://mp.weixin.qq.com")) {

                StringBuilder loadUrl = new StringBuilder();
                loadUrl.append("javascript:window.codeboy.callme(JSON.stringify({\"msg_title\":msg_title.toString(),");
                loadUrl.append("\"msg_desc\":msg_desc.toString(),");
                loadUrl.append("\"msg_link\":msg_link.toString(),");
                loadUrl.append("\"msg_cdn_url\":msg_cdn_url.toString()}))");
                view.post(new LoadUrlRunnable(this, true, view, loadUrl.toString()));
            } else if (url.startsWith("http://view.inews.qq.com") || url.startsWith("https://view.inews.qq.com")) {
                view.post(new LoadUrlRunnable(this, true, view, "javascript:window.codeboy.shareTencentViews(JSON.stringify(contentModel))"));
            }

            // The approval URL is built from the configured host and aprvId. Clearing aprvId right
            // after posting stops the approval page's own onPageFinished from loading it again.
            if (!StringUtils2.isNullOrEmpty(aprvId)) {
                String approveUrl = "http://" + AppConfig.APPROVE_IP + "/Index/info_approval?id=" + aprvId;
                view.post(new LoadUrlRunnable(this, false, view, approveUrl));
                aprvId = "";
            }
            if (mWebView != null) {
                // Font size is reapplied after every page because a new page resets its rendering;
                // 1 is the default when no size has been saved.
                SharedPreferences preferences = AppMgr.getSharedPreferences();
                SubsectionSeekBar.applyFontSize(preferences.getInt(ECPreferenceSettings.SETTINGS_WEBVIEW_SIZE.getId(), 1), mWebView.getSettings(), mWebView);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // An error disables the right-side text at once, and isSuccess stays false for this
            // page's onPageFinished.
            onControlRightText(false);
            isSuccess = false;
        }

    }

    /**
     * Creates an empty JPEG temp file in the public Pictures folder; createTempFile adds random
     * characters between the timestamped prefix and the ".jpg" suffix, so two calls in the same
     * second still give distinct files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return imageFile;
    }

    public final class NoopWebViewListener implements YuntxHTML5WebView.OpenFileChooser {
    }

    /**
     * Downloads are not saved here; the URL is handed to whatever app views it.
     */
    public final class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String pUrl, String pUserAgent, String pContentDisposition, String pMimetype, long pContentLength) {
            Uri uri = Uri.parse(pUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public void requestForceQuit() {
        forceQuit();
    }

    public abstract void onChangeTitle(String title, boolean isSuccess);

    public abstract void onControlRightText(boolean isSuccess);

    public abstract void onExtractUrlResult(boolean isSuccess);

    /**
     * Runs on the worker thread posted by the menu listener, because Jsoup.connect(...).get()
     * blocks on the network. Results reach the UI thread only through postRunnOnUI, as onShare
     * plus onExtractUrlResult(true), or as a toast plus onExtractUrlResult(false) on any
     * exception.
     */
    public void doParseHtml() {
        String mRawUrl = this.mRawUrl;
        // Comment pages are rewritten to their content page, for example
        // ".../pn/msgComment/vComPage/42/7" becomes ".../pn/vMsgContent/42/7", then is cut after
        // the last slash to ".../pn/vMsgContent/42/" and gets the user id, "?vType=android" and a
        // time value appended. URLs containing "notsent" are left alone.
        if (mRawUrl.contains("/pn/msgComment/vComPage/") && !mRawUrl.contains("notsent")) {
            isCommentPage = true;
            originalUrl = mRawUrl.replace("/msgComment/vComPage", "/vMsgContent");
            int lastIndex = originalUrl.lastIndexOf("/");
            originalUrl = originalUrl.substring(0, lastIndex + 1);
            originalUrl = originalUrl + AppMgr.getUserId() + "?vType=" + "android" + "&time=" + System.currentTimeMillis();
        }
        try {
            String url = null;
            if (isCommentPage) {
                url = originalUrl;
            } else {
                url = mRawUrl;

            }
            // The Jsoup Document is used as an Element; ten seconds is the connect and read
            // timeout.
            Element document = (Element) Jsoup.connect(url)
                    .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.64 Safari/537.31")
                    .timeout(10000)

                    .get();
            String desc = "";
            String mCdnUrl = "";
            if (document != null) {
                Elements metaElements = document.getElementsByTag("meta");
                Elements articleElements = document.select("div.art_content");
                if (document.getElementsByTag("img").first() != null) {
                    mCdnUrl = document.getElementsByTag("img").first().attr("src");
                    Logger6.logVerbose("BaseWebView---img---" + document.getElementsByTag("img").first());
                    Logger6.logVerbose("BaseWebView---" + mCdnUrl);
                }
                if (mCdnUrl.startsWith("http:") || mCdnUrl.startsWith("https:")) {
                    Logger6.logVerboseTagged(TAG, "[ document.img ] is = " + mCdnUrl);
                } else {
                    if (mCdnUrl.startsWith("//")) {
                        mCdnUrl = "http:" + mCdnUrl;
                    } else {
                        mCdnUrl = "";
                    }
                }
                // Only the first art_content div is used: its paragraph text becomes the
                // description and the loop breaks.
                if (articleElements != null) {
                    for (Element divElement : articleElements) {
                        if (!StringUtils2.isNullOrEmpty(desc)) {
                            continue;
                        }
                        desc += divElement.getElementsByTag("p").text();
                        break;
                    }
                }
                // The meta description is read only when the article text left desc empty; once
                // desc is set, every remaining meta element is skipped.
                if (metaElements != null) {
                    for (Element element : metaElements) {
                        if (!StringUtils2.isNullOrEmpty(desc)) {
                            continue;
                        }
                        if (element.hasAttr("name") && element.attr("name").toLowerCase().equals("description")) {
                            desc = element.attr("content");
                            break;
                        }
                    }
                }
            }
            // An mCdnUrl already on the activity takes precedence over the image scraped from the
            // page.
            String finalCdnUrl = StringUtils2.isNullOrEmpty(this.mCdnUrl) ? mCdnUrl : this.mCdnUrl;
            Logger6.logDebugTagged(TAG, "BaseWebView-- this.mCdnUrl: " + this.mCdnUrl + " mCdnUrl: " + mCdnUrl);
            final String finalMDesc = desc;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    onShare(mTitle, finalMDesc, isCommentPage ? originalUrl : BaseWebViewUI.this.mRawUrl, finalCdnUrl);
                    onExtractUrlResult(true);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    ToastUtil2.showToastMessage(getString(R.string.tip_extract_url_failed), Toast.LENGTH_SHORT);
                    onExtractUrlResult(false);
                }
            });
        }
    }

    /**
     * Items 0, 1 and 3 (forward, moments, favorite) and items 5 and 6 all run the same extraction
     * and differ only in the value stored in type: items 0, 1 and 3 store infoType, items 5 and 6
     * store the item id. The loading dialog is shown first, and the extraction's callbacks dismiss
     * it.
     */
    private final ActionMenu.ActionMenuItemSelectedListener mActionMenuItemSelectedListener = new ActionMenu.ActionMenuItemSelectedListener() {
        @Override
        public void OnActionMenuSelected(MenuItem item, int infoType) {
            switch (item.getItemId()) {
                case 0: {
                    showPostingDialog(getString(R.string.ytx_tab_loading));
                    type = infoType;
                    mHandlerHelper.postRunnOnThead(new Runnable() {
                        @Override
                        public void run() {
                            doParseHtml();
                        }
                    });
                    break;
                }

                case 1: {
                    showPostingDialog(getString(R.string.ytx_tab_loading));
                    type = infoType;
                    mHandlerHelper.postRunnOnThead(new Runnable() {
                        @Override
                        public void run() {
                            doParseHtml();
                        }
                    });
                    break;
                }
                case 2: { //复制链接
                    String modelType = "pn";
                    String cmd = "vComPage";
                    String mFile = "vMsgContent";
                    // Copying strips the last path segment of content or comment links and appends
                    // the current user id, for example ".../pn/vMsgContent/42/u9" becomes
                    // ".../pn/vMsgContent/42/" plus the user id. This rewrites the mRawUrl field
                    // itself, so later actions see the new URL.
                    if (mRawUrl.contains("/" + modelType + "/" + mFile + "/") ||
                            (mRawUrl.contains("/" + modelType + "/msgComment/" + cmd + "/") && !mRawUrl.contains("notsent"))) {
                        int i = mRawUrl.lastIndexOf("/");
                        mRawUrl = mRawUrl.substring(0, i + 1);
                        mRawUrl = mRawUrl + AppMgr.getUserId();
                    }

                    ImageSaver2.copyToClipboard(BaseWebViewUI.this, getString(R.string.app_pic), mRawUrl);
                    ToastUtil2.showToastMessageRes(R.string.app_copy_ok, Toast.LENGTH_SHORT);
                    break;
                }

                case 3: { //收藏功能
                    showPostingDialog(getString(R.string.ytx_tab_loading));
                    type = infoType;
                    mHandlerHelper.postRunnOnThead(new Runnable() {
                        @Override
                        public void run() {
                            doParseHtml();
                        }
                    });
                    break;
                }

                case 4: {
                    // Item 4 opens the font-size popup; this menu's create listener does not add
                    // item 4.
                    showPopupWindow();
                    break;
                }

                case 5: {
                    type = item.getItemId();
                    showPostingDialog(getString(R.string.ytx_tab_loading));
                    type = item.getItemId();
                    mHandlerHelper.postRunnOnThead(new Runnable() {
                        @Override
                        public void run() {
                            doParseHtml();
                        }
                    });
                    break;
                }

                case 6: {
                    showPostingDialog(getString(R.string.ytx_tab_loading));
                    type = item.getItemId();
                    mHandlerHelper.postRunnOnThead(new Runnable() {
                        @Override
                        public void run() {
                            doParseHtml();
                        }
                    });
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Builds the overflow menu with ids 0 to 3, 5 and 6, which must match the cases in
     * mActionMenuItemSelectedListener.
     */
    private final ActionMenu.ActionMenuListener mCreateActionMenuListener = new ActionMenu.ActionMenuListener() {

        @Override
        public void OnCreateActionMenu(ActionMenu menu) {
            String mShare = getString(R.string.app_forward);
            menu.addItem(0, R.drawable.relay_official_account_icon_selector, mShare);

            mShare = getString(R.string.menu_share_on_moment);
            menu.addItem(1, R.drawable.share_to_colleague_circle_icon_selector, mShare);

            mShare = getString(R.string.menu_copy_url);
            menu.addItem(2, R.drawable.plus_copy_icon_selector, mShare);

            mShare = getString(R.string.app_favorite);
            menu.addItem(3, R.drawable.plus_favorite_icon_selector, mShare);

            // Items 5 and 6 send the page to WeChat: a friend or the moments.
            menu.addItem(5, getString(R.string.menu_share_to_wechat_friend));
            menu.addItem(6, getString(R.string.menu_share_to_wechat_moments));
        }
    };

    public static ECHandlerHelper getHandlerHelper(BaseWebViewUI webViewUI) {
        return webViewUI.mHandlerHelper;
    }

    /**
     * Writes a thumbnail to pathName. With no image URL it saves the WebView favicon at once, or
     * the bundled icon when there is none. Otherwise the image library loads cdnUrl asynchronously
     * and saves it when ready; a failed load returns false, so the library's default failure
     * handling runs and nothing is saved.
     */
    public void handleSendMessage(final String cdnUrl, final String pathName) {
        if (StringUtils2.isNullOrEmpty(cdnUrl)) {
            Bitmap mBitmap = mWebView.getFavicon();
            if (mBitmap == null) {
                mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.smallicon_chitalk);
            }
            BitmapSaver.saveBitmap(mBitmap, pathName);
        } else {
            com.bumptech.glide.Glide.with(this)
                    .asBitmap().load(cdnUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapSaver.saveBitmap(resource, pathName);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    @SuppressWarnings("UnnecessaryReturnStatement")
    @Override
    public void onShare(String shareTitle, String shareDesc, String shareUrl, String shareCdnUrl) {
        Logger6.logVerboseTagged(TAG, "BaseWebView-- title: " + shareTitle + "\n url: " +
                shareUrl + "\n cdnUrl: " + shareCdnUrl);
        try {
            // Every empty argument falls back: the title to the WebView title, the URL to the
            // comment content URL or the raw URL, and the image to the first image loaded by the
            // page.
            finalTitle = TextUtils.isEmpty(shareTitle) ? mWebView.getTitle() : shareTitle;
            finalUrl = TextUtils.isEmpty(shareUrl) ? (isCommentPage ? originalUrl : mRawUrl) : shareUrl;
            finalCdnUrl = TextUtils.isEmpty(shareCdnUrl) ? cacheFirstLoadImageUrl : shareCdnUrl;
            // The description falls back to the page title and then to the URL, and it is trimmed
            // only when it was supplied. It is then cut to 30 characters, so a 45-character text
            // keeps its first 30.
            String desc = TextUtils.isEmpty(shareDesc) ?
                    (!StringUtils2.isNullOrEmpty(mWebView.getTitle()) ? mWebView.getTitle() :
                            (isCommentPage ? originalUrl : mRawUrl)) : shareDesc.trim();
            finalDesc = desc.length() > 30 ? desc.substring(0, 30) : desc;
            // A known image URL maps to a stable file named by its MD5, so the same image is
            // downloaded only once. Without one the name is a timestamp, so a new favicon file is
            // written each time.
            String imagePath = TextUtils.isEmpty(finalCdnUrl) ? (AppStorage.IMESSAGE_IMAGE + "/" + System.currentTimeMillis() + ".png") : (AppStorage.IMESSAGE_IMAGE + "/" + DemoUtils.md5(finalCdnUrl) + ".png");
            File file = new File(imagePath);
            if (!file.exists()) {
                handleSendMessage(finalCdnUrl, imagePath);
            }
            Logger6.logVerboseTagged(TAG, "msg_title:" + finalTitle);
            Logger6.logVerboseTagged(TAG, "msg_desc:" + finalDesc);
            Logger6.logVerboseTagged(TAG, "msg_link:" + finalUrl);
            Logger6.logVerboseTagged(TAG, " msg_cdn_url:" + finalCdnUrl);
            Logger6.logVerboseTagged(TAG, " imagePath:" + imagePath);
            OnShareResult(finalTitle, finalDesc, finalUrl, finalCdnUrl, imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Returns the EXTRA_RAW_URL extra when it is non-empty, otherwise the intent's data URI as a
     * string, and "" when neither exists, so callers never get null.
     */
    public String getRawUrl() {
        String url = getIntent().getStringExtra(EXTRA_RAW_URL);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        Logger6.logVerboseTagged(TAG, "getRawUrl url:" + url);
        Uri data = getIntent().getData();
        if (data != null) {
            url = data.toString();
        }
        return url == null ? "" : url;
    }

    public abstract void OnConfigurationChanged();

    public abstract void OnShareResult(String title, String desc, String rawUrl, String CdnUrl, String imagePath);

    @SuppressLint("JavascriptInterface")
    public static class CodeBoyJsInterface implements Parcelable {

        ShareCallback2 mOnShareListener;

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void callme(String args) {
            String msg_title = "";
            String msg_desc = "";
            String msg_link = "";
            String msg_cdn_url = "";
            // The sentinel string means the page had no share variables, so every field is passed
            // as null and onShare uses all its fallbacks.
            if (args != null && "isNotWeChat".equals(args)) {
                if (mOnShareListener != null) mOnShareListener.onShare(null, null, null, null);
                return;
            }
            try {
                // Malformed JSON only logs a stack trace, and the listener is not called at all.
                JSONObject e = new JSONObject(args);
                msg_title = getJsonHtmlValue("msg_title", e);
                msg_desc = getJsonHtmlValue("msg_desc", e);
                msg_link = getJsonHtmlValue("msg_link", e);
                msg_cdn_url = getJsonHtmlValue("msg_cdn_url", e);
                if (mOnShareListener != null)
                    mOnShareListener.onShare(msg_title, msg_desc, msg_link, msg_cdn_url);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // 获取腾讯网文章
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void shareTencentViews(String arg) {
            String title = "";
            String desc = "";
            String link = "";
            String img_url = "";
            try {
                JSONObject e = new JSONObject(arg);
                title = getJsonHtmlValue("title", e);
                desc = getJsonHtmlValue("desc", e);
                link = getJsonHtmlValue("link", e);
                img_url = getJsonHtmlValue("img_url", e);
                if (mOnShareListener != null)
                    mOnShareListener.onShare(title, desc, link, img_url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Decodes HTML entities and tags in the value through Html.fromHtml. It returns null when
         * the key is absent or unreadable, and onShare treats null the same as empty.
         */
        public static String getJsonHtmlValue(String key, JSONObject json) {
            try {
                if (json.has(key)) {
                    String tempStr = json.getString(key);
                    Spanned spanned = Html.fromHtml(tempStr);
                    return spanned.toString();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return null;
        }

        @JavascriptInterface
        public void showSource(String html) {
            Logger6.logDebugTagged(TAG, "====>html=" + html);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Nothing is written, so an instance rebuilt by CREATOR has no listener and will not
         * report shares until one is set.
         */
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<CodeBoyJsInterface> CREATOR = new Parcelable.Creator() {
            public CodeBoyJsInterface createFromParcel(Parcel in) {
                return new CodeBoyJsInterface();
            }

            public CodeBoyJsInterface[] newArray(int size) {
                return new CodeBoyJsInterface[size];
            }
        };
    }

    public static boolean isVailUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www.")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @SuppressLint({"WrongViewCast", "NewApi"})
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.webview_pop_font_adjustment, null);
        subsectionSeekBar = contentView.findViewById(R.id.sbSubsection);
        subsectionSeekBar.setWebView(mWebView);
        mWebView.loadUrl("javascript:pauseAudio()");
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        final PopupWindow pw = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow是否能响应点击事件
        pw.setTouchable(true);
        // 设置PopupWindow是否能响应外部点击事件
        pw.setOutsideTouchable(true);
        // 设置PopupWindow的内容view触摸屏幕的事件
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                return false;
            }
        });
        // 显示PopupWindow, 使用底对齐
        pw.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        View rootView = mWebViewLayout;
        pw.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DemoUtils.getNavigationBarHeight(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OnConfigurationChanged();
    }

    /**
     * The helper and its two listeners are created only on the first call; each later call just
     * shows the menu again.
     */
    public void initOverflowSubMenuAction() {
        if (mOverflowHelper == null) {
            mOverflowHelper = new OverflowMenuHelper(this);
            mOverflowHelper.setOnActionMenuItemSelectedListener(mActionMenuItemSelectedListener);
            mOverflowHelper.setOnCreateActionMenuListener(mCreateActionMenuListener);
        }
        mOverflowHelper.tryShow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles the file-chooser result only when a callback is waiting. Cancelling gives null;
        // a result with no intent uses the camera photo path; otherwise the returned data URI is
        // used. The callback is then set to null because WebView accepts one answer per chooser
        // request.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else
            super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unused")
    public void forceQuit() {
        try {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
            hideSoftKeyboard();
            finish();
        } catch (Exception e) {
            Logger6.logException(getClass().getSimpleName(), e, "forceQuit, e = ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShareMsg = null;
        // The WebView is stopped, detached from its children and destroyed last, after the timers
        // are paused, so it does not keep loading or running timers after the activity is gone.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.freeMemory();
            mWebView.pauseTimers();
            mWebView.removeAllViews();
            mWebView.clearView();
            mWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume pauses and restarts the page's activity along with the
        // screen; the null checks cover the time after forceQuit.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }
}
