/*
 * Status codes: -2 means no permission, -1 still recording, 1 success.
 */
package app.core;

public class RecordState {
    public static final int STATE_NO_PERMISSION = -2;
    public static final int STATE_RECORDING = -1;
    public static final int STATE_SUCCESS = 1;
}
