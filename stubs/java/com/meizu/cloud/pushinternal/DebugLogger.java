/*
 * Stand-in of Meizu's push-internal logger (push vendor, not served): e writes the message to the
 * Android log as an error under the tag.
 */
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
