/*
 * Selection listener for a ListPopupWindow's list: when a real item is selected, it makes the list
 * selection visible on the PopupListView read from the popup's f field.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupSelectionListener implements AdapterView.OnItemSelectedListener {
  public final ListPopupWindow listPopupWindow;

  public PopupSelectionListener(ListPopupWindow listPopupWindow) {
    this.listPopupWindow = listPopupWindow;
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // Position -1 means no item, so nothing changes; the call is also skipped when f is null.
    if (position != -1) {
      PopupListView popupListView = this.listPopupWindow.f;
      if (popupListView != null) {
        popupListView.setListSelectionHidden(false);
      }
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView) {}
}
