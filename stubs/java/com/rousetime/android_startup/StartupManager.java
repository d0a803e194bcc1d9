/*
 * Stand-in of the android-startup library (not served): runs the app's startup steps in the order
 * they were added. Steps that ask for the main thread run at once on the caller's thread; the
 * others run one after another on a background thread. await blocks until every step that the
 * main thread waits for has finished.
 */
package com.rousetime.android_startup;

import android.content.Context;
import android.util.Log;

import com.rousetime.android_startup.model.LoggerLevel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StartupManager {
    private static final String TAG = "StartupManager";

    private final Context mContext;
    private final List<AndroidStartup<?>> mStartups;
    private final LoggerLevel mLoggerLevel;
    private final Map<String, Object> mResults = new LinkedHashMap<>();
    private CountDownLatch mAwait;

    private StartupManager(Context context, List<AndroidStartup<?>> startups, LoggerLevel level) {
        mContext = context;
        mStartups = startups;
        mLoggerLevel = level;
    }

    public StartupManager start() {
        List<AndroidStartup<?>> background = new ArrayList<>();
        int waited = 0;
        for (AndroidStartup<?> s : mStartups) {
            if (!s.callCreateOnMainThread()) {
                background.add(s);
                if (s.waitOnMainThread()) {
                    waited++;
                }
            }
        }
        mAwait = new CountDownLatch(waited);
        for (AndroidStartup<?> s : mStartups) {
            if (s.callCreateOnMainThread()) {
                run(s);
            }
        }
        if (!background.isEmpty()) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            for (AndroidStartup<?> s : background) {
                executor.execute(() -> {
                    try {
                        run(s);
                    } finally {
                        if (s.waitOnMainThread()) {
                            mAwait.countDown();
                        }
                    }
                });
            }
            executor.shutdown();
        }
        return this;
    }

    private void run(AndroidStartup<?> startup) {
        long begin = System.currentTimeMillis();
        try {
            Object result = startup.create(mContext);
            synchronized (mResults) {
                mResults.put(startup.getClass().getName(), result);
            }
            if (mLoggerLevel == LoggerLevel.DEBUG) {
                Log.d(TAG, startup.getClass().getSimpleName() + " done in " + (System.currentTimeMillis() - begin) + " ms");
            }
        } catch (RuntimeException e) {
            if (mLoggerLevel != LoggerLevel.NONE) {
                Log.e(TAG, startup.getClass().getSimpleName() + " failed", e);
            }
            throw e;
        }
    }

    public void await() {
        if (mAwait == null) {
            return;
        }
        try {
            mAwait.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The result of a finished step, by its class name. */
    public Object getResult(String className) {
        synchronized (mResults) {
            return mResults.get(className);
        }
    }

    public static class Builder {
        private final List<AndroidStartup<?>> mStartups = new ArrayList<>();
        private LoggerLevel mLoggerLevel = LoggerLevel.ERROR;

        public Builder addStartup(AndroidStartup<?> startup) {
            mStartups.add(startup);
            return this;
        }

        public Builder addAllStartup(List<AndroidStartup<?>> startups) {
            mStartups.addAll(startups);
            return this;
        }

        public Builder setLoggerLevel(LoggerLevel level) {
            mLoggerLevel = level;
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, new ArrayList<>(mStartups), mLoggerLevel);
        }
    }
}
