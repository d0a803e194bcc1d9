/*
 * Holds an account for an install request, printed by toString as GetInstallReq{account='…'}.
 */
package app.core;

public class GetInstallReq {

    public String account;

    @Override
    public String toString() {
        return "GetInstallReq{" +
                "account='" + account + '\'' +
                '}';
    }
}
