/*
 * Callback handed to a conference bottom dialog by the screen that opens it; the dialog's click
 * listeners (DialogCancelListener) tell from its kind what to do after closing the dialog.
 */
package app.core;

public interface DialogCallBack {
}
