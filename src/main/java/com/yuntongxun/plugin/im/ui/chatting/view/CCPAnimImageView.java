/*
 * Shows the state of a voice message in chat as a TextView. While a clip downloads it sets a
 * downloading background and attaches a repeating alpha animation. While it plays it shows a
 * looping three-frame wave drawable, on the left for incoming messages and on the right for
 * outgoing ones. Callers set the direction with setVoiceFrom and the state with setVoiceType, then
 * call playVoiceAnimation, and end with stopVoiceAnimation. The isRunning flag is shared by play,
 * stop and applySkin, so repeated play calls do not restart the frames and a skin change can
 * resume playback with rebuilt frames.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class CCPAnimImageView extends TextView implements SkinCompatSupportable {

  /**
   * mVoiceType is compared with these two values. Any other value makes play and stop do nothing
   * beyond detaching the alpha animation.
   */
  private final static int TYPE_VOICE_DOWNLOADING = 0;
  private final static int TYPE_VOICE_PLAYING = 1;
  private AnimationDrawable mChattingFromAnimationDrawable;
  private AnimationDrawable mChattingToAnimationDrawable;
  private AlphaAnimation mAlphaAnimation;
  private int mDuration = 300;
  /**
   * Defaults to playing, so without a setVoiceType call, play shows the wave frames.
   */
  private int mVoiceType = 1;
  private boolean isFrom = false;
  private boolean isRunning = false;
  private boolean isBurn = false;
  private SkinCompatBackgroundHelper mBackgroundTintHelper;
  private AbsRongXinActivity mActivity;

  public CCPAnimImageView(Context context) {
    super(context);
    // The context must be an AbsRongXinActivity, or the cast throws ClassCastException during
    // construction.
    mActivity = (AbsRongXinActivity) context;
    initAttributes(context, null);
  }

  public CCPAnimImageView(Context context, AttributeSet set) {
    super(context, set);
    mActivity = (AbsRongXinActivity) context;
    initAttributes(context, set);
  }

  public CCPAnimImageView(Context context, AttributeSet set, int defStyle) {
    super(context, set, defStyle);
    mActivity = (AbsRongXinActivity) context;
    initAttributes(context, set);
  }

  /**
   * Frames whose drawable resolves to null are skipped. Each kept frame lasts mDuration, so three
   * frames at 300 ms loop every 900 ms, and setOneShot(false) makes them repeat.
   */
  public final AnimationDrawable createFrameAnimation(int... resIds) {
    AnimationDrawable animation = new AnimationDrawable();
    for (int resId : resIds) {
      Drawable drawable = SkinCompatResources.getDrawable(getContext(), resId);
      if (drawable != null) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        animation.addFrame(drawable, mDuration);
      }
    }
    animation.setOneShot(false);
    animation.setVisible(true, true);
    return animation;
  }

  @Override
  public final void applySkin() {

    if (mBackgroundTintHelper != null) {
      mBackgroundTintHelper.applySkin();
    }
    // Reload the skinned frames and resume playback if it was running
    boolean isRunning = this.isRunning;
    loadVoiceAnimations();
    if (isRunning) {
      // Clear the flag first, because the playing branch of playVoiceAnimation does nothing while
      // isRunning is true. Without this the rebuilt drawables would never be attached or started.
      this.isRunning = false;
      playVoiceAnimation();
    }
  }

  /**
   * Stop the old drawables before replacing them so frames that are no longer shown stop
   * animating.
   */
  public final void loadVoiceAnimations() {
    if (mChattingFromAnimationDrawable != null) {
      mChattingFromAnimationDrawable.stop();
    }
    if (mChattingToAnimationDrawable != null) {
      mChattingToAnimationDrawable.stop();
    }
    mChattingFromAnimationDrawable = createFrameAnimation(R.drawable.press_talk_left_icon_01, R.drawable.press_talk_left_icon_02,
            R.drawable.press_talk_left_icon_03);
    mChattingToAnimationDrawable = createFrameAnimation(R.drawable.press_talk_right_icon_01, R.drawable.press_talk_right_icon_02,
            R.drawable.press_talk_right_icon_03);
  }

  /**
   * The single-argument constructor passes null attrs. isBurn then stays false and no background
   * helper is created.
   */
  public final void initAttributes(Context context, AttributeSet attrs) {

    if (context != null && attrs != null) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CCPAnimImageView);
        isBurn = typedArray.getBoolean(R.styleable.CCPAnimImageView_isBurn, false);
        typedArray.recycle();
    }
    // Without attrs the helper stays null, so applySkin and setBackgroundResource skip background
    // skinning for views created in code.
    if (attrs != null) {
      mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
      mBackgroundTintHelper.loadFromAttributes(attrs, 0);
    }

    // Each pass lasts 1000 ms and repeats forever, reversing direction on every repeat.
    mAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
    mAlphaAnimation.setDuration(1000);
    mAlphaAnimation.setRepeatCount(Animation.INFINITE);
    mAlphaAnimation.setRepeatMode(Animation.REVERSE);
    loadVoiceAnimations();

  }

  public final void playVoiceAnimation() {
    switch (mVoiceType) {
      case TYPE_VOICE_DOWNLOADING:
        if (isFrom) {
          setBackgroundDrawable(SkinCompatResources.getDrawable(getContext(),R.drawable.chatfrom_bg_voice_downloading));
        } else {
          setBackgroundDrawable(SkinCompatResources.getDrawable(getContext(),R.drawable.chatto_bg_voice_downloading));
        }
        setAnimation(mAlphaAnimation);
        mAlphaAnimation.startNow();
        break;
      case TYPE_VOICE_PLAYING:
        if (!isRunning) {
          isRunning = true;
          if (isFrom) {
            // Incoming frames go in the left compound slot and outgoing frames in the right, and
            // the other slots are cleared.
            setCompoundDrawablesWithIntrinsicBounds(mChattingFromAnimationDrawable, null, null, null);
            // Stopping before starting makes a drawable that is already running restart from its
            // first frame rather than ignore the start call.
            mChattingFromAnimationDrawable.stop();
            mChattingFromAnimationDrawable.start();

          } else {

            setCompoundDrawablesWithIntrinsicBounds(null, null, mChattingToAnimationDrawable, null);
            mChattingToAnimationDrawable.stop();
            mChattingToAnimationDrawable.start();

          }
        }
        break;
      default:
    }
  }

  public final void stopVoiceAnimation() {
    if (mAlphaAnimation != null && mAlphaAnimation.isInitialized()) {
      setAnimation(null);
    }
    switch (mVoiceType) {
      case TYPE_VOICE_PLAYING:
        isRunning = false;
        // Clears both compound slots and the background, so a playing view ends with neither wave
        // frames nor background.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setBackgroundDrawable(null);
        mChattingFromAnimationDrawable.stop();
        mChattingToAnimationDrawable.stop();
        break;
      // For downloading, the background stays in place; only the alpha animation detached above is
      // removed.
      case TYPE_VOICE_DOWNLOADING:
        break;
    }
  }

  @Override
  public void setBackgroundResource(int resId) {
    super.setBackgroundResource(resId);
    if (mBackgroundTintHelper != null) {
      mBackgroundTintHelper.onSetBackgroundResource(resId);
    }
  }

  public final void setVoiceFrom(boolean isFrom) {
    this.isFrom = isFrom;
  }

  public final void setVoiceType(int type) {
    this.mVoiceType = type;
  }
}
