/*
 * Mail screen callback that MailLoginFragment hands to its embedded EmailFragment (the
 * fragment's mailCallback). It holds the outer mail tab.
 */
package app.core;

public final class MailPendingLoader implements MailCallback {

    final MailLoginFragment fragment;

    public MailPendingLoader(MailLoginFragment fragment) {
        this.fragment = fragment;
    }
}
