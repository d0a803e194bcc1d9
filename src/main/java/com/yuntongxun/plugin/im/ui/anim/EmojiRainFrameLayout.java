/*
 * Draws an emoji rain: image views fall from above the top edge to the bottom of the screen.
 * Callers register drawables with addEmojis and then call startRain. startRain builds a fixed pool
 * of randomly sized ImageViews, parks them above the view, and starts a timer. On each tick it
 * takes a batch of views from the pool and starts a translate animation for each on the main
 * thread, handing the view to an EmojiAnimationListener. Per, duration, drop duration and
 * frequency come from XML attributes or the setters, and each is read at a different point.
 */
package com.yuntongxun.plugin.im.ui.anim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ContextColors;
import app.core.EmojiAnimationListener;
import androidx.core.util.Pools;
import io.reactivex.Observable;
import app.core.RandomHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class EmojiRainFrameLayout extends FrameLayout {

    /**
     * Fallbacks for missing XML attributes. In edit mode the constructor returns before reading
     * attributes, so per and duration stay at 10 and 3000 instead.
     */
    private static final int DEFAULT_PER = 6;
    private static final int DEFAULT_DURATION = 8000;
    private static final int DEFAULT_DROP_DURATION = 2400;
    private static final int DEFAULT_DROP_FREQUENCY = 500;

    private int mEmojiPer;
    private int mDuration;
    private int mDropAverageDuration;
    private int mDropFrequency;
    private Observable observable;
    private Disposable mRainDisposable;
    private Context ctx;
    /**
     * Static, so each new instance overwrites it from its own display metrics and all instances
     * share the latest value.
     */
    private static int EMOJI_STANDARD_SIZE;

    /**
     * Relative spread allowed in drop duration; startRain also uses it to size the pool for the
     * longest drops.
     */
    private static final float RELATIVE_DROP_DURATION_OFFSET = 0.25f;

    /**
     * Chains with null attributes, so all four settings take the DEFAULT_ constants.
     */
    public EmojiRainFrameLayout(Context context) {
        this(context, null);
        this.ctx = context;
    }

    public EmojiRainFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiRainFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        {
            mEmojiPer = 10;
            mDuration = 3000;
            mDropAverageDuration = DEFAULT_DROP_DURATION;
            mDropFrequency = DEFAULT_DROP_FREQUENCY;
        }
        // Converts 36dp to pixels for the current display; at a density of 2.0 this gives 72px.
        EMOJI_STANDARD_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getContext().getResources().getDisplayMetrics());

        // Show nothing in editor mode
        if (isInEditMode()) {
            // In the layout editor the constructor stops here, before attributes are read and
            // before mEmojis is created.
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiRainFrameLayout);
        mEmojiPer = a.getInteger(R.styleable.EmojiRainFrameLayout_per, DEFAULT_PER);
        mDuration = a.getInteger(R.styleable.EmojiRainFrameLayout_duration, DEFAULT_DURATION);
        mDropAverageDuration = a.getInteger(R.styleable.EmojiRainFrameLayout_dropDuration, DEFAULT_DROP_DURATION);
        mDropFrequency = a.getInteger(R.styleable.EmojiRainFrameLayout_dropFrequency, DEFAULT_DROP_FREQUENCY);
        // The TypedArray is recycled once all four values have been read.
        a.recycle();

        mEmojis = new ArrayList<>();
    }

    private List<Drawable> mEmojis;

    /**
     * Each resource is resolved right away and appended. Calls accumulate, duplicates are kept,
     * and the order sets the order in which startRain cycles through the drawables.
     */
    public final void addEmojis(int... emojiRes) {
        for (int i = 0; i < emojiRes.length; i++) {
            final Drawable drawable = ContextColors.getDrawable(getContext(), emojiRes[i]);
            mEmojis.add(drawable);
        }
    }

    private Pools.SynchronizedPool<ImageView> mEmojiPool;

    private int mWindowHeight;

    /**
     * Requires at least one emoji from addEmojis; otherwise it throws IllegalStateException.
     */
    public final void startRain() {
        final int emojiSize = mEmojis.size();
        if (emojiSize == 0)
            throw new IllegalStateException("There are no emojis");

        if (mRainDisposable != null) {
            mRainDisposable.dispose();
        }

        // On a restart, the views still waiting in the old pool are removed from the layout. Views
        // that are out of the pool at that moment are not touched here.
        if (mEmojiPool != null) {
            ImageView iv;
            while ((iv = mEmojiPool.acquire()) != null) {
                removeView(iv);
            }
        }

        // Sized for the most views that can be falling at once. With the defaults this is 6 × 1.25
        // × 2400 / 500 = 36 views.
        final int MAX_COUNT = (int) (mEmojiPer * (1 + RELATIVE_DROP_DURATION_OFFSET) * mDropAverageDuration / mDropFrequency);
        mEmojiPool = new Pools.SynchronizedPool<>(MAX_COUNT);
        for (int i = 0; i < MAX_COUNT; i++) {
            // The drawables cycle in order: with three emojis, views 0, 1, 2 and 3 get drawables
            // 0, 1, 2 and 0.
            final Drawable drawable = mEmojis.get(i % emojiSize);
            final ImageView iv = new ImageView(getContext());

            iv.setImageDrawable(drawable);

            final int width = (int) (EMOJI_STANDARD_SIZE * (1 + RandomHelper.nextRandom()));
            final int height = (int) (EMOJI_STANDARD_SIZE * (1 + RandomHelper.nextRandom()));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            // A negative top margin of twice the height starts the view fully above the layout;
            // the gravity centres it horizontally.
            lp.setMargins(0, -2 * height, 0, 0);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(lp);
            iv.setElevation(100f);

            // Index 0 puts the emoji behind children that were added earlier.
            addView(iv, 0);
            mEmojiPool.release(iv);
        }

        RandomHelper.reset();

        // Captured once per startRain and used as the absolute fall distance for every drop.
        mWindowHeight = getWindowHeight();

        observable = Observable.interval(mDropFrequency, TimeUnit.MILLISECONDS);

        // Tick count is the duration divided by the frequency, so the defaults give 8000 / 500 =
        // 16 ticks of up to 6 drops each. When the pool runs empty, acquire yields null and the
        // filter skips that drop.
        mRainDisposable = observable
                .take(mDuration / mDropFrequency)
                .flatMap(new Function() {

                    @Override
                    public Observable apply(Object o) throws Exception {
                        return Observable.range(0, getEmojiPer(EmojiRainFrameLayout.this));
                    }
                })
                .map(new Function() {
                    @Override
                    public ImageView apply(Object o) throws Exception {
                        return (ImageView) getEmojiPool(EmojiRainFrameLayout.this).acquire();
                    }
                })
                .filter(new Predicate() {
                    @Override
                    public final boolean test(Object t) throws Exception {
                        ImageView iv = (ImageView) t;
                        return iv != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object t) throws Exception {
                        ImageView iv = (ImageView) t;
                        startDropAnimation(EmojiRainFrameLayout.this, iv);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object t) throws Exception {
                        ((Throwable) t).printStackTrace();
                    }
                });
    }

    /**
     * Static accessors through which the anonymous stream callbacks read the instance's state.
     */
    public static int getEmojiPer(EmojiRainFrameLayout instance) {
        return instance.mEmojiPer;
    }

    public static Pools.SynchronizedPool getEmojiPool(EmojiRainFrameLayout instance) {
        return instance.mEmojiPool;
    }

    public static void startDropAnimation(EmojiRainFrameLayout instance, ImageView iv) {
        // X moves from 0 to a random 0–5 multiple of the view's own width. Y moves from the top to
        // the window height in pixels, measured from where the view starts.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, RandomHelper.randomBetween(0, 5),
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.ABSOLUTE, instance.mWindowHeight);
        // Scales the average drop duration by a RandomHelper factor, so each drop falls at its own
        // speed.
        animation.setDuration((int) (instance.mDropAverageDuration * RandomHelper.randomBetween(1, RELATIVE_DROP_DURATION_OFFSET)));
        // The listener receives both the layout and the view for when the drop animation reports
        // its events.
        animation.setAnimationListener(new EmojiAnimationListener(instance, iv));
        iv.startAnimation(animation);
    }

    private int getWindowHeight() {
        // Goes through the application context, so the value is the default display's full height
        // in pixels and does not depend on this view's window.
        WindowManager windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.y;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRainDisposable != null) {
            mRainDisposable.dispose();
        }
    }

    // region SETTERS

    public void setPer(int per) {
        // Read on every tick, so a change affects a running rain; the pool, however, keeps the
        // size computed from the old value.
        this.mEmojiPer = per;
    }

    public void setDuration(int duration) {
        // Read only when startRain computes the number of ticks.
        this.mDuration = duration;
    }

    public void setDropDuration(int dropDuration) {
        // Read by startRain to size the pool and by every new drop to set its duration.
        this.mDropAverageDuration = dropDuration;
    }

    public void setDropFrequency(int dropFrequency) {
        // Read only in startRain, where it sets the tick interval and divides both the pool size
        // and the tick count.
        this.mDropFrequency = dropFrequency;
    }

}
