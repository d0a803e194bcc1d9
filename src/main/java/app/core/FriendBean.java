/*
 * One row of the friend table (RXFRIEND): the account of a friend of the user. RXFriendDao maps
 * it, FriendContactManager keeps the table.
 */
package app.core;

public class FriendBean {

    private String account;

    public FriendBean() {
    }

    public FriendBean(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
