/*
 * Publishes a moment by first uploading any local pictures or video, collecting the returned URLs
 * in uploadSuccessPictureList, and then sending one publish request built from type, content and
 * subject. startPublish resets state and starts one upload per picture. onUploadResult tallies
 * each success or failure against the size of originalPictureList; once every picture is accounted
 * for, it either retries the failures once or calls publishMoment. publishWithCover and
 * publishUploadedVideo skip the upload step and add ready URLs directly, and a reply carrying an
 * id is stored as a Moment and broadcast locally.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.MomentPictureInfo;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfigUtil;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import top.zibin.luban.Luban;

/**
 * 发布圈子presenter
 */
public final class MomentPublishPresenter extends BasePresenter<ResultListener4> {
    private static final String TAG = MomentPublishPresenter.class.getSimpleName();
    private Context context;
    private int type;
    private String content = "";
    private String subject = "";
    /**
     * Pictures of the current publish; its size is the number of upload results onUploadResult
     * waits for.
     */
    private List<MomentPictureInfo> originalPictureList = new ArrayList<>();
    private List<UploadedPicture> uploadSuccessPictureList = new ArrayList<>();
    /**
     * Local paths whose upload failed in the current round; cleared when a retry round starts.
     */
    private List<String> mUploadImageFailPaths = new ArrayList();
    /**
     * Set once the single retry round has started; a second round of failures ends the publish
     * instead.
     */
    private boolean mRetry = false;

    /**
     * One uploaded file: src is the local path it came from, url the uploaded address, and index
     * its position in originalPictureList, or -1 when src matched no picture.
     */
    public static class UploadedPicture {
        String src;
        String url;
        int type;
        Integer index;

        public static UploadedPicture create(int type, String src, String url) {
            UploadedPicture uploadedPicture = new UploadedPicture();
            uploadedPicture.src = src;
            uploadedPicture.url = url;
            uploadedPicture.type = type;
            return uploadedPicture;
        }
    }

    /**
     * Result of one picture upload: an upload that returns a URL counts as a success, and the
     * picture is reported under its original path, the one startPublish took from
     * originalPictureList, so onUploadResult can find its index.
     */
    static final class UploadCallback implements ImageUploader.UploadCallback {
        final MomentPublishPresenter presenter;
        final String originalPath;

        UploadCallback(MomentPublishPresenter presenter, String originalPath) {
            this.presenter = presenter;
            this.originalPath = originalPath;
        }

        @Override
        public void OnUpLoadComplete(String url, String fileid, boolean isSuccess) {
            boolean success = isSuccess && !TextUtils.isEmpty(url);
            presenter.onUploadResult(UploadedPicture.create(presenter.type, originalPath, url), success);
        }
    }

    /**
     * Result of the video upload of publishVideo, reported like a picture upload.
     */
    static final class VideoUploadCallback implements ImageUploader.UploadCallback {
        final MomentPublishPresenter presenter;
        final String videoPath;

        VideoUploadCallback(MomentPublishPresenter presenter, String videoPath) {
            this.presenter = presenter;
            this.videoPath = videoPath;
        }

        @Override
        public void OnUpLoadComplete(String url, String fileid, boolean isSuccess) {
            boolean success = isSuccess && !TextUtils.isEmpty(url);
            presenter.onUploadResult(UploadedPicture.create(presenter.type, videoPath, url), success);
        }
    }

    /**
     * Orders uploaded items by their index in originalPictureList, so the published URLs follow
     * the order the user picked; items without an index (null or -1) go last, in arrival order.
     */
    static final class SortComparator implements Comparator<UploadedPicture> {
        final MomentPublishPresenter presenter;

        SortComparator(MomentPublishPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public int compare(UploadedPicture left, UploadedPicture right) {
            return Integer.compare(rank(left), rank(right));
        }

        private static int rank(UploadedPicture picture) {
            return picture.index == null || picture.index < 0 ? Integer.MAX_VALUE : picture.index;
        }
    }

    public MomentPublishPresenter(Context context) {
        this.context = context;
    }

    /**
     * True when the type is not 0, the text is not null or nil, or at least one picture is given;
     * the list must not be null. Example: type 0, empty text and no pictures give false, so
     * startPublish sends nothing.
     */
    public static boolean isPublishable(int i, String str, List<MomentPictureInfo> list) {
        return i != 0 || !StringUtils2.isNullOrNil(str) || list.size() != 0;
    }

    /**
     * The mapping step runs on the io scheduler and the upload starts on the main thread. The map
     * builds the builder from the context and a one-element list holding the file at str, the same
     * path the Observable emits, then continues with the absolute path of the first File returned
     * by builder.a().
     */
    public void compressAndUpload(final String str, final boolean isOriginalPhoto) {
        Observable.just(str).map(new Function<String, String>() {
            @Override
            public String apply(String path) throws Exception {
                List<File> files = Luban.with(MomentPublishPresenter.this.context).load(new File(str)).get();
                return files.get(0).getAbsolutePath();
            }
        }).observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(SchedulerHolder.ioScheduler)
        .subscribe(new ValueConsumer<String>() {
            @Override
            public void accept(String localPath) {
                try {
                    String mimeType;
                    String imagePath = localPath;
                    // The extension follows the resulting path: a path ending in gif is sent as
                    // .gif, and any other as .jpg.
                    if (localPath.endsWith("gif")) {
                        mimeType = ".gif";
                    } else {
                        mimeType = ".jpg";
                    }
                    ImageUploader.uploadImage(imagePath, mimeType, isOriginalPhoto, new UploadCallback(MomentPublishPresenter.this, str));
                } catch (Exception e) {
                    Logger6.logException(MomentPublishPresenter.TAG, e, "get Exception");
                    if (mView != null) {
                        mView.onFailure();
                    }
                }
            }
        }, new ValueConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                onUploadResult(UploadedPicture.create(type, str, null), false);
            }
        });
    }

    /**
     * Called once per upload result. Outside type 6, each call is only counted until successes
     * plus failures equal the number of pictures. Example with three pictures: two succeed and one
     * fails, so 2 + 1 = 3 and the failed path is uploaded again with the original flag false. The
     * failure list was cleared, so the sum restarts at 2 + 0: a successful retry reaches 3 + 0 and
     * publishes, while a second failure reaches 2 + 1 with mRetry set and ends with the view
     * notified and nothing sent.
     */
    public void onUploadResult(UploadedPicture uploadedPicture, boolean success) {
        int i = type;
        if (i != 6) {
            if (success) {
                String string = uploadedPicture.src;
                int size = -1;
                // index becomes the position of the first picture whose url equals src, or stays
                // -1 when src is null or unmatched.
                if (!(string == null || originalPictureList == null)) {
                    if (originalPictureList.size() != 0) {
                        Iterator<MomentPictureInfo> it = originalPictureList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            MomentPictureInfo next = it.next();
                            if (string.equals(next.getUrl())) {
                                size = originalPictureList.indexOf(next);
                                break;
                            }
                        }
                    }
                }

                uploadedPicture.index = size;
                uploadSuccessPictureList.add(uploadedPicture);
            } else {
                String str = uploadedPicture.src;
                mUploadImageFailPaths.add(str);
            }
            int size2 = mUploadImageFailPaths.size();
            if (uploadSuccessPictureList.size() + size2 == originalPictureList.size()) {
                if (mUploadImageFailPaths.size() > 0) {
                    // failed uploads are retried once
                    if (!mRetry) {
                        mRetry = true;
                        // The paths are copied before the list is cleared, so the retry loop works
                        // on a snapshot and the failure count starts again from zero.
                        String[] strArr = mUploadImageFailPaths.toArray(new String[0]);
                        mUploadImageFailPaths.clear();
                        for (String str2 : strArr) {
                            compressAndUpload(str2, false);
                        }
                    } else {
                        if (mView != null) {
                            mView.onFailure();
                        }
                        return;
                    }
                } else {
                    publishMoment();
                }
            }
        } else {
            // Type 6 carries a single upload, so a success publishes at once and a failure only
            // notifies the view.
            if (success) {
                uploadSuccessPictureList.add(uploadedPicture);
                publishMoment();
            } else if (mView != null) {
                mView.onFailure();
            }
        }
    }

    /**
     * Sends the publish request. Uploaded items are sorted with SortComparator first, so the URL
     * list, and the pictureUrls later stored on the Moment, follow that order.
     */
    public void publishMoment() {
        final ArrayList arrayList = new ArrayList();
        if (!(uploadSuccessPictureList == null || uploadSuccessPictureList.size() == 0)) {
            Collections.sort(uploadSuccessPictureList, new SortComparator(this));
            for (UploadedPicture uploadedPicture : uploadSuccessPictureList) {
                arrayList.add(uploadedPicture.url);
            }
        }
        final int momentType = type;
        final String momentContent = content;
        final String areaCode = subject;
        final String place = AppMgr.getUserId();
        final PublishRequest.RequestType requestType = new PublishRequest.RequestType(momentType);
        final ArrayList resources = arrayList;
        // The request takes the user id, subject, content and type as they are now, and the reply
        // handler uses the same values.
        PublishRequest publishRequest = new PublishRequest(place, areaCode, momentContent, requestType, resources);
        HttpCallback httpCallback = new HttpCallback() {

            @Override
            public void onSuccess(JSONObject jSONObject) {
                JSONObject data;
                Moment publishMoment;
                // A Moment is built only when the reply has data with an id; otherwise null is
                // broadcast.
                if (jSONObject.containsKey("data") && (data = jSONObject.getJSONObject("data")).containsKey("id")) {
                    publishMoment = new Moment();
                    publishMoment.setId((long) data.getInteger("id").intValue());
                    String version = data.getString("version");
                    // the version is a millisecond timestamp, the time fields keep it in seconds
                    String time = version.substring(0, version.length() - 3);
                    publishMoment.setVersion(version);
                    publishMoment.setSender(AppMgr.getUserId());
                    publishMoment.setRevice("");
                    publishMoment.setAccount(AppMgr.getUserId());
                    publishMoment.setSubject(areaCode);
                    publishMoment.setContent(momentContent);
                    publishMoment.setCtime(time);
                    publishMoment.setUtime(time);
                    publishMoment.setMsgType(momentType);
                    JSONArray urls = new JSONArray();
                    for (String url : (List<String>) arrayList) {
                        urls.add(url);
                    }
                    publishMoment.setFileUrl(urls.toString());
                    // Profile fields are filled only when the current user is found in the
                    // contacts store, and the department name only when that department is found
                    // as well.
                    RXEmployee employee = EmployeeDbManager.getEmployeeCached(AppMgr.getUserId());
                    if (employee != null) {
                        publishMoment.setUserName(employee.getUnm());
                        publishMoment.setPhotoUrl(employee.getUrl());
                        publishMoment.setPhotoMD5(employee.getMd5());
                        RXDepartment department = DepartmentDbTools.findByDid(employee.getUdid());
                        if (department != null) {
                            publishMoment.setDepartmentName(department.getDnm());
                        }
                    }
                    MomentDaoManager.getInstance().save(publishMoment, false);
                } else {
                    publishMoment = null;
                }
                Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_NEW_CIRCLE_NEWS");
                intent.putExtra("PUBLISH_MOMENT", publishMoment);
                AppContextHolder.sendLocalBroadcast(intent);
                if (mView != null) {
                    mView.onSuccess();
                }
            }

            @Override
            public void onError(String str) {
                if (mView != null) {
                    mView.onFailure();
                }
            }
        };
        // With no service available the request is not sent and no callback runs.
        if (MomentApi.getService() != null) {
            MomentApi.getService().send(MomentApi.getAccessToken(), publishRequest).enqueue(httpCallback);
        }
    }

    /**
     * Starts a publish of text plus zero or more pictures. The failure list and retry flag are
     * reset and the picture list is replaced, while subject keeps its earlier value, empty unless
     * set by publishWithCover.
     */
    public void startPublish(int messageType, String momentContent, List<MomentPictureInfo> momentPictureList) {
        type = messageType;
        content = momentContent;
        mUploadImageFailPaths.clear();
        mRetry = false;
        uploadSuccessPictureList.clear();
        originalPictureList.clear();
        originalPictureList.addAll(momentPictureList);
        if (isPublishable(messageType, momentContent, originalPictureList)) {
            if (originalPictureList.size() > 0) {
                List<String> list = mUploadImageFailPaths;
                if (list != null && list.size() > 0) {
                    String[] strArr = mUploadImageFailPaths.toArray(new String[0]);
                    mUploadImageFailPaths.clear();
                    for (String str : strArr) {
                        compressAndUpload(str, false);
                    }
                    return;
                }
                // Each picture is uploaded with its own original-photo flag; retries pass false
                // instead.
                for (MomentPictureInfo next : originalPictureList) {
                    compressAndUpload(next.getUrl(), next.isOriginalPhoto());
                }
                return;
            }
            publishMoment();
        }
    }

    /**
     * Publishes a video whose file and optional cover are already uploaded. The cover, when
     * imageUrl is not empty, is stored with index 0 and the video with index 1, both with type -1
     * and no src.
     */
    public void publishWithCover(String momentContent, String areaCode, String videoUrl, int messageType, String imageUrl) {
        type = messageType;
        content = momentContent;
        subject = areaCode;
        if (!TextUtils.isEmpty(imageUrl)) {
            UploadedPicture uploadedPicture = UploadedPicture.create(-1, (String) null, imageUrl);
            uploadedPicture.index = 0;
            uploadSuccessPictureList.add(uploadedPicture);
        }
        UploadedPicture uploadedPicture2 = UploadedPicture.create(-1, (String) null, videoUrl);
        uploadedPicture2.index = 1;
        uploadSuccessPictureList.add(uploadedPicture2);
        mRetry = false;
        publishMoment();
    }

    /**
     * Uploads the local file at voiceUrl as .mp4, and does nothing when the file does not exist. A
     * limit of 0 or less means no size check; otherwise a larger file only shows a toast. Example:
     * a limit of 1000 bytes and a 1500-byte file give the toast and no upload.
     */
    public void publishVideo(int messageType, String momentContent, String voiceUrl) {
        type = messageType;
        content = momentContent;
        File file = new File(voiceUrl);
        if (file.exists()) {
            long fileTransferSizeLimit = GetConfigUtil.getFileTransferSizeLimit();
            if (fileTransferSizeLimit <= 0 || file.length() <= fileTransferSizeLimit) {
                try {
                    ImageUploader.uploadImage(voiceUrl, ".mp4", false, new VideoUploadCallback(this, voiceUrl));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.onFailure();
                    }
                }
            } else {
                ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.comm_bm_set_file_length));
            }
        }
    }

    /**
     * Takes an already uploaded item, forces type 6 and publishes it.
     */
    public void publishUploadedVideo(UploadedPicture uploadedPicture) {
        type = 6;
        uploadSuccessPictureList.add(uploadedPicture);
        publishMoment();
    }
}
