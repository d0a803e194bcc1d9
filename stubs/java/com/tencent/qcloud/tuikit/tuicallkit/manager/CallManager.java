/*
 * Stand-in for CallManager of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager;

import com.tencent.qcloud.tuikit.tuicallkit.state.CallState;
import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;

public class CallManager {

    public static final Companion Companion = new Companion();
    private static CallManager instance;

    public final CallState callState = new CallState();
    public final UserState userState = new UserState();

    public final CallState getCallState() {
        return callState;
    }

    public final UserState getUserState() {
        return userState;
    }

    public static final class Companion {
        public final CallManager getInstance() {
            synchronized (Companion.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
                return instance;
            }
        }
    }
}
