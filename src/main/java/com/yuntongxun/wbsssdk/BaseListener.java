/*
 * Marker of the whiteboard SDK's request listeners, which CallBackMgr keeps under the serial
 * number of their request until the engine answers.
 */
package com.yuntongxun.wbsssdk;

public interface BaseListener {
}
