/*
 * Callbacks for account state changes (frozen, departed, deleted, password updated), each given a
 * reason string.
 */
package app.core;

/**
 * 账号状态监听
 *
 */
public interface AccountListener {

    /**
     * 冻结
     */
    void onAccountFreeze(String reason);

    /**
     * 离职
     */
    void onUserDeparture(String reason);

    /**
     * 注销
     */
    void onAccountDel(String reason);

    void onUpdatePassword(String reason);
}
