/*
 * The screen behind the whiteboard's top bar (WbssShowFragment): the bar's buttons (back, undo,
 * share list) cast it back to call the screen's actions.
 */
package app.core;

public interface TopControlCallBack {
}
