/*
 * The mail SDK's WebView: JavaScript, DOM storage and file access on, and file inputs of the mail
 * page answered by a picker. With the photo-album type set, a file input opens the SDK's image
 * selector (requestCodeImagePicker, answered with "select_result"); otherwise the system's
 * document picker for the uploadable file types (requestCodeFilePicker). The host activity
 * (activityRef) starts the picker, and the host fragment hands the result back through
 * fileUploadCallback in its onActivityResult.
 */
package cn.selrovel.library.core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import app.core.Logger5;
import app.core.UploadCallback;
import cn.selrovel.imageselector.ImageSelectorActivity;

public class AdvancedWebView extends WebView {
    private static final String TAG = "AdvancedWebView";

    /** Activity that starts the pickers; null when the view has no host. */
    public WeakReference<Activity> activityRef;
    /** The host fragment's upload hook. */
    public UploadCallback listener;
    public int requestCodeFilePicker = 51426;
    public int requestCodeImagePicker = 51427;
    /** Waits for the picked files of the open file input; null when none is open. */
    public ValueCallback<Uri[]> fileUploadCallback;
    private boolean photoAlbumType;
    private String uploadableFileTypes = "*/*";

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return openFileInput(callback, params != null && params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
            }
        });
    }

    /** true: file inputs pick pictures from the album; false: any file of the uploadable types. */
    public void setPhotoAlbumType(boolean photoAlbumType) {
        this.photoAlbumType = photoAlbumType;
    }

    /** MIME types the document picker offers, comma separated, e.g. "image/*,application/pdf". */
    public void setUploadableFileTypes(String types) {
        this.uploadableFileTypes = TextUtils.isEmpty(types) ? "*/*" : types;
    }

    boolean openFileInput(ValueCallback<Uri[]> callback, boolean multiple) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            Logger5.debug(TAG, "no host activity, file input cancelled");
            callback.onReceiveValue(null);
            return true;
        }
        // a file input still open gets nothing, the new one takes its place
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
        }
        fileUploadCallback = callback;
        if (photoAlbumType) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra("max_select_count", multiple ? 9 : 1);
            intent.putExtra("is_single", !multiple);
            activity.startActivityForResult(intent, requestCodeImagePicker);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = uploadableFileTypes.split(",");
            if (types.length == 1) {
                intent.setType(types[0].trim());
            } else {
                intent.setType("*/*");
                for (int i = 0; i < types.length; i++) {
                    types[i] = types[i].trim();
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            activity.startActivityForResult(Intent.createChooser(intent, null), requestCodeFilePicker);
        }
        return true;
    }
}
