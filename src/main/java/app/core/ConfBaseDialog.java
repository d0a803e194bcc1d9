/*
 * Base bottom dialog of the conference member screen. The first commit's files use only its
 * callback type: ConfMembersActivity implements it to be the dialog's owner.
 */
package app.core;

public final class ConfBaseDialog {
    /** Implemented by the screen that owns the dialog; it declares no methods. */
    public interface ConfBaseCallback {
    }

    private ConfBaseDialog() {
    }
}
