/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the channel's
 * exception, carrying the exception that caused it in e.
 */
package com.xiaomi.smack;

public class l extends Exception {
    public Throwable e;

    public l(String message) {
        super(message);
    }

    public l(Throwable cause) {
        super(cause);
        this.e = cause;
    }
}
