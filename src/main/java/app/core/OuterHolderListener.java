/*
 * Selection listener of the joined-members list: it holds the joined-members fragment, through
 * which the list adapter reaches the members screen when the selection type changes.
 */
package app.core;

public final class OuterHolderListener implements ConfMemberAdapter3.SelectListener {

    public final AlreadyJoinedFragment outer;

    public OuterHolderListener(AlreadyJoinedFragment outer) {
        this.outer = outer;
    }
}
