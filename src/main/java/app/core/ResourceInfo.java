/*
 * Immutable holder for a user name, an account, a URL and an MD5 string, all set once in the
 * constructor and exposed only through getters.
 */
package app.core;

/**
 * 存储资源相关信息
 *         [url、md5、用户名及账号]
 */
public final class ResourceInfo {


    private String userName;
    private String account;
    private String url;
    private String md5;


    public ResourceInfo(String userName, String account, String url, String md5) {
        this.userName = userName;
        this.account = account;
        this.url = url;
        this.md5 = md5;
    }


    public String getUserName() {
        return userName;
    }

    public String getAccount() {
        return account;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
