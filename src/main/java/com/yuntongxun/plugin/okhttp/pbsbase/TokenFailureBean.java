/*
 * Has the same Response and head shape as TokenBean but no body section. It reads only the status
 * code and message of a failed token refresh.
 */
package com.yuntongxun.plugin.okhttp.pbsbase;

import java.io.Serializable;

import app.core.AlternateName;

/**
 * Description : Token刷新失败返回实体类
 */
public class TokenFailureBean implements Serializable {

    @AlternateName("Response")
    public ResponseBean Response;

    public static class ResponseBean implements Serializable{

        @AlternateName("head")
        public HeadBean head;


        public static class HeadBean implements Serializable{

            @AlternateName("statusCode")
            public String statusCode;
            @AlternateName("statusMsg")
            public String statusMsg;

        }
    }
}
