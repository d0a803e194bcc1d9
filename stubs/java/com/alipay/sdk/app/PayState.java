/*
 * Stand-in for the payment SDK's pay state (the served SDK version doesn't carry it): the outcome
 * that a pay callback is told.
 */
package com.alipay.sdk.app;

public enum PayState {
    SUCCESS,
    FAIL
}
