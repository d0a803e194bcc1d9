/*
 * Holds a token reply shaped as Response, containing a head with statusCode and statusMsg and a
 * body with accessToken and refreshToken. Each AlternateName gives the key a field is mapped from.
 * Every level is Serializable, so the whole object can be serialized together.
 */
package com.yuntongxun.plugin.okhttp.pbsbase;

import java.io.Serializable;

import app.core.AlternateName;

public class TokenBean  implements Serializable{

    /**
     * Null whenever the reply has no Response key.
     */
    @AlternateName("Response")
    public ResponseBean Response;


    public static class ResponseBean implements Serializable {

        @AlternateName("head")
        public HeadBean head;
        @AlternateName("body")
        public BodyBean body;


        public static class HeadBean implements Serializable {

            @AlternateName("statusCode")
            public String statusCode;
            @AlternateName("statusMsg")
            public String statusMsg;

        }

        public static class BodyBean implements Serializable {

            @AlternateName("accessToken")
            public String accessToken;
            @AlternateName("refreshToken")
            public String refreshToken;

        }
    }
}
