/*
 * Shows one remote file, downloads it on a background thread into the app's file folder and opens
 * it in another app. initView reads the URL, cookie and name from the launching intent, and it
 * must run before initData, which fills the views and wires the two buttons. The download button
 * starts downloadRun; its downloadFile copies the response to disk and then posts a message to
 * handler, which reveals the open button on the main thread. Both the download path and the open
 * path use isInsideDownloadFolder to keep the name from resolving outside the folder.
 */
package com.yuntongxun.plugin.workstore.utils.fileUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.ProgressBarDeterminate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.AppStorage;
import app.core.BasePresenter;
import app.core.FileUtils2;
import app.core.StreamUtils;
import app.core.ToastUtil2;

public class FileDownLoadActivity extends SuperPresenterActivity {
    private TextView fileNameTv;
    private ImageView fileIconIv;
    private Button downloadBtn;
    private Button openBtn;
    private boolean hasDownload = false;
    private int imageResId;
    private String fileName;
    private ProgressBarDeterminate progressDeterminate;
    private String downloadUrl;
    private long downloadId;
    private TextView downloadRemindTips;
    private String cookie;
    /**
     * Set in initView from AppStorage.IMESSAGE_FILE; every file path in this class is this value
     * plus "/" plus fileName.
     */
    private String downloadFoloderName;

    /**
     * Runs on the worker thread started from the download button, which keeps network and disk
     * work off the UI thread. Any exception, including a rejected name, is printed, and the method
     * still goes on to post a message reporting the result.
     */
    private void downloadFile() {
        InputStream inputStream = null;
        OutputStream os = null;
        File file = null;
        boolean success = false;
        try {
            // Rejects a name such as "../x", whose canonical path leaves the folder, before any
            // connection is opened.
            if (!isInsideDownloadFolder(new File(downloadFoloderName + "/" + fileName))) {
                throw new IOException("Invalid file name: " + fileName);
            }
            URL url = new URL(downloadUrl);
            URLConnection conn = url.openConnection();
            // Forwards the cookie string received in the intent as the request's Cookie header.
            conn.setRequestProperty("Cookie", cookie);
            inputStream = conn.getInputStream();
            int length = conn.getContentLength();
            File dirFile = new File(downloadFoloderName + "/" + fileName);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            String filePathString = downloadFoloderName + "/" + fileName;
            file = new File(filePathString);
            // Removes an earlier copy so the new download replaces it instead of mixing with it.
            if (file.exists()) {
                file.delete();
            }
            // Copies in 1024-byte chunks. read returns -1 at end of stream, and only the len bytes
            // actually read are written, so a final short chunk is not padded.
            byte[] bt = new byte[1024];
            os = new FileOutputStream(filePathString);
            int len;
            while ((len = inputStream.read(bt)) != -1) {
                os.write(bt, 0, len);
            }
            os.close();
            inputStream.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(os);
            StreamUtils.closeQuietly(inputStream);
        }
        // A failed copy leaves a partial file, which is removed so it cannot be opened.
        if (!success && file != null) {
            file.delete();
        }

        // arg1 = 1 reports a finished download and reveals the open button; arg1 = 2 reports a
        // failure and shows the download button again.
        Message message = new Message();
        message.arg1 = success ? 1 : 2;
        handler.sendMessage(message);
    }

    Runnable downloadRun = new Runnable() {
        @Override
        public void run() {
            downloadFile();
        }
    };

    Runnable getFileNameRun = new Runnable() {
        @Override
        public void run() {
            getFileName();

        }
    };

    /**
     * Built during construction on the main thread with the default looper, so handleMessage runs
     * there and may touch views even when the message comes from the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (2 == msg.arg1) {
                downloadBtn.setVisibility(View.VISIBLE);
                downloadRemindTips.setVisibility(View.GONE);
                return;
            }
            if (1 != msg.arg1) {
                return;
            }
            openBtn.setVisibility(View.VISIBLE);
            downloadRemindTips.setVisibility(View.GONE);
        }
    };


    /**
     * Compares canonical paths, which resolve ".." and symbolic links. Any IOException while
     * resolving counts as outside, so the caller refuses the file.
     */
    private boolean isInsideDownloadFolder(File file) {
        try {
            String base = new File(downloadFoloderName + "/").getCanonicalPath();
            // The trailing separator keeps a sibling such as "/data/files2/a" from passing as
            // inside "/data/files" on a plain prefix match.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private String getFileNameByUrl(String url) {
        String str = url;
        str = str.substring(str.lastIndexOf("filename=") + 9, str.length());
        return str;
    }

    /**
     * Depends on fileName and the view fields that initView has already set.
     */
    private void initData() {
        imageResId = FileUtils2.getFileIconResId(fileName);
        fileNameTv.setText(fileName);
        fileIconIv.setImageResource(imageResId);
        if (hasDownload) {
            downloadBtn.setVisibility(View.GONE);
            openBtn.setVisibility(View.VISIBLE);
            progressDeterminate.setVisibility(View.GONE);
            downloadRemindTips.setVisibility(View.GONE);
        }
        // The button hides itself at once, so a second tap cannot start a second download thread.
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadBtn.setVisibility(View.GONE);
                downloadRemindTips.setVisibility(View.VISIBLE);
                new Thread(downloadRun).start();
            }
        });


        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(downloadFoloderName + "/" + fileName);
                if (!isInsideDownloadFolder(file) || !file.exists()) {
                    ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_web_work_invalid_file), 0);
                    return;
                }
                // Chooses the MIME type by a substring match on the name, so "a.jpg.txt" is also
                // sent as an image; every other file gets the type registered for its extension,
                // or plain text when none is known.
                if (fileName.contains(".jpg") || fileName.contains(".JPG") || fileName.contains(".png") || fileName.contains(".PNG")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority is the package name plus ".fileProvider" and must match a
                    // declared FileProvider. The read-permission flag lets the receiving app open
                    // the content URI.
                    Uri contentUri = FileProvider.getUriForFile(FileDownLoadActivity.this, getPackageName() + ".fileProvider", file);
                    intent.setDataAndType(contentUri, "image/*");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(FileDownLoadActivity.this, getPackageName() + ".fileProvider", file);

                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
                    intent.setDataAndType(contentUri, mimeType != null ? mimeType : "text/plain");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView comes first because initData reads the fields that it fills.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.workstore.R.layout.activity_download_file;
    }

    private void initView() {
        setActionBarTitle(com.yuntongxun.plugin.im.R.string.view_documents);
        fileNameTv = findViewById(com.yuntongxun.plugin.workstore.R.id.fileName);
        fileIconIv = findViewById(com.yuntongxun.plugin.workstore.R.id.fileIcon);
        downloadBtn = findViewById(com.yuntongxun.plugin.workstore.R.id.downloadBtn);
        openBtn = findViewById(com.yuntongxun.plugin.workstore.R.id.openBtn);
        progressDeterminate = findViewById(com.yuntongxun.plugin.workstore.R.id.progressDeterminate);
        progressDeterminate.setMax(100);
        downloadRemindTips = findViewById(com.yuntongxun.plugin.workstore.R.id.downloadRemindTips);
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        cookie = getIntent().getStringExtra("cookie");
        fileName = getIntent().getStringExtra("fileName");
        // When the intent gives no name, the name is taken from the URL's filename= parameter.
        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileNameByUrl(downloadUrl);
        }

        downloadFoloderName = AppStorage.IMESSAGE_FILE;
    }


    public String getFileName() {
        try {
            URL url = new URL(downloadUrl);
            URLConnection conn = url.openConnection();
            if (conn == null) {
                return null;
            }
            Map<String, List<String>> hf = conn.getHeaderFields();
            if (hf == null) {
                return null;
            }
            if (hf.keySet() == null) {
                return null;
            }
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
