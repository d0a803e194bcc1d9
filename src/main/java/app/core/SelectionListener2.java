/*
 * Callback told the affected index when a selection changes or is cleared.
 */
package app.core;

public interface SelectionListener2 {
  void onSelectionChanged(int index);
  
  void onSelectionCleared(int index);
}
