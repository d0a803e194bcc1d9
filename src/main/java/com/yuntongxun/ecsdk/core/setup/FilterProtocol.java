/*
 * The SDK's internal text protocol: a text message whose whole content is a debug command
 * ("#ytx_debug:on" or "#ytx_debug:off", any case) switches the SDK's trace on or off on the
 * device that sends or receives it. filter tells a command from ordinary text; isEnableDebug
 * reads its switch.
 */
package com.yuntongxun.ecsdk.core.setup;

import java.util.Locale;

public class FilterProtocol {

    public static final String DEBUG_PROTOCOL = "#ytx_debug:";

    private static String command(String content) {
        return content == null ? "" : content.trim().toLowerCase(Locale.US);
    }

    public static boolean filter(String content) {
        String c = command(content);
        return c.equals(DEBUG_PROTOCOL + "on") || c.equals(DEBUG_PROTOCOL + "off");
    }

    public static boolean isEnableDebug(String content) {
        return command(content).equals(DEBUG_PROTOCOL + "on");
    }
}
