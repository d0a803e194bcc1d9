/*
 * Ties a touch-exploration state listener to window attachment of a search bar. On attach it wraps
 * the bar's u field in a TouchExplorationDelegate and adds it to the manager held in field t. On
 * detach it removes a delegate built the same way. Both fields are read fresh on each event.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.search.SearchBar;

public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {
  public final SearchBar searchBar;

  public SearchBarAttachListener(SearchBar searchBar) {
    this.searchBar = searchBar;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    AccessibilityManager accessibilityManager = this.searchBar.t;
    TouchExplorationListener listener = this.searchBar.u;
    accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationDelegate(listener));
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    AccessibilityManager accessibilityManager = this.searchBar.t;
    TouchExplorationListener listener = this.searchBar.u;
    accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationDelegate(listener));
  }
}
