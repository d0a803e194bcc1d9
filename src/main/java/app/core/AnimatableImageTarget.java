/*
 * An image view target that shows placeholders, errors or a loaded resource, and starts and stops
 * animated resources as the load and the lifecycle move along. The field animatable is set only
 * when a ready resource is Animatable. onStart and onStop resume and stop it, and each load event
 * clears it along with the resource.
 */
package app.core;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.ViewTarget;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z> {
   private Animatable animatable;

   public abstract void setResource(Z resource);

   @Override
   public final void onLoadCleared(Drawable placeholder) {
      // The running animation is stopped before the reference is dropped, so it does not keep
      // playing after the load is cleared.
      super.onLoadCleared(placeholder);
      Animatable current;
      if ((current = this.animatable) != null) {
         current.stop();
      }

      this.setResource(null);
      this.animatable = null;
      this.view.setImageDrawable(placeholder);
   }

   @Override
   public void onLoadFailed(Drawable errorDrawable) {
      super.onLoadFailed(errorDrawable);
      this.setResource(null);
      this.animatable = null;
      this.view.setImageDrawable(errorDrawable);
   }

   @Override
   public void onLoadStarted(Drawable placeholder) {
      super.onLoadStarted(placeholder);
      this.setResource(null);
      this.animatable = null;
      this.view.setImageDrawable(placeholder);
   }

   @Override
   public final void onResourceReady(Z resource, Transition<? super Z> transition) {
      this.setResource(resource);
      // Animated resources start at once; a resource that is not animated clears any earlier
      // reference, so onStart and onStop affect nothing.
      if (resource instanceof Animatable) {
         this.animatable = (Animatable)resource;
         this.animatable.start();
      } else {
         this.animatable = null;
      }

   }

   @Override
   public void onStart() {
      // Resumes only an animation kept from the last ready resource.
      Animatable current;
      if ((current = this.animatable) != null) {
         current.start();
      }

   }

   @Override
   public final void onStop() {
      Animatable current;
      if ((current = this.animatable) != null) {
         current.stop();
      }

   }

   public AnimatableImageTarget(ImageView view) {
      super(view);
   }
}
