/*
 * Immutable record of an account, one of its friends' accounts, and a remark that becomes an empty
 * string when given null.
 */
package app.core;

/**
 * 好友信息.
 */
public final class FriendInfo {
	/** 当前主账号. */
	private final String account;
	/** 当前好友账号. */
	private final String friendAccount;
	/** 好友备注(默认为空). */
	private final String remark;

	public FriendInfo(String account, String friendAccount, String remark) {
		this.account = account;
		this.friendAccount = friendAccount;
		this.remark = remark == null ? "" : remark;
	}
}
