package app.core;

/**
 * Callback for a connection outcome: an error text, or finish.
 */
public interface ConnectionListener {
    void onError(String str);

    void onFinish();
}
