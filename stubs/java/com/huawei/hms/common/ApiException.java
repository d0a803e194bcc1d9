/*
 * Stand-in of Huawei's HMS base SDK (push vendor, not served): the checked error HMS calls throw,
 * carrying HMS's status code.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
