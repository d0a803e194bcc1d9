/*
 * Stand-in for TUIConferenceListManagerImpl of Tencent's TUI live/conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConferenceListManagerImpl {
    static final String UNREACHABLE = "the TUI live service is not reachable";

    public final List<TUIConferenceListManager.Observer> observers = new CopyOnWriteArrayList<>();

    public static void b(TUIConferenceListManagerImpl manager, TUIConferenceListManager.Observer observer) {
        if (observer != null && !manager.observers.contains(observer)) {
            manager.observers.add(observer);
        }
    }
}
