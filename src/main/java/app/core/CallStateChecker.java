/*
 * Declares one boolean query, isCall, for implementations to answer.
 */
package app.core;

// 通话状态检查器
public interface CallStateChecker {
    boolean isCall();
}
