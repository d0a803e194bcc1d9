/*
 * Red-packet records screen. It opens on the sent records (RedPacketRecordFragment) for the user
 * named by the user_name and user_to_avatar extras; the title bar's right button opens the popup
 * of RecordTypePopupListener, which switches between sent and received records. The loading view
 * stays up until a records fragment reports its first page or a failure (onFirstPageLoaded,
 * dismissLoading). The popup (recordTypePopup) and its y offset under the title bar (popupYOffset)
 * are cached here by the listener.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentTransaction;

import app.core.ConfigManager;
import app.core.RecordTypePopupListener;
import app.core.RedPacketRecordFragment;

import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

/**
 * 红包记录
 */
public class RPRecordActivity extends RPBaseActivity {

    /**
     * Gap in px between the screen edge, the title bar's bottom and the record-type popup.
     */
    public static int popupMargin = 16;

    public Context activityContext;
    public PopupWindow recordTypePopup;
    /**
     * Loading view of the screen; targetLayout and loadingView name the same view.
     */
    public View targetLayout;
    public View loadingView;
    public int popupYOffset;
    public String userName;
    public String userAvatar;

    @Override
    public final void readIntentExtras() {
        activityContext = this;
        userName = getIntent().getStringExtra("user_name");
        userAvatar = getIntent().getStringExtra("user_to_avatar");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_activity_record;
    }

    @Override
    public final void initViews() {
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.money_send_text));
        if (TextUtils.isEmpty(ConfigManager.getInstance().getPartnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            titleBar.setSubTitle(String.format(getString(R.string.subtitle_content), ConfigManager.getInstance().getPartnerName()));
        }
        titleBar.setLeftLayoutClickListener(v -> finish());
        titleBar.setRightImageLayoutVisibility(View.VISIBLE);
        titleBar.setRightImageLayoutClickListener(new RecordTypePopupListener(this, titleBar, userName, userAvatar, popupMargin));
        loadingView = findViewById(R.id.target_layout);
        targetLayout = loadingView;
        loadingView.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        RedPacketRecordFragment fragment = new RedPacketRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_name", userName);
        bundle.putString("user_avatar", userAvatar);
        fragment.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentById(R.id.record_fragment_container) == null) {
            transaction.add(R.id.record_fragment_container, fragment, null);
        }
        transaction.commit();
    }

    @Override
    public final View getTargetView() {
        return null;
    }

    /**
     * Called by the sent-records fragment when its first page arrived or failed.
     */
    public final void onFirstPageLoaded() {
        dismissLoading();
    }

    public final void dismissLoading() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
