/*
 * Base for indicator animators. It holds one ItemState per item and a delegate indicator, and
 * declares abstract hooks for starting, stopping, invalidating and animation callbacks. fraction
 * turns elapsed time into progress within one segment.
 */
package app.core;

import android.animation.Animator;
import com.google.android.material.progressindicator.BaseProgressIndicator;

import com.google.android.material.progressindicator.BaseProgressIndicator$c;

import java.util.ArrayList;

/**
 * A basic class that includes some common interfaces and structures for each indicator animator.
 *
 * @param <T> the corresponding animator type of each indicator
 */
public abstract class IndicatorAnimatorBase<T extends Animator>
{
	public final ArrayList<IndicatorRenderer.ItemState> indicators = new ArrayList<>();
	public AnimatedIndicator delegate;
	
	public IndicatorAnimatorBase(int itemCount)
	{
		for(int i = 0; i < itemCount; i++)
		{
			indicators.add(new IndicatorRenderer.ItemState());
		}
	}
	
	public abstract void startAnimator();
	
	public abstract void stopAnimator();
	
	public abstract void registerAnimationCallback(BaseProgressIndicator$c animationCallback);
	
	public abstract void requestInvalidate();
	
	public abstract void clearAnimationCallbacks();
	
	public abstract void invalidateIndicator();
	
	public static float fraction(int progressInMillis, int delayInMillis, int durationInMillis)
	{
		// Not clamped: progress 500, delay 200 and duration 600 give 0.5, but progress before the
		// delay is negative, past the end exceeds 1, and a zero duration yields infinity or NaN.
		float result = (progressInMillis - delayInMillis) / (float)durationInMillis;
		return result;
	}
}
