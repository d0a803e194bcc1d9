/*
 * Abstract animatable drawable whose subclasses report whether they have frames and can jump to a
 * given frame index.
 */
package app.core;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class BaseAnimatedDrawable extends Drawable implements Animatable {
    public abstract boolean hasFrames();

    public abstract void setFrameIndex(int i);
}
