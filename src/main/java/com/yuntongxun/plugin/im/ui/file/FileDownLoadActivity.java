/*
 * Shows one file with a download button that gives way to a progress bar and then an open button.
 * onCreate picks one of two modes. With a "msg" extra, it downloads a chat file message through
 * IMChattingHelper and gets progress through the DownloadListener2 callbacks, matched by message
 * id. With no message but a "url" extra, it downloads through DownloadUtils, whose
 * FileDownloadCallback posts ProgressRunnable and FileReadyRunnable back to this activity. The
 * listener is registered in setupViews and onResume and removed in onPause.
 */
package com.yuntongxun.plugin.im.ui.file;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.ProgressBarDeterminate;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.io.File;

import app.core.AppConfig;
import app.core.AppStorage;
import app.core.Base64Util;
import app.core.BasePresenter;
import app.core.DownloadUtils;
import app.core.FileOpenHelper;
import app.core.FileUtils2;
import app.core.PermissionUtils;
import app.core.RXMessageManager;
import app.core.StringUtils2;
import app.core.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件预览页面
 */
@Route(path = "/1_plugin_im/FileDownLoadActivity")
public class FileDownLoadActivity extends SuperPresenterActivity implements IMChattingHelper.DownloadListener2 {

    /**
     * The chat message being viewed. Null means URL mode, and the listener callbacks then ignore
     * every event.
     */
    private RXMessage message;
    private String fileName, url;
    /**
     * Expected size in bytes, shown on the download button. A value of 0 means unknown and selects
     * the unknown-size label.
     */
    private long length = 0;
    private TextView fileNameTv;
    private ImageView fileIconIv;
    private Button downloadBtn;
    private Button openBtn;
    public static final int ZERO_VALUE;
    private ProgressBarDeterminate progressDeterminate;
    private TextView downloadRemindTips;
    /**
     * The downloaded file in URL mode, set by FileReadyRunnable and opened by the open button.
     */
    private File mFile;
    private int imageResId;
    /**
     * True once the file is complete on disk. It hides the download button and shows the open
     * button.
     */
    private boolean hasDownload = false;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * These static accessors let FileReadyRunnable and the other download helpers reach private
     * views and state. The view getters return null until initViews has run.
     */
    public static TextView getDownloadRemindTips(FileDownLoadActivity activity) {
        return activity.downloadRemindTips;
    }

    public static String getFileName(FileDownLoadActivity activity) {
        return activity.fileName;
    }

    public static File getFile(FileDownLoadActivity activity) {
        return activity.mFile;
    }

    public static RXMessage getMessage(FileDownLoadActivity activity) {
        return activity.message;
    }

    public static Button getDownloadBtn(FileDownLoadActivity activity) {
        return activity.downloadBtn;
    }

    public static Button getOpenBtn(FileDownLoadActivity activity) {
        return activity.openBtn;
    }

    public static ProgressBarDeterminate getProgressDeterminate(FileDownLoadActivity activity) {
        return activity.progressDeterminate;
    }

    public static void setFile(FileDownLoadActivity activity, File file) {
        activity.mFile = file;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_activity_file_download;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "msg" selects message mode. "fileName", "url" and "length" serve URL mode; in message
        // mode fileName and length are overwritten below.
        message = getIntent().getParcelableExtra("msg");
        fileName = getIntent().getStringExtra("fileName");
        url = getIntent().getStringExtra("url");
        length = getIntent().getLongExtra("length", 0l);

        // In URL mode with an empty url, no views are initialised and the screen stays unbound.
        if (message == null) {
            if(!TextUtils.isEmpty(url)){
                initViews();
                setupViews(true);
            }
            return;
        }

        // The message body must be an ECFileMessageBody, or this cast throws.
        ECFileMessageBody body = (ECFileMessageBody) message.getBody();
        fileName = body.getFileName();

        String userData = message.getUserData();

        // Size and name may come from userData. Each fallback below prefers the original file
        // length and uses the body length only when that is 0; for example, origin 0 and length
        // 2048 gives 2048.
        if (!StringUtils2.isEmpty(userData)) {

            String msgType = EntityUtils.getUserValue(userData, "com.yuntongxun.rongxin.message_type");
            // Forwarded files carry their size and name as userData values. An empty length value
            // falls back to the body sizes.
            if (msgType.equals(UserData.messagType.Forward_filese.toString())) {

                String leng = EntityUtils.getUserValue(userData, "length");
                if (!StringUtils2.isEmpty(leng)) {
                    length = Long.valueOf(leng);

                } else {
                    length = body.getOriginFileLength() == 0 ? body.getLength() : body.getOriginFileLength();
                }

                fileName = EntityUtils.getUserValue(userData, "fileName");
            } else {

                String sMsgType = UserData.getValue(userData, "sMsgType");
                // An sMsgType of "23" means userData is JSON with string fields length and
                // fileName. A parse error keeps the values set earlier.
                if (sMsgType.equals("23")) {
                    try {
                        JSONObject object = new JSONObject(userData);
                        length = Long.valueOf(object.getString("length"));
                        fileName = object.getString("fileName");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (userData.contains("customtype=300")) {
                    // Keeps only the Base64 JSON after the first comma; for example,
                    // "prefix,payload" becomes "payload". Any decode or parse error falls back to
                    // the body size.
                    userData = userData.substring(userData.indexOf(",") + 1, userData.length());
                    try {
                        JSONObject object = new JSONObject(new String(Base64Util.decode(userData)));
                        if (object.has("length")) {
                            length = object.getLong("length");
                        } else {
                            length = body.getOriginFileLength() == 0 ? body.getLength() : body.getOriginFileLength();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        length = body.getOriginFileLength() == 0 ? body.getLength() : body.getOriginFileLength();
                    }

                } else {
                    // Any other userData is decoded as Base64 JSON in full. Errors fall back to
                    // the body size.
                    try {
                        JSONObject object = new JSONObject(new String(Base64Util.decode(userData)));
                        if (object.has("length")) {
                            length = object.getLong("length");
                        } else {
                            length = body.getOriginFileLength() == 0 ? body.getLength() : body.getOriginFileLength();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        length = body.getOriginFileLength() == 0 ? body.getLength() : body.getOriginFileLength();
                    }
                }
            }
        } else {
            length = body.getOriginFileLength() == 0 ? body.getLength() : body.getOriginFileLength();
        }

        // The icon is chosen from the final file name, so this must stay after the userData
        // overrides above.
        imageResId = FileUtils2.getFileIconResId(fileName);

        // The file counts as downloaded only if the local path is set, the file exists, and the
        // body length equals the message offset compared as strings. For example, length 2048 with
        // offset 2048 is true, while offset 1024 is false and the download button stays.
        hasDownload = !TextUtils.isEmpty(body.getLocalUrl()) && new File(body.getLocalUrl()).exists()
                && String.valueOf(body.getLength()).equals(String.valueOf(message.getOffset()));

        initViews();
        setupViews(false);
    }

    @Override
    public final void onPause() {
        // Removed before the pause so no progress or completion event reaches the views while the
        // screen is paused.
        IMChattingHelper.getInstance().removeOnDownLoadListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers after a pause. URL mode skips this because its events come through
        // FileDownloadCallback.
        if (message != null) {
            IMChattingHelper.getInstance().setOnDownLoadListener(this);
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void initViews() {
        setActionBarTitle(R.string.view_documents);
        fileNameTv = (TextView) findViewById(R.id.fileName);
        fileIconIv = (ImageView) findViewById(R.id.fileIcon);
        downloadBtn = (Button) findViewById(R.id.downloadBtn);
        // Depends on hasDownload and length being settled in onCreate before this call.
        downloadBtn.setVisibility(!hasDownload ? View.VISIBLE : View.GONE);
        // A positive size goes through formatFileSize into the label; 0 or a negative value shows
        // the unknown-size text.
        if (length > 0) {
            downloadBtn.setText(getString(R.string.ytx_download_file, FileUtils2.formatFileSize(this.length)));
        } else {
            downloadBtn.setText(getString(R.string.ytx_download_file_unknow_size));
        }
        openBtn = (Button) findViewById(R.id.openBtn);
        progressDeterminate = (ProgressBarDeterminate) findViewById(R.id.progressDeterminate);
        // The bar works in percent, matching the 0–100 value from updateProgress.
        progressDeterminate.setMax(100);
        downloadRemindTips = (TextView) findViewById(R.id.downloadRemindTips);
    }

    @Override
    public final void onProgress(String s, long l, long l1) {
        // The helper reports events for any download, so they are filtered by message id. Here l
        // is the total and l1 the bytes received so far.
        if (message != null && message.getMsgid().equals(s)) {
            updateProgress(l, l1);
        }
    }

    @Override
    public final void onDownloadComplete(String s, String filePath, boolean b) {
        // A failed download (b false) changes nothing, so the progress bar stays on screen.
        if (b && message != null && message.getMsgid().equals(s)) {
            progressDeterminate.setVisibility(View.GONE);
            downloadRemindTips.setVisibility(View.GONE);
            openBtn.setVisibility(View.VISIBLE);
            // Saves the local path and the size found on disk, so the stored message points at the
            // downloaded file with its real length.
            RXMessageManager.getInstance().updateLocalPath(message.getMsgid(), filePath);
            ECFileMessageBody body = (ECFileMessageBody) message.getBody();
            body.setLength(new File(filePath).length());
            message.setBody(body);
            RXMessageManager.getInstance().updateMessageDetail(message, true);
            hasDownload = true;
        }
    }

    /**
     * Must run after initViews, which looks up the views used here. isUrl decides which download
     * and open paths the buttons take.
     */
    public final void setupViews(final boolean isUrl) {
        fileNameTv.setText(fileName);
        fileIconIv.setImageResource(imageResId);
        if (hasDownload) {
            downloadBtn.setVisibility(View.GONE);
            openBtn.setVisibility(View.VISIBLE);
            progressDeterminate.setVisibility(View.GONE);
            downloadRemindTips.setVisibility(View.GONE);
        }

        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUrl) {
                    downloadFromUrl(FileDownLoadActivity.this);
                } else {
                    downloadLocalMessage(FileDownLoadActivity.this);
                }
            }
        });

        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUrl) {
                    // Does nothing until FileReadyRunnable has set mFile and that file exists.
                    if (mFile != null && mFile.exists()) {
                        FileOpenHelper.getInstance().previewFile(FileDownLoadActivity.this, mFile.getAbsolutePath(), fileName);
                    }
                } else {
                    FileOpenHelper.getInstance().openChatFile(FileDownLoadActivity.this, message);
                }
            }
        });

        if (!isUrl) {
            IMChattingHelper.getInstance().setOnDownLoadListener(this);
        }

    }

    /**
     * Keeps only the last path segment, so "docs/a.pdf" gives "a.pdf". "." and ".." give an empty
     * name, and null stays null.
     */
    private static String localFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    /**
     * Saves into the app file directory under the last segment of fileName. Results come back
     * through FileDownloadCallback, which posts them to the UI thread.
     */
    public static void downloadFromUrl(final FileDownLoadActivity self) {
        File localFile = new File(AppStorage.getFileDir(), localFileName(self.fileName));
        String filePath = localFile.getAbsolutePath();
        DownloadUtils.downloadFile(self.url, filePath, new FileDownloadCallback(self));
    }


    /**
     * The percent is progress * 100 / length in long arithmetic; for example, 512 of 2048 gives
     * 25. A length of 0 or less is ignored, so nothing divides by zero. The first update swaps the
     * download button for the progress bar and tips.
     */
    public final void updateProgress(long length, long progress) {
        if (length > 0) {
            long percent = progress * 100 / length;
            progressDeterminate.setProgress((int) percent);
            downloadRemindTips.setText(getString(R.string.ytx_download_progress, percent + "%"));
            if (downloadBtn.getVisibility() == View.VISIBLE) {
                downloadBtn.setVisibility(View.GONE);
                progressDeterminate.setVisibility(View.VISIBLE);
                downloadRemindTips.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Progress and completion return through onProgress and onDownloadComplete, which only fire
     * once setupViews has registered this activity as the listener.
     */
    public static void downloadLocalMessage(FileDownLoadActivity self) {

        ECMessage msg2 = self.message.toECMessage();

        ECFileMessageBody fileBody = (ECFileMessageBody) msg2.getBody();
        // A target path is chosen only when the message has none; an existing local URL is reused.
        if (StringUtils2.isEmpty(fileBody.getLocalUrl())) {
            File dir;
            // The encrypted directory is used when the app config turns on encrypted file sending.
            if (AppConfig.SEND_FILE_ENCREYPYTE) {
                dir = AppStorage.getEncryptedFileDir();
            } else {
                dir = AppStorage.getFileDir();
            }

            //sdcard不存在
            if (dir == null) {
                // With no storage directory, it asks for read permission (request code 16) if that
                // is missing, and otherwise shows a path error. In both cases no download starts.
                String[] readPermission = PermissionActivity.needPermissionsReadExternalStorage;
                boolean hasRead = PermissionUtils.hasPermissions(self, readPermission);
                if (!hasRead) {
                    String reason = self.getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard);
                    PermissionUtils.requestPermissions(self, reason, 16,
                            readPermission);
                } else {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.ytx_path_to_file, 0);
                }
                return;
            }

            File newFile;
            // Files go to dir/msgTime/name, so equal names from different messages don't collide.
            // For example, msgTime 12345 and "a.pdf" gives dir/12345/a.pdf; with no usable name
            // the file is dir/12345.
            String localName = localFileName(self.fileName);
            if (StringUtils2.isEmpty(localName)) {
                newFile = new File(dir.getAbsolutePath(), String.valueOf(msg2.getMsgTime()));
            } else {
                File fileParent = new File(dir.getAbsolutePath() + "/" + msg2.getMsgTime());
                if (!fileParent.exists()) {
                    fileParent.mkdirs();
                }
                newFile = new File(fileParent.getAbsolutePath(), localName);
            }

            fileBody.setLocalUrl(newFile.getAbsolutePath());
        }

        // The UI switches to progress before the download starts, so the first progress event
        // finds the bar already visible.
        self.downloadBtn.setVisibility(View.GONE);
        self.progressDeterminate.setVisibility(View.VISIBLE);
        self.downloadRemindTips.setVisibility(View.VISIBLE);
        IMChattingHelper.getInstance().downloadFile(msg2);
    }

}
