/*
 * Holds one shared static reference of type c_2; it starts null and has no synchronization.
 */
package app.core;

public final class AlipaySdkHolder {
    public static com.alipay.sdk.m.c0.d.c_2 sdk;
}
