/*
 * Entry points of the favourites plugin used by the chat, moments, link, picture and official
 * account screens and by the favourite lists: adding favourites (saved on the server through
 * CollectApi.addCollect, stored locally by FavoriteAddCallback with the returned ids), opening a
 * favourite's file, sending or forwarding a message built from a favourite through the host's
 * FavoriteService, building those messages, and the local path a favourite's file is saved to.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FavoriteActions {
    private static final String TAG = "RongXin.FavoriteActions";

    /** Prefix of the user data of a merged-record message. */
    private static final String MERGED_RECORD = "customtype=501";

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private static FavoriteService favoriteService;

    private FavoriteActions() {
    }

    /** Set once at startup by the host app; the screen actions do nothing until it is set. */
    public static void setFavoriteListener(FavoriteService service) {
        favoriteService = service;
    }

    public static void addFavorite(Favorite favorite) {
        if (favorite == null) {
            return;
        }
        List<Favorite> favorites = new ArrayList<>();
        favorites.add(favorite);
        addFavorites(favorites);
    }

    public static void addFavorite(ECMessage message) {
        if (message == null) {
            return;
        }
        addFavorites(FavoriteConverter.convertMessages(Collections.singletonList(message)));
    }

    public static void addFavorite(RXMessage message) {
        if (message == null) {
            return;
        }
        addFavorite(message.toECMessage());
    }

    /** For callers on the main thread whose favourite is built from local files. */
    public static void addFavoriteAsync(final Favorite favorite) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                addFavorite(favorite);
            }
        });
    }

    /**
     * Sends the favourites to the server in one request; FavoriteAddCallback shows the result and
     * saves them with the ids the server returns. A null or empty list (a conversion that
     * refused the messages) sends nothing.
     */
    public static void addFavorites(List favorites) {
        if (favorites == null || favorites.isEmpty()) {
            return;
        }
        AddCollectRequest request = new AddCollectRequest(AppMgr.getUserId(), (List<Favorite>) favorites);
        BaseRequestService.getRetrofit().create(CollectApi.class)
                .addCollect(new RequestWrapper<>(new Envelope<>(request)))
                .enqueue(new FavoriteAddCallback(favorites));
    }

    /**
     * Opens a favourite's file: the local copy when it is still there, else the server copy,
     * through the host's file preview; the favourite's domain goes along as the extra data.
     */
    public static void openFavorite(Activity activity, Favorite favorite) {
        if (favoriteService == null || favorite == null || !(activity instanceof AbsRongXinActivity)) {
            Logger6.logVerboseTagged(TAG, "openFavorite skipped, service " + favoriteService);
            return;
        }
        String localPath = favorite.getLocalPath();
        String uri = (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) ? localPath : favorite.getUrl();
        favoriteService.doViewFilePreviewIntent((AbsRongXinActivity) activity, uri, favorite.getFileName(), favorite.getDomain());
    }

    /** Sends the message built from a favourite to the chosen session, after the host confirms. */
    public static void sendMessage(Activity activity, ECMessage message, String sessionId, boolean isFileTransfer) {
        if (favoriteService == null || message == null) {
            return;
        }
        String userData = message.getUserData();
        boolean merged = userData != null && userData.startsWith(MERGED_RECORD);
        favoriteService.forwardFavoriteToSingle(activity, message, sessionId, merged);
    }

    /** Lets the user pick the chats the message built from a favourite is forwarded to. */
    public static void forwardMessage(Activity activity, ECMessage message) {
        if (favoriteService == null || message == null) {
            return;
        }
        favoriteService.forwardFavoriteToMulti(activity, message);
    }

    /**
     * Where a favourite's file is kept: images in the image directory, videos in the video
     * directory, other files in the file directory, under the given file name or the url's last
     * segment. Empty when there is no storage or no name to use.
     */
    public static String getSavePath(String url, String type, String fileName) {
        if (!AppStorage.isSdCardAvailable()) {
            return "";
        }
        String name = fileName;
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        File dir;
        if ("2".equals(type) || "6".equals(type)) {
            dir = AppStorage.getImageDir();
        } else if ("5".equals(type)) {
            dir = AppStorage.getVideoDir();
        } else {
            dir = AppStorage.getFileDir();
        }
        return new File(dir, name).getAbsolutePath();
    }

    public static ECMessage createTextMessage(String sessionId, String text, boolean isFileTransfer) {
        ECMessage msg = createMessage(ECMessage.Type.TXT, sessionId, isFileTransfer);
        msg.setBody(new ECTextMessageBody(text));
        return msg;
    }

    public static ECMessage createMediaMessage(String sessionId, Long fileSize, String localPath, boolean isFileTransfer) {
        ECMessage msg = createMessage(ECMessage.Type.VIDEO, sessionId, isFileTransfer);
        ECVideoMessageBody body = new ECVideoMessageBody();
        body.setLocalUrl(localPath);
        body.setFileName(new File(localPath).getName());
        body.setLength(fileSize == null ? new File(localPath).length() : fileSize);
        msg.setBody(body);
        return msg;
    }

    public static ECMessage createImageMessage(String sessionId, String localPath) {
        ECMessage msg = createMessage(ECMessage.Type.IMAGE, sessionId, false);
        ECImageMessageBody body = new ECImageMessageBody();
        body.setLocalUrl(localPath);
        body.setFileName(new File(localPath).getName());
        msg.setBody(body);
        return msg;
    }

    /**
     * An image favourite that carried text with it (type 6): the image goes as the body and the
     * text saved under "content" in the favourite's JSON goes back into the user data.
     */
    public static ECMessage createAttachmentMessage(String sessionId, String localPath, String content) {
        ECMessage msg = createImageMessage(sessionId, localPath);
        if (!TextUtils.isEmpty(content)) {
            try {
                msg.setUserData(new JSONObject(content).optString("content"));
            } catch (Exception e) {
                Logger6.logVerboseTagged(TAG, "attachment content is not JSON: " + e.getMessage());
            }
        }
        return msg;
    }

    private static ECMessage createMessage(ECMessage.Type type, String sessionId, boolean isFileTransfer) {
        ECMessage msg = ECMessage.createECMessage(type);
        msg.setSessionId(sessionId);
        msg.setTo(sessionId);
        if (isFileTransfer) {
            msg.setUserData(FileTransferHelper.buildSyncDeviceContent());
        }
        return msg;
    }

    /** Reports a favourite file download to the listener, with the path the file was saved to. */
    public static class FileDownloadCallback implements FileUploader.DownloadCallback {
        public final String localPath;
        public final OnDownloadFileListener onDownloadFileListener;

        public FileDownloadCallback(String localPath, OnDownloadFileListener listener) {
            this.localPath = localPath;
            this.onDownloadFileListener = listener;
        }
    }

    public interface OnDownloadFileListener {
        void onDownloaded(String localPath);

        void onDownloadFailed();
    }
}
