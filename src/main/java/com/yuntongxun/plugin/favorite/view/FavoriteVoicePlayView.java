/*
 * A TextView that shows a looping three-frame voice icon on its left side during playback. Every
 * constructor calls initAnimation, so the frame animation exists before start or stop is called.
 * startVoiceAnimation puts the animation in the left compound drawable and restarts it.
 * stopVoiceAnimation clears the compound drawables and background and halts the frames, undoing
 * what start set.
 */
package com.yuntongxun.plugin.favorite.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.yuntongxun.plugin.favorite.R;

public class FavoriteVoicePlayView extends TextView
{
    /**
     * Display time in milliseconds of each icon frame; with three frames one cycle lasts 900 ms.
     */
    private int mDuration = 300;
    private AlphaAnimation mAlphaAnimation;
    private AnimationDrawable mChattingFromAnimationDrawable;
    private Context context;

    public FavoriteVoicePlayView(Context context)
    {
        super(context);
        this.context = context;
        initAnimation();
    }

    public FavoriteVoicePlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initAnimation();
    }

    @SuppressWarnings("deprecation")
    public FavoriteVoicePlayView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initAnimation();
    }

    /**
     * Runs after super in every constructor, so getResources is usable here; each call rebuilds
     * both animation objects.
     */
    public final void initAnimation()
    {
        mAlphaAnimation = new AlphaAnimation(0.1f, 0.1f);
        mAlphaAnimation.setDuration(1000);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        mChattingFromAnimationDrawable = new AnimationDrawable();

        Drawable frame1 = getResources().getDrawable(R.drawable.favorite_voice_play_icon_1);
        frame1.setBounds(0, 0, frame1.getIntrinsicWidth(), frame1.getIntrinsicHeight());
        mChattingFromAnimationDrawable.addFrame(frame1, mDuration);

        Drawable frame2 = getResources().getDrawable(R.drawable.favorite_voice_play_icon_2);
        frame2.setBounds(0, 0, frame2.getIntrinsicWidth(), frame2.getIntrinsicHeight());
        mChattingFromAnimationDrawable.addFrame(frame2, mDuration);

        Drawable frame3 = getResources().getDrawable(R.drawable.favorite_voice_play_icon_3);
        frame3.setBounds(0, 0, frame3.getIntrinsicWidth(), frame3.getIntrinsicHeight());
        mChattingFromAnimationDrawable.addFrame(frame3, mDuration);

        // Not one-shot, so after the third frame it returns to the first and keeps cycling until
        // stopVoiceAnimation.
        mChattingFromAnimationDrawable.setOneShot(false);
        mChattingFromAnimationDrawable.setVisible(true, true);
    }

    public final void startVoiceAnimation()
    {
        this.setCompoundDrawablesWithIntrinsicBounds(mChattingFromAnimationDrawable, null, null, null);
        // Stopping first makes start begin again from the first frame even if it is already
        // running, because start alone does not reset a running AnimationDrawable.
        mChattingFromAnimationDrawable.stop();
        mChattingFromAnimationDrawable.start();
    }

    public final void stopVoiceAnimation()
    {
        if (mAlphaAnimation != null && mAlphaAnimation.isInitialized())
        {
            setAnimation(null);
        }
        // Removing all four compound drawables hides the icon, leaving only the text until the
        // next start.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.setBackgroundDrawable(null);

        mChattingFromAnimationDrawable.stop();
    }

}
