/*
 * Keeps one instance per package name in a static map. It creates a PackageScopedInstancesImpl on
 * the first request for a package and returns that same object afterwards; entries are never
 * removed.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

/**
 *  A class that keeps track of instances scoped to an application package.
 */
@Deprecated
public abstract class PackageScopedInstances
        implements ResourceProvider
{

    public static final Object lock = new Object();
    public static final HashMap instances = new HashMap();

    public static PackageScopedInstances getInstance(Context context) {
        // The application context, when available, is used for lookup and creation instead of the
        // caller's context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        String pkg = context.getPackageName();
        return getInstanceForPackage(context, pkg);
    }

    public static PackageScopedInstances getInstanceForPackage(Context context, String packageName) {
        // The lookup and the insert share one lock, so two threads asking for a new package at
        // once still create only one instance.
        synchronized (lock) {
        PackageScopedInstances instance = (PackageScopedInstances) instances.get(packageName);
        if (instance != null) return instance;
            PackageScopedInstancesImpl created = new PackageScopedInstancesImpl(context, packageName);
            instances.put(packageName, created);
            return created;
        }
    }

}
