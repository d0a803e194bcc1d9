/*
 * Builds the shared screen frame for an AppCompat activity and runs its title bar, menu, keys and
 * dialogs. initialize inflates a base layout, can add a custom toolbar header, and places the
 * subclass's content below it. Menu entries live as ActionMenuItem records in mActionMenuItems.
 * Adding, hiding or disabling a record schedules an options-menu rebuild, and populateOptionsMenu
 * then turns the records into real MenuItems, image buttons or text buttons. Clicks from those
 * views, the hardware menu key and the back arrow all end in dispatchMenuClick. initialize must
 * run first, because nearly every other method reads the activity, views and action bar it stores.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.LogHelper;
import app.core.Logger6;
import app.core.StartupTracer;
import app.core.StatusBarCompat;
import app.core.SystemBarTintManager;
import app.core.StringUtils2;

import skin.support.content.res.SkinCompatResources;

/**
 * Subclasses supply layout and window choices through abstract hooks, which initialize calls in
 * this order: configureWindow, getContentLayoutId, hasActionBar, shouldPadForStatusBar (only when
 * a toolbar is found), createContentView (only for a real layout id), then onPreContentViewAttach.
 */
public abstract class BaseActivityController {

    private static final String TAG = "RongXin.RXActivityController";
    /**
     * Host activity stored by initialize; it is null before that, so the menu, title and dialog
     * methods must not be called earlier.
     */
    protected AppCompatActivity mActionBarActivity;
    /**
     * Root of the base layout; it holds the header and content views and is the view handed to
     * onPreContentViewAttach.
     */
    protected View mBaseLayoutView;
    protected View mContentView;
    protected View mActionBarShadow;
    private Toolbar mToolBar;
    private FrameLayout mContentFrameLayout;
    private LayoutInflater mLayoutInflater;
    /**
     * Inflated only when hasActionBar returns true; the title, subtitle, back, close and
     * force-quit views below come from it and stay null otherwise.
     */
    private View mActionBarLayout;
    private LinearLayout mActionbarRoot;
    private TextView mTitleView;
    private ImageView backView;
    private ImageView closeView;
    private TextView mForceQuitView;
    private TextView mTitleSummaryView;
    private TextView mSubTitleView;
    /**
     * Non-null only when a toolbar was found and registered; most title, back and close setters
     * return early while it is null.
     */
    private ActionBar mActionBar;
    private CharSequence mTitleText;
    private AudioManager mAudioManager;
    /**
     * Read once in initialize and used to size each volume-key step.
     */
    private int mMusicMaxVolume;
    /**
     * Horizontal padding for BUTTON-type text options; it is read only when a content layout id is
     * given, so otherwise it stays 0.
     */
    private int mSmallPadding;
    /**
     * Set together with mSearchViewHelper by addSearchMenu; search attaches to the menu and takes
     * keys only when both are set.
     */
    private boolean mSearchEnabled;
    private SearchViewHelper mSearchViewHelper;
    private View mTransLayerView;
    /**
     * Created on the first addAppDialog call and dropped by dismissAppDialogs.
     */
    private List<Dialog> mAppDialogCache;
    /**
     * Remembered by populateOptionsMenu with mOverFlowAction so the hardware menu key can fire the
     * overflow entry.
     */
    private MenuItem mOverFlowMenuItem;
    /**
     * Built on the first home dispatch and reused afterwards.
     */
    private MenuItem mHomeMenuItem;
    /**
     * Menu records in display order; addMenuItem appends and addSearchMenu inserts at the front,
     * and both first remove any record with the same id.
     */
    private final LinkedList<ActionMenuItem> mActionMenuItems = new LinkedList<ActionMenuItem>();
    /**
     * Record for the back/home action, kept apart from mActionMenuItems; setHomeMenuClickListener
     * gives it the home id and its listener.
     */
    private final ActionMenuItem mDisplayHomeMenu = new ActionMenuItem();
    private ActionMenuItem mOverFlowAction;
    /**
     * Passes the click to the record's own listener together with the given MenuItem, which may be
     * null (dispatchHomeMenuClick can pass null). The record itself must be non-null. A record
     * with no listener is ignored silently.
     */
    public static void dispatchMenuClick(final MenuItem item, final ActionMenuItem action) {
        Logger6.logVerboseTagged(TAG, "item id "
                + (item != null ? item.getItemId() : action.getItemId()));
        if (action.getClickListener() == null) {
            return;
        }
        action.getClickListener().onMenuItemClick(item);
    }
    /**
     * May return null; initialize then inflates getContentLayoutId instead.
     */
    public abstract View createContentView();
    /**
     * Returning -1 skips the content view entirely, leaving mContentView null and mSmallPadding at
     * 0.
     */
    public abstract int getContentLayoutId();
    public abstract boolean hasActionBar();
    /**
     * Asked only when the header has a toolbar; true adds the status bar height as top padding on
     * the root view.
     */
    public abstract boolean shouldPadForStatusBar();
    /**
     * Called before any view is inflated or the action bar is set.
     */
    public abstract void configureWindow();
    public final Toolbar getToolbar(){
        return mToolBar;
    }
    /**
     * Stores the toolbar and re-reads the support action bar from the activity. It does not call
     * setSupportActionBar, so the action bar read here is whatever the activity already has.
     */
    public final void setToolbar(Toolbar toolBar) {
        this.mToolBar = toolBar;
        if (mActionBarActivity != null) {
            mActionBar = mActionBarActivity.getSupportActionBar();
        }
    }
    /**
     * Created in initialize; it supplies the status bar height for padding, and setActionBarColor
     * checks it is present.
     */
    SystemBarTintManager mSystemBarTintManager;
    /**
     * The context is used only for the audio service; every view is inflated against the activity.
     */
    public final void initialize(final Context context, AppCompatActivity activity) {
        StartupTracer.trace("RongXinActivityBase init");
        mActionBarActivity = activity;
        mSystemBarTintManager = new SystemBarTintManager(mActionBarActivity);
        configureWindow();
        mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        mMusicMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int contentViewId = getContentLayoutId();
        mLayoutInflater = LayoutInflater.from(mActionBarActivity);
        // Inflated without a parent; this method never attaches it to the activity, it only hands
        // it to onPreContentViewAttach.
        mBaseLayoutView = mLayoutInflater.inflate(R.layout.ytx_activity, null);
        mTransLayerView = mBaseLayoutView.findViewById(R.id.ytx_trans_layer);
        mContentFrameLayout = (FrameLayout) mBaseLayoutView.findViewById(R.id.ytx_content_fl);
        ViewGroup mContentRootView = (ViewGroup) mBaseLayoutView.findViewById(R.id.ytx_root_view);
        StartupTracer.trace("RongXinActivityBase hasActionBar");
        if (hasActionBar()) {
            mActionBarLayout = mLayoutInflater.inflate(R.layout.ytx_recycler_view_toolbar, null);
            // Local variable; the field is assigned only after the toolbar has been registered as
            // the support action bar.
            Toolbar mToolBar = (Toolbar)mActionBarLayout.findViewById(R.id.toolbar);
            mActionbarRoot = mActionBarLayout.findViewById(R.id.ll_actionbar_root);
            mTitleView = (TextView) mActionBarLayout.findViewById(R.id.ytx_action_title);
            mSubTitleView = (TextView) mActionBarLayout.findViewById(R.id.ytx_action_sub_title);
            mTitleSummaryView = (TextView) mActionBarLayout.findViewById(R.id.ytx_action_title_count);
            mForceQuitView = (TextView) mActionBarLayout.findViewById(R.id.text_value_left);
            backView = (ImageView) mActionBarLayout.findViewById(R.id.left_iv);
            // By default the back arrow fires the home record; setBackClickListener can replace
            // this listener.
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchHomeMenuClick();
                }
            });
            closeView = (ImageView) mActionBarLayout.findViewById(R.id.left_close);
            mActionBarShadow = mActionBarLayout.findViewById(R.id.toolbar_shadow);
            if (mActionBarActivity != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width
                // at its own height. It is added before the content view, so it comes first in the
                // root.
                mContentRootView.addView(mActionBarLayout, -1, -2);
            }
            // If the header layout has no toolbar, mActionBar stays null and the title, back and
            // close setters do nothing.
            if (mToolBar != null) {
                mActionBarActivity.setSupportActionBar(mToolBar);
                this.mToolBar = mToolBar;
                if (shouldPadForStatusBar()) {
                    // For example, a status bar of 72 px becomes the root's top padding; the other
                    // three sides keep their current padding.
                    mContentRootView.setPadding(
                            mContentRootView.getPaddingLeft(),
                            mSystemBarTintManager.getConfig().getStatusBarHeight(),
                            mContentRootView.getPaddingRight(),
                            mContentRootView.getPaddingBottom()
                    );
                }
                mActionBar = mActionBarActivity.getSupportActionBar();
            }
        }
        // -1 means there is no content layout, so no content view is created or added.
        if (contentViewId != -1) {
            mContentView = createContentView();
            StartupTracer.trace("RongXinActivityBase inflate view");
            if (mContentView == null) {
                mContentView = mLayoutInflater.inflate(contentViewId, null);
            }

            StartupTracer.trace("RongXinActivityBase add view");
            // MATCH_PARENT in both directions: the content fills what the header leaves.
            mContentRootView.addView(mContentView, -1, -1);
            mSmallPadding = mActionBarActivity.getResources().getDimensionPixelSize(R.dimen.SmallPadding);
        }

        StartupTracer.trace("RongXinActivityBase onPreDealWithContentViewAttach");
        // The boolean returned by the hook is ignored.
        onPreContentViewAttach(mBaseLayoutView);
        StartupTracer.trace("RongXinActivityBase finish");
    }
    public abstract boolean onPreContentViewAttach(View view);
    /**
     * Every record change ends here so the displayed menu catches up with mActionMenuItems.
     */
    public final void invalidateOptionsMenu() {
        mActionBarActivity.supportInvalidateOptionsMenu();
    }
    /**
     * Returns false when there is no action bar or no record, so no menu is shown. Otherwise each
     * record, in list order, becomes a MenuItem. The overflow references are cleared first, so an
     * overflow record removed since the last pass is not kept.
     */
    public final boolean populateOptionsMenu(Menu menu) {
        Logger6.logErrorTagged(TAG, "on create option menu, menuCache size " + this.mActionMenuItems.size());
        if (mActionBar == null || mActionMenuItems.size() == 0) {
            Logger6.logErrorTagged(TAG, "error, mActionBar is null or cache size:" + this.mActionMenuItems.size());
            return false;
        }
        mOverFlowAction = null;
        mOverFlowMenuItem = null;
        // The action bar's value is used as the height for image-button items. When it is 0, a
        // default dimension is chosen by orientation; a square screen (width equal to height)
        // counts as portrait.
        int mActionBarHeight = mActionBar.getHeight();
        if (mActionBarHeight == 0) {
            DisplayMetrics outMetrics = mActionBarActivity.getResources().getDisplayMetrics();
            if (outMetrics.widthPixels <= outMetrics.heightPixels) {
                mActionBarHeight = mActionBarActivity.getResources().getDimensionPixelSize(R.dimen.DefaultActionbarHeightPort);
            } else {
                mActionBarHeight = mActionBarActivity.getResources().getDimensionPixelSize(R.dimen.DefaultActionbarHeightLand);
            }
        }
        for (final ActionMenuItem action : this.mActionMenuItems) {
            // Back is handled by the back view and onOptionsItemSelected, so a home record never
            // becomes a menu item.
            if (action.getItemId() == android.R.id.home) {
                Logger6.logWarn(TAG, "match back option menu, continue ");
                continue;
            }

            final MenuItem item;
            // A search record never becomes a plain MenuItem; the helper adds its own entries, and
            // nothing is added when search is disabled or no helper is set.
            if (action.getItemId() == R.id.ytx_action_bar_search) {
                final boolean enable = mSearchEnabled;
                final boolean isHelperNull = mSearchViewHelper == null;
                Logger6.logWarn(TAG, "match search menu, enable search view["
                        + enable + "], search view helper is null[ " + isHelperNull + " ]");
                if (enable && !isHelperNull) {
                    mSearchViewHelper.attachToMenu(mActionBarActivity, menu);
                }
                continue;
            }
            // Added with the record's id so handleOptionsItemSelected can map the selection back
            // to its record.
            item = menu.add(Menu.NONE, action.getItemId(), Menu.NONE, action.getTitle());
            // The title condensed must be a String, otherwise some menu implementations fail
            String name = getClass().getName();
            // Makes the condensed title a String: null becomes "" and any other CharSequence is
            // converted with toString.
            if (item == null) {
                Logger6.logErrorTagged("RongXin.MenuItemUtil", "fixTitleCondensed fail, item is null");
            } else if (item.getTitleCondensed() == null) {
                Logger6.logErrorTagged("RongXin.MenuItemUtil", name.concat(" title condensed is null, fix it"));
                item.setTitleCondensed("");
            } else if (!(item.getTitleCondensed() instanceof String)) {
                Logger6.logErrorTagged("RongXin.MenuItemUtil",
                        new StringBuilder(name).append(" title condensed is not String type, cur type[ ")
                                .append(item.getTitleCondensed().getClass().getName()).append("], cur value[")
                                .append(item.getTitleCondensed()).append("], fix it").toString());
                item.setTitleCondensed(item.getTitleCondensed().toString());
            }
            // New listeners are built for each item on every pass; the click listener passes the
            // MenuItem from this pass to the record's listener.
            ActionClickListener actionClickListener = new ActionClickListener(item, action);
            ActionLongClickListener actionLongClickListener = new ActionLongClickListener(action);
            // Three renderings: an icon with a long-click listener gets a custom ImageButton, an
            // icon alone becomes a plain icon item, and no icon (0) gets the text option view.
            if (action.getIconRes() != 0) {
                Drawable d = SkinCompatResources.getDrawable(mActionBarActivity,action.getIconRes());
                if (action.getLongClickListener() != null) {
                    // 56 dp converted to pixels; at a density of 3 that is 168 px wide.
                    final int menuItemWidth = StringUtils2.dipToPx(56, mActionBarActivity);
                    // The button is created once and stored on the record; later passes replace
                    // its image and listeners and attach it to the new item.
                    if (action.getCustomView() == null) {
                        ImageButton imageView = new ImageButton(mActionBarActivity);
                        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(menuItemWidth, mActionBarHeight));
                        imageView.setBackgroundResource(R.drawable.ytx_actionbar_menu_selector);
                        imageView.setMinimumHeight(mActionBarHeight);
                        imageView.setMinimumWidth(menuItemWidth);
                        imageView.setImageDrawable(d);
                        item.setActionView(imageView);
                        imageView.getLayoutParams().width = menuItemWidth;
                        imageView.getLayoutParams().height = mActionBarHeight;
                        imageView.setOnClickListener(actionClickListener);
                        imageView.setOnLongClickListener(actionLongClickListener);
                        imageView.setEnabled(action.isEnabled());
                        imageView.setContentDescription(action.getTitle());
                        action.setCustomView(imageView);
                    } else if (action.getCustomView() instanceof ImageButton) {
                        ImageButton imageView = (ImageButton) action.getCustomView();
                        imageView.setImageDrawable(d);
                        imageView.setOnClickListener(actionClickListener);
                        imageView.setOnLongClickListener(actionLongClickListener);
                        imageView.setEnabled(action.isEnabled());
                        item.setActionView(imageView);
                    }
                    item.setEnabled(action.isEnabled());
                    item.setVisible(action.isVisible());
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else {
                    Logger6.logVerboseTagged(TAG, "set " + action.getItemId() + " " + action.getTitle()
                            + " option menu enable " + action.isEnabled() + ", visible " + action.isVisible());
                    // Plain icon items get the record's listener directly from the menu system
                    // rather than through ActionClickListener, so long clicks are not handled for
                    // them.
                    item.setIcon(d);
                    item.setEnabled(action.isEnabled());
                    item.setVisible(action.isVisible());
                    item.setTitle(item.getTitle());
                    item.setOnMenuItemClickListener(action.getClickListener());
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    // The overflow entry is recognised by its icon resource and remembered for the
                    // hardware menu key.
                    if (action.getIconRes() == R.drawable.ytx_title_btn_menu) {
                        Logger6.logVerboseTagged(TAG, "match action overflow .");
                        mOverFlowAction = action;
                        mOverFlowMenuItem = item;
                    }
                }
            } else {
                // The option view is inflated once per record and reused on later passes.
                if (action.getActionView() == null) {
                    action.setActionView(View.inflate(mActionBarActivity, R.layout.ytx_action_option_view, null));
                }
                // BUTTON records use the styled button; every other type uses the plain option
                // button.
                TextView optionBtn = action
                        .getActionType() == ActionMenuItem.ActionType.BUTTON ? (TextView) action
                        .getActionView().findViewById(R.id.action_option_style_button) : (TextView) action
                        .getActionView().findViewById(R.id.action_option_button);
                action.getActionView().findViewById(R.id.divider).setVisibility(View.GONE);
                // The divider and plain button are hidden first; for non-BUTTON records the plain
                // button is the chosen view and is shown again just below.
                action.getActionView().findViewById(R.id.action_option_button).setVisibility(View.GONE);
                if (action.getActionType() == ActionMenuItem.ActionType.BUTTON) {
                    optionBtn.setPadding(mSmallPadding, 0, mSmallPadding, 0);
                } else {
                    optionBtn.setBackgroundResource(R.drawable.ytx_actionbar_menu_selector);
                }
                optionBtn.setVisibility(View.VISIBLE);
                optionBtn.setText(action.getTitle());
                optionBtn.setOnClickListener(actionClickListener);
                optionBtn.setOnLongClickListener(actionLongClickListener);
                optionBtn.setEnabled(action.isEnabled());
                // The record's visibility overrides the VISIBLE set above.
                optionBtn.setVisibility(action.isVisible() ? View.VISIBLE : View.GONE);
                item.setActionView(action.getActionView());
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            Logger6.logWarn(TAG, "set " + action.getItemId() + " " + action.getTitle() + " option menu enable " + action.isEnabled() + ", visible " + action.isVisible());
        }
        return true;
    }

    /**
     * Only the search helper takes part in menu preparation; other records are fixed when the menu
     * is built.
     */
    public final void prepareOptionsMenu(Menu menu) {
        Logger6.logVerboseTagged(TAG, "on prepare option menu");
        if (mSearchEnabled && mSearchViewHelper != null) {
            mSearchViewHelper.onPrepareMenu(mActionBarActivity, menu);
        }
    }
    /**
     * Volume keys are always consumed and move the music stream by a seventh of its maximum. With
     * a maximum of 15 the step is 2; with a maximum of 5 the step is 0, raised to 1.
     */
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        // The key code is read from the event, not from the keyCode argument.
        if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP && mAudioManager != null){
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Already at the maximum: the key is consumed and the volume is left unchanged.
            if(currentVolume >= mMusicMaxVolume){
                Logger6.logVerboseTagged(TAG, "has set the max volume");
                return true;
            }
            // Step is a seventh of the max volume, at least 1
            int voice = mMusicMaxVolume / 7;
            if(voice == 0){
                voice = 1;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentVolume + voice,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }else if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN && mAudioManager != null){
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int voice = mMusicMaxVolume / 7;
            if(voice == 0){
                voice = 1;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentVolume - voice,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        // Other keys go to the search helper only when search is enabled; anything it does not
        // take returns false.
        if (mSearchEnabled && mSearchViewHelper != null &&
                mSearchViewHelper.handleKeyDown(keyCode)) {
            Logger6.logVerboseTagged(TAG, "match search view on key down");
            return true;
        }
        return false;
    }

    /**
     * The menu key on key-up fires the overflow entry from the last populateOptionsMenu pass, but
     * only if that record is still enabled.
     */
    public final boolean handleKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            if (mOverFlowAction != null && mOverFlowAction.isEnabled()) {
                dispatchMenuClick(mOverFlowMenuItem, mOverFlowAction);
                return true;
            }
        }
        return false;
    }
    /**
     * The home record is matched first, but only while it is enabled. A disabled home falls
     * through to the record search, where the first record with the same id is dispatched whether
     * or not it is enabled.
     */
    public final boolean handleOptionsItemSelected(MenuItem item) {
        Logger6.logVerboseTagged(TAG, "on options item selected");
        if (item.getItemId() == mDisplayHomeMenu.getItemId() && mDisplayHomeMenu.isEnabled()) {
            dispatchMenuClick(item, mDisplayHomeMenu);
            return true;
        }

        for (ActionMenuItem action : mActionMenuItems) {
            if (item.getItemId() == action.getItemId()) {
                Logger6.logVerboseTagged(TAG, "on option menu " + item.getItemId() + " click");
                dispatchMenuClick(item, action);
                return true;
            }
        }
        return false;
    }
    /**
     * Linear search by id; returns the first match, or null when none exists.
     */
    public final ActionMenuItem findMenuItemById(int menuId) {
        for (ActionMenuItem mMenuItem : mActionMenuItems) {
            if (mMenuItem.getItemId() == menuId) {
                return mMenuItem;
            }
        }
        return null;
    }
    /**
     * Does nothing until a toolbar exists. The text is kept for getTitle and also set as the
     * window's accessibility description.
     */
    public final void setTitle(CharSequence title) {
        if (mActionBar == null) {
            return;
        }
        mTitleText = title;
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.requestLayout();
        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false);
        }
        updateContentDescription(title);
    }
    public final void setTitleLongClickListener(View.OnLongClickListener longClick) {
        if (mTitleView != null) {
            mTitleView.setOnLongClickListener(longClick);
        }
    }
    public final ActionBar getActionBar() {
        return mActionBar;
    }
    public final CharSequence getTitle() {
        return mTitleText;
    }
    /**
     * Builds a record, removes any record with the same id, and appends the new one at the end.
     * The rebuild is posted 200 ms later on the calling thread's looper, so a burst of calls each
     * post their own rebuild.
     */
    public final void addMenuItem(final int menuId, int iconRes, String name, MenuItem.OnMenuItemClickListener menuListener,
                                  View.OnLongClickListener longClickListener, ActionMenuItem.ActionType actionType) {
        ActionMenuItem item = new ActionMenuItem();
        item.setItemId(menuId);
        item.setIconRes(iconRes);
        item.setTitle(name);
        item.setClickListener(menuListener);
        item.setLongClickListener(longClickListener);

        item.setActionType(actionType);
        // The overflow icon always gets the app's "more" string as its title, replacing the name
        // passed in.
        if (item.getIconRes() == R.drawable.ytx_title_btn_menu) {
            item.setTitle(mActionBarActivity.getString(R.string.app_more));
        }
        // Removes earlier records with the same id so ids stay unique in the list.
        for (int i = 0; i < mActionMenuItems.size(); i++) {
            if (mActionMenuItems.get(i).getItemId() == menuId) {
                Logger6.logInfoTagged(TAG, "match menu, id " + menuId + ", remove it");
                mActionMenuItems.remove(i);
            }
        }
        mActionMenuItems.add(item);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                invalidateOptionsMenu();
            }
        }, 200L);
    }
    /**
     * An empty list returns early without a rebuild.
     */
    public final void clearMenuItems() {
        if (mActionMenuItems.isEmpty()) {
            return;
        }
        mActionMenuItems.clear();
        invalidateOptionsMenu();
    }
    /**
     * With allMatch false, only the first record with menuId whose visibility differs is changed.
     * With allMatch true, every record is set to the value, whatever its id. For example, with two
     * hidden records of id 5, allMatch false and visible true, only the first is shown. A rebuild
     * happens only if something changed.
     */
    public final void setMenuItemVisible(int menuId, boolean allMatch, boolean visible) {
        boolean changed = false;
        for (ActionMenuItem item : mActionMenuItems) {
            if (menuId == item.getItemId() && item.isVisible() != visible) {
                item.setVisible(visible);
                changed = true;
                if (!allMatch) {
                    Logger6.logVerboseTagged(TAG, "show option menu, target id " + menuId + ", changed " + visible);
                    break;
                }
                continue;
            }
            if (allMatch && item.isVisible() != visible) {
                changed = true;
                item.setVisible(visible);
                LogHelper.logAppended(new StringBuilder("show option menu, target id ").append(menuId)
                        .append(", changed "), TAG, visible);
            }
        }

        if (changed) {
            invalidateOptionsMenu();
        }
    }
    /**
     * Same rules as setMenuItemVisible, applied to the enabled flag.
     */
    public final void setMenuItemEnabled(int menuId, boolean allMatch, boolean enable) {
        boolean changed = false;
        for (ActionMenuItem item : mActionMenuItems) {
            if (menuId == item.getItemId() && item.isEnabled() != enable) {
                item.setEnabled(enable);
                changed = true;
                if (!allMatch) {
                    break;
                }
                continue;
            }

            if (allMatch && item.isEnabled() != enable) {
                item.setEnabled(enable);
                changed = true;
            }
        }
        // The search expansion state is read only for the log line below.
        boolean enableSearch = mSearchViewHelper != null && mSearchViewHelper.searchViewExpand;

        Logger6.logWarn(TAG, "enable option menu, target id " + menuId + ", changed "
                + changed + ", searching " + enableSearch);

        if (changed) {
            invalidateOptionsMenu();
        }
    }
    /**
     * The argument is used directly as a color value, not looked up as a resource. This needs the
     * header and tint helper from initialize. The status bar styling always uses a fixed skin
     * color, whatever the argument.
     */
    public final void setActionBarColor(final int colorRes) {
        if (mActionbarRoot == null || mSystemBarTintManager == null) {
            return;
        }
        mActionbarRoot.setBackgroundColor(colorRes);
        StatusBarCompat.setLightStatusBar(mActionBarActivity, SkinCompatResources.getColor(mActionBarActivity,R.color.fill_grey_grey2));
    }
    /**
     * Hides with GONE, so the title shifts into the space the arrow used.
     */
    public final void setBackVisible(boolean visiable) {
        if (backView != null) {
            backView.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * An empty title leaves the previous description in place; otherwise the description is the
     * "enter" prefix string followed by the title.
     */
    public final void updateContentDescription(CharSequence title) {
        if(TextUtils.isEmpty(title)){
            return;
        }
        String enterTitle = mActionBarActivity.getString(R.string.common_enter_activity) + title;
        mActionBarActivity.getWindow().getDecorView().setContentDescription(enterTitle);
    }
    /**
     * Rebuilds the menu only when the enabled state actually changes.
     */
    public final void setHomeMenuEnabled(boolean enabled) {
        if (mDisplayHomeMenu != null && mDisplayHomeMenu.isEnabled() != enabled) {
            mDisplayHomeMenu.setEnabled(enabled);
            invalidateOptionsMenu();
        }
    }
    public final void setActionBarBackVisible(boolean visible) {
        if (mActionBar == null) {
            return;
        }
        setBackVisible(visible);
    }
    /**
     * A disabled home record ignores the click. A home MenuItem is built once, anchored on the
     * back view or else the header, and reused. If neither view exists, the listener receives
     * null.
     */
    public final void dispatchHomeMenuClick() {
        if (mDisplayHomeMenu == null || !mDisplayHomeMenu.isEnabled()) {
            return;
        }
        MenuItem menuItem = null;
        if (mHomeMenuItem == null) {
            View actionBarMenu = backView != null ? backView : mActionBarLayout;
            if (actionBarMenu != null && mActionBarActivity != null) {
                mHomeMenuItem = new android.widget.PopupMenu(mActionBarActivity, actionBarMenu).getMenu().add(0, android.R.id.home, 0, "");
                menuItem = mHomeMenuItem;
            }
        } else {
            menuItem = mHomeMenuItem;
        }

        dispatchMenuClick(menuItem, mDisplayHomeMenu);
    }

    /**
     * Empty or null text hides the label; otherwise the label is shown with the text.
     */
    public final void setForceQuitText(CharSequence text) {
        if (mForceQuitView != null) {
            if (TextUtils.isEmpty(text)) {
                mForceQuitView.setVisibility(View.GONE);
            } else {
                mForceQuitView.setText(text);
                mForceQuitView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A non-null listener replaces the default home dispatch on the back arrow. Null only hides
     * the arrow and leaves the previous listener attached.
     */
    public final void setBackClickListener(View.OnClickListener view) {
        if (mActionBar == null) {
            return;
        }
        if (view == null) {
            setBackVisible(false);
        } else {
            setBackVisible(true);
            backView.setOnClickListener(view);
        }
    }
    /**
     * Gives the home record android.R.id.home so toolbar home selections match it in
     * handleOptionsItemSelected; the back arrow is shown only while a listener is set.
     */
    public final void setHomeMenuClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        if (mActionBar == null) {
            return;
        }
        mDisplayHomeMenu.setItemId(android.R.id.home);
        mDisplayHomeMenu.setClickListener(menuItemClickListener);
        setBackVisible(menuItemClickListener != null);
    }
    /**
     * Null hides the close button; a non-null listener shows the button and attaches to it.
     */
    public final void setCloseClickListener(View.OnClickListener closeListener) {
        if (mActionBar == null) {
            return;
        }
        if (closeListener == null) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(closeListener);
        }
    }

    public final void setForceQuitClickListener(View.OnClickListener listener) {
        if (mForceQuitView != null) {
            mForceQuitView.setOnClickListener(listener);
        }
    }

    /**
     * The subtitle is made visible even when the text is empty; without an action bar (a page
     * whose host shows the bar) there is none, as for setTitle.
     */
    public final void setSubTitle(CharSequence title) {
        if (mSubTitleView == null) {
            return;
        }
        mSubTitleView.setText(title);
        mSubTitleView.setVisibility(View.VISIBLE);
        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false);
        }
    }
    /**
     * Null or empty text hides the summary view.
     */
    public final void setTitleSummary(CharSequence summary) {
        if (mTitleSummaryView == null) {
            return;
        }
        if ((summary == null) || (summary.length() == 0)) {
            mTitleSummaryView.setVisibility(View.GONE);
        } else {
            mTitleSummaryView.setText(summary);
            mTitleSummaryView.setVisibility(View.VISIBLE);

            if (mActionBar != null) {
                mActionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }
    /**
     * Null dialogs are ignored; the same dialog added twice is stored twice.
     */
    public final void addAppDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        if (mAppDialogCache == null) {
            mAppDialogCache = new ArrayList<>();
        }
        mAppDialogCache.add(dialog);
    }
    /**
     * Puts a search record at the front of the list, after removing any earlier one. Its listeners
     * are null because the helper handles search itself. The enable flag and helper are stored for
     * populateOptionsMenu, prepareOptionsMenu and handleKeyDown.
     */
    public final void addSearchMenu(boolean enable, SearchViewHelper helper) {
        Logger6.logVerboseTagged(TAG, "add search menu");
        final int searchId = R.id.ytx_action_bar_search;
        ActionMenuItem searchMenuItem = new ActionMenuItem();
        searchMenuItem.setItemId(searchId);
        searchMenuItem.setIconRes(R.mipmap.ytx_theme_icon_search_24);
        searchMenuItem.setTitle(mActionBarActivity.getString(R.string.app_search));
        searchMenuItem
                .setClickListener(null);

        searchMenuItem.setLongClickListener(null);
        int i = 0;
        while (i < mActionMenuItems.size()) {
            if (mActionMenuItems.get(i).getItemId() == searchId) {
                Logger6.logVerboseTagged(TAG, "match menu, id " + searchId + ", remove it");
                mActionMenuItems.remove(i);
                invalidateOptionsMenu();
                break;
            }
            i++;
        }

        mActionMenuItems.add(0, searchMenuItem);
        mSearchEnabled = enable;
        mSearchViewHelper = helper;
        invalidateOptionsMenu();
    }
    /**
     * The header shadow is shown even when there is no action bar.
     */
    public final void showActionBar() {
        boolean hasTitle = mActionBar != null;
        LogHelper.logAppended(new StringBuilder("showActionBar hasTitle :"), TAG, hasTitle);

        if (mActionBar != null) {
            mActionBar.show();
        }
        if (mActionBarShadow != null) {
            mActionBarShadow.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The shadow is hidden together with the bar so no line is left at the top.
     */
    public final void hideActionBar() {
        boolean hasTitle = mActionBar != null;
        LogHelper.logAppended(new StringBuilder("hideActionBar hasTitle :"), TAG, hasTitle);

        if(mActionBar != null) {
            mActionBar.hide();
        }
        if (mActionBarShadow != null) {
            mActionBarShadow.setVisibility(View.GONE);
        }
    }
    /**
     * Dismisses only the dialogs that are showing, then drops the list so the next addAppDialog
     * starts a new one.
     */
    public final void dismissAppDialogs() {
        if (mAppDialogCache == null) {
            return;
        }
        for (Dialog dialog : mAppDialogCache) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        mAppDialogCache.clear();
        mAppDialogCache = null;
    }
    /**
     * Uses the window token of the currently focused view; with no focus or no token nothing is
     * hidden. An exception from the input method manager is logged and reported as a false result.
     */
    public final void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mActionBarActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View focusView = mActionBarActivity.getCurrentFocus();
            if (focusView != null && focusView.getWindowToken() != null) {
                IBinder token = focusView.getWindowToken();
                boolean result = false;
                try {
                    result = inputMethodManager.hideSoftInputFromWindow(token, 0);
                } catch (Exception e) {
                    Logger6.logException(TAG, e, "hide VKB exception ");
                }
                Logger6.logWarn(TAG, "hide VKB result " + result);
            }
        }
    }
    /**
     * Sends a click on a custom menu view to its record's listener, with the MenuItem that view
     * was built for.
     */
    public final class ActionClickListener implements View.OnClickListener{

        private final MenuItem mMenuItem;
        private final ActionMenuItem mActionMenuItem;

        public ActionClickListener(MenuItem item, ActionMenuItem action) {
            this.mMenuItem = item;
            this.mActionMenuItem = action;
        }

        @Override
        public void onClick(View v) {
            if (mActionMenuItem != null && mActionMenuItem.getClickListener() != null) {
                    mActionMenuItem.getClickListener().onMenuItemClick(mMenuItem);
                }
        }
    }

    /**
     * Forwards long clicks to the record's listener and reports its result to the view.
     */
    public final class ActionLongClickListener implements View.OnLongClickListener{

        private final ActionMenuItem mActionMenuItem;

        public ActionLongClickListener(ActionMenuItem mActionMenuItem) {
            this.mActionMenuItem = mActionMenuItem;
        }

        @Override
        public final boolean onLongClick(View v) {
            if (mActionMenuItem != null && mActionMenuItem.getLongClickListener() != null) {
                return mActionMenuItem.getLongClickListener().onLongClick(v);
            }
            return false;
        }
    }
}
