/*
 * Runs a deferred bottom-app-bar menu step after an animation completes, unless that animation was
 * cancelled.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener
  extends AnimatorListenerAdapter
{
  public final boolean animate;
  public final BottomAppBar bottomAppBar;
  /**
   * Set on cancel and never cleared here, so a cancelled listener never runs the step, even though
   * Android still calls onAnimationEnd after a cancel.
   */
  public boolean cancelled;
  public final int menuPosition;
  public final ActionMenuView menuView;
  
  public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView menuView, int menuPosition, boolean animate)
  {
    this.bottomAppBar = bottomAppBar;
    this.menuView = menuView;
    this.menuPosition = menuPosition;
    this.animate = animate;
  }
  
  @Override
  public final void onAnimationCancel(Animator animator)
  {
    cancelled = true;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    if (!cancelled) {
      // Passes the stored menu view, position and animate flag, with false as the last argument.
      bottomAppBar.n(menuView, menuPosition, animate, false);
    }
  }
}
