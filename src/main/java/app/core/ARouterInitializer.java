/*
 * Makes sure router setup through RouterHelper.init runs exactly once, whichever caller gets there
 * first. startInit marks that startup has begun. ensureInit then waits on a latch for that work
 * before falling back to setup with the global Application. The latch, the started flag and the
 * inited flag are static state shared by all three entry points.
 */
package app.core;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 统一管理 ARouter 初始化。
 *
 * 通过 {@link #ensureInit()} 确保初始化完成：
 * - 若已调用过 {@link #initRouter(Application, String)} 并完成初始化，这里会直接返回
 * - 否则使用全局 Application 初始化
 */
public final class ARouterInitializer {

    private static final String TAG = "RongXin.ARouterInitializer";

    /** 等待初始化完成的最大时间（秒）。 */
    private static final long AWAIT_TIMEOUT_SECONDS = 5;

    /**
     * Counted down only once, when initRouter succeeds; the sInited check in front of it prevents
     * a second count.
     */
    private static final CountDownLatch sReady = new CountDownLatch(1);

    private static volatile boolean sStarted = false;
    private static volatile boolean sInited = false;

    private ARouterInitializer() {}

    /**
     * 初始化 ARouter。
     * 已初始化时直接返回；Application 为空时跳过。
     */
    public static synchronized void initRouter(Application application, String from) {
        // Checked under the class lock, so concurrent callers cannot run RouterHelper.init twice.
        if (sInited) {
            return;
        }

        if (application == null) {
            Logger6.logDebugTagged(TAG, "init skipped, application is null, from=" + from);
            return;
        }

        Logger6.logVerboseTagged(TAG, "ARouter.init from=" + from);
        RouterHelper.init(application);
        sInited = true;
        // Releases any ensureInit callers that are blocked waiting on startup.
        sReady.countDown();
    }

    /** 确保初始化完成；若 startInit 已开始，会先等待其完成，超时后直接初始化。 */
    public static void ensureInit() {
        if (sInited) {
            return;
        }

        // Waits only if startInit has run; a startup that skipped because its Application was null
        // leaves the latch closed, so waiters sit out the full 5-second timeout.
        if (sStarted) {
            try {
                if (!sReady.await(AWAIT_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    Logger6.logDebugTagged(TAG, "wait ARouter init timeout, fallback to inline init");
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on to the inline setup instead of
                // propagating the interruption.
                Thread.currentThread().interrupt();
            }

            if (sInited) {
                return;
            }
        }

        // Runs under the same lock as startup, so if startup completed in the meantime this
        // returns without doing anything.
        initRouter(AppContextHolder.getApplication(), "ensureInit");
    }

    /**
     * 启动入口：标记初始化已开始，供 {@link #ensureInit()} 等待，然后初始化。
     */
    public static void startInit(Application application) {
        // Set before setup starts, so concurrent ensureInit callers wait instead of setting up in
        // parallel.
        sStarted = true;
        initRouter(application, "startup");
    }

}
