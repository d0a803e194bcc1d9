/*
 * Body of the friend-list request: whose friends, and the sync time of the last list that the
 * device holds ("0" or empty asks for the whole list).
 */
package app.core;

public final class FriendListParams {

    private final String account;
    private final String synctime;

    public FriendListParams(String account, String synctime) {
        this.account = account;
        this.synctime = synctime;
    }
}
