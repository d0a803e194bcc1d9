/*
 * Shows decoded video frames in a TextureView by passing them to a SurfaceEglRenderer, which draws
 * into the view's SurfaceTexture with OpenGL ES. The view is its own surface-texture listener, so
 * surface creation and destruction create and release the renderer's EGL surface. Attaching to and
 * detaching from the window start and release the renderer, using an EGL context shared through
 * EglBaseProvider. Frame resolution reports arrive through ECTextureViewRenderer$1, which stores
 * the rotated frame size here; onMeasure and updateSurfaceSize size the view and a cropped surface
 * from that size. Touch input and saved state go to a ZoomableViewHelper.
 */
package com.yuntongxun.ecsdk.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;

import com.yuntongxun.ecsdk.EglBaseProvider;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.GlRectDrawer;
import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.ecsdk.core.gl.SurfaceEglRenderer;
import com.yuntongxun.ecsdk.core.media.VideoScaleType;

import java.util.concurrent.CountDownLatch;

import org.webrtc.Logging;
import org.webrtc.RendererCommon;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;

/**
 * Layout callbacks, surface callbacks and sizing must run on the main thread, and ThreadUtils
 * asserts this; frames and frame listeners may come from elsewhere.
 */
public class ECTextureViewRenderer extends TextureView implements TextureView.SurfaceTextureListener, IVideoRenderer {
    private static final String TAG = "ECDeviceSDK.TextureViewRenderer";
    /**
     * Taken on attach and released on detach with this view passed to it, so each attach is paired
     * with one release.
     */
    private EglBaseProvider eglBaseProvider;
    /**
     * May be null; the events object checks it before each call, and a null listener just drops
     * the events.
     */
    private IVideoRenderer.Listener listener;
    private ZoomableViewHelper mZoomableHelper;
    /**
     * Kept so that setMirror passes only real changes on to the renderer.
     */
    private boolean mirror;
    /**
     * Zero until the first resolution report after init; updateSurfaceSize treats a zero side as
     * no frame yet.
     */
    private int rotatedFrameHeight;
    private int rotatedFrameWidth;
    /**
     * Starts as the texture size when the surface appears, then is replaced by the cropped size,
     * or by zero when the frame or layout size is unknown.
     */
    private int surfaceHeight;
    private int surfaceWidth;
    /**
     * Works out the measured view size from the measure specs, the rotated frame size and the
     * chosen scaling types.
     */
    private final RendererCommon.VideoLayoutMeasure videoLayoutMeasure = new RendererCommon.VideoLayoutMeasure();
    private VideoScaleType videoScaleType = VideoScaleType.ASPECT_FIT;
    /**
     * Field initializers run before the constructor body, so this exists before any init call
     * passes it to the renderer.
     */
    private RendererCommon.RendererEvents rendererEvents = new ECTextureViewRenderer$1(this);
    // Must be initialized before eglRenderer, which is named after it
    private final String resourceName = this.getResourceName();
    /**
     * One renderer for the whole life of the view; every attach calls init on it and every detach
     * releases it, so it is reused across cycles.
     */
    private final SurfaceEglRenderer eglRenderer = new SurfaceEglRenderer(this.resourceName);

    public ECTextureViewRenderer(Context context) {
        super(context);
        this.setSurfaceTextureListener(this);
        this.initZoomableHelper(context, null);
    }

    public ECTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSurfaceTextureListener(this);
        this.initZoomableHelper(context, attrs);
    }

    /**
     * Runs in a field initializer after the superclass constructor, so an XML id is already set; a
     * view with no resource entry makes the lookup throw, and the log prefix falls back to empty.
     */
    private String getResourceName() {
        try {
            String name = this.getResources().getResourceEntryName(this.getId());
            return name;
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private void initZoomableHelper(Context context, AttributeSet attrs) {
        this.mZoomableHelper = new ZoomableViewHelper(context, this);
        this.mZoomableHelper.initView(attrs);
    }

    /**
     * The renderer passes scaled copies of frames to the listener; scale is the size factor it
     * gets.
     */
    public void addFrameListener(EglRenderer.FrameListener frameListener, float scale) {
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            renderer.addFrameListener(frameListener, scale);
        }

    }

    public void addFrameListener(EglRenderer.FrameListener frameListener, float scale, RendererCommon.GlDrawer drawer) {
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            renderer.addFrameListener(frameListener, scale, drawer);
        }

    }

    public void clearImage() {
        this.eglRenderer.clearImage();
    }

    public void disableFpsReduction() {
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            renderer.disableFpsReduction();
        }

    }

    public boolean getMirror() {
        return this.mirror;
    }

    public VideoScaleType getVideoScaleType() {
        return this.videoScaleType;
    }

    /**
     * Uses the plain EGL config and a new GlRectDrawer.
     */
    private void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        this.init(sharedContext, events, EglBase.CONFIG_PLAIN, new GlRectDrawer());
    }

    private void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        ThreadUtils.checkIsOnMainThread();
        // Resetting the rotated size makes sizing wait for the first resolution report of the new
        // session instead of reusing the old frame size.
        this.rotatedFrameWidth = 0;
        this.rotatedFrameHeight = 0;
        this.eglRenderer.init(sharedContext, events, configAttributes, drawer);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor's preview, where no EGL context is available.
        if (!this.isInEditMode()) {
            this.eglBaseProvider = EglBaseProvider.instance(this);
            EglBaseProvider provider = this.eglBaseProvider;
            this.init(provider.getRootEglBase().getEglBaseContext(), this.rendererEvents);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // The renderer is released before the provider that holds the shared root EGL base whose
        // context it was started with.
        this.eglRenderer.release();
        if (this.eglBaseProvider != null) {
            this.eglBaseProvider.release(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Unlike the layout callbacks, this has no main-thread check; the frame goes straight to
        // the renderer.
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer == null) {
            ECLogger.e("ECDeviceSDK.TextureViewRenderer", "onFrame fail ,eglRenderer nil");
        } else {
            renderer.onFrame(frame);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ThreadUtils.checkIsOnMainThread();
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            // Width over height, for example 1280x720 gives about 1.78. Float division by a zero
            // height gives infinity or NaN, not an exception.
            renderer.setLayoutAspectRatio((float)(right - left) / (float)(bottom - top));
        }
        this.updateSurfaceSize();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        ThreadUtils.checkIsOnMainThread();
        // With no frame size yet (both zero), the result depends only on the specs; once a frame
        // is known, the scaling type decides how the frame's shape limits the size.
        Point size = this.videoLayoutMeasure.measure(widthSpec, heightSpec, this.rotatedFrameWidth, this.rotatedFrameHeight);
        this.setMeasuredDimension(size.x, size.y);
        this.logD("onMeasure(). New size: " + size.x + "x" + size.y);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The helper reads its own part first; any Exception the superclass throws on the restored
        // state is ignored.
        this.mZoomableHelper.onRestoreInstanceState(state);

        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The helper wraps the superclass state so both parts are saved in one Parcelable.
        return this.mZoomableHelper.onSaveInstanceState(super.onSaveInstanceState());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        StringBuilder message = new StringBuilder("onSurfaceTextureAvailable: ");
        message.append(surfaceTexture);
        message.append(" size: ");
        message.append(width);
        message.append("x");
        message.append(height);
        this.logD(message.toString());
        ThreadUtils.checkIsOnMainThread();
        // Drawing starts once the EGL surface exists on this texture; frames that come before it
        // have nowhere to go.
        this.eglRenderer.createEglSurface(surfaceTexture);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.updateSurfaceSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        StringBuilder message = new StringBuilder("onSurfaceTextureDestroyed: ");
        message.append(surfaceTexture);
        this.logD(message.toString());
        ThreadUtils.checkIsOnMainThread();
        // Blocks the main thread until the render thread has released the EGL surface, so GL never
        // draws into a texture that is being destroyed. Returning true tells TextureView it may
        // release the SurfaceTexture itself.
        CountDownLatch completionLatch = new CountDownLatch(1);
        this.eglRenderer.releaseEglSurface(completionLatch::countDown);
        ThreadUtils.awaitUninterruptibly(completionLatch);
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        StringBuilder message = new StringBuilder("onSurfaceTextureSizeChanged: ");
        message.append(surfaceTexture);
        message.append(" size: ");
        message.append(width);
        message.append("x");
        message.append(height);
        this.logD(message.toString());
        ThreadUtils.checkIsOnMainThread();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        ThreadUtils.checkIsOnMainThread();
        ECLogger.v("ECDeviceSDK.TextureViewRenderer", "onSurfaceTextureUpdated");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper's result decides whether the event is consumed.
        return this.mZoomableHelper.onTouchEvent(event);
    }

    public void pauseVideo() {
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            renderer.pauseVideo();
        }

    }

    /**
     * Detaching also releases the renderer; a later attach starts it again.
     */
    public void release() {
        ECLogger.d("ECDeviceSDK.TextureViewRenderer", "release");
        this.eglRenderer.release();
    }

    public void removeFrameListener(EglRenderer.FrameListener frameListener) {
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            renderer.removeFrameListener(frameListener);
        }

    }

    public void resetNotifyFirstFrameRendered() {
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            renderer.resetNotifyFirstFrameRendered();
        }

    }

    public void setFpsReduction(float fps) {
        SurfaceEglRenderer renderer = this.eglRenderer;
        if (renderer != null) {
            renderer.setFpsReduction(fps);
        }

    }

    public void setListener(IVideoRenderer.Listener listener) {
        this.listener = listener;
    }

    public void setMirror(boolean mirror) {
        // Skipping equal values avoids passing redundant calls to the renderer.
        if (this.mirror != mirror) {
            this.mirror = mirror;
            SurfaceEglRenderer renderer = this.eglRenderer;
            if (renderer != null) {
                renderer.setMirror(mirror);
            }
        }

    }

    public void setPatchOnZoomEnabled(boolean enabled) {
        this.mZoomableHelper.setPatchOnZoomEnabled(enabled);
    }

    public void setVideoScalingType(VideoScaleType scaleType) {
        ThreadUtils.checkIsOnMainThread();
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams != null) {
            // -1 is MATCH_PARENT. On that axis the parent fixes the size, so the frame fills it
            // whatever type is asked for. For example, width MATCH_PARENT and height WRAP_CONTENT
            // with the stored type ASPECT_FIT log width=ASPECT_FILL, height=ASPECT_FIT.
            if (layoutParams.width == -1 || layoutParams.height == -1) {
                VideoScaleType widthScaleType;
                if (layoutParams.width == -1) {
                    widthScaleType = VideoScaleType.ASPECT_FILL;
                } else {
                    widthScaleType = this.videoScaleType;
                }

                VideoScaleType heightScaleType;
                if (layoutParams.height == -1) {
                    heightScaleType = VideoScaleType.ASPECT_FILL;
                } else {
                    heightScaleType = this.videoScaleType;
                }

                StringBuilder message = new StringBuilder("Scale type may not be applied as expected because video view uses MATCH_PARENT. Scaling will be applied as follows: width=");
                message.append(widthScaleType.name());
                message.append(", height=");
                message.append(heightScaleType.name());
                ECLogger.w("ECDeviceSDK.TextureViewRenderer", message.toString());
            }
        }

        this.videoLayoutMeasure.setScalingType(VideoScaleType.convertToWebRtcScaleType(scaleType));
        this.videoScaleType = scaleType;
        // Makes onMeasure run again with the new type.
        this.requestLayout();
    }

    /**
     * Picks one type for when the frame and layout orientations match and one for when they
     * differ; videoScaleType is left unchanged, so getVideoScaleType still reports the last
     * single-type value.
     */
    public void setVideoScalingType(VideoScaleType scaleTypeMatchOrientation, VideoScaleType scaleTypeMismatchOrientation) {
        ThreadUtils.checkIsOnMainThread();
        this.videoLayoutMeasure.setScalingType(VideoScaleType.convertToWebRtcScaleType(scaleTypeMatchOrientation), VideoScaleType.convertToWebRtcScaleType(scaleTypeMismatchOrientation));
        this.requestLayout();
    }

    /**
     * Static accessors through which the events class reaches private state; callers of the
     * setters and updateSurfaceSizeFor must be on the main thread.
     */
    public static IVideoRenderer.Listener getListener(ECTextureViewRenderer renderer) {
        return renderer.listener;
    }

    public static void setRotatedFrameHeight(ECTextureViewRenderer renderer, int rotatedFrameHeight) {
        renderer.rotatedFrameHeight = rotatedFrameHeight;
    }

    public static void setRotatedFrameWidth(ECTextureViewRenderer renderer, int rotatedFrameWidth) {
        renderer.rotatedFrameWidth = rotatedFrameWidth;
    }

    public static void postOrRunFor(ECTextureViewRenderer renderer, Runnable runnable) {
        renderer.postOrRun(runnable);
    }

    public static void updateSurfaceSizeFor(ECTextureViewRenderer renderer) {
        renderer.updateSurfaceSize();
    }

    private void logD(String message) {
        // The resource name prefix tells apart log lines from several renderer views.
        Logging.d("ECDeviceSDK.TextureViewRenderer", this.resourceName + message);
    }

    private void postOrRun(Runnable runnable) {
        // Runs inline on the main thread and otherwise queues the work on the view's handler, so
        // main-thread-only sizing code can be called from the render thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            this.post(runnable);
        }
    }

    private void updateSurfaceSize() {
        ThreadUtils.checkIsOnMainThread();
        int frameWidth = this.rotatedFrameWidth;
        // Any zero side means there is nothing to fit yet, so the surface size is zeroed rather
        // than computed.
        if (frameWidth == 0 || this.rotatedFrameHeight == 0 || this.getWidth() == 0 || this.getHeight() == 0) {
            this.surfaceHeight = 0;
            this.surfaceWidth = 0;
        } else {
            float layoutAspectRatio = (float) this.getWidth() / this.getHeight();
            int drawnFrameWidth = frameWidth;
            int drawnFrameHeight = this.rotatedFrameHeight;
            // Crop the frame to the layout's aspect ratio
            if ((float)frameWidth / (float)drawnFrameHeight > layoutAspectRatio) {
                drawnFrameWidth = (int)(drawnFrameHeight * layoutAspectRatio);
            } else {
                // A narrower frame keeps its width and loses height: a 720x1280 frame in a
                // 1920x1080 view (ratio about 1.78) becomes 720x405.
                drawnFrameHeight = (int)(frameWidth / layoutAspectRatio);
            }

            // Clamping to the view size means the surface is never larger than the view; in the
            // first example min(1080,405) and min(1920,720) give 405x720.
            int width = Math.min(this.getWidth(), drawnFrameWidth);
            int height = Math.min(this.getHeight(), drawnFrameHeight);
            StringBuilder message = new StringBuilder("updateSurfaceSize. Layout size: ");
            message.append(this.getWidth());
            message.append("x");
            message.append(this.getHeight());
            message.append(", frame size: ");
            message.append(this.rotatedFrameWidth);
            message.append("x");
            message.append(this.rotatedFrameHeight);
            message.append(", requested surface size: ");
            message.append(width);
            message.append("x");
            message.append(height);
            message.append(", old surface size: ");
            message.append(this.surfaceWidth);
            message.append("x");
            message.append(this.surfaceHeight);
            this.logD(message.toString());
            // An unchanged size returns early and keeps the current values.
            if (width == this.surfaceWidth && height == this.surfaceHeight) {
                return;
            }

            this.surfaceWidth = width;
            this.surfaceHeight = height;
        }

    }
}
