/*
 * Stand-in for TUIConferenceListManager of Tencent's TUI conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.cloud.tuikit.engine.extension;

public interface TUIConferenceListManager {

    abstract class Observer {
    }
}
