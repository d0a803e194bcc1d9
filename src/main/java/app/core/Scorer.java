/*
 * Maps a value of type V to an int score on a scale each implementation defines.
 */
package app.core;

public interface Scorer<V> {
    int score(V v);
}
