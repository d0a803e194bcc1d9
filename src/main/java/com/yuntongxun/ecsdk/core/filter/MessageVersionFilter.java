/*
 * Screens incoming pushes by message version before handing them to an OfflineMessageDelivery
 * queue that processes them later. onReceive drops a version equal to the last one seen. For
 * versions at or below the SDK's current version, it then treats a large gap as a rollback or asks
 * the queue whether the message is a repeat. Version-only commands become delayed version syncs,
 * and other commands are parsed into delayed message deliveries. Pushes without a version bypass
 * the checks when their type is on a fixed list.
 */
package com.yuntongxun.ecsdk.core.filter;

import android.content.Context;

import com.yuntongxun.ecsdk.core.ECHandlePushMessageLogic;
import com.yuntongxun.ecsdk.core.ECPushMsgInner;
import com.yuntongxun.ecsdk.core.SDKVersionManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

/**
 * 对消息版本号和消息分发过滤器
 *
 */
public class MessageVersionFilter implements IFilter {

    /**
     * 标识消息版本号的PUSH CMD
     */
    public static final int ID_MESSAGE_VERSION = 28;

    /**
     * Gap from the current version at which an older version counts as a server rollback rather
     * than a repeat.
     */
    public static final int ROLL_BACK_VERSION_CONT = 50;

    private static final String TAG = ECLogger.getLogger(MessageVersionFilter.class);
    /**
     * 消息版本号和消息发送的队列服务处理类
     */
    protected IOfflineMsgProcessor mCoreMsgDispatcher;
    /**
     * -1 means no version seen yet, so the first push is never treated as a repeat.
     */
    private int mPreviousVersion = -1;

    public MessageVersionFilter(Context context) {
        mCoreMsgDispatcher = new OfflineMessageDelivery(context, this);
    }

    /**
     * Parsed messages of the listed types go to the queue with the flag false, unlike versioned
     * messages; other types are logged and dropped.
     */
    @Override
    public void onReceiveNoVersionMessage(String pushMsg) {
        ECPushMsgInner inner = ECHandlePushMessageLogic.handlePushMsg(pushMsg);
        if (inner == null) {
            ECLogger.e(TAG, "[onReceiveNoVersionMessage] parser pushMsg error , then ignore.");
            return;
        }
        int msgType = inner.msgType;
        if (msgType == 26
                || msgType == 12
                || msgType == 1
                || msgType == 2
                || msgType == 3
                || msgType == 4
                || msgType == 5
                || msgType == 6
                || msgType == 7
                || msgType == 8) {
            mCoreMsgDispatcher.onPushMsgNotifyDelayed(inner, false);
            return;
        }
        ECLogger.e(TAG, "[onReceiveNoVersionMessage] found unsupport no version message, then ignore.");
    }

    /**
     * Negative current versions are reported as 0.
     */
    @Override
    public int onReportMessageVersion() {
        int versionN = SDKVersionManager.getInstance().getCurVersion();
        if (versionN < 0) {
            versionN = 0;
        }
        ECLogger.d(TAG, "report message version %d", versionN);
        return versionN;
    }

    /**
     * After this, the methods that check for null skip their work and only log.
     */
    @Override
    public void destroy() {
        ECLogger.d(TAG, "destroy");
        if (mCoreMsgDispatcher != null) {
            mCoreMsgDispatcher.destroy();
            mCoreMsgDispatcher = null;
        }
    }

    /**
     * Order matters: the repeat check records versionN before the rollback check runs, so a
     * version rejected later still blocks an immediate resend of the same number.
     */
    @Override
    public void onReceive(int cmd, String pushMsg, int versionN) {
        if (checkRepeatPreviousVersion(versionN)) {
            ECLogger.d(TAG, "[onReceive] receive repeat version :" + versionN);
            return;
        }
        if (isRollbackOrRepeatPreviousMsg(cmd, pushMsg, versionN)) {
            ECLogger.v(TAG, "ignore version %d ", versionN);
            return;
        }
        
        if (cmd == ID_MESSAGE_VERSION) {
            onReceiveMessageVersion(versionN);
        } else {
            onReceiveMessage(pushMsg);
        }
    }

    /**
     * Receiving 57 and then 57 drops the second; 57, 58, 57 lets the third through to the next
     * check.
     */
    private boolean checkRepeatPreviousVersion(int versionN) {
        if (mPreviousVersion != -1
                && versionN == mPreviousVersion) {
            return true;
        }
        mPreviousVersion = versionN;
        return false;
    }

    private int getCurVersion() {
        return SDKVersionManager.getInstance().getCurVersion();
    }

    /**
     * Versions above the current one always pass. With current 100, version 40 is a rollback (gap
     * 60): it is recorded and accepted. Version 90 is dropped for a version command; for a
     * message, the queue's checkRollbackMsg on its own version and creation time decides, and an
     * unparsable message passes.
     */
    private boolean isRollbackOrRepeatPreviousMsg(int cmd, String pushMsg, int versionN) {
        if (versionN <= getCurVersion()) {
            if ((getCurVersion() - versionN) >= ROLL_BACK_VERSION_CONT) {
                ECLogger.d(TAG, "[onReceive] receive invalid version :" + versionN);
                // 版本号差距过大时视为版本回滚，消息仍然接收
                mCoreMsgDispatcher.setRollbackVersion(versionN);
                return false;
            }
            if (cmd == ID_MESSAGE_VERSION) {
                return true;
            }
            ECPushMsgInner inner = ECHandlePushMessageLogic.handlePushMsg(pushMsg);
            if (inner != null && !mCoreMsgDispatcher.checkRollbackMsg(inner.version, inner.msgDateCreated)) {
                ECLogger.d(TAG, "[onReceive] receive repeat version :" + versionN);
                return true;
            }
        }
        return false;
    }

    /**
     * Unparsable messages are dropped without reaching the queue.
     */
    private void onReceiveMessage(String pushMsg) {
        ECPushMsgInner inner = ECHandlePushMessageLogic.handlePushMsg(pushMsg);
        if (inner == null) {
            ECLogger.e(TAG, "[onReceiveMessage] parser pushMsg error , then ignore.");
            return;
        }
        // 将消息处理放到delay中执行
        mCoreMsgDispatcher.onPushMsgNotifyDelayed(inner, true);
    }

    private void onReceiveMessageVersion(int versionN) {
        ECLogger.d(TAG, "[onReceiveMessageVersion] version:" + versionN);
        // 将版本处理放到delay中执行
        mCoreMsgDispatcher.onSyncVersionDelayed(versionN);
    }

    /**
     * Forwards the sync result to the queue, or only logs it once the queue is gone.
     */
    @Override
    public void onSyncMessageResult(int error, String msg) {
        if (mCoreMsgDispatcher != null) {
            mCoreMsgDispatcher.onSyncMessageCallback(error, msg);
        } else {
            ECLogger.e(TAG, "[onSyncMessageResult] error :" + error + " ,result:" + msg);
        }
    }

    /**
     * Passes the server's version and count to the queue.
     */
    @Override
    public void setServerMsgVersion(int version, int count) {
        if (mCoreMsgDispatcher != null) {
            mCoreMsgDispatcher.setVersion(version, count);
        } else {
            ECLogger.e(TAG, "[setServerMsgVersion] error mCoreMsgDispatcher = null");
        }
    }

	@Override
	public void notifyReceived() {
		if (mCoreMsgDispatcher != null) {
			mCoreMsgDispatcher.notifyReceived();
		}
	}
}
