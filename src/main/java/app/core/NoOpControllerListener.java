/*
 * Listener whose every callback does nothing; the shared EMPTY instance can fill any slot that
 * needs a listener. Only onFinalImageSet and onStart can be overridden, since the other callbacks
 * are final.
 */
package app.core;

import android.graphics.drawable.Animatable;
import com.facebook.drawee.controller.ControllerListener;

public class NoOpControllerListener<INFO> implements ControllerListener<INFO> {
    public static final NoOpControllerListener EMPTY = new NoOpControllerListener<>();

    @Override
    public void onFinalImageSet(String str, INFO info, Animatable animatable) {
    }

    public void onStart(String str) {
    }

    @Override
    public void onIntermediateImageSet(String str, INFO info) {
    }

    @Override
    public final void onFailure(String str, Throwable th) {
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override
    public final void onRelease(String str) {
    }

    @Override
    public final void onSubmit(String str, Object obj) {
    }
}
