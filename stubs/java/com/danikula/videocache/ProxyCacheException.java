/*
 * Stand-in for the video cache library's exception (the library isn't served): the failure of a
 * cache file operation, with its message and cause.
 */
package com.danikula.videocache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
