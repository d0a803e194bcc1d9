/*
 * Adapts a pipeline-bridge response callback into a call on one of three static methods of
 * TUICallEngineImpl. The method is chosen by the integer fixed at construction, and the engine,
 * the caller's callback and the response fields are passed through unchanged.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;

public final class EngineCallbackRouter implements TUIPipelineBridgeDefine.APICallRespondCallback {
  public final int callbackKind;
  public final TUICallEngineImpl engine;
  public final TUICommonDefine.Callback callback;

  public EngineCallbackRouter(TUICallEngineImpl engine, TUICommonDefine.Callback callback, int callbackKind) {
    this.callbackKind = callbackKind;
    this.engine = engine;
    this.callback = callback;
  }

  @Override
  public final void onCallback(TUICommonDefine.Error error, String message, String requestId) {
    // Kind 0 routes to t and 1 routes to e; any other value, including negatives, routes to r.
    switch (this.callbackKind) {
      case 0:
        TUICallEngineImpl.t(engine, callback, error, message, requestId);
        break;
      case 1:
        TUICallEngineImpl.e(engine, callback, error, message, requestId);
        break;
      default:
        TUICallEngineImpl.r(engine, callback, error, message, requestId);
        break;
    }
  }
}
