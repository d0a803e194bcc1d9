/*
 * Receives a file that another app shares into this one, turns the shared URI into a readable
 * local path, and forwards that file as a chat message. onCreate and onNewIntent send the user to
 * login if the app is inactive, start reconnecting if needed, then call shareFile. getFileFromUri
 * turns file URIs into checked local paths and copies content URIs into a new cache folder.
 * msgRetransmit then either encrypts the file with a code fetched from the server or picks a
 * video, image or plain-file message by extension. Every path ends in forwardMessage. The fields
 * sourcefile, newFile and fileNodeId hold the latest share's state, and the asynchronous callback
 * works on copies taken when it starts; isShowHome tells onResume when to close the screen.
 */
package com.yuntongxun.rongxin.lite.ui;

import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.login.account.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ApiResponse3;
import app.core.AppStorage;
import app.core.CallResponse;
import app.core.DemoUtils;
import app.core.EncryptCodeResponse;
import app.core.FileEncryptor;
import app.core.FileTransferHelper;
import app.core.MessageForwarder;
import app.core.ForwardResultCallback;
import app.core.LogUtil;
import app.core.RecordingManager;
import app.core.ShareLocationApi;
import app.core.StringUtil;
import app.core.ToastUtil;

import io.reactivex.functions.Action;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * D\u5206\u4eab \u6587\u4ef6\u529f\u80fd
 */

public class ShareFileActivity extends ECSuperActivity {
    private static final String TAG = "RongXin.ShareFileActivity";
    /** \u8f6c\u53d1\u952e\u65e5\u5fd7 tag */
    private static final String TAG_FWD = "RXFWDLOG";

    /**
     * Node id returned with the encryption code; it is only assigned inside the encrypted branch
     * and then passed along in the file message's user data.
     */
    private String fileNodeId = null;
    /**
     * In the encrypted branch this holds the encryption output directory, not a file; the
     * encrypted copy is written inside it under sourcefile's name.
     */
    private File newFile;
    private File sourcefile;
    /**
     * Set to true once forwarding has been handed off, so that onResume closes this screen; the
     * forward callback clears it again.
     */
    private boolean isShowHome = false;//\u8f6c\u53d1\u540e\u56de\u5230\u672c\u9875\u65f6\u5173\u95ed
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it=getIntent();
        // Without an active app session nothing can be sent, so the share is dropped and the login
        // screen opens instead.
        if (!AppMgr.isActive()) {
            LogUtil.logDebugTagged(TAG, "[onCreate] isActive:" + AppMgr.isActive());
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (!SDKCoreHelper.isConnected()) {
            LogUtil.logDebugTagged(TAG, "[onCreate] SDK no connect ,auth connect setMonthCalendar...");
            // The reconnect is only started here; the share goes on at once without waiting for
            // the connection.
            SDKCoreHelper.initAuto(this);
        }
        shareFile(it,this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!AppMgr.isActive()) {
            LogUtil.logDebugTagged(TAG, "[onCreate] isActive:" + AppMgr.isActive());
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (!SDKCoreHelper.isConnected()) {
            LogUtil.logDebugTagged(TAG, "[onCreate] SDK no connect ,auth connect setMonthCalendar...");
            SDKCoreHelper.initAuto(this);
        }
        shareFile(intent,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while the flag is still true means forwarding was already started, so the
        // screen closes instead of staying open with no content.
        if (isShowHome) {
            finish();
        }
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public boolean enableConvertFromTranslucent() {
        return true;
    }

    /*
    * \u6587\u4ef6\u6863\u6848\u7684\u5206\u4eab\uff1b
    * \u4e00\u822c\u4ece\u5176\u4ed6\u7684app\uff0c\u4f7f\u7528action_send\u5206\u4eab\uff1b
    * \u4e0b\u9762\u7684\u4ee3\u7801\u53ef\u4ee5\u5f97\u5230\u5206\u4eab\u7684\u5b9e\u9645uri\uff0c\u518d\u6839\u636euri\u751f\u6210\u6587\u4ef6\uff1b
    * */
    public void shareFile(Intent intent,final Activity mContext){//\u4ece\u5176\u4ed6\u5e94\u7528\u5206\u4eab \u6587\u4ef6
        try {
            // The active check is repeated here because shareFile is public and may be reached
            // without going through onCreate.
            if (AppMgr.isActive()) {
                    LogUtil.logDebugTagged(TAG, "\u5206\u4eab\u6587\u4ef6\uff1a1");
                    String action = intent.getAction();
                    if(action!=null) {
                        LogUtil.logDebugTagged(TAG, "\u5206\u4eab\u6587\u4ef6\uff1a2");
                        Uri file = null;
                        // ACTION_SEND carries the URI in the EXTRA_STREAM extra, while any other
                        // non-null action is read from the intent data. A null extras bundle
                        // throws here and is only logged by the catch below.
                        if (Intent.ACTION_SEND.equals(action)) {
                            Bundle bundle = intent.getExtras();
                            file = bundle.getParcelable(Intent.EXTRA_STREAM);
                        } else {
                            file = intent.getData();
                        }
                        String path = "";
                        path = getFileFromUri(this,file);
                        // Clears the file state from any earlier share before msgRetransmit fills
                        // it again; a null path is still passed on so that msgRetransmit shows the
                        // invalid-file toast.
                        newFile = null;
                        sourcefile = null;
                        msgRetransmit(path);
                    }
            }
        } catch (Exception e) {
            LogUtil.logDebugTagged(TAG, "fail to get file from shared" +"："+ e);
        }
    }
    /*
     * \u5c06uri\u8f6c\u6362\u6210\u6587\u4ef6\u8def\u5f84
     */
    public String getFileFromUri(Context context, Uri contentUri) {
        // Returns null for a missing URI or a missing scheme, and msgRetransmit reports both as an
        // invalid file.
        if (contentUri == null) {
            return null;
        }
        if (contentUri.getScheme() == null) {
            LogUtil.logDebugTagged(TAG_FWD, "[S0-uri \u65e0 scheme] " + contentUri);
            return null;
        }
        switch (contentUri.getScheme()) {
            case ContentResolver.SCHEME_FILE: {
                return getSharedLocalFilePath(context, contentUri.getPath());
            }
            case ContentResolver.SCHEME_CONTENT: {
                return getFilePathFromContentUri(context, contentUri);
            }
            // Schemes other than file and content fall through to the plain-path handling below,
            // so their getPath() is treated as a local file.
            default:
                break;
        }
        return getSharedLocalFilePath(context, contentUri.getPath());
    }

    /**
     * \u672c\u5730\u6587\u4ef6\u8def\u5f84\uff0c\u4e0d\u5305\u542b\u672c\u5e94\u7528\u79c1\u6709\u76ee\u5f55\u4e2d\u7684\u6587\u4ef6
     */
    private String getSharedLocalFilePath(Context context, String path) {
        File file = new File(path);
        try {
            // Canonical paths resolve links and ".." segments before the comparison. For example,
            // with dataDir "/data/data/pkg", the path "/data/data/pkg/../pkg/db" becomes
            // "/data/data/pkg/db" and is rejected.
            String filePath = file.getCanonicalPath();
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            // The trailing separator keeps sibling folders apart: "/data/data/pkg2/x" does not
            // start with "/data/data/pkg/", so it is accepted, while the data directory itself and
            // anything under it return null.
            if (filePath.equals(dataDir) || filePath.startsWith(dataDir + File.separator)) {
                LogUtil.logDebugTagged(TAG_FWD, "[S0-\u79c1\u6709\u76ee\u5f55\u6587\u4ef6] " + path);
                return null;
            }
        } catch (IOException e) {
            LogUtil.logDebugTagged(TAG_FWD, "[S0-\u8def\u5f84\u89e3\u6790\u5931\u8d25] " + path + " , " + e);
            return null;
        }
        // The absolute path of the original File is returned, not the canonical one used for the
        // check.
        return file.getAbsolutePath();
    }


    /**
     * \u4ececontentUri\u83b7\u53d6\u8def\u5f84
     * */
    private String getFilePathFromContentUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        // Content URIs are never read in place; the stream is always copied to a file named after
        // the provider's display name.
        String filePath = null;
        String displayName = queryDisplayName(context, contentUri);
        filePath = getPathFromInputStreamUri(context, contentUri, displayName);
        return filePath;
    }

    private String queryDisplayName(Context context, Uri contentUri) {
        Cursor cursor = null;
        String out = null;
        try {
            cursor = context.getContentResolver().query(contentUri,
                    new String[]{MediaColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaColumns.DISPLAY_NAME);
                if (idx >= 0) {
                    out = cursor.getString(idx);
                }
            }
        } catch (Exception e) {
            LogUtil.logDebugTagged(TAG_FWD, "[S0-\u53d6\u6587\u4ef6\u540d\u5931\u8d25] " + contentUri + " , " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Falls back first to the URI's last path segment and then to the fixed name "share_file",
        // so the copy always has a non-empty name.
        if (StringUtil.isEmpty(out)) {
            out = contentUri.getLastPathSegment();
        }
        if (StringUtil.isEmpty(out)) {
            out = "share_file";
        }
        // Replaces path separators and other characters that are illegal in file names, so the
        // name cannot add directories when it is joined to the cache folder. For example,
        // "a/b:c.txt" becomes "a_b_c.txt".
        out = out.replaceAll("[\\\\/:*?\"<>|]", "_");
        return out;
    }

    /** \u5c06\u6d41\u6570\u636e\u62f7\u8d1d\u5230\u81ea\u5b9a\u4e49\u7f13\u5b58\u76ee\u5f55 */
    private String getPathFromInputStreamUri(Context context, Uri contentUri, String displayName) {
        String authority = contentUri.getAuthority();

        InputStream inputStream = null;
        String filePath = null;
        // A URI without an authority is not opened, and null is returned.
        if (authority != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(contentUri);
                // If openInputStream gave null, createTemporalFileFrom returns null and getPath()
                // throws. The catch logs this, and the method returns null.
                File tempFile = createTemporalFileFrom(context, inputStream, displayName);
                filePath = tempFile.getPath();
            } catch (Exception e) {
                LogUtil.logDebugTagged(TAG_FWD, "[S0-\u62f7\u8d1d\u5931\u8d25] " + contentUri + " , " + e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        return filePath;
    }

    /**
     * Returns null when the stream is null. Otherwise it copies the whole stream in 8 KB chunks
     * and returns the new file, which the caller must delete if it wants the space back.
     */
    private File createTemporalFileFrom(Context context, InputStream inputStream, String fileName)
            throws IOException {
        File targetFile = null;
        if (inputStream != null) {
            int read = -1;
            byte[] buffer = new byte[8 * 1024];
            // Each call creates its own folder named with the current time in milliseconds, so two
            // shares with the same display name do not overwrite each other.
            File dir = new File(context.getExternalCacheDir(), "share_" + System.currentTimeMillis());
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    throw new IOException("[createTemporalFileFrom] mkdirs failed " + dir.getAbsolutePath());
                }
            }
            targetFile = new File(dir, fileName);
            OutputStream output = new FileOutputStream(targetFile);
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }

    /**
     * Returns false only for the synchronous failures: empty path, missing file, or no encryption
     * directory. A true result does not mean the message was sent, because the encrypted branch
     * finishes later on another thread.
     */
    private boolean msgRetransmit(String filePath){//\u8f6c\u53d1\u6d88\u606f
        if(StringUtil.isEmpty(filePath)){
            ToastUtil.showToastMessage(getString(R.string.comm_web_work_invalid_file) , Toast.LENGTH_SHORT);
            return false;
        }
        sourcefile = new File(filePath);
        if(!sourcefile.exists()){
            ToastUtil.showToastMessage(getString(R.string.comm_web_work_invalid_file) , Toast.LENGTH_SHORT);
            return false;
        }
        LogUtil.logVerboseTagged(TAG_FWD, "[S1-\u5206\u4eab\u5165\u53e3] path=" + filePath
                + " length=" + sourcefile.length()
                + " ext=" + DemoUtils.getFileExtension(sourcefile.getPath()).toLowerCase()
                + " canRead=" + sourcefile.canRead());
        // With encryption on, the file is first encrypted into the storage directory and the
        // encrypted copy is sent as a plain file message. Video and image handling are skipped in
        // that branch.
        if(AppConfig.SEND_FILE_ENCREYPYTE){
            newFile = AppStorage.getEncryptFileDir();
            if (newFile != null && !newFile.exists()) {
                newFile.mkdirs();
            }
            if(newFile == null){
                ToastUtil.showToastMessage(getString(R.string.comm_the_encrypted_file_does_not_exist) , Toast.LENGTH_SHORT);
                return false;
            }
            final File encryptSource = sourcefile;
            final File encryptDir = newFile;
            final String[] encryptNodeId = new String[1];
            ShareLocationApi.fetchAppConfig().map(new Function<CallResponse<EncryptCodeResponse>, Boolean>() {
                @Override
                public Boolean apply(CallResponse<EncryptCodeResponse> response) throws Exception {
                    try {
                        Object encryptCodeResponse = response.getResponse().getData();
                        ApiResponse3 status = response.getResponse().getHead();
                        // Only a response whose head carries the expected status code and whose
                        // data is an EncryptCodeResponse leads to encryption. Any other response,
                        // or any exception, maps to false and shows the encryption-failed toast.
                        if (status != null && "000000".equals(status.getStatusCode()) && encryptCodeResponse instanceof EncryptCodeResponse) {
                            EncryptCodeResponse encryptCode = (EncryptCodeResponse) encryptCodeResponse;
                            LogUtil.logVerboseTagged(TAG, "[handlerSendFileAttachMessage] GetEncryptCodeResponse " + encryptCode + " Thread " + Thread.currentThread().getName());
                            encryptNodeId[0] = encryptCode.getFileNodeId();
                            fileNodeId = encryptNodeId[0];
                            // The encrypted output path is built as the directory plus separator
                            // plus the source file name, and onNext rebuilds that same path to
                            // send it.
                            return FileEncryptor.encryptFile(encryptSource.getAbsolutePath(), encryptDir.getAbsolutePath() + File.separator, encryptSource.getName(), encryptCode.getFileKey());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return false;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Boolean>() {
                        @Override
                        public void onNext(Boolean s) {
                            if (s) {
                                // This runs on the scheduler chosen by observeOn; the showToast
                                // and handleSendFileMessage calls rely on the values captured
                                // before the chain started.
                                handleSendFileMessage(encryptDir.getAbsolutePath() + File.separator + encryptSource.getName(), new File(encryptDir, encryptSource.getName()).length(), encryptNodeId[0]);
                            } else {
                                ToastUtil.showToastMessage(getString(R.string.comm_file_encryption_failed) , Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof UnknownHostException || e instanceof HttpException) {
                                ToastUtil.showToastMessage(AppContextHolder.getContext().getString(R.string.errormsg_server), Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil.showToastMessage(AppContextHolder.getContext().getString(R.string.errormsg_server), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.logVerboseTagged(TAG, "[handlerSendFileAttachMessage][onCompleted]");
                        }
                    });
        }else{
            // Routing is by lower-cased extension only, so "Clip.MP4" gives "mp4" and is sent as a
            // video. Any extension not in either list, including an empty one, goes out as a
            // generic file.
            String fileExt = DemoUtils.getFileExtension(sourcefile.getPath()).toLowerCase();
            if (fileExt.equals("3gp") || fileExt.equals("mp4") || fileExt.equals("avi") || fileExt.equals("wmv") ||
                    fileExt.equals("mkv")) {
                //\u53d1\u9001\u89c6\u9891
                long length = sourcefile.length();
                handleSendVideoAttachMessage(length, sourcefile.getAbsolutePath());
            } else if (fileExt.equals("jpg") || fileExt.equals("gif") || fileExt.equals("png") ||
                    fileExt.equals("jpeg") || fileExt.equals("bmp") || fileExt.equals("webp")) {
                long length = sourcefile.length();
                handleSendImageMessage(filePath, length);
            } else {
                long length = sourcefile.length();
                // Outside the encrypted branch fileNodeId still has whatever value an earlier
                // encrypted send in this instance left, and null otherwise.
                handleSendFileMessage(filePath, length, fileNodeId);
            }
        }

        return true;
    }

    /*
    * \u8f6c\u53d1 \u6d88\u606f
    *
    * */
    private void forwardMessage(RXMessage msg) {
        // Fills the open id with a random value between 0 and 100 followed by the current
        // milliseconds, so each forwarded copy gets a fresh id.
        msg.setOpenId((Math.random() * 100) + "" + System.currentTimeMillis());
        ArrayList<RXMessage> fwds = new ArrayList<>();
        fwds.add(msg);
        // forwardMessages receives the message and reports the chosen session ids through
        // returnIds. Each id then gets its own resendToContact call on a background scheduler.
        ImChatManager.getInstance().forwardMessages(this, fwds, new ForwardResultCallback() {
            @Override
            public void returnIds(String... sessionIds) {
                isShowHome = false;
                String firstSessionId = null;
                if ((sessionIds != null) && (sessionIds.length > 0)) {
                    firstSessionId = sessionIds[0];
                }
                // The first session id is captured before the stream starts, so the completion
                // handler can open that conversation after every resend has run.
                final String finalFirstSessionId = firstSessionId;
                Observable.fromArray(sessionIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String sessionId) throws Exception {

                                MessageForwarder.getInstance().resendToContact(msg, sessionId);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // Any resend error ends the stream; passing null closes the screen
                                // without opening a conversation.
                                enterChatAndFinish(null);
                            }
                        }, new Action() {
                            @Override
                            public void run() {
                                enterChatAndFinish(finalFirstSessionId);
                            }
                        });
            }
        });
        // Set after forwardMessages returns, so the flag is already true when this screen next
        // resumes, unless returnIds has already cleared it.
        isShowHome = true;
    }
    /** \u8f6c\u53d1\u6d88\u606f \u5b8c\u6210 \u540e \u81ea\u52a8\u8fdb\u5165\u804a\u5929 */
    private void enterChatAndFinish(final String sessionId) {
        // Callbacks arrive on background threads, so starting the chat and calling finish are
        // moved to the UI thread. finish runs in finally, so the screen closes even when the
        // session id is empty or startChatting throws.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!StringUtil.isEmpty(sessionId)) {
                        LogUtil.logVerboseTagged(TAG_FWD, "[S2-\u8fdb\u5165\u4f1a\u8bdd] sessionId=" + sessionId);
                        ImChatManager.openChattingByAccount(ShareFileActivity.this, sessionId, false);
                    }
                } catch (Exception e) {
                    LogUtil.logDebugTagged(TAG_FWD, "[S2-\u8fdb\u5165\u4f1a\u8bdd\u5931\u8d25] sessionId=" + sessionId + " , " + e);
                } finally {
                    finish();
                }
            }
        });
    }
    /**
     * \u53d1\u9001\u6587\u4ef6\u6d88\u606f
     * @param path
     * @param length
     * @param fileNodeId
     */
    private void handleSendFileMessage(String path, long length, String fileNodeId) {
        RXMessage message = new RXMessage();
        message.setType(ECMessage.Type.FILE);
        ECFileMessageBody body = new ECFileMessageBody();
        body.setLocalUrl(path);
        body.setLength(length);
        body.setFileName(DemoUtils.getFileName(path));
        body.setFileExt(DemoUtils.getFileExtension(path));
        body.setIsCompress(false);
        message.setBody(body);

        // The user data repeats the file name and length together with fileNodeId, which is null
        // for unencrypted shares. The false argument matches the uncompressed flag set on the
        // body.
        message.setUserData(FileTransferHelper.getInstance().buildFileMessageContent(body.getFileName()
                , body.getLength(), false, fileNodeId));
        forwardMessage(message);
    }

    /**
     * \u53d1\u9001\u56fe\u7247\u7c7b\u578b
     * @param length
     */
    private void handleSendImageMessage(String filePath, long length) {
        RXMessage message = new RXMessage();
        message.setType(ECMessage.Type.IMAGE);
        ECFileMessageBody body = new ECImageMessageBody();
        body.setLocalUrl(filePath);
        body.setLength(length);
        body.setFileName(DemoUtils.getFileName(filePath));
        body.setFileExt(DemoUtils.getFileExtension(filePath));
        message.setBody(body);
        // UserData is a shared instance, so it is cleared first to stop entries from an earlier
        // message leaking into this one.
        UserData imgData = UserData.getInstance();
        imgData.clear();
        // Only the image bounds are decoded here; the helper's name indicates it takes orientation
        // into account.
        BitmapFactory.Options options = DemoUtils.decodeBoundsWithOrientation(filePath);
        int width = options.outWidth;
        int height = options.outHeight;
        {
            imgData.put("imginfo", "outWidth://" + width + ",outHeight://" + height + ","
                    + "THUMBNAIL" + "://" );
        }
        message.setUserData(imgData.build());
        forwardMessage(message);
    }
    /**
     * \u53d1\u9001\u89c6\u9891\u9644\u4ef6
     * @param length
     * @param filePath
     */
    private void handleSendVideoAttachMessage(long length, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        RXMessage message = new RXMessage();
        message.setType(ECMessage.Type.VIDEO);
        ECVideoMessageBody body = new ECVideoMessageBody();
        try {
            //\u6293\u53d6\u89c6\u9891\u6d41\u4e2d\u7684image\u6765\u83b7\u53d6width,height
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(filePath);// videoPath \u672c\u5730\u89c6\u9891\u6587\u4ef6\u7684\u8def\u5f84
                // The frame is only used to read the video's width and height. If no frame can be
                // read, or the source fails, the exception is logged and the body is sent without
                // width and height.
                Bitmap bitmap = media.getFrameAtTime();

                LogUtil.logVerboseTagged(TAG, "getPixels[ width : " + bitmap.getWidth() + " ,height : " + bitmap.getHeight() + "]");
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                body.setWidth(w);
                body.setHeight(h);

                LogUtil.logVerboseTagged(TAG, "getPixels[ width : " + w + " ,height : " + h + "]");
            } finally {
                media.release();
            }
        } catch (Exception e) {
            LogUtil.logDebugTagged(TAG, " getPixels" + e.getLocalizedMessage());
        }

        body.setFileName(DemoUtils.getFileName(filePath));
        body.setFileExt(DemoUtils.getFileExtension(filePath));
        body.setLocalUrl(filePath);
        body.setLength(length);
        message.setBody(body);
        // Called after the body is set, since it works on the video body attached to the message.
        message.updateVideoImgInfo();
        try {
            // RecordingManager's duration is divided by 1000 before it is stored under "duration".
            // If building the JSON throws, the exception is only printed and the video is never
            // forwarded.
            JSONObject duration = new JSONObject().putOpt("duration", RecordingManager.getDuration(filePath) / 1000);
            message.setUserData(duration.toString());
            forwardMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
