/*
 * Member action dialog of the conference member screen. The first commit's files use only its
 * callback type: ConfMembersActivity implements it to be the owner of the member dialogs
 * (MemberNotInMeetDialog takes it as its callback).
 */
package app.core;

public final class MemberActionDialog {
    /** Implemented by the screen that owns the dialog; it declares no methods. */
    public interface MemberActionCallback extends MemberNotInMeetDialog.MemberActionCallback {
    }

    private MemberActionDialog() {
    }
}
