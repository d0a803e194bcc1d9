package app.core;

import java.util.HashMap;

/**
 * Maps the system notification ID "1000" to its display label, filled once at class load.
 */
public class NotifyConfig {
    public static final String ID_SYSTEM_NOTIFY = "1000";
    public static final HashMap<String, String> MAP_NOTIFY;

    static {
        MAP_NOTIFY = new HashMap();
        MAP_NOTIFY.put("1000", "系统通知");
    }

}
