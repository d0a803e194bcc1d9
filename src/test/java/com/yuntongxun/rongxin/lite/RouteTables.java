/*
 * On a device ARouter finds the route tables that its annotation processor generated (the app's and
 * its own) by reading the APK's dex files when it starts; a Robolectric run has no dex files, so a
 * test loads the same tables into ARouter as that scan would, then lets ARouter finish its start
 * (its interceptor service is one of those routes). ARouter keeps the application of its process:
 * a test's application replaces the one an earlier test of the same JVM left.
 */
package com.yuntongxun.rongxin.lite;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.core.ARouterInitializer;
import app.core.AppContextHolder;

public final class RouteTables {

    private RouteTables() {
    }

    public static void load() throws Exception {
        ARouterInitializer.ensureInit();
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String module : new String[]{"arouterapi", "app"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$" + module);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$" + module);
        }
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, AppContextHolder.getApplication());
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
