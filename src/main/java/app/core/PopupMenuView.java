/*
 * Contract for a popup that can be shown, dismissed, checked for visibility and asked for its list
 * view.
 */
package app.core;

public interface PopupMenuView {
    public void dismiss();

    public void show();

    public boolean isShowing();

    public PopupListView getListView();
}
