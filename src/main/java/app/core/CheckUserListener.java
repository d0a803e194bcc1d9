/*
 * Told the result of the attendance password check: 1 when the password is right, any other code
 * when it is wrong or the check failed.
 */
package app.core;

public interface CheckUserListener {
    void onCheckUserResult(int errorCode);
}
