/*
 * Downloads a URL into a file asynchronously and reports through a DownloadListener2. downloadFile
 * builds and enqueues the request and returns immediately. The callback then streams the body into
 * the file in 2048-byte reads, reports progress after each read, and signals completion once the
 * stream ends.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtils {
    private static String TAG = "DownloadUtils";

    // 下载文件的方法
    public static void downloadFile(String download_url, final String filePath, DownloadListener2 listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(download_url);
        Request request = builder.build();

        // 创建客户端并执行异步请求
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The request failure is signalled to the listener, but the IOException itself is
                // not passed on.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                ResponseBody responseBody = response.body();
                byte[] buffer = new byte[2048];
                File file = new File(filePath);
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = responseBody.byteStream();
                    fileOutputStream = new FileOutputStream(file);
                    // totalSize is whatever the body reports as its length, passed unchanged to
                    // every onProgress call.
                    long totalSize = responseBody.contentLength();
                    long downloadSize = 0;
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        downloadSize += len;
                        // Progress is reported before the chunk is written, and downloadSize grows
                        // by at most 2048 per call.
                        listener.onProgress(totalSize, downloadSize);
                        fileOutputStream.write(buffer, 0, len);
                    }
                    // The flush comes before onDownloadComplete, so the listener receives the file
                    // only after every buffered byte has been passed to the stream.
                    fileOutputStream.flush();
                    listener.onDownloadComplete(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                } finally {
                    // The null checks cover an exception thrown before a stream was opened.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 下载监听器接口
    public interface DownloadListener2 {
        void onDownloadFailed();

        void onProgress(long totalSize, long downloadSize);

        void onDownloadComplete(File file);
    }
}
