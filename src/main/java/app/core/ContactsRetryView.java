/*
 * Extends LoginListener with a retry action and an action that receives submitted input text.
 */
package app.core;

public interface ContactsRetryView extends LoginListener {

    void onRetry();

    void onInputSubmit(String input);
}
