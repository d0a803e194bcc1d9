/*
 * Runs a gift animation for a view inside a gift layout. startAnimation builds a ValueAnimator that
 * feeds this object through a PathEvaluator, applies view transforms on each frame through
 * ViewTransformUpdater, and notifies end listeners through AnimationEndNotifier. setView and
 * setBsrGiftLayout should be called before startAnimation. The static accessors expose the view and
 * layout to code outside the class.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.yuntongxun.plugin.live.ui.gift.anim.BSRGiftLayout;
import com.yuntongxun.plugin.live.ui.gift.anim.BSRGiftView;

public class BSRGiftAnimator extends AnimEvent {

  private Interpolator interpolator;
  private View view;
  private PathEvaluator.BackListener backListener;
  private BSRGiftLayout bsrGiftLayout;

  public static View viewOf(BSRGiftAnimator animator) {
    return animator.view;
  }

  public static BSRGiftLayout layoutOf(BSRGiftAnimator animator) {
    return animator.bsrGiftLayout;
  }

  public final void setBsrGiftLayout(BSRGiftLayout bsrGiftLayout) {
    this.bsrGiftLayout = bsrGiftLayout;
  }

  public final View getView() {
    return view;
  }

  public final void setView(BSRGiftView bsrGiftView) {
    this.view = bsrGiftView;
  }

  public final void startAnimation(ResultListener endListener, float f) {
    PathEvaluator pathEvaluator = new PathEvaluator();
    // -1 means no back listener is attached
    if (f != -1.0f) {
      if (backListener == null) {
        // The alpha listener is built once and reused on later starts, so a different f passed
        // afterwards does not replace the first one.
        this.backListener = new AlphaTriggerListener(this, f);
      }
      pathEvaluator.setBackListener(backListener);
    }
    // End listeners build up in the inherited list, one per start; none are removed here.
    endListeners.add(endListener);
    ValueAnimator ofObject = ValueAnimator.ofObject(pathEvaluator, this);
    // The interpolator field is never assigned in this class, so AccelerateDecelerateInterpolator
    // is used.
    ofObject.setInterpolator(interpolator != null ? interpolator : new AccelerateDecelerateInterpolator());
    // The duration comes from the inherited during field.
    ofObject.setDuration(during);
    ofObject.addUpdateListener(new ViewTransformUpdater(this));
    ofObject.addListener(new AnimationEndNotifier(this));
    ofObject.start();
  }

}
