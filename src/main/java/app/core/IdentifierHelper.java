/*
 * Looks up a device identifier provider by reflection once, when the class loads. It loads
 * IdProviderImpl, creates an instance, and checks for getUDID, getOAID, getVAID and getAAID taking
 * a Context, keeping only getOAID. Any failure is logged, and the fields not yet found stay null;
 * e.g. if only getVAID is missing, all three fields are still set.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 设备标识获取
 */
public final class IdentifierHelper {
    /**
     * Null when the provider class, its instance or getOAID could not be obtained.
     */
    public static final Method oaidMethod;
    public static final Object instance;
    public static final Class<?> providerClass;

    static {
        Class<?> idProviderClass = null;
        Object providerInstance = null;
        Method getOaid = null;
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = idProviderClass.newInstance();
            idProviderClass.getMethod("getUDID", Context.class);
            getOaid = idProviderClass.getMethod("getOAID", Context.class);
            idProviderClass.getMethod("getVAID", Context.class);
            idProviderClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        providerClass = idProviderClass;
        instance = providerInstance;
        oaidMethod = getOaid;
    }
}
