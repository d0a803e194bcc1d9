/*
 * Shows the user's official-account conversations and keeps them current in three ways. It
 * rebuilds the list from OfficialAccountSessionManager on every resume. It rebuilds the list on
 * every message that OfficialAccountHelper reports while the activity is in the foreground. And
 * while the activity is started, a timer sends a sync command message every 5 seconds. Taps open
 * an account's message list, long presses open a session menu, and a PositionedPnId event clears
 * one row's unread count. The adapter holds the same list object that refreshSessionList refills,
 * so every refresh is done in place.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppKeyHelper;
import app.core.BackwardSupportUtil;
import app.core.ConversationEvent;
import app.core.ItemClickListener6;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;
import app.core.MenuHelper;
import app.core.OfficialAccountAdapter2;
import app.core.OfficialAccountManager;
import app.core.OfficialAccountManager2;
import app.core.OfficialAccountSession;
import app.core.OfficialAccountSessionManager;
import app.core.OfficialAccountSessionMenuCallback;
import app.core.PositionedPnId;
import org.greenrobot.eventbus.Subscribe;
import app.core.UpdateNotifier;

public class OfficialAccountSessionListActivity extends ECSuperActivity implements OfficialAccountHelper.MainMsgReceiveListener, ItemClickListener6 {
    private RecyclerView recyclerView;
    private OfficialAccountAdapter2 mAdapter;
    private List<OfficialAccountSession> officialAccountSessionList = new ArrayList<>();
    private MenuHelper mMenuHelper;
    private UpdateNotifier mUpdateNotify;
    public static String TAG = "OfficialAccountListActivity";

    /**
     * Only message 0 is handled, and it redraws the whole list.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 0) {
                OfficialAccountSessionListActivity.getAdapter(OfficialAccountSessionListActivity.this).notifyDataSetChanged();
            }

        }
    };

    public static Handler getHandler(OfficialAccountSessionListActivity activity) {
        return activity.handler;
    }

    public static OfficialAccountAdapter2 getAdapter(OfficialAccountSessionListActivity activity) {
        return activity.mAdapter;
    }

    public static List getSessionList(OfficialAccountSessionListActivity activity) {
        return activity.officialAccountSessionList;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recycler_view_base;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String officialName = this.getString(R.string.ytx_offical_account_name);
        // If the configured name resource is empty, the title falls back to one of two plugin
        // strings. Which one depends on AppKeyHelper's Target (1 or any other value).
        if (BackwardSupportUtil.isEmpty(officialName)) {
            if (AppKeyHelper.getInstance().Target == 1) {
                officialName = this.getString(com.yuntongxun.plugin.officialaccount.R.string.rx_official_account);
            } else {
                officialName = this.getString(com.yuntongxun.plugin.officialaccount.R.string.official_account);
            }
        }
        this.setActionBarTitle(officialName);
        recyclerView = (RecyclerView) findViewById(com.yuntongxun.plugin.officialaccount.R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OfficialAccountAdapter2(this);
        mAdapter.setDatas(officialAccountSessionList);
        mAdapter.setItemListener(this);
        recyclerView.setAdapter(mAdapter);
        
        mUpdateNotify = new UpdateNotifier(              //更新服务号列表的定时器
                new UpdateNotifier.OnTimerExpiredListener() {
            @Override
            public final void onTimerExpired() {
                requestServiceNumSync();
            }
        }, true);
        
        // One sync goes out right away on create, without waiting for the first timer tick.
        requestServiceNumSync();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != officialAccountSessionList) {
            officialAccountSessionList.clear();
            // The field is set to null after clearing. onItemClick checks for null before using
            // it.
            this.officialAccountSessionList = null;
        }
    }

    /**
     * Needs useEventBus to return true. The event's position must be a valid index into the
     * current list. Only that row's unread count is set to 0 and redrawn.
     */
    @Subscribe
    public void onExitConfEvent(PositionedPnId event) {
        if (event != null) {
            officialAccountSessionList.get(event.getPosition()).setUnReadCount(0);
            mAdapter.notifyItemChanged(event.getPosition());
        }

    }

    @Override
    public final void onItemClick(int position) {
        // The position is passed on as pn_position along with the account's id and name.
        List sessionList = this.officialAccountSessionList;
        if (null != sessionList) {
            OfficialAccountSession session = (OfficialAccountSession) sessionList.get(position);
            Intent mainMsgActivity = new Intent(this, OfficialAccountMainMsgListActivity.class);
            mainMsgActivity.putExtra("pn_id", session.getPnId());
            mainMsgActivity.putExtra("pn_name", session.getPnName());
            mainMsgActivity.putExtra("pn_position", position);
            startActivity(mainMsgActivity);
        }
    }

    @Override
    public final boolean onItemLongClick(int position) {
        // One MenuHelper is created and then reused. The callback and listener are replaced on
        // every long press, so the listener always has the pressed row's position.
        if (null == this.mMenuHelper) {
            this.mMenuHelper = new MenuHelper(this);
        }
        this.mMenuHelper.setMenuCallback(new OfficialAccountSessionMenuCallback(this));
        this.mMenuHelper.setMenuListener(new SessionMenuListener(this, position));
        this.mMenuHelper.show();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the listener here, and adding it back in onResume and onRestart, means incoming
        // messages refresh the list only while it is in the foreground.
        OfficialAccountHelper.getInstance().setMainMsgReceiveListener(null);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        OfficialAccountHelper.getInstance().setMainMsgReceiveListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        OfficialAccountHelper.getInstance().setMainMsgReceiveListener(this);
        OfficialAccountHelper.getInstance().getClass();
        // Marks the official-account conversation as read, using an empty id, before the list is
        // rebuilt.
        if (null != OfficialAccountManager2.getInstance().getOfficialAccount()) {
            OfficialAccountManager2.getInstance().getOfficialAccount().onConversationRead("");
        }
        refreshSessionList();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (null != mUpdateNotify) {                     //更新服务号列表的定时器
            // Fires every 5 * 1000 = 5000 ms. The timer runs only between onStart and onStop, so
            // no syncs go out while the activity is hidden.
            mUpdateNotify.startTimer(5 * 1000L);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (null != mUpdateNotify) {                     //更新服务号列表的定时器
            mUpdateNotify.stopTimer();
        }
    }
    
    /**
     * Builds a CMD message for the "ServiceNum" session. Its request data is a JSON user-data
     * string holding the message type, the sid, the current time in milliseconds as endTime, and
     * isServiceNum true. The body flags turn off offline push, sync, local saving and hints.
     */
    public final void requestServiceNumSync() {
        ECMessage cmdMessage = ECMessage.createECMessage(ECMessage.Type.CMD);
        cmdMessage.setTo("~ytxfa");
        cmdMessage.setSessionId("ServiceNum");
        JsonObject json = new JsonObject();
        json.addProperty("sMsgType", "24");
        json.addProperty("sid", "ServiceNum");

        Long now = System.currentTimeMillis();
        json.add("endTime", new JsonPrimitive(now));
        json.add("isServiceNum", new JsonPrimitive(Boolean.TRUE));
        ECCmdMessageBody body = new ECCmdMessageBody("");
        body.setIsOfflinePush(false);
        body.setIsSyncMsg(false);
        body.setIsSave(false);
        body.setIsHint(false);
        cmdMessage.setBody(body);
        cmdMessage.setUserData(json.toString());
        
        // Send errors are caught and printed, so a failed sync does not crash the activity, and
        // the timer goes on to try again.
        try{
            ECDevice.getECChatManager().sendMessage(cmdMessage, new ECChatManager.OnSendMessageListener() {
                @Override
                public final void onSendMessageComplete(ECError error, ECMessage message) {
                    // Only code 200 is logged. Other results are ignored, and the next sync comes
                    // from the next timer tick.
                    if (error.errorCode == 200) {
                        Log.e(TAG, "onReadMessageResult: 服务号同步成功");
                    }

                }

                @Override
                public final void onProgress(String msgId, long total, long progress) {

                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onMessageReceived(ConversationEvent paramConversation) {
        refreshSessionList();
    }

    /**
     * Sessions with a null name are dropped. Example: A has a name and photo, B has no name, C has
     * a name, no photo, and an id the manager does not know. The result is [A].
     */
    public final void refreshSessionList() {
        ArrayList list = OfficialAccountSessionManager.getInstance().getAllSessions();
        // The list is cleared and refilled rather than replaced, because the adapter keeps a
        // reference to this exact list object.
        officialAccountSessionList.clear();

        for (Iterator<OfficialAccountSession> it = list.iterator(); it.hasNext(); ) {
            OfficialAccountSession session = it.next();
            if (session.getPnName() != null) {
                // sessions without a photo are kept only if the account is still known
                if (TextUtils.isEmpty(session.getPnPhotoUrl())) {
                    if (OfficialAccountManager.getInstance().getByPnId(session.getPnId()) != null) {
                        officialAccountSessionList.add(session);
                    }
                } else {
                    officialAccountSessionList.add(session);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }
}
