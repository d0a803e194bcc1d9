/*
 * Lets the user follow the system theme or choose light or dark by hand. setDarkModeOption is the
 * entry point for a choice: it stores the option under "RX_DarkModeOption" and asks
 * DarkModeManager to apply it, and a DarkModeSkinListener reports the outcome back through
 * onSwitchFinished. Until that callback clears mSwitching, new choices are ignored.
 * refreshSelection redraws the rows from DarkModeManager.getDarkMode.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.login.R;

import app.core.BasePresenter;
import app.core.DarkModeClickListener;
import app.core.DarkModeClickListener2;
import app.core.DarkModeManager;
import app.core.DarkModeSkinListener;
import app.core.FollowSystemClickListener;
import app.core.ToastUtil2;

/**
 * Dark mode setting page: follow system, or choose Light / Dark manually.
 */
public class SettingDarkModeActivity extends SuperPresenterActivity {
    private static final String TAG = "RongXin.SettingDarkModeActivity";

    private SettingItem mFollowSystemItem;
    private LinearLayout mManualGroup;
    private SettingItem mLightItem;
    private SettingItem mDarkItem;

    public static SettingItem getFollowSystemItem(SettingDarkModeActivity activity) {
        return activity.mFollowSystemItem;
    }

    /**
     * Ignores a choice while a switch is pending, or when it equals the current mode, for example
     * choosing 1 while getDarkMode() already returns 1. The option is committed synchronously
     * before applyDarkMode is called.
     */
    public static void setDarkModeOption(SettingDarkModeActivity activity, final int option) {
        if (activity.mSwitching) {
            return;
        }
        if (option == DarkModeManager.getDarkMode()) {
            return;
        }
        activity.mSwitching = true;
        DarkModeSkinListener listener = new DarkModeSkinListener(activity);
        AppMgr.getSharedPreferencesEditor()
                .putInt("RX_DarkModeOption", option)
                .commit();
        DarkModeManager.applyDarkMode(DarkModeManager.getDarkModeTarget(activity), listener);
    }

    public static void onSwitchFinished(SettingDarkModeActivity activity, boolean successful) {
        // mSwitching is cleared first, so a later choice is accepted even when the activity is
        // finishing. The rows are redrawn only while the activity is still alive, and the failure
        // toast follows the redraw.
        activity.mSwitching = false;
        if (activity.isFinishing()) {
            return;
        }
        activity.refreshSelection();
        if (!successful) {
            ToastUtil2.showToastRes(R.string.str_deep_color_style_failed, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_dark_mode;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.str_deep_color_style);

        mFollowSystemItem = findViewById(R.id.item_follow_system);
        mManualGroup = findViewById(R.id.ll_manual);
        mLightItem = findViewById(R.id.item_light);
        mDarkItem = findViewById(R.id.item_dark);

        mFollowSystemItem.getCheckedTextView().setOnClickListener(new FollowSystemClickListener(this));
        mLightItem.setOnClickListener(new DarkModeClickListener(this));
        mDarkItem.setOnClickListener(new DarkModeClickListener2(this));

        // Draws the initial state. It needs all four views found above to be present.
        refreshSelection();
    }

    /** Whether a mode switch is in progress (avoids re-entrance). */
    private boolean mSwitching;

    public final void refreshSelection() {
        final int mode = DarkModeManager.getDarkMode();
        // Mode 2 checks the follow-system row and hides the manual group. Otherwise the group is
        // shown, with light checked for 0 and dark for 1, so any other value leaves both
        // unchecked.
        final boolean followSystem = mode == 2;
        mFollowSystemItem.setChecked(followSystem);
        mManualGroup.setVisibility(followSystem ? View.GONE : View.VISIBLE);

        mLightItem.setChecked(mode == 0);
        mDarkItem.setChecked(mode == 1);
    }

}
