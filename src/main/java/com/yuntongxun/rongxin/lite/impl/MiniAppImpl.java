/*
 * Connects the work and mini-app module to app features. Address, URL and title handling go to
 * helpers, and app logo and name are looked up by app code in MiniAppDbManager. startOpenWorkUI
 * opens either an app's message list or its web page. miniAppPwdLockAuth puts a check before
 * opening. With password lock disabled it shows a menu offering the password lock screen or an
 * authentication dialog, and only that dialog's success opens the app. With password and gesture
 * lock enabled it starts the gesture unlock screen for a result instead.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.passwordlock.PasswordLockActivity;
import com.yuntongxun.plugin.login.passwordlock.UnlockGesturePasswordActivity;
import com.yuntongxun.plugin.login.passwordlock.view.GestureLockHelper;
import com.yuntongxun.rongxin.lite.ui.work.pro.ValidateDialog;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkIndexFragment;

import app.core.ActionMenu;
import app.core.AppContextHolder;
import app.core.AppTitleParser;
import app.core.MenuHelper;
import app.core.MiniApp;
import app.core.MiniAppDbManager;
import app.core.StringUtils2;
import app.core.WorkAppBridge;
import app.core.WorkAppHelper;

public class MiniAppImpl implements WorkAppBridge {
    private static MiniAppImpl instance;

    private MiniAppImpl() {
    }
    /**
     * Creates the instance when the field is null and returns the stored one afterwards.
     */
    public static MiniAppImpl getInstance() {
        if (instance == null) {
            synchronized (MiniAppImpl.class) {
                if (instance == null) {
                    instance = new MiniAppImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public String mateAddress(String address) {
        return WorkAppHelper.getInstance().mateAddress(address);
    }

    @Override
    public String assembleUrl(String url) {
        return WorkAppHelper.getInstance().assembleUrl(url);
    }

    @Override
    public void cleanAppInfo() {
        WorkAppHelper.getInstance().clearAppInfo();
    }

    @Override
    public void miniAppPwdLockAuth(final Fragment fragment, final String miniAppAccount, final int type) {

        // With password lock disabled, this branch shows the menu and returns, so the gesture
        // unlock code below runs only when password lock is enabled.
        if (!AppMgr.isPasswordLockEnabled()) {
            MenuHelper menuHelper = new MenuHelper(fragment.getActivity());
            menuHelper.setOnCreateActionMenuListener(new ActionMenu.ActionMenuListener() {
                @Override
                public void OnCreateActionMenu(ActionMenu menu) {
                    // Item ids 1 and 2 are matched by the selection listener below, so changing
                    // one means changing the other.
                    menu.addItem(1, AppContextHolder.getContext().getString(R.string.comm_fingerprint));
                    menu.addItem(2, AppContextHolder.getContext().getString(R.string.comm_authentication));
                }
            });
            menuHelper.setOnActionMenuSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
                @Override
                public void OnActionMenuSelected(MenuItem item, int requestCode) {
                    if (item.getItemId() == 1) {
                        // Item 1 only opens the password lock screen; the app account is not
                        // passed on, so the app is not opened from this choice.
                        fragment.startActivity(new Intent(fragment.getActivity(), PasswordLockActivity.class));
                    } else if (item.getItemId() == 2) {
                        // On this path, the app opens only from the dialog's loginSuccess
                        // callback, using the account and type captured from the outer call. The
                        // dialog is stored in actionDialog.
                        actionDialog = new ValidateDialog(fragment.getContext(), fragment, com.yuntongxun.wbss.R.style.showdialog, AppContextHolder.getContext().getString(R.string.comm_authentication), new ValidateDialog.PriorityListener() {
                            @Override
                            public void loginSuccess() {
                                startOpenWorkUI(fragment, miniAppAccount, type);
                            }
                        });
                        // The window gravity is set before show so the dialog appears centered.
                        actionDialog.getWindow().setGravity(Gravity.CENTER);
                        actionDialog.show();
                    }
                }
            });

            menuHelper.show();
            return;
        }

        // The flag is set just before the check, so in practice the condition turns on the
        // password lock setting; the unlock screen also offers the fingerprint when that is on.
        GestureLockHelper.setNeedUnlock(true);
        if (AppMgr.isPasswordLockEnabled() && GestureLockHelper.isNeedUnlock()) {
            // The app account travels under MINI_APP_CODE, and the fragment gets the outcome back
            // under request code 1.
            Intent intent2 = new Intent(fragment.getActivity(), UnlockGesturePasswordActivity.class);
            intent2.putExtra(UnlockGesturePasswordActivity.MINI_APP_CODE, miniAppAccount);
            fragment.startActivityForResult(intent2, 1);
        }
    }

    @Override
    public String parseTitle(String url) {
        return AppTitleParser.parseTitle(url);
    }

    @Override
    public String queryAccountByAvatarUrl(String appCode) {
        // Returns null when no app has this code or the app has no logo.
        MiniApp miniApp = MiniAppDbManager.getInstance().getAppByCode(appCode);
        if (miniApp != null && miniApp.getAppLogo() != null) {
            return miniApp.getAppLogo();
        }
        return null;
    }

    @Override
    public String queryAccountByMiniAppName(String appCode) {
        // Same lookup as the logo query; returns null when the app or its name is missing.
        MiniApp miniApp = MiniAppDbManager.getInstance().getAppByCode(appCode);
        if (miniApp != null && miniApp.getAppName() != null) {
            return miniApp.getAppName();
        }
        return null;

    }

    @Override
    public void startOpenWorkUI(Fragment fragment, String miniAppAccount, int type) {
        MiniApp miniApp = MiniAppDbManager.getInstance().getAppByCode(miniAppAccount);
        // An unknown app code returns without opening anything.
        if (miniApp == null) {
            return;
        }

        // Type 1 opens the message list by class name string, so that activity is resolved only at
        // run time. The displayed name falls back to the app code when the app name is empty.
        if (type == 1) {
            Intent intent = new Intent();
            intent.setClassName(fragment.getActivity(), "com.yuntongxun.plugin.workstore.ui.miniapp.MiniAppMsgListActivity");
            intent.putExtra("appname", StringUtils2.isEmpty(miniApp.getAppName()) ? miniApp.getAppCode() : miniApp.getAppName());
            intent.putExtra("appaccount", miniAppAccount);
            fragment.startActivity(intent);
        } else {

            // Every other type opens the app URL. Concatenating with "" turns the app code into a
            // String, giving "null" when the code is null.
            WorkIndexFragment.startOpenWorkUrl(fragment.getActivity(), "" + miniApp.getAppCode(), miniApp.getAppUrl(), true, false);
        }
    }

    /**
     * Holds the latest authentication dialog; each choice of item 2 replaces it.
     */
    ValidateDialog actionDialog = null;

}
