/*
 * Host's listener of the mail page, held by EmailFragment as attachmentHelper: when one is set, the
 * fragment logs the links opened in the mail web view and reads the session cookie after a sync.
 * The fragment calls no method on it.
 */
package app.core;

public interface MailEventListener {
}
