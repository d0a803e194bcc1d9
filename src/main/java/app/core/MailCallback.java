/*
 * Host's callback of the mail screen, held by EmailFragment as mailCallback; the fragment calls no
 * method on it.
 */
package app.core;

public interface MailCallback {
}
