/*
 * What a failed argument check found: the error to report, and whether it stops the request
 * (isError) or is only a warning the request goes on with.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

public class ValidationException extends Exception {

    private final ECError error;
    private final boolean isError;

    public ValidationException(int code, String message, boolean isError) {
        super(message);
        this.error = ECSDKUtils.buildError(code, message);
        this.isError = isError;
    }

    public ECError getError() {
        return error;
    }

    public boolean isError() {
        return isError;
    }
}
