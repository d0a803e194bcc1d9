/*
 * Reads two device identifiers through CachedValueFetcher, each under its own key, with a
 * validator and a loader. Both validators accept only a String or null. getDeviceId returns an
 * empty string at once when the SDK config turns the feature off. Otherwise it loads through a
 * single lazily created provider and must not run on the main thread. getUtdid loads a stored
 * record once per process and falls back to a fixed string when no value exists.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class DeviceIdUtils {
    public static String getDeviceId(Context context, TrackContext trackContext) {
        if (!SdkConfig.getInstance().deviceIdEnabled) {
            return "";
        }
        ConcurrentHashMap cache = CachedValueFetcher.cache;
        // Only the application context is captured, so the deferred loader never holds on to a
        // shorter-lived context passed by the caller.
        Context appContext = context == null ? null : context.getApplicationContext();
        // Key 1 with a one-day duration and a 200 ms duration. The validator rejects any result
        // that is neither a String nor null.
        return CachedValueFetcher.fetch(1, 1L, TimeUnit.DAYS, new CachedValueFetcher.Validator<Object, Boolean>() {
            @Override
            public final Boolean validate(Object obj) {
                if ((obj instanceof String) || obj == null) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                Context context1 = appContext;
                Class<DeviceIdProviderHolder> holderClass = DeviceIdProviderHolder.class;
                // Every caller locks the holder class, so the provider is created at most once and
                // lookups run one at a time.
                synchronized (holderClass) {
                    if (context1 == null) {
                        throw new RuntimeException("Context is null");
                    }
                    // The loader throws when it runs on the main thread, so fetch must call it
                    // from a worker thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalStateException("Cannot be called from the main thread");
                    }
                    // lazily create the provider once
                    if (DeviceIdProviderHolder.provider == null && !DeviceIdProviderHolder.initialized) {
                        synchronized (holderClass) {
                            if (DeviceIdProviderHolder.provider == null && !DeviceIdProviderHolder.initialized) {
                                DeviceIdProviderHolder.provider = DeviceIdProviderFactory.create();
                                // Setting initialized even when create returns null stops later
                                // calls from trying again; those calls then return null.
                                DeviceIdProviderHolder.initialized = true;
                            }
                        }
                    }
                    DeviceIdProvider provider = DeviceIdProviderHolder.provider;
                    if (provider != null) {
                        try {
                            return provider.getId(context1);
                        } catch (Exception e) {
                            // Any failure from the provider becomes a null result, which the
                            // validator still accepts.
                            return null;
                        }
                    }
                    return null;
                }
            }
        }, true, 200L, TimeUnit.MILLISECONDS, trackContext, true);
    }

    public static String getUtdid(Context context, TrackContext trackContext) {
        ConcurrentHashMap cache = CachedValueFetcher.cache;
        Context appContext = context == null ? null : context.getApplicationContext();
        // Key 3 with a one-day duration and a 3-second duration, passed with its own final flag.
        return CachedValueFetcher.fetch(3, 1L, TimeUnit.DAYS, new CachedValueFetcher.Validator<Object, Boolean>() {
            @Override
            public final Boolean validate(Object obj) {
                if ((obj instanceof String) || obj == null) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                try {
                    Context context1 = appContext;
                    UtdidInfo info;
                    synchronized (UtdidStore.class) {
                        info = UtdidStore.instance;
                        if (info == null) {
                            if (context1 != null) {
                                // The loaded record is cached in UtdidStore.instance only when a
                                // context is present; with a null context nothing is cached and
                                // the fallback string is returned.
                                info = UtdidStore.load(context1);
                                UtdidStore.instance = info;
                            } else {
                                info = null;
                            }
                        }
                    }
                    // A missing record or an empty utdid both yield the fixed fallback string,
                    // never null.
                    if (info == null || StringHelper.isEmpty(info.utdid)) {
                        return "ffffffffffffffffffffffff";
                    }
                    return info.utdid;
                } catch (Throwable th) {
                    // Any throwable is reported under the GetUtdidEx label with its class name,
                    // and an empty string is returned.
                    Reporter.reportError(trackContext, "third", "GetUtdidEx", th.getClass().getName());
                    return "";
                }
            }
        }, true, 3L, TimeUnit.SECONDS, trackContext, false);
    }
}
