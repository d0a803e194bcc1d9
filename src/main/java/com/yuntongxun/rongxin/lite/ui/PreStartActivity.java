package com.yuntongxun.rongxin.lite.ui;

import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.login.account.LoginActivity;
import com.yuntongxun.rongxin.lite.ui.transfer.MsgRetransmitUI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.core.ApiResponse3;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AppStorage;
import app.core.CallResponse;
import app.core.DemoUtils;
import app.core.EncryptCodeResponse;
import app.core.FileEncryptor;
import app.core.FileTransferHelper;
import app.core.ForwardResultCallback;
import app.core.Logger6;
import app.core.MessageForwarder;
import app.core.ShareLocationApi;
import app.core.StringUtil;
import app.core.ToastUtil2;
import app.core.UriPathResolver;


import retrofit2.HttpException;

public class PreStartActivity extends ECSuperActivity {

    /**
     * Set by msgRetransmit to the file being shared; the encryption chain reads it back through
     * getSourceFile to build both the source path and the output file name.
     */
    private File sourcefile;
    /**
     * Stays null on the unencrypted path; on the encrypted path the output file is this directory
     * plus the source file's name.
     */
    private File newFile;//加密文件存储目录
    /**
     * Remains null unless the key request succeeds, so plain file messages are built with a null
     * node id.
     */
    private String fileNodeId = null;//创建加密文件返回的Id

    private static final String TAG = "RongXin.PreStartActivity";
    private static final String TAG_FWD = "RXFWDLOG";

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public boolean enableConvertFromTranslucent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without an active login nothing is forwarded and the login screen opens instead; the
        // shared intent is not passed on to it, so the user has to share again after logging in.
        if (!AppMgr.isActive()) {
            Logger6.logDebugTagged(TAG, "[onCreate] isActive:" + AppMgr.isActive());
            // 未登录，拉起登陆页
            startActivity(new Intent(PreStartActivity.this,
                    LoginActivity.class));
            finish();
            return;
        }

        // An unconnected SDK only triggers initAuto here; the flow continues without waiting for
        // the connection.
        if (!SDKCoreHelper.isConnected()) {
            Logger6.logDebugTagged(TAG, "[onCreate] SDK no connect ,auth connect setMonthCalendar...");
            SDKCoreHelper.initAuto(this);
        }

        final Bundle args = intent.getExtras();


        Uri shareUri = null;
        // For ACTION_SEND the order of precedence is the text of the first ClipData item, then
        // EXTRA_TEXT, then the uri of the first ClipData item, then EXTRA_STREAM. Only the first
        // clip item is read, so a multi-item share forwards just one entry.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {

            // 文本信息转发
            ClipData clipData = intent.getClipData();
            ClipData.Item firstItem = null;
            if (!(clipData == null || clipData.getItemCount() == 0)) {
                firstItem = clipData.getItemAt(0);
            }

            // Non-empty text wins over any attached uri, so a share carrying both text and a file
            // is sent as text only.
            if (firstItem != null && firstItem.getText() != null
                    && firstItem.getText().length() > 0) {
                // 发送文本消息
                msgTextRetransmit(firstItem.getText());
                return;
            }

            CharSequence text = null;
            if (args != null) {
                text = args.getCharSequence(Intent.EXTRA_TEXT);
            }
            if (text != null && text.length() > 0) {
                // 发送文本消息
                msgTextRetransmit(text);
                return;
            }

            // 文件消息转发
            shareUri = firstItem == null ? null : firstItem.getUri();
            if (shareUri == null && args != null) {
                shareUri = args.getParcelable(Intent.EXTRA_STREAM);
            }
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            shareUri = intent.getData();
        }

        if (shareUri == null) {
            Logger6.logDebugTagged(TAG, "[onCreate] no uri in share intent, action " + intent.getAction());
            ToastUtil2.showToastMessage(getString(R.string.comm_web_work_invalid_file), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // Registered only on the uri path, because the text path has already returned; when
        // MsgRetransmitUI reports that its pre-start step is done, this activity closes.
        MsgRetransmitUI.setOnPreStartListener(new MsgRetransmitUI.OnPreStartListener() {
            @Override
            public void onfinshPreStart() {
                finish();
            }
        });

        final String shareType = intent.getType();
        Logger6.logVerboseTagged(TAG, "[onCreate] share uri " + shareUri + " , type " + shareType);
        newFile = null;
        sourcefile = null;
        if ("file".equals(shareUri.getScheme())) {
            String sharePath = UriPathResolver.resolvePath(this, shareUri);
            if (isInsidePrivateDataDir(sharePath)) {
                Logger6.logDebugTagged(TAG, "[onCreate] share path inside app data dir " + sharePath);
                ToastUtil2.showToastMessage(getString(R.string.comm_web_work_invalid_file), Toast.LENGTH_SHORT);
                finish();
                return;
            }
            if (!msgRetransmit(sharePath, shareType)) {
                finish();
            }
        } else {
            // 非 file:// 的 uri 先把文件复制到 App 私有目录再走转发。
            // 复制放到后台线程，完成后回主线程转发
            final Uri finalShareUri = shareUri;
            Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return copyShareUri(PreStartActivity.this, finalShareUri);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String destPath) throws Exception {
                            // msgRetransmit returns false only for an empty or missing path or an
                            // unavailable encrypt directory. True means sending has started, so
                            // the activity stays open until a forward callback or the pre-start
                            // listener finishes it.
                            if (!retransmitMsg(PreStartActivity.this, destPath, shareType)) {
                                finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger6.logDebugTagged(TAG, "[onCreate] copy share uri failed " + throwable);
                            ToastUtil2.showToastMessage(getString(R.string.comm_web_work_invalid_file), Toast.LENGTH_SHORT);
                            finish();
                        }
                    });
        }
    }

    /**
     * 把系统分享传来的 content:// uri 复制到 App 私有目录，返回可用的本地文件绝对路径。
     * 必须在后台线程调用（含 IO）。
     */
    private String copyUriToPrivateDir(Uri uri) throws IOException {
        // Throwing instead of returning null routes the failure to the error consumer in onCreate.
        File shareDir = AppStorage.getShareDir();
        if (shareDir == null) {
            throw new IOException("[copyUriToPrivateDir] share dir unavailable");
        }
        // Each copy gets its own folder named from the current millisecond, so two shares with the
        // same display name do not overwrite each other unless they start in the same millisecond.
        File targetDir = new File(shareDir, "share_" + System.currentTimeMillis());
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw new IOException("[copyUriToPrivateDir] mkdirs failed " + targetDir.getAbsolutePath());
        }
        // The display name becomes the file name on disk and later the message's file name, so
        // queryDisplayName has already sanitized it.
        String displayName = queryDisplayName(uri);
        File dest = new File(targetDir, displayName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // openInputStream can return null; turning that into an IOException keeps it on the
            // same error path as other copy failures.
            if (in == null) {
                throw new IOException("[copyUriToPrivateDir] openInputStream null " + uri);
            }
            out = new FileOutputStream(dest);
            // Chunked copy with an 8 KB buffer; read returns -1 only at end of stream, and a short
            // read writes just len bytes.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            // Both streams are closed even when the copy throws, and close errors are swallowed so
            // they cannot replace the exception from the copy.
            if (in != null) {
                try { in.close(); } catch (IOException ignored) {}
            }
            if (out != null) {
                try { out.close(); } catch (IOException ignored) {}
            }
        }
        Logger6.logVerboseTagged(TAG, "[copyUriToPrivateDir] " + uri + " -> " + dest.getAbsolutePath()
                + " , " + dest.length() + "B");
        return dest.getAbsolutePath();
    }

    /**
     * Returns true when path resolves to the app's data directory or anything below it; canonical
     * paths are compared, so ".." segments and symbolic links are resolved before the test.
     */
    private boolean isInsidePrivateDataDir(String path) {
        // An empty path is not treated as inside; msgRetransmit then rejects it as an invalid
        // file.
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        try {
            String target = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            // The separator is appended before the prefix test, so with dataDir "/data/app_x" the
            // path "/data/app_x2/f" does not match but "/data/app_x/f" does; the directory itself
            // also counts.
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // When a canonical path cannot be computed, the path is treated as inside, so onCreate
            // refuses the share.
            return true;
        }
    }

    /**
     * Returns a file name for the uri: the provider's DISPLAY_NAME if it has one, else the uri's
     * last path segment, else "share_file".
     */
    private String queryDisplayName(Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            // Any provider error is logged and ignored, so the fallbacks below still produce a
            // name.
            cursor = getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (idx >= 0) {
                    name = cursor.getString(idx);
                }
            }
        } catch (Exception e) {
            Logger6.logDebugTagged(TAG, "[queryDisplayName] " + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        if (StringUtil.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        // Last fallback, so the name is never empty. The characters \ / : * ? " < > | are then
        // each replaced by an underscore, so "report:v2?.pdf" becomes "report_v2_.pdf".
        if (StringUtil.isEmpty(name)) {
            name = "share_file";
        }
        // 清理路径非法字符
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }


    /**
     * 重新发送消息
     *
     * @param filePath
     * @param shareType
     */
    private boolean msgRetransmit(String filePath, String shareType) {
        // Checks run in order, empty path and then existence, each showing the same invalid-file
        // toast and returning false; on the copied-uri path that false makes onCreate finish the
        // activity.
        if (StringUtil.isEmpty(filePath)) {
            ToastUtil2.showToastMessage(getString(R.string.comm_web_work_invalid_file), Toast.LENGTH_SHORT);
            return false;
        }
        this.sourcefile = new File(filePath);
        if (!this.sourcefile.exists()) {
            ToastUtil2.showToastMessage(getString(R.string.comm_web_work_invalid_file), Toast.LENGTH_SHORT);
            return false;
        }
        // Encryption branch: it returns true as soon as the request is started, and the outcome
        // arrives later in onNext or onError.
        if (AppConfig.SEND_FILE_ENCREYPYTE) {
            // 发送加密文件获取反解密钥进行加密后再发送
            // 获取加密文件存储目录
            this.newFile = AppStorage.getEncryptDir();
            // The mkdirs result is not checked; only a null directory stops the send.
            if (newFile != null && this.newFile.exists() == false) {
                this.newFile.mkdirs();
            }

            if (this.newFile == null) {
                ToastUtil2.showToastMessage(getString(R.string.comm_the_encrypted_file_does_not_exist), Toast.LENGTH_SHORT);
                return false;
            }

            // 请求获取加密秘钥等
            ShareLocationApi.fetchAppConfig().map(
                    new Function<CallResponse<EncryptCodeResponse>, Boolean>() {
                        @Override
                        public Boolean apply(CallResponse<EncryptCodeResponse> response) throws Exception {
                            try {
                                Object data = response.getResponse().getData();
                                ApiResponse3 status = response.getResponse().getStatus();
                                // Only a response whose status code equals "000000" and whose data
                                // is an EncryptCodeResponse counts as success; anything else, or
                                // any exception below, maps to false and the encryption-failed
                                // toast.
                                if (status == null || !"000000".equals(status.getCode())
                                        || !(data instanceof EncryptCodeResponse)) {
                                    // 解密接口访问异常
                                    return false;
                                }
                                EncryptCodeResponse encryptCodeResponse = (EncryptCodeResponse) data;
                                Logger6.logVerboseTagged(TAG, "[handlerSendFileAttachMessage] GetEncryptCodeResponse " + encryptCodeResponse
                                        + " Thread " + Thread.currentThread().getName());
                                // The node id is stored on the activity before encrypting, so
                                // onNext can read it back through getFileNodeId and put it into
                                // the file message.
                                setFileNodeId(PreStartActivity.this,
                                        encryptCodeResponse.getFileNodeId());
                                String sourCefilePath = getSourceFile(PreStartActivity.this).getAbsolutePath();
                                // FileToPath ends with a separator and the file name is passed
                                // separately. onNext rebuilds the same directory plus source name
                                // to find the encrypted file, so an encrypt dir "/x/enc" and
                                // source "a.pdf" give "/x/enc/a.pdf".
                                String FileToPath = getNewFile(PreStartActivity.this).getAbsolutePath() + File.separator;
                                String Filename = getSourceFile(PreStartActivity.this).getName();
                                String Seckey = encryptCodeResponse.getFileKey();
                                return FileEncryptor.encryptFile(sourCefilePath, FileToPath, Filename, Seckey);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean res) {
                            // A true result sends the encrypted copy, not the original, using the
                            // copy's own length; a false result only shows a toast.
                            if (res) {
                                String newFilePath = getNewFile(PreStartActivity.this).getAbsolutePath() + File.separator +
                                        getSourceFile(PreStartActivity.this).getName();
                                sendFileMessage(PreStartActivity.this, newFilePath,
                                        new File(newFilePath).length(), getFileNodeId(PreStartActivity.this));
                            } else {
                                ToastUtil2.showToastMessage(getString(R.string.comm_file_encryption_failed), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and HTTP failures show the same server-error toast as any
                            // other error.
                            if (e instanceof UnknownHostException || e instanceof HttpException) {
                                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.errormsg_server), Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.errormsg_server), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onComplete() {
                            Logger6.logVerboseTagged(TAG, "[handlerSendFileAttachMessage][onCompleted]");

                        }
                    });

        } else {
            if (shareType != null && shareType.startsWith("image/")) {
                handleSendImageMessage(filePath, this.sourcefile.length());
                return true;
            }
            handleSendFileMessage(filePath, sourcefile.length(), fileNodeId);
        }
        return true;
    }

    /**
     * 选择文件转发
     *
     * @param path
     * @param length
     * @param fileNodeId
     */
    private void handleSendFileMessage(String path, long length, String fileNodeId) {
        // Builds an uncompressed file message for the local path and hands it to forwardMessages,
        // which reports the chosen session ids; the message is then resent to each id.
        RXMessage fileMessage = new RXMessage();
        fileMessage.setType(ECMessage.Type.FILE);
        ECFileMessageBody fileMessageBody = new ECFileMessageBody();
        fileMessageBody.setLocalUrl(path);
        fileMessageBody.setLength(length);
        fileMessageBody.setFileName(DemoUtils.getFileName(path));
        fileMessageBody.setFileExt(DemoUtils.getFileExtension(path));
        fileMessageBody.setIsCompress(false);
        fileMessage.setBody(fileMessageBody);
        // userData carries the file name, length and node id built by FileTransferHelper; its
        // compression flag is false, matching setIsCompress(false).
        fileMessage.setUserData(FileTransferHelper.getInstance().buildFileMessageContent(
                fileMessageBody.getFileName(), fileMessageBody.getLength(),
                false, fileNodeId));
        // openId is the text of a random double below 100 followed by the millisecond count, so a
        // random 12.5 yields "12.5" with the time digits appended; within this class it is only
        // logged.
        fileMessage.setOpenId(String.valueOf(Math.random() * 100) + System.currentTimeMillis());
        Logger6.logVerboseTagged(TAG_FWD, "[S1-分享入口] path=" + path + " length=" + length
                + " name=" + fileMessageBody.getFileName() + " ext=" + fileMessageBody.getFileExt()
                + " exists=" + new java.io.File(path).exists()
                + " openId=" + fileMessage.getOpenId());
        ArrayList<RXMessage> list = new ArrayList<RXMessage>();
        list.add(fileMessage);
        // returnIds can report several sessions. Each id resends the same RXMessage and then calls
        // finish, and an empty id list sends nothing and calls no finish here.
        ImChatManager.getInstance().forwardMessages(this, list, new ForwardResultCallback() {
            @Override
            public void returnIds(String... rIds) {
                Observable.fromArray(rIds).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String sessionId) throws Exception {
                                MessageForwarder.getInstance().resendToContact(fileMessage, sessionId);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            // Resend errors are only printed; finish is not called on this path.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            }
        });
    }

    /**
     * Builds an image message from the path, setting the shared file-body fields through the
     * ECFileMessageBody type, and forwards it the same way as handleSendFileMessage.
     */
    private void handleSendImageMessage(String path, long length) {
        RXMessage imageMessage = new RXMessage();
        imageMessage.setType(ECMessage.Type.IMAGE);
        ECImageMessageBody imgBody = new ECImageMessageBody();
        ECFileMessageBody fileMessageBody = imgBody;
        fileMessageBody.setLocalUrl(path);
        fileMessageBody.setLength(length);
        fileMessageBody.setFileName(DemoUtils.getFileName(path));
        fileMessageBody.setFileExt(DemoUtils.getFileExtension(path));
        imageMessage.setBody(fileMessageBody);

        // userData 写入 imginfo：图片的 outWidth/outHeight
        com.yuntongxun.plugin.common.common.utils.UserData userData = com.yuntongxun.plugin.common.common.utils.UserData.getInstance();
        // UserData is a shared instance, so it is cleared first; otherwise keys left by earlier
        // callers would end up in this message's JSON.
        userData.clear();
        android.graphics.BitmapFactory.Options options = DemoUtils.decodeBoundsWithOrientation(path);
        StringBuilder imgInfo = new StringBuilder();
        imgInfo.append("outWidth://").append(options.outWidth).append(",");
        imgInfo.append("outHeight://").append(options.outHeight).append(",");
        imgInfo.append("THUMBNAIL://");
        userData.put("imginfo", imgInfo.toString());
        imageMessage.setUserData(userData.toJson());

        imageMessage.setOpenId(String.valueOf(Math.random() * 100) + System.currentTimeMillis());
        Logger6.logVerboseTagged(TAG_FWD, "[S1-分享入口/图片] path=" + path + " length=" + length
                + " exists=" + new java.io.File(path).exists()
                + " openId=" + imageMessage.getOpenId());
        ArrayList<RXMessage> list = new ArrayList<RXMessage>();
        list.add(imageMessage);
        // Same per-session resend-then-finish flow as the file message.
        ImChatManager.getInstance().forwardMessages(this, list, new ForwardResultCallback() {
            @Override
            public void returnIds(String... rIds) {
                Observable.fromArray(rIds).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String sessionId) throws Exception {
                                MessageForwarder.getInstance().resendToContact(imageMessage, sessionId);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            }
        });
    }

    /**
     * 直接发送文本消息，发完即销毁当前 activity
     *
     * @param transmitText
     */
    private void msgTextRetransmit(CharSequence transmitText) {
        // Null text returns without forwarding and without finishing; onCreate only ever passes
        // non-empty text.
        if (transmitText == null) {
            return;
        }
        // Text messages get no openId or userData, unlike file and image messages.
        RXMessage textMessage = new RXMessage();
        textMessage.setType(ECMessage.Type.TXT);
        ECTextMessageBody textMessageBody = new ECTextMessageBody(transmitText.toString());
        textMessage.setBody(textMessageBody);
        ArrayList<RXMessage> list = new ArrayList<RXMessage>();
        list.add(textMessage);
        ImChatManager.getInstance().forwardMessages(this, list, new ForwardResultCallback() {
            @Override
            public void returnIds(String... rIds) {
                Observable.fromArray(rIds).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String sessionId) throws Exception {
                                MessageForwarder.getInstance().resendToContact(textMessage, sessionId);
                                finish();
                                // The sent toast follows finish once per session id, so forwarding
                                // to several sessions shows it several times.
                                ToastUtil2.showToastRes(com.yuntongxun.rongxin.lite.R.string.rx_already_sent, Toast.LENGTH_SHORT);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            }
        });
    }


    /**
     * These static helpers give the encryption chain and the copy step access to this instance's
     * private state and methods; each one simply delegates to the matching field or instance
     * method.
     */
    public static File getSourceFile(PreStartActivity preStartActivity) {
        return preStartActivity.sourcefile;
    }

    public static File getNewFile(PreStartActivity preStartActivity) {
        return preStartActivity.newFile;
    }

    public static void setFileNodeId(PreStartActivity preStartActivity, String FileNodeId) {
        preStartActivity.fileNodeId = FileNodeId;
    }

    public static String getFileNodeId(PreStartActivity preStartActivity) {
        return preStartActivity.fileNodeId;
    }

    /**
     * fileName is the full path of the file to send, as onNext passes it.
     */
    public static void sendFileMessage(PreStartActivity preStartActivity, String fileName, long length, String fileNodeId) {
        preStartActivity.handleSendFileMessage(fileName, length, fileNodeId);
    }

    /**
     * Returns msgRetransmit's result unchanged; the third argument is the share MIME type.
     */
    public static boolean retransmitMsg(PreStartActivity preStartActivity, String fileName, String str) {
        return preStartActivity.msgRetransmit(fileName, str);
    }

    /**
     * Called from the Callable in onCreate; its IOException reaches the error consumer there,
     * which shows a toast and finishes.
     */
    public static String copyShareUri(PreStartActivity preStartActivity, Uri uri) throws IOException {
        return preStartActivity.copyUriToPrivateDir(uri);
    }
}
