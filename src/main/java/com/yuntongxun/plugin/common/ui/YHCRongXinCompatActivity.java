/*
 * An abstract activity base that hands its layout, toolbar, title, menu, dialog and key handling
 * to one RXActivityController and exposes them to subclasses as thin forwarding methods. The
 * controller calls back into the activity through the anonymous subclass below, so subclasses
 * customise it by overriding hooks such as getLayoutId, hasActionBar, getContentLayoutView and
 * onActivityInit. onCreate initialises the controller, applies status bar styling and routes the
 * navigation/home item to onDisplayHomeAsUp, which hides the keyboard and finishes. Menu, key and
 * destroy callbacks are offered to the controller first, and it is the shared holder of the
 * toolbar, content view and dialog list.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;

import app.core.AppHelper;
import app.core.Logger3;
import app.core.StatusBarUtils;

public abstract class YHCRongXinCompatActivity extends AbsRongXinActivity {
    private static final String TAG = "RongXin.RongXinActivity";
    /**
     * Each controller callback is forwarded to an overridable method of this activity, so the
     * controller never needs subclassing; the overrides are final inside this anonymous class.
     */
    private RXActivityController mBaseActivity = new RXActivityController() {
        @Override
        final public boolean shouldPadStatusBar() {
            return YHCRongXinCompatActivity.this.buildActionBarPadding();
        }

        @Override
        final public View getContentView() {
            return YHCRongXinCompatActivity.this.getContentLayoutView();
        }

        @Override
        final public int getLayoutId() {
            return YHCRongXinCompatActivity.this.getLayoutId();
        }

        @Override
        final public boolean hasToolbar() {
            return YHCRongXinCompatActivity.this.hasActionBar();
        }

        @Override
        final public void setUpViews() {
            YHCRongXinCompatActivity.this.onActivityInit();
        }

        @Override
        final public boolean onBaseViewCreated(View contentView) {
            return YHCRongXinCompatActivity.this.onPreDealWithContentViewAttach(contentView);
        }
    };

    /**
     * Default hook run after the root view is attached: applies the system status bar and reports
     * false. Its result is what onPreDealWithContentViewAttach returns to the controller through
     * onBaseViewCreated.
     */
    public boolean onDealWithContentViewAttach(View container) {
        setSystemStatusBar();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a subclass returns false here, onCreate stops right after super, so the controller
        // is not initialised, no status bar styling is applied and no navigation listener is
        // registered.
        if (!allowPlenaryContentView()) {
            Logger3.logDebugTagged("RongXin.RongXinActivity", "can not initBaseIp activity");
            return;
        }

        // The controller is initialised first because the later steps in this method, including
        // setNavigationOnClickListener, forward into it.
        mBaseActivity.initActivity(getBaseContext(), this);
        StatusBarUtils.applyStatusBarStyle(false, this);
        StatusBarUtils.applyWindowBarStyle(false, this);
        // Clears every system UI visibility flag on the decor view after the two style calls have
        // run.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        Logger3.logInfoTagged("RongXin.RongXinActivity", "checktask onCreate:" + getClass().getSimpleName() + "#0x" + hashCode() + ", taskid: " + getTaskId() + ", task:" + AppHelper.getRunningTasksInfo(this));
        initSwipeLayout();
        // Tapping the navigation item runs onDisplayHomeAsUp, which by default hides the keyboard
        // and finishes; the listener always returns false.
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                YHCRongXinCompatActivity.this.onDisplayHomeAsUp();
                return false;
            }
        });
    }

    /**
     * Dialogs registered here are kept by the controller and dismissed together in onDestroy.
     */
    public void addDialog(Dialog dialog) {
        mBaseActivity.addDialog(dialog);
    }

    public final void setActionBarSubTitle(int resId) {
        setActionBarSubTitle(getString(resId));
    }

    public final void setActionBarSubTitle(CharSequence title) {
        mBaseActivity.setSubTitle(title);
    }

    public void setActionBarTitle(int resId) {
        setActionBarTitle(getString(resId));
    }

    public void setActionBarTitle(CharSequence title) {
        mBaseActivity.setTitle(title);
    }

    public final CharSequence getActionBarTitle() {
        return mBaseActivity.getTitle();
    }

    public final void setDisplayHomeAsUpEnabled(boolean isUp) {
        mBaseActivity.setDisplayHomeAsUp(isUp);
    }

    public void setDisplayHomeActionMenuEnabled(boolean isEnable) {
        mBaseActivity.setHomeMenuEnabled(isEnable);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    /**
     * Read from the controller's system bar tint manager configuration rather than from the
     * window.
     */
    public int getStatusBarHeight() {
        return mBaseActivity.mSystemBarTintManager.getConfig().getStatusBarHeight();
    }

    public View getActivityLayoutView() {
        return mBaseActivity.mContentView;
    }

    public void setNavigationOnClickListener(MenuItem.OnMenuItemClickListener listener) {
        mBaseActivity.setHomeMenuListener(listener);
    }

    public void onDisplayHomeAsUp() {
        hideSoftKeyboard();
        finish();
    }

    public final void setActionBarSupplementTitle(CharSequence text) {

        mBaseActivity.setTitleSummary(text);
    }

    public void setContentViewDescription(CharSequence description) {
        this.mBaseActivity.updateContentDescription(description);
    }

    public void setAllActionBarMenuItemEnabled(boolean isEnable) {

        // Passing -1 with the true flag addresses every menu item; the single-item variants pass
        // the real id with false.
        mBaseActivity.setOptionMenuEnabled(-1, true, isEnable);
    }

    public void setAllActionBarMenuItemVisibility(boolean isVisible) {

        mBaseActivity.setOptionMenuVisible(-1, true, isVisible);
    }

    public void setSingleActionMenuItemEnabled(int menuId, boolean isEnable) {

        mBaseActivity.setOptionMenuEnabled(menuId, false, isEnable);
    }

    public void setSingleActionMenuItemVisibility(int menuId, boolean isVisible) {

        mBaseActivity.setOptionMenuVisible(menuId, false, isVisible);
    }

    public final void setActionBarShadowVisibility(boolean isVisible) {

        mBaseActivity.setActionBarShadowVisible(isVisible);
    }

    public final void hideActionBar() {
        mBaseActivity.hideActionBar();
    }

    public final void showActionBar() {
        mBaseActivity.showActionBar();
    }

    public final void removeAllMenuItem() {
        mBaseActivity.clearMenuItems();
    }

    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is already up
     * hides it; nothing happens unless some view has focus and is attached to a window.
     */
    public void showSoftKeyboard() {

        AppCompatActivity activity = mBaseActivity.mActionBarActivity;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {

            View focusView = activity.getCurrentFocus();
            if (focusView != null && null != focusView.getWindowToken()) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Any exception from hideSoftInputFromWindow is caught and logged, and the logged result stays
     * false in that case; without a focused, attached view the method does nothing.
     */
    @Override
    public void hideSoftKeyboard() {

        RXActivityController controller = mBaseActivity;
        InputMethodManager imm = (InputMethodManager) controller.mActionBarActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {

            View focusView = controller.mActionBarActivity.getCurrentFocus();
            if (focusView != null && null != focusView.getWindowToken()) {
                IBinder windowToken = focusView.getWindowToken();
                boolean hidden = false;
                try {
                    hidden = imm.hideSoftInputFromWindow(windowToken, 0);
                } catch (Exception e) {
                    Logger3.errorWithThrowable("RongXin.RXActivityController", "hide VKB exception ", e);
                }
                Logger3.logInfoTagged("RongXin.RXActivityController", "hide VKB result " + hidden);
            }
        }
    }

    public final void setActionMenuItem(int menuId, String title, MenuItem.OnMenuItemClickListener listener) {

        // Items added through these overloads default to order 0, no long-click listener and the
        // TEXT action type unless the overload takes them.
        mBaseActivity.addMenuItem(menuId, 0, title, listener, null, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionMenuItem(int titleRes, int order, MenuItem.OnMenuItemClickListener listener, View.OnLongClickListener longClickListener) {
        // This overload always registers under menu id 0, with the title resolved from the
        // resource through the controller's activity.
        mBaseActivity.addMenuItem(0, order, mBaseActivity.mActionBarActivity.getString(titleRes), listener, longClickListener, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionMenuItem(int menuId, String title, MenuItem.OnMenuItemClickListener listener, ActionMenuItem.ActionType actionType) {
        mBaseActivity.addMenuItem(menuId, 0, title, listener, null, actionType);
    }

    public final void setActionMenuItem(int menuId, int order, String title, MenuItem.OnMenuItemClickListener listener) {

        mBaseActivity.addMenuItem(menuId, order, title, listener, null, ActionMenuItem.ActionType.TEXT);
    }

    public void addSearchMenu(SearchViewHelper searchInstance) {
        mBaseActivity.addSearchMenu(searchInstance);
    }

    public final void setActionMenuItem(int menuId, int titleRes, int order, MenuItem.OnMenuItemClickListener listener) {
        mBaseActivity.addMenuItem(menuId, order, mBaseActivity.mActionBarActivity.getString(titleRes), listener, null, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionMenuItem(int menuId, int order, MenuItem.OnMenuItemClickListener listener) {
        // Registers an item with an empty title; setActionMenuText can fill it in later.
        mBaseActivity.addMenuItem(menuId, order, "", listener, null, ActionMenuItem.ActionType.TEXT);
    }

    public void setActionMenuText(int menuId, int textRes) {
        setActionMenuText(menuId, getString(textRes));
    }

    public void setActionMenuText(int menuId, CharSequence text) {
        // An unknown menuId or null text is ignored; the comparison uses text.toString(), so
        // styled text with the same characters as the current title, e.g. "Send" against "Send",
        // causes no update.
        ActionMenuItem actionMenuItem = mBaseActivity.findMenuItem(menuId);
        // only refresh the menu when the text really changes
        if (actionMenuItem != null && text != null && !actionMenuItem.getTitle().equals(text.toString())) {
            actionMenuItem.setTitle(text);
            mBaseActivity.invalidateOptionsMenu();
        }
    }

    public abstract int getLayoutId();

    public void setTopActionClickListener(MenuItem.OnMenuItemClickListener listener) {

        // Only the item registered under id 1 is affected; if no such item exists the listener is
        // dropped silently.
        ActionMenuItem actionMenuItem = mBaseActivity.findMenuItem(1);
        if (null != actionMenuItem) {
            actionMenuItem.setOnMenuItemClickListener(listener);
        }
    }

    public final boolean hasActionMenu(int menuId) {

        return null != mBaseActivity.findMenuItem(menuId);
    }

    public boolean hasActionBar() {
        return true;
    }

    /**
     * Default hook read by the controller through shouldPadStatusBar.
     */
    public boolean buildActionBarPadding() {
        return false;
    }

    public ActionBar getActonBarV7() {
        return mBaseActivity.getActionBar();
    }

    /**
     * Default null; a non-null view is handed to the controller through getContentView.
     */
    public View getContentLayoutView() {
        return null;
    }

    public boolean allowPlenaryContentView() {
        return true;
    }

    public Activity getActivity() {
        return mBaseActivity.mActionBarActivity;
    }

    public Toolbar getToolbar() {
        return mBaseActivity.getToolbar();
    }

    public Toolbar getToolBar() {
        return mBaseActivity.getToolbar();
    }

    public void onActivityInit() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the controller builds the menu it reports true and the framework's own menu
        // creation is skipped.
        if (mBaseActivity.onCreateOptionsMenu(menu)) {
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Registered dialogs are dismissed before super.onDestroy so none outlive the activity
        // window.
        mBaseActivity.dismissDialogs();
        super.onDestroy();
    }

    /**
     * Sets the whole root as the content view but passes only its inner R.id.ytx_content_fl
     * container to onDealWithContentViewAttach; a null root passes null to that hook.
     */
    public boolean onPreDealWithContentViewAttach(View rootView) {

        setContentView(rootView);
        if (null != rootView) {
            View contentView = rootView.findViewById(R.id.ytx_content_fl);
            return onDealWithContentViewAttach(contentView);
        }

        return onDealWithContentViewAttach(null);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key events go to the controller first and reach the framework only when it does not
        // consume them.
        if (mBaseActivity.onMenuKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mBaseActivity.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result comes entirely from the controller; super is never consulted for item
        // selection.
        return mBaseActivity.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Logger3.logVerboseTagged("RongXin.RongXinActivity", "on prepare option menu");
        // The controller's result is ignored here; the framework's onPrepareOptionsMenu decides
        // whether the menu is shown.
        mBaseActivity.onPrepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBaseActivity.getClass();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.getClass();
    }

    /**
     * Returns the parent activity when this one is embedded, otherwise null.
     */
    public Activity getParentActivity() {

        if (null != getParent()) {
            return getParent();
        }
        return null;
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        // Keeps the controller's toolbar reference in sync with the toolbar installed as the
        // support action bar.
        super.setSupportActionBar(toolbar);
        mBaseActivity.setToolbar(toolbar);
    }
}
