/*
 * A ThrowingRunnable whose run does nothing, for callers that need a no-op task.
 */
package app.core;

/**
 * 空运行任务
 *
 * <p>功能描述：不执行任何操作的ThrowingRunnable实现
 *
 * @see ThrowingRunnable
 */
public class EmptyRunnable implements ThrowingRunnable {
    @Override
    public final void run() {
    }
}
