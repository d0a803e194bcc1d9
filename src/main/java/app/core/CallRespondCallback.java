/*
 * Adapts a pipeline-bridge API response into a call-engine result. The constructor fixes the
 * engine, the caller's callback and an integer type. Later, onCallback passes the error and the
 * two strings to one of the engine's static handlers, chosen by that type.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;

public final class CallRespondCallback implements TUIPipelineBridgeDefine.APICallRespondCallback {

    public final TUICommonDefine.Callback callback;

    public final TUICallEngineImpl engine;

    /**
     * Chooses the handler in onCallback. Values 0 to 4 each have their own branch, and any other
     * value, including negatives, falls to the default branch.
     */
    public final int type;

    public CallRespondCallback(TUICallEngineImpl tUICallEngineImpl,
            TUICommonDefine.Callback callback, int i) {
        this.type = i;
        this.engine = tUICallEngineImpl;
        this.callback = callback;
    }

    @Override
    // com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine.APICallRespondCallback
    public final void onCallback(TUICommonDefine.Error error, String str, String str2) {
        // For example, a type of 7 matches no case, so the default handler receives the same
        // engine, callback, error and strings.
        switch (this.type) {
            case 0:
                TUICallEngineImpl.b(this.engine, this.callback, error, str, str2);
                break;
            case 1:
                TUICallEngineImpl.f(this.engine, this.callback, error, str, str2);
                break;
            case 2:
                TUICallEngineImpl.x(this.engine, this.callback, error, str, str2);
                break;
            case 3:
                TUICallEngineImpl.a(this.engine, this.callback, error, str, str2);
                break;
            case 4:
                TUICallEngineImpl.g(this.engine, this.callback, error, str, str2);
                break;
            default:
                TUICallEngineImpl.p(this.engine, this.callback, error, str, str2);
                break;
        }
    }
}
