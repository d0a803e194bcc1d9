/*
 * Callback contract for the stages of an image request identified by id: submission, start,
 * intermediate and final failure, the final image with its INFO data, and release.
 */
package app.core;

import android.graphics.drawable.Animatable;

public interface ImageRequestListener<INFO> {
    public void onSubmit(Object callerContext, String id);

    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    public void onIntermediateFailure(String id, Throwable throwable);

    public void onStart(String id);

    public void onFailure(String id, Throwable throwable);

    public void onRelease(String id);
}
