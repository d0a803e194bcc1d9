/*
 * Value holder that pairs an account identifier with a display name.
 */
package app.core;

public final class UserAccount {
  private String account;
  private String name;

  public UserAccount(String account, String name) {
    this.account = account;
    this.name = name;
  }
}
