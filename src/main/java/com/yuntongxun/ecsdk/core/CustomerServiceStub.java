/*
 * Binder-side customer-service interface. Most calls go straight to the native implementation
 * built in the constructor, while the agent id is kept in ThirdPluginDataCache. Native events
 * arrive on one static callback proxy. That proxy finds the live stub through the static INSTANCE
 * field and sends each event to every client callback registered with setCallback. Building a new
 * stub replaces INSTANCE, so only the newest stub's listeners hear events. destroy kills the
 * callback list, tears down the native implementation and clears INSTANCE if it still refers to
 * this stub, after which native events are dropped.
 */
package com.yuntongxun.ecsdk.core;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECDeskManager;
import com.yuntongxun.ecsdk.ECMcmCmdMessage;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.filter.IFilter;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.ICustomerService;
import com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback;

/**
 * 客服受理回调代理
 */
public class CustomerServiceStub extends ICustomerService.Stub {

    /**
     * 日志TAG
     */
    static final String TAG = ECLogger.getLogger(CustomerServiceStub.class);

    /**
     * 事件回调列表
     */
    final RemoteCallbackList<ICustomerServiceCallback> mCallbackList =
            new RemoteCallbackList<ICustomerServiceCallback>();
    /**
     * 单例处理
     */
    protected static CustomerServiceStub INSTANCE = null;
    /**
     * 服务接口
     */
    protected NativeCustomerServiceImpl mServiceImpl;

    /**
     * 构造方法,消息调度处理
     *
     * @param filter     事件调度过滤器
     */
    public CustomerServiceStub(IFilter filter){
        // INSTANCE is set before the native side is initialized, so events reaching sCallbackProxy
        // are broadcast to this stub's callback list.
        INSTANCE = this;
        // The native side gets the shared static proxy rather than this object, and the proxy
        // reaches listeners only through INSTANCE.
        mServiceImpl = NativeCustomerServiceImpl.init(YuntxPushCore.getContext(),sCallbackProxy);
        mServiceImpl.setMessageFilter(filter);
    }

    /**
     * 销毁对象
     */
    public void destroy(){
        if(mCallbackList != null) {
            // kill unregisters every callback and disables the list, so a setCallback made after
            // destroy registers nothing.
            mCallbackList.kill();
        }
        if(mServiceImpl != null) {
            mServiceImpl.destroy();
        }
        // With INSTANCE null, broadcastCallback finds no list and silently drops later native
        // events.
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    /**
     * 内部事件通知接口
     */
    public interface ServiceCallbackWrapper {

        /**
         * 事件通知
         * @param cb 回调Stub接口
         * @throws RemoteException
         */
        void call(ICustomerServiceCallback cb) throws RemoteException;
    }

    /**
     * There is one proxy per process, shared by every stub instance, which is why it reads
     * INSTANCE on each event.
     */
    private static final ICustomerServiceCallback sCallbackProxy = new ICustomerServiceCallback.Stub() {
        // The method is synchronized because RemoteCallbackList allows only one broadcast at a
        // time, and native events may arrive on several threads.
        private synchronized void broadcastCallback(ServiceCallbackWrapper wrapper) {
            // INSTANCE is read once into a local, so a concurrent destroy cannot null it between
            // the check and the use.
            CustomerServiceStub stub = INSTANCE;
            final RemoteCallbackList<ICustomerServiceCallback> callbackList =
                    stub == null ? null : stub.mCallbackList;

            if (callbackList != null) {
                // n is a snapshot of the callbacks registered at this moment; registrations made
                // during the loop wait for the next event.
                final int n = callbackList.beginBroadcast();
                try {
                    for (int i = 0; i < n; i++) {
                        try {
                            wrapper.call(callbackList.getBroadcastItem(i));
                        } catch (RemoteException e) {
                            // The RemoteCallbackList will take care of removing the dead object
                        } catch (RuntimeException e) {
                            // A listener that throws a RuntimeException is only logged, so the
                            // remaining listeners still get the event.
                            Object[] params = {e};
                            ECLogger.e(TAG, "Caught RuntimeException in broadcast", params);
                        }
                    }
                } finally {
                    // finishBroadcast must run even after a failure, or every later beginBroadcast
                    // on this list would fail.
                    callbackList.finishBroadcast();
                }
            }
        }

        @Override
        public void onPushCommand(final int msgType, final ECMcmCmdMessage cmd) throws RemoteException {
            // The event arguments are captured in a wrapper so broadcastCallback can replay the
            // same call on each registered callback.
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ICustomerServiceCallback cb) throws RemoteException {
                    cb.onPushCommand(msgType, cmd);
                }
            });

        }

        @Override
        public void onCustomerBatch(final int batch,final int status) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ICustomerServiceCallback cb) throws RemoteException {
                    cb.onCustomerBatch(batch,status);
                }
            });
        }
    };

    @Override
    public void setCallback(ICustomerServiceCallback cb) throws RemoteException {
        // RemoteCallbackList keys callbacks by their binder, so registering the same client twice
        // keeps a single entry.
        mCallbackList.register(cb);
    }

    @Override
    public void unregisterCallback(ICustomerServiceCallback cb) throws RemoteException {
        mCallbackList.unregister(cb);
    }

    @Override
    public String getAgentId() throws RemoteException {
        // The agent id never goes through the native implementation; it round-trips through
        // ThirdPluginDataCache under the "agentId" key together with saveAgentId.
        return  ThirdPluginDataCache.getValue("agentId");
    }

    @Override
    public void saveAgentId(String agentId) throws RemoteException {
        ThirdPluginDataCache.putValue("agentId",agentId);
    }

    @Override
    public String startConsultation(String caller, int consultType, int agentType, String sicId,String callPhone) throws RemoteException {
        return mServiceImpl.startConsultation(caller,consultType,agentType,sicId,callPhone);
    }

    @Override
    public String finishConsultation(String order) throws RemoteException {
        return mServiceImpl.finishConsultation(order);
    }

    @Override
    public String submitSatisfaction(String callId) throws RemoteException {
        return mServiceImpl.submitSatisfaction(callId);
    }

    @Override
    public String sendMCMMessage(int msgType, String msgId,String sender, String body, String fileUrl,String fileName,String msgExt) throws RemoteException {
        return mServiceImpl.sendMCMMessage(msgType,msgId,sender,body,fileUrl,fileName,msgExt);
    }

    @Override
    public String sendToDeskMessage(ECMessage msg, String id, boolean flag) throws RemoteException {
        return mServiceImpl.sendToDeskMessage(msg,id,flag);
    }

    @Override
    public String sendAgentCommand(String type, String deskId, int agentId, int optionId, String msgId) throws RemoteException {
        // type must exactly match an ECAgentManagerType constant name, otherwise valueOf throws;
        // deskId and msgId pass through ECSDKUtils.nullAsNil before reaching native code.
        return mServiceImpl.sendAgentCommand(ECDeskManager.ECAgentManagerType.valueOf(type),
                ECSDKUtils.nullAsNil(deskId), agentId, optionId, ECSDKUtils.nullAsNil(msgId));
    }

    @Override
    public int setMcmOsUintAccount(String account) throws RemoteException {
        return mServiceImpl.setMcmOsUintAccount(account);
    }
}
