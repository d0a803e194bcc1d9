/*
 * Outcome of ContextHolder2.request, the red-packet library's sign-in with the app's token:
 * onSuccess once the service accepted the token (its access token and partner settings are
 * stored), onRetryVerification when the token had no valid sign and a fresh one was fetched into
 * it through the app's RedPacketTokenListener (the caller signs in again with it), onError when
 * neither worked.
 */
package app.core;

public interface SignInCallback {
    void onSuccess();

    void onRetryVerification();

    void onError(String message);
}
