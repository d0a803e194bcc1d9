/*
 * Hides a view once its animation finishes, leaving start and repeat events unhandled.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationListener
  implements Animation.AnimationListener
{
  final WhatsNewGalleryAdapter adapter;
  final View view;
  
  public HideAnimationListener(WhatsNewGalleryAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.view = view;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // 8 is View.GONE, so the view is removed from layout, not just made invisible.
    view.setVisibility(View.GONE);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
