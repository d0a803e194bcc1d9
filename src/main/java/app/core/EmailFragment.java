/*
 * Shows a web mail client in a WebView that loads a page bundled in the app's assets, and bridges
 * that page to native code. onCreateView derives the server address, registers broadcast receivers
 * and calls validateSession. The loader result then leads to requestReLogin, to initWebView, or
 * after a network error to reinitWebView. The page calls back through the @JavascriptInterface
 * methods for language, server address, attachment download and preview, expired sessions and
 * network errors. Attachment downloads pass through prepareDownload, a storage permission check
 * and downloadAttachment, which share the downloadUrl, fileName and mimeType fields.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.library.R;
import cn.selrovel.library.core.base.BaseResponse;
import cn.selrovel.library.core.entity.Message;
import cn.selrovel.library.core.receiver.LoginReceiver;
import cn.selrovel.library.core.view.AdvancedWebView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.brivatia.sunlogin.entity.EntityUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailFragment extends Fragment {
    /**
     * Each validateSession call takes the next value as its loader id, so initLoader gets a new id
     * and builds a new loader through onCreateLoader instead of returning an earlier one with its
     * old result. The counter is the shared SequenceCounter.counter object, so any other code
     * using it also moves the ids forward.
     */
    public final AtomicInteger loaderIdCounter = SequenceCounter.counter;
    /**
     * Address of the last page the WebView finished loading. The language check in onLoadResource
     * and canNavigateBack both read it, and it stays null until the first page finishes.
     */
    public String currentUrl;
    public AdvancedWebView webView;
    public CookieHelper cookieHelper;
    public FragmentActivity activity;
    /**
     * downloadUrl, fileName and mimeType hold the pending attachment between prepareDownload and
     * downloadAttachment, which may run later from onRequestPermissionsResult once storage
     * permission is granted.
     */
    public String downloadUrl;
    public String fileName;
    public String mimeType;
    /**
     * Time in milliseconds of the last background sync started by syncData; because it starts at
     * 0, the first unforced call runs.
     */
    public long lastSyncTime;
    /**
     * Time in milliseconds of the last re-login started by handleInvalidSession, used to space
     * those requests apart; 0 lets the first one through.
     */
    public long lastSsoTime;
    public DownloadManager downloadManager;
    public MailEventListener attachmentHelper;
    public MailCallback mailCallback;
    /**
     * Mail server address built by buildCoremailUrl from preferences. It is the cookie lookup
     * address, the answer to the page's getCoremailUrl, the base for isMailServerUri and the
     * fallback target in downloadAttachment. It may be null or empty when the preference is unset.
     */
    public String coremailUrl;
    public EmailDownloadReceiver mailReceiver;
    public LoginReceiver loginReceiver;
    /**
     * Message handed over in the launching intent; initWebView opens it once instead of the folder
     * view and then sets this field back to null.
     */
    public Message pendingMessage;
    /**
     * Holds the activity as context for the BackgroundTask that syncData starts.
     */
    public ContextHolder syncTask;
    public DownloadNotifier notifier;
    /**
     * Shown in onCreateView while the session is being checked, and hidden by initWebView.
     */
    public View loadingLayout;
    /**
     * Container that reinitWebView empties and refills with a new WebView. It is the
     * R.id.frameLayout view, the same id that preview fragments are added to.
     */
    public FrameLayout webContainer;
    /**
     * Creates the session check loader and turns its result into either a re-login request or a
     * WebView load.
     */
    public final LoaderManager.LoaderCallbacks<Object> loaderCallback = new LoaderManager.LoaderCallbacks<Object>() {
        // Builds the session check from the bundle filled by validateSession. The keys "sid" and
        // "cookie" must match the ones used there, or getString returns null for them.
        @Override
        public final Loader<Object> onCreateLoader(int id, Bundle bundle) {
            FragmentActivity fragmentActivity = EmailFragment.this.activity;
            ValidateSessionTask validateSessionTask = new ValidateSessionTask(fragmentActivity);
            GeoFenceRegistrar registrar = new GeoFenceRegistrar();
            registrar.context = fragmentActivity;
            validateSessionTask.client = registrar;
            AppUtils.init(fragmentActivity.getApplication());
            validateSessionTask.userId = bundle.getString("sid");
            validateSessionTask.sessionToken = bundle.getString("cookie");
            return validateSessionTask;
        }

        @Override
        public final void onLoaderReset(Loader<Object> loader) {
        }

        // A response that is not a success sends the user through requestReLogin instead of
        // loading the page. The cast assumes the loader always delivers a BaseResponse.
        @Override
        public final void onLoadFinished(Loader<Object> loader, Object data) {
            BaseResponse baseResponse = (BaseResponse) data;
            Logger5.debug("EmailFragment", "validateCallback onLoadFinished " + baseResponse.toString());
            if (!baseResponse.isSuccess()) {
                Logger5.info("EmailFragment", "Invalidated session,ready to sso");
                requestReLogin();
            } else {
                // netError sets reinitPending. Clearing it before the rebuild means the next
                // successful check goes back to initWebView on the existing WebView.
                if (reinitPending) {
                    reinitPending = false;
                    EmailFragment.reinitWebView(EmailFragment.this);
                    return;
                }
                initWebView();
            }
        }
    };

    public final UploadCallback uploadCallback = new UploadCallback(this);

    public final PreviewCallback previewCallback = new PreviewCallback(this);
    /**
     * netError checks and sets this flag, so while it is true further network errors from the page
     * are only logged and start no new validation.
     */
    public final AtomicBoolean refreshPending = new AtomicBoolean(false);
    /**
     * Set by netError so that the next successful session check replaces the WebView through
     * reinitWebView instead of reusing it.
     */
    public boolean reinitPending = false;
    /**
     * Page client installed by initWebView. It tracks the current address, sends preview links to
     * a native fragment, restarts after a language change and applies the SSL preference.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            EmailFragment emailFragment = EmailFragment.this;
            emailFragment.currentUrl = url;
            // Concatenating with "" turns a null server address into the text "null" instead of
            // passing null to the cookie lookup.
            String cookieUrl = "" + emailFragment.coremailUrl;
            String cookie = emailFragment.cookieHelper.getCookie(cookieUrl);
            Logger5.debug("EmailFragment", "onPageFinished Url:" + cookieUrl + " Cookie:" + mask(cookie));
            String coremailCookie = CookieHelper.extractCookieValue(cookie, "Coremail");
            String coremailSid = CookieHelper.extractCookieValue(cookie, "Coremailsid");
            // results are not used
            TextUtils.isEmpty(coremailCookie);
            TextUtils.equals(PreferenceStore.getString(emailFragment.activity, "selrovel_sdk_coremail_sid"), coremailSid);
        }

        // Links containing "preview.jsp?" open in a SelrovelPreviewFragment, which receives the
        // full link as its "selrovel_data" argument. Returning true keeps the WebView from loading
        // that link itself. All other links get the default handling.
        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (EmailFragment.this.attachmentHelper != null) {
                EntityUtils.logDebug("onLinkClick: s = ", url, "MailFragment");
            }
            Logger5.debug("EmailFragment", "shouldOverrideUrlLoading url:" + url);
            if (url != null && url.contains("preview.jsp?")) {
                SelrovelPreviewFragment selrovelPreviewFragment = new SelrovelPreviewFragment();
                Bundle arguments = new Bundle();
                arguments.putString("selrovel_data", url);
                selrovelPreviewFragment.setArguments(arguments);
                selrovelPreviewFragment.downloadCallback = EmailFragment.this.previewCallback;
                FragmentManager supportFragmentManager = EmailFragment.this.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginFragmentTransaction = supportFragmentManager.beginTransaction();
                // The preview goes into R.id.frameLayout, the web container; isPreviewVisible and
                // handleBack find it again through the fragment manager.
                beginFragmentTransaction.add(R.id.frameLayout, selrovelPreviewFragment, null);
                beginFragmentTransaction.commit();
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        // Each resource load schedules a check 100 ms later that compares the page's locale cookie
        // with the stored language code.
        @Override // android.webkit.WebViewClient
        public final void onLoadResource(WebView view, final String url) {
            super.onLoadResource(view, url);
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    EmailFragment emailFragment = EmailFragment.this;
                    String cookie = emailFragment.cookieHelper.getCookie(url);
                    String extractCookieValue = CookieHelper.extractCookieValue(cookie, "locale");
                    String c = PreferenceStore.getString(emailFragment.activity, "selrovel_hxphone_local_code");
                    // The stored code uses "en" where the cookie uses "en_US", and an empty code
                    // counts as "zh_CN", so both sides are compared in cookie form.
                    if (TextUtils.equals("en", c)) {
                        c = "en_US";
                    } else if (TextUtils.isEmpty(c)) {
                        c = "zh_CN";
                    }
                    // the page switched language: store it and restart the activity
                    if (!TextUtils.isEmpty(emailFragment.currentUrl) && emailFragment.currentUrl.contains("frame/languageSetup") && !TextUtils.isEmpty(extractCookieValue) && !TextUtils.isEmpty(c) && !TextUtils.equals(extractCookieValue, c)) {
                        Logger5.info("EmailFragment", "Hxphone language chaneged. Reload.");
                        // Converts the value back to the stored form: a cookie of "en_US" is saved
                        // as "en", and any other value is saved as it is. For example, a stored
                        // "en" (compared as "en_US") with a cookie of "zh_CN" on the language
                        // setup page saves "zh_CN" and restarts.
                        if (TextUtils.equals("en_US", extractCookieValue)) {
                            extractCookieValue = "en";
                        }
                        PreferenceStore.putString(emailFragment.activity, "selrovel_hxphone_local_code", extractCookieValue);
                        Intent intent = new Intent(emailFragment.activity, AppUtils.fallbackClass);
                        // NEW_TASK together with CLEAR_TASK drops the current task, so the
                        // fallback activity starts a fresh one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        emailFragment.startActivity(intent);
                        emailFragment.activity.finish();
                    }
                }
            }, 100L);
        }

        // When the preference is true, the load continues despite the certificate error. Otherwise
        // the default WebViewClient handling applies, which cancels the load.
        @Override // android.webkit.WebViewClient
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (PreferenceManager.getDefaultSharedPreferences(EmailFragment.this.activity).getBoolean("selrovel_sdk_ignore_webview_ssl_error", false)) {
                sslErrorHandler.proceed();
            } else {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        }
    };

    /**
     * Builds a VIEW intent for a local file, used by the look-up button in downloadAttachment. The
     * content URI comes from FileProvider under the authority "<package name>.fileprovider".
     * getUriForFile throws IllegalArgumentException when no provider with that authority covers
     * the path, and the caller catches it.
     */
    public static Intent buildOpenFileIntent(Context context, String filePath) {
        File file = new File(filePath);
        Uri d = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String mimeType = "";
        int dotIndex = filePath.lastIndexOf(46);
        if (dotIndex != -1 && TextUtils.isEmpty("")) {
            mimeType = URLConnection.guessContentTypeFromName(filePath);
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "*/*";
            }
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read and write grants let the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(d, mimeType);
        return intent;
    }

    /**
     * Called from onLoadFinished after a network error. removeAllViews drops the current WebView
     * and a new one is added to fill the container. The copy-blocking long-click listener is set
     * again when the preference asks for it, and initWebView then configures and loads the new
     * view. From here on the webView field points to the new view.
     */
    public static void reinitWebView(EmailFragment emailFragment) {
        Logger5.debug("EmailFragment", "start reInitWebview");
        emailFragment.webContainer.removeAllViews();
        AdvancedWebView advancedWebView = new AdvancedWebView(emailFragment.activity);
        emailFragment.webView = advancedWebView;
        advancedWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        emailFragment.webContainer.addView(emailFragment.webView);
        if (PreferenceManager.getDefaultSharedPreferences(emailFragment.activity).getBoolean("selrovel_sdk_forbid_copy", false)) {
            emailFragment.webView.setOnLongClickListener(new ConsumeLongClickListener());
        }
        emailFragment.initWebView();
    }

    /**
     * Visible preview fragments are removed first, and true is returned. Otherwise the WebView
     * steps back in its history and false is returned, or true is returned when there is no
     * history. False therefore comes back only after going back in the page history.
     */
    public final boolean handleBack() {
        if (isPreviewVisible()) {
            FragmentActivity fragmentActivity = this.activity;
            if (fragmentActivity != null) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                for (Fragment fragment : supportFragmentManager.getFragments()) {
                    if (fragment instanceof SelrovelPreviewFragment) {
                        if (fragment.isVisible()) {
                            androidx.fragment.app.FragmentTransaction aVar = supportFragmentManager.beginTransaction();
                            aVar.remove(fragment);
                            aVar.commit();
                        }
                    }
                }
            }
            return true;
        }
        AdvancedWebView advancedWebView = this.webView;
        if (!advancedWebView.canGoBack()) {
            return true;
        }
        advancedWebView.goBack();
        return false;
    }

    /**
     * Queues the request and shows the downloading toast. A SecurityException from enqueue hands
     * the address to another app through a VIEW intent instead.
     */
    public final void startDownload(DownloadManager downloadManager, DownloadManager.Request request, String url) {
        try {
            try {
                downloadManager.enqueue(request);
                Toast.makeText(this.activity.getApplicationContext(), getString(R.string.selrovel_message_downloading), Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                Logger5.info("EmailFragment", e.toString());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (IllegalArgumentException e2) {
            // the download manager is disabled: open its settings page
            Context context = this.activity;
            try {
                // Any exception while opening the settings page is swallowed, and the download
                // does not start.
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent.setData(Uri.parse("package:com.android.providers.downloads"));
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(settingsIntent);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Reads the Message parcelable stored under "selrovel_data" in the launching intent's extras.
     * A missing bundle leaves pendingMessage unchanged, and a missing message sets it to null;
     * both cases are logged.
     */
    public final void readMessageFromIntent(Intent intent) {
        String logMessage;
        Bundle extras = intent.getExtras();
        if (extras == null) {
            logMessage = "Bundle is null";
        } else {
            this.pendingMessage = (Message) extras.getParcelable("selrovel_data");
            if (this.pendingMessage != null) {
                return;
            } else {
                logMessage = "Message is null";
            }
        }
        Logger5.info("EmailFragment", logMessage);
    }

    /**
     * Acts only when the preference "selrovel_sdk_mail_file_downloaded" is true; otherwise nothing
     * happens. The details are stored in fields first, because the download may resume later from
     * onRequestPermissionsResult.
     */
    public final void prepareDownload(String url, String name, String type, String contentDisposition) {
        if (PreferenceStore.getBoolean(this.activity, "selrovel_sdk_mail_file_downloaded")) {
            this.downloadUrl = url;
            this.fileName = name;
            this.mimeType = type;
            if (!TextUtils.isEmpty(contentDisposition)) {
                // A Content-Disposition containing filename=" overrides the name. 10 is the length
                // of that marker, so reading starts at the first character of the name, which is
                // then URL-decoded as UTF-8. handleAttachmentDownload passes an empty value, so
                // this step is skipped there.
                int indexOf = contentDisposition.indexOf("filename=\"");
                if (indexOf >= 0) {
                    String g = MiscUtils.substringFrom(1, indexOf + 10, contentDisposition);
                    try {
                        this.fileName = URLDecoder.decode(g, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            Context context = this.activity;
            String brand = DeviceUtils2.brand;
            int i;
            try {
                // The app's targetSdkVersion decides which permission check is used; if the
                // package lookup fails, the version counts as 0 and the older branch is taken.
                i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
                i = 0;
            }
            boolean denied;
            if (i < 23) {
                denied = ClickGuard.checkPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
            } else {
                denied = this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
            }
            // Without permission, when the system asks for a rationale only a toast appears and
            // nothing is requested. Otherwise the permission is requested with code 61, which
            // onRequestPermissionsResult matches before continuing with downloadAttachment.
            if (denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Toast.makeText(this.activity, getString(R.string.selrovel_message_allow_permisson), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 61);
                    return;
                }
            }
            downloadAttachment();
        }
    }

    /**
     * Called by page JavaScript through the CM_NATIVE bridge, on a WebView background thread
     * rather than the main thread. It returns a cookie-style pair with the app language mapped the
     * same way as in onLoadResource. For example, a stored "en" gives "NG_TRANSLATE_LANG_KEY =
     * en_US", and no stored code gives "NG_TRANSLATE_LANG_KEY = zh_CN".
     */
    @JavascriptInterface
    public String getCookie() {
        Logger5.debug("EmailFragment", "getCookie");
        StringBuilder sb = new StringBuilder();
        sb.append("NG_TRANSLATE_LANG_KEY");
        sb.append(" = ");
        String c = PreferenceStore.getString(this.activity, "selrovel_hxphone_local_code");
        if (TextUtils.equals("en", c)) {
            c = "en_US";
        } else if (TextUtils.isEmpty(c)) {
            c = "zh_CN";
        }
        sb.append(c);
        return sb.toString();
    }

    /**
     * Lets the page read the address built by buildCoremailUrl; it is null when no address is
     * stored.
     */
    @JavascriptInterface
    public String getCoremailUrl() {
        Logger5.debug("EmailFragment", "getCoremailUrl url:" + this.coremailUrl);
        return this.coremailUrl;
    }

    /**
     * True when any SelrovelPreviewFragment in the activity's fragment manager is visible, and
     * false when there is no activity.
     */
    public final boolean isPreviewVisible() {
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SelrovelPreviewFragment) {
                    if (fragment.isVisible()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads downloadURL, filename and contentType from the page's JSON. With no URL nothing
     * happens. Otherwise the download goes through prepareDownload with an empty
     * Content-Disposition, so the file name from the JSON is kept.
     */
    @JavascriptInterface
    public void handleAttachmentDownload(String fileInfo) {
        Logger5.info("EmailFragment", "fileInfo:".concat(TextUtils.isEmpty(fileInfo) ? " is null" : fileInfo));
        JSONObject k = ConfigKeys.toJson(fileInfo);
        String url = ConfigKeys.optString("downloadURL", k);
        String name = ConfigKeys.optString("filename", k);
        String contentType = ConfigKeys.optString("contentType", k);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        prepareDownload(url, name, contentType, "");
    }

    @JavascriptInterface
    public void handleAttachmentPreview(String fileInfo) {
        Logger5.info("EmailFragment", " handleAttachmentPreview fileInfo:".concat(TextUtils.isEmpty(fileInfo) ? " is null" : fileInfo));
        JSONObject k = ConfigKeys.toJson(fileInfo);
        HashMap hashMap = new HashMap();
        Iterator<String> keys = k.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = k.get(key);
                if (value != null) {
                    hashMap.put(key, value.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger5.error("EmailFragment", e.toString());
        }
        if (this.attachmentHelper != null) {
            String cookieUrl = "" + this.coremailUrl;
            String cookie = this.cookieHelper.getCookie(cookieUrl);
            String extractCookieValue = CookieHelper.extractCookieValue(cookie, "Coremail");
        }
    }

    /**
     * Called by the page when its session has expired. When verification is required, the device
     * is not trusted and sign-out is allowed, the stored session is cleared and the fallback
     * activity replaces this one. In every other case a re-login is requested.
     */
    @JavascriptInterface
    public void handleInvalidSession() {
        Logger5.info("EmailFragment", "session过期");
        if (PreferenceStore.getBoolean(this.activity, "selrovel_hxphone_need_verify") && !PreferenceStore.getBoolean(this.activity, "selrovel_hxphone_trusted_device") && PreferenceStore.getBoolean(this.activity, "selrovel_sdk_allow_sign_out")) {
            SelrovelSessionHelper.clearSession(this.activity);
            startActivity(new Intent(this.activity, AppUtils.fallbackClass));
            this.activity.finish();
        } else {
            // at most one re-login every 5 seconds
            if (System.currentTimeMillis() - this.lastSsoTime < 5000) {
                return;
            }
            this.lastSsoTime = System.currentTimeMillis();
            Logger5.info("EmailFragment", "start re Sso");
            requestReLogin();
        }
    }

    /**
     * Starts a BackgroundTask with the sync context holder on a new thread. The time is recorded
     * before the thread starts, so unforced calls within the next 3 hours are skipped whatever
     * that task's outcome.
     */
    public final void syncData(boolean force) {
        // runs at most every 3 hours unless forced
        if (System.currentTimeMillis() - this.lastSyncTime > 10800000 || force) {
            this.lastSyncTime = System.currentTimeMillis();
            ContextHolder contextHolder = this.syncTask;
            new Thread(new BackgroundTask(contextHolder, 4)).start();
        }
    }

    /**
     * True when there is somewhere to go back to (a visible preview or web history) and the
     * current page is not a folder view. For example, with history present but currentUrl
     * containing "frame/folder", it returns false; an empty currentUrl does not block going back.
     */
    public final boolean canNavigateBack() {
        return (isPreviewVisible() || this.webView.canGoBack()) && (TextUtils.isEmpty(this.currentUrl) || !this.currentUrl.contains("frame/folder"));
    }

    /**
     * Checks the stored session before the page loads. With no stored sid it requests re-login
     * directly. Otherwise it starts a new loader whose bundle carries the sid and the cookie
     * header saved under "selrovel_sdk_cookieHeader". The WebView cookies read here feed only the
     * masked log lines.
     */
    public final void validateSession() {
        Logger5.debug("EmailFragment", "validateSession");
        String c = PreferenceStore.getString(this.activity, "selrovel_sdk_coremail_sid");
        if (TextUtils.isEmpty(c)) {
            requestReLogin();
            return;
        }
        String cookieUrl = "" + this.coremailUrl;
        String cookie = this.cookieHelper.getCookie(cookieUrl);
        Logger5.debug("EmailFragment", "validateSession Url:" + cookieUrl + " Cookie:" + mask(cookie));
        String extractCookieValue = CookieHelper.extractCookieValue(cookie, "Coremail");
        String extractCookieValue2 = CookieHelper.extractCookieValue(cookie, "Coremail.sid");
        Bundle arguments = new Bundle();
        Logger5.info("EmailFragment", "cookieCoremail:" + mask(extractCookieValue));
        Logger5.debug("EmailFragment", "Coremail cookie not null:" + mask(extractCookieValue) + " ready to validate");
        StringBuilder sb = new StringBuilder();
        sb.append("Coremail");
        sb.append("=");
        sb.append(extractCookieValue);
        extractCookieValue = sb.toString();
        Logger5.debug("EmailFragment", "cookieCoremailSid:" + mask(extractCookieValue2));
        Logger5.debug("EmailFragment", "cookieCoremail:" + mask(extractCookieValue));
        arguments.putString("cookie", PreferenceStore.getString(this.activity, "selrovel_sdk_cookieHeader"));
        Logger5.debug("EmailFragment", "local cookie:" + mask(PreferenceStore.getString(this.activity, "selrovel_sdk_cookieHeader")));
        arguments.putString("sid", c);
        Logger5.debug("EmailFragment", "start validateSession");
        // initLoader with a fresh id calls onCreateLoader with these arguments, and its result
        // arrives in loaderCallback.onLoadFinished.
        Loader<Object> loader = LoaderManager.getInstance(this.activity).initLoader(this.loaderIdCounter.incrementAndGet(), arguments, this.loaderCallback);
        // force a fresh load instead of reusing a previous result
        loader.forceLoad();
    }

    /**
     * Broadcasts the login action with re-auth extras. This fragment's own loginReceiver is
     * registered for that action in onCreateView, and target_action names one of the actions that
     * mailReceiver listens for.
     */
    public final void requestReLogin() {
        Logger5.debug("EmailFragment", "Coremail reSso");
        Intent intent = new Intent("cn.selrovel.library.action.AUTH_LOGIN");
        intent.putExtra("reauth", true);
        intent.putExtra("target_action", "cn.selrovel.library.action.NOTIFY_EMAIL_ACTIVITY");
        intent.putExtra("selrovel_inbox_relogin", true);
        this.activity.sendBroadcast(intent);
    }

    /**
     * Reads the server address and makes sure it ends in "coremail". For example, "x/" becomes
     * "x/coremail" and "x" becomes "x/coremail". An address already ending in "coremail" is kept,
     * and an empty or missing one is stored unchanged.
     */
    public final void buildCoremailUrl() {
        String c = PreferenceStore.getString(this.activity, "selrovel_sdk_mail_url");
        this.coremailUrl = c;
        if (!TextUtils.isEmpty(c) && !this.coremailUrl.endsWith("coremail")) {
            if (this.coremailUrl.endsWith("/")) {
                this.coremailUrl = this.coremailUrl + "coremail";
            } else {
                this.coremailUrl = this.coremailUrl + "/coremail";
            }
        }
    }

    /**
     * Called by the page after a network failure. The first call marks a refresh as pending and
     * sets reinitPending so that a successful check rebuilds the WebView. It then starts both a
     * session check and a forced sync. Later calls only log while refreshPending is true.
     */
    @JavascriptInterface
    public void netError(String error) {
        Logger5.debug("EmailFragment", "net error:" + error);
        String c = PreferenceStore.getString(this.activity, "selrovel_sdk_coremail_sid");
        String cookieUrl = "" + this.coremailUrl;
        String cookie = this.cookieHelper.getCookie(cookieUrl);
        Logger5.debug("EmailFragment", MiscUtils.concatBuilder("local Url:", cookieUrl, " sid:", mask(c), " Cookie:").append(mask(cookie)).toString());
        if (this.refreshPending.get()) {
            Logger5.debug("EmailFragment", "Refresh has already been performed");
            return;
        }
        Logger5.debug("EmailFragment", "xphone network error, please refresh");
        this.refreshPending.set(true);
        this.reinitPending = true;
        validateSession();
        syncData(true);
    }

    /**
     * Configures the current WebView and loads the start page; it is reached from a successful
     * session check, either directly or through reinitWebView. The activity is held weakly and
     * uploads report to uploadCallback. File picker results come back with request code 51426,
     * which onActivityResult compares against.
     */
    public final void initWebView() {
        Logger5.debug("EmailFragment", "start initWebView");
        AdvancedWebView advancedWebView = this.webView;
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            advancedWebView.activityRef = new WeakReference<>(fragmentActivity);
        } else {
            advancedWebView.activityRef = null;
        }
        advancedWebView.listener = this.uploadCallback;
        advancedWebView.requestCodeFilePicker = 51426;
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.setPhotoAlbumType(true);
        String c = PreferenceStore.getString(this.activity, "selrovel_sdk_upload_file_types");
        if (!TextUtils.isEmpty(c)) {
            this.webView.setUploadableFileTypes(c);
        }
        // A bridge object becomes visible only to pages loaded after it is added, so this call
        // must come before loadUrl. The page reaches this fragment's @JavascriptInterface methods
        // under the name CM_NATIVE.
        this.webView.addJavascriptInterface(this, "CM_NATIVE");
        this.loadingLayout.setVisibility(View.GONE);
        // The address is reread from preferences before loading the page, which asks for it
        // through getCoremailUrl.
        buildCoremailUrl();
        // The start page is the bundled folder view 1 with the stored sid. A pending message
        // replaces it, once, with the read view for that message's mid.
        String concat = EntityUtils.concat("file:///android_asset/hxphone/sso.html#/frame/folder/1?sid=", PreferenceStore.getString(this.activity, "selrovel_sdk_coremail_sid"));
        if (this.pendingMessage != null) {
            concat = EntityUtils.concatFour("file:///android_asset/hxphone/sso.html#/frame/read/-2/", this.pendingMessage.mid, "?sid=", PreferenceStore.getString(this.activity, "selrovel_sdk_coremail_sid"));
            this.pendingMessage = null;
        }
        Logger5.debug("EmailFragment", "loadWebView Url:".concat(concat));
        this.webView.loadUrl(concat);
        // An unforced sync, which runs only if the last one started more than 3 hours ago.
        syncData(false);
    }

    /**
     * Delivers picker results to the WebView's pending upload callback. For the file picker, a
     * single result becomes a FileProvider URI when FileUtils3 can build one and is otherwise used
     * raw; several results come from ClipData. Any exception leaves the array null. A cancelled
     * picker answers null. Each answered callback is cleared so it is used only once.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AdvancedWebView advancedWebView = this.webView;
        if (requestCode == advancedWebView.requestCodeFilePicker) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && advancedWebView.fileUploadCallback != null) {
                    Uri[] uriArr = null;
                    try {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            Uri fileProviderUri;
                            try {
                                fileProviderUri = FileUtils3.getFileProviderUri(advancedWebView.getContext(), Uri.parse(dataString));
                            } catch (Exception e) {
                                Logger5.debug("AdvancedWebView", "getFileProviderUri failed");
                                fileProviderUri = null;
                            }
                            if (fileProviderUri != null) {
                                uriArr = new Uri[]{fileProviderUri};
                            } else {
                                uriArr = new Uri[]{Uri.parse(dataString)};
                            }
                        } else if (intent.getClipData() != null) {
                            uriArr = new Uri[intent.getClipData().getItemCount()];
                            for (int i = 0; i < uriArr.length; i++) {
                                uriArr[i] = intent.getClipData().getItemAt(i).getUri();
                            }
                        }
                    } catch (Exception unused) {
                    }
                    if (uriArr != null) {
                        for (Uri uri : uriArr) {
                            Logger5.debug("AdvancedWebView", "mFileUploadCallbackSecond:" + uri.toString());
                        }
                    }
                    advancedWebView.fileUploadCallback.onReceiveValue(uriArr);
                    advancedWebView.fileUploadCallback = null;
                }
            } else {
                Logger5.debug("AdvancedWebView", "onActivityResult code not ok");
                ValueCallback valueCallback = advancedWebView.fileUploadCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(null);
                    advancedWebView.fileUploadCallback = null;
                }
            }
        } else if (requestCode == advancedWebView.requestCodeImagePicker) {
            if (resultCode == Activity.RESULT_OK) {
                Uri[] uriArr2 = null;
                if (intent != null) {
                    // The image picker returns a list of Image objects under "select_result", and
                    // their uris are passed on.
                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("select_result");
                    uriArr2 = new Uri[parcelableArrayListExtra.size()];
                    for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                        uriArr2[i] = ((Image) parcelableArrayListExtra.get(i)).uri;
                    }
                }
                ValueCallback valueCallback2 = advancedWebView.fileUploadCallback;
                if (valueCallback2 != null) {
                    valueCallback2.onReceiveValue(uriArr2);
                    advancedWebView.fileUploadCallback = null;
                }
            } else {
                Logger5.debug("AdvancedWebView", "onActivityResult code not ok");
                ValueCallback valueCallback3 = advancedWebView.fileUploadCallback;
                if (valueCallback3 != null) {
                    valueCallback3.onReceiveValue(null);
                    advancedWebView.fileUploadCallback = null;
                }
            }
        }
        // Whatever the request code, a result carrying "selrovel_email" opens the compose page
        // with that value appended. For example, "x" loads the asset page ending in
        // "frame/compose///x".
        if (intent != null) {
            String stringExtra = intent.getStringExtra("selrovel_email");
            if (!TextUtils.isEmpty(stringExtra)) {
                String concat = EntityUtils.concat("file:///android_asset/hxphone/sso.html#/frame/compose///", stringExtra);
                this.webView.loadUrl(concat);
            }
        }
    }

    /**
     * Captured here so that the activity field is set before onCreate runs.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    /**
     * Sets up services before any view exists: a DownloadNotifier with id 61, the system
     * DownloadManager used by startDownload, and the context holder for syncData.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        this.activity = activity;
        DownloadNotifier downloadNotifier = new DownloadNotifier(3);
        downloadNotifier.notificationId = 61;
        downloadNotifier.context = activity;
        downloadNotifier.notificationManager = (NotificationManager) activity.getSystemService("notification");
        this.notifier = downloadNotifier;
        this.downloadManager = (DownloadManager) this.activity.getSystemService("download");
        FragmentActivity fragmentActivity = this.activity;
        ContextHolder contextHolder = new ContextHolder();
        contextHolder.context = fragmentActivity;
        this.syncTask = contextHolder;
    }

    /**
     * Order matters here. The pending message and the server address come first, because the
     * cookie lookup and validateSession use them. Receivers are registered and the alive flag is
     * set to true, and onDestroy undoes both. The loading view stays visible until initWebView
     * hides it.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.selrovel_fragment_web_view, viewGroup, false);
        readMessageFromIntent(this.activity.getIntent());
        buildCoremailUrl();
        this.loginReceiver = new LoginReceiver();
        this.mailReceiver = new EmailDownloadReceiver(this);
        IntentFilter intentFilter = new IntentFilter("cn.selrovel.library.action.NOTIFY_EMAIL_ACTIVITY");
        intentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        intentFilter.addAction("cn.selrovel.library.action.FINISH_SELF");
        intentFilter.addAction("cn.selrovel.library.action.NEW_MAIL_ARRIVE");
        this.activity.registerReceiver(this.mailReceiver, intentFilter);
        this.activity.registerReceiver(this.loginReceiver, new IntentFilter("cn.selrovel.library.action.AUTH_LOGIN"));
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("selrovel_email_fragment_alive", true).apply();
        this.webContainer = (FrameLayout) inflate.findViewById(R.id.frameLayout);
        this.webView = (AdvancedWebView) inflate.findViewById(R.id.webView);
        this.loadingLayout = inflate.findViewById(R.id.loadingLayout);
        if (PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("selrovel_sdk_forbid_copy", false)) {
            this.webView.setOnLongClickListener(new ConsumeLongClickListener());
        }
        this.cookieHelper = CookieHelper.create(this.activity, this.webView);
        String cookieUrl = this.coremailUrl;
        try {
            // Cookies are looked up by the server host, and if the address can't be parsed the
            // full address is used instead. The "" + turns a null host into "null".
            cookieUrl = "" + UrlUtils.getHost2(this.coremailUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        String cookie = this.cookieHelper.getCookie(cookieUrl);
        Logger5.info("EmailFragment", "initCookies Url:" + cookieUrl + " Cookie:" + mask(cookie));
        // With no cookie the stored sid is cleared, so validateSession finds it empty and goes
        // straight to re-login.
        if (TextUtils.isEmpty(cookie)) {
            PreferenceStore.putString(this.activity, "selrovel_sdk_coremail_sid", null);
        }
        this.loadingLayout.setVisibility(View.VISIBLE);
        validateSession();
        if (ContextColors.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Logger5.debug("EmailFragment", "initImageLoad.");
            Context activity = getActivity();
            // The media observer is static and is registered only while it is still null; later
            // calls only set the flag. Image loading then starts on its own thread while storage
            // permission is held.
            ImageModel.observerRegistered = true;
            if (ImageModel.observer == null) {
                Context applicationContext = activity.getApplicationContext();
                ImageModel.MediaStoreObserver mediaStoreObserver = new ImageModel.MediaStoreObserver(null);
                mediaStoreObserver.context = applicationContext;
                ImageModel.observer = mediaStoreObserver;
                activity.getApplicationContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, ImageModel.observer);
            }
            if (ContextColors.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                new Thread(new ImageLoadTask2(activity, true, null)).start();
            }
        }
        return inflate;
    }

    /**
     * Unregisters both receivers and nulls them, so a second call does not unregister again. An
     * IllegalArgumentException, thrown when a receiver is not registered, is logged. The alive
     * flag is then set to false.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        String logMessage = "Exception";
        try {
            EmailDownloadReceiver emailDownloadReceiver = this.mailReceiver;
            if (emailDownloadReceiver != null) {
                this.activity.unregisterReceiver(emailDownloadReceiver);
                this.mailReceiver = null;
            }
            LoginReceiver loginReceiver = this.loginReceiver;
            if (loginReceiver != null) {
                this.activity.unregisterReceiver(loginReceiver);
                this.loginReceiver = null;
            }
        } catch (IllegalArgumentException unused) {
            logMessage = "argumentException";
            Logger5.debug("EmailFragment", logMessage);
        } catch (Exception unused2) {
            Logger5.debug("EmailFragment", logMessage);
        }
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("selrovel_email_fragment_alive", false).apply();
        super.onDestroy();
    }

    /**
     * Code 61 is the one prepareDownload requests with. A grant result of 0 is
     * PackageManager.PERMISSION_GRANTED, so the stored download continues; a denial or an empty
     * result shows the permission toast.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 61) {
            if (iArr.length > 0 && iArr[0] == 0) {
                downloadAttachment();
            } else {
                Toast.makeText(this.activity, getString(R.string.selrovel_message_allow_permisson), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads the attachment held in the fields. The name is normalized first, and an empty
     * result stops with a parse error toast.
     */
    public final void downloadAttachment() {
        try {
            String name = this.fileName;
            String normalized;
            if (TextUtils.isEmpty(name)) {
                normalized = "";
            } else {
                normalized = FileUtils3.normalizeFileName(name);
            }
            this.fileName = normalized;
            if (TextUtils.isEmpty(normalized)) {
                Toast.makeText(this.activity, R.string.selrovel_error_parse, Toast.LENGTH_SHORT).show();
                return;
            }
            Logger5.debug("EmailFragment", "Ready to download:" + this.downloadUrl);
            Uri uri = Uri.parse(this.downloadUrl);
            final DownloadManager.Request request = new DownloadManager.Request(uri);
            // The WebView session cookie is sent only to addresses that match the mail server's
            // host and scheme, as checked by isMailServerUri.
            if (isMailServerUri(uri)) {
                String cookie = this.cookieHelper.getCookie(this.coremailUrl);
                request.addRequestHeader("Cookie", cookie);
                Logger5.debug("EmailFragment", "Request cookie in header:" + mask(cookie));
            }
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setMimeType(this.mimeType);
            // The target is a public directory named by the preference, with the system Downloads
            // directory as the default; it is created if missing.
            String downloadPath = PreferenceManager.getDefaultSharedPreferences(this.activity).getString("selrovel_sdk_download_path", Environment.DIRECTORY_DOWNLOADS);
            request.setDestinationInExternalPublicDir(downloadPath, this.fileName);
            File directory;
            if ("mounted".equals(Environment.getExternalStorageState())) {
                try {
                    directory = Environment.getExternalStoragePublicDirectory(downloadPath);
                    try {
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    directory = null;
                }
            } else {
                directory = new File("");
            }
            // This is the same place the request writes to, so exists() finds an earlier download
            // with the same name.
            final File file = new File(directory, this.fileName);
            request.setTitle(file.getAbsolutePath());
            if (file.exists()) {
                // the file is already there: offer to download again or open it
                new AlertDialog.Builder(this.activity).setMessage(R.string.selrovel_redownload)
                        .setPositiveButton(R.string.selrovel_message_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // Deletes the old file before queuing the same request again.
                        file.delete();
                        EmailFragment emailFragment = EmailFragment.this;
                        emailFragment.startDownload(emailFragment.downloadManager, request, emailFragment.downloadUrl);
                    }
                }).setNeutralButton(R.string.selrovel_message_look_up, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        EmailFragment emailFragment = EmailFragment.this;
                        try {
                            // Opens the existing file in another app; any failure, including no
                            // app for the type, shows a cannot-open toast.
                            emailFragment.startActivity(EmailFragment.buildOpenFileIntent(emailFragment.activity, file.getAbsolutePath()));
                        } catch (Exception e) {
                            Toast.makeText(emailFragment.activity, R.string.selrovel_message_type_cannot_open, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton(R.string.selrovel_message_cancle, null).show();
            } else {
                startDownload(this.downloadManager, request, this.downloadUrl);
            }
        } catch (Exception e) {
            Logger5.info("EmailFragment", "\u672c\u5730\u8def\u5f84\u8bfb\u53d6\u5931\u8d25");
            // Any exception while preparing the download ends up here and opens the server address
            // in an external viewer instead.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.coremailUrl));
            startActivity(intent);
        }
    }

    /** Tells whether the given address points at the configured mail server. */
    private boolean isMailServerUri(Uri uri) {
        if (uri == null || TextUtils.isEmpty(this.coremailUrl)) {
            return false;
        }
        Uri base = Uri.parse(this.coremailUrl);
        String host = base.getHost();
        String scheme = base.getScheme();
        // Only the host (ignoring case) and the scheme are compared; the port and path are not, so
        // another port on the same host still matches.
        return host != null && host.equalsIgnoreCase(uri.getHost())
                && scheme != null && scheme.equalsIgnoreCase(uri.getScheme());
    }

    /** Hides a secret value in log output, telling only whether it is set. */
    private static String mask(String value) {
        return TextUtils.isEmpty(value) ? "<empty>" : "<hidden>";
    }

}
