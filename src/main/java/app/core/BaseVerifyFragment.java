/*
 * Base of the red-packet list fragments (records, receivers of a group packet) whose requests
 * need the user's signature data: as BaseFragment4, and a missing signature ends loading with a
 * message.
 */
package app.core;

public abstract class BaseVerifyFragment extends BaseFragment4 {

    /** The request could not be signed; loading stops and the user is told. */
    public void onSignDataMissing() {
        showLoading(false);
        showToast("sign data is null");
    }
}
