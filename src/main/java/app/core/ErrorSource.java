/*
 * Marker of states that have not completed yet, in the manner of kotlinx.coroutines' internal
 * NotCompleted: a cancel handler (ErrorCallback) or a list segment (Segment) stored as a job's or
 * a list's state. It declares nothing; only instanceof checks tell such states apart.
 */
package app.core;

public interface ErrorSource {
}
