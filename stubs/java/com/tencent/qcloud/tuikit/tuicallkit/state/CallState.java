/*
 * Stand-in for CallState of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.state;

import app.core.ObservableValue;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class CallState {

    public final ObservableValue<TUICallDefine.Scene> scene = new ObservableValue<>(TUICallDefine.Scene.SINGLE_CALL);

    public final ObservableValue<TUICallDefine.Scene> getScene() {
        return scene;
    }
}
