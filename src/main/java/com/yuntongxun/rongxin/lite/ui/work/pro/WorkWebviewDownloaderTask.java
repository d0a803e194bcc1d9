/*
 * Downloads a file in the background and then opens it. The download is a GET that carries the
 * hosting WorkShowWebView's cookie, and the bytes are saved through
 * WorkWebviewUtils.writeToSDCard. The host shows a progress dialog from onPreExecute until
 * onPostExecute. doInBackground returns the file name on success, or when a file with that name
 * already exists, and null on any failure. That result decides which toast appears and whether the
 * file is opened through the host's getFileIntent.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.yuntongxun.rongxin.lite.R;

import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import app.core.AppContextHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description： 文件下载器，把文件下载到本地后打开。
 */
public class WorkWebviewDownloaderTask extends AsyncTask<String, Void, String> {
    /**
     * The host supplies the cookie, the progress dialog and the file intent, and acts as the
     * Context for toasts and for starting the viewer.
     */
    private WorkShowWebView mContext;

    public WorkWebviewDownloaderTask(WorkShowWebView context) {
        mContext = context;

    }

    @Override
    public String doInBackground(String... params) {
        String url = params[0];
        // The name is the text after the last '/', then URL-decoded. For example,
        // ".../docs/a%20b.pdf" gives "a b.pdf". A query string stays part of the name.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = URLDecoder.decode(fileName);
        // getName drops any directory parts that decoding produced. For example, "x%2F..%2Fy.txt"
        // decodes to "x/../y.txt", which becomes "y.txt". A bare "." or ".." returns null, which
        // shows the error toast.
        fileName = new File(fileName).getName();
        if (fileName.equals("..") || fileName.equals(".")) {
            return null;
        }
        Log.i("tag", "fileName=" + fileName);
        File externalDir = AppContextHolder.getContext().getExternalFilesDir(null);
        // Falls back to the internal cache directory when external storage is missing.
        // onPostExecute repeats the same choice to find the file.
        File dir = externalDir == null || !externalDir.exists() ? AppContextHolder.getContext().getCacheDir() : externalDir;
        File file = new File(dir, fileName);
        // An existing file counts as success without any download, so a changed remote file is not
        // fetched again.
        if (file.exists()) {
            Log.i("tag", "The file has already exists.");
            return fileName;
        }

        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Connect and read each time out after 10 seconds. A timeout throws and ends in null.
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            OkHttpClient okhttpClient1 = clientBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            String cookie = mContext.cookie;
            // With no cookie on the host, the request is sent without a Cookie header.
            if (cookie != null) {
                requestBuilder.header("Cookie", cookie);
            }
            Request okhttpRequest = requestBuilder.build();
            Response response = okhttpClient1.newCall(okhttpRequest).execute();

            try {

                ResponseBody body = response.body();

                // A non-2xx status or a missing body returns null. The finally block closes the
                // response on every path.
                if (response.isSuccessful() && body != null) {
                    InputStream in = body.byteStream();

                    WorkWebviewUtils.writeToSDCard(fileName, in);

                    in.close();
                } else {
                    return null;
                }

            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return fileName;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        mContext.closeProgressDialog();
        // Both branches close the dialog first. Null means the download failed.
        if (result == null) {
            Toast toast = Toast.makeText(mContext,
                    AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_connection_error_please_try_again_later), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(mContext,
                    AppContextHolder.getLocalizedContext().getString(R.string.app_saved_to_sd_card)
                    , Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            File externalDir = AppContextHolder.getContext().getExternalFilesDir(null);
            File dir = externalDir == null || !externalDir.exists() ? AppContextHolder.getContext().getCacheDir() : externalDir;

            // The file is located by the returned name inside the same directory rule used in
            // doInBackground.
            File file = new File(dir, result);
            Log.i("tag", "Path=" + file.getAbsolutePath());
            Intent intent = mContext.getFileIntent(file);
            mContext.startActivity(intent);


        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground starts.
        mContext.showProgressDialog();
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }
}
