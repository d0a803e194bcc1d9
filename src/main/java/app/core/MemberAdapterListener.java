/*
 * The members page's listener on its member grid: it hands the grid's tile actions (controls
 * opening, full-size view) back to the ConfMemberFragment that owns the grid.
 */
package app.core;

public final class MemberAdapterListener implements MemberListener {
    final ConfMemberFragment fragment;

    public MemberAdapterListener(ConfMemberFragment fragment) {
        this.fragment = fragment;
    }
}
