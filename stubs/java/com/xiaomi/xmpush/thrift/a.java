/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the kinds
 * of action the push client sends to the push service (the SDK's ActionType), in the SDK's order.
 */
package com.xiaomi.xmpush.thrift;

public enum a {
    Registration,
    UnRegistration,
    Subscription,
    UnSubscription,
    SendMessage,
    AckMessage,
    SetConfig,
    ReportFeedback,
    Notification,
    Command
}
