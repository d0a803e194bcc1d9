/*
 * Shows or hides the fragment's empty-tips view. true maps to View.VISIBLE (0) and false to
 * View.GONE (8).
 */
package app.core;

public final class LoadingVisibilityListener implements LoadingStateNotifier.Listener {
   final HousekeeperFragment3 fragment;

   public LoadingVisibilityListener(HousekeeperFragment3 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void setVisible(boolean visible) {
      byte visibility;
      if(visible) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      HousekeeperFragment3.getEmptyTips(this.fragment).setVisibility(visibility);
   }
}
