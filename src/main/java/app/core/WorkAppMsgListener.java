/*
 * Single-method callback through which a work-app message arrives as a string.
 */
package app.core;

public interface WorkAppMsgListener {
	void onReceiveWorkAppMsg(String str);
}
