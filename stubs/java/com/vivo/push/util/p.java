/*
 * Stand-in of vivo push's log utility (push vendor, not served; shrunk name p as the app calls it):
 * a writes the message to the Android log as an error under the tag.
 */
package com.vivo.push.util;

import android.util.Log;

public final class p {

    public static int a(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
