/*
 * Handles tasks that a full thread pool refuses by logging an error only. The task is dropped,
 * never run or retried, and no exception reaches the submitter.
 */
package app.core;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        ARouter.logger.error("ARouter::" , "Task rejected, too many task!");
    }
}
