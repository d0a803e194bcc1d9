/*
 * Keeps a ConfIssueFragment reference as an IssueListAdapter.IssueCountListener.
 */
package app.core;

public final class ClientCallbackAdapter implements IssueListAdapter.IssueCountListener {

    final ConfIssueFragment fragment;

    public ClientCallbackAdapter(ConfIssueFragment confIssueFragment) {
        this.fragment = confIssueFragment;
    }
}
