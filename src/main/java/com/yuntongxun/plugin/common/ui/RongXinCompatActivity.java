/*
 * Base activity that hands the window, toolbar, titles, menu items, key events, dialogs and soft
 * keyboard to one BaseActivityController. The controller reaches back into this class through an
 * anonymous subclass whose callbacks forward to overridable hooks such as getLayoutId,
 * hasActionBar and onPreDealWithContentViewAttach. onCreate sets the status bar first. Unless
 * allowPlenaryContentView returns false, it then initializes the controller with this activity and
 * installs a navigation listener that finishes the activity. Menu callbacks, key events and
 * onDestroy give the controller the first say before falling back to the platform. Most public
 * setters only forward to the controller, so they rely on initialize having run in onCreate.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import app.core.Logger6;

public abstract class RongXinCompatActivity extends AbsRongXinActivity {

    private static final String TAG = "RongXin.RongXinActivity";
    /** 绑定Activity生命周期 */
    private final BaseActivityController mBaseActivity = new BaseActivityController() {

        @Override
        public final boolean shouldPadForStatusBar() {
            // Every controller callback below forwards to a public method of this activity, so
            // overriding that method changes what the controller sees whenever it asks.
            return RongXinCompatActivity.this.buildActionBarPadding();
        }
        @Override
        public final View createContentView() {
            return RongXinCompatActivity.this.getContentLayoutView();
        }
        @Override
        public final int getContentLayoutId() {
            return RongXinCompatActivity.this.getLayoutId();
        }
        @Override
        public final boolean hasActionBar() {
            return RongXinCompatActivity.this.hasActionBar();
        }
        @Override
        public final void configureWindow() {
            RongXinCompatActivity.this.onActivityInit();
        }
        @Override
        public final boolean onPreContentViewAttach(View contentView) {
            return RongXinCompatActivity.this.onPreDealWithContentViewAttach(contentView);
        }
    };

    /**
     * 启动之前的初始化内容
     */
    public void onActivityInit() {

    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Reads through the controller's tint manager, so it presumes that manager exists, which
        // is only guaranteed after initialize has run in onCreate.
        return mBaseActivity.mSystemBarTintManager.getConfig().getStatusBarHeight();
    }

    /**
     * 命令ActionBar增加Padding
     */
    public boolean buildActionBarPadding() {
        return false;
    }

    /**
     * 命令当前Activity是否允许初始化完整的内容布局,
     * 继承者可以根据需求自行决定是否重写
     */
    public boolean allowPlenaryContentView() {
        return true;
    }

    /**
     * 命令当前Activity默认是否显示ActionBar,继承者可以根据需求自行决定是否重写
     */
    public boolean hasActionBar() {
        return true;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the allowPlenaryContentView check, so the status bar is set even for
        // activities that skip the full content setup.
        setSystemStatusBar();
        if (!allowPlenaryContentView()) {
            Logger6.logDebugTagged(TAG, "can not initBaseIp activity");
            // Returning here skips controller initialization, the task log, the swipe layout and
            // the navigation listener; the activity then has no controller-built content, and
            // methods that read controller fields may find them unset.
            return;
        }
        // Hands the controller both the base context and this activity; from here on the
        // controller can invoke the anonymous callbacks, including onPreDealWithContentViewAttach,
        // which calls setContentView.
        mBaseActivity.initialize(getBaseContext(), this);

        Logger6.logInfoTagged(TAG, "checktask onCreate:" +
                getClass().getSimpleName() + "#0x" + hashCode() +
                ", taskid: " + getTaskId() + ", task:" + AppHelper.getRunningTasksInfo(this));

        // The swipe layout and navigation listener are installed after initialize, since the
        // controller owns the toolbar they attach to.
        initSwipeLayout();
        // Tapping the navigation button runs onDisplayHomeAsUp, which by default hides the
        // keyboard and finishes; subclasses change this by overriding that method rather than
        // re-registering.
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                RongXinCompatActivity.this.onDisplayHomeAsUp();
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // If the controller populates the menu, returning true shows it and the platform default
        // is never consulted.
        if(mBaseActivity.populateOptionsMenu(menu)){
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 获取当前宿主Activity
     */
    public Activity getActivity() {
        return mBaseActivity.mActionBarActivity;
    }

    /**
     * 获取父Activity,没有时返回null
     */
    public Activity getParentActivity() {
        // Same result as returning getParent() directly: null unless this activity is embedded in
        // a parent activity.
        if (getParent() != null) {
            return getParent();
        }
        return null;
    }

    /**
     * 设置该Activity加载的布局资源文件
     */
    public abstract int getLayoutId();

    /**
     * 处理内容容器视图,继承者可以根据需求自行决定是否重写
     */
    public boolean onDealWithContentViewAttach(View contentView) {
        return false;
    }

    /**
     * 设置内容视图,并将其中的内容容器交给{@link #onDealWithContentViewAttach(View)}处理
     */
    public boolean onPreDealWithContentViewAttach(View contentView) {
        // The whole view becomes the window content first; then only the child with id
        // ytx_content_fl goes to the subclass hook, and it is null if the layout lacks that id.
        // The hook's boolean goes back to the controller.
        setContentView(contentView);

        if (contentView != null) {
            View layout = contentView.findViewById(R.id.ytx_content_fl);
            return onDealWithContentViewAttach(layout);
        }

        // A null content view still reaches the hook, so subclasses must accept a null container.
        return onDealWithContentViewAttach(null);
    }

    /**
     * 根据需要选择重新布局
     */
    public View getContentLayoutView() {
        // Default returns null, so by default no custom view is supplied to the controller.
        return null;
    }

    @Override
    public void onDestroy() {
        // Dialogs registered through addDialog are dismissed before the platform teardown, while
        // the window still exists.
        mBaseActivity.dismissAppDialogs();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the controller first; only when it does not consume them does the
        // platform handling run, for example default back handling.
        if (mBaseActivity.handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mBaseActivity.handleKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 注册Dialog
     */
    public void addDialog(final Dialog dialog) {
        mBaseActivity.addAppDialog(dialog);
    }

    /**
     * 注册搜索菜单显示
     */
    public void addSearchMenu(final SearchViewHelper helper) {
        // Always passes true as the controller's flag; only the helper varies.
        mBaseActivity.addSearchMenu(true, helper);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Logger6.logVerboseTagged(TAG, "on prepare option menu");
        // The controller adjusts the menu before the platform callback runs, and the platform's
        // return value decides whether the menu is shown.
        mBaseActivity.prepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 设置Action导航按钮响应事件
     */
    public void setNavigationOnClickListener(final MenuItem.OnMenuItemClickListener listener) {
        mBaseActivity.setHomeMenuClickListener(listener);
    }

    /**
     * 点击导航按钮时关闭软键盘并结束当前Activity
     */
    public void onDisplayHomeAsUp() {
        // The keyboard is hidden before finish so it is not left open over the previous screen.
        hideSoftKeyboard();
        finish();
    }

    /**
     * 设置ActionBar左上角导航菜单是否可用
     */
    public void setDisplayHomeActionMenuEnabled(boolean visible) {
        mBaseActivity.setHomeMenuEnabled(visible);
    }

    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        mBaseActivity.setActionBarBackVisible(enabled);
    }

    /**
     * 设置ActionBar左上角的返回按钮点击事件
     */
    public void setBackClickListener(View.OnClickListener l) {
        mBaseActivity.setBackClickListener(l);
    }

    /**
     * 设置关闭按钮的点击事件
     */
    public void setCloseClickListener(View.OnClickListener l) {
        mBaseActivity.setCloseClickListener(l);
    }

    /**
     * 设置强行退出View显示的文字
     */
    public void setForceQuitViewText(CharSequence summary) {
        mBaseActivity.setForceQuitText(summary);
    }

    /**
     * 强行退出点击事件
     *
     * @param l 接口回调句柄
     */
    public void setOnForceQuitClickListener(View.OnClickListener l) {
        mBaseActivity.setForceQuitClickListener(l);
    }

    public void setContentViewDescription(CharSequence description) {
        mBaseActivity.updateContentDescription(description);
    }

    @Override
    public void setSupportActionBar(Toolbar v) {
        super.setSupportActionBar(v);
        mBaseActivity.setToolbar(v);
    }

    /**
     * @see #setActionBarTitle(CharSequence)
     */
    public void setActionBarTitle(final int titleId) {
        setActionBarTitle(getString(titleId));
    }

    /**
     * 设置ActionBar标题
     */
    public void setActionBarTitle(CharSequence title) {
        mBaseActivity.setTitle(title);
    }

    /**
     * ActionBarTitle的子标题
     *
     * @see #setActionBarSubTitle(CharSequence)
     */
    public final void setActionBarSubTitle(final int titleId) {
        setActionBarSubTitle(getString(titleId));
    }

    /**
     * ActionBarTitle的子标题
     */
    public final void setActionBarSubTitle(CharSequence title) {
        mBaseActivity.setSubTitle(title);
    }

    public final CharSequence getActionBarTitle(){
        return mBaseActivity.getTitle();
    }

    /**
     * 设置ActionBar额外标题
     */
    public final void setActionBarSupplementTitle(CharSequence show) {
        mBaseActivity.setTitleSummary(show);
    }

    public final void setActionBarTitleLongClickListener(View.OnLongClickListener l) {
        mBaseActivity.setTitleLongClickListener(l);
    }

    public final void setActionMenuItem(final int labelId, final String action, final MenuItem.OnMenuItemClickListener openListener) {
        // Every overload maps onto addMenuItem(reference, label, text, click, longClick, type).
        // Here labelId becomes the reference and the label is 0; for example setActionMenuItem(5,
        // "Save", l) becomes addMenuItem(5, 0, "Save", l, null, TEXT).
        mBaseActivity.addMenuItem(labelId, 0, action, openListener, null, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionMenuItem(final int labelId, final String action, final MenuItem.OnMenuItemClickListener openListener, final ActionMenuItem.ActionType actionType) {
        mBaseActivity.addMenuItem(labelId, 0, action, openListener, null, actionType);
    }

    public final void setActionMenuItem(final int reference, final int labelId, final MenuItem.OnMenuItemClickListener openListener) {
        // This overload passes an empty string as text, so the item shows only what the label id
        // provides.
        mBaseActivity.addMenuItem(reference, labelId, "", openListener, null, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionMenuItem(final int reference, final int labelId, final String action, final MenuItem.OnMenuItemClickListener openListener) {
        mBaseActivity.addMenuItem(reference, labelId, action, openListener, null, ActionMenuItem.ActionType.TEXT);
    }

    /**
     * 设置ActionBar菜单项,文字取自字符串资源
     *
     * @param reference    菜单项的唯一标识
     * @param textId       菜单文字资源ID
     * @param labelId      标签ID
     * @param openListener 点击事件监听句柄
     */
    public final void setActionMenuItem(final int reference, final int textId, final int labelId,
                                        final MenuItem.OnMenuItemClickListener openListener) {
        // The text is resolved eagerly through the controller's host activity, so a missing string
        // resource fails here rather than when the menu is drawn.
        mBaseActivity.addMenuItem(reference, labelId, mBaseActivity.mActionBarActivity.getString(textId), openListener, null, ActionMenuItem.ActionType.TEXT);
    }

    /**
     * 设置ActionBar菜单项
     * 能点击的文本
     *
     * @param reference          菜单文字资源ID
     * @param labelId            标签ID
     * @param openListener       点击事件监听句柄
     * @param longClickListener  长按事件监听句柄
     */
    public final void setActionMenuItem(final int reference, final int labelId,
                                        final MenuItem.OnMenuItemClickListener openListener,
                                        final View.OnLongClickListener longClickListener) {
        // Here reference is used as a string resource id for the text, and the item itself is
        // added with reference 0.
        mBaseActivity.addMenuItem(0, labelId, mBaseActivity.mActionBarActivity.getString(reference), openListener, longClickListener, ActionMenuItem.ActionType.TEXT);
    }


    /**
     * 修改ActionMenuItem的文字
     *
     * @param reference 菜单项的唯一标识
     * @param labelId   要替换的菜单项文案
     */
    public void setActionMenuText(final int reference, final int labelId) {
        setActionMenuText(reference, getString(labelId));
    }

    /**
     * 修改ActionMenuItem显示文字
     *
     * @param reference    菜单项的唯一标识
     * @param summaryLabel 要替换的菜单项标识的文案
     */
    public void setActionMenuText(final int reference, final CharSequence summaryLabel) {
        final ActionMenuItem item = mBaseActivity.findMenuItemById(reference);
        // Updates only when the item exists, a new label is given and the text actually differs;
        // this avoids needless menu rebuilds. Renaming an item from "Edit" to "Edit" therefore
        // does nothing.
        if (null != item && (null != summaryLabel && !item.getTitle().equals(summaryLabel.toString()))) {
            item.setTitle(summaryLabel);
            // Invalidating makes the platform call onPrepareOptionsMenu again so the new title is
            // drawn.
            mBaseActivity.invalidateOptionsMenu();
        }
    }

    /**
     * 删除所有菜单项
     */
    public final void removeAllMenuItem() {
        mBaseActivity.clearMenuItems();
    }

    /**
     * 设置所有菜单项是否可用
     */
    public void setAllActionBarMenuItemEnabled(boolean enabled) {
        // The pair (-1, true) tells the controller to apply the change to every item; the
        // single-item variants below pass a real reference with false.
        mBaseActivity.setMenuItemEnabled(-1, true, enabled);
    }

    /**
     * 设置所有菜单项是否可见
     */
    public void setAllActionBarMenuItemVisibility(boolean visible) {
        mBaseActivity.setMenuItemVisible(-1, true, visible);
    }

    /**
     * 设置单个菜单项是否可用
     */
    public void setSingleActionMenuItemEnabled(int reference, boolean enabled) {
        mBaseActivity.setMenuItemEnabled(reference, false, enabled);
    }

    /**
     * 设置单个菜单项是否可见
     */
    public void setSingleActionMenuItemVisibility(int reference, boolean visible) {
        mBaseActivity.setMenuItemVisible(reference, false, visible);
    }

    /**
     * 设置第一个菜单项的点击事件
     */
    public void setTopActionClickListener(MenuItem.OnMenuItemClickListener l) {
        // Menu.FIRST is the platform constant 1, so this only affects an item that was registered
        // with reference 1. When no such item exists, nothing happens.
        final ActionMenuItem item = mBaseActivity.findMenuItemById(Menu.FIRST);
        if (item != null) {
            item.setOnMenuItemClickListener(l);
        }

    }

    public final boolean hasActionMenu(final int refId) {
        return null != mBaseActivity.findMenuItemById(refId);
    }

    /**
     * 获取ActionBar
     */
    public ActionBar getActonBarV7() {
        return mBaseActivity.getActionBar();
    }

    /**
     * 获取Activity的主体内容视图,可能会返回null值
     */
    public View getActivityLayoutView() {
        return mBaseActivity.mContentView;
    }

    /**
     * 获取当前Activity的ToolBar操作栏
     */
    public Toolbar getToolBar() {
        return mBaseActivity.getToolbar();
    }


    public final void setActionBarShadowVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden shadow also gives up its layout space.
        mBaseActivity.mActionBarShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示ActionBar
     */
    public final void showActionBar() {
        mBaseActivity.showActionBar();
    }

    /**
     * 隐藏ActionBar
     */
    public final void hideActionBar() {
        mBaseActivity.hideActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The platform handler is never called; whatever the controller returns is final,
        // including for the home button.
        return mBaseActivity.handleOptionsItemSelected(item);
    }

    public void onTitle(String title) {
        setActionBarTitle(title);
    }

    /**
     * 在当前获得焦点的视图上切换软键盘
     */
    public void showSoftKeyboard() {
        AppCompatActivity activity = mBaseActivity.mActionBarActivity;
        // If no input service, no focused view, or a focused view not attached to a window is
        // found, the method returns silently.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View v = activity.getCurrentFocus();
        if (v == null || v.getWindowToken() == null) {
            return;
        }
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // showing hides it instead.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void hideSoftKeyboard() {
        // Unlike showSoftKeyboard, hiding is left entirely to the controller.
        mBaseActivity.hideSoftKeyboard();
    }

}
