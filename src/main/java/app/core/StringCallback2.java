/*
 * Has one abstract method, so a lambda can implement it to receive a String.
 */
package app.core;

/**
 * Callback interface for returning a string result.
 */
public interface StringCallback2 {
    void onResult(String result);
}
