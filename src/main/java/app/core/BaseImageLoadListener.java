/*
 * Base listener for image controller events. Every callback that receives an id only checks that
 * it is non-null, so subclasses override just the events they need. onEmptyEvent does nothing.
 */
package app.core;

public class BaseImageLoadListener<INFO> implements ImageControllerListener<INFO> {
    @Override
    public void onSubmit(Object callerContext, String id) {
        // Passes the id to Preconditions.checkNotNull, so a null id is rejected before any
        // subclass logic runs.
        Preconditions.checkNotNull(id, "id");
    }


    @Override
    public void onFinalImageSet(String id, INFO imageInfo, final ImageControllerListener.Extras animatable) {
        Preconditions.checkNotNull(id, "id");
    }


    @Override
    public void onRelease(String id) {
        Preconditions.checkNotNull(id, "id");
    }


    @Override
    public void onIntermediateImageSet(String id, ImageControllerListener.Extras imageInfo) {
        Preconditions.checkNotNull(id, "id");
    }

    @Override
    public void onIntermediateImageFailed(String id, ImageControllerListener.Extras throwable) {
        Preconditions.checkNotNull(id, "id");
    }

    @Override
    public void onFailure(String id, Throwable throwable, ImageControllerListener.Extras animatable) {
        Preconditions.checkNotNull(id, "id");
    }

    @Override
    public void onEmptyEvent(Object throwable) {
    }
}
