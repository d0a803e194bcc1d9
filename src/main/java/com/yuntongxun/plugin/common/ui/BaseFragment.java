/*
 * Abstract fragment base that hands its screen chrome (action bar, toolbar, options menu, soft
 * keyboard, dialogs) to a BaseActivityController held in mBaseActivity, while the controller calls
 * back into this fragment's overridable hooks for layout id, content view and padding. Lifecycle
 * order matters: onCreate initializes the controller with the host activity, onCreateView returns
 * the controller's mBaseLayoutView, and onActivityCreated wires the navigation button and marks
 * the fragment initialized. The isInit/isLoad pair, driven by onActivityCreated,
 * setUserVisibleHint and onDestroy, decides when lazyLoad or stopLoad run. Every startActivity
 * variant passes through a double-tap filter, and initSwipeBack can wrap the root view in a
 * SwipeBackLayout.
 */
package com.yuntongxun.plugin.common.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.common.view.SwipeBackLayout;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;

import app.core.AppContextHolder;
import app.core.DoubleTapFilter;
import app.core.Logger6;
import app.core.SupportBaseFragment;
import app.core.SwipeSupport;

public abstract class BaseFragment extends SupportBaseFragment {
    private static final String TAG;
    public SwipeBackLayout mSwipeBackLayout;
    /**
     * Anonymous controller whose callbacks only forward to this fragment's hooks, so subclasses
     * customize the controller by overriding getLayoutId, hasActionBar, buildActionBarPadding and
     * similar methods rather than the controller itself.
     */
    public BaseActivityController mBaseActivity = new BaseActivityController() {
        @Override
        public final boolean shouldPadForStatusBar() {
            return BaseFragment.this.buildActionBarPadding();
        }

        @Override
        public final View createContentView() {
            return BaseFragment.this.getContentLayoutView();
        }

        @Override
        public final int getContentLayoutId() {
            return BaseFragment.this.getLayoutId();
        }

        @Override
        public final boolean hasActionBar() {
            return BaseFragment.this.hasActionBar();
        }

        @Override
        public final void configureWindow() {
            BaseFragment.this.onActivityInit();
        }

        @Override
        public final boolean onPreContentViewAttach(View contentView) {
            return BaseFragment.this.onPreDealWithContentViewAttach(contentView);
        }
    };
    /**
     * True from onActivityCreated until onDestroy; no loading hook runs while it is false.
     */
    private boolean isInit = false;
    /**
     * Set once lazyLoad has run, so stopLoad is only called for a fragment that actually loaded
     * something.
     */
    private boolean isLoad = false;

    static {
        // Touches the logger so that its class is initialized
        Logger6 logger = Logger6.INSTANCE;
        TAG = BaseFragment.class.getSimpleName();
    }

    /**
     * Before initialization nothing happens, so a hint of true that arrives early is acted on when
     * onActivityCreated calls this again. Once initialized, lazyLoad runs every time the fragment
     * is visible on entry, not just the first time; when hidden, stopLoad runs only if a load
     * happened before.
     */
    private void isCanLoadData() {
        if (this.isInit) {
            if (getUserVisibleHint()) {
                lazyLoad();
                this.isLoad = true;
            } else if (this.isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * Swipe-back needs both platform support and the subclass opting in through isEnableSwipe.
     */
    private boolean isSupperSwipe() {
        return SwipeSupport.isEnabled() && isEnableSwipe();
    }

    /**
     * Returns true when the launch may proceed. A null intent, or one without an explicit
     * component, is always allowed; otherwise the target class name is checked against
     * DoubleTapFilter and the launch is dropped when it reports a double tap.
     */
    private boolean onStartActivityAction(Intent intent) {
        ComponentName componentName = null;
        if (intent != null) {
            componentName = intent.getComponent();
        }
        return componentName != null ? !DoubleTapFilter.isDoubleTap(componentName.getClassName()) : true;
    }

    public BaseFragment() {
    }

    public BaseFragment(boolean isSupperSwipe) {
        super(isSupperSwipe);
    }

    public void addSearchMenu(boolean visible, SearchViewHelper tcpSearchListener) {
        this.mBaseActivity.addSearchMenu(visible, tcpSearchListener);
    }

    public boolean buildActionBarPadding() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        FragmentActivity activity = getFragmentActivity();
        // -1 marks an absent extra; only the enter extra decides whether the transition is
        // overridden, and the exit value is passed along as read.
        int overrideEnterAnimation = activity.getIntent().getIntExtra("RXActivity.OverrideEnterAnimation", -1);
        int overrideExitAnimation = activity.getIntent().getIntExtra("RXActivity.OverrideExitAnimation", -1);
        if (overrideEnterAnimation != -1) {
            this.mBaseActivity.mActionBarActivity.overridePendingTransition(overrideEnterAnimation, overrideExitAnimation);
        }
    }

    public final String format(int resId, Object... args) {
        return getFragmentActivity().getString(resId, args);
    }

    public final CharSequence getActionBarTitle() {
        return this.mBaseActivity.getTitle();
    }

    public ActionBar getActonBarV7() {
        return this.mBaseActivity.getActionBar();
    }

    public View getContentLayoutView() {
        return null;
    }

    /**
     * Prefers the activity the controller received in onCreate and falls back to the superclass
     * lookup before that.
     */
    @Override
    public final FragmentActivity getFragmentActivity() {
        AppCompatActivity activity = this.mBaseActivity.mActionBarActivity;
        if (activity != null) {
            return activity;
        }
        return super.getFragmentActivity();
    }

    public Resources getFragmentActivityResources() {
        return getFragmentActivity().getResources();
    }

    /**
     * Layout resource the controller inflates through getContentLayoutId.
     */
    public abstract int getLayoutId();

    /**
     * When the fragment is detached the application context supplies resources, so callers never
     * get null from here.
     */
    public Resources getRXResources() {
        Context activity = getActivity();
        if (activity == null) {
            return AppContextHolder.getContext().getResources();
        }
        return activity.getResources();
    }

    public Toolbar getToolbar() {
        return this.mBaseActivity.getToolbar();
    }

    public boolean hasActionBar() {
        return false;
    }

    public final void hideActionBar() {
        this.mBaseActivity.hideActionBar();
    }

    public void hideSoftKeyboard() {
        this.mBaseActivity.hideSoftKeyboard();
    }

    /**
     * Requires mBaseLayoutView to exist already. Returns true only when the view was wrapped. The
     * decor view is removed from its parent before being added to the swipe layout, because an
     * Android view can have only one parent and adding it while still attached would throw.
     */
    public boolean initSwipeBack() {
        if (isSupperSwipe()) {
            View decorView = this.mBaseActivity.mBaseLayoutView;
            ViewGroup rootViewParent = (ViewGroup) decorView.getParent();
            if (rootViewParent != null) {
                // Inflating against the parent without attaching gives the swipe layout the
                // parent's layout params; it is then appended to the parent in place of the
                // removed view.
                this.mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(getFragmentActivity()).inflate(R.layout.swipeback_layout, rootViewParent, false);
                rootViewParent.removeView(decorView);
                rootViewParent.addView(this.mSwipeBackLayout);
            } else {
                this.mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(getFragmentActivity()).inflate(R.layout.swipeback_layout, null);
            }
            // Gesture callbacks are forwarded to the overridable onSwipeBack, onCancel and
            // onDragging hooks below.
            this.mSwipeBackLayout.prepareSwipe();
            this.mSwipeBackLayout.addView(decorView);
            this.mSwipeBackLayout.setContentView(decorView);
            this.mSwipeBackLayout.setNeedRequestActivityTranslucent(false);
            this.mSwipeBackLayout.setSwipeGestureDelegate(new SwipeBackLayout.SwipeGestureDelegate() {
                @Override
                public final void onSwipeBack() {
                    BaseFragment.this.onSwipeBack();
                }

                @Override
                public final void onCancel() {
                    BaseFragment.this.onCancel();
                }

                @Override
                public final void onDragging() {
                    BaseFragment.this.onDragging();
                }
            });
            return true;
        }
        return false;
    }

    public boolean isEnableSwipe() {
        return true;
    }

    public boolean isInit() {
        return this.isInit;
    }

    public boolean isLoad() {
        return this.isLoad;
    }

    public void lazyLoad() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hasActionBar()) {
            // Only fragments with an action bar get the navigation handler, which closes the
            // keyboard before finishing so it does not linger over the next screen.
            setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    BaseFragment.this.hideSoftKeyboard();
                    BaseFragment.this.finish();
                    return true;
                }
            });
        }
        // Marked initialized only after the view hierarchy and activity exist, then the load
        // decision is re-run for a hint that may have arrived earlier.
        this.isInit = true;
        isCanLoadData();
    }

    public void onActivityInit() {
    }

    public void onCancel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppCompatActivity or this cast throws ClassCastException.
        this.mBaseActivity.initialize(getFragmentActivity().getBaseContext(), (AppCompatActivity) getFragmentActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The controller gets the first chance to build the menu; the default behaviour runs only
        // when it reports it did not populate anything.
        if (!this.mBaseActivity.populateOptionsMenu(menu)) {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the framework never invokes onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        return this.mBaseActivity.mBaseLayoutView;
    }

    public boolean onDealWithContentViewAttach(View contentView) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so a later visibility change on a destroyed fragment cannot trigger lazyLoad or
        // stopLoad.
        this.isInit = false;
        this.isLoad = false;
        this.mBaseActivity.dismissAppDialogs();
    }

    public void onDragging() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller is asked first; the superclass handles the key only when the controller
        // returns false.
        return this.mBaseActivity.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.mBaseActivity.handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu selections go only to the controller; the superclass is never consulted.
        return this.mBaseActivity.handleOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mBaseActivity.getClass();
    }

    /**
     * Default pre-hook defers to onDealWithContentViewAttach, so subclasses may override either
     * level.
     */
    public boolean onPreDealWithContentViewAttach(View contentView) {
        return onDealWithContentViewAttach(contentView);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.mBaseActivity.prepareOptionsMenu(menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mBaseActivity.getClass();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mBaseActivity.getClass();
    }

    /**
     * The isFinishing guard keeps a repeated swipe from finishing twice; the fragment is marked
     * finishing before the keyboard is hidden and finish is called.
     */
    public void onSwipeBack() {
        if (!isFinishing()) {
            markFinish(true);
            hideSoftKeyboard();
            finish();
        }
    }

    public final void setActionBarShadowVisibility(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden shadow takes no layout space.
        this.mBaseActivity.mActionBarShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActionBarTitle(int resId) {
        setActionBarTitle(getString(resId));
    }

    public void setActionBarTitle(CharSequence title) {
        this.mBaseActivity.setTitle(title);
    }

    public final void setActionBarSubTitle(CharSequence title) {
        this.mBaseActivity.setSubTitle(title);
    }

    public final void setActionBarSupplementTitle(CharSequence title) {
        this.mBaseActivity.setTitleSummary(title);
    }

    public final void setActionMenuItem(int menuItemId, int iconResId, int id, MenuItem.OnMenuItemClickListener listener) {
        // iconResId is resolved to a string through the host activity and passed in the text
        // position, with id in the title position, always as a TEXT action.
        this.mBaseActivity.addMenuItem(menuItemId, id, this.mBaseActivity.mActionBarActivity.getString(iconResId), listener, null, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionMenuItem(int menuItemId, int title, MenuItem.OnMenuItemClickListener listener) {
        this.mBaseActivity.addMenuItem(menuItemId, title, "", listener, null, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionMenuItem(int menuItemId, int title, String path, MenuItem.OnMenuItemClickListener listener) {
        this.mBaseActivity.addMenuItem(menuItemId, title, path, listener, null, ActionMenuItem.ActionType.TEXT);
    }

    public final void setActionbarBackgroundColor(int color) {
        this.mBaseActivity.setActionBarColor(color);
    }

    public void setActionleft(CharSequence title) {
        this.mBaseActivity.setForceQuitText(title);
    }

    public void setAllActionBarMenuItemVisibility(boolean visibility) {
        // Item id -1 together with the true flag applies the visibility to every action bar item.
        this.mBaseActivity.setMenuItemVisible(-1, true, visibility);
    }

    public void setBackOnClickListener(View.OnClickListener onClickListener) {
        this.mBaseActivity.setBackClickListener(onClickListener);
    }

    public void setContentViewDescription(CharSequence descr) {
        this.mBaseActivity.updateContentDescription(descr);
    }

    public void setDisplayHomeActionMenuEnabled(boolean visibility) {
        this.mBaseActivity.setHomeMenuEnabled(visibility);
    }

    public void setNavigationOnClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.mBaseActivity.setHomeMenuClickListener(listener);
    }

    public void setSingleActionMenuItemEnabled(int itemId, boolean enabled) {
        // The false flag limits the change to the single item with this id.
        this.mBaseActivity.setMenuItemEnabled(itemId, false, enabled);
    }

    public void setSingleActionMenuItemVisibility(int itemId, boolean enabled) {
        this.mBaseActivity.setMenuItemVisible(itemId, false, enabled);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // The toolbar is registered with both the activity and the controller so both refer to the
        // same instance.
        this.mBaseActivity.mActionBarActivity.setSupportActionBar(toolbar);
        this.mBaseActivity.setToolbar(toolbar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change after initialization may start or stop loading immediately.
        isCanLoadData();
    }

    public final void showActionBar() {
        this.mBaseActivity.showActionBar();
    }

    public void showSoftKeyboard() {
        AppCompatActivity activity = this.mBaseActivity.mActionBarActivity;
        // "input_method" is the InputMethodManager service; the flags 0 and 2 (HIDE_NOT_ALWAYS)
        // toggle the keyboard, and only when a focused view is attached to a window, since
        // toggling without a window token has no target.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        if (imm != null) {
            View view = activity.getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.toggleSoftInput(0, 2);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // All four launch overrides share the same filter, so a launch blocked here never reaches
        // the superclass.
        if (onStartActivityAction(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (onStartActivityAction(intent)) {
            super.startActivity(intent, options);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (onStartActivityAction(intent)) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (onStartActivityAction(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    public void stopLoad() {
    }
}
