/*
 * Mail page listener that MailLoginFragment hands to its embedded EmailFragment as
 * attachmentHelper. It holds the outer mail tab; while it is set the EmailFragment logs the links
 * opened in the mail web view and reads the session cookie after a sync.
 */
package app.core;

public final class MailAttachmentHelper implements MailEventListener {

    final MailLoginFragment fragment;

    public MailAttachmentHelper(MailLoginFragment fragment) {
        this.fragment = fragment;
    }
}
