/*
 * Shows one chat message full screen as a gallery page: a still image, an animated GIF, a very
 * large image or a video. onCreate reads the message from the arguments, and onActivityCreated
 * binds the views, wires the listeners and calls refreshMedia. refreshMedia picks a local file or
 * a remote download and sends the file through loadLocalImage or the GIF path. Both paths end in
 * handleBurnMessage, which marks received burn-after-reading messages opened and starts their
 * countdown. Video starts only once the page is visible; the static accessors let the separate
 * listener classes reach private state.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.view.photoview.PhotoView;
import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;
import com.yuntongxun.plugin.common.view.sight.SectorProgressView;
import com.yuntongxun.plugin.common.view.ytxvideoplayer.WxMediaController;
import com.yuntongxun.plugin.common.view.ytxvideoplayer.YtxVideoPlayer;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class ImageGalleryFragment extends ReceiverFragment implements ECImageGalleryPagerActivity2.ImageSizeProvider {

    private static final String TAG = "ImageGalleryFragment";
    private SubsamplingScaleImageView mImageView;
    private PhotoView mPhotoView;
    /**
     * Set in onCreate or setMessage, and replaced by a stored copy in onActivityCreated for
     * isHPicture images; most methods dereference it without a null check, so it must be set
     * before they run.
     */
    private RXMessage msg;
    /**
     * Read and written only through the static isInterceptClick and setInterceptClick accessors.
     */
    private boolean mInterceptClick = false;
    private TextView count_down;
    /**
     * Set in onAttach only when the host context implements ZoomCallback, and stays null
     * otherwise.
     */
    private ZoomCallback mOnAttachListener;
    private WebView webView;
    /**
     * Video source: the local path, or the remote URL when the local path is empty.
     */
    private String mSightUrl;
    private YtxVideoPlayer video_view;
    private ImageView mPlayImageView;
    private SectorProgressView mSectorProgressView;
    /**
     * Set only for received messages and stays null for sent ones, so loadRemoteImage then skips
     * its GIF copy and its message update.
     */
    private ECImageMessageBody imageBody;
    /**
     * Every message body is cast to this type, and it supplies the local and remote URLs for all
     * media types.
     */
    private ECFileMessageBody fileBody;
    /**
     * Last value passed to setUserVisibleHint; it gates video playback in refreshMedia and the
     * transition name in onActivityCreated.
     */
    private boolean isVisibleToUser;
    private ProgressBar progressBar;
    private RXDragFrameLayout mViewContainer;

    /**
     * Width of the drawable now in the photo view, or 0 while the view or its drawable is absent.
     */
    @Override
    public int getImageWidth() {
        if (null == mPhotoView || null == mPhotoView.getDrawable()) {
            return 0;
        }
        return mPhotoView.getDrawable().getIntrinsicWidth();
    }

    /**
     * Height of the drawable now in the photo view, or 0 while the view or its drawable is absent.
     */
    @Override
    public int getImageHeight() {
        if (null == mPhotoView || null == mPhotoView.getDrawable()) {
            return 0;
        }
        return mPhotoView.getDrawable().getIntrinsicHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_image_grallery_fragment3;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * Downloads url as a File through Glide, with callbacks on the main-thread executor so they
     * can touch views directly. The progress bar shows when loading starts and hides on success or
     * failure, and a failure puts a fixed error drawable in the photo view.
     */
    public void loadRemoteImage(String url) {
        com.bumptech.glide.RequestBuilder<File> list = com.bumptech.glide.Glide.with(getActivity())
                .asFile()
                .load(url);
        list.into(new com.bumptech.glide.request.target.CustomTarget() {
        @Override
        public void onLoadFailed(Drawable error) {
            Logger.logVerboseTagged(TAG, "Glide onLoadFailed");
            mPhotoView.setImageResource(R.drawable.circle_image_load_fail);
            progressBar.setVisibility(View.GONE);
        }
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
        @Override
        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
            File file = (File) resource;
            // Results that arrive after the fragment has lost its activity or been detached are
            // dropped, so no views are touched then.
            if (ImageGalleryFragment.this.getActivity() != null && !ImageGalleryFragment.this.isDetached()) {
                // The test is a substring match, so a remote URL such as ".../a.gif?x=1" also
                // takes the GIF branch.
                if (imageBody != null && imageBody.getRemoteUrl().contains(".gif")) {
                    // GIFs are copied into the image directory and shown animated
                    String path = file.getPath();
                    String fileName;
                    // The stored name is reused only when it is non-empty and its canonical path
                    // lies strictly inside the image directory. A name such as "../x.gif" resolves
                    // outside the directory, so a name is built with MiscUtils.appendToBuilder
                    // instead.
                    if (StringUtils2.isEmpty(imageBody.getFileName())
                            || !isInsideDirectory(AppStorage.getImageDir(), imageBody.getFileName())) {
                        fileName = MiscUtils.appendToBuilder(new StringBuilder(), ".gif");
                    } else {
                        fileName = imageBody.getFileName();
                    }
                    // Copies the downloaded bytes into the image directory under the chosen name.
                    FileHelper.writeToDirectory(AppStorage.getImageDir().getAbsolutePath(), fileName,
                            FileHelper.readBytes(FileHelper.resolveFile(path), path));
                    File savedFile = new File(AppStorage.getImageDir().getAbsoluteFile() + "/" + fileName);
                    // If the copy is not on disk, the Glide cache file becomes the local URL
                    // instead.
                    if (!savedFile.exists()) {
                        imageBody.setLocalUrl(file.getAbsolutePath());
                    } else {
                        imageBody.setLocalUrl(savedFile.getAbsolutePath());
                    }
                    imageBody.setFileName(fileName);
                    // Hides the progress bar and the subsampling view, then loads the GIF animated
                    // into the photo view from the new local URL, with Glide caching the source
                    // data.
                    progressBar.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    mPhotoView.setVisibility(View.VISIBLE);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(ImageGalleryFragment.this.getContext())
                            .asGif()
                            .load(imageBody.getLocalUrl())
                            .diskCacheStrategy(DiskCacheStrategy2.DATA))
                            .into(mPhotoView);
                } else {
                    // Other images go through the static decoder, and only IMAGE messages record
                    // the cache file as their local URL.
                    loadLocalImage(ImageGalleryFragment.this, file);
                    if (msg.getType() == ECMessage.Type.IMAGE && imageBody != null) {
                        imageBody.setLocalUrl(file.getAbsolutePath());
                    }
                }
                // Writes the updated body back into the message and persists it through
                // RXMessageManager.
                if (imageBody != null) {
                    msg.setBody(imageBody);
                    RXMessageManager.getInstance().updateMessageDetail(msg, true);
                }
                handleBurnMessage();
            }
        }
        @Override
        public void onStart() {
            Logger.logVerboseTagged(TAG, "Glide onStart");
        }
        @Override
        public void onLoadStarted(Drawable placeholder) {
            Logger.logVerboseTagged(TAG, "Glide onLoadStarted");
            progressBar.setVisibility(View.VISIBLE);
        }
    });
}

    /**
     * Decodes a local image into the view that suits its size. Bounds are read first; an image
     * over 8000 pixels on either side goes to the subsampling view, and anything smaller is fully
     * decoded into the photo view. It ends by hiding the progress bar and running
     * handleBurnMessage, except after the early return when there is no activity or content
     * resolver.
     */
    public static void loadLocalImage(ImageGalleryFragment fragment, File file) {
        BitmapFactory.Options optionsOrientation = DemoUtils.decodeBoundsWithOrientation(file.getAbsolutePath());
        if (optionsOrientation.outHeight > 8000 || optionsOrientation.outWidth > 8000) {
            // Very large images are shown through the subsampling view
            float width = DemoUtils.decodeBounds(file.getAbsolutePath()).outWidth;
            float screenWidth = DemoUtils.getScreenWidth(fragment.getActivity());
            // The scale fits the image width to the screen: a 1080-pixel screen and a
            // 2000-pixel-wide image give 0.54, applied with point 0,0 and orientation 0.
            float scale = screenWidth / width;
            Uri uri = Uri.fromFile(file);
                if (uri == null) {
                    throw new NullPointerException("Uri must not be null");
                }
                com.davemorrissey.labs.subscaleview.ImageSource imageSource = com.davemorrissey.labs.subscaleview.ImageSource.uri(uri);
            PointF pointF = new PointF(0, 0);
            ImageViewState imageViewState = new ImageViewState(scale, pointF, 0);
            fragment.mImageView.setImage(imageSource, imageViewState);
            fragment.mPhotoView.setVisibility(View.GONE);
            fragment.mImageView.setVisibility(View.VISIBLE);
        }else{
            InputStream is = null;
            try {
                if(fragment.mPhotoView!=null){
                    Uri uri = Uri.fromFile(file);
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // The file size in megabytes is rounded to one decimal and then truncated to
                    // an int, and only a result above 10 halves the width and height. For example,
                    // 10.9 MB truncates to 10 and keeps 1, while 12.0 MB gives 2.
                    options.inSampleSize = (int) (Math.round(file.length() * 10.0f / (1024f * 1024f)) / 10.0f) > 10 ? 2 : 1;
                    // RGB_565 uses two bytes per pixel and has no alpha channel.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    // Returning here skips hiding the progress bar and the burn handling at the
                    // end.
                    if (fragment.getActivity() == null || fragment.getActivity().getContentResolver() == null) {
                        return;
                    }
                    is = fragment.getActivity().getContentResolver().openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    // Applies the EXIF rotation; when rotateBitmap returns null, the photo view
                    // loads the file URI itself.
                    int rotation = DemoUtils.getExifRotation(file.getAbsolutePath());
                    Bitmap rotateBitmap = DemoUtils.rotateBitmap(bitmap, rotation);
                    if (rotateBitmap != null) {
                        fragment.mPhotoView.setImageBitmap(rotateBitmap);
                    } else {
                        fragment.mPhotoView.setImageURI(uri);
                    }
                    fragment.mPhotoView.setVisibility(View.VISIBLE);
                }
                if(fragment.mImageView!=null){
                    fragment.mImageView.setVisibility(View.GONE);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        fragment.progressBar.setVisibility(View.GONE);
        fragment.handleBurnMessage();
    }


    /**
     * True only when name, resolved against dir with canonical paths, lands strictly below dir.
     * Resolution follows ".." segments, and the trailing separator stops a sibling such as
     * "images2" from matching "images". dir itself never matches, and an IOException gives false.
     */
    private static boolean isInsideDirectory(File dir, String name) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Plays only a VIDEO message whose local file exists and is non-empty, so a video with only a
     * remote URL is not started here. It hides both image views and hands the path to the player
     * before calling B().
     */
    public void playVideo() {
        if (video_view != null && msg.getType() == ECMessage.Type.VIDEO) {
            String videoUrl = fileBody.getLocalUrl();
            File file = null;
            if (!StringUtils2.isEmpty(videoUrl)) {
                file = new File(videoUrl);
            }
            if (file != null && file.exists() && file.length() > 0) {
                video_view.setVisibility(View.VISIBLE);
                mPhotoView.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                video_view.setVideoPath(videoUrl);
                video_view.startPlayback();
            }
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no message, the page finishes before touching any view.
        if (msg == null) {
            finish();
            return;
        }
        // For an IMAGE message whose body has isHPicture set, the message is reloaded by
        // findByMsgId, and the rest of this method uses that stored copy.
        if (msg.getType() == ECMessage.Type.IMAGE && ((ECImageMessageBody) msg.getBody()).isHPicture()) {
            msg = RXMessageManager.getInstance().findByMsgId(msg.getMsgid());
        }

        fileBody = (ECFileMessageBody) msg.getBody();

        mViewContainer = (RXDragFrameLayout) findViewById(R.id.image_container);
             mViewContainer = (RXDragFrameLayout) findViewById(com.yuntongxun.plugin.gallery.R.id.image_container);
             mViewContainer.setOnDispatchTouchEventListener(new GalleryTouchDispatchListener(this));
             mViewContainer.setOnExitListener(new GalleryExitListener(this));

                // Zoom runs from 1x to 7x, and a double tap jumps straight to 7x; the view stays
                // hidden until loadLocalImage picks it for a large image.
                mImageView = (SubsamplingScaleImageView) findViewById(R.id.subscaleview);
                mImageView.setMinScale(1f);
                mImageView.setMaxScale(7);
                mImageView.setDoubleTapZoomScale(7);
        mImageView.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        count_down = (TextView) findViewById(R.id.count_down);
        count_down.setVisibility(View.GONE);
        video_view = (YtxVideoPlayer) findViewById(R.id.video_view);
        mPlayImageView = (ImageView) findViewById(R.id.playImageView);
        // Keeps the play icon and the sector progress drawn above the player and the image views.
        mPlayImageView.bringToFront();
        mSectorProgressView = (SectorProgressView) findViewById(R.id.progress_bar);
        mSectorProgressView.bringToFront();
        mPhotoView = (PhotoView) findViewById(R.id.image);

        webView = (WebView) findViewById(R.id.web_gif);
        webView.setBackgroundColor(Color.TRANSPARENT);

        mSightUrl = fileBody.getLocalUrl();
        Log.e("jdoe", "视频链接：" + mSightUrl);
        // A video gets its source, a controller with an optional thumbnail, and a visible player,
        // while the photo view and progress bar are hidden.
        if (msg.getType() == ECMessage.Type.VIDEO) {
            if (StringUtils2.isEmpty(mSightUrl)) {
                mSightUrl = fileBody.getRemoteUrl();
            }
            video_view.setVideoPath(mSightUrl);
            WxMediaController mediaController = new WxMediaController((getContext()));
            Bitmap bitmap = null;
            {
                String urlStr = mSightUrl;
                // A thumbnail frame is read only for sources that do not start with "http". An
                // existing, non-empty local file gives the frame at 1 ms; otherwise bitmap stays
                // null and the controller gets no thumbnail.
                if (urlStr == null || !urlStr.startsWith("http")) {
                    String url = urlStr;
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        if (url != null && url.startsWith("http")) {
                            mmr.setDataSource(url);
                            bitmap = mmr.getFrameAtTime();
                        } else if (!StringUtils2.isEmpty(url)) {
                            File file = new File(url);
                            if (file.exists()) {
                                Logger.logVerbose("file.length() " + file.length());
                                if (file.length() > 0) {
                                    mmr.setDataSource(url);
                                    bitmap = mmr.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
                                }
                            }
                        }
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
            }
            mediaController.setThumbImage(bitmap);
            video_view.setMediaController(mediaController);
            video_view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            mPhotoView.setVisibility(View.GONE);
        } else {
            video_view.setVisibility(View.GONE);
            mPhotoView.setVisibility(View.VISIBLE);
            // Only received messages get imageBody, which loadRemoteImage needs for its GIF copy
            // and its message update.
            if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
                imageBody = (ECImageMessageBody) msg.getBody();
            }
        }
        // The shared-element transition name is set only when msg.h0() is false and the page is
        // already visible: on the player for videos and on the photo view otherwise.
        if (!msg.isBurnMsg() && isVisibleToUser) {
            if (msg.getType() == ECMessage.Type.VIDEO) {
                androidx.core.view.ViewCompat.setTransitionName(video_view, "share_image");
            } else {
                androidx.core.view.ViewCompat.setTransitionName(mPhotoView, "share_image");
            }
        }

        // The listeners are separate classes given this fragment, and they reach its fields
        // through the static accessors at the end of the class.
        count_down.addTextChangedListener(new CountDownTextWatcher(this));

        mImageView.setOnClickListener(new ImageViewClickListener(this));
        mPhotoView.setOnPhotoTapListener(new GalleryPhotoTapListener(this));
        video_view.setOnClickListener(new ImageViewClickListener(this));
        mImageView.setOnLongClickListener(new ImageViewLongClickListener(this));
        mPhotoView.setOnLongClickListener(new PhotoViewLongClickListener(this));
        video_view.setOnLongClickListener(new VideoLongClickListener(this));
        // Runs last because it touches views that are only bound above.
        refreshMedia();
    }

    public void onAttach(Context context) {
        // The host is captured before super.onAttach runs.
        if (context instanceof ZoomCallback) {
            mOnAttachListener = (ZoomCallback) context;
        }
        super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() must be non-null here; a missing "ECMessage" entry leaves msg null, so
        // onActivityCreated finishes the page.
        msg = (RXMessage) args.getParcelable("ECMessage");
    }

    /**
     * Clears the photo drawable and drops the subsampling view reference. On the player it calls
     * w() when v() is true, then x(). The WebView is removed from the container before it is
     * destroyed and its reference cleared.
     */
    public void onDestroyView() {
        super.onDestroyView();
        if (mPhotoView != null) {
            mPhotoView.setImageDrawable(null);
        }
        if (mImageView != null) {
            mImageView = null;
        }
        if (video_view != null) {
            if (video_view.isPlaying()) {
                video_view.pause();
            }
            video_view.release();
        }
        if (mViewContainer != null) {
            mViewContainer.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public void onStop() {
        super.onStop();
        // Pauses a playing video, and any exception from the player is only logged.
        if (video_view != null) {
            try {
                if (video_view.isPlaying()) {
                    video_view.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A visible VIDEO goes to playVideo. Anything else, including a video not yet visible, shows
     * the photo view and tries sources in order. An existing local file whose MIME type contains
     * "gif" loads animated. Otherwise a remote URL containing ".gif", or a local path ending in
     * "rx_local_img", is downloaded. Otherwise the local file goes through LocalFileTarget. With
     * no usable local file, an http remote URL is downloaded; failing that, nothing is loaded.
     */
    public void refreshMedia() {
        if (msg.getType() == ECMessage.Type.VIDEO && isVisibleToUser) {
            playVideo();
            return;
        } else {
            mPlayImageView.setVisibility(View.GONE);
            video_view.setVisibility(View.GONE);
            mPhotoView.setVisibility(View.VISIBLE);
            String localUrl = fileBody.getLocalUrl();
            String remoteUrl = fileBody.getRemoteUrl();
            if (!TextHelper.isNullOrEmpty(localUrl) && CompositeHelper.fileExists(localUrl)) {
                String mime = MimeTypeResolver.resolveMimeType(getContext(), localUrl);
                if (!StringUtils2.isEmpty(mime) && mime.contains("gif")) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getActivity())
                            .asGif()
                            .load(localUrl)
                            .diskCacheStrategy(DiskCacheStrategy2.DATA))
                            .into(mPhotoView);
                    // This branch calls handleBurnMessage directly, while the download branches
                    // reach it through loadRemoteImage's callback.
                    handleBurnMessage();
                } else if(!StringUtils2.isEmpty(remoteUrl) && remoteUrl.contains(".gif")){
                    loadRemoteImage(remoteUrl);
               }else if(localUrl.endsWith("rx_local_img")){
                    loadRemoteImage(remoteUrl);
                }else {
                    com.bumptech.glide.RequestBuilder<File> list = com.bumptech.glide.Glide.with(getActivity())
                            .asFile()
                            .load(new File(localUrl));
                    list.into(new LocalFileTarget(this));
                }
            } else if (!TextHelper.isNullOrEmpty(remoteUrl) && remoteUrl.startsWith("http")) {
                loadRemoteImage(remoteUrl);
            }
        }

    }

    /**
     * Swaps in another message and reloads it. It neither refetches isHPicture images nor binds
     * views, so onActivityCreated must already have run.
     */
    public void setMessage(RXMessage message) {
        this.msg = message;
        fileBody = (ECFileMessageBody) msg.getBody();
        if (msg.getDirection() == ECMessage.Direction.RECEIVE && msg.getType() != ECMessage.Type.VIDEO) {
            imageBody = (ECImageMessageBody) msg.getBody();
        }
        refreshMedia();
    }

    /**
     * Does nothing until the photo view is bound.
     */
    public void fitCenter() {
        if(mPhotoView!=null){
            mPhotoView.setScaleFitCenter(ImageView.ScaleType.FIT_CENTER);
        }

    }

    /**
     * Can be called before the views exist, which is why the player is null-checked on both
     * branches. Showing the page starts the video through playVideo; hiding it calls w() when v()
     * is true.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        MiscUtils.logWithTag(" setUserVisibleHint ", TAG, isVisibleToUser);
        if (isVisibleToUser) {
            playVideo();
        } else {
            if (video_view != null) {
                try {
                    if (video_view.isPlaying()) {
                        video_view.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only received messages are handled. A BurnMsg becomes BurnMsg_OPEN, is saved and passed to
     * IMChattingHelper.r().l(); then both BurnMsg and BurnMsg_OPEN start the countdown in
     * count_down. Any other type hides count_down. Because of the switch, later calls skip the
     * save but call startCountDown again.
     */
    public void handleBurnMessage() {
        if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
            UserData.messagType messageType = msg.getMessageType();
            if ((msg.getDirection() == ECMessage.Direction.RECEIVE && messageType == UserData.messagType.BurnMsg) || messageType == UserData.messagType.BurnMsg_OPEN) {
                // A received burn-after-reading message is marked opened and starts its countdown
                if(messageType == UserData.messagType.BurnMsg){
                    msg.setMsgTypeEx(UserData.messagType.BurnMsg_OPEN.ordinal());
                    RXMessageManager.getInstance().updateMessage(msg);
                    IMChattingHelper.getInstance().readMessage(msg);
                }
                BurnTimerHolder.getInstance().startCountDown(msg, UserData.messagType.BurnMsg_OPEN, count_down);
            } else {
                count_down.setVisibility(View.GONE);
            }
        }

    }


    /**
     * These static accessors give the separate listener classes read access to private fields, and
     * setInterceptClick is the only writer of mInterceptClick.
     */
    public static TextView getCountDown(ImageGalleryFragment fragment) {
        return fragment.count_down;
    }

    public static ECImageMessageBody getImageBody(ImageGalleryFragment fragment) {
        return fragment.imageBody;
    }

    public static SubsamplingScaleImageView getImageView(ImageGalleryFragment fragment) {
        return fragment.mImageView;
    }

    public static boolean isInterceptClick(ImageGalleryFragment fragment) {
        return fragment.mInterceptClick;
    }

    public static ZoomCallback getOnAttachListener(ImageGalleryFragment fragment) {
        return fragment.mOnAttachListener;
    }

    public static PhotoView getPhotoView(ImageGalleryFragment fragment) {
        return fragment.mPhotoView;
    }

    public static RXMessage getMsg(ImageGalleryFragment fragment) {
        return fragment.msg;
    }


    public static ProgressBar getProgressBar(ImageGalleryFragment fragment) {
        return fragment.progressBar;
    }

    public static void setInterceptClick(ImageGalleryFragment fragment, boolean interceptClick) {
        fragment.mInterceptClick = interceptClick;
        return;
    }

}
