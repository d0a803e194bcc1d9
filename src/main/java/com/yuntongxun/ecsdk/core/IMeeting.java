/*
 * The meeting side of the UI callback handler (UICallBackHandler implements it), kept on the
 * process's YuntxApplicationContext instance so the core can reach the handler that serves
 * meeting events.
 */
package com.yuntongxun.ecsdk.core;

public interface IMeeting {
}
