/*
 * Stand-in for UserState of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.state;

import app.core.ObservableValue;

public class UserState {

    public final ObservableValue<User> selfUser = new ObservableValue<>(new User());

    public final ObservableValue<User> getSelfUser() {
        return selfUser;
    }

    public static class User {
        public String id = "";
        public String nickname = "";
        public String avatar = "";
    }
}
