/*
 * Cross-fades a stack of layer drawables, each moving toward alpha 255 or 0 according to fadeIn.
 * animationState drives draw: 0 copies currentAlpha into fromAlpha and starts the clock, 1
 * advances the alphas by elapsed time and requests frames until every target is reached, and 2
 * only paints. Each visible layer is painted with its own alpha scaled by the overall alpha.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.Arrays;

public final class LayerFadeDrawable extends BaseDrawable {

	public final Drawable[] layers;
	public final boolean mutateDrawables = true;
	/**
	 * Fixed at 2; when that layer exists and fades in, starting a fade sets stopPending, which is
	 * cleared on the frame that finishes the fade.
	 */
	public final int targetLayer;
	public final int[] fromAlpha;
	public final int[] currentAlpha;
	public final boolean[] fadeIn;
	public int alpha;
	/**
	 * While this is above zero, invalidateSelf does nothing; resumeInvalidation lowers it and
	 * invalidates, so each call must follow an increase.
	 */
	public int suspendCount;
	public int animationState;
    public long startTime;
    public int duration;
    public boolean stopPending;
	
	public LayerFadeDrawable(Drawable[] layers1)
	{
		super(layers1);
        boolean flag = true;
        if(layers1.length < 1)
            flag = false;
        if(!flag)
            throw new IllegalStateException("At least one layer required!");
		this.layers = layers1;
		this.fromAlpha = new int[layers1.length];
		this.currentAlpha = new int[layers1.length];
		this.alpha = 255;
		this.fadeIn = new boolean[layers1.length];
		this.suspendCount = 0;
		this.targetLayer = 2;
		this.animationState = 2;
		Arrays.fill(fromAlpha, 0);
		// Initially only layer 0 is fully opaque and fading in; all other layers start hidden.
		fromAlpha[0] = 255;
		Arrays.fill(currentAlpha, 0);
		currentAlpha[0] = 255;
		Arrays.fill(fadeIn, false);
		fadeIn[0] = true;
	}
	
	public final void resumeInvalidation()
	{
		suspendCount--;
		invalidateSelf();
	}
	
	public final void reset()
	{
		animationState = 2;
		for(int i = 0; i < this.layers.length; i++)
		{
			int alpha1;
			if(this.fadeIn[i])
				alpha1 = 255;
			else
				alpha1 = 0;
			this.currentAlpha[i] = alpha1;
		}

		invalidateSelf();
	}

	@Override
	public final void draw(Canvas canvas)
	{
		boolean flag;

		switch (animationState)
		{
		case 0:
			System.arraycopy(this.currentAlpha, 0, this.fromAlpha, 0, this.layers.length);
			startTime = SystemClock.uptimeMillis();
			// A zero duration finishes the fade at once with progress 1; otherwise it starts at
			// progress 0.
			flag = updateAlphas(duration == 0 ? 1.0f : 0.0f);
			if(!this.stopPending && this.targetLayer >= 0 && this.targetLayer < this.fadeIn.length && fadeIn[targetLayer])
				this.stopPending = true;
			int k;
			if(flag)
				k = 2;
			else
				k = 1;
			animationState = k;
			break;
		case 1:
			Preconditions2.checkState(duration > 0);
			// Progress is elapsed time over duration, e.g. 150 ms into a 300 ms fade gives 0.5;
			// values above 1 are clamped by updateAlphas.
			flag = updateAlphas((float)(SystemClock.uptimeMillis() - startTime) / duration);
			if(!flag)
				animationState = 1;
			else
				animationState = 2;
			break;
		case 2:
			flag = true;
			break;
		default:
			flag = true;
			break;

		}
		for(int j = 0; j < this.layers.length; j++)
		{
			Drawable drawable = layers[j];
			// A currentAlpha of 128 with an overall alpha of 100 gives ceil(12800 / 255) = 51;
			// null layers and a result of 0 are skipped.
			int layerAlpha = (int)Math.ceil((double)(currentAlpha[j] * this.alpha) / 255D);
			if(drawable != null && layerAlpha > 0)
			{
				// The count is raised around the child's setAlpha, so any invalidateSelf reached
				// from it is ignored.
				suspendCount++;
				if(mutateDrawables)
					drawable.mutate();
				drawable.setAlpha(layerAlpha);
				suspendCount--;
				drawable.draw(canvas);
			}
		}

		if(flag)
		{
			if(stopPending)
				stopPending = false;
		} else
		{
			invalidateSelf();
		}
	}

	public final boolean updateAlphas(float f1)
	{
		boolean flag = true;
		for(int i = 0;i<this.layers.length;i++)
		{
			if(this.fadeIn[i] == true)
			{
				// At progress 0.5, a layer fading in from 0 gets (int) 127.5 = 127, and a layer
				// fading out from 255 gets the same 127.
				this.currentAlpha[i] = (int)((1*255*f1)+this.fromAlpha[i]);
			}
			else
			{
				this.currentAlpha[i] = (int)((-1*255*f1)+this.fromAlpha[i]);
			}

			if(this.currentAlpha[i] < 0)
			{
				this.currentAlpha[i] = 0;
			}
			if(this.currentAlpha[i] > 255)
			{
				this.currentAlpha[i] = 255;
			}

			if(this.fadeIn[i] == true && this.currentAlpha[i] < 255)
			{
				flag = false;
			}
			if(this.fadeIn[i] == false && this.currentAlpha[i] > 0)
			{
				flag = false;
			}
		}
		return flag;
	}

	@Override
	public final int getAlpha()
	{
		return this.alpha;
	}

	@Override
	public final void invalidateSelf()
	{
			if(this.suspendCount == 0)
				super.invalidateSelf();
	}

	@Override
	public final void setAlpha(int i)
	{
		if(i != this.alpha)
		{
			this.alpha = i;
			invalidateSelf();
		}
	}

}
