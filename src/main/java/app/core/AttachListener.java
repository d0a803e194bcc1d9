/*
 * The mail page attached to the main screen reports that the user signed in to mail, so the main
 * screen hides its own header over the mail page.
 */
package app.core;

public interface AttachListener {
    void onUpdateMailLoginSuccess();
}
