/*
 * Singleton that shows one draggable overlay window holding a FloatWindowView. It snaps the window
 * to the nearer side when a drag ends, reports taps to registered listeners and lays the window
 * out again on configuration change. showFloatWindow creates the container and params that the
 * touch listener, clampPosition and getMaxX read and update, and removeFloatWindow tears them
 * down. Touch handling depends on the down, move, up sequence sharing the raw-coordinate fields.
 * Besides that one window it keeps a registry of named mini windows (the conference's "conf" and
 * group-meeting windows): newBuilder(...).show() adds one, getWindow finds it, dismissWindow
 * removes it.
 */
package app.core;

import android.graphics.PixelFormat;
import android.os.Build;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView;
import com.trtc.tuikit.common.permission.PermissionRequester;
import com.trtc.tuikit.common.system.ContextProvider;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FloatWindowManager {
    /**
     * Gap in pixels kept between the window and the screen edges, computed once from 10 dp.
     */
    public static final int EDGE_MARGIN = CommonUtils3.dpToPx(10.0f);
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    public static volatile FloatWindowManager INSTANCE;
    public FrameLayout container;
    public final Context context;
    /**
     * The down coordinates decide whether a gesture counts as a drag; the last coordinates give
     * each move's delta.
     */
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Set on every touch down and put back on a tap.
     */
    public WindowManager.LayoutParams savedLayoutParams;
    public ConfigChangeReceiver configReceiver;
    public WindowManager windowManager;
    /**
     * Iteration runs over a snapshot, so listeners added or removed inside a click callback do not
     * disturb the loop.
     */
    public final CopyOnWriteArrayList clickListeners = new CopyOnWriteArrayList();
    /**
     * Becomes true once the finger strays 10 px from the down point on either axis, and stays true
     * until the next down.
     */
    public boolean moved;
    public boolean shown = false;

    public static FloatWindowManager getInstance() {
        if (INSTANCE == null) {
            synchronized (FloatWindowManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FloatWindowManager();
                }
            }
        }
        return INSTANCE;
    }

    public FloatWindowManager() {
        this.context = ContextProvider.d;
    }

    public final void showFloatWindow(FloatWindowView floatWindowView) {
        // A second call while the window is shown does nothing, so only one window exists.
        if (this.shown) {
            return;
        }
        PermissionRequester requester = PermissionRequester.b("PermissionOverlayWindows");
        // When requester.a() is false, requester.d() is called and nothing is shown. shown stays
        // false, so a later call can try again.
        if (!requester.a()) {
            requester.d();
            return;
        }
        this.shown = true;
        this.container = new FrameLayout(this.context);
        this.container.setOnTouchListener(new TouchListener());
        this.container.addView(floatWindowView);
        this.windowManager = (WindowManager) this.context.getSystemService("window");
        // The params must exist before addView, which reads them.
        createLayoutParams();
        this.windowManager.addView(this.container, this.layoutParams);
        // The receiver is registered once and kept across shows until removeFloatWindow
        // unregisters it.
        if (this.configReceiver != null) {
            return;
        }
        this.configReceiver = new ConfigChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        this.context.registerReceiver(this.configReceiver, intentFilter);
    }

    /**
     * Builds fresh params at the start position. It runs on every show and every configuration
     * change, so a rotation moves the window back to its start before clamping.
     */
    public final void createLayoutParams() {
        this.layoutParams = new WindowManager.LayoutParams();
        // API 26 and later use a different overlay window type from older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        this.layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        this.layoutParams.x = EDGE_MARGIN;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        // Example: a 2400 px tall screen starts the window at y = 600.
        layoutParams.y = displayMetrics.heightPixels / 4;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.format = PixelFormat.TRANSPARENT;
    }

    /**
     * Largest allowed x. For example, a 1080 px wide screen, a 200 px container and a 30 px margin
     * give 850. Needs a non-null container.
     */
    public final int getMaxX() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return (displayMetrics.widthPixels - this.container.getWidth()) - EDGE_MARGIN;
    }

    public final void removeFloatWindow() {
        ViewGroup viewGroup;
        if (this.shown) {
            // The receiver is unregistered before the view is removed. container is then nulled,
            // which makes clampPosition a no-op.
            if (this.configReceiver != null) {
                this.context.unregisterReceiver(this.configReceiver);
                this.configReceiver = null;
            }
            this.shown = false;
            if (this.container != null) {
                viewGroup = this.container;
                viewGroup.removeAllViews();
                this.windowManager.removeView(this.container);
                this.container = null;
            }
        }
    }

    public final class ConfigChangeReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            if ("android.intent.action.CONFIGURATION_CHANGED".equals(intent.getAction())) {
                FloatWindowManager manager = FloatWindowManager.this;
                // New params replace the old ones, then clampPosition keeps the window on the
                // resized screen and applies the layout.
                manager.createLayoutParams();
                clampPosition(manager);
            }
        }
    }

    public final class TouchListener implements View.OnTouchListener {
        @Override // android.view.View.OnTouchListener
        public final boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            FloatWindowManager manager =  FloatWindowManager.this;
            // Actions 0, 1 and 2 are down, up and move; any other action is consumed without
            // change.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // x moves opposite to the finger's horizontal motion, so moving left by 20
                        // px adds 20 to x, while y follows the finger.
                        manager.layoutParams.x += (int) (manager.lastRawX - event.getRawX());
                        manager.layoutParams.y += (int) (event.getRawY() - manager.lastRawY);
                        clampPosition(manager);
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        float abs = Math.abs(rawX - manager.downRawX);
                        float abs2 = Math.abs(rawY - manager.downRawY);
                        if (abs >= 10.0f || abs2 >= 10.0f) {
                            manager.moved = true;
                        }
                        // Stored as truncated whole pixels, and the next delta is measured from
                        // these values.
                        manager.lastRawX = (int) event.getRawX();
                        manager.lastRawY = (int) event.getRawY();
                        return true;
                    }
                } else {
                    if (manager.moved) {
                        if (manager.container != null) {
                            WindowManager.LayoutParams layoutParams = manager.layoutParams;
                            // Snaps to the side whose half x is in. With maxX 850, x 500 exceeds
                            // 425 and goes to 850, while x 300 goes to the margin.
                            layoutParams.x = (layoutParams.x > manager.getMaxX() >> 1) ? manager.getMaxX() : FloatWindowManager.EDGE_MARGIN;
                            manager.windowManager.updateViewLayout(manager.container, manager.layoutParams);
                            return true;
                        }
                    } else {
                        // No drag means a tap: the saved params are reapplied and every non-null
                        // listener is told.
                        if (manager.container != null) {
                            manager.layoutParams = manager.savedLayoutParams;
                            manager.windowManager.updateViewLayout(manager.container, manager.layoutParams);
                        }
                        Iterator it = ((CopyOnWriteArrayList<FloatWindowCallback>) manager.clickListeners).iterator();
                        while (it.hasNext()) {
                            FloatWindowCallback floatWindowCallback = (FloatWindowCallback) it.next();
                            if (floatWindowCallback != null) {
                                floatWindowCallback.onFloatWindowClick();
                            }
                        }
                    }
                }
                return true;
            }

            // Starts a new gesture: the start and last positions both take the down point, and
            // moved is cleared.
            manager.lastRawX = manager.downRawX = event.getRawX();
            manager.lastRawY = manager.downRawY = event.getRawY();
            manager.savedLayoutParams = new WindowManager.LayoutParams();
            manager.savedLayoutParams.copyFrom(manager.layoutParams);
            manager.moved = false;
            return true;
        }
    }

    /**
     * Clamps x between the margin and getMaxX, and y between the margin and the screen height
     * minus container height minus margin, then applies the params. Does nothing without a
     * container.
     */
    public static void clampPosition( FloatWindowManager manager) {
        if (manager.container != null) {
            manager.layoutParams.x = Math.max( manager.layoutParams.x, EDGE_MARGIN);
            // min is applied after max, so if the container is too wide for the screen, x ends at
            // getMaxX even when that is below the margin.
            manager.layoutParams.x = Math.min( manager.layoutParams.x,  manager.getMaxX());
            manager.layoutParams.y = Math.max( manager.layoutParams.y, EDGE_MARGIN);
            WindowManager.LayoutParams layoutParams = manager.layoutParams;
            int i = layoutParams.y;
            Context context =  manager.context;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.y = Math.min(i, (displayMetrics.heightPixels - manager.container.getHeight()) - EDGE_MARGIN);
            manager.windowManager.updateViewLayout( manager.container,  manager.layoutParams);
        }
    }

    // ---- named mini windows ----------------------------------------------------------------

    private static final Map<String, TaggedWindow> WINDOWS = new ConcurrentHashMap<>();

    /** The window shown under the tag, or null when none is (or it was dismissed). */
    public static TaggedWindow getWindow(String tag) {
        return tag == null ? null : WINDOWS.get(tag);
    }

    /** Removes the window under the tag from the screen and the registry; no window, no effect. */
    public static void dismissWindow(String tag) {
        TaggedWindow window = tag == null ? null : WINDOWS.remove(tag);
        if (window != null) {
            window.remove();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Collects one named window's view and behaviour; show() registers and shows it. */
    public static final class Builder {
        final Context context;
        String tag = "default";
        View contentView;
        boolean draggable;
        /** 0: the window starts at the left edge, otherwise at the right edge. */
        int gravity;
        boolean stickyEdge;
        boolean snapToEdge;
        boolean overlay;
        int offsetX;
        int offsetY;
        TimeInterpolator interpolator;
        ViewCallback viewStateListener;
        WheelCallback permissionListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setDraggable() {
            this.draggable = true;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** After a drag the window goes back to the nearer side edge. */
        public Builder setStickyEdge() {
            this.stickyEdge = true;
            return this;
        }

        /** The move back to the edge is animated (with the interpolator) rather than a jump. */
        public Builder setSnapToEdge() {
            this.snapToEdge = true;
            return this;
        }

        /** Distance in pixels kept from the side edge (x) and from the top and bottom (y). */
        public Builder setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public Builder setInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setViewStateListener(ViewCallback listener) {
            this.viewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(WheelCallback listener) {
            this.permissionListener = listener;
            return this;
        }

        /** Shows the window over other apps too, which needs the overlay permission. */
        public Builder attachOverlay() {
            this.overlay = true;
            return this;
        }

        /** Registers the window under its tag (an older one under it is dismissed) and shows it. */
        public TaggedWindow show() {
            if (contentView == null) {
                throw new IllegalStateException("FloatWindowManager.Builder: no content view");
            }
            dismissWindow(tag);
            TaggedWindow window = new TaggedWindow(this);
            WINDOWS.put(tag, window);
            window.show();
            return window;
        }
    }

    /** One named floating window: its content in a frame that can be dragged over the screen. */
    public static final class TaggedWindow {
        private final Builder spec;
        private final WindowManager wm;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final DragFrame frame;
        private boolean added;
        private boolean showing;

        TaggedWindow(Builder spec) {
            this.spec = spec;
            this.wm = (WindowManager) spec.context.getSystemService(Context.WINDOW_SERVICE);
            this.frame = new DragFrame(spec.context);
            if (spec.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) spec.contentView.getParent()).removeView(spec.contentView);
            }
            frame.addView(spec.contentView);
            params.type = spec.overlay && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = metrics();
            params.x = spec.gravity == 0 ? spec.offsetX : dm.widthPixels - spec.offsetX;
            params.y = Math.max(spec.offsetY, dm.heightPixels / 4);
        }

        public boolean isShowing() {
            return showing;
        }

        /**
         * Puts the window on screen. Without the overlay permission the permission listener hears
         * onFailure and nothing is shown; with it, onSuccess.
         */
        public void show() {
            if (showing) {
                return;
            }
            if (spec.overlay) {
                boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(spec.context);
                if (spec.permissionListener != null) {
                    if (allowed) {
                        spec.permissionListener.onSuccess();
                    } else {
                        spec.permissionListener.onFailure();
                    }
                }
                if (!allowed) {
                    return;
                }
            }
            if (added) {
                frame.setVisibility(View.VISIBLE);
            } else {
                wm.addView(frame, params);
                added = true;
                if (spec.gravity != 0) {
                    // Right side: x was the screen width; the frame's width is known after layout.
                    frame.post(() -> moveTo(metrics().widthPixels - frame.getWidth() - spec.offsetX, params.y));
                }
            }
            showing = true;
            if (spec.viewStateListener != null) {
                spec.viewStateListener.onCancel();
            }
        }

        void remove() {
            if (added) {
                wm.removeView(frame);
                frame.removeView(spec.contentView);
                added = false;
            }
            showing = false;
            if (spec.viewStateListener != null) {
                spec.viewStateListener.onDismiss();
            }
        }

        DisplayMetrics metrics() {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            return dm;
        }

        void moveTo(int x, int y) {
            DisplayMetrics dm = metrics();
            params.x = Math.max(0, Math.min(x, dm.widthPixels - frame.getWidth()));
            params.y = Math.max(spec.offsetY, Math.min(y, dm.heightPixels - frame.getHeight() - spec.offsetY));
            if (added) {
                wm.updateViewLayout(frame, params);
            }
            if (spec.viewStateListener != null) {
                spec.viewStateListener.onProgress(params.x, params.y);
            }
        }

        /** Drag end: to the nearer side edge when sticky, animated when snapping. */
        void settle() {
            if (!spec.stickyEdge) {
                return;
            }
            int width = metrics().widthPixels;
            int target = params.x + frame.getWidth() / 2 < width / 2
                    ? spec.offsetX : width - frame.getWidth() - spec.offsetX;
            if (!spec.snapToEdge) {
                moveTo(target, params.y);
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
            animator.setDuration(300L);
            animator.setInterpolator(spec.interpolator != null ? spec.interpolator : new DecelerateInterpolator());
            animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), params.y));
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (spec.viewStateListener != null) {
                        spec.viewStateListener.onFinish();
                    }
                }
            });
            if (spec.viewStateListener != null) {
                spec.viewStateListener.onReset();
            }
            animator.start();
        }

        /** Lets taps through to the content (its click listener) and takes over once a drag starts. */
        final class DragFrame extends FrameLayout {
            private final int slop;
            private float downX;
            private float downY;
            private int startX;
            private int startY;

            DragFrame(Context context) {
                super(context);
                slop = ViewConfiguration.get(context).getScaledTouchSlop();
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (!spec.draggable) {
                    return false;
                }
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    startX = params.x;
                    startY = params.y;
                    return false;
                }
                return ev.getAction() == MotionEvent.ACTION_MOVE
                        && (Math.abs(ev.getRawX() - downX) > slop || Math.abs(ev.getRawY() - downY) > slop);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (!spec.draggable) {
                    return super.onTouchEvent(ev);
                }
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getRawX();
                        downY = ev.getRawY();
                        startX = params.x;
                        startY = params.y;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        moveTo(startX + (int) (ev.getRawX() - downX), startY + (int) (ev.getRawY() - downY));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        settle();
                        return true;
                    default:
                        return true;
                }
            }
        }
    }
}
