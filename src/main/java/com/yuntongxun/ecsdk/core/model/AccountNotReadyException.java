/*
 * Thrown by CCPAccountStorage when a storage is asked for before the account (its uin) is set.
 * Unchecked: the getters that throw it declare nothing.
 */
package com.yuntongxun.ecsdk.core.model;

public class AccountNotReadyException extends RuntimeException {

    private final int uin;

    public AccountNotReadyException() {
        this(0);
    }

    public AccountNotReadyException(int uin) {
        super("account not ready, uin " + uin);
        this.uin = uin;
    }

    public int getUin() {
        return uin;
    }
}
