/*
 * Opens files of chat messages, favourites and calendar attachments. A file that is on the phone
 * is opened by an app that can view its type (through the app's file provider); a file that is
 * still on the server goes to FileDownLoadActivity, which downloads it first. encodeFileInfo keeps
 * the original file name in a file message's userData, so a received file is saved under it.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.file.FileDownLoadActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

public final class FileOpenHelper {
    private static final String TAG = "RongXin.FileOpenHelper";
    private static final String AUTHORITY = "com.yuntongxun.rongxin.lite.fileprovider";
    private static FileOpenHelper instance;

    public static synchronized FileOpenHelper getInstance() {
        if (instance == null) {
            instance = new FileOpenHelper();
        }
        return instance;
    }

    /** Opens the file of a file message: the local copy when it is complete, else the download screen. */
    public static void openChatFile(Activity activity, RXMessage message) {
        if (activity == null || message == null || !(message.getBody() instanceof ECFileMessageBody)) {
            return;
        }
        ECFileMessageBody body = (ECFileMessageBody) message.getBody();
        String fileName = TextUtils.isEmpty(body.getFileName()) ? RXMessage.getFileNameFromPath(body.getRemoteUrl()) : body.getFileName();
        String local = !TextUtils.isEmpty(message.getLocalPath()) ? message.getLocalPath() : body.getLocalUrl();
        if (!TextUtils.isEmpty(local)) {
            File file = new File(local);
            if (file.exists() && (body.getLength() <= 0 || file.length() >= body.getLength())) {
                previewFile(activity, file.getAbsolutePath(), fileName);
                return;
            }
        }
        Intent intent = new Intent(activity, FileDownLoadActivity.class);
        intent.putExtra("msg", message);
        intent.putExtra("fileName", fileName);
        intent.putExtra("url", body.getRemoteUrl());
        intent.putExtra("length", body.getLength());
        activity.startActivity(intent);
    }

    /** Opens a file on the phone; fileName decides its type when the path has no extension. */
    public static void previewFile(Context context, String path, String fileName) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil2.showToastMessage(context.getString(com.yuntongxun.plugin.im.R.string.ytx_file_not_exist), 0);
            return;
        }
        openFile(context, file, mimeTypeOf(TextUtils.isEmpty(fileName) ? file.getName() : fileName));
    }

    public static void openLocalFile(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        openFile(context, file, mimeTypeOf(file.getName()));
    }

    /** Opens the file at path with another app, whatever its type. */
    public void openFileWithApp(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            openFile(context, file, mimeTypeOf(file.getName()));
        }
    }

    /**
     * A file that is only on the server: the download screen fetches url and opens it under
     * fileName. extra is the message's userData (or the file's type), kept with the download.
     */
    public void previewOnlineFile(Activity activity, String url, String extra, String fileName) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, FileDownLoadActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", TextUtils.isEmpty(fileName) ? RXMessage.getFileNameFromPath(url) : fileName);
        intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }

    /** userData of a file message with the file's original name added under "fileName". */
    public String encodeFileInfo(String fileName, String userData) {
        JSONObject json;
        try {
            json = TextUtils.isEmpty(userData) ? new JSONObject() : new JSONObject(userData);
        } catch (JSONException e) {
            // userData that is not JSON is kept as it is
            return userData;
        }
        try {
            json.put("fileName", fileName);
        } catch (JSONException e) {
            Logger6.logVerboseTagged(TAG, "encodeFileInfo " + e);
        }
        return json.toString();
    }

    private static String mimeTypeOf(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    private static void openFile(Context context, File file, String mimeType) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, file.getName());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ToastUtil2.showToastMessage(context.getString(com.yuntongxun.plugin.im.R.string.ytx_no_app_open_file), 0);
        }
    }
}
