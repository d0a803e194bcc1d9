/*
 * Builds and drives an activity's window chrome on its behalf. initActivity inflates a base
 * layout, optionally places a toolbar above the content and then adds the subclass's content view,
 * calling the abstract hooks in a fixed order. Right-side menu entries live in an ordered cache of
 * ActionMenuItem: the add, remove, enable and visible methods change that cache and request
 * invalidation, and onCreateOptionsMenu rebuilds the real Menu from it each time. Clicks reach the
 * registered listeners through onOptionsItemSelected, the action-view listeners or the menu-key
 * overflow path. Dialogs are collected for bulk dismissal, and the volume keys step the music
 * stream.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.yhc.common.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.DensityUtil;
import app.core.LogHelper;
import app.core.SystemBarTintManager;

/**
 * 提供通用 Activity 控制器接口
 * 定义了标题栏操作、右侧选项菜单设置、泛化页面视图容器操作
 * 具体业务需自行定义
 */
public abstract class RXActivityController {

    private static final String TAG = "RongXin.RXActivityController";

    /**
     * Host activity, set first thing in initActivity. Every method that reads resources, inflates
     * views or invalidates the menu dereferences it, so they must run after initActivity.
     */
    protected AppCompatActivity mActionBarActivity;

    /**
     * Either the view returned by getContentView or one inflated from getLayoutId; stays null when
     * getLayoutId returns -1.
     */
    protected View mContentView;
    /**
     * Root inflated from ytx_activity and handed to onBaseViewCreated; this class never sets it as
     * the activity's content itself.
     */
    protected View mBaseLayoutView;
    /**
     * 内容容器
     */
    private FrameLayout mContentFrameLayout;

    private View mTransLayerView;
    /**
     * Last title accepted by setTitle; getTitle returns null until setTitle runs with an action
     * bar present.
     */
    private CharSequence mTitleText;

    /**
     * 选项菜单缓存
     */
    private LinkedList<ActionMenuItem> mActionMenuItems = new LinkedList<>();

    /**
     * Created lazily by addDialog and reset to null by dismissDialogs, so the next addDialog
     * starts a fresh list.
     */
    private List<Dialog> mAppDialogCache;

    private Toolbar mToolBar;
    /**
     * Support action bar fetched after setSupportActionBar; null when hasToolbar is false, and
     * many methods return early in that case.
     */
    private ActionBar mActionBar;
    /**
     * The title, subtitle and count views come from the toolbar layout and stay null without it,
     * so setTitle and setSubTitle need hasToolbar to have been true.
     */
    private TextView mTitleView;
    private TextView mSubTitleView;
    private TextView mTitleSummaryView;
    private View mActionBarShadow;
    private LayoutInflater mLayoutInflater;
    private View mActionBarLayout;

    // title bar home 按钮方法缓存
    private ActionMenuItem mDisplayHomeMenu = new ActionMenuItem();

    // 是否使用 Search 控件, 默认不开启
    private boolean mSearchEnabled;
    private SearchViewHelper mSearchViewHelper;
    /**
     * Entry and built MenuItem carrying the overflow drawable. onCreateOptionsMenu records them on
     * each rebuild and onMenuKeyUp uses them so the hardware menu key acts as a click on that
     * entry.
     */
    private ActionMenuItem mOverFlowAction;
    private MenuItem mOverFlowMenuItem;
    /**
     * Horizontal padding for BUTTON-type text actions; only read from resources when a layout id
     * is given, otherwise 0.
     */
    private int mSmallPadding;

    /**
     * Supplies the status bar height used for the top padding in initActivity.
     */
    SystemBarTintManager mSystemBarTintManager;
    private AudioManager mAudioManager;
    /**
     * Cached once in initActivity and used as the volume ceiling and as the base for the key step
     * size.
     */
    private int mMusicMaxVolume;

    /**
     * 初始化 activity，设置标题栏、视图容器
     */
    public final void initActivity(Context context, YHCRongXinCompatActivity activity){
        mActionBarActivity = activity;
        // The tint manager is created before setUpViews, so subclass setup can already use it, but
        // no views exist yet at that point.
        mSystemBarTintManager = new SystemBarTintManager(mActionBarActivity);
        setUpViews();
        // 获取系统分配给音乐最大音量
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMusicMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


        // A value of -1 means no content area is added; any other value is used only if
        // getContentView returns null.
        int layoutId = getLayoutId();

        mLayoutInflater = LayoutInflater.from(mActionBarActivity);
        // Inflated without a parent, so every child added below gets explicit MATCH_PARENT or
        // WRAP_CONTENT params.
        mBaseLayoutView = mLayoutInflater.inflate(com.yuntongxun.plugin.common.R.layout.ytx_activity, null);

        mTransLayerView = mBaseLayoutView.findViewById(com.yuntongxun.plugin.common.R.id.ytx_trans_layer);
        mContentFrameLayout = (FrameLayout) mBaseLayoutView.findViewById(com.yuntongxun.plugin.common.R.id.ytx_content_fl);

        ViewGroup rootView = (ViewGroup) mBaseLayoutView.findViewById(com.yuntongxun.plugin.common.R.id.ytx_root_view);
        // The toolbar is added to rootView before the content view, so it comes first in the child
        // order of the root.
        if(hasToolbar()){
            mActionBarLayout = mLayoutInflater.inflate(R.layout.yhc_recycler_view_toolbar, null);
            Toolbar toolbar = (Toolbar) mActionBarLayout.findViewById(R.id.toolbar);
            mTitleView = (TextView) mActionBarLayout.findViewById(R.id.ytx_action_title);
            mSubTitleView = (TextView) mActionBarLayout.findViewById(R.id.ytx_action_sub_title);
            mTitleSummaryView = (TextView) mActionBarLayout.findViewById(R.id.ytx_action_title_count);
            mActionBarShadow = mActionBarLayout.findViewById(R.id.toolbar_shadow);

            if (mActionBarActivity != null) {
                rootView.addView(mActionBarLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }


            if (toolbar != null) {
                activity.setSupportActionBar(toolbar);
                mToolBar = toolbar;
                // Pushes the whole root down by the status bar height so the toolbar does not sit
                // under the status bar.
                if (shouldPadStatusBar() ) {
                    rootView.setPadding(rootView.getPaddingLeft(), mSystemBarTintManager.getConfig().getStatusBarHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom());
                }
                mActionBar = activity.getSupportActionBar();
            }
        }

        if (layoutId != -1) {
            // A view supplied by the subclass takes priority; the layout id is inflated only as a
            // fallback.
            mContentView = getContentView();
            if (mContentView == null) {
                mContentView = mLayoutInflater.inflate(layoutId, null);
            }
            rootView.addView(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mSmallPadding = mActionBarActivity.getResources().getDimensionPixelSize(R.dimen.SmallPadding);
        }
        // Called last, once the toolbar, content and action bar references are all set.
        onBaseViewCreated(mBaseLayoutView);
    }

    /**
     * 是否显示 Toolbar 标题栏, 由子类决定是否添加 Toolbar 标题栏
     */
    public abstract boolean hasToolbar();

    /**
     * 是否根据沉浸式调整状态栏 Padding
     */
    public abstract boolean shouldPadStatusBar();

    /**
     * 初始化成员变量前的前置操作
     */
    public abstract void setUpViews();

    public abstract boolean onBaseViewCreated(View baseView);

    /**
     * 获取内容区域视图布局
     */
    public abstract View getContentView();

    /**
     * 获取自定义布局 id
     */
    public abstract int getLayoutId();


    /**
     * Menu 初始化
     */
    public final boolean onCreateOptionsMenu(Menu menu) {
        LogHelper.e(TAG, "on create option menu, menuCache size " + mActionMenuItems.size());
        // Returning false leaves the menu empty when there is no action bar or nothing is cached.
        if (mActionBar == null || mActionMenuItems.size() == 0) {
            LogHelper.e(TAG, "error, mActionBar is null or cache size:" + mActionMenuItems.size());
            return false;
        }

        // 重置溢出菜单缓存
        mOverFlowAction = null;
        mOverFlowMenuItem = null;

        int actionBarHeight = mActionBar.getHeight();
        // When the action bar yields 0, the default height follows orientation: width <= height
        // counts as portrait, so a 1080x1920 screen picks DefaultActionbarHeightPort.
        if (actionBarHeight == 0) {
            DisplayMetrics outMetrics = mActionBarActivity.getResources().getDisplayMetrics();
            if (outMetrics.widthPixels <= outMetrics.heightPixels) {
                actionBarHeight = mActionBarActivity.getResources().getDimensionPixelSize(R.dimen.DefaultActionbarHeightPort);
            } else {
                actionBarHeight = mActionBarActivity.getResources().getDimensionPixelSize(R.dimen.DefaultActionbarHeightLand);
            }
        }

        // Every item is added with order 0, so the cache order is the on-screen order.
        for (ActionMenuItem actionMenuItem : mActionMenuItems) {
            // home 处理已经另外单独处理, 略过
            if (actionMenuItem.getId() == android.R.id.home) {
                LogHelper.w(TAG, "match back option menu, continue ");
                continue;
            }

            // The search entry never becomes a plain item; the search helper adds its own items,
            // and only when search is enabled.
            if (actionMenuItem.getId() == R.id.ytx_action_bar_search) {
                LogHelper.w(TAG, "match search menu, enable search view[" + mSearchEnabled + "], search view helper is null[ " + (mSearchViewHelper == null) + " ]");
                // 初始化 search view
                if (mSearchEnabled && mSearchViewHelper != null) {
                    mSearchViewHelper.onCreateOptionsMenu(mActionBarActivity, menu);
                }
                continue;
            }

            MenuItem item = menu.add(0, actionMenuItem.getId(), 0, actionMenuItem.getTitle());
            // 保证 titleCondensed 为 String 类型
            String className = getClass().getName();
            if (item == null) {
                LogHelper.e("RongXin.MenuItemUtil", "fixTitleCondensed fail, item is null");
            } else if (item.getTitleCondensed() == null) {
                LogHelper.e("RongXin.MenuItemUtil", className.concat(" title condensed is null, fix it"));
                // titleCondensed is forced to a String: null becomes "" and any other CharSequence
                // is converted with toString.
                item.setTitleCondensed("");
            } else if (!(item.getTitleCondensed() instanceof String)) {
                LogHelper.e("RongXin.MenuItemUtil", new StringBuilder(className).append(" title condensed is not String type, cur type[ ")
                        .append(item.getTitleCondensed().getClass().getName()).append("], cur value[")
                        .append(item.getTitleCondensed()).append("], fix it").toString());
                item.setTitleCondensed(item.getTitleCondensed().toString());
            }

            // Both wrappers route clicks on a custom action view to the same
            // OnMenuItemClickListener that normal selection would use.
            ActionMenuClickListener clickListener = new ActionMenuClickListener(item, actionMenuItem);
            ActionMenuLongClickListener longClickListener = new ActionMenuLongClickListener(actionMenuItem);

            // An icon resource of 0 means a text action. Its option view is inflated once per
            // entry and reused on later rebuilds.
            if (actionMenuItem.getIconRes() == 0) {
                if (actionMenuItem.getOptionView() == null) {
                    View presenter = View.inflate(mActionBarActivity, R.layout.yhc_action_option_view, null);
                    actionMenuItem.setOptionView(presenter);
                }

                TextView actionButton;
                // BUTTON type uses the styled button with SmallPadding and hides the divider and
                // the plain button. Other types use the plain button itself, hide it together with
                // the divider, and show it again just below.
                if (actionMenuItem.getActionType() == ActionMenuItem.ActionType.BUTTON) {
                    actionButton = ((TextView) actionMenuItem.getOptionView().findViewById(R.id.action_option_style_button));
                    actionMenuItem.getOptionView().findViewById(R.id.divider).setVisibility(View.GONE);

                    actionMenuItem.getOptionView().findViewById(R.id.action_option_button).setVisibility(View.GONE);
                    actionButton.setPadding(mSmallPadding, 0, mSmallPadding, 0);
                } else {
                    actionButton = (TextView) actionMenuItem.getOptionView().findViewById(R.id.action_option_button);
                    actionMenuItem.getOptionView().findViewById(R.id.divider).setVisibility(View.GONE);
                    actionMenuItem.getOptionView().findViewById(R.id.action_option_button).setVisibility(View.GONE);
                    actionButton.setBackgroundResource(R.drawable.ytx_actionbar_menu_selector);
                }
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(actionMenuItem.getTitle());
                actionButton.setOnClickListener(clickListener);
                actionButton.setOnLongClickListener(longClickListener);
                actionButton.setEnabled(actionMenuItem.isEnabled());
                // Overrides the VISIBLE set above, so the entry's visibility flag decides the
                // final state.
                actionButton.setVisibility(actionMenuItem.isVisible() ? View.VISIBLE : View.GONE);
                item.setActionView(actionMenuItem.getOptionView());
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            } else {
                // An icon with a long-click listener needs a custom ImageButton action view, since
                // a MenuItem itself offers no long-click hook. The button is 56dp wide, as tall as
                // the bar, created once per entry and cached on it.
                if (actionMenuItem.getOnLongClickListener() != null) {
                    int width = DensityUtil.dipToPx(56, mActionBarActivity);
                    if (actionMenuItem.getActionButton() == null) {
                        ImageButton imageButton = new ImageButton(mActionBarActivity);
                        imageButton.setLayoutParams(new ViewGroup.MarginLayoutParams(width, actionBarHeight));
                        imageButton.setBackgroundResource(R.drawable.ytx_actionbar_menu_selector);
                        imageButton.setMinimumHeight(actionBarHeight);
                        imageButton.setMinimumWidth(width);
                        imageButton.setImageResource(actionMenuItem.getIconRes());
                        actionMenuItem.setActionButton(imageButton);
                    }
                    View imageButton = actionMenuItem.getActionButton();
                    item.setActionView(imageButton);
                    // Width and height are applied again after the view is attached as the
                    // action view.
                    imageButton.getLayoutParams().width = width;
                    imageButton.getLayoutParams().height = actionBarHeight;

                    imageButton.setOnClickListener(clickListener);
                    imageButton.setOnLongClickListener(longClickListener);
                    imageButton.setEnabled(actionMenuItem.isEnabled());
                    imageButton.setContentDescription(actionMenuItem.getTitle());
                    item.setEnabled(actionMenuItem.isEnabled());
                    item.setVisible(actionMenuItem.isVisible());
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else {
                    // Plain icon entries use the MenuItem click listener directly. Android calls
                    // it before the activity's item-selected callback, so when it returns true
                    // onOptionsItemSelected is not reached.
                    LogHelper.d(TAG, "set " + actionMenuItem.getId() + " " + actionMenuItem.getTitle() + " option menu enable " + actionMenuItem.isEnabled() + ", visible " + actionMenuItem.isVisible());
                    item.setIcon(actionMenuItem.getIconRes());
                    item.setEnabled(actionMenuItem.isEnabled());
                    item.setVisible(actionMenuItem.isVisible());
                    item.setTitle(item.getTitle());
                    item.setOnMenuItemClickListener(actionMenuItem.getOnMenuItemClickListener());
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                    // 初始化溢出处理数据
                    if (actionMenuItem.getIconRes() == com.yuntongxun.plugin.common.R.drawable.ytx_title_btn_menu) {
                        LogHelper.d(TAG, "match action overflow .");
                        mOverFlowAction = actionMenuItem;
                        mOverFlowMenuItem = item;
                    }

                }
            }
            LogHelper.w(TAG, "set " + actionMenuItem.getId() + " " + actionMenuItem.getTitle() + " option menu enable " + actionMenuItem.isEnabled() + ", visible " + actionMenuItem.isVisible());
        }
        return true;
    }

    /**
     * Option Menu 点击
     */
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action buttons
        LogHelper.d(TAG, "on options item selected");
        // The home entry is matched before the cache and only while it is enabled; a disabled home
        // falls through to the cache search.
        if (item.getItemId() == mDisplayHomeMenu.getId() && mDisplayHomeMenu.isEnabled()) {
            dispatchMenuClick(item, mDisplayHomeMenu);
            return true;
        }

        // The first cached entry with a matching id wins, and its listener is called with the real
        // MenuItem.
        for (ActionMenuItem actionMenuItem : mActionMenuItems) {
            if (item.getItemId() == actionMenuItem.getId()) {
                LogHelper.d(TAG, "on option menu " + item.getItemId() + " click");
                dispatchMenuClick(item, actionMenuItem);
                return true;
            }
        }
        return false;
    }

    public final void onPrepareOptionsMenu(Menu menu) {
        LogHelper.d(TAG, "on prepare option menu");
        // Only forwards to the search helper; all other entries are prepared in
        // onCreateOptionsMenu.
        if (mSearchEnabled && mSearchViewHelper != null) {
            mSearchViewHelper.onPrepareOptionsMenu(mActionBarActivity, menu);
        }
    }

    /**
     * 清除当前 Activity 的所有菜单选项
     */
    public final void clearMenuItems() {
        // Skips the invalidation when there is nothing to clear.
        if (mActionMenuItems.isEmpty()) {
            return;
        }

        mActionMenuItems.clear();
        invalidateOptionsMenu();
    }

    public final void hideActionBar() {
        LogHelper.appendAndLog(new StringBuilder("hideActionBar hasTitle :"), TAG, mActionBar != null);
        if (mActionBar != null) {
            mActionBar.hide();
        }
        // The shadow is hidden together with the bar so no stray line stays at the top.
        if (mActionBarShadow != null) {
            mActionBarShadow.setVisibility(View.GONE);
        }
    }

    /**
     * 将点击分发给菜单项的点击监听
     */
    public static void dispatchMenuClick(MenuItem item, ActionMenuItem actionMenuItem) {
        LogHelper.d(TAG, "item id " + item.getItemId());
        if (actionMenuItem.getOnMenuItemClickListener() == null) {
            return;
        }

        actionMenuItem.getOnMenuItemClickListener().onMenuItemClick(item);
    }

    /**
     * 设置标题栏阴影是否可见
     */
    public final void setActionBarShadowVisible(boolean visible) {
        // Needs the toolbar layout; without it mActionBarShadow is null.
        mActionBarShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新 subTitle
     */
    public final void setSubTitle(CharSequence subTitle) {
        mSubTitleView.setText(subTitle);
        mSubTitleView.setVisibility(View.VISIBLE);
        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * 更新 title count
     */
    public final void setTitleSummary(CharSequence titleSummary) {
        if (mTitleSummaryView == null) {
            return;
        }
        // A null or empty summary hides the count view instead of showing empty text.
        if (!TextUtils.isEmpty(titleSummary) && titleSummary.length() != 0) {
            mTitleSummaryView.setText(titleSummary);
            mTitleSummaryView.setVisibility(View.VISIBLE);
            if (mActionBar != null) {
                mActionBar.setDisplayShowTitleEnabled(false);
            }
        } else {
            mTitleSummaryView.setVisibility(View.GONE);
        }

    }

    /**
     * 根据 id 查询 MenuItem
     */
    public final ActionMenuItem findMenuItem(int id) {
        // Linear search that returns the first entry with the id, or null when none matches.
        for (ActionMenuItem actionMenuItem : mActionMenuItems) {
            if (actionMenuItem.getId() == id) {
                return actionMenuItem;
            }
        }
        return null;
    }

    /**
     * 通过实现search window相关方法控制搜索逻辑
     */
    public final void addSearchMenu(SearchViewHelper searchViewHelper) {
        LogHelper.d(TAG, "add search menu");
        ActionMenuItem item = new ActionMenuItem();
        int menuId = R.id.ytx_action_bar_search;

        item.setId(menuId);
        item.setIconRes(com.yuntongxun.plugin.common.R.mipmap.ytx_theme_icon_search_24);
        item.setTitle(mActionBarActivity.getString(com.yuntongxun.plugin.common.R.string.app_search));
        item.setOnMenuItemClickListener(null);
        item.setOnLongClickListener(null);

        // Always 0, so the search entry is put at the head of the cache and is processed first on
        // every rebuild.
        int addIndex = 0;

        // An earlier search entry is removed first so the id appears only once in the cache.
        for (int index = 0; index < mActionMenuItems.size(); index++) {
            ActionMenuItem menuItem = mActionMenuItems.get(index);
            if (menuItem.getId() == menuId) {
                LogHelper.d(TAG, "match menu, id " + menuId + ", remove it");
                mActionMenuItems.remove(index);
                invalidateOptionsMenu();
                break;
            }
        }

        mActionMenuItems.add(addIndex, item);
        // These two fields are what onCreateOptionsMenu, onPrepareOptionsMenu and onKeyDown check
        // before calling the search helper.
        mSearchEnabled = true;
        mSearchViewHelper = searchViewHelper;
        // 通知刷新标题栏 Menu Search Menu
        invalidateOptionsMenu();
    }

    /**
     * 添加右侧菜单选项项
     */
    public final void addMenuItem(int id, int icon, String contentDescription,
                                  MenuItem.OnMenuItemClickListener menuItemClickListener,
                                  View.OnLongClickListener longClickListener, ActionMenuItem.ActionType type) {
        ActionMenuItem item = new ActionMenuItem();

        item.setId(id);
        item.setIconRes(icon);
        item.setTitle(contentDescription);
        item.setOnMenuItemClickListener(menuItemClickListener);
        item.setOnLongClickListener(longClickListener);
        item.setActionType(type);

        // The overflow icon always gets the localized "more" string as its title, replacing the
        // contentDescription that was passed in.
        if (item.getIconRes() == com.yuntongxun.plugin.common.R.drawable.ytx_title_btn_menu) {
            String key = mActionBarActivity.getString(com.yuntongxun.plugin.common.R.string.app_more);
            item.setTitle(key);
        }
        // Earlier entries with the same id are dropped, and the new one is appended at the end, so
        // adding an id again moves it to the end of the bar.
        for (int index = 0; index < mActionMenuItems.size(); index++) {
            if (mActionMenuItems.get(index).getId() == id) {
                LogHelper.i(TAG, "match menu, id " + id + ", remove it");
                mActionMenuItems.remove(index);
            }
        }
        mActionMenuItems.add(item);

        // 延迟 200ms 执行菜单刷新操作
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidateOptionsMenu();
            }
        }, 200);
    }

    /**
     * 重新生成 Menu
     */
    public final void invalidateOptionsMenu() {
        // Asks AppCompat to rebuild the menu; the cache becomes real items again only if the
        // activity forwards its menu callbacks to this controller.
        mActionBarActivity.supportInvalidateOptionsMenu();
    }

    /**
     * 根据 ID 设置 菜单选项可用状态选项
     */
    public final void setOptionMenuEnabled(int id, boolean globalSet, boolean enabled) {
        // Example with id 5 and globalSet false: the first entry with id 5 whose state differs is
        // changed and the loop stops. With globalSet true, every entry is set to enabled whatever
        // its id. The menu is invalidated only if something changed.
        boolean changed = false;
        for (ActionMenuItem actionMenuItem : mActionMenuItems) {
            if (id == actionMenuItem.getId()) {
                if (actionMenuItem.isEnabled() == enabled) {
                    continue;
                }
                actionMenuItem.setEnabled(enabled);
                changed = true;
                if (!globalSet) {
                    break;
                }
            } else if (globalSet && actionMenuItem.isEnabled() != enabled) {
                actionMenuItem.setEnabled(enabled);
                changed = true;
            }
        }
        LogHelper.w(TAG, "enable option menu, target id " + id + ", changed " + changed + ", searching " + (mSearchViewHelper != null && mSearchViewHelper.searchViewExpand));

        if (changed) {
            invalidateOptionsMenu();
        }
    }

    /**
     * 根据 ID 设置 菜单选项可见选项
     */
    public final void setOptionMenuVisible(int id, boolean globalSet, boolean visible) {
        // Same matching rules as setOptionMenuEnabled, applied to visibility.
        boolean changed = false;
        for (ActionMenuItem actionMenuItem : mActionMenuItems) {
            if (id == actionMenuItem.getId()) {
                if (actionMenuItem.isVisible() == visible) {
                    continue;
                }
                actionMenuItem.setVisible(visible);
                changed = true;
                if (!globalSet) {
                    LogHelper.d(TAG, "show option menu, target id " + id + ", changed " + visible);
                    break;
                }
            } else if (globalSet && actionMenuItem.isVisible() != visible) {
                actionMenuItem.setVisible(visible);
                LogHelper.appendAndLog(new StringBuilder("show option menu, target id ").append(id).append(", changed "), TAG, visible);
                changed = true;
            }
        }
        if (changed) {
            invalidateOptionsMenu();
        }
    }

    /**
     * 获取当前 Activity 对应的标题栏
     */
    public final ActionBar getActionBar() {
        return mActionBar;
    }

    /**
     * 获取标题栏
     */
    public final CharSequence getTitle() {
        return mTitleText;
    }

    public final void setTitle(CharSequence title) {
        // Without an action bar the call is ignored, and the previous title and getTitle value
        // stay as they were.
        if (mActionBar == null) {
            return;
        }
        mTitleText = title;
        mTitleView.setText(mTitleText);
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.requestLayout();
        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false);
        }
        // The title also becomes the window's accessibility description.
        updateContentDescription(mTitleText);
    }

    public final void setToolbar(Toolbar toolbar) {
        // Only stores the toolbar and reads the action bar again; the caller must already have
        // called setSupportActionBar with it.
        mToolBar = toolbar;
        if(mActionBarActivity != null){
            mActionBar = mActionBarActivity.getSupportActionBar();
        }
    }

    public final Toolbar getToolbar() {
        return mToolBar;
    }

    public final void updateContentDescription(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The description is the localized common_enter_activity prefix followed directly by the
        // title; empty or null titles leave it unchanged.
        String key = mActionBarActivity.getString(com.yuntongxun.plugin.common.R.string.common_enter_activity);
        key += title;
        mActionBarActivity.getWindow().getDecorView().setContentDescription(key);
    }

    /**
     * 设置标题栏返回键菜单是否可用
     */
    public final void setHomeMenuEnabled(boolean enabled) {
        // Invalidates only when the enabled state actually changes.
        if (mDisplayHomeMenu != null && mDisplayHomeMenu.isEnabled() != enabled) {
            mDisplayHomeMenu.setEnabled(enabled);
            invalidateOptionsMenu();
        }
    }

    public final void setDisplayHomeAsUp(boolean enable) {
        if (mActionBar == null) {
            return;
        }
        mActionBar.setDisplayHomeAsUpEnabled(enable);
    }

    /**
     * 添加 Home 监听
     */
    public final void setHomeMenuListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        // A null listener turns the home affordance off; the id is still set, so a
        // disabled-by-null home stays matchable but dispatches nothing.
        if (mActionBar == null) {
            return;
        }
        if (menuItemClickListener == null) {
            mActionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }

        mDisplayHomeMenu.setId(android.R.id.home);
        mDisplayHomeMenu.setOnMenuItemClickListener(menuItemClickListener);
    }

    /**
     * 显示 action bar
     */
    public final void showActionBar() {
        LogHelper.appendAndLog(new StringBuilder("showActionBar hasTitle :"), TAG, mActionBar != null);
        if (mActionBar != null) {
            mActionBar.show();
        }
        if (mActionBarShadow != null) {
            mActionBarShadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存当前 Activity 关联 dialog 对象
     */
    public final void addDialog(Dialog dialog) {
        // Null dialogs are ignored; the same dialog added twice is stored twice.
        if (dialog == null) {
            return;
        }

        if (mAppDialogCache == null) {
            mAppDialogCache = new ArrayList<>();
        }
        mAppDialogCache.add(dialog);
    }

    /**
     * 关闭当前 Activity 关联的所有 dialog 对象
     */
    public final void dismissDialogs() {
        if (mAppDialogCache == null) {
            return;
        }

        // Only dialogs still showing are dismissed, and the whole list is then dropped.
        for (Dialog dialog : mAppDialogCache) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        mAppDialogCache.clear();
        mAppDialogCache = null;
    }

    /**
     * 分发按钮事件
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

            // Checks event.getKeyCode rather than the keyCode parameter. The step is a seventh of
            // the maximum, at least 1: a maximum of 15 gives a step of 2, so volume 10 becomes 12,
            // and a maximum of 5 gives 5/7 = 0, raised to 1.
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                if (mAudioManager != null) {
                    // 获取当前音量
                    int musicCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (musicCurrentVolume < mMusicMaxVolume) {
                        int delta = mMusicMaxVolume / 7;
                        if (delta == 0) {
                            delta = 1;
                        }
                        // 调高音乐音量
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicCurrentVolume + delta, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        LogHelper.d(TAG, "has set the max volume");
                    }
                    // The key is consumed even when the volume is already at its maximum, so the
                    // system volume handling does not run.
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (mAudioManager != null) {
                    int musicCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int delta = mMusicMaxVolume / 7;
                    if (delta == 0) {
                        delta = 1;
                    }
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicCurrentVolume - delta, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    return true;
                }
            }

        // Other keys go to the search helper only while search is enabled, and the method returns
        // false if the helper does not consume them.
        if (mSearchEnabled && mSearchViewHelper != null) {
            if (mSearchViewHelper.onKeyDown(keyCode)) {
                LogHelper.d(TAG, "match search view on key down");
                return true;
            }
        }

        return false;
    }

    /**
     * Bound to one entry and its built MenuItem, so a click on the custom view calls the entry's
     * listener with the same item that menu selection would pass.
     */
    public final class ActionMenuClickListener implements View.OnClickListener {
        private final MenuItem mMenuItem;
        private final ActionMenuItem mActionMenuItem;

        public ActionMenuClickListener(MenuItem item, ActionMenuItem actionMenuItem) {
            this.mMenuItem = item;
            this.mActionMenuItem = actionMenuItem;
        }

        @Override
        public void onClick(View v) {
            if (mActionMenuItem != null && mActionMenuItem.getOnMenuItemClickListener() != null) {
                mActionMenuItem.getOnMenuItemClickListener().onMenuItemClick(mMenuItem);
            }
        }
    }

    public final class ActionMenuLongClickListener implements View.OnLongClickListener {
        private final ActionMenuItem mActionMenuItem;

        public ActionMenuLongClickListener(ActionMenuItem actionMenuItem) {
            this.mActionMenuItem = actionMenuItem;
        }

        @Override
        public final boolean onLongClick(View v) {
            if (mActionMenuItem != null && mActionMenuItem.getOnLongClickListener() != null) {
                return mActionMenuItem.getOnLongClickListener().onLongClick(v);
            }
            return false;
        }
    }

    /**
     * 显示隐藏选项菜单
     */
    public final boolean onMenuKeyUp(int keyCode, KeyEvent event) {
        // On menu key up, the overflow entry recorded by the last onCreateOptionsMenu is clicked
        // if it is enabled; otherwise the key is not consumed.
        if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (mOverFlowAction != null && mOverFlowAction.isEnabled()) {
                dispatchMenuClick(mOverFlowMenuItem, mOverFlowAction);
                return true;
            }
        }
        return false;
    }
}
