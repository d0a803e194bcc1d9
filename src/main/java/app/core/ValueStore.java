/*
 * Contract for storing SourceInfo values under string keys and reading them back.
 */
package app.core;

public interface ValueStore {
    void put(String key, SourceInfo value);

    SourceInfo get(String key);
}
