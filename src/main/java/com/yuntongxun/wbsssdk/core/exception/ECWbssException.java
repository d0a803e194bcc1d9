/*
 * Thrown when the whiteboard SDK is used before ECWbss.init set it up, or when it can't start.
 */
package com.yuntongxun.wbsssdk.core.exception;

public class ECWbssException extends RuntimeException {

    public ECWbssException(String message) {
        super(message);
    }

    /** The exception of a call made before ECWbss.init. */
    public static ECWbssException getDefault() {
        return new ECWbssException("ECWbss is not initialized: call ECWbss.init(context) first");
    }
}
