/*
 * A listener of a live chat-room request that can hear a bare error: a request refused before it
 * reaches the engine (missing arguments, a failed check) answers through onResult alone.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECError;

public interface ISubListener extends IListener {

    void onResult(ECError error);
}
