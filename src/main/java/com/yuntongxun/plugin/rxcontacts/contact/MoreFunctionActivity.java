/*
 * Shows a list of extra actions for one employee passed in the intent: a special-focus toggle,
 * sharing, call records and sending a message. onCreate reads the employee, the attention flag and
 * the encode flag, then initView binds each row to its listener class. It also observes the view
 * model's attention LiveData through SpecialFocusCallback. Those helpers get this activity and
 * reach its private fields through the static accessors. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, and any FinishActivityEvent closes it.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;

import app.core.AttentionViewModel;
import app.core.BasePresenter;
import app.core.CallRecordClickListener;
import org.greenrobot.eventbus.EventBus;
import app.core.FinishActivityEvent;
import app.core.SelectContactsClickListener;
import app.core.SendMessageClickListener;
import app.core.SpecialFocusCallback;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MoreFunctionActivity extends SuperPresenterActivity{

    /**
     * Intent key for the attention flag; the value 1 means special focus is on.
     */
    public static final String EXTRA_KEY_ISATTENTIONS = "isAttentions";
    /**
     * Intent key for the encode flag; when it is true the send-message row is hidden.
     */
    public static final String EXTRA_KEY_ISENCODE = "isEncode";
    private RXEmployee employee;
    private int isAttentions;
    private boolean isEncode;
    private String account;
    private SettingItem specialFocusItem;
    AttentionViewModel viewModel;

    /**
     * These static accessors let the listener classes built in initView read and update the
     * activity's private state.
     */
    public static int getIsAttentions(MoreFunctionActivity activity) {
        return activity.isAttentions;
    }

    public static void setIsAttentions(MoreFunctionActivity activity, int isAttentions) {
        activity.isAttentions = isAttentions;
    }

    public static String getAccount(MoreFunctionActivity activity) {
        return activity.account;
    }

    public static SettingItem getSpecialFocusItem(MoreFunctionActivity activity) {
        return activity.specialFocusItem;
    }

    public static RXEmployee getEmployee(MoreFunctionActivity activity) {
        return activity.employee;
    }

    @Override
    public final BasePresenter getPresenter() {
        // No presenter is used; the screen works through listeners and the view model.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_more_function;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy so the bus never keeps a
        // destroyed activity.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        setActionBarTitle(R.string.text_more_function);
        // The "employee" extra is required, because employee.getAccount() below throws if it is
        // missing.
        employee = getIntent().getParcelableExtra("employee");
        isAttentions = getIntent().getIntExtra(EXTRA_KEY_ISATTENTIONS,0);
        isEncode = getIntent().getBooleanExtra(EXTRA_KEY_ISENCODE,false);
        account = employee.getAccount();
        // Runs last because initView reads viewModel, isAttentions and isEncode set above.
        initView();
    }
    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * 收到事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event) {
        finish();
    }
    private void initView() {
        specialFocusItem = findViewById(R.id.specialFocusItem);
        // The switch starts checked only when the flag is exactly 1; any other value shows it
        // unchecked.
        specialFocusItem.setChecked(isAttentions == 1);

        // The listener goes on the item's checked text view, so only taps on the toggle change the
        // special-focus state.
        specialFocusItem.getCheckedTextView().setOnClickListener(new MoreFunctionClickListener(this));

        SettingItem shareInfoItem = findViewById(R.id.shareInfoItem);
        shareInfoItem.setOnClickListener(new SelectContactsClickListener(this));

        SettingItem callRecordsItem = findViewById(R.id.callRecordsItem);
        callRecordsItem.setOnClickListener(new CallRecordClickListener(this));

        SettingItem sendMessageItem = findViewById(R.id.sendMessageItem);
        if(isEncode) {
            sendMessageItem.setVisibility(View.GONE);
        }else {
            sendMessageItem.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the row is hidden, which is harmless because a GONE
        // view gets no taps.
        sendMessageItem.setOnClickListener(new SendMessageClickListener(this));
        // Observing with this activity as the lifecycle owner delivers results only while the
        // activity is active and drops the observer on destroy.
        viewModel.addOrDelAttentionsLiveData.observe(this, new SpecialFocusCallback(this));
    }
}
