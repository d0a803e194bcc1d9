/*
 * Shows the remote screen bitmap from RemoteDesktopJni inside a movable, zoomable display
 * rectangle and turns local touch, key and text input into remote mouse, keyboard and touch calls.
 * onLayout computes three candidate placements (fit to window, density-scaled actual size,
 * full-height row) and seeds displayRect from the one picked by fitMode. onDraw fits the bitmap
 * into displayRect and stores the inverse matrix, which containsPoint then uses to turn view
 * coordinates into bitmap coordinates. Pinches rescale displayRect from the rect saved at scale
 * begin and snapBack settles it afterwards; two-finger parallel drags become wheel events. The
 * static androidMode flag switches between forwarding raw single touches and the desktop mouse
 * model. A separate AVC encoder and MP4 muxer are created by startRecording and drained and
 * released by setSurfaceRecord(false).
 */
package com.brivatia.sunlogin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.brivatia.sunlogin.entity.KeyMapping;
import com.brivatia.sunlogin.plugin.remotedesktop.RemoteDesktopJni;
import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import app.core.CompositeHelper;
import app.core.DeviceUtils;
import app.core.PinchState;
import app.core.RemoteViewListener;
import app.core.TouchGestureHandler2;
import app.core.TouchState2;

/**
 * 显示远程桌面图片的UI
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class RemoteDesktopView extends View implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Static, so setting it through any instance changes every RemoteDesktopView; when true,
     * touches go out as raw single touches and the drag and scroll handlers return at once.
     */
    public static boolean androidMode;
    public TouchGestureHandler2 gestureHandler;
    public SingleTapListener singleTapListener;
    /**
     * Built in onLayout: index 0 fits the window, 1 is the density-scaled actual size, 2 fills the
     * view height. It is null until the first layout, so snapBack and onScale need a layout to
     * have happened.
     */
    public Rect[] layoutRects;
    public ScaleGestureDetector scaleDetector;
    public PinchState pinchState;
    /**
     * Copy of displayRect taken in onScaleBegin; onScale derives every new size from this rect
     * rather than from the current displayRect.
     */
    public Rect scaleStartRect;
    /**
     * A separate object from layoutRects[0]. onScale overwrites it with the actual-size rect when
     * a pinch grows past that size, and snapBack falls back to it when the content ends up larger
     * than actual size.
     */
    public Rect fitRect;
    /**
     * Created once by startRefresh; while non-null, further startRefresh calls do nothing.
     */
    public Timer refreshTimer;
    public RemoteDesktopJni desktopJni;
    public PointF center;
    public boolean blackBackground;
    /**
     * handleDrag sends no mouse events while this is false.
     */
    public boolean touchEnabled;
    public int screenWidth;
    public int screenHeight;
    /**
     * Set from ViewConfiguration in setUp; onTouchEvent uses it to drop small ACTION_MOVE events
     * in androidMode.
     */
    public int touchSlop;
    private float touchDownX;
    private float touchDownY;
    private boolean movedPastSlop;
    /**
     * Source image size used for the aspect ratios in onLayout. Set it before layout: with a zero
     * height the ratio there divides by zero.
     */
    public int contentWidth;
    public int contentHeight;
    public BitmapSizeListener bitmapSizeListener;
    public Timer idleTimer;
    public Canvas surfaceCanvas;
    /**
     * Final, so onLayout always seeds an empty displayRect from layoutRects[2].
     */
    public final int fitMode = 2;
    /**
     * Set in onScale to the screen centre and used as the fixed point of the pinch.
     */
    public final PointF scaleCenter = new PointF();
    /**
     * Scrolling, scaling, delayed moves and hit tests all change or read this rect; onDraw fits
     * the bitmap into it.
     */
    public final Rect displayRect = new Rect();// bitmap在View的真实显示区域
    public final Context context;
    /**
     * Rebuilt on every draw; inverseMatrix holds its inverse so view points can be mapped back to
     * bitmap pixels. Both start as identity, so before the first draw points map to themselves.
     */
    public final Matrix drawMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    /**
     * scrollContent subtracts keyboardHeight and keyboardViewHeight from the usable height, and
     * uses upKeyboardHeight as the top limit in place of 0.
     */
    public int keyboardHeight = 0;
    public int upKeyboardHeight = 0;
    public int keyboardViewHeight = 0;
    /**
     * When true, the loop started by startDelayedMove stops at its next tick.
     */
    public boolean stopMove = false;
    public boolean scaling = false;
    public boolean surfaceRecording = false;
    /**
     * scrolling and dragging exclude each other: each handler clears its own flag and returns
     * while the other one is set.
     */
    public boolean scrolling = false;
    /**
     * True means the next valid drag event presses the left button instead of moving; ACTION_UP
     * sets it again.
     */
    public boolean tapPending = true;
    public boolean dragging = false; // 是否正在拖动鼠标
    public MediaCodec encoder = null;
    public Surface inputSurface = null;
    public MediaMuxer muxer = null;
    public int trackIndex;
    public boolean muxerStarted;
    /**
     * Synthetic timestamp written onto each muxed sample, advanced by 200000 microseconds per
     * sample to match the 5 fps format.
     */
    public long presentationTimeUs;
    public MediaCodec.BufferInfo bufferInfo;
    public File outputFile;
    /**
     * Reused by onDraw on every frame so drawing allocates no rects.
     */
    public final RectF srcRectF = new RectF();
    public final RectF dstRectF = new RectF();
    /**
     * Cleared after the first step of a startDelayedMove loop and restored when the loop ends, so
     * only one loop starts at a time.
     */
    public boolean moveAllowed = true;

    /**
     * All three constructors store the context and call setUp, so the view is set up the same way
     * whether built in code or inflated from XML.
     */
    public RemoteDesktopView(Context context) {
        super(context);
        this.context = context;
        setUp();
    }

    public RemoteDesktopView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.context = context;
        setUp();
    }

    public RemoteDesktopView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        setUp();
    }

    /**
     * Scales rect to width by height while keeping scaleCenter fixed, then shifts the result by
     * move minus scaleCenter, writing into destRect. rect must be non-empty, since its width and
     * height are divisors. Example: rect (0,0,100,100), centre and move (50,50), size 200: px =
     * 50, dx = 200*50/100 - 50 = 50, xDelta = -50, and (int)(-49.5) truncates toward zero to -49,
     * giving (-49,-49,151,151).
     */
    public static void computeRect(Rect rect, PointF scaleCenter, PointF move, float width,
                                   float height, Rect destRect) {
        float px = scaleCenter.x - rect.left;
        float py = scaleCenter.y - rect.top;
        float dx = width * px / rect.width() - px;
        float dy = height * py / rect.height() - py;

        float xDelta = move.x - scaleCenter.x + -dx;
        float yDelta = move.y - scaleCenter.y + -dy;

        int left = (int) ((xDelta + rect.left) + 0.5);
        int top = (int) ((yDelta + rect.top) + 0.5);
        int right = (int) (left + width);
        int bottom = (int) (top + height);
        destRect.set(left, top, right, bottom);
    }

    /**
     * 初始化一些变量
     */
    public final void setUp() {

        // Screen size is cached once here; startRecording takes its video dimensions from these
        // values.
        screenWidth = DeviceUtils.getScreenWidth(getContext());
        screenHeight = DeviceUtils.getScreenHeight(getContext());
        scaleStartRect = new Rect();
        fitRect = new Rect();

        // This view is the scale listener, so pinches call onScale, onScaleBegin and onScaleEnd.
        scaleDetector = new ScaleGestureDetector(getContext(), this);
        pinchState = new PinchState();
        // onTouchEvent reads the view back from pinchState to send wheel events.
        pinchState.view = this;

        gestureHandler = new TouchGestureHandler2();
        gestureHandler.remoteView = this;
        // The listener is an inner instance bound to this handler, and it is handed to TouchState2
        // both through the constructor and the field.
        TouchGestureHandler2.GestureListener gestureListener = gestureHandler.new GestureListener();
        gestureHandler.state = new TouchState2(getContext(), gestureListener);
        gestureHandler.state.gestureListener = gestureListener;

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (center != null) {
            center.x = getWidth() / 2;
            center.y = getHeight() / 2;
        }
        // Focus is needed for onKeyDown, onKeyUp and the soft keyboard's InputConnection to reach
        // this view.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    /**
     * Picks a resting rect after a pinch and animates to it. It reads layoutRects, so it needs a
     * prior layout.
     */
    public final void snapBack() {
        Rect[] layoutRects = this.layoutRects;

        final Rect fitRect = layoutRects[0];
        final Rect actualRect = layoutRects[1];

        final Rect dest = new Rect();
        Rect current = this.displayRect;

        // Smaller than the fit rect on both axes snaps to layoutRects[0]; larger than actual size
        // on both axes uses this.fitRect; anything else keeps its size.
        if (current.width() < fitRect.width() && current.height() < fitRect.height()) {
            dest.set(fitRect);
        } else if (current.width() > actualRect.width()
                && current.height() > actualRect.height()) {
            dest.set(this.fitRect);
        } else {
            dest.set(current);
        }

        int vw = getWidth();
        int vh = getHeight();
        // When larger than the view both ways, only the first edge that leaves a gap is corrected.
        // Example: left at 20 shifts by -20, and the top edge is not checked in the same call.
        if (dest.width() > vw && dest.height() > vh) {
            if (dest.left > 0) {
                dest.offset(-dest.left, 0);
            } else if (dest.top > 0) {
                dest.offset(0, -dest.top);
            } else if (dest.right < vw) {
                dest.offset(vw - dest.right, 0);
            } else if (dest.bottom < vh) {
                dest.offset(0, vh - dest.bottom);
            }
        } else if (dest.width() > vw) {
            if (dest.left > 0) {
                dest.offset(-dest.left, 0);
            } else if (dest.right < vw) {
                dest.offset(vw - dest.right, 0);
            }
            final int adjustedViewCenterY = (int) (((vh - dest.height()) / 2f) + 0.5f);
            dest.offset(0, adjustedViewCenterY - dest.top);
        } else if (dest.height() > vh) {
            if (dest.top > 0) {
                dest.offset(0, -dest.top);
            } else if (dest.bottom < vh) {
                dest.offset(0, vh - dest.bottom);
            }
            final int adjustedViewCenterX = (int) (((vw - dest.width()) / 2f) + 0.5f);
            dest.offset(adjustedViewCenterX - dest.left, 0);
        }

        // 精确的缩放
        this.startAnimateScroll(current, dest);
    }

    // 从当前显示区域动画移动到目标区域
    private void startAnimateScroll(Rect src, Rect dest) {
        // The end points are copied, so later changes to displayRect do not move them. new
        // Handler() binds to the calling thread's looper, and the task first runs after 10 ms.
        ScrollAnimation anim = new ScrollAnimation();
        anim.progress = 0;
        anim.startRect = new Rect(src);
        anim.endRect = new Rect(dest);
        anim.step = 0;
        anim.target = new RectTarget(this);
        anim.view = this;
        if (anim.handler == null) {
            anim.handler = new Handler();
        }
        anim.handler.postDelayed(new RectAnimationTask(anim), 10L);
    }

    /**
     * Moves encoded output from the encoder into the muxer and needs startRecording to have run.
     * With endOfStream it first signals end of input and loops until the end-of-stream flag
     * arrives; otherwise it returns as soon as no output shows up within 10 ms.
     */
    @SuppressLint("NewApi")
    public final void drainEncoder2(boolean endOfStream) {
        final int TIMEOUT_USEC = 10000;
        Log.d("RemoteDesktopView", "drainEncoder(" + endOfStream + ")");
        if (endOfStream) {
            Log.d("RemoteDesktopView", "sending EOS to encoder");
            encoder.signalEndOfInputStream();
        }
        ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
        if (bufferInfo == null) {
            return;
        }
        while (true) {
            // If dequeueOutputBuffer throws, the status stays -1, the value of
            // INFO_TRY_AGAIN_LATER, so a failure is handled like an empty queue.
            int encoderStatus = -1;
            try {
                encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, (long) TIMEOUT_USEC);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break; // out of while
                } else {
                    Log.d("RemoteDesktopView", "no output available, spinning to await EOS");
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // Needed when the codec replaces its output buffer array; later indices refer to
                // the new array.
                encoderOutputBuffers = encoder.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The output format arrives once, before any data. Only then can the track be
                // added and the muxer started, so writing samples before this point throws.
                if (muxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = encoder.getOutputFormat();
                Log.d("RemoteDesktopView", "encoder output format changed: " + newFormat);
                trackIndex = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
            } else if (encoderStatus < 0) {
                Log.w("RemoteDesktopView",
                        "unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException(
                            CompositeHelper.concatIntString(encoderStatus, "encoderOutputBuffer ", " was null"));
                }
                // Codec config data is already carried by the format passed to addTrack, so its
                // size is zeroed and it is not written as a sample.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    Log.d("RemoteDesktopView", "ignoring BUFFER_FLAG_CODEC_CONFIG");
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("muxer hasn\'t started");
                    }
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);
                    // The encoder's own timestamp is replaced: samples get 0, 200000, 400000
                    // microseconds and so on.
                    bufferInfo.presentationTimeUs = presentationTimeUs;
                    presentationTimeUs += 1000000l / 5;
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                    Log.d("RemoteDesktopView", "sent " + bufferInfo.size + " bytes to muxer");
                }
                // Every dequeued buffer is released, even one with size 0, so the codec does not
                // run out of output buffers.
                encoder.releaseOutputBuffer(encoderStatus, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        Log.w("RemoteDesktopView", "reached end of stream unexpectedly");
                        break;
                    } else {
                        Log.d("RemoteDesktopView", "end of stream reached");
                        break;
                    }
                }
            }
        }
    }

    /**
     * 启动延时触摸处理
     *
     * @param dx 移动X
     * @param dy 移动Y
     */
    public final void startDelayedMove(final int dx, final int dy, final int x, final int y) {

        // Posts a runnable that shifts displayRect by (dx, dy) every 10 ms until stopMove is set
        // or (x, y) no longer lies inside the rect, then sets moveAllowed back. Example: dx = -5
        // moves the rect 5 px left per tick until its right edge passes x. A new array is built
        // each tick because containsPoint overwrites it in place.
        final Handler delayHandler = new Handler();
        if (moveAllowed) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (stopMove || !containsPoint(new float[]{x, y})) {
                        moveAllowed = true;
                        return;
                    }

                    displayRect.offset(dx, dy);
                    // Removing before reposting keeps at most one pending copy of the runnable.
                    delayHandler.removeCallbacks(this);
                    delayHandler.postDelayed(this, 10L);
                    moveAllowed = false;
                }
            }, 10L);
        }
    }

    /**
     * 处理滑动事件
     *
     * @param e1 MotionEvent
     * @param e2 MotionEvent
     */
    public final void handleDrag(final MotionEvent e1, final MotionEvent e2) {
        // Turns a drag from e1 to e2 into left-button down, move and up. It is ignored in
        // androidMode, while touch is disabled, during a pinch, or after a two-finger wheel move,
        // and it gives way to an active scroll.
        if (androidMode || !touchEnabled || scaling || pinchState.moved) {
            return;
        }
        if (scrolling) {
            dragging = false;
            return;
        }

        // containsPoint rewrites these arrays in place into bitmap coordinates.
        float[] adjustedSrcPoint = {e1.getX(), e1.getY()};
        float[] adjustedDestPoint = {e2.getX(), e2.getY()};

        if (!containsPoint(adjustedSrcPoint)) {
            dragging = false;
            return;
        }
        // 将终点转换为bitmap中的坐标
        containsPoint(adjustedDestPoint);
        // The first drag event after a release only presses the left button at the start point;
        // later events send moves, and ACTION_UP releases the button at the end point.
        if (tapPending) {
            tapPending = false;
            desktopJni.sendMouseLeftDown((int) adjustedSrcPoint[0], (int) adjustedSrcPoint[1]);
            return;
        }

        // ACTION_MASK drops the pointer-index bits, so ACTION_UP matches whichever pointer index
        // is encoded.
        final int actionCode = (e2.getAction() & MotionEvent.ACTION_MASK);
        if (MotionEvent.ACTION_UP == actionCode) {
            tapPending = true;
            dragging = false;
            desktopJni.sendMouseLeftUp((int) adjustedDestPoint[0], (int) adjustedDestPoint[1]);
            return;
        }
        dragging = true;
        desktopJni.sendMouseMove((int) adjustedDestPoint[0], (int) adjustedDestPoint[1], "");
    }

    /**
     * 处理表单元素输入框keycode
     *
     * @param keyCode 键盘输入
     * @param isDown  按住or已经松开
     */
    public final void sendKey(int keyCode, boolean isDown) {
        // Key codes with no mapping, or an empty name, are dropped without sending anything.
        String codeName = KeyMapping.KEY_NAMES.get(keyCode);

        if ((codeName == null) || (codeName.length() <= 0))
            ;
        else {
            if (isDown)
                desktopJni.sendKeyDown(codeName);
            else
                desktopJni.sendKeyUp(codeName);
        }
    }

    /**
     * Scrolls displayRect by the negated gesture deltas, so a delta of +10 moves the content -10.
     * It does nothing in androidMode or during a drag, or when the touch point is outside
     * displayRect, and ACTION_UP ends scrolling.
     */
    public final void handleScroll(MotionEvent e, float dx, float dy) {
        if (androidMode) {
            return;
        }
        if (dragging) {
            scrolling = false;
            return;
        }

        if (!containsPoint(new float[]{e.getX(), e.getY()})) {
            scrolling = false;
            return;
        }
        final int actionCode = (e.getAction() & MotionEvent.ACTION_MASK);
        if (MotionEvent.ACTION_UP == actionCode) {
            scrolling = false;
            return;
        }
        scrolling = true;
        if (Math.abs(dx) >= Math.abs(dy)) {
            scrollContent(-(int) dx, -(int) dy);
        } else {
            scrollContent(-(int) dx, -(int) dy);
        }
    }

    public FpsListener getOnFpsListener() {
        return null;
    }


    public SingleTapListener getOnSingleTapListener() {
        return singleTapListener;
    }


    /**
     * Writes the static field, so every view instance switches mode.
     */
    public void setAndroidMode(boolean androidMode) {
        RemoteDesktopView.androidMode = androidMode;
    }

    public void setOnGetBitmapSizeListener(BitmapSizeListener bitmapSizeListener) {
        this.bitmapSizeListener = bitmapSizeListener;
    }

    public void setOnFpsListener(FpsListener onFpdListener) {

    }

    public void setOnSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setBlackBackground(boolean isBlack) {
        blackBackground = isBlack;
    }

    /**
     * Must be set before startRefresh, which throws without it, and before any input is handled.
     */
    public void setDesktopJni(RemoteDesktopJni jni) {
        desktopJni = jni;
    }

    public void setKeyboardHight(int keyboardHight) {
        this.keyboardHeight = keyboardHight;
    }

    public void setUpkeyboardHight(int upkeyboardHight) {
        this.upKeyboardHeight = upkeyboardHight;
    }

    public void setkeyboardViewHight(int keyboardViewHight) {
        this.keyboardViewHeight = keyboardViewHight;
    }

    public void setStopMoveDesktop(boolean stopMove) {
        this.stopMove = stopMove;
    }

    /**
     * Turning recording off drains the encoder with end of stream and releases everything. Turning
     * it on only sets the flag; startRecording creates the encoder.
     */
    public void setSurfaceRecord(boolean record) {
        this.surfaceRecording = record;

        if (surfaceRecording == false) {
            drainEncoder2(true);
            releaseEncoder();
        }
    }

    /**
     * Builds a 400 kbps, 5 fps AVC format with a key frame every 3 seconds. In androidMode the
     * size is screenWidth by screenHeight; otherwise the two are swapped. The surface color format
     * means frames come in through inputSurface rather than input buffers.
     */
    @SuppressLint("NewApi")
    public final void startRecording(File outputFile) throws IOException {
        bufferInfo = new MediaCodec.BufferInfo();
        MediaFormat format;
        if (androidMode) {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, screenWidth,
                    screenHeight);
        } else {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, screenHeight,
                    screenWidth);
        }
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 400000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 5);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
        Log.d("RemoteDesktopView", "format: " + format);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = encoder.createInputSurface();
        encoder.start();
        Log.d("RemoteDesktopView", "output will go to " + outputFile);
        // The muxer is created but not started; drainEncoder2 adds the track and starts it when
        // the encoder reports its output format, so trackIndex stays -1 until then.
        muxer = new MediaMuxer(outputFile.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        trackIndex = -1;
        muxerStarted = false;
    }

    @SuppressLint("NewApi")
    public final void releaseEncoder() {
        Log.d("RemoteDesktopView", "releasing encoder objects");
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (muxer != null) {
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
        }
        surfaceRecording = false;
    }

    /**
     * 在当前情况下尝试滚动显示区域.
     *
     * @param x X轴移动距离
     * @param y y轴移动距离
     */
    public final void scrollContent(int x, int y) {
        // Moves displayRect by (x, y), clamped so the content edge never pulls away from the view
        // edge. The usable height excludes the keyboard areas and the top limit is
        // upKeyboardHeight. Example: width 1000, rect left -100 right 1500, x = 300: left + x =
        // 200 > 0, so dx = 100 and the left edge stops at 0.
        if ((x == 0) && (y == 0)) {
            return;
        }
        int width = getWidth();
        int height = getHeight() - keyboardHeight - keyboardViewHeight;
        final Rect current = displayRect;
        int dx = 0;
        int dy = 0;
        // A rect that fits inside the usable area on both axes never moves.
        boolean noScroll = current.width() <= width && current.height() <= height;
        if (!noScroll) {
            if (current.width() <= width) {
                ;
            } else if (x > 0 && current.left + x > 0) {
                dx = -current.left;
            } else if (x < 0 && current.right + x < width) {
                dx = width - current.right;
            } else {
                dx = x;
            }

            // Vertical clamping applies once the rect is at least as tall as the usable height;
            // horizontal clamping needs it strictly wider than the view.
            if (current.height() < height) {
                ;
            } else if (y > 0 && current.top + y > upKeyboardHeight) {
                dy = upKeyboardHeight - current.top;
            } else if (y < 0 && current.bottom + y < height) {
                dy = height - current.bottom;
            } else {
                dy = y;
            }
            if ((dx != 0) || (dy != 0)) {
                invalidate();
                current.offset(dx, dy);
            }
        }
    }

    /**
     * Repaints 20 times a second, every 50 ms, on a daemon timer. The task runs on the timer's own
     * thread, so it uses postInvalidate rather than invalidate.
     */
    public final void startRefresh() {
        if (desktopJni == null) {
            throw new RuntimeException();
        }
        if (refreshTimer != null) {
            return;
        }
        refreshTimer = new Timer(true);
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                postInvalidate();
            }
        };
        long period = 1000 / 20;
        refreshTimer.schedule(timerTask, period, period);
    }

    /**
     * 判断给出的点是否在Rect里面，如果返回true,那么rawPoint被转换为在bitmap中的对应位置，是实际坐标。
     *
     * @param rawPoint 原始点
     */
    public final boolean containsPoint(float[] rawPoint) {

        // The hit test truncates the point to ints and uses displayRect. Inside, the point is
        // mapped in place through the inverse of the last draw matrix. Example: bitmap 1000x500
        // drawn into (0,0,2000,1000) has scale 2, so view (400,300) becomes (200,150).
        if (!displayRect.contains((int) rawPoint[0], (int) rawPoint[1])) {
            return false;
        }

        final Matrix inverse = inverseMatrix;

        inverse.mapPoints(rawPoint);

        return true;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new RemoteInputConnection(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With blackBackground set nothing is drawn after super.onDraw, so only the view's
        // background shows.
        super.onDraw(canvas);

        if (blackBackground) {
            return;
        }
        final RemoteDesktopJni jni = desktopJni;
        Bitmap currentBitmap = null;
        if (jni != null) {
            currentBitmap = jni.getBitmap();
        }

        // 判断图片的宽大于高，主动调用横竖屏变换
        if (bitmapSizeListener != null && currentBitmap != null) {
            // bitmapSizeListener must be a ScreenRotationListener or the cast fails. The check
            // runs on every frame but acts only when the bitmap shape disagrees with the current
            // orientation, and a square bitmap changes nothing.
            float bitmapWidth = currentBitmap.getWidth();
            float bitmapHeight = currentBitmap.getHeight();
            RemoteAndroidActivity remoteActivity = ((RemoteViewListener) bitmapSizeListener).activity;
            if (bitmapWidth > bitmapHeight) {
                if (remoteActivity.activity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                    remoteActivity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    remoteActivity.switchScreenIcon.setImageResource(R.drawable.vertical_screen);
                    remoteActivity.switchScreenViewIcon.setImageResource(R.drawable.vertical_screen);
                    remoteActivity.switchScreenText.setText(R.string.remote_android_screen_rotation);
                    remoteActivity.switchScreenViewText.setText(R.string.remote_android_screen_rotation);
                }
            } else if (bitmapHeight > bitmapWidth
                    && remoteActivity.activity.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                remoteActivity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                remoteActivity.switchScreenIcon.setImageResource(R.drawable.horizontal_screen);
                remoteActivity.switchScreenViewIcon.setImageResource(R.drawable.horizontal_screen);
                remoteActivity.switchScreenText.setText(R.string.remote_android_screen_rotation);
                remoteActivity.switchScreenViewText.setText(R.string.remote_android_screen_rotation);
            }
        }
        final Rect rect = this.displayRect;

        // ScaleToFit.CENTER keeps the aspect ratio. Example: a 1000x500 bitmap in (0,0,800,800)
        // scales by 0.8 to 800x400 and sits at y 200 to 600, so touches in the empty bands still
        // pass displayRect's hit test.
        if (!rect.isEmpty() && currentBitmap != null) {
            float bw = currentBitmap.getWidth();
            float bh = currentBitmap.getHeight();
            RectF src = srcRectF;
            src.set(0, 0, bw, bh);
            RectF dst = dstRectF;
            dst.set(rect);
            Matrix.ScaleToFit stf = Matrix.ScaleToFit.CENTER;
            Matrix direct = drawMatrix;
            direct.setRectToRect(src, dst, stf);
            Matrix inverseMX = inverseMatrix;
            // The inverse is refreshed on every draw, so containsPoint always maps through the
            // latest placement.
            direct.invert(inverseMX);
            canvas.drawBitmap(currentBitmap, direct, null);
        }
    }


    /**
     * 创建键盘输入
     *
     */
    public final class RemoteInputConnection extends BaseInputConnection {
        public RemoteInputConnection(RemoteDesktopView targetView) {
            super(targetView, false);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // A single lowercase letter or digit goes out as a key down and up named by that
            // character. A single uppercase letter goes to sendStringMessage with length - 1,
            // which is 0. Anything else, the empty string included, goes with its full length.
            // Returning true without calling super leaves nothing in a local editable.
            String sendText = String.valueOf(text);
            if (sendText.length() <= 1 && sendText.matches("[a-z0-9]")) {
                desktopJni.sendKeyDown(sendText);
                desktopJni.sendKeyUp(sendText);
            } else if (sendText.length() <= 1 && sendText.matches("[A-Z]")) {
                desktopJni.sendStringMessage(sendText.length() - 1, sendText);

            } else {
                desktopJni.sendStringMessage(sendText.length(), sendText);
            }

            return true;
        }
    }

    final class Step {

    }

    /**
     * Holds copies of the animation's start and end rects, its handler and its progress, which
     * starts at 0.
     */
    public final class ScrollAnimation {
        public Handler handler;
        public int step;
        public RectTarget target;
        public View view;
        public Rect startRect;
        public Rect endRect;
        public int progress;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is forwarded first, then super still runs, so default handling of the key also
        // happens.
        sendKey(keyCode, true);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        sendKey(keyCode, false);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A changed layout clears layoutRects, displayRect and center so all three are rebuilt for
        // the new size. An unchanged layout keeps them, so pinch and scroll positions survive.
        super.onLayout(changed, left, top, right, bottom);

        final Rect current = displayRect;
        if (changed) {
            layoutRects = null;
            // 当前显示尺寸
            current.setEmpty();
            center = null;
        }
        final int width = right - left;
        final int height = bottom - top;
        int imageWidth = contentWidth;
        int imageHeight = contentHeight;
        float widthRatio;
        float heightRatio;
        if (layoutRects == null) {
            layoutRects = new Rect[3];
            layoutRects[0] = new Rect();// 适应窗口显示
            layoutRects[1] = new Rect();// 实际尺寸
            layoutRects[2] = new Rect();// 占一行
        }
        final Rect fitRect = layoutRects[0];
        // The image is fitted by width when its aspect ratio beats the view's. Example: 1920x1080
        // (1.778) in a 1080x1920 view (0.5625) gives height (int)(1080 / 1.778 + 0.5) = 608,
        // offset vertically by CompositeHelper.scaleOffset.
        if (fitRect.isEmpty()) {
            widthRatio = imageWidth / (float) imageHeight;
            heightRatio = width / (float) height;
            final int margin = 2;
            // 图片比视图更宽时按宽度适配
            if (widthRatio > heightRatio) {
                final int adjustedHeight = (int) ((width / widthRatio) + 0.5f);
                final int topAndBottomMargin = (int) CompositeHelper.scaleOffset(height, adjustedHeight, margin, 0.5f);
                fitRect.set(0, topAndBottomMargin, width, adjustedHeight + topAndBottomMargin);
            } else {
                final int adjustedWidth = (int) ((height * widthRatio) + 0.5f);
                final int leftAndRightMargin = (int) CompositeHelper.scaleOffset(width, adjustedWidth, margin, 0.5f);
                fitRect.set(leftAndRightMargin, 0, adjustedWidth + leftAndRightMargin, height);
            }
        }

        final Rect actualRect = layoutRects[1];
        // Image size is scaled by densityDpi / 80, for example 1000 px at 480 dpi becomes 6000. If
        // that is smaller than the view in either dimension, a view-fitted rect is used instead;
        // unlike the fit rect, the wider case here fills the full height and overflows sideways.
        if (actualRect.isEmpty()) { // 实际尺寸
            int densityDpi = getContext().getResources().getDisplayMetrics().densityDpi;
            imageWidth = (int) ((imageWidth * densityDpi / 80.0f) + 0.5f);
            imageHeight = (int) ((imageHeight * densityDpi / 80.0f) + 0.5f);
            if (imageWidth < width || imageHeight < height) {
                widthRatio = imageWidth / (float) imageHeight;
                heightRatio = width / (float) height;

                if (widthRatio > heightRatio) {
                    final int adjustedWidth = (int) ((height * widthRatio) + 0.5f);
                    final int leftAndRightMargin = (int) CompositeHelper.scaleOffset(width, adjustedWidth, 2, 0.5f);
                    actualRect.set(leftAndRightMargin, 0, adjustedWidth + leftAndRightMargin, height);
                } else {
                    final int adjustedHeight = (int) ((width / widthRatio) + 0.5f);
                    final int topAndBottomMargin = (int) CompositeHelper.scaleOffset(height, adjustedHeight, 2, 0.5f);
                    actualRect.set(0, topAndBottomMargin, width, adjustedHeight + topAndBottomMargin);
                }
            } else {
                actualRect.set(0, 0, imageWidth, imageHeight);
            }
        }
        final Rect rowRect = layoutRects[2];
        if (rowRect.isEmpty()) {
            // imageWidth and imageHeight may now hold the density-scaled values, which keep the
            // same ratio up to rounding. The row rect always fills the view height. Example: ratio
            // 1.778 at height 1920 gives width 3413.
            widthRatio = imageWidth / (float) imageHeight;

            final int adjustedWidth = (int) ((height * widthRatio) + 0.5f);
            final int leftAndRightMargin = (int) CompositeHelper.scaleOffset(width, adjustedWidth, 2, 0.5f);
            rowRect.set(leftAndRightMargin, 0, adjustedWidth + leftAndRightMargin, height);
            // In landscape in androidMode the row rect instead fills the full width, centred
            // vertically.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && androidMode) {
                final int adjustedHeight = (int) ((width / widthRatio) + 0.5f);
                final int topAndBottomMargin = (int) CompositeHelper.scaleOffset(height, adjustedHeight, 2, 0.5f);
                rowRect.set(0, topAndBottomMargin, width, adjustedHeight + topAndBottomMargin);
            }

        }
        // displayRect is seeded only when empty, which happens on the first layout or after a size
        // change.
        if (current.isEmpty()) {
            if (fitMode == 0) {
                final Rect src = layoutRects[0];
                current.set(src);
            } else if (1 == fitMode) {
                final Rect src = layoutRects[1];
                current.set(src);
            } else if (2 == fitMode) {
                final Rect src = layoutRects[2];
                current.set(src);
            }
        }
        if (center == null) {
            PointF p = new PointF();
            center = p;
            p.x = width / 2;
            p.y = height / 2;
        }
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // Scales about the screen centre, not the finger focus. The same point is passed as both
        // the fixed point and the move target, so the rect grows without shifting. Example: start
        // 1000x500 with factor 1.5 gives 1500x750 about the centre.
        final PointF p = new PointF(DeviceUtils.getScreenWidth(getContext()) / 2f, DeviceUtils.getScreenHeight(getContext()) / 2f);
        final PointF center = scaleCenter;
        center.set(p);

        final float scaleFactor = detector.getScaleFactor();
        final Rect scaleStart = this.scaleStartRect;
        float width = scaleStart.width() * scaleFactor;
        float height = scaleStart.height() * scaleFactor;
        final Rect actualRect = layoutRects[1];
        // fit rect
        if (width > actualRect.width() || height > actualRect.height()) {
            computeRect(scaleStart, p, p, actualRect.width(), actualRect.height(), fitRect);
        }
        // display rect
        computeRect(scaleStart, p, p, width, height, displayRect);

        this.invalidate();
        // Returning false keeps the detector's previous span at the gesture start, so
        // getScaleFactor stays cumulative since onScaleBegin, matching the use of scaleStartRect.
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // scaling blocks handleDrag while the pinch lasts; pinchState.scaling blocks the
        // two-finger wheel detection in onTouchEvent.
        scaling = true;
        pinchState.scaling = true;
        scaleStartRect.set(displayRect);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        // Flags are cleared before snapBack so touch handling resumes while the snap animation
        // runs.
        scaling = false;
        pinchState.scaling = false;
        snapBack();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // In androidMode, DOWN and MOVE send isdown 1, and UP and all other actions send 0. MOVE
        // events whose raw point stays within touchSlop of the down point, before any move has
        // left it, are consumed unsent. Only single-pointer events inside displayRect are sent,
        // in bitmap coordinates.
        if (androidMode) {
            final int actionCode = event.getActionMasked();
            int id = event.getPointerId(event.getActionIndex());
            float[] adjustedPoint = {event.getX(), event.getY()};
            boolean onscreen = containsPoint(adjustedPoint);
            float x = adjustedPoint[0];
            float y = adjustedPoint[1];
            int pointCount = event.getPointerCount();
            int isdown = 0;
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    movedPastSlop = false;
                    isdown = 1;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    if (!movedPastSlop && Math.abs(event.getX() - touchDownX) < touchSlop
                            && Math.abs(event.getY() - touchDownY) < touchSlop) {
                        return true;
                    }
                    movedPastSlop = true;
                    isdown = 1;
                    break;
                }
                case MotionEvent.ACTION_UP:
                    break;
            }
            if (pointCount == 1 && onscreen) {
                desktopJni.sendSingleTouch((int) x, (int) y, isdown, id);
                String touchLog = new StringBuilder().append("isdown:").append(isdown).append("id:").append(id).append("downX:").append(x).append("downY:").append(y).toString();
                Log.i("remoteclick", touchLog);
            }
            final TouchGestureHandler2 gestureHandler = this.gestureHandler;

            if (gestureHandler != null) {
                return gestureHandler.onTouchEvent(event);
            }
        } else {
            // Two fingers not pinching are checked for a parallel drag: any finger moving 50 px or
            // more, separation within 15 px of its start, and both fingers moving the same
            // direction within 20 px of each other. The dx and dy used in the tests are the values
            // stored on the previous MOVE.
            final PinchState pinchState = this.pinchState;
            final RemoteDesktopView pinchView = pinchState.view;

            int pointerCount = event.getPointerCount();
            if (pointerCount == 2 && !pinchState.scaling) {
                int action = event.getAction();
                // getAction is not masked, so the pointer-down case matches only pointer index 1
                // going down; MOVE and UP carry no index bits.
                switch (action) {

                    case MotionEvent.ACTION_MOVE:
                        pinchState.x0 = event.getX(0);
                        pinchState.x1 = event.getX(1);
                        pinchState.y0 = event.getY(0);
                        pinchState.y1 = event.getY(1);
                        boolean isMove = Math.abs(pinchState.x0 - pinchState.downX0) >= 50
                                || Math.abs(pinchState.y0 - pinchState.downY0) >= 50
                                || Math.abs(pinchState.x1 - pinchState.downX1) >= 50
                                || Math.abs(pinchState.y1 - pinchState.downY1) >= 50;
                        boolean isVerticalMove = pinchState.dx > pinchState.minDx
                                && pinchState.dx < pinchState.maxDx
                                && Math.abs(pinchState.y0 - pinchState.downY0
                                - (pinchState.y1 - pinchState.downY1)) < 20
                                && (pinchState.y0 - pinchState.downY0)
                                * (pinchState.y1 - pinchState.downY1) > 0;
                        boolean isHorizontalMove = pinchState.dy > pinchState.minDy
                                && pinchState.dy < pinchState.maxDy
                                && Math.abs(pinchState.x0 - pinchState.downX0
                                - (pinchState.x1 - pinchState.downX1)) < 20
                                && (pinchState.x0 - pinchState.downX0)
                                * (pinchState.x1 - pinchState.downX1) > 0;
                        // moveY is positive when the fingers rise. Example: down at y 500 and 520
                        // gives average 510; a move to 430 and 450 gives 440, so moveY = 70 and
                        // the wheel gets -30.
                        pinchState.moveY = pinchState.avgYDown
                                - (event.getY(0) + event.getY(1))
                                / 2;
                        pinchState.dx = event.getX(0) - event.getX(1);
                        if (isMove && isVerticalMove) {
                            float[] rawPoint = {(int) (event.getX(0) + event.getX(1)) / 2,
                                    (int) (event.getY(0) + event.getY(1)) / 2};
                            if (pinchView.containsPoint(rawPoint)) {
                                int x = (int) rawPoint[0];
                                int y = (int) rawPoint[1];
                                pinchView.desktopJni.sendMouseHover(x, y);
                                if (pinchState.moveY > 1) {
                                    pinchView.desktopJni.sendMouseWheel(x, y, -30);
                                } else if (pinchState.moveY < -1) {
                                    pinchView.desktopJni.sendMouseWheel(x, y, 30);
                                }
                            }
                            // moved keeps handleDrag silent until the next ACTION_UP clears it.
                            pinchState.moved = true;
                        }
                        // moveX is positive when the fingers move left, which sends a horizontal
                        // wheel of +30; a hover at the mapped midpoint is sent before each wheel
                        // event.
                        pinchState.moveX = pinchState.avgXDown
                                - (event.getX(0) + event.getX(1))
                                / 2;
                        pinchState.dy = event.getY(0) - event.getY(1);
                        if (isMove && isHorizontalMove) {

                            float[] rawPoint = {
                                    (int) (event.getX(0) + event.getX(1)) / 2,
                                    (int) (event.getY(0) + event.getY(1)) / 2};
                            if (pinchView.containsPoint(rawPoint)) {
                                int x = (int) rawPoint[0];
                                int y = (int) rawPoint[1];
                                pinchView.desktopJni.sendMouseHover(x, y);
                                if (pinchState.moveX > 1) {
                                    pinchView.desktopJni.sendMouseHWheel(x, y, 30);
                                } else if (pinchState.moveX < -1) {
                                    pinchView.desktopJni.sendMouseHWheel(x, y, -30);
                                }
                            }
                            pinchState.moved = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        pinchState.moved = false;
                        break;
                    // 第二个手指按下
                    case MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
                        // Start positions, ±15 px separation bands and average positions are
                        // recorded here; the MOVE tests compare against them.
                        pinchState.downX0 = event.getX(0);
                        pinchState.downX1 = event.getX(1);
                        pinchState.downY0 = event.getY(0);
                        pinchState.downY1 = event.getY(1);
                        pinchState.minDx = pinchState.downX0 - pinchState.downX1 - 15;
                        pinchState.maxDx = pinchState.downX0 - pinchState.downX1 + 15;
                        pinchState.avgYDown = (pinchState.downY0 + pinchState.downY1) / 2;
                        pinchState.minDy = pinchState.downY0 - pinchState.downY1 - 15;
                        pinchState.maxDy = pinchState.downY0 - pinchState.downY1 + 15;
                        pinchState.avgXDown = (pinchState.downX0 + pinchState.downX1) / 2;
                        break;
                }
            }

            // The scale detector sees every desktop-mode event, including those used for wheel
            // detection, before the gesture handler gets the event.
            scaleDetector.onTouchEvent(event);
            final TouchGestureHandler2 gestureHandler = this.gestureHandler;

            if (gestureHandler != null) {
                return gestureHandler.onTouchEvent(event);
            }
        }

        // With no gesture handler, every event is still consumed.
        return true;
    }

    /**
     * Holds no methods; onDraw casts the stored listener to ScreenRotationListener to reach the
     * activity.
     */
    public interface BitmapSizeListener {

    }

    public interface FpsListener {

    }

    /**
     * Stored by setOnSingleTapListener and returned by getOnSingleTapListener.
     */
    public interface SingleTapListener {
        public void onSingleTap(MotionEvent e);
    }
}
