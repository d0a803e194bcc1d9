/*
 * A client download that cannot be done: no address, an address that cannot be read, or a file that
 * cannot be written.
 */
package com.yuntongxun.plugin.login.updateapp;

public class HandlerException extends Exception {
    public HandlerException(String message) {
        super(message);
    }

    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
