/*
 * Shows a saved video favorite: sender name, save time, a duration label, a thumbnail with a play
 * button, and an inline VideoView. onActivityCreated reads the favorite from the launching intent
 * and takes its current local path from FavoriteManager. It then wires the views and listeners and
 * reads the duration from the favorite's domain JSON, starting an asynchronous chain on the URL
 * only when no duration is found there. downloadVideo fetches the file through the chat SDK into
 * app storage. showThumbnail, setupVideoPlayer and updateVideoLayout switch between the thumbnail
 * and playback and size the player from the video's metadata, while the static accessors give
 * other classes access to the fragment's private views and size fields.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.view.sight.SectorProgressView;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.io.File;

import org.json.JSONObject;

public class FavoriteVideoDetailFragment extends ReceiverFragment implements VoiceDetailView {
    public static final int DEFAULT_VALUE = 0;
    private CCPTextView nameTv;
    private TextView timeTv;
    private Favorite favorite;
    private RelativeLayout videoRootView;
    private VideoView videoView;
    /**
     * Player height in pixels, computed by updateVideoLayout from the root view's width and the
     * video's aspect ratio.
     */
    private int mHeight;
    private ImageView thumbnailImageView;
    private ImageView mPlayImageView;
    private SectorProgressView mSectorProgressView;
    private TextView timeDiration;
    private GestureDetector mGesture;
    /**
     * Player width in pixels, taken from the measured width of videoRootView.
     */
    private int mWidth;

    public FavoriteVideoDetailFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_favorite_detail;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new FavoritePresenter(getActivity());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The favorite is passed as a serializable intent extra under "extra_favorite".
        this.favorite = (Favorite) getActivity().getIntent().getSerializableExtra("extra_favorite");
        // Only the local path is copied from the stored favorite, so a file downloaded since the
        // intent was built is used; every other field stays as passed in the intent.
        Favorite favorite = FavoriteManager.getInstance().getFavoriteById(this.favorite.getFavoriteId());
        this.favorite.setLocalPath(favorite.getLocalPath());
        nameTv = (CCPTextView) findViewById(R.id.name);
        timeTv = (TextView) findViewById(R.id.timeTv);
        // Falls back to the raw account when the display name is empty.
        nameTv.setText(getString(com.yuntongxun.plugin.common.R.string.comm_come_from) + (TextUtils.isEmpty(this.favorite.getFromAccountName()) ? this.favorite.getFromAccount() : this.favorite.getFromAccountName()));
        try {
            // A non-numeric time string throws NumberFormatException, which is logged and leaves
            // the time text unset.
            timeTv.setText(TimeFormat.formatTime(Long.parseLong(this.favorite.getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoRootView = (RelativeLayout) findViewById(R.id.Scalable_fl);
        videoView = (VideoView) findViewById(R.id.video_view);
        // post queues the task on the UI thread so it runs after this method returns and the view
        // is attached.
        videoView.post(new DeferredActionTask(this));
        videoView.setOnTouchListener(new DoubleTapTouchListener(this));
        thumbnailImageView = (ImageView) findViewById(R.id.thumbnailImageView);
        mSectorProgressView = (SectorProgressView) findViewById(R.id.progress_bar);
        mPlayImageView = (ImageView) findViewById(R.id.play_icon);
        timeDiration = (TextView) findViewById(R.id.tv_time_duration);
        mPlayImageView.setOnClickListener(new PlayClickListener(this));
        // 从domain读取duration
        try {
            String domainJson = this.favorite.getDomain();
            if (!StringUtils2.isEmpty(domainJson)) {
                JSONObject jsonObject = new JSONObject(domainJson);
                // userData is itself a JSON string nested inside the domain object, e.g.
                // {"userData":"{\"duration\":75}"} yields duration 75, which is passed to
                // RecordingManager.formatDuration.
                if (!StringUtils2.isEmpty(jsonObject.toString()) && jsonObject.toString().contains("userData")) {
                    String userData = jsonObject.getString("userData");
                    if (userData.contains("duration")) {
                        JSONObject userDataJson = new JSONObject(userData);
                        int duration = userDataJson.getInt("duration");
                        timeDiration.setText(RecordingManager.formatDuration(duration));
                        // Returning here skips the asynchronous chain below, so that chain runs
                        // only when the domain has no usable duration or parsing fails.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is mapped on the io scheduler; the duration it yields is shown in the duration
        // label, and errors go to ErrorLogConsumer2.
        io.reactivex.Observable.just(this.favorite.getUrl())
                .map(new StringMapperFunction(this))
                .subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(duration -> timeDiration.setText(RecordingManager.formatDuration(((Number) duration).intValue())),
                        new ErrorLogConsumer2(this));
    }

    /**
     * Switches the overlay to the progress view before starting, so the play icon and duration
     * stay hidden while the download runs.
     */
    public final void downloadVideo() {
        mPlayImageView.setVisibility(View.GONE);
        timeDiration.setVisibility(View.GONE);
        mSectorProgressView.setVisibility(View.VISIBLE);
        final ECMessage ecMessage = ECMessage.createECMessage(ECMessage.Type.VIDEO);
        ECVideoMessageBody ecVideoMessageBody = new ECVideoMessageBody();
        ecVideoMessageBody.setRemoteUrl(favorite.getUrl());
        // Without a storage directory it requests storage and returns, restoring the thumbnail
        // overlay with no download started.
        if (AppStorage.getDirectory() == null) {
            AppStorage.requestStorage(getActivity());
            showThumbnail(this);
            return;
        }
        // The file name is the MD5 of the URL plus ".mp4", so the same URL always maps to the same
        // local file.
        File videoFile = new File(AppStorage.getDirectory(), DemoUtils.md5(favorite.getUrl()) + ".mp4");
        ecVideoMessageBody.setLocalUrl(videoFile.getAbsolutePath());
        ecMessage.setBody(ecVideoMessageBody);
        ECChatManager manager = ECDevice.getECChatManager();
        // With no chat manager available the download is silently skipped.
        if (manager == null) {
            showThumbnail(this);
            return;
        }
        manager.downloadMediaMessage(ecMessage, new VideoDownloadListener(this, ecVideoMessageBody));
    }

    @Override
    public final void onMessageReceived(ECMessage ecMessage) {
    }

    @Override
    public final void onDownloadUrl(String localUrl) {
        dismissDialog();
        // The new path is kept only on this in-memory favorite.
        favorite.setLocalPath(localUrl);
    }

    @Override
    public final void onLoadFailed() {
        ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.ytx_tip_load_favorite_video_failed, Toast.LENGTH_SHORT);
        dismissDialog();
    }

    /**
     * Returns true when the favorite has no local path or the path does not point to an existing
     * file.
     */
    public static boolean isFavoriteFileInvalid(FavoriteVideoDetailFragment fragment) {
        String localPath = fragment.favorite.getLocalPath();

        if (StringUtils2.isEmpty(localPath)) {
            return true;
        }
        return !CompositeHelper.fileExists(localPath);
    }

    // 显示缩略图
    public static void showThumbnail(FavoriteVideoDetailFragment fragment) {
        fragment.videoView.setVisibility(View.GONE);
        fragment.mPlayImageView.setVisibility(View.VISIBLE);
        fragment.timeDiration.setVisibility(View.VISIBLE);
        fragment.thumbnailImageView.setVisibility(View.VISIBLE);
        fragment.mSectorProgressView.setVisibility(View.GONE);
        // Defaults to the remote URL with "_thum" appended, and switches to a local thumbnail
        // derived from the local video path when that file exists.
        String thumbUrl = fragment.favorite.getUrl() + "_thum";
        String thumbPath = BackwardSupportUtil.getVideoThumbnailPath(fragment.favorite.getLocalPath());
        if (!TextUtils.isEmpty(thumbPath) && CompositeHelper.fileExists(thumbPath)) {
            thumbUrl = thumbPath;
        }
        // The request is built from thumbUrl and handed to ImageViewTarget2 (Glide calls targets on
        // the main thread).
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment.getActivity()).asBitmap().load(thumbUrl);
        requestBuilder.into(new ImageViewTarget2(fragment));
    }

    // 设置播放器参数
    public static void setupVideoPlayer(FavoriteVideoDetailFragment fragment) {
        // Plays from the favorite's local path, so this expects the video to be on disk.
        Uri uri = Uri.parse(fragment.favorite.getLocalPath());
        MediaController controller = new MediaController(fragment.getActivity());
        // The controller is attached but hidden, so no on-screen playback controls appear.
        controller.setVisibility(View.GONE);
        fragment.videoView.setVisibility(View.VISIBLE);
        fragment.videoView.setMediaController(controller);
        fragment.videoView.setVideoURI(uri);
        fragment.videoView.setOnPreparedListener(new VideoPreparedListener(fragment));
        fragment.videoView.setOnClickListener(new ContactDetailCloseListener(fragment));
    }

    // 调整播放器尺寸
    public static void updateVideoLayout(FavoriteVideoDetailFragment fragment) {
        // Reads the downloaded file's dimensions and rotation to give videoRootView the video's
        // aspect ratio at the root's full measured width; empty or missing files leave the layout
        // unchanged.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            File file = new File(fragment.favorite.getLocalPath());
            if (file.exists()) {
                Logger6.logVerbose("file.length() " + file.length());
                if (file.length() > 0) {
                    mmr.setDataSource(fragment.favorite.getLocalPath());
                    fragment.mWidth = fragment.videoRootView.getMeasuredWidth();
                    String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    int videoWidth = BackwardSupportUtil.parseIntOrDefault(width, 0);
                    int videoHeight = BackwardSupportUtil.parseIntOrDefault(height, 0);
                    String rotate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    // A 90 or 270 degree rotation swaps width and height. Example with a root
                    // width of 1080 and a 1920x1080 video: rotation 0 gives 1080*1080/1920 = 607
                    // (integer division), and rotation 90 gives 1080*1920/1080 = 1920.
                    if ("90".equals(rotate) || "270".equals(rotate)) {
                        fragment.mHeight = fragment.mWidth * videoWidth / videoHeight;
                    } else {
                        // When a dimension is missing it parses to 0, and the resulting
                        // ArithmeticException is caught below, so the layout is left as is.
                        fragment.mHeight = fragment.mWidth * videoHeight / videoWidth;
                    }
                    // The cast requires the root's parent to be a LinearLayout; any
                    // ClassCastException is also caught below.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.videoRootView.getLayoutParams();
                    layoutParams.width = fragment.mWidth;
                    layoutParams.height = fragment.mHeight;
                    fragment.videoRootView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally so its native resources are freed even when
                // reading metadata fails.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These static accessors read and write the fragment's private fields directly, without any
     * checks.
     */
    public static int getVideoHeight(FavoriteVideoDetailFragment fragment) {
        return fragment.mHeight;
    }

    public static void setVideoHeight(FavoriteVideoDetailFragment fragment, int mHeight) {
        fragment.mHeight = mHeight;
    }

    public static ImageView getThumbnailImageView(FavoriteVideoDetailFragment fragment) {
        return fragment.thumbnailImageView;
    }

    public static VideoView getVideoView(FavoriteVideoDetailFragment fragment) {
        return fragment.videoView;
    }

    public static ImageView getPlayImageView(FavoriteVideoDetailFragment fragment) {
        return fragment.mPlayImageView;
    }

    public static SectorProgressView getSectorProgressView(FavoriteVideoDetailFragment fragment) {
        return fragment.mSectorProgressView;
    }

    public static GestureDetector getGesture(FavoriteVideoDetailFragment fragment) {
        return fragment.mGesture;
    }

    public static void setGesture(FavoriteVideoDetailFragment fragment, GestureDetector mGesture) {
        fragment.mGesture = mGesture;
    }

    public static Favorite getFavorite(FavoriteVideoDetailFragment fragment) {
        return fragment.favorite;
    }

    public static TextView getTimeDurationView(FavoriteVideoDetailFragment fragment) {
        return fragment.timeDiration;
    }

    public static int getVideoWidth(FavoriteVideoDetailFragment fragment) {
        return fragment.mWidth;
    }

    public static void setVideoWidth(FavoriteVideoDetailFragment fragment, int mWidth) {
        fragment.mWidth = mWidth;
    }

    public static RelativeLayout getVideoRootView(FavoriteVideoDetailFragment fragment) {
        return fragment.videoRootView;
    }
}
