/*
 * Stand-in for TUIPipelineBridgeDefine of Tencent's TUI engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. It holds the callback through which the engine answers a request.
 */

package com.tencent.cloud.tuikit.engine.impl.pipelinebridge;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class TUIPipelineBridgeDefine {

    public interface APICallRespondCallback {
        void onCallback(TUICommonDefine.Error error, String message, String data);
    }
}
