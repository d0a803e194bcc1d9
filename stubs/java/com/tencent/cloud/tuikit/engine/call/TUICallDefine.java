/*
 * Stand-in for TUICallDefine of Tencent's TUI call engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.cloud.tuikit.engine.call;

public class TUICallDefine {

    public enum Scene { SINGLE_CALL, GROUP_CALL, MULTI_CALL }

    public enum Status { None, Waiting, Accept }

    public enum MediaType { Unknown, Audio, Video }
}
