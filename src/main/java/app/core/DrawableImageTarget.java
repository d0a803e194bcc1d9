/*
 * An image target that shows a loaded resource on its ImageView by casting it to a Drawable; any
 * other resource type throws ClassCastException.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageTarget extends AnimatableImageTarget {
  public DrawableImageTarget(final ImageView view) {
    super(view);
  }

  @Override
  public final void setResource(final Object resource) {
    Drawable drawable = (Drawable) resource;
    ((ImageView) view).setImageDrawable(drawable);
  }
}
