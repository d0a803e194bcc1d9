/*
 * Backs a favorites picker. It syncs favorites with the server, loads stored favorites page by
 * page into the attached view, and turns a chosen favorite into either a selection callback or an
 * outgoing ECMessage for forwarding. Opening or forwarding checks for a local copy first; when it
 * is missing, downloadFileMessage fetches it through the chat SDK and resumes at the selection or
 * at sendFavoriteMessage. loadTime is the shared paging cursor: loadFavorites queries from it, and
 * updateLoadTime or setLoadTime move it. Every view callback is skipped while mView is null.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 收藏选择模块的Presenter
 */
public final class FavoritePresenter extends BasePresenter<FavoriteListener> {

    /**
     * 加载数据
     */
    public static final int TYPE_LOAD = 2;

    /**
     * 数据刷新
     */
    public static final int TYPE_REFRESH = 1;

    /**
     * Page size used for every query; it is static, so a change affects all presenter instances.
     */
    public static int limit = 20;

    /**
     * The activity given at construction. It is used for system services, dialogs and Glide, and
     * is cast back to Activity when storage must be requested.
     */
    private Context context;

    /**
     * Paging cursor. It starts as what appendAndBuild returns for an empty builder and is later
     * replaced by a favorite's time string.
     */
    private String loadTime = MiscUtils.appendAndBuild(new StringBuilder(), "");

    public FavoritePresenter(FragmentActivity activity) {
        context = activity;
    }

    /**
     * 同步收藏列表
     */
    public final void syncFavorites() {
        // The callback handles the server reply; this method only builds and enqueues the request.
        FavoriteSyncCallback callback = new FavoriteSyncCallback(this);
        // The last sync time is kept per user under a key that ends with the user id, so another
        // account's time is never read. A missing key gives an empty string.
        final String initTime = AppMgr.getSharedPreferences().getString("FAVORITE_SYNCTIME_" + AppMgr.getUserId(), "");
        GetCollectsRequest collectRequest = new GetCollectsRequest(AppMgr.getUserId(), initTime);

        // The request is wrapped in an Envelope inside a RequestWrapper, and the Retrofit call is
        // enqueued asynchronously.
        BaseRequestService.getRetrofit().create(CollectApi.class).getCollects(new RequestWrapper<>(new Envelope<>(collectRequest))).enqueue(callback);
    }

    /**
     * 加载数据.
     */
    public final void loadFavorites(final int type) {
        FavoriteManager favoriteManager = FavoriteManager.getInstance();

        // The query runs on the I/O scheduler and its result is observed on the main thread, so
        // the view callbacks below run on the main thread.
        final String queryTime = loadTime;
        SingleSubscribeOn on = (SingleSubscribeOn) io.reactivex.Single.fromCallable(new java.util.concurrent.Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return FavoriteManager.getInstance().queryFavorites(queryTime, limit);
            }
        }).subscribeOn(SchedulerHolder.ioScheduler);
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.Single observeOn = new SingleObserveOn<>(on, scheduler);

        io.reactivex.functions.Consumer consumerOnSuccess = new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                List<Favorite> list = (List) obj;
                // TYPE_REFRESH results go to onFavoritesSearched and TYPE_LOAD results go to
                // onFavoritesLoaded. Any other type drops the list.
                if ((FavoritePresenter.TYPE_REFRESH == type) && mView != null) {
                    mView.onFavoritesSearched(list);
                } else if (FavoritePresenter.TYPE_LOAD == type && mView != null) {
                    mView.onFavoritesLoaded(list);
                }
            }
        };

        io.reactivex.functions.Consumer onError = new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                // Query failures are only printed and the view gets no callback.
                Throwable throwable = (Throwable) obj;
                throwable.printStackTrace();
            }
        };
        // The success and error consumers are joined into one observer, and subscribing to it
        // starts the query.
        ConsumerSingleObserver anObserve = new ConsumerSingleObserver<>(consumerOnSuccess, onError);
        observeOn.subscribe(anObserve);

    }

    /**
     * 下载文件.
     *
     * @param activity       当前上下文实例
     * @param favorite       待下载的收藏实例
     * @param type           选择选取行为动作: 0-选取收藏记录，1-收藏记录转发
     * @param sessionId      接收者账号
     * @param isFileTransfer 是否为文件传输消息
     */
    public final void downloadFileMessage(final Activity activity, final Favorite favorite, final int type, final String sessionId, final boolean isFileTransfer) {

        // The save path is derived from the url, the type and the file name; an empty result is
        // handled just below.
        String fileName = FavoriteActions.getSavePath(favorite.getUrl(), favorite.getType(), favorite.getFileName());
        // 首先检查sdcard，还有读取存储权限是否开启
        final String savePath = fileName;
        // With no save path the method ends here. Storage permission is requested with request
        // code 16 if it is missing; otherwise a toast is shown. The view then receives null
        // through the callback that matches the action: onFavoriteSelected for type 0, onMessage
        // for type 1.
        if (StringUtils2.isEmpty(savePath)) {
            final String[] params = PermissionActivity.needPermissionsReadExternalStorage;
            if (!PermissionUtils.hasPermissions(activity, params)) {
                PermissionUtils.requestPermissions(activity, activity.getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard), 16, params);
            } else {
                // 弹出提示框
                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.ytx_path_to_file, 0);
            }
            if (mView != null) {
                if (type == 0) {
                    mView.onFavoriteSelected(null);
                } else if (type == 1) {
                    mView.onMessage(null);
                }
            }
            return;

        }
        // Type "3" downloads its thumbnail url instead of the main url.
        String remoteUrl = favorite.getType().equals("3") ? favorite.getUrlThum() : favorite.getUrl();
        // When a type "3" favorite with no thumbnail url is forwarded, a bundled icon is saved at
        // the save path as its local copy. The favorite is then updated and sent without a
        // download.
        if (TextUtils.isEmpty(remoteUrl) && favorite.getType().equals("3") && type == 1) {
            final Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
            favorite.setLocalPath(BitmapSaver.save(bitmap, savePath));
            FavoriteManager.getInstance().updateFavorite(favorite, true);
            sendFavoriteMessage(activity, favorite, sessionId, isFileTransfer);
            return;
        }
        // A file message is built only to carry the remote and local urls, because the SDK
        // download call works on messages.
        final ECMessage msg = ECMessage.createECMessage(ECMessage.Type.FILE);
        msg.setFrom(favorite.getFromAccount());
        final ECFileMessageBody body = new ECFileMessageBody();
        body.setRemoteUrl(remoteUrl);
        body.setLocalUrl(savePath);
        msg.setBody(body);
        ECChatManager manager = ECDevice.getECChatManager();
        // Without a chat manager the download never starts and the view gets no callback.
        if (manager == null) {
            return;
        }
        manager.downloadMediaMessage(msg, new ECChatManager.OnDownloadMessageListener() {
            @Override
            public void onDownloadMessageComplete(ECError error, ECMessage ecMessage) {
                ECFileMessageBody body = (ECFileMessageBody) ecMessage.getBody();
                // Any error code other than 200 counts as a failure. A failed type "3" download
                // saves the bundled icon at the intended local path and then continues like a
                // success. Other types show a toast, pass null to the callback that matches the
                // action and stop.
                if (error.errorCode != 200) {
                    if (!favorite.getType().equals("3")) {
                        ToastUtil2.showToastRes(R.string.ytx_favorite_file_download_fail, 0);
                        if (mView != null) {
                            if (type == 0) {
                                mView.onFavoriteSelected(null);
                            } else if (type == 1) {
                                mView.onMessage(null);
                            }
                        }
                        return;
                    }
                    // The resulting id feeds decodeResource on the next line.
                    int smallIconTalk = activity == null ? -1 : com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk;
                    final Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), smallIconTalk);
                    BitmapSaver.save(bitmap, body.getLocalUrl());
                }
                // The local path is recorded and persisted before the favorite is passed on, so
                // later opens and forwards find the file.
                favorite.setLocalPath(body.getLocalUrl());
                FavoriteManager.getInstance().updateFavorite(favorite, true);
                // Type 0 hands the favorite to the view. Type 1 calls sendFavoriteMessage again,
                // which now finds the local file and builds the message.
                if (type == 0 && mView != null) {
                    mView.onFavoriteSelected(favorite);
                } else if (type == 1) {
                    sendFavoriteMessage(activity, favorite, sessionId, isFileTransfer);
                }
            }

            @Override
            public void onProgress(String msgId, long totalByte, long progressByte) {
            }
        });
    }

    /**
     * 发送收藏转发消息.
     *
     * @param activity       当前上下文实例
     * @param favorite       待下载的收藏实例
     * @param sessionId      接收者账号
     * @param isFileTransfer 是否为文件传输消息
     */
    public final void sendFavoriteMessage(Activity activity, Favorite favorite, String sessionId, boolean isFileTransfer) {
        // Types "4", "1", "3", "7" and "8" are handled first without any local file; each of these
        // branches reports to the view and returns. Only the other types reach the local-file
        // check further down.
        ECMessage msg = null;
        final String type = favorite.getType();
        // Type "4" cannot be forwarded, so a toast is shown and onMessage receives null.
        if ("4".equals(type)) {
            ToastUtil2.showToastRes(R.string.ytx_tip_no_forward, 0);
            if (mView != null) {
                mView.onMessage(null);
            }
            return;
        } else if ("1".equals(type)) {
            msg = FavoriteActions.createTextMessage(sessionId, favorite.getContent(), isFileTransfer);
            if (mView != null) {
                mView.onMessage(msg);
            }
            return;
        } else if ("3".equals(type)) {
            // Type "3" is sent as a text message whose content is the favorite's url.
            msg = FavoriteActions.createTextMessage(sessionId, favorite.getUrl(), isFileTransfer);
            if (mView != null) {
                mView.onMessage(msg);
            }
            return;
        } else if ("7".equals(type)
                && (!CallTypes.isNotEmpty(favorite.getDomain()))) {
            // For type "7", CallTypes.isValid on the domain chooses between two file messages.
            // When the check fails, the message gets the remote url, name and size and is
            // addressed to sessionId.
            msg = ECMessage.createECMessage(ECMessage.Type.FILE);
            final ECFileMessageBody body = new ECFileMessageBody();
            body.setRemoteUrl(favorite.getUrl());
            body.setFileName(favorite.getFileName());
            body.setLength(favorite.getFileSize());
            msg.setBody(body);
            msg.setSessionId(sessionId);
            msg.setTo(sessionId);
            if (mView != null) {
                mView.onMessage(msg);
            }
            return;
        } else if ("7".equals(type)
                && (CallTypes.isNotEmpty(favorite.getDomain()))) {
            // When the domain passes the check, it is parsed as JSON and its userData string is
            // copied onto the message, and the local path is added. This message has no recipient
            // set here.
            msg = ECMessage.createECMessage(ECMessage.Type.FILE);
            final ECFileMessageBody body = new ECFileMessageBody();
            body.setRemoteUrl(favorite.getUrl());
            body.setLocalUrl(favorite.getLocalPath());
            body.setFileName(favorite.getFileName());
            body.setLength(favorite.getFileSize());
            msg.setUserData(JSON.parseObject(favorite.getDomain()).getString("userData"));
            msg.setBody(body);
            if (mView != null) {
                mView.onMessage(msg);
            }
            return;
        } else if ("8".equals(type)) {
            double latitude = 0;
            double longitude = 0;
            String address = "";
            try {
                // Type "8" reads the content, latitude and longitude strings from the domain JSON.
                // A missing key raises JSONException, which is printed, and the view gets no
                // callback.
                JSONObject jsonObject = new JSONObject(favorite.getDomain());
                address = jsonObject.getString("content");
                String slatitude = jsonObject.getString("latitude");
                String slongitude = jsonObject.getString("longitude");
                latitude = Double.valueOf(slatitude);
                longitude = Double.valueOf(slongitude);
                msg = ECMessage.createECMessage(ECMessage.Type.LOCATION);
                msg.setTo(sessionId);
                msg.setSessionId(sessionId);
                ECLocationMessageBody messageBody = new ECLocationMessageBody(
                        latitude, longitude);
                messageBody.setTitle(address);
                msg.setBody(messageBody);
                if (mView != null) {
                    mView.onMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // 首先检查局部url是否有效，若无效直接下载
        if (TextUtils.isEmpty(favorite.getLocalPath())
                || !(new File(favorite.getLocalPath())).exists()) {
            this.downloadFileMessage(activity, favorite,
                    1, sessionId, isFileTransfer);
            return;
        }
        // Types "5", "2" and "6" build media, image and attachment messages from the local file.
        if ("5".equals(type)) {
            msg = FavoriteActions.createMediaMessage(sessionId, favorite.getFileSize(), favorite.getLocalPath(), isFileTransfer);
        } else if ("2".equals(type)) {
            msg = FavoriteActions.createImageMessage(sessionId, favorite.getLocalPath());
        } else if ("3".equals(type)) {
            final String urlTitle = favorite.getUrlTitle();
            final String urlDesc = favorite.getUrlDescription();
            final String url = favorite.getUrl();
            final String urlThum = favorite.getUrlThum();
            final String localPath = favorite.getLocalPath();
            msg = ECMessage.createECMessage(ECMessage.Type.RICH_TEXT);
            msg.setSessionId(sessionId);
            msg.setTo(sessionId);
            ECPreviewMessageBody previewMsgBody = new ECPreviewMessageBody();
            previewMsgBody.setUrl(url);
            previewMsgBody.setTitle(urlTitle);
            previewMsgBody.setDescContent(urlDesc);
            previewMsgBody.setThumbnailFileUrl(urlThum);
            previewMsgBody.setLocalUrl(localPath);
            previewMsgBody.setRemoteUrl(urlThum);
            msg.setBody(previewMsgBody);
            if (isFileTransfer) {
                FileTransferHelper.getInstance();
                msg.setUserData(FileTransferHelper.getUserData());
            }

        } else if ("6".equals(type)) {
            msg = FavoriteActions.createAttachmentMessage(sessionId, favorite.getLocalPath(), favorite.getContent());
        }

        // A type with no matching branch arrives here with msg still null, and the view receives
        // that null.
        if (mView != null) {
            mView.onMessage(msg);
        }
    }

    public final void openFavorite(FragmentActivity activity, Favorite favorite) {
        // Selecting a favorite hands it straight to the view when its local file exists.
        if (!StringUtils2.isEmpty(favorite
                .getLocalPath()) && (new File(favorite.getLocalPath()).exists())) {
            if (mView != null) {
                mView.onFavoriteSelected(favorite);
            }
        } else {
            // Otherwise the file is downloaded in selection mode (type 0) with no recipient, and
            // the download callback delivers the favorite.
            downloadFileMessage(activity, favorite,
                    0, "", false);

        }
    }

    /**
     * Static setter that lets outside code move the paging cursor.
     */
    public static void setLoadTime(FavoritePresenter mainpresenter, String string) {
        mainpresenter.loadTime = string;
    }

    public final void openFavoriteItem(Favorite favorite) {
        final String type = favorite.getType();
        if ("2".equals(type)) {
            // Type "2" is loaded as a bitmap from its url through Glide and delivered to a
            // FavoriteImageTarget on the main-thread executor.
            com.bumptech.glide.RequestBuilder<Bitmap> glideRequestBuilder = Glide.with(context).asBitmap().load(favorite.getUrl());

            glideRequestBuilder.into(new FavoriteImageTarget(this, favorite));

        } else {
            String filename = favorite
                    .getLocalPath();
            // Other types open the local file directly when it exists as a regular file; otherwise
            // the network is checked before any download.
            if (!TextUtils.isEmpty(filename)
                    && (new java.io.File(filename)).isFile()) {
                openFile(filename);
            } else {
                boolean conn = false;
                final Context context = this.context;
                try {
                    // Any exception while querying connectivity is printed, and the network is
                    // then treated as not connected.
                    final ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
                    final NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
                    if (networkinfo != null)
                        conn = networkinfo.isConnected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no connection a message dialog is shown and nothing is downloaded.
                if (!conn) {
                    RXAlertDialog dialog = DialogHelper.showMessageDialog(this.context, com.yuntongxun.plugin.common.R.string.app_tip, R.string.voip_net_unavailable, com.yuntongxun.plugin.common.R.string.app_ok, null);
                    if (dialog != null) {
                        dialog.show();
                    }
                    return;
                }
                // Connectivity is queried again to detect Wi-Fi: ConnectivityManager defines
                // network type 1 as TYPE_WIFI.
                final Context ctx = this.context;
                boolean flag = false;
                if (ctx != null) {
                    final Object systemService = ctx.getSystemService("connectivity");
                    if (systemService != null) {
                        final ConnectivityManager mgr = (ConnectivityManager) ctx.getSystemService("connectivity");
                        final NetworkInfo info = mgr.getActiveNetworkInfo();
                        if (info != null && info.getType() == 1) {
                            flag = true;
                        }
                    }
                }
                // Off Wi-Fi, a dialog is shown whose listener holds this presenter and the
                // favorite. On Wi-Fi the video is downloaded at once.
                if (!flag) {
                    Context context1 = this.context;
                    RXAlertDialog dialog1 = DialogHelper.showHtmlDialog(context1, context1.getString(com.yuntongxun.plugin.common.R.string.app_tip), this.context.getString(R.string.video_down_mobile_net), new FavoriteDialogClickListener(this, favorite), null);
                    if (dialog1 != null) {
                        dialog1.show();
                    }
                } else {
                    downloadVideo(favorite);
                }
            }
        }
    }

    /**
     * Downloads the favorite's url as a video file. The file name is the md5 of the url plus
     * ".mp4", so the same url always maps to the same path. On success the file is passed to
     * DownloadedFileHelper, its path is saved on the favorite and persisted, and the file is
     * opened. On failure a toast reports that saving the video failed.
     */
    public final void downloadVideo(final Favorite favorite) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.VIDEO);
        final ECVideoMessageBody msgBody = new ECVideoMessageBody();
        msgBody.setRemoteUrl(favorite.getUrl());
        String videoPath;
        // With no video directory, storage is requested and the download is abandoned. The stored
        // context must be an Activity for the cast to hold.
        if (AppStorage.getVideoDir() == null) {
            final Activity activity = (Activity) context;
            AppStorage.requestStorage(activity);
            return;
        }
        videoPath = new File(AppStorage.getVideoDir(),
                DemoUtils.md5(favorite.getUrl()) + ".mp4").getAbsolutePath();

        msgBody.setLocalUrl(videoPath);
        msg.setBody(msgBody);

        ECChatManager chatManager = ECDevice.getECChatManager();

        // Without a chat manager the method returns silently.
        if (chatManager == null)
            return;
        chatManager.downloadMediaMessage(msg, new ECChatManager.OnDownloadMessageListener() {
            @Override
            public void onDownloadMessageComplete(ECError error, ECMessage ecMessage) {
                // Error code 200 is treated as success; any other code produces the failure toast.
                if (error.errorCode == 200) {
                    DownloadedFileHelper.process(msgBody.getLocalUrl());
                    favorite.setLocalPath(msgBody.getLocalUrl());
                    FavoriteManager.getInstance().saveFavorite(favorite);
                    openFile(msgBody.getLocalUrl());
                } else {
                    String destStr = getContext(FavoritePresenter.this).getString(com.yuntongxun.plugin.common.R.string.ytx_save_file_type_video);
                    String string = getContext(FavoritePresenter.this).getString(com.yuntongxun.plugin.common.R.string.ytx_save_file_failed, destStr);
                    ToastUtil2.showToastMessage(string, 0);
                }
            }

            @Override
            public void onProgress(String s, long l, long l1) {
            }
        });
    }

    /**
     * Static accessor that the anonymous download callback uses to reach the context.
     */
    public static Context getContext(FavoritePresenter presenter) {
        return presenter.context;
    }

    /**
     * Hands the local path to DemoUtils.downloadAndSaveMedia together with the stored context.
     */
    public final void openFile(String filePath) {
        DemoUtils.downloadAndSaveMedia(context, filePath);
    }

    /**
     * Moves the paging cursor to the time of the favorite that MiscUtils.getFromEnd(1, ...)
     * returns from the page, so the next loadFavorites starts from that time. A null or empty list
     * resets the cursor to its initial value.
     */
    public final void updateLoadTime(final List<Favorite> favoriteList) {
        if (favoriteList == null || favoriteList.size() <= 0) {
            this.loadTime = MiscUtils.appendAndBuild(new StringBuilder(), "");
        } else {
            Favorite lastFavorite = (Favorite) MiscUtils.getFromEndList(1, favoriteList);
            this.loadTime = lastFavorite.getTime();
        }
    }
}
