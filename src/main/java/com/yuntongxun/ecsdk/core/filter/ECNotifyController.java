/*
 * Routes push and offline IM messages held in a CacheMsgStorage to the application. It prefers the
 * remote IServiceCallback and falls back to permission-protected Android broadcasts when no
 * callback is registered or a call throws RemoteException. setStorage must run first: it supplies
 * the storage, creates the pending list and registers this object as the notification count
 * listener. On each storage change, onNotifyChange takes the class lock and runs onNotify, which
 * reads stored entries between the tracked notification version and the history boundary, parses
 * each one and dispatches it by type. History messages go to the app in one offline batch, and
 * delete, read and revoke notices wait in notifyCacheMap until after that batch.
 */
package com.yuntongxun.ecsdk.core.filter;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.ECHandlePushMessageLogic;
import com.yuntongxun.ecsdk.core.ECPacketDefineAction;
import com.yuntongxun.ecsdk.core.ECPushMsgInner;
import com.yuntongxun.ecsdk.core.NoticeEntry;
import com.yuntongxun.ecsdk.core.OffLineMsgInner;
import com.yuntongxun.ecsdk.core.OfflineMsgManagerUtil;
import com.yuntongxun.ecsdk.core.SDKVersionManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.Connector;
import com.yuntongxun.ecsdk.core.network.IServiceCallback;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IShareMeetingProxy;
import com.yuntongxun.ecsdk.core.setup.PusherNotifyBuilder;
import com.yuntongxun.ecsdk.core.storage.CCPStorage;
import com.yuntongxun.ecsdk.core.storage.CacheMsgStorage;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ECNotifyController implements ECSDKNotificationMgr.OnNotifyCountListener,CCPStorage.IOnStorageChange{

	private static final String TAG = ECLogger.getLogger(ECNotifyController.class);
	/**
	 * Set by setStorage; the methods that read it return early, or return zero, while it is still
	 * null.
	 */
	protected CacheMsgStorage mStorage;
	private static final String CONF = "YTX_SHARE_CONTROL";
	
	/**
	 * Built from the host package name and used only by the server pass-through broadcast; the
	 * other message broadcasts use the permission from ECPacketDefineAction.
	 */
	public static final String PERMISSION_RECEIVE_MSG = YuntxPushCore.getPackageName()  + ".permission.RECEIVE_MSG";

	protected OfflineMessageDelivery mMessageDelivery;

	/**
	 * Lower version bound for reading stored entries. In notify mode it carries over between runs
	 * and advances to the highest delivered version; otherwise each onNotify resets it to the
	 * current SDK version.
	 */
	protected int mNotificationVer;

	/**
	 * Entries waiting for delivery. When offline batches are throttled it accumulates across
	 * onNotify calls, and it is cleared after a successful history hand-off. Null until
	 * setStorage.
	 */
	private List<OffLineMsgInner> tempNotifyMsg;
	
	/**
	 * Delete, read and revoke notices keyed by msgId, so a later notice with the same id replaces
	 * the earlier one. notifyCacheMsg flushes it only after a history batch reaches the callback,
	 * so the app gets these notices after the messages in that batch.
	 */
	private ConcurrentHashMap<String, ECPushMsgInner> notifyCacheMap = new ConcurrentHashMap<String, ECPushMsgInner>();
	
	
	public ECNotifyController(OfflineMessageDelivery messageDelivery ) {
		this.mMessageDelivery = messageDelivery ;
	}
	
	private void delHasSyncOffLineMsg(int version,boolean force) {
		mStorage.delNotifyMsg(version, force);
		
	}

	/**
	 * True only when the notify version YuntxPushCore returns for mNotificationVer is positive and
	 * the given version does not exceed it. For example, 40 marks version 40 and below, while 0
	 * marks nothing.
	 */
	private boolean isNotifyVersion(int version) {
		int ver = YuntxPushCore.getNotifyVer(mNotificationVer) ;
		return ver > 0 && version <= ver ;
	}

	/**
	 * Event codes 53 and 3 take the desk-message path (onReceiveDeskMessage) instead of the normal
	 * receive callback, and keep the message out of the history batch.
	 */
	private boolean isMCM(int mcmEvent){
		return mcmEvent == 53 || mcmEvent == 3;
	}
	
	/**
	 * True as soon as any entry's version is in the delivery object's history range; false for an
	 * empty list or when no delivery object is set.
	 */
	private boolean isOfflineMsg(List<OffLineMsgInner> datas){
		for(OffLineMsgInner o : datas){
			OfflineMessageDelivery offLineMsg = mMessageDelivery;
			if(offLineMsg != null && offLineMsg.isHistoryVersion(o.version)){
				return true;
			}
		}
		return false;
	}
	


	/**
	 * Drains the cache. Each delete, read or revoke entry is converted and pushed through
	 * onPushMessageNotify. Entries of any other type are removed without being sent. A null or
	 * empty map only logs.
	 */
	private void notifyCacheMsg(ConcurrentHashMap<String, ECPushMsgInner>  cacheMap) {
		if(cacheMap ==  null || cacheMap.size()  <= 0){
			ECLogger.e(TAG, "nothing to notify");
			ECLogger.d(TAG, "notifyCacheMsg return");
			return ;
		}
		// Removal goes through the iterator, which ConcurrentHashMap allows during iteration;
		// entries with a null value are skipped by the continue below and stay in the map.
		Iterator<Map.Entry<String, ECPushMsgInner>> iterator =  cacheMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, ECPushMsgInner> entry = iterator.next();
			if(entry == null || entry.getValue() == null){
				continue;
			}
			ECPushMsgInner msgContent = entry.getValue();
			if(msgContent == null){
				return;
			}
			
			/**
			 * message deleted notify
			 */
			if(msgContent.msgType == 21){
				onPushMessageNotify(ECHandlePushMessageLogic.convertDelMsg(msgContent));
				ECLogger.d(TAG, "notifyCacheMsg del");
			}
			/**
			 * message read notify
			 */
			else if(msgContent.msgType == 24){
				onPushMessageNotify(ECHandlePushMessageLogic.convertReadMsg(msgContent));
				ECLogger.d(TAG, "notifyCacheMsg read");
			}
			/**
			 * message revoked notify
			 */
			else if(msgContent.msgType == 25){
				onPushMessageNotify(ECHandlePushMessageLogic.convertRevokerMsg(msgContent));
				ECLogger.d(TAG, "notifyCacheMsg revoke");
			}
			iterator.remove();
		} 
	}
	  

	public void callCompleteCallBack(){
		ECLogger.d(TAG, "callCompleteCallBack notify ");
		// Completion is signalled only when the current SDK version equals the history boundary; a
		// RemoteException is logged and swallowed.
		if (getNotifyVer() == getHistoryVerBoundary() ) {
			final IServiceCallback callback = getServiceCallback();
			if (callback != null) {
				try{
					callback.onReceiveOfflineMessageCompletion();
					ECLogger.d(TAG, "push offline msg Complete callCompleteCallBack");
				}catch (RemoteException e) {
					ECLogger.printErrStackTrace(TAG ,e ,"get RemoteException callCompleteCallBack");
				}
			}
		}
	
	}

	private boolean notifyReceiveHistoryMessage(ArrayList<ECMessage> historyMsg,boolean callCompleteCallBack) {
		
		// An empty batch returns true, so onNotify still prunes storage and advances the version,
		// and the cache is flushed in that case too. With messages, the result is the callback's
		// answer. It stays false when no callback exists or the call throws, which leaves
		// tempNotifyMsg in place for a later pass.
		boolean ret = false;
		if(historyMsg == null || historyMsg.isEmpty()){
			ECLogger.d(TAG,"[notifyReceiveHistoryMessage] historyMsg is null or empty");
			notifyCacheMsg(this.notifyCacheMap);
			return true;
		}
		final IServiceCallback callback = getServiceCallback();
		if(callback != null){
			try {
				ECLogger.d(TAG, "notifyReceiveHistoryMessage start notify");
				ECLogger.d(TAG, "notifyReceiveHistoryMessage start notify lhs");
				ret = callback.onReceiveOfflineMessage(historyMsg);
				// Cached notices are flushed right after the batch and before completion is
				// signalled.
				notifyCacheMsg(this.notifyCacheMap);
				if (callCompleteCallBack ) {
					callback.onReceiveOfflineMessageCompletion();
					ECLogger.d(TAG, "sync offline msg Complete");
				}
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG ,e ,"get RemoteException on send offline msg");
			}
		}else{
			ECLogger.d(TAG, "notifyReceiveHistoryMessage err serviceCallback "+callback);
		}
		return ret;
	}
	
	/**
	 * Boundary version of history message.
	 * 
	 * @return
	 */
	public int getHistoryVerBoundary() {
		// Copied to a local before the null check; -1 when no delivery object is set.
		OfflineMessageDelivery offLineMsg = mMessageDelivery;
		return offLineMsg != null ? offLineMsg.getOfflineVerBoundary() : -1;
	}

	/**
	 * notify current offline message count.
	 * 
	 * @param count
	 * @return
	 */
	public boolean notifyHistoryCount(int count) {
		// True only if the callback received the count. No callback or a RemoteException gives
		// false, and there is no broadcast fallback.
		final IServiceCallback callback = getServiceCallback();
		if (callback != null) {
			try {
				callback.onOfflineMessageCount(count);
				return true;
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e,
						"get RemoteException on send offline message count");
			}
		}
		return false;
	}

	public IServiceCallback getServiceCallback() {
		return YuntxPushCore.getServiceCallback();
	}

	public int calculationSyncTotalCount() {
		// Asks the app for the offline count to sync; -1 means no callback is registered or the
		// remote call failed.
		final IServiceCallback serviceCallback = getServiceCallback();
		try {
			if ( serviceCallback != null) 
				return serviceCallback.onGetOfflineMessage();
			else {
				ECLogger.d(TAG,"[calculationSyncTotalCount] can't get offline count from user .");
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG ,e ,"get RemoteException on sync offline message count");
		}
		return -1;
	}

	public boolean dispatchReceiveMsg(ECPushMsgInner msgContent, boolean isMcm) {
		// A null message counts as handled and returns true. Other messages are flagged by
		// isNotifyVersion and sent to the desk or normal callback. The result is false when no
		// callback exists or it throws, because no broadcast is sent here.
		if (msgContent == null) {
			ECLogger.e(TAG, "push receive message fail , message null");
			return true;
		}
		
		/**
		 * 判断会议
		 */
		if (CONF.equalsIgnoreCase(msgContent.msgDomain)){
			final IShareMeetingProxy serviceCallback = YuntxPushCore.getShareMeetingService();
			if (serviceCallback != null) {
				try {
					serviceCallback.pushConfEvent(msgContent.msgContent);
					ECLogger.d(TAG, "notifyConferenceEvent ="+msgContent.msgContent);
				} catch (RemoteException e) {
					ECLogger.printErrStackTrace(TAG, e, "notifyConferenceEvent is error ");
				}
			}
			return true;
		}
		
		ECMessage message = msgContent.getMessage();
		
		if(message != null){
			message.markNotify(isNotifyVersion(msgContent.version));
		}
		
	

		final IServiceCallback callback = YuntxPushCore.getServiceCallback();
		if (callback != null) {
			try {
				boolean handle = true;
				if (isMcm) {
					handle = callback.onReceiveDeskMessage(message);
				} else {
					handle = callback.OnReceivedMessage(message);
				}
				ECLogger.d(TAG, "dispatchReceiveMsg push online message to apps listener ret "+handle);
				// The callback's answer is returned, so a false from the app ends the current
				// onNotify pass when called from its online branches.
				return handle;
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG , e, "get RemoteException");
			}
		}
		ECLogger.d(TAG, "dispatchReceiveMsg receive message on Broadcast");
		ECLogger.d(TAG, "im not use boardcast");
		return false;
	}
	

	
	
	private boolean onPushMessageNotifyBroadcast(ECMessageNotify msg){
		// Broadcast fallback for onPushMessageNotify; returns false only when no Context is
		// available.
		Intent defaultIntent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
		defaultIntent.putExtra("sdk_notify_option_type", 2);
		defaultIntent.putExtra("sdk_notify_message_type", 20);
		defaultIntent.putExtra("sdk_im_message", msg);
		return sendBroadcast(defaultIntent, ECPacketDefineAction.PERMISSION_RECEIVE_MSG);
	}
	
	private boolean onPushMessageBroadcast(ECMessage msg ,boolean isMcm){
		// Message type 18 for desk messages and 17 otherwise; onPushNoVersionMessage always calls
		// it with isMcm false.
		Intent defaultIntent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
		defaultIntent.putExtra("sdk_notify_option_type", 2);
		defaultIntent.putExtra("sdk_notify_message_type", isMcm? 18 : 17);
		defaultIntent.putExtra("sdk_im_message", msg);
		return sendBroadcast(defaultIntent, ECPacketDefineAction.PERMISSION_RECEIVE_MSG);
	}
	
	/**
	 * 推送历史消息广播
	 * @param list
	 * @return
	 */
	private boolean onPushHistoryMessageBroadcast(ArrayList<ECMessage> list){
		// Sends the whole list under one extra flagged as history, with the same message type as a
		// single normal message.
		Intent defaultIntent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
		defaultIntent.putExtra("sdk_notify_option_type", 2);
		defaultIntent.putExtra("sdk_notify_message_type", 17);
		defaultIntent.putExtra("sdk_im_history_message", true);
		defaultIntent.putParcelableArrayListExtra("sdk_im_message", list);
		return sendBroadcast(defaultIntent, ECPacketDefineAction.PERMISSION_RECEIVE_MSG);
	}
	
	/**
	 * 群消息广播推送
	 * @param msg
	 * @return
	 */
	private boolean onPushGroupNoticeBroadcast(ECGroupNoticeMessage msg){
		// Uses option type 5, unlike the type 2 used by the other message broadcasts here.
		Intent defaultIntent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
		defaultIntent.putExtra("sdk_notify_option_type", 5);
		defaultIntent.putExtra("sdk_notify_message_type", 19);
		defaultIntent.putExtra("sdk_im_message", msg);
		return sendBroadcast(defaultIntent, ECPacketDefineAction.PERMISSION_RECEIVE_MSG);
	}
	
	/**
	 * 服务器透传推送 广播
	 * @param msg
	 * @return
	 */
	private boolean onPushServerUndefineMessage(String msg){
		// Always returns true, even when no Context exists and nothing is sent, so server
		// pass-through messages never stop the onNotify loop.
		Intent defaultIntent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
		defaultIntent.putExtra("sdk_notify_option_type", 2);
		defaultIntent.putExtra("sdk_notify_message_type", 23);
		defaultIntent.putExtra("sdk_im_message", msg);
		sendBroadcast(defaultIntent,PERMISSION_RECEIVE_MSG);
		return true;
	}

	private boolean sendBroadcast(Intent intent, String permission) {
		// Returns false only when the core has no Context; true means the broadcast was handed to
		// the system, not that any receiver got it.
		if (YuntxPushCore.getContext() == null) {
			ECLogger.e(TAG, "sendBroadcast fail ,Context null");
			return false;
		}
		YuntxPushCore.getContext().sendBroadcast(intent, permission);
		ECLogger.v(TAG, "ECNotifyController sendBroadcase to app");
		return true;
	}
	
	/**
	 * 消息到来业务回调
	 * @param msgNotify
	 * @return
	 */
	private boolean onPushMessageNotify(ECMessageNotify msgNotify) {
		// A null notice counts as handled. Otherwise the callback gets the notice wrapped with its
		// runtime class, and a missing callback or a RemoteException falls back to a broadcast.
		if (msgNotify == null) {
			ECLogger.e(TAG, "push message notify fail , message null");
			return true;
		}
		final IServiceCallback callback = YuntxPushCore.getServiceCallback();
		if (callback != null) {
			try {
				ECLogger.v(TAG,"dispatch notify message on listener");
				callback.onReceiveMessageNotify(new NoticeEntry<>(msgNotify.getClass(), msgNotify));
				return true;
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG ,e ,"get RemoteException");
			}
		}
		ECLogger.v(TAG, "dispatch notify message on Broadcast");
		return onPushMessageNotifyBroadcast(msgNotify);
	}


    /**
     * 群消息到来业务回调
     * @param groupNoticeMessage
     * @return
     */
    public boolean onPushGroupNoticeMessageArrived(ECGroupNoticeMessage groupNoticeMessage) {
        // Same pattern as onPushMessageNotify. A null notice returns true, the callback path
        // returns true, and otherwise the broadcast result decides.
        if (groupNoticeMessage == null) {
            ECLogger.e(TAG, "push group notice message fail , message null");
            return true;
        }
        final IServiceCallback callback = YuntxPushCore.getServiceCallback();
        if (callback != null) {
            try {
                callback.OnReceiveGroupNoticeMessage(new NoticeEntry<>(groupNoticeMessage.getClass(), groupNoticeMessage));
                return true;
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG,e,"get RemoteException");
            }
        }
        ECLogger.v(TAG,"dispatch receive group notice message on Broadcast");
        return onPushGroupNoticeBroadcast(groupNoticeMessage);
    }


    
	public boolean onPushNoVersionMessage(ECMessage msg){
		// Skips the callback and version checks and broadcasts the message as a normal, non-desk
		// message.
		return onPushMessageBroadcast(msg, false);
	}
	
    public  static void onConnectorVersion(Connector connect){
    	// Static, so it needs no instance: it forwards the personal version first, then runs the
    	// soft-version check. A null connector does nothing.
    	ECLogger.d(TAG, "onConnectorVersion ");
		if(connect == null){
			ECLogger.d(TAG, "onConnectorVersion connect is null");
			return ;
		}
        notifyServicePersonVersion(connect.mPersonalVersion);
    	checkSelfApp(connect.softVersion,connect.updateMode,connect.updateDesc);
    }
    
	private static void notifyServicePersonVersion(int version) {
		// Callback first. Only when no callback exists or it throws is a broadcast sent, with no
		// permission, and it is skipped when no Context is available.
		final IServiceCallback serviceCallback = YuntxPushCore
				.getServiceCallback();
		if (serviceCallback != null) {
			try {
				serviceCallback.onServicePersonVersion(version);
				return;
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e,
						"get RemoteException on notifyServicePersonVersion");
			}
		}

		ECLogger.v(TAG, "notify person version on Broadcast");
		Intent intent = new Intent(ECPacketDefineAction.ACTION_PERSON_VERSION);
		intent.putExtra("sdk_notify_option_type", 2);

		intent.putExtra("sdk_person_version",
				version);
		Context appContext = YuntxPushCore.getContext();
		if(appContext ==null){
			return ;
		}
		appContext.sendBroadcast(intent);
	}
	private static void checkSelfApp(String softVersionCode, Connector.UpdateMode updateMode, String desc) {
		ECLogger.d(TAG,"checkSelfApp begin");

        // Runs only for one hard-coded host package; for any other package it returns at once.
        if (!"com.yuntongxun.eckuailiao".equals(YuntxPushCore.getPackageName())){
			ECLogger.d(TAG,"checkSelfApp sendBroadcast  check packname");
			return;
		}

		IServiceCallback localIServiceCallback = YuntxPushCore.getServiceCallback();
		if (localIServiceCallback != null) {
			try {
				// The replacement with "1" happens only on the callback path. With no callback,
				// the broadcast below carries the original value; after a RemoteException it
				// carries "1".
				if (ECSDKUtils.isNullOrNil(softVersionCode)) {
					softVersionCode = "1";
				}
				localIServiceCallback.onSoftVersion(softVersionCode);
				return;
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e,
						"get RemoteException on updateversion");
			}

		}
			
		Intent intent = new Intent("com.yuntongxun.eckuailiao.action.SOFT_UPDATER");
		intent.putExtra("sdk_notify_option_type", 4);
		intent.putExtra("sdk_softVersion_code",
				softVersionCode);
		intent.putExtra("sdk_softVersion", 2);
		intent.putExtra("sdk_soft_desc", desc);

        Context appContext = YuntxPushCore.getContext();
        if(appContext ==null){
            return ;
        }
		ECLogger.d(TAG,"checkSelfApp sendBroadcast ");
		// This point is reached only for that package, so the permission string here equals
		// PERMISSION_RECEIVE_MSG.
		appContext.sendBroadcast(intent,"com.yuntongxun.eckuailiao.permission.RECEIVE_MSG");

	}
	
	


	public int getNotifyVer() {
		// Current version from SDKVersionManager. onNotify uses it as the sync floor, and
		// callCompleteCallBack compares it to the boundary.
		ECLogger.d(TAG, "getNotifyVer = "+ SDKVersionManager.getInstance().getCurVersion());
		return SDKVersionManager.getInstance().getCurVersion();
	}

	public boolean inNotifyMode() {
		// Reads the mode from the delivery object, which must already be set.
		boolean is = this.mMessageDelivery.inNotifyMode();
		ECLogger.d(TAG, "inNotifyMode %b", is);
		return is;
	}
	
	@Override
	public void onNotifyChange(String action) {
		// The class-wide lock serializes onNotify across all instances, so concurrent storage
		// changes cannot interleave reading, dispatching and clearing tempNotifyMsg.
		synchronized (ECNotifyController.class) {
			ECLogger.d(TAG, "onNotifyChange event %s ", action);
			onNotify();
		}
	}

	@Override
	public int onNotifyCount() {
	    // Unread count in storage at the current version; 0 before setStorage.
	    if(mStorage == null){
	        return 0;
        }
		return mStorage.getUnreadCount(getNotifyVer() );
	}

	public void setStorage(CacheMsgStorage storage) {
		// Must run before storage change events arrive, because onNotify iterates tempNotifyMsg,
		// which is created here.
		mStorage = storage;
		tempNotifyMsg = new ArrayList<OffLineMsgInner>();
		ECSDKNotificationMgr.setOnNotifyCountListener(this);
	}
	
	private void showNotify(ECSDKNotificationMgr.NoticeItem item) {
		ECSDKNotificationMgr.getInstance().showNotification(
				YuntxPushCore.getContext(),
				item);
	}

	public void showNotifyNotification(ECMessage msg) {
		// Does nothing when new-message notifications are disabled or the message is null. Only
		// text messages supply body text; other types show an empty string.
		if(!PusherNotifyBuilder.isNewMsgNotify()){
			return;
		}
		if(msg == null){
			return;
		}
		String msgS = "";
		
		if(msg.getType() == ECMessage.Type.TXT){
			msgS = ((ECTextMessageBody)msg.getBody()).getMessage();
		}
		
		// The type's ordinal is passed as the notice kind, so reordering ECMessage.Type changes
		// what the notification manager receives.
		ECSDKNotificationMgr.NoticeItem item = ECSDKNotificationMgr.NoticeItem.create(msg.getForm() ,msg.getNickName(), msgS ,msg.getType().ordinal());
		item.setSessionId(msg.getSessionId());
		showNotify(item);
	}

    private void onNotify() {
        // Core delivery pass. It checks for pending entries, picks the lower bound, loads entries
        // up to the boundary and may throttle offline batches. Then it dispatches each entry and
        // either marks the notify version (notify mode) or delivers the history batch and prunes
        // storage.
        if(mStorage == null){
            ECLogger.e(TAG, "onnotify found db is null ");
            return;
        }
        final int notifyVer = getNotifyVer();
        if(!mStorage.checkHasSyncMsgNotify(notifyVer)){
            ECLogger.d(TAG, "[onNotify] There is no need for notify the news msg , notifyVer %d.", notifyVer);
            return ;
        }
        final boolean inNotifyMode = inNotifyMode();
        // Outside notify mode the bound restarts at the current version. In notify mode the old
        // bound is kept, and the next line lifts it to at least the current version. Example: old
        // bound 120, current 100 gives 120 in notify mode and 100 otherwise.
        mNotificationVer = inNotifyMode ? mNotificationVer : notifyVer;
        mNotificationVer = mNotificationVer < notifyVer ? notifyVer : mNotificationVer;
        ECLogger.d(TAG, "mNotificationVer %d", mNotificationVer);
        final int boundaryVer = getHistoryVerBoundary();
        ECLogger.d(TAG, "getNotifyMsg NotifyVer %d  , boundaryVer %d ", mNotificationVer , boundaryVer );
        List<OffLineMsgInner> notifyMsgInner = mStorage.getNotifyMsg(mNotificationVer ,  boundaryVer);
        if(notifyMsgInner == null || notifyMsgInner.isEmpty()){
            ECLogger.v(TAG, "[onNotify] notify msg empty.");
            return;
        }
        final int maxVersion = mStorage.getMaxVersion();
		final Context context = YuntxPushCore.getContext();
		final int pushOfflineMsgCount = OfflineMsgManagerUtil.getPushOfflineMsgCount(context);
        boolean isOfflinemsg = isOfflineMsg(notifyMsgInner);
        ECLogger.d(TAG, "[onNotify] 是否离线消息："+isOfflinemsg);

        // Throttling applies only when some entry is in the history range and a per-batch count is
        // configured. Entries merge into tempNotifyMsg without duplicates (by equals), so repeated
        // calls grow one pending batch.
        if(isOfflinemsg && pushOfflineMsgCount > 0){
            for(OffLineMsgInner offLineMsgInner : notifyMsgInner){
                if(!tempNotifyMsg.contains(offLineMsgInner)) {
                    tempNotifyMsg.add(offLineMsgInner);
                }
            }
            ECLogger.v(TAG, "[onNotify] 设置了每次上抛条件数量pushOfflineMsgCount：" +pushOfflineMsgCount+ ",notifyMsg.size："+notifyMsgInner.size()+ ",tempNotifyMsg.size："+tempNotifyMsg.size()+ ",notifyVer："+notifyVer+",maxVersion："+maxVersion);

            // Waits for more entries while the batch is below the configured count and the current
            // version plus the batch size is under the stored maximum. Example: count 20, 5
            // pending, current 100, max 150 gives 105 < 150, so it returns and keeps the 5; with
            // max 104 it delivers them.
            if(pushOfflineMsgCount > tempNotifyMsg.size() && tempNotifyMsg.size() + notifyVer < maxVersion){
                ECLogger.e(TAG, "[onNotify] 没有达到上抛条件 , ignore");
                return;
            }
        }else {
            if(tempNotifyMsg != null){
                tempNotifyMsg.clear();
            }
            // Without throttling, the batch is exactly the entries just read and replaces any
            // leftovers.
            tempNotifyMsg.addAll(notifyMsgInner);
        }

        ECLogger.e(TAG, "[onNotify] 准备上抛 , prepare...");
        boolean ret = true;
        // Tracks the highest version processed, starting at the current version; it becomes the
        // new notify version.
        int hver = notifyVer;
        ArrayList<ECMessage> historyMsg = new ArrayList<ECMessage>();
        ECPushMsgInner push = null;
        for(OffLineMsgInner offLineMsgInner : tempNotifyMsg){
            push = ECHandlePushMessageLogic.handlePushMsg(offLineMsgInner.content);
            if (push == null) {
                ECLogger.e(TAG, "[onNotify] message null , ignore");
                // Entries that fail to parse are deleted from storage by version and skipped, but
                // they are not removed from tempNotifyMsg.
                mStorage.delInvalidMsg(String.valueOf(offLineMsgInner.version));
                continue;
            }
            push.setOfflineMsg(isOfflinemsg);
			// Raised before the notify-mode check, so notify mode still advances past every parsed
			// entry.
			hver = hver < push.version ? push.version : hver;
			// In notify mode every parsed entry, whatever its type, only becomes a system
			// notification.
			if(inNotifyMode){
                showNotifyNotification(push.getMessage());
                continue;
            }
            ECLogger.d(TAG, "notify msgTYpe: "+push.msgType+",msg"+push.msgContent);


			ECMessage historyItem;
            // Each handler's result is ANDed into ret. The first false ends the pass before
            // pruning or advancing the version, which leaves tempNotifyMsg for the next run.
            switch (push.msgType) {
                case 9:{
                    ECGroupNoticeMessage msg = ECHandlePushMessageLogic.convertGroupPushMsg(push);
                    ret = ret && onPushGroupNoticeMessageArrived(msg);
                    break;
                }
                case 22:{
                    ECGroupNoticeMessage msg = ECHandlePushMessageLogic.convertGroupAnonymityMsg(push);
                    ret = ret && onPushGroupNoticeMessageArrived(msg);
                    break;
                }
                case 50:
                    // 会议上抛
                    ECLogger.d(TAG, "notify for conferenceevent");
                    // notifyConferenceEvent always returns true, so conference events never stop
                    // the pass.
                    ret = ret && notifyConferenceEvent(push);
                    break;
                case 100:{
                    ECLogger.d(TAG,"notify msg for friend");
                    // Versions outside the history range go straight to the app as online
                    // messages. History-range ones join the batch, unless they are desk events,
                    // which are sent one by one with their result ignored.
                    if (!mMessageDelivery.isHistoryVersion(push.version)) {
                        // online
                        ECLogger.d(TAG,"notify msg online");
                        ret = ret && dispatchReceiveMsg(push, isMCM(push.mcmEvent));
                    } else {
                        if(!isMCM(push.mcmEvent)){
                            ECMessage item = push.getMessage();
                            historyItem = item;
                            historyMsg.add(historyItem);
                        }else {
                            dispatchReceiveMsg(push, true);
                        }
                    }
                    break;
                }
                case 61:
                    // ignored
                    break;
                case 21:
                case 24:
                case 25: {
                    ECLogger.d(TAG, "[onNotify] message: " + push.getMessage().toString());
                    // Deferred rather than sent: stored by msgId and flushed after the history
                    // batch.
                    notifyCacheMap.put(push.msgId, push);
                    break;
                }
                default:{
                    // Any type of 30 or more that no case above matched is passed through as its
                    // raw source content.
                    if (push.msgType >= 30) {
                        ret = ret && onPushServerUndefineMessage(push.srcContent);
                    } else if (!mMessageDelivery.isHistoryVersion(push.version)) {
						ret = ret && dispatchReceiveMsg(push, isMCM(push.mcmEvent));
                    } else {
                        if(!isMCM(push.mcmEvent)){
                            ECMessage item = push.getMessage();
                            // History messages at or below the delivery object's history version
                            // are marked read before batching.
                            if (mMessageDelivery != null && item.getVersion() <= mMessageDelivery.getmHistoryVer()) {
                                item.setIsRead(true);
                            }
                            historyItem = item;
                            historyMsg.add(historyItem);
                        }else {
                            dispatchReceiveMsg(push, true);
                        }
                    }
                    break;
                }
            }

           if(!ret){
                ECLogger.e(TAG, "[onNotify] handle false");
                return ;
            }
        }
        
        // Notify mode ends here. The highest version is recorded both locally and in
        // YuntxPushCore, with no history batch, no pruning and no completion callback.
        if(inNotifyMode){
            mNotificationVer = hver;
            YuntxPushCore.markNotifyVer(hver);
            if(tempNotifyMsg != null){
                tempNotifyMsg.clear();
            }
            ECLogger.d(TAG, "markNotifyVer , " + mNotificationVer);
            return;
        }
        boolean callCompleteCallBack = true;
        // Completion is requested with the batch only when the lower bound equals the boundary.
        callCompleteCallBack = mNotificationVer == boundaryVer;
        // The pruning bound is the smaller of maxVersion minus 100 and the current version.
        // Example: max 500 and current 300 give 300; max 350 and current 300 give 250.
        int nv = maxVersion - 100;
        nv = nv > notifyVer ? notifyVer : nv;
        ret = notifyReceiveHistoryMessage(historyMsg,callCompleteCallBack);
        if (ret) {
			// 清空账号下不用缓存数据
            delHasSyncOffLineMsg(nv,false);
            // After a successful hand-off the batch is written back through updateNotify, and the
            // delivery object's notify version moves to hver before the batch is cleared.
            mStorage.updateNotify(tempNotifyMsg);
            mMessageDelivery.setNotifyVersion(hver);
            if(tempNotifyMsg != null){
                tempNotifyMsg.clear();
            }
            // When the highest version reached the boundary, cached notices are flushed again and
            // completion is signalled, independent of the completion flag passed above.
            if(hver == boundaryVer){
    			final IServiceCallback callback = getServiceCallback();
    			if (callback != null) {
    				try{
    					ECLogger.d(TAG, "notifyCacheMsg lhs lhs");
    					notifyCacheMsg(notifyCacheMap);
    					callback.onReceiveOfflineMessageCompletion();
    					ECLogger.d(TAG, "push offline msg Complete");
    				}catch (RemoteException e) {
    					ECLogger.printErrStackTrace(TAG ,e ,"get RemoteException  onReceiveOfflineMessageCompletion");
    				}
    			}
            }
            ECLogger.d(TAG, "[onNotify] notify version %d", hver);
        }
    }

	/**
	 * 会议上抛
	 * @param push
	 * @return
	 */
	private boolean notifyConferenceEvent(ECPushMsgInner push) {
		// Hands the content and creation time to the meeting service; always returns true, even
		// without a service or after a RemoteException.
		final IShareMeetingProxy serviceCallback = YuntxPushCore.getShareMeetingService();
		if (serviceCallback != null) {
			try {
				serviceCallback.callBack(push.msgContent ,push.msgDateCreated);
				ECLogger.d(TAG, "notifyConferenceEvent for event 50");
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e, "notifyConferenceEvent is error ");
			}
		}
		return true;
	}
}
