/*
 * Base target for a resource load. It keeps the current request and gives empty load and lifecycle
 * callbacks, so subclasses only have to supply onSizeReady and onResourceReady.
 */
package app.core;

import android.graphics.drawable.Drawable;

import cn.welritro.glide.request.GenericRequest;

/**
 * Base target with empty default implementations of the load and lifecycle callbacks.
 *
 * @param <Z> The type of the loaded resource.
 */
public abstract class ViewTarget<Z> implements PresenterLifecycle {
  /**
   * setRequest stores the request here, and getRequest returns it; it is null until the first
   * setRequest call.
   */
  public Request2 request;

  public Request2 getRequest() {
    return request;
  }

  public abstract void onSizeReady(GenericRequest request);

  public void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  public void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  public void onLoadCleared(Drawable placeholder) {
    // Do nothing.
  }

  public abstract void onResourceReady(Object resource, MessageMatcher<Object> animation);

  public void setRequest(GenericRequest request) {
    this.request = request;
  }

  /**
   * Declared final, so subclasses cannot act on destroy through this hook.
   */
  @Override
  public final void onDestroy() {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }
}
