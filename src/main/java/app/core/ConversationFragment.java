/*
 * The conversation list tab. A ListView shows every conversation through ConversationAdapter,
 * which reloads its cursor whenever the conversation store reports a change. Above the list sit a
 * banner for a lost server connection, a bar for another logged-in device (PC, web) and a file
 * centre button. Each change of the list recounts the unread messages: the count goes into the
 * shared LiveData and, when the host activity listens for it, to the main tab badge.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.housekeeper.ui.HouseKeeperListActivity;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.view.LoginRemindView;
import com.yuntongxun.plugin.im.view.NetWarnBannerView;
import com.yuntongxun.plugin.meeting.news.ui.MeetingNewsListActivity;
import com.yuntongxun.plugin.monitor.MonitorMessageListActivity;

import java.util.HashMap;

public class ConversationFragment extends BaseFragment5 implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private static final String TAG = "RongXin.ConversationFragment";

    /**
     * Total unread messages of all conversations, recounted on every list change. Shared by all
     * conversation pages, so a header outside the list (ConversationClassifyMainFragment) can
     * show it.
     */
    private static final MutableLiveData<Integer> sUnreadCount = new MutableLiveData<>(0);

    protected ListView mListView;
    protected ConversationAdapter mAdapter;
    private View mEmptyView;
    private NetWarnBannerView mConnectStatusView;
    private LoginRemindView mPcLoginBar;
    /** Session id -> "1" online / "0" offline; the adapter reads it on every bind. */
    private final HashMap<String, String> mOnlineMap = new HashMap<>();
    /** Name of the other logged-in device, "" while none is known. */
    private String mDeviceName = "";
    /** Last position scrollToUnreadItem moved to, so repeated calls walk through the unread rows. */
    private int mLastUnreadPosition = -1;

    public static LiveData<Integer> getUnreadLiveData() {
        return sUnreadCount;
    }

    public static String getDeviceName(ConversationFragment fragment) {
        return fragment.mDeviceName;
    }

    /** The connection banner: asks the SDK to connect again when it reports a failure. */
    public static void handleClick(ConversationFragment fragment) {
        if (SDKCoreHelper.getInstance().mConnect != ECDevice.ECConnectState.CONNECT_SUCCESS
                && fragment.getActivity() != null) {
            SDKCoreHelper.initAuto(fragment.getActivity().getApplicationContext());
        }
    }

    /** The empty view: a click on it reloads the list. */
    public static void handleClick(ConversationFragment fragment, View view) {
        if (fragment.mAdapter != null) {
            fragment.mAdapter.notifyChange();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_conversation_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /** Whether this page shows its own banner, device bar and file button (the tab does). */
    protected boolean showHeaderBars() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) findViewById(R.id.main_chatting_lv);
        mEmptyView = findViewById(R.id.empty_conversation_tv);
        mConnectStatusView = (NetWarnBannerView) findViewById(R.id.connect_view);
        mPcLoginBar = (LoginRemindView) findViewById(R.id.fl_pc_login);
        View fileButton = findViewById(R.id.fl_file);

        mAdapter = new ConversationAdapter(getActivity(), mOnlineMap, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        if (mEmptyView != null) {
            mListView.setEmptyView(mEmptyView);
            mEmptyView.setOnClickListener(new ClickForwardListener(this));
        }

        if (showHeaderBars()) {
            mConnectStatusView.setOnClickListener(new DelegatingClickListener2(this));
            mPcLoginBar.setOnClickListener(new MultiLoginClickListener5(this));
            fileButton.setOnClickListener(new FileCentreClickListener(this));
        } else {
            mConnectStatusView.setVisibility(View.GONE);
            mPcLoginBar.setVisibility(View.GONE);
            fileButton.setVisibility(View.GONE);
        }
        registerReceiver(new String[]{
                "com.yuntongxun.action.intent.ACTION_MULTI_LOGIN_OUT",
                "com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_STATE",
                "com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_ONLINE",
                "com.yuntongxun.Intent_Action_SDK_CONNECT"
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // The adapter listens to the conversation store while the page is shown and reloads
            // once now for the changes made while it was not listening.
            ConversationDbManager.getInstance().addObserver(mAdapter);
            mAdapter.notifyChange();
        }
        if (showHeaderBars()) {
            updateConnectState(SDKCoreHelper.getInstance().mConnect);
            queryOnlineDevices();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            ConversationDbManager.getInstance().removeObserver(mAdapter);
        }
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter.closeCursor();
        }
        super.onDestroy();
    }

    /**
     * Called by the adapter before it loads the changed list: recounts the unread messages and
     * tells the host activity to refresh its badge.
     */
    public void onConversationChanged() {
        int unread = ImChatManager.getPendingCount();
        sUnreadCount.postValue(unread);
        if (getActivity() instanceof OnUnreadListener) {
            ((OnUnreadListener) getActivity()).OnUpdateMsgUnreadCounts();
        }
    }

    /** Shows the banner while the SDK connection is failed or still connecting. */
    public void updateConnectState(ECDevice.ECConnectState state) {
        if (!isAdded() || mConnectStatusView == null || !showHeaderBars()) {
            return;
        }
        if (state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            mConnectStatusView.stopWarning();
            mConnectStatusView.setVisibility(View.GONE);
        } else {
            mConnectStatusView.setNetWarnText(getString(state == ECDevice.ECConnectState.CONNECTING
                    ? R.string.im_connecting_server : R.string.im_connect_server_error));
            mConnectStatusView.startWarning();
            mConnectStatusView.setVisibility(View.VISIBLE);
        }
        Logger6.logVerboseTagged(TAG, "updateConnectState connect :" + (state == null ? "null" : state.name()));
    }

    /** Looks up another logged-in device of this account and shows or hides the device bar. */
    public void queryOnlineDevices() {
        if (SDKCoreHelper.getInstance().mConnect != ECDevice.ECConnectState.CONNECT_SUCCESS) {
            showPcLoginBar("");
            return;
        }
        ECDevice.getOnlineMultiDevice(new ECDevice.OnGetOnlineMultiDeviceListener() {
            @Override
            public void onGetOnlineMultiDevice(ECError error, ECMultiDeviceState... states) {
                if (error.errorCode != 200 || states == null || states.length == 0
                        || states[0] == null || !states[0].isOnline()) {
                    showPcLoginBar("");
                    return;
                }
                ECDeviceType type = states[0].getDeviceType();
                // Phones are not shown; the bar is for PC and web logins.
                if (type == ECDeviceType.IPHONE || type == ECDeviceType.ANDROID_PHONE) {
                    showPcLoginBar("");
                    return;
                }
                showPcLoginBar(DemoUtils.getDeviceTypeName(type));
            }
        });
    }

    private void showPcLoginBar(String deviceName) {
        mDeviceName = TextUtils.isEmpty(deviceName) ? "" : deviceName;
        if (mPcLoginBar == null || !showHeaderBars()) {
            return;
        }
        boolean show = !TextUtils.isEmpty(mDeviceName);
        if (show) {
            mPcLoginBar.showRemindText(mDeviceName, false);
            mPcLoginBar.showMultiLoginInfo();
        } else {
            mPcLoginBar.hideMultiLoginInfo();
        }
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.yuntongxun.action.intent.ACTION_MULTI_LOGIN_OUT".equals(action)) {
            showPcLoginBar("");
        } else if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(action)) {
            updateConnectState(SDKCoreHelper.getInstance().mConnect);
            queryOnlineDevices();
        } else if (action != null) {
            queryOnlineDevices();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conversation = (Conversation) mAdapter.getItem(position - mListView.getHeaderViewsCount());
        if (conversation == null) {
            return;
        }
        String session = conversation.getSessionId();
        // The housekeeper's notices have a list screen of their own (it reads the conversation's id).
        if (IMChattingHelper.HOUSE_KEEPER_SESSION_ID.equals(session)) {
            startActivity(new Intent(getActivity(), HouseKeeperListActivity.class).putExtra("sid", (long) conversation.getId()));
            return;
        }
        if (IMChattingHelper.MEETING_NEWS_SESSION_ID.equals(session)) {
            // The meeting notices' conversation opens their list, not a chat.
            startActivity(new Intent(getActivity(), MeetingNewsListActivity.class));
            return;
        }
        if (IMChattingHelper.MONITOR_PLATFORM_SESSION_ID.equals(session)) {
            // The monitor platform's notices open their list, as their notification does.
            startActivity(new Intent(getActivity(), MonitorMessageListActivity.class));
            return;
        }
        IMChattingHelper.startChatting(getActivity(), conversation.getUnreadCount(), session,
                conversation.getContactId(), mOnlineMap.get(session));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final Conversation conversation = (Conversation) mAdapter.getItem(position - mListView.getHeaderViewsCount());
        if (conversation == null || getActivity() == null) {
            return false;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new CharSequence[]{getString(com.yuntongxun.plugin.common.R.string.app_delete)}, (dialog, which) -> {
                    ConversationDbManager.getInstance().deleteChatting(conversation.getSessionId(), true);
                    mAdapter.notifyChange();
                })
                .show();
        return true;
    }

    /**
     * Moves the list to the next conversation with unread messages after the last one reached,
     * starting over from the top after the last unread row.
     */
    public void scrollToUnreadItem() {
        if (mAdapter == null || mListView == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int step = 1; step <= count; step++) {
            int position = (mLastUnreadPosition + step) % count;
            Conversation conversation = (Conversation) mAdapter.getItem(position);
            if (conversation != null && conversation.getUnreadCount() > 0) {
                mLastUnreadPosition = position;
                mListView.setSelection(position + mListView.getHeaderViewsCount());
                return;
            }
        }
        mLastUnreadPosition = -1;
        mListView.setSelection(0);
    }

    @Override
    public void onTabFragmentClick() {
    }

    @Override
    public void onTabFragmentDoubleClick() {
        scrollToUnreadItem();
    }

    @Override
    public void onReleaseTabUI() {
    }
}
