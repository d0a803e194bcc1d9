/*
 * The customer-service desk (MCM): the user side starts and finishes a consultation, sends
 * messages to the desk and rates it; the agent side goes on and off duty, gets ready, takes and
 * ends users, asks for its info and queues, and sends agent commands. Every request answers
 * through its listener with an ECError (SUCCESS, 200, when it worked).
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;

import java.util.HashMap;

public interface ECDeskManager {

    /** Agent commands, with the engine event each is sent as. */
    enum ECAgentManagerType {
        /** The agent goes on duty. */
        ON_WORK(47),
        /** The agent goes off duty. */
        OFF_WORK(49),
        /** The agent is ready for users. */
        READY(65),
        /** The agent is not ready. */
        NOT_READY(66);

        private final int event;

        ECAgentManagerType(int event) {
            this.event = event;
        }

        public int event() {
            return event;
        }
    }

    interface OnSendUserMessageListener extends ECChatManager.OnSendMessageListener {
    }

    interface OnSendDeskMessageListener extends ECChatManager.OnSendMessageListener {
    }

    interface OnStartConsultationListener extends IListener {
        void onStartConsultation(ECError error, String userId);
    }

    interface OnFinishConsultationListener extends IListener {
        void onFinishConsultation(ECError error, String userId);
    }

    interface OnSubmitSatisfactionListener extends IListener {
        void onSubmitSatisfaction(ECError error, String satisfaction);
    }

    interface OnUpGradeServiceListener extends IListener {
        void onResult(ECError error);
    }

    interface OnAgentEventListener extends IListener {
        void onAgentResult(ECError error);
    }

    interface OnAgentWithUserListener extends IListener {
        void onResult(ECError error, String userId);
    }

    interface OnReadyOrNotListener extends IListener {
        void onResult(ECError error);
    }

    interface OnGetAgentInfoListener extends IListener {
        void onResult(ECError error, String agentInfo);
    }

    interface OnQueryQueueListener extends IListener {
        void onResult(ECError error, String queueType, String queueInfo);
    }

    interface OnSetReplyListener extends IListener {
        void onResult(ECError error);
    }

    interface OnSendAgentCommandListener extends IListener {
        void onSendAgentCommand(ECError error, ECAgentManagerType type);
    }

    void sendtoUserMessage(ECMessage msg, OnSendUserMessageListener listener);

    void sendtoUserMessageCom(ECMessage msg, String queueType, OnSendUserMessageListener listener);

    void sendtoDeskMessage(ECMessage msg, OnSendDeskMessageListener listener);

    void sendtoDeskMessageCom(ECMessage msg, String queueType, OnSendDeskMessageListener listener);

    void setCurrentAgentId(String userId);

    String getCurrentAgentId();

    void submitSatisfaction(String satisfaction, OnSubmitSatisfactionListener listener);

    void finishConsultation(String userId, OnFinishConsultationListener listener);

    void startConsultation(String userId, OnStartConsultationListener listener);

    void startConsultation(String userId, int queueType, String num, String content, OnStartConsultationListener listener);

    void startConsultation(String userId, int queueType, int dialogType, String num, String content, OnStartConsultationListener listener);

    void userUpGradeService(OnUpGradeServiceListener listener);

    void agentLogin(String agentId, int agentTag, String param, HashMap customparams, OnAgentEventListener listener);

    void agentLogout(int agentTag, OnAgentEventListener listener);

    void agentStartWithUser(String userId, String clientId, OnAgentWithUserListener listener);

    void agentStartWithUser(String userId, String callId, String channType, OnAgentWithUserListener listener);

    void agentStopWithUser(String userId, OnAgentWithUserListener listener);

    void agentRejectWithUser(String userId, OnAgentWithUserListener listener);

    void agentReady(OnReadyOrNotListener listener);

    void agentNotReady(OnReadyOrNotListener listener);

    void agentQueryAgentInfo(String agentId, OnGetAgentInfoListener listener);

    void agentQueryQueue(int type, OnQueryQueueListener listener);

    void SetReplyLanguage(int replyType, int agentType, String replyLanguage, OnSetReplyListener listener);

    void sendAgentCommand(ECAgentManagerType type, String command, int seqnumber, int subSeqnumber, String param, OnSendAgentCommandListener listener);

    int setMcmOsUintAccount(String account);
}
