/*
 * Subclass of the platform AnimationSet that adds only the constructor used when inflating from
 * XML attributes.
 */
package com.brivatia.sunlogin.view;

import android.content.Context;
import android.util.AttributeSet;

public class AnimationSet extends android.view.animation.AnimationSet {

	public AnimationSet(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
