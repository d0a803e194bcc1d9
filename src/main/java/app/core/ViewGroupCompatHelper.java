/*
 * Static pass-throughs to ViewGroup's transition-group and nested-scroll-axes methods; these
 * platform methods need API level 21.
 */
package app.core;

import android.view.ViewGroup;

public final class ViewGroupCompatHelper {
  public static void setTransitionGroup(ViewGroup viewGroup, boolean z) {
    viewGroup.setTransitionGroup(z);
  }

  public static boolean isTransitionGroup(ViewGroup viewGroup) {
    return viewGroup.isTransitionGroup();
  }

  public static int getNestedScrollAxes(ViewGroup viewGroup) {
    return viewGroup.getNestedScrollAxes();
  }
}
