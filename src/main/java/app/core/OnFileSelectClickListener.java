/*
 * Listener the whiteboard's bottom toolbar accepts for its file-select button; the toolbar starts
 * the file chooser itself through its FileSelectCallBack, so nothing is asked of it.
 */
package app.core;

public interface OnFileSelectClickListener {
}
