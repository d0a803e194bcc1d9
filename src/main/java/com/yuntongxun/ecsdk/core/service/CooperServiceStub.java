/*
 * Exposes cooperation-session operations to remote clients over a Binder stub and forwards each
 * one to the native cooperate service, keeping the one current session in mCooperEntry. Native
 * results come back through the static sCallbackProxy, which reaches the live object through
 * INSTANCE and fans each event out to every callback in that object's mCallbackList. Invitations
 * are sent one per member after a short delay. Each sent invite's serial is recorded, and the
 * replies arrive through the chat service's controller-command hook. Once every recorded invite
 * has been answered, one combined invite result is broadcast. Push messages carrying an invite are
 * parsed from JSON and broadcast as an event notification.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.cooperate.ECCooperateInviteMsg;
import com.yuntongxun.ecsdk.core.ECPushMsgInner;
import com.yuntongxun.ecsdk.core.NoticeEntry;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.cooperate.CooperateEvent;
import com.yuntongxun.ecsdk.core.cooperate.NativeCooperateServiceImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CooperServiceStub extends ICooperateService.Stub implements NativeCooperateServiceImpl.OnCooperateEventListener, ChatServiceStub.OnControllerCommandListener {

    final static String TAG = ECLogger.getLogger(CooperServiceStub.class);

    public static final String COOPER_INVITE = "cooper_invite";

    protected NativeCooperateServiceImpl mServiceImpl;
    /**
     * Remote clients registered through setCallback; every broadcast from sCallbackProxy goes
     * through this list.
     */
    final RemoteCallbackList<ICooperateServiceCallback> mCallbackList = new RemoteCallbackList<ICooperateServiceCallback>();

    /**
     * Set by the constructor and cleared by destroy. The static proxy reads it to find the
     * callback list and the session entry, so the most recently constructed stub is the one that
     * receives native events.
     */
    protected static CooperServiceStub INSTANCE;
    /**
     * The current session, or null when there is none. Most operations return serial code 170015
     * while it is null, and joinCooperate refuses with 170486 while it is set.
     */
    protected CooperEntry mCooperEntry;

    /**
     * INSTANCE is assigned before the native service is initialised, so the proxy can reach this
     * object from that point on. A null result from init aborts construction, and native results
     * are then routed to sCallbackProxy.
     */
    public CooperServiceStub(){
        INSTANCE = this;
        mServiceImpl = NativeCooperateServiceImpl.init(YuntxPushCore.getContext() , this);
        if(mServiceImpl == null) {
            throw new RuntimeException("NativeCooperService init fail .");
        }
        mServiceImpl.setICooperServiceCallback(sCallbackProxy);
    }

    @Override
    public String createCooperate(String server){
        // The entry starts with the server only, with a null session id. onCooperateCreate fills
        // in the id on status 200, so calls made before that pass a null id to the native service.
        mCooperEntry = new CooperEntry(null , server);
        return mServiceImpl.createCooperate(server);
    }

    /**
     * kill drops every registered client, and clearing INSTANCE makes later proxy broadcasts do
     * nothing.
     */
    public void destroy(){
        if(mCallbackList != null){
            mCallbackList.kill();
        }
        if(mServiceImpl != null){
            mServiceImpl.release();
        }
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    @Override
    public String dismissCooperate(){
        // Dismissing leaves mCooperEntry in place. It is cleared only when onCooperateOver reports
        // the same session id.
        if(mCooperEntry == null){
            ECLogger.e(TAG, "local never cooperate");
            return RetValueSerialNumber.from(170015);
        }
        return mServiceImpl.dismissCooperate(mCooperEntry.mCooperSerialNum);
    }
    
    @Override
    public String downloadCooperateFile(String fileUrl , String localPath){
        return mServiceImpl.downloadCooperateFile(fileUrl, localPath);
    }
    
    @Override
    public String exitCooperate(String cooperateId){
        if(mCooperEntry == null){
            return RetValueSerialNumber.from(170015);
        }
        // The entry is cleared whatever code the native exit returns, so later calls see no
        // session.
        String exitCode = mServiceImpl.exitCooperate(mCooperEntry.mCooperSerialNum);
        mCooperEntry = null;
        return exitCode;
    }
    
    @Override
    public String inviteToCooperate(String[] groupMembers){
        if(mCooperEntry == null){
            return RetValueSerialNumber.from(170015);
        }
        ChatServiceStub chatService = YuntxPushCore.getChatService();
        if(chatService != null){
            chatService.setOnControllerCommandListener(this);
        }
        inviteBath(groupMembers);
        mInviteSerialNum = Math.abs(groupMembers.hashCode());
        return RetValueSerialNumber.fromSerialNum(mInviteSerialNum);
    }
    
    @Override
    public String joinCooperate(String cooperSerialNum , String server){
        if(mCooperEntry != null) {
            return RetValueSerialNumber.from(170486);
        }
        // The entry is recorded before the native enter call, so a failed enter still leaves a
        // session set here until exit or onCooperateOver clears it.
        mCooperEntry = new CooperEntry(cooperSerialNum , server);
        return mServiceImpl.enterCooperate(cooperSerialNum , server);
    }
    
    @Override
    public String sendCooperateCommand(String command){
        if(mCooperEntry == null){
            return RetValueSerialNumber.from(170015);
        }
        return mServiceImpl.sendCooperateCommand(mCooperEntry.mCooperSerialNum, command);
    }
    
    @Override
    public void setCallback(ICooperateServiceCallback cb){
        // RemoteCallbackList keys entries by the callback's binder, so registering the same client
        // twice keeps one entry.
        mCallbackList.register(cb);
    }
    
    @Override
    public String startCooperate(String cooperate){
        if(mCooperEntry == null){
            ECLogger.e(TAG , "local never cooperate");
            return RetValueSerialNumber.from(170015);
        }
        return mServiceImpl.startCooperate(mCooperEntry.mCooperSerialNum , cooperate);
    }
    
    @Override
    public String stopCooperate(){
        if(mCooperEntry == null){
            return RetValueSerialNumber.from(170015);
        }
        return mServiceImpl.stopCooperate(mCooperEntry.mCooperSerialNum);
    }
    
    @Override
    public void unregisterCallback(ICooperateServiceCallback cb){
        mCallbackList.unregister(cb);
    }
    
    @Override
    public String uploadCooperateFile(String cooperateId
            , String filePath
            , String cooperatePath){
        return mServiceImpl.uploadCooperateFile(cooperateId , filePath, cooperatePath);
    }

    @Override
    public void onCooperateOver(String cooperate) {
        if(mCooperEntry != null){
            String c = mCooperEntry.mCooperSerialNum;
            if(c != null && c.equals(cooperate)){
                mCooperEntry = null;
                ECLogger.d(TAG, "cooper over");
                return ;
            }
        }
        ECLogger.d(TAG , "onCooperateOver error , mCooperEntry %s " , mCooperEntry);
    }

    /**
     * Posted with a 200 ms delay on the core handler. mCooperEntry is read when the task runs, not
     * when it is posted. Only sends that report success are put in retSerialMap, keyed by their
     * serial, so only those members take part in the reply matching and in the combined result.
     */
    private void inviteBath(final String[] groupMembers) {
        YuntxPushCore.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (String member : groupMembers){
                    RetValueSerialNumber serialNumber = mServiceImpl.sendCooperInvite(member, mCooperEntry);
                    if(serialNumber.isRetTrue()) {
                        retSerialMap.put(serialNumber.getSerialNum() ,
                                new CooperInvite(COOPER_INVITE , member));
                    }
                }
            }
        }, 200);
    }

    @Override
    public boolean onHandleControllerCommand(int serialNum, int statecode) {
        ECLogger.d(TAG, "onHandleControllerCommand [serialNum %d  , stateCode %d]" ,
                serialNum , statecode);
        CooperInvite cooperInvite = null;
        boolean clearHandlerCallback = false;
        if(retSerialMap.containsKey(serialNum)) {
            cooperInvite = retSerialMap.remove(serialNum);
            // The entry is removed first, so an empty map here means this was the last outstanding
            // reply.
            clearHandlerCallback = clearHandlerCallback();
            if(cooperInvite != null) {
                if(COOPER_INVITE.equals(cooperInvite.eventCode)) {
                    if(statecode != 200) {
                        failInvite.add(cooperInvite.member);
                    }
                }
            }
            ECLogger.d(TAG, "onHandleControllerCommand [handler %b , mInviteSerialNum %d] "
                    , clearHandlerCallback , mInviteSerialNum);
            if(clearHandlerCallback && mInviteSerialNum != -1) {
                String[] fails = null;
                if(failInvite != null) {
                    fails = failInvite.toArray(new String[failInvite.size()]);
                }
                try {
                    sCallbackProxy.onInviteToCooperate(mInviteSerialNum , 200
                            , mCooperEntry.mCooperSerialNum , fails);
                    ECLogger.d(TAG, "onHandleControllerCommand notify remote success");
                    // Resetting to -1 after the broadcast stops further replies from reporting the
                    // same invite batch again.
                    mInviteSerialNum = -1;
                } catch (RemoteException e) {
                    ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onInviteToCooperate");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Static receiver for the native service's results. Each method wraps its client call in a
     * ServiceCallbackWrapper and hands it to broadcastCallback.
     */
    private static final ICooperateServiceCallback sCallbackProxy = new ICooperateServiceCallback.Stub() {

        // Synchronized because a RemoteCallbackList allows only one broadcast at a time between
        // beginBroadcast and finishBroadcast. Exceptions are caught per client so that one failing
        // client does not stop the rest, and the finally block always ends the broadcast.
        private synchronized void broadcastCallback(ServiceCallbackWrapper wrapper) {
            final CooperServiceStub thiz = INSTANCE;
            final RemoteCallbackList<ICooperateServiceCallback> callbackList = thiz == null ? null : thiz.mCallbackList;
            if(callbackList != null){
                final int N = callbackList.beginBroadcast();
                try {
                    for(int i=0; i<N; i++) {
                        try {
                            wrapper.call(callbackList.getBroadcastItem(i));
                        } catch(RemoteException e) {
                            ECLogger.e(TAG, "Caught RemoteException in broadcast", e);
                        } catch(RuntimeException e){
                            ECLogger.e(TAG, "Caught RuntimeException in broadcast", e);
                        }
                    }
                } finally {
                    callbackList.finishBroadcast();
                }
            }
        }

        @Override
        public void notifyByteProgress(final int serialNum , final long totaleByteCount, final long progressByteCount)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.notifyByteProgress(serialNum , totaleByteCount, progressByteCount);
                }
            });
        }

        @Override
        public void onCooperateCreate(final int serialNum , final int statusCode , final String cooperId)
                throws RemoteException{
            // On status 200 the new id is stored, creating an entry if needed, so that later
            // operations address this session. INSTANCE is dereferenced here without a null check,
            // unlike in broadcastCallback.
            if(statusCode == 200){
                // 创建协作成功
                if(INSTANCE.mCooperEntry == null){
                    INSTANCE.mCooperEntry = new CooperEntry(cooperId , null);
                }
                INSTANCE.mCooperEntry.mCooperSerialNum = cooperId;
            }
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateCreate(serialNum , statusCode , cooperId);
                }
            });
        }

        @Override
        public void onCooperateDismiss(final int serialNum , final int statusCode, final String cooperId)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateDismiss(serialNum , statusCode, cooperId);
                }
            });
        }

        @Override
        public void onCooperateEnter(final int serialNum , final int statusCode , final CooperateEvent cooperation)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateEnter(serialNum , statusCode , cooperation);
                }
            });
        }

        @Override
        public void onCooperateEventNotify(final NoticeEntry noticeEntry)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateEventNotify(noticeEntry);
                }
            });
        }

        @Override
        public void onCooperateExit(final int serialNum , final int statusCode , final String cooperId , final String member)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateExit(serialNum , statusCode, cooperId , member);
                }
            });
        }

        @Override
        public void onCooperateSendCommand(final int serialNum , final int statusCode , final String command , final String member)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateSendCommand(serialNum , statusCode, command , member);
                }
            });
        }

        @Override
        public void onCooperateStart(final int serialNum , final int statusCode , final String cooperId, final String[] fails)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateStart(serialNum , statusCode, cooperId , fails);
                }
            });
        }

        @Override
        public void onCooperateStop(final int serialNum , final int statusCode , final String cooperId)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onCooperateStop(serialNum , statusCode, cooperId);
                }
            });
        }

        @Override
        public void onDownloadFile(final int serialNum , final int downloadCode) 
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onDownloadFile(serialNum , downloadCode);
                }
            });
        }

        @Override
        public void onInviteToCooperate(final int serialNum , final int statusCode , final String cooperId , final String[] fails)
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onInviteToCooperate(serialNum , statusCode, cooperId , fails);
                }
            });
        }

        @Override
        public void onUploadFile(final int serialNum, final int uploadCode , final String baeFileId) 
                throws RemoteException{
            broadcastCallback(new ServiceCallbackWrapper(){
                @Override
                public void call(ICooperateServiceCallback cb) throws RemoteException {
                    cb.onUploadFile(serialNum , uploadCode, baeFileId);
                }
            });
        }
    };
    
    /**
     * One client-callback invocation, run by broadcastCallback against each registered client in
     * turn.
     */
    public interface ServiceCallbackWrapper{
        public void call(ICooperateServiceCallback cb) throws RemoteException;
    }


    /**
     * mCooperSerialNum is mutable because the entry can exist before the session id is known.
     */
    public static class CooperEntry {
        public CooperEntry(String cooperSerialNum , String server){
            this.mCooperSerialNum = cooperSerialNum;
            this.server = server;
        }
        public String mCooperSerialNum;
        public final String server;
    }

    /**
     * A pending invite: the event kind (always COOPER_INVITE here) and the member it was sent to.
     */
    public class CooperInvite {

        public CooperInvite(String event , String member){
            this.eventCode = event;
            this.member = member;
        }

        public final String eventCode;
        public final String member;
    }

    /**
     * Members whose invite reply carried a state other than 200. They are reported in the combined
     * invite result.
     */
    private List<String> failInvite = new ArrayList<String>();
    /**
     * -1 means no combined invite result is waiting to be sent.
     */
    private int mInviteSerialNum = -1;
    /**
     * Serial of each successfully sent invite mapped to its pending CooperInvite. An entry is
     * removed when its reply arrives.
     */
    final HashMap<Integer , CooperInvite> retSerialMap = new HashMap<Integer , CooperInvite>();

    /**
     * When no invites are pending, the chat service listener is detached so that controller
     * commands stop coming here. The return value says whether the map was empty.
     */
    public boolean clearHandlerCallback() {
        boolean isClear = retSerialMap.isEmpty();
        if(isClear) {
            ChatServiceStub chatService = YuntxPushCore.getChatService();
            if(chatService != null) {
                chatService.setOnControllerCommandListener(null);
            }
            return true;
        } else {
            return false;
        }
    }

    public void onPushCooperMsg(ECPushMsgInner pushMsg){

        if(pushMsg == null) {
            ECLogger.e(TAG, "onPushCooperMsg error , inner null;");
            return ;
        }

        if(ECSDKUtils.isNullOrNil(pushMsg.msgSender) || ECSDKUtils.isNullOrNil(pushMsg.msgDomain)) {
            ECLogger.e(TAG, "onPushCooperMsg error , sender %s , domain %s"
                    , pushMsg.msgSender , pushMsg.msgDomain);
            return ;
        }
        try {
            ECCooperateInviteMsg cooperateInvite = new ECCooperateInviteMsg("");
            cooperateInvite.setInviter(pushMsg.msgSender);
            JSONObject json = new JSONObject(pushMsg.msgDomain);
            if(json.has("meetingid")) {
                cooperateInvite.setCooperId(json.getString("meetingid"));
            }
            if(json.has("cooperateIp")) {
                String[] ips = ECSDKUtils.split(json.getString("cooperateIp"), ":");
                if(ips != null && ips.length >= 2 ) {
                    cooperateInvite.setIp(ips[0]);
                    int defPort = 0;
                    cooperateInvite.setPort(ECSDKUtils.getInt(ips[1], defPort));
                }
            }
            // Sent through the proxy so that every registered client gets the invite. Malformed
            // JSON is logged and no notification is sent.
            sCallbackProxy.onCooperateEventNotify(new NoticeEntry<ECCooperateInviteMsg>(ECCooperateInviteMsg.class, cooperateInvite));

        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on onPushCooperMsg");
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onPushCooperMsg");
        }
    }

}
