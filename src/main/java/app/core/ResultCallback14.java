/*
 * Callback contract that reports either a message string or a status code with text.
 */
package app.core;

public interface ResultCallback14 {
    void onMessage(String str);

    void onStatus(int code, String str);
}
