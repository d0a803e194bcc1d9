/*
 * EdgeAutoScroller bound to a PopupListView, which it also keeps in source.
 */
package app.core;

public final class ScopeHolder extends EdgeAutoScroller {

  public final PopupListView source;

  public ScopeHolder(PopupListView popupListView) {
    super(popupListView);
    source = popupListView;
  }
}
