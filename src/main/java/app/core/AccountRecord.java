/*
 * Plain record of an account's id, name, avatar URL, department and update time.
 */
package app.core;

public final class AccountRecord {
    public String accountId;

    public String accountName;

    public String avatarUrl;

    public String department;

    public long updateTime;
}
