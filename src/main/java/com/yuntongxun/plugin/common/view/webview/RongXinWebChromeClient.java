/*
 * Routes a WebView's browser-side events into the RongXinWebViewUI activity it was built with.
 * JavaScript alert, confirm and prompt calls become native AlertDialogs. Full-screen custom views
 * are swapped in and out of the web view's container, and file inputs open a system chooser. Every
 * handler reads or writes state held on that activity, chiefly mWebView and the pending file
 * callback. The dialog handlers take over only while mRxAdopt is set and the activity is not
 * finishing; otherwise they defer to WebChromeClient's default handling.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import app.core.CancelPromptListener;
import androidx.core.content.ContextCompat;
import app.core.JsConfirmCancelListener;
import app.core.JsConfirmListener;
import app.core.JsDialogConfirmListener;
import app.core.JsPromptConfirmListener;
import app.core.JsResultCancelListener;
import app.core.PromptCancelListener;
import app.core.WebDialogDismissListener;

public final class RongXinWebChromeClient extends WebChromeClient {
    /**
     * The hosting activity serves as the Context for dialogs, permission calls and toasts, and it
     * also holds the shared web view and file-callback state.
     */
    final RongXinWebViewUI webViewUi;

    public RongXinWebChromeClient(RongXinWebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // When the check returns 0, the origin is granted location access at once; the final false
        // means the grant is not retained for later requests.
        if (ContextCompat.checkSelfPermission(this.webViewUi,
                "android.permission.ACCESS_FINE_LOCATION") == 0) {
            callback.invoke(origin, true, false);
            return;
        }
        if (ContextCompat.checkSelfPermission(this.webViewUi,
                "android.permission.ACCESS_FINE_LOCATION") == 0) {
            return;
        }
        // Otherwise a permission request with request code 100 goes to the activity; the callback
        // is not invoked on this path.
        ActivityCompat.requestPermissions(this.webViewUi,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // Returning true tells the WebView that the JsResult will be settled by one of the
        // dialog's listeners rather than by the default handling.
        if (this.webViewUi.mRxAdopt && !this.webViewUi.isFinishing()) {
            this.webViewUi.getClass();
            // The dialog cannot be cancelled, so a back press or an outside touch cannot close it;
            // the result is settled by the button listener or by the dismiss listener.
            new AlertDialog.Builder(this.webViewUi).setMessage(str2).setCancelable(false).setPositiveButton(17039370,
                    new JsDialogConfirmListener(this.webViewUi, jsResult)).setOnDismissListener(
                    new WebDialogDismissListener(this.webViewUi, jsResult)).show();
            return true;
        }
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        if (this.webViewUi.mRxAdopt && !this.webViewUi.isFinishing()) {
            this.webViewUi.getClass();
            // This dialog is cancelable, so it has three routes to settle the result: the positive
            // button, the negative button, and the cancel listener for a back press or an outside
            // touch.
            new AlertDialog.Builder(this.webViewUi).setMessage(str2).setPositiveButton(17039370,
                    new JsConfirmListener(this.webViewUi, jsResult)).setNegativeButton(17039360,
                    new JsConfirmCancelListener(this.webViewUi, jsResult)).setOnCancelListener(
                    new JsResultCancelListener(this.webViewUi, jsResult)).show();
            return true;
        }
        return super.onJsConfirm(webView, str, str2, jsResult);
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        if (this.webViewUi.mRxAdopt && !this.webViewUi.isFinishing()) {
            RongXinWebViewUI rongXinWebViewUI = this.webViewUi;
            // A null default value is replaced with an empty string, so the input field starts
            // blank.
            if (str3 == null) {
                str3 = "";
            }
            rongXinWebViewUI.getClass();
            // The EditText is handed to the confirm listener, so the text present when OK is
            // pressed can be read back as the prompt's answer.
            EditText editText = new EditText(this.webViewUi);
            editText.setText(str3);
            new AlertDialog.Builder(this.webViewUi).setMessage(str2).
                    setView(editText).setPositiveButton(17039370, new JsPromptConfirmListener(this.webViewUi,
                    jsPromptResult, editText)).setNegativeButton(17039360,
                    new CancelPromptListener(this.webViewUi, jsPromptResult)).setOnCancelListener(
                    new PromptCancelListener(this.webViewUi, jsPromptResult)).show();
            return true;
        }
        return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }

    @Override
    public final void onHideCustomView() {
        // This returns early when there is no web view or no custom view is showing, so a repeated
        // call does nothing.
        if (this.webViewUi.mWebView == null || this.webViewUi.mWebView.getmCustomView() == null) {
            return;
        }
        // The steps mirror onShowCustomView in reverse. The custom view is hidden, detached and
        // forgotten, and its container is hidden. The page is then told through the stored
        // callback, and finally the web view, toolbar and orientation are restored.
        this.webViewUi.mWebView.getmCustomView().setVisibility(View.GONE);
        this.webViewUi.mWebView.getmCustomViewContainer().removeView(this.webViewUi.mWebView.getmCustomView());
        this.webViewUi.mWebView.setmCustomView(null);
        this.webViewUi.mWebView.getmCustomViewContainer().setVisibility(View.GONE);
        this.webViewUi.mWebView.getmCustomViewCallback().onCustomViewHidden();
        this.webViewUi.mWebView.setVisibility(View.VISIBLE);
        this.webViewUi.getToolBar().setVisibility(View.VISIBLE);
        this.webViewUi.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // With no web view, the request is refused at once by reporting the view as hidden.
        if (this.webViewUi.mWebView == null) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            return;
        }
        this.webViewUi.mWebView.setVisibility(View.GONE);
        // Only one custom view is kept at a time; a second request while one is stored is refused
        // through its own callback.
        if (this.webViewUi.mWebView.getmCustomView() != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        // The view and its callback are stored on mWebView, so onHideCustomView can undo exactly
        // these steps.
        this.webViewUi.mWebView.getmCustomViewContainer().addView(view);
        this.webViewUi.mWebView.setmCustomView(view);
        this.webViewUi.mWebView.setmCustomViewCallback(customViewCallback);
        this.webViewUi.mWebView.getmCustomViewContainer().setVisibility(View.VISIBLE);
        this.webViewUi.getToolBar().setVisibility(View.GONE);
        this.webViewUi.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                           FileChooserParams fileChooserParams) {
        // With no web view, any callback gets null, which ends the request, and false is returned.
        if (this.webViewUi.mWebView == null) {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
            return false;
        }
        // A callback still pending from an earlier chooser is answered with null before it is
        // replaced.
        if (RongXinWebViewUI.getFilePathCallback(this.webViewUi) != null) {
            RongXinWebViewUI.getFilePathCallback(this.webViewUi).onReceiveValue(null);
        }
        // The new callback is stored on the activity, so it can be answered after the chooser
        // activity returns under INPUT_FILE_REQUEST_CODE.
        RongXinWebViewUI.setFilePathCallback(this.webViewUi, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        try {
            this.webViewUi.getClass();
            this.webViewUi.startActivityForResult(Intent.createChooser(intent,
                    "File Chooser"), RongXinWebViewUI.INPUT_FILE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            this.webViewUi.getClass();
            // If no activity can handle the intent, a toast is shown and the stored callback is
            // answered with null and cleared; true is still returned.
            Toast.makeText(this.webViewUi, "Please install a File Manger.", Toast.LENGTH_SHORT).show();
            valueCallback.onReceiveValue(null);
            RongXinWebViewUI.setFilePathCallback(this.webViewUi, null);
        }
        return true;
    }
}
