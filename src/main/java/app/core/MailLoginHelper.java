/*
 * Holds a final MailLoginFragment passed at construction, with no behavior of its own.
 */
package app.core;

public final class MailLoginHelper {

    final MailLoginFragment fragment;

    public MailLoginHelper(MailLoginFragment mailLoginFragment) {
        fragment = mailLoginFragment;
    }

}
