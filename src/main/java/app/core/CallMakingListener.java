/*
 * Callback that receives a context, an integer call type and string data.
 */
package app.core;

import android.content.Context;

/**
 * 发起通话的监听器。
 *
 * Listener invoked to make a call.
 */
public interface CallMakingListener {
    void onMakeCall(Context context, int callType, String data);
}
