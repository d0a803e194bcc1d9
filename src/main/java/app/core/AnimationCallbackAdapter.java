/*
 * Bridges the platform Animatable2 callback, available from API 23, to an Animatable2Compat callback. It
 * forwards each start and end event with the same drawable and keeps no state of its own.
 */
package app.core;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {

	public final Animatable2Compat.AnimationCallback delegate;

	public AnimationCallbackAdapter(Animatable2Compat.AnimationCallback animationDelegate) {
		super();
		this.delegate = animationDelegate;
	}

	@Override
	public final void onAnimationEnd(Drawable animatedDrawable) {
		this.delegate.onAnimationEnd(animatedDrawable);
		return;
	}

	@Override
	public final void onAnimationStart(Drawable animatedDrawable) {
		this.delegate.onAnimationStart(animatedDrawable);
		return;
	}

}
