/*
 * Contract for a load that can be begun, paused, cleared and queried for state.
 */
package app.core;

/**
 * 加载请求
 */
public interface LoadRequest {
    void begin();

    boolean isCancelled();

    void clear();

    boolean isResourceSet();

    boolean isComplete();

    void pause();

    boolean isRunning();

    boolean isEquivalentTo(LoadRequest other);
}
