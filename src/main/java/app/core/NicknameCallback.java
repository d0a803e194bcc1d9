/*
 * Receives a user's nickname once it is known (it may first have to be fetched from the server).
 */
package app.core;

public interface NicknameCallback {
    void onResult(String nickName);
}
