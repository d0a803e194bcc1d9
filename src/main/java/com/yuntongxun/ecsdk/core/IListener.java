/*
 * Marker of the SDK's listeners: CallBackMgr keeps a request's listener under the request's
 * serial number until the engine answers, and every listener interface of the SDK's managers
 * and of ECDevice is one.
 */
package com.yuntongxun.ecsdk.core;

public interface IListener {
}
