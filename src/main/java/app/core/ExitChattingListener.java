/*
 * Leaves the chat screens and brings the app's main screen back to the front.
 */
package app.core;

public interface ExitChattingListener {
    void exitChattingActivity();
}
