/*
 * Hosts the conversation list screen. It places a single ConversationClassifyListFragment of
 * classify type 0 in a child container, wires the header buttons and binds the unread count. It
 * also shows banners for the server connection and for another logged-in device. Broadcasts
 * registered in onActivityCreated reach handleReceiver, which hides the device bar or re-queries
 * online devices. queryOnlineDevices runs an asynchronous SDK lookup whose callback calls
 * showPcLoginBar, and openMultiLoginActivity depends on the currentDeviceName and
 * currentDeviceType values that this path fills.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.view.tablayout.DslTabLayout;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;
import com.yuntongxun.plugin.im.view.NetWarnBannerView;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.BaseFragment5;
import app.core.BasePresenter;
import app.core.ActionClickListener;
import app.core.CompositeHelper;
import app.core.DemoUtils;
import app.core.DispatchClickListener2;
import androidx.fragment.app.FragmentPagerAdapter;
import app.core.IndexedClickListener;
import app.core.Logger6;
import app.core.MainFragmentClickListener;
import app.core.MiscUtils;
import app.core.UnreadCountBinder;

/**
 * ConversationClassifyMainFragment - 会话分类主Fragment
 */
public class ConversationClassifyMainFragment extends BaseFragment5 {

    private static final String TAG = "ConversationClassifyMainFragment";

    // 默认显示的分页索引
    public static final int defaultPosition = 0;

    private DslTabLayout mTabLayout;
    private ViewPager mViewPager;
    private FrameLayout mPcLogin;
    private ClassifyPagerAdapter mConversationClassifyAdapter;
    private NetWarnBannerView mConnectStatusView;

    /**
     * Index defaultPosition (0) must exist: onViewCreated puts the only entry there, and
     * onTabFragmentDoubleClick reads it.
     */
    private List<ConversationClassifyListFragment> mFragmentList = new ArrayList<>();
    /**
     * Stays empty until showPcLoginBar receives a non-empty name. It is reset to empty whenever
     * the bar is hidden through that method.
     */
    private String currentDeviceName = "";
    /**
     * Assigned only when a non-phone online device is found and never cleared here. An emptied
     * currentDeviceName is what stops openMultiLoginActivity from using a stale type.
     */
    private ECDeviceType currentDeviceType;

    // 打开多端登录页面（仅当已知在线设备时）
    public static void openMultiLoginActivity(ConversationClassifyMainFragment fragment) {
        // Both values come from the last device query. An empty name or a missing type means
        // nothing launches, for example after a logout broadcast empties the name.
        if (!TextUtils.isEmpty(fragment.currentDeviceName) && fragment.currentDeviceType != null) {
            Intent intent = new Intent(fragment.getContext(), MultiLoginActivity.class);
            intent.putExtra("deviceName", fragment.currentDeviceName);
            intent.putExtra("deviceType", fragment.currentDeviceType);
            fragment.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_classify_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The four actions registered after the base setup are the ones handleReceiver dispatches,
        // so a new action needs an entry in both places.
        super.onActivityCreated(savedInstanceState);
        // 注册广播监听
        registerReceiver(new String[]{
                "com.yuntongxun.action.intent.ACTION_MULTI_LOGIN_OUT",
                "com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_STATE",
                "com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_ONLINE",
                "com.yuntongxun.Intent_Action_SDK_CONNECT"
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clearing first keeps a recreated view from adding a second list fragment, because the
        // field lives as long as the fragment instance, not its view.
        mFragmentList.clear();
        // 添加默认的会话分类Fragment
        ConversationClassifyListFragment fragment = new ConversationClassifyListFragment();
        Bundle args = new Bundle();
        args.putInt("key_classify_type", 0);
        fragment.setArguments(args);
        mFragmentList.add(fragment);

        // 设置Fragment容器
        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.fragment_container);
        // When the layout has no such container, no child fragment is attached, but the list
        // fragment still stays in mFragmentList.
        if (contentFrame != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(childFragmentManager, childFragmentManager);
            ft.replace(R.id.fragment_container, mFragmentList.get(defaultPosition), null);
            ft.commitAllowingStateLoss();
        }

        // PC端登录提示
        mPcLogin = (FrameLayout) findViewById(R.id.fl_pc_login);
        TextView tvTabMe = (TextView) findViewById(R.id.tv_tab_me);
        TextView tvUnreadCount = (TextView) findViewById(R.id.tv_unread_count);
        // 网络状态栏
        mConnectStatusView = (NetWarnBannerView) findViewById(R.id.connect_view);
        // MainFragmentClickListener tells the connection banner (0) from the device bar (1) by the
        // index it is given.
        mConnectStatusView.setOnClickListener(new MainFragmentClickListener(this, 0));

        // 功能按钮
        findViewById(R.id.fl_calender).setOnClickListener(new IndexedClickListener(2));
        findViewById(R.id.fl_collect).setOnClickListener(new ActionClickListener(0));
        findViewById(R.id.fl_file).setOnClickListener(new DispatchClickListener2(this, 5));
        mPcLogin.setOnClickListener(new MainFragmentClickListener(this, 1));

        // 未读消息数显示
        ConversationClassifyListFragment.getLiveData().observe(getViewLifecycleOwner(),
                new UnreadCountBinder(this, tvUnreadCount));

        // 隐藏功能栏
        findViewById(R.id.ytx_func_ll).setVisibility(View.GONE);
    }

    public void updateConnectState(ECDevice.ECConnectState state) {
        // Views are touched only while the fragment is attached.
        if (!isAdded()) {
            return;
        }
        SDKCoreHelper sDKCoreHelper = SDKCoreHelper.getInstance();
        // The state argument is only logged. The banner follows SDKCoreHelper's current mConnect,
        // and any state other than failed or success leaves the banner as it is.
        ECDevice.ECConnectState eCConnectState = sDKCoreHelper.mConnect;
        ECDevice.ECConnectState eCConnectState2 = ECDevice.ECConnectState.CONNECT_FAILED;
        if (eCConnectState == eCConnectState2) {
            mConnectStatusView.setNetWarnText(getString(R.string.im_connect_server_error));
            mConnectStatusView.startWarning();
            mConnectStatusView.setVisibility(View.VISIBLE);
        } else if (eCConnectState == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            mConnectStatusView.setVisibility(View.GONE);
            mConnectStatusView.stopWarning();
        }
        Logger6.logVerboseTagged("ConversationClassifyMainFragment", "updateConnectState connect :" + state.name());
    }

    /**
     * ClassifyPagerAdapter - 分页适配器
     */
    public final class ClassifyPagerAdapter extends FragmentPagerAdapter {
        protected ClassifyPagerAdapter() {
            super(null, 0);
        }

        @Override
        public int getCount() {
            // Page count and pages come straight from mFragmentList, so the adapter always
            // reflects the current list.
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    public void queryOnlineDevices() {
        // Without a successful connection the bar is hidden at once and no SDK lookup is made.
        if (SDKCoreHelper.getInstance().mConnect != ECDevice.ECConnectState.CONNECT_SUCCESS) {
            showPcLoginBar("", false);
            return;
        }
        ECDevice.getOnlineMultiDevice(new ECDevice.OnGetOnlineMultiDeviceListener() {
            @Override
            public void onGetOnlineMultiDevice(ECError eCError, ECMultiDeviceState... eCMultiDeviceStateArr) {
                // Any error code other than 200 is treated as failure and hides the bar.
                if (eCError.errorCode != 200) {
                    showPcLoginBar("", false);
                    return;
                }
                if (eCMultiDeviceStateArr.length <= 0) {
                    showPcLoginBar("", false);
                    return;
                }
                // Only the first reported device is inspected. An empty array, a null first entry
                // or an offline device hides the bar.
                ECMultiDeviceState eCMultiDeviceState = eCMultiDeviceStateArr[0];
                if (eCMultiDeviceState == null || !eCMultiDeviceState.isOnline()) {
                    showPcLoginBar("", false);
                    return;
                }

                ECDeviceType deviceType = eCMultiDeviceState.getDeviceType();
                // Phones never get the bar. Any other device type stores the type and shows its
                // display name from DemoUtils.
                if (deviceType == ECDeviceType.IPHONE || deviceType == ECDeviceType.ANDROID_PHONE) {
                    showPcLoginBar("", false);
                    return;
                }

                currentDeviceType = deviceType;
                showPcLoginBar(DemoUtils.getDeviceTypeName(deviceType), true);
            }
        });
    }

    public void showPcLoginBar(String deviceName, boolean show) {
        // A null or empty name is stored as "", which is the value that keeps
        // openMultiLoginActivity from launching.
        currentDeviceName = TextUtils.isEmpty(deviceName) ? "" : deviceName;
        // Before onViewCreated the bar does not exist yet, but the name is still recorded.
        if (mPcLogin == null) return;
        mPcLogin.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabFragmentClick() {
    }

    @Override
    public void onTabFragmentDoubleClick() {
        Logger6.logVerboseTagged("ConversationClassifyMainFragment", "onTabFragmentDoubleClick");
        try {
            // Asks the default list page to scroll to its unread item. Any exception, such as one
            // from an empty mFragmentList, is caught and printed.
            mFragmentList.get(defaultPosition).scrollToUnreadItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReleaseTabUI() {
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        // Logout hides the bar, and device state or online changes re-query. An SDK connect
        // broadcast re-queries only once the connection reports success, since queryOnlineDevices
        // would otherwise just hide the bar.
        if ("com.yuntongxun.action.intent.ACTION_MULTI_LOGIN_OUT".equals(intent.getAction())) {
            showPcLoginBar("", false);
        } else if ("com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_STATE".equals(intent.getAction())
                || "com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_ONLINE".equals(intent.getAction())) {
            queryOnlineDevices();
        } else if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
            if (SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECT_SUCCESS) {
                queryOnlineDevices();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MiscUtils.logBoolean("setUserVisibleHint = ", "ConversationClassifyMainFragment", isVisibleToUser);
        // Each time the page becomes visible to the user, device status is refreshed and a
        // contact-sync action is sent by name.
        if (isVisibleToUser) {
            queryOnlineDevices();
            AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC");
        }
    }
}
