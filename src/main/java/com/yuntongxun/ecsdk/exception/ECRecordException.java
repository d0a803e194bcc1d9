/*
 * Thrown when voice recording for a message can't start: no file, a body that isn't a voice
 * body, or the recorder failed.
 */
package com.yuntongxun.ecsdk.exception;

public class ECRecordException extends Exception {

    public ECRecordException(String message) {
        super(message);
    }
}
