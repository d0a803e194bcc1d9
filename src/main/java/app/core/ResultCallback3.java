/*
 * Single-method callback handed a ResultToken through onSuccess.
 */
package app.core;

public interface ResultCallback3 {
    void onSuccess(ResultToken token);
}
