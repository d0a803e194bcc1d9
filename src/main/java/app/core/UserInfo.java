/*
 * Holds a user's profile keyed by an account string, which can be set through the constructor or
 * the setter. The no-argument constructor leaves the account null.
 */
package app.core;

/**
 * 用户资料
 */
public class UserInfo {

    private String photoUrl;


    private String phoneNum;


    private String sex;


    private String userName;

    private String account;
    
    public UserInfo(){

    }

    public UserInfo(String account) {
        this.account = account;
    }

    public final String getAccount() {
        return this.account;
    }

    public final void setAccount(String account) {
        this.account = account;
    }
}
