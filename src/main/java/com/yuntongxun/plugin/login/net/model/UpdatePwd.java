/*
 * Builds a password-change request, hashing the new and old passwords with Md5Utils and
 * lowercasing both digests at construction.
 */
package com.yuntongxun.plugin.login.net.model;

import app.core.Md5Utils;

public class UpdatePwd {
    private String compId;
    private String mobilenum;
    private String new_pwd;
    private String oldPwd;
    private String type;
    private String auth;

    public UpdatePwd(String compId, String mobilenum, String type, String auth, String new_pwd, String oldPwd) {
        this.compId = compId;
        this.mobilenum = mobilenum;
        this.type = type;
        // Type "0" keeps auth as given. Any other type, including null, stores Md5Utils.md5(auth)
        // instead, and that digest is not lowercased as the passwords are.
        if("0".equals(type)){
            this.auth = auth;
        }else{
            this.auth = Md5Utils.md5(auth);
        }
        this.new_pwd = Md5Utils.md5(new_pwd).toLowerCase();
        this.oldPwd = Md5Utils.md5(oldPwd).toLowerCase();
    }
}
