/*
 * Single-method listener; implementations receive the ECError that describes how a start or stop
 * request ended.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;

public interface StartStopListener {
	/**
	 * 启动或停止服务的回调
	 */
	void onStartOrStop(ECError ecError);
}
