/*
 * Thrown when the SDK's core can't start: no context, a native library that doesn't match the
 * Java side, or missing permissions.
 */
package com.yuntongxun.ecsdk.exception;

public class ECClientException extends Exception {

    public ECClientException(String message) {
        super(message);
    }
}
