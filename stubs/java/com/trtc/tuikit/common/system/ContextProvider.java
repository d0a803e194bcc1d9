/*
 * Stand-in for ContextProvider of Tencent's TUI common kit (trtc tuikit common), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The kit sets d to the application context when it starts.
 */

package com.trtc.tuikit.common.system;

import android.content.Context;

public class ContextProvider {
    public static Context d;
}
