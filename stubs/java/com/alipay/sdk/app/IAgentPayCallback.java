/*
 * Stand-in for the payment SDK's agent pay callback (the served SDK version doesn't carry it):
 * told the pay state and the result fields.
 */
package com.alipay.sdk.app;

import java.util.Map;

public interface IAgentPayCallback {
    void onPayStateChange(PayState state, Map<String, String> result);
}
