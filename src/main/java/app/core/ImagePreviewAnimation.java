/*
 * Animates an image preview between a thumbnail rectangle and the full preview view. Callers store
 * the preview size with setViewSize and the thumbnail's screen rectangle with setThumbnailRect.
 * calculateStartTransform turns these into a scale and a top-left translation that map the full
 * view onto the thumbnail. animateIn starts the view at that transform and animates it back to
 * identity, while animateOut scales, moves, fades and clips the view toward the thumbnail. The
 * integer state field, shared by both directions, blocks a new animation while another is running.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

/**
 * 动画处理
 */
public final class ImagePreviewAnimation {
    private static final String TAG = "RongXin.ImagePreviewAnimation";
    /**
     * Thumbnail and preview sizes in pixels. Zero means unknown and triggers fallbacks in
     * calculateStartTransform.
     */
    int mThumbnailHeight;
    int mThumbnailWidth;
    int mViewWidth;
    int mViewHeight;
    float startScale;
    /**
     * End alpha of the exit fade. It starts at 1 and becomes 0 once a call finds no thumbnail
     * size, and nothing in this class sets it back.
     */
    float toScale;
    /**
     * Extra height included in vertical placement; it moves the transform up by half of its scaled
     * size.
     */
    public int outScreenSize;
    /**
     * Insets of the visible part of the thumbnail. Any nonzero value enlarges the entry scale by
     * 1.1, and on exit they shrink the clip rectangle as the animation advances.
     */
    public int visualLeft;
    public int visualRight;
    public int visualTop;
    public int visualBottom;
    /**
     * Entry animation length in milliseconds; the exit always uses 200.
     */
    public int duration;
    /**
     * State codes 0 to 4 that are compared against state. animateIn runs only in state 0 or 1, and
     * animateOut only in state 0 or 3.
     */
    int mAnimationIdle;
    int inAnimationDone;
    int outAnimationStart;
    int outAnimationDone;
    int inAnimationStart;
    /**
     * Any endScalingFactor other than 1 switches calculateStartTransform to its exit-size path and
     * turns off the per-frame clipping on exit.
     */
    public float startScalingFactor;
    public float endScalingFactor;
    /**
     * Thumbnail top-left corner on screen. If both values are 0, the view's centre is used
     * instead.
     */
    private int mThumbnailLeft;
    private int mThumbnailTop;
    private int mLeftDelta;
    private int mTopDelta;
    /**
     * Per-axis ratios of thumbnail size to view size. They keep their previous values when no size
     * is known.
     */
    private float startScaleX;
    private float startScaleY;
    private int exitWidth;
    int exitHeight;
    private int delayedTime;
    int state;
    /**
     * Created on the constructing thread, so the delayed runnable posted by animateIn runs on that
     * thread's looper.
     */
    private Handler mHandler;
    private final Context context;

    public ImagePreviewAnimation(AbsRongXinActivity context) {
        super();
        this.context = (Context) context;
        this.mThumbnailHeight = 0;
        this.mThumbnailWidth = 0;
        this.mThumbnailLeft = 0;
        this.mThumbnailTop = 0;
        this.mViewWidth = 0;
        this.mViewHeight = 0;
        this.mLeftDelta = 0;
        this.mTopDelta = 0;
        this.startScaleX = 0.0F;
        this.startScaleY = 0.0F;
        this.startScale = 0.0F;
        this.toScale = 1.0F;
        this.duration = 300;
        this.mAnimationIdle = 0;
        this.inAnimationDone = 1;
        this.outAnimationStart = 2;
        this.outAnimationDone = 3;
        this.inAnimationStart = 4;
        this.startScalingFactor = 1.0F;
        this.endScalingFactor = 1.0F;
        this.delayedTime = 10;
        this.mHandler = new Handler();
    }

    /**
     * Derives startScale, mLeftDelta and mTopDelta so that a view scaled from its top-left corner
     * by startScale and moved by the deltas covers the thumbnail. The larger of the two axis
     * ratios wins, and the view is centred on the other axis. Example: a 200x100 thumbnail at
     * (100, 500), a 1000x2000 view at (0, 0), factor 1 and outScreenSize 0. The ratios are 0.2 and
     * 0.05, so startScale is 0.2 and the scaled view is 200x400. Centring moves the top up by (400
     * - 100) / 2 = 150, giving deltas (100, 350).
     */
    public final void calculateStartTransform(View view, boolean isExit) {
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        if (this.mThumbnailLeft == 0 && this.mThumbnailTop == 0) {
            this.mThumbnailLeft = view.getWidth() / 2;
            this.mThumbnailTop = view.getHeight() / 2;
        }

        this.mLeftDelta = this.mThumbnailLeft - screenLocation[0];
        this.mTopDelta = this.mThumbnailTop - screenLocation[1];
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        // A view that isn't laid out yet reports 0, so the sizes from setViewSize are used
        // instead. If those are 0 too, the ratios keep their previous values.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = this.mViewWidth;
            viewHeight = this.mViewHeight;
        }

        if (viewWidth != 0 && viewHeight != 0) {
            this.startScaleX = (float) this.mThumbnailWidth / (float) viewWidth;
            this.startScaleY = (float) this.mThumbnailHeight / (float) viewHeight;
        }

        float startScaleFactor = this.startScalingFactor;
        // Any visual inset enlarges the start scale by 10% on entry.
        if (this.visualLeft != 0 || this.visualRight != 0 || this.visualTop != 0 || this.visualBottom != 0) {
            startScaleFactor = 1.1F;
        }

        // On exit, the stored view size takes priority and no enlargement is applied.
        if (isExit) {
            if (this.mViewWidth != 0 && this.mViewHeight != 0) {
                this.startScaleX = (float) this.mThumbnailWidth / (float) this.mViewWidth;
                this.startScaleY = (float) this.mThumbnailHeight / (float) this.mViewHeight;
            }

            startScaleFactor = 1.0F;
        }

        float em;
        // With a custom end factor, the scale is the X ratio times that factor and the deltas come
        // from the exit size. The method then returns early, skipping the zero-thumbnail fallback
        // below.
        if (this.endScalingFactor != 1.0F) {
            em = this.startScaleX * this.endScalingFactor;
            this.startScale = em;
            this.mLeftDelta = (int) ((float) (this.mLeftDelta + screenLocation[0]) - (float) this.exitWidth * em);
            this.mTopDelta = (int) ((float) (this.mTopDelta + screenLocation[1]) - (float) this.exitHeight * this.startScale);
            return;
        } else if (this.startScaleX > this.startScaleY) {
            em = this.startScaleX * startScaleFactor;
            this.startScale = em;
            // Centres the scaled view vertically on the thumbnail. The next lines shift for the
            // enlargement and for half the scaled outScreenSize; both terms are 0 when the factor
            // is 1 and outScreenSize is 0.
            this.mTopDelta = (int) ((float) this.mTopDelta - ((float) viewHeight * em - (float) this.mThumbnailHeight * startScaleFactor) / 2.0F);
            this.mTopDelta = (int) ((float) this.mTopDelta - ((float) this.mThumbnailHeight * (startScaleFactor - 1.0F)) / 2.0F - (float) this.outScreenSize * this.startScale / 2.0F);
            this.mLeftDelta = (int) ((float) this.mLeftDelta - (float) this.mThumbnailWidth * (startScaleFactor - 1.0F) / 2.0F);
            // The vertical enlargement shift is undone for a thumbnail that starts above the band
            // the stored height occupies when centred in this view, and doubled for one that ends
            // below it.
            if (this.mViewHeight != 0 && this.mThumbnailTop < (viewHeight - this.mViewHeight) / 2) {
                this.mTopDelta = (int) ((float) this.mTopDelta + (float) this.mThumbnailHeight * (startScaleFactor - 1.0F) / 2.0F);
            } else if (this.mViewHeight != 0 && this.mThumbnailTop + this.mThumbnailHeight > (this.mViewHeight + viewHeight) / 2) {
                this.mTopDelta = (int) ((float) this.mTopDelta - (float) this.mThumbnailHeight * (startScaleFactor - 1.0F) / 2.0F);
            }
        } else {
            em = this.startScaleY * startScaleFactor;
            this.startScale = em;
            // Height-limited case: centres the view horizontally. Vertical centring applies only
            // when the stored view height is smaller than this view's height.
            this.mLeftDelta = (int) ((float) this.mLeftDelta - ((float) viewWidth * em - (float) this.mThumbnailWidth * startScaleFactor) / 2.0F);
            if (this.mViewHeight != 0 && this.mViewHeight < viewHeight) {
                this.mTopDelta = (int) ((float) this.mTopDelta - ((float) viewHeight * em - (float) this.mThumbnailHeight * startScaleFactor) / 2.0F);
            }
            this.mTopDelta = (int) ((float) this.mTopDelta - ((float) this.mThumbnailHeight * (startScaleFactor - 1.0F)) / 2.0F - (float) this.outScreenSize * this.startScale / 2.0F);
            this.mLeftDelta = (int) ((float) this.mLeftDelta - (float) this.mThumbnailWidth * (startScaleFactor - 1.0F) / 2.0F);
            if (this.mViewHeight != 0 && this.mThumbnailTop < (viewHeight - this.mViewHeight) / 2) {
                this.mTopDelta = (int) ((float) this.mTopDelta + (float) this.mThumbnailHeight * (startScaleFactor - 1.0F) / 2.0F);
            } else if (this.mViewHeight != 0 && this.mThumbnailTop + this.mThumbnailHeight > (this.mViewHeight + viewHeight) / 2) {
                this.mTopDelta = (int) ((float) this.mTopDelta - (float) this.mThumbnailHeight * (startScaleFactor - 1.0F) / 2.0F);
            }
        }

        // With no thumbnail size, the transform falls back to half scale centred on the target
        // point, shifting each delta by a quarter of the view size. Setting toScale to 0 makes the
        // exit fade out completely.
        if (this.mThumbnailWidth == 0 && this.mThumbnailHeight == 0) {
            this.startScale = 0.5F;
            this.toScale = 0.0F;
            this.mLeftDelta = (int) ((float) this.mLeftDelta - (float) viewWidth * 0.5F / 2.0F);
            this.mTopDelta = (int) ((float) this.mTopDelta - (float) viewHeight * 0.5F / 2.0F - (float) this.outScreenSize * 0.5F / 2.0F);
        }

    }

    /**
     * Stores the preview size used when the view reports zero size and on exit; call it before
     * either animation.
     */
    public final void setViewSize(int viewWidth, int viewHeight) {
        this.mViewWidth = viewWidth;
        this.mViewHeight = viewHeight;
        StringBuilder builder = new StringBuilder("mViewWidth ").append(this.mViewWidth).append(" , mViewHeight ");
        LogHelper.appendAndLog(this.mViewHeight, "RongXin.ImagePreviewAnimation", builder);
    }

    /**
     * Stores the thumbnail's screen rectangle. Passing 0 for both left and top makes
     * calculateStartTransform use the view's centre instead.
     */
    public final void setThumbnailRect(int thumbnailLeft, int thumbnailTop, int thumbnailWidth, int thumbnailHeight) {
        this.mThumbnailLeft = thumbnailLeft;
        this.mThumbnailTop = thumbnailTop;
        this.mThumbnailWidth = thumbnailWidth;
        this.mThumbnailHeight = thumbnailHeight;
        StringBuilder builder = new StringBuilder("mThumbnailLeft ").append(this.mThumbnailLeft)
                .append(" , mThumbnailTop ").append(this.mThumbnailTop).append(" ,mThumbnailWidth ")
                .append(this.mThumbnailWidth).append(" , mThumbnailHeight ");
        LogHelper.appendAndLog(this.mThumbnailHeight, "RongXin.ImagePreviewAnimation", builder);
    }

    @TargetApi(16)
    public final void animateIn(View viewParent, ImageView view, AnimationCallback listener) {
        // Skipped for a null parent or for state 2, 3 or 4, so a call made while the exit
        // animation runs (state 4) is ignored.
        if (viewParent != null && this.state != this.outAnimationStart && this.state != this.inAnimationStart && this.state != this.outAnimationDone) {
            this.calculateStartTransform(viewParent, false);
            // A top-left pivot matches the deltas, which move the top-left corner; a centred pivot
            // would place the scaled view elsewhere.
            viewParent.setPivotX(0.0F);
            viewParent.setPivotY(0.0F);
            viewParent.setScaleX(this.startScale);
            viewParent.setScaleY(this.startScale);
            viewParent.setTranslationX((float) this.mLeftDelta);
            viewParent.setTranslationY((float) this.mTopDelta);
            StringBuilder builder = new StringBuilder("mLeftDelta ").append(this.mLeftDelta).append(" , mTopDelta ");
            LogHelper.appendAndLog(this.mTopDelta, "RongXin.ImagePreviewAnimation", builder);
            if (view != null) {
                view.setAlpha(0.0F);
                view.animate().setDuration((long) this.duration).setInterpolator((new DecelerateInterpolator(1.2F))).alpha(1.0F);
            }

            // Animates from the start transform back to scale 1 and zero translation.
            // AnimatorEndStateListener receives this object and the caller's listener.
            viewParent.animate().setDuration((long) this.duration).setInterpolator(new DecelerateInterpolator(1.2F)).scaleX(1.0F).scaleY(1.0F).translationX(0.0F).translationY(0.0F).setListener(new AnimatorEndStateListener(this, listener));
            this.mHandler.postDelayed((new DelayedPreviewRunnable(this, viewParent)), (long) this.delayedTime);
        }

    }

    @TargetApi(16)
    public final void animateOut(final View srcView, View btnView, final AnimationCallback listener, ExitCallback exitCallback) {
        // Skipped for a null view or for state 1, 2 or 4. Once an exit has finished (state 1) or
        // is running (state 4), further exit calls are ignored.
        if (srcView != null && this.state != this.outAnimationStart && this.state != this.inAnimationStart && this.state != this.inAnimationDone) {
            this.calculateStartTransform(srcView, true);

            if (btnView != null) {
                btnView.animate().setDuration(200L).setInterpolator(new DecelerateInterpolator(1.2F)).alpha(0.0F);
            }

            final AnimationSet animationSet = new AnimationSet(true);
            final Animation scaleAnim = new ScaleAnimation(1.0F, this.startScale, 1.0F, this.startScale) {
                @Override
                public final void applyTransformation(float interpolatedTime, Transformation transformation) {
                    Logger3.logWarn("RongXin.ImagePreviewAnimation", "applyTransformation interpolatedTime " + interpolatedTime);
                    Rect rect;
                    int left;
                    int top;
                    int right;
                    int bottom;
                    // Per-frame clipping runs only when the stored view size is known and the end
                    // factor is 1.
                    if (ImagePreviewAnimation.this.mViewWidth != 0 && ImagePreviewAnimation.this.mViewHeight != 0 && ImagePreviewAnimation.this.endScalingFactor == 1.0F) {
                        rect = new Rect();
                        srcView.getGlobalVisibleRect(rect);
                        // Clip width and height shrink linearly from the stored view size to the
                        // thumbnail size and are divided by the current scale, because clip bounds
                        // apply before scaling. With startScale 0.2 and a thumbnail width of 200,
                        // the width at the end is 200 / 0.2 = 1000 unscaled pixels, which shows as
                        // 200 on screen.
                        left = (rect.right + rect.left) / 2;
                        top = (rect.bottom - rect.top + ImagePreviewAnimation.this.outScreenSize) / 2;
                        right = (int) (((float) (ImagePreviewAnimation.this.mViewWidth - ImagePreviewAnimation.this.mThumbnailWidth) * (1.0F - interpolatedTime) + (float) ImagePreviewAnimation.this.mThumbnailWidth) / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                        bottom = (int) (((float) (ImagePreviewAnimation.this.mViewHeight - ImagePreviewAnimation.this.mThumbnailHeight) * (1.0F - interpolatedTime) + (float) ImagePreviewAnimation.this.mThumbnailHeight) / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                        if (ImagePreviewAnimation.this.endScalingFactor != 1.0F) {
                            left = (rect.right + rect.left) / 2;
                            top = (int) ((float) (ImagePreviewAnimation.this.mViewHeight / 2) / ImagePreviewAnimation.this.endScalingFactor) + ImagePreviewAnimation.this.exitHeight;
                            right = (int) ((((float) ImagePreviewAnimation.this.mViewWidth / ImagePreviewAnimation.this.endScalingFactor - (float) ImagePreviewAnimation.this.mThumbnailWidth) * (1.0F - interpolatedTime) + (float) ImagePreviewAnimation.this.mThumbnailWidth) / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                            bottom = (int) ((((float) ImagePreviewAnimation.this.mViewHeight / ImagePreviewAnimation.this.endScalingFactor - (float) ImagePreviewAnimation.this.mThumbnailHeight) * (1.0F - interpolatedTime) + (float) ImagePreviewAnimation.this.mThumbnailHeight) / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                        }

                        // Visual insets trim each edge in proportion to progress and are also
                        // divided by the current scale. The outScreenSize offset on the top edge
                        // fades to 0 by the end.
                        int clipLeft = (int) ((float) (left - right / 2) + (float) ImagePreviewAnimation.this.visualLeft * interpolatedTime / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                        int clipTop = (int) ((float) (top - bottom / 2) - (float) ImagePreviewAnimation.this.outScreenSize * (1.0F - interpolatedTime) / 2.0F + (float) ImagePreviewAnimation.this.visualTop * interpolatedTime / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                        int clipRight = (int) ((float) (left + right / 2) - (float) ImagePreviewAnimation.this.visualRight * interpolatedTime / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                        int clipBottom = (int) ((float) (top + bottom / 2) - (float) ImagePreviewAnimation.this.visualBottom * interpolatedTime / (1.0F - (1.0F - ImagePreviewAnimation.this.startScale) * interpolatedTime));
                        Logger3.logWarn("RongXin.ImagePreviewAnimation", "Build.VERSION.SDK_INT >= 21 left " + clipLeft + " top " + clipTop + " right " + clipRight + " bottom");
                        srcView.setClipBounds(new Rect(clipLeft, clipTop, clipRight, clipBottom));
                    }

                    super.applyTransformation(interpolatedTime, transformation);
                }
            };
            scaleAnim.setDuration(200L);
            scaleAnim.setInterpolator(new DecelerateInterpolator(1.2F));
            animationSet.addAnimation(scaleAnim);
            Animation mTranslationAnimation = (new TranslateAnimation(0.0F, (float) this.mLeftDelta, 0.0F, (float) this.mTopDelta));
            mTranslationAnimation.setDuration(200L);
            mTranslationAnimation.setInterpolator((new DecelerateInterpolator(1.2F)));
            animationSet.addAnimation(mTranslationAnimation);
            // Fades to toScale, which stays 1 unless a call found no thumbnail size.
            Animation mAlphaAlnimation = (new AlphaAnimation(1.0F, this.toScale));
            mAlphaAlnimation.setDuration(200L);
            mAlphaAlnimation.setInterpolator((new DecelerateInterpolator(1.2F)));
            animationSet.addAnimation(mAlphaAlnimation);
            // Keeps the final scale, position and alpha after the set ends instead of snapping
            // back to the full view.
            animationSet.setFillAfter(true);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationStart();
                    }

                    // The caller is notified before state changes. During the exit, state is 4,
                    // and it becomes 1 when the exit ends.
                    ImagePreviewAnimation.this.state = ImagePreviewAnimation.this.inAnimationStart;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }

                    ImagePreviewAnimation.this.state = ImagePreviewAnimation.this.inAnimationDone;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            srcView.startAnimation((animationSet));
        }


    }

    @TargetApi(18)
    public interface ExitCallback {
    }

    /**
     * Start and end notifications for the exit animation, each called before the state update.
     */
    public interface AnimationCallback {
        void onAnimationEnd();

        void onAnimationStart();
    }
}
