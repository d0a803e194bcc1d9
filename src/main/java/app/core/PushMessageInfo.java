/*
 * Bare data holder with public mutable fields and no behaviour.
 */
package app.core;

public final class PushMessageInfo {
    public com.xiaomi.push.service.module.e service;
    public int code;
    public String message;
    public String topic;
    public boolean success;
}
