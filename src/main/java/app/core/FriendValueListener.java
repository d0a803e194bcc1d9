/*
 * Receives an ECMessage and returns an int result for it.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;

public interface FriendValueListener {

    int onReceiverFriendValMsg(ECMessage message);

}
