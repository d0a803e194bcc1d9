/*
 * Uploads a local file as a raw octet-stream POST body and reports the result through callbacks
 * that always run on the main thread's looper. upload checks the file and the URL first, then
 * enqueues an asynchronous call. The network callback reads and closes the response body, then
 * routes the result to notifySuccess or notifyFailure. The download notifiers share the same
 * main-thread Handler but expect the callback to be a FavoriteActions.FileDownloadCallback. Every
 * notifier drops the event without doing anything when the callback is null.
 */
package app.core;

import android.os.Handler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import android.os.Looper;
import android.text.TextUtils;

import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.io.File;
import java.io.IOException;

/**
 * <p>Class: FileUploader</p>
 */

public final class FileUploader {
    private FileUploader() {}

    private static final String TAG = "Acme.RXFileUploader";


    /**
     * Parsed once when the class loads; if parsing throws IllegalArgumentException, the field is
     * left null and that null is what RequestBody.create receives.
     */
    private static final MediaType OCTET_STREAM;

    static {
        MediaType type = null;
        try {
            type = MediaType.get("application/octet-stream;charset=utf-8");
        } catch (IllegalArgumentException ignored) {
        }
        OCTET_STREAM = type;
    }

    /**
     * Bound to the main looper, so every notifier below delivers on the UI thread whichever thread
     * calls it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DownloadCallback {
    }

    public interface UploadCallback {
        void onSuccess(String response);

        void onFailure(Throwable throwable);
    }

    public static void notifySuccess(final UploadCallback callback, final String response) {
        if (null == callback) {
            return;
        }
        MAIN.post(new CallbackRunner(callback, response));
    }

    public static void notifyDownloaded(final DownloadCallback callback, final File file) {
        if (null == callback) {
            return;
        }
        MAIN.post(new DownloadCompleteRunnable(callback, file));
    }

    public static void notifyDownloadFailed(final DownloadCallback callback, final Throwable throwable) {
        if (null == callback) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Only FavoriteActions.FileDownloadCallback instances are handled. The listener is
                // read from that type's field, and when the listener is null the failure is only
                // logged.
                FavoriteActions.FileDownloadCallback downloadCallback = (FavoriteActions.FileDownloadCallback) callback;
                Logger6.logMessage("FavoriteManager downloadFile failed: " + throwable.getMessage());
                FavoriteActions.OnDownloadFileListener listener = downloadCallback.onDownloadFileListener;
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public static void notifyFailure(final UploadCallback callback, final Throwable throwable) {
        if (null == callback) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(throwable);
            }
        });
    }

    public static void upload(File file, String url, final UploadCallback callback) {
        // A missing file and a zero-length file are both rejected. The failure is still delivered
        // asynchronously through the main thread rather than thrown to the caller.
        if (!file.exists() || 0 >= file.length()) {
            notifyFailure(callback, new IllegalArgumentException("file not exists or empty: " + file));
            return;
        }

        if (TextUtils.isEmpty(url)) {
            notifyFailure(callback, new IllegalArgumentException("upload url is empty"));
            return;
        }

        Logger6.logVerboseTagged(TAG, "[upload] " + url + " , size " + file.length());

        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("POST", RequestBody.create(OCTET_STREAM, file));
        Request request = builder.build();
        // The business server's shared client; a plain one when no server address is set yet.
        Retrofit retrofit = BaseRequestService.getRetrofit();
        OkHttpClient client = retrofit != null ? (OkHttpClient) retrofit.callFactory() : new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger6.logDebugTagged(TAG, "[upload] failed: " + e.getMessage());
                notifyFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                String respContent = null;
                Throwable throwable = null;
                try {
                    // A response with no body yields an empty string, so success always passes a
                    // non-null String. The body is read before the status check so that finally
                    // can close it on every path.
                    respContent = (null == body ? "" : body.string());
                    // For a non-2xx status the body text is still read, but the call is reported
                    // as an IOException naming the status code, for example "http 500".
                    if (!response.isSuccessful()) {
                        // 响应头错误，也通知调用者失败
                        throwable = new IOException("http " + response.code());
                    }
                } catch (Throwable t) {
                    // Any failure while reading the body, including runtime errors, is reported to
                    // the caller instead of escaping on the network thread.
                    throwable = t;
                } finally {
                    if (null != body) {
                        body.close();
                    }
                }

                // Exactly one of the two notifiers runs for each response.
                if (null != throwable) {
                    SharedHelpers.logExceptionMessage(TAG, new StringBuilder("[upload] response error: "), throwable);
                    notifyFailure(callback, throwable);
                } else {
                    notifySuccess(callback, respContent);
                }
            }
        });
    }
}
