/*
 * Runs the calendar home screen. A drawer holds four view tabs, and the choice is kept in a shared
 * CalendarViewModel as a code: 100 for single day, 101 for three days, 102 for month and 103 for
 * table. onCreate binds the drawer views, shows the month fragment first, builds the title bar and
 * registers observers on the view model's title and select type. A tab click closes the drawer
 * path and writes the new code into the view model. The drawer callback b then reads that code
 * back and calls switchFragment. A handler holding only a weak reference starts CalendarDataCache
 * loading after setup, and onDestroy empties both cache tiers.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

import app.core.AbsNavigationBar;
import app.core.BasePresenter;
import app.core.ScheduleNavigator;
import app.core.CalendarAddPopupClickListener;
import app.core.CalendarDataCache;
import app.core.CalendarFragment;
import app.core.CalendarHomeBackListener;
import app.core.CalendarMonthFragment;
import app.core.CalendarRefreshEvent;
import app.core.CalendarThreeDayFragment;
import app.core.CalendarTodayClickListener;
import app.core.CalendarTypeListener;
import app.core.CalendarViewModel;
import app.core.CompositeHelper;
import app.core.ConferenceRoomBookHelper;
import app.core.SingleDayFragment;
import app.core.SkinResourceResolver;
import app.core.StatusBarCompat;
import app.core.TitleBar;
import app.core.TitleChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

@Route(path = "/plugin_im/ytxCalendarHomeActivity")
public class YtxCalendarHomeActivity extends SuperPresenterActivity implements View.OnClickListener {
    /**
     * Static, so it is shared across every instance. getOrCreateTimestamp creates it lazily, and
     * no shown code resets it, so it keeps the time of the first call for the life of the process.
     */
    private static Timestamp timestamp = null;
    /**
     * Created once when the class loads. getHomeInstanceCalendar hands out this same mutable
     * object, so a change made by one caller is seen by all others.
     */
    private static Calendar homeInstanceCalendar = Calendar.getInstance();
    private ConstraintLayout clDay;
    private ConstraintLayout clThreeDay;
    private ConstraintLayout clMonth;
    private ConstraintLayout clTable;
    private ImageView imgDay;
    private ImageView imgThreeDay;
    private ImageView imgMonth;
    private ImageView imgTable;
    private TextView tvDay;
    private TextView tvThreeDay;
    private TextView tvMonth;
    private TextView tvTable;
    private CalendarViewModel calendarViewModel;
    private CalendarFragment calendarTableFragment;
    private CalendarMonthFragment calendarMonthFragment;
    private SingleDayFragment calendarSingleDayFragment;
    private CalendarThreeDayFragment calendarThreeDayFragment;
    private TitleBar<AbsNavigationBar.NavigationBarOptions.NavigationBarParams> mTopNavigationBar;
    /**
     * Built in onCreate, which then posts one empty message to it to start cache setup.
     */
    private ActivityHandler mHandlerData;
    private DrawerLayout drawerRootLayout;
    private FloatingActionButton floatingActionButton;
    /**
     * 抽屉开关监听
     */
    private DrawerLayout.DrawerListener drawerLayoutListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public final void onDrawerOpened(View view) {
            //打开
            view.setClickable(true);
        }

        @Override
        public final void onDrawerClosed(View view) {
            //关闭
            Log.i("calendar日历", "抽屉关闭了。。。。");
            // onCreate seeds the select type when it is empty, so a value is present here. The
            // unboxing to int for switchFragment would throw if the value were null.
            switchFragment(YtxCalendarHomeActivity.getCalendarViewModel(YtxCalendarHomeActivity.this).getSelectType().currentValue());
        }
    };

    /**
     * Static accessors expose private fields to code that holds only an activity reference.
     */
    public static CalendarViewModel getCalendarViewModel(YtxCalendarHomeActivity calendarHomeActivity) {
        return calendarHomeActivity.calendarViewModel;
    }

    public static DrawerLayout.DrawerListener getDrawerLayoutListener(YtxCalendarHomeActivity calendarHomeActivity) {
        return calendarHomeActivity.drawerLayoutListener;
    }

    public static DrawerLayout getDrawerRootLayout(YtxCalendarHomeActivity calendarHomeActivity) {
        return calendarHomeActivity.drawerRootLayout;
    }

    public static FloatingActionButton getFloatingActionButton(YtxCalendarHomeActivity calendarHomeActivity) {
        return calendarHomeActivity.floatingActionButton;
    }

    public static TitleBar getTopNavigationBar(YtxCalendarHomeActivity calendarHomeActivity) {
        return calendarHomeActivity.mTopNavigationBar;
    }

    /**
     * Clears the selected state on all twelve tab views, then marks only the tab that matches num.
     * A code outside 100–103 leaves every tab unselected. The whole method does nothing until
     * onCreate has set drawerRootLayout, because the tab views are found through it.
     */
    public static void updateSelectedTab(YtxCalendarHomeActivity calendarHomeActivity, int num) {
        if (calendarHomeActivity.drawerRootLayout != null) {
            calendarHomeActivity.clDay.setSelected(false);
            calendarHomeActivity.clThreeDay.setSelected(false);
            calendarHomeActivity.clMonth.setSelected(false);
            calendarHomeActivity.clTable.setSelected(false);
            calendarHomeActivity.imgDay.setSelected(false);
            calendarHomeActivity.imgThreeDay.setSelected(false);
            calendarHomeActivity.imgMonth.setSelected(false);
            calendarHomeActivity.imgTable.setSelected(false);
            calendarHomeActivity.tvDay.setSelected(false);
            calendarHomeActivity.tvThreeDay.setSelected(false);
            calendarHomeActivity.tvMonth.setSelected(false);
            calendarHomeActivity.tvTable.setSelected(false);
            if (num == 100) {
                setTabSelected(calendarHomeActivity.clDay, calendarHomeActivity.imgDay, calendarHomeActivity.tvDay);
            } else if (num == 101) {
                setTabSelected(calendarHomeActivity.clThreeDay, calendarHomeActivity.imgThreeDay, calendarHomeActivity.tvThreeDay);
            } else if (num == 102) {
                setTabSelected(calendarHomeActivity.clMonth, calendarHomeActivity.imgMonth, calendarHomeActivity.tvMonth);
            } else if (num == 103) {
                setTabSelected(calendarHomeActivity.clTable, calendarHomeActivity.imgTable, calendarHomeActivity.tvTable);
            }
        }
    }

    /**
     * The first call stores a timestamp of the current time, and every later call returns that
     * same object.
     */
    public static Timestamp getOrCreateTimestamp() {
        if (timestamp != null) {
            return timestamp;
        }
        timestamp = new Timestamp(System.currentTimeMillis());
        return timestamp;
    }

    public static Calendar getHomeInstanceCalendar() {
        return homeInstanceCalendar;
    }

    /**
     * Container, icon and label are switched together so all three show the selected state at
     * once.
     */
    public static void setTabSelected(View view, ImageView imageView, TextView textView) {
        view.setSelected(true);
        imageView.setSelected(true);
        textView.setSelected(true);
    }

    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ConferenceRoomBookHelper();
        }
        return (ConferenceRoomBookHelper) mPresenter;
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Falls back to 102 (month) when the clicked view is none of the four tabs.
        int calendarSelectType = 102;
        if (drawerRootLayout != null) {
            drawerRootLayout.closeDrawers();
        }
        if (view.getId() == com.yuntongxun.plugin.im.R.id.cl_day) {
            setTabSelected(clDay, imgDay, tvDay);
            calendarSelectType = 100;
        } else if (view.getId() == com.yuntongxun.plugin.im.R.id.cl_three_day) {
            setTabSelected(clThreeDay, imgThreeDay, tvThreeDay);
            calendarSelectType = 101;
        } else if (view.getId() == com.yuntongxun.plugin.im.R.id.cl_month) {
            setTabSelected(clMonth, imgMonth, tvMonth);
            calendarSelectType = 102;
        } else if (view.getId() == com.yuntongxun.plugin.im.R.id.cl_table) {
            setTabSelected(clTable, imgTable, tvTable);
            calendarSelectType = 103;
        }
        // Only records the choice in the view model. The fragment itself is swapped in
        // switchFragment, which the drawer callback b calls.
        calendarViewModel.setSelectType(calendarSelectType);
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_ytx_calendar_home;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarCompat.setLightStatusBar(this, SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
        this.calendarViewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
        // Reset to 102 on every creation, so switchFragment below always shows the month fragment
        // first.
        ScheduleNavigator.calendarSelectType = 102;
        this.drawerRootLayout = (DrawerLayout) findViewById(com.yuntongxun.plugin.im.R.id.drawer_root);
        // The tab views are looked up inside the drawer layout, so that layout must contain them.
        this.clDay = this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.cl_day);
        this.clThreeDay = this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.cl_three_day);
        this.clMonth = this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.cl_month);
        this.clTable = this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.cl_table);
        this.imgDay = (ImageView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.img_day);
        this.imgThreeDay = (ImageView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.img_three_day);
        this.imgMonth = (ImageView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.img_month);
        this.imgTable = (ImageView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.img_table);
        this.tvDay = (TextView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.tv_day);
        this.tvThreeDay = (TextView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.tv_three_day);
        this.tvMonth = (TextView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.tv_month);
        this.tvTable = (TextView) this.drawerRootLayout.findViewById(com.yuntongxun.plugin.im.R.id.tv_table);
        this.floatingActionButton = (FloatingActionButton) findViewById(com.yuntongxun.plugin.im.R.id.floating_action_button);
        this.clDay.setOnClickListener(this);
        this.clThreeDay.setOnClickListener(this);
        this.clMonth.setOnClickListener(this);
        this.clTable.setOnClickListener(this);
        this.floatingActionButton.setVisibility(View.GONE);
        // The add-popup listener is attached even though the button's visibility is changed on the
        // line before.
        this.floatingActionButton.setOnClickListener(new CalendarAddPopupClickListener(this));
        this.drawerRootLayout.setDrawerLockMode(1, 8388613);
        // Runs before the title bar is built, so the content frame is filled before any title
        // observer can fire.
        switchFragment(ScheduleNavigator.calendarSelectType);
        // The bar is attached inside ll_frame_root. The second right icon opens today through
        // CalendarTodayClickListener, and the left icon goes through CalendarHomeBackListener.
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.im.R.id.ll_frame_root));
        builder.setRightFirstIconRes(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, com.yuntongxun.plugin.im.R.drawable.ic_calendar_select_type));
        builder.setRightSecondIconRes(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, com.yuntongxun.plugin.im.R.drawable.ic_calendar_today));
        builder.showTitle();
        builder.setRightTextVisibility(0);
        builder.setLeftTextVisibility(8);
        builder.showLeftIcon();
        builder.setFirstRightIconVisibility(8);
        builder.setSecondRightIconVisibility(0);
        builder.setSecondRightOnClickListener(new CalendarTodayClickListener(this));
        builder.setLeftOnClickListener(new CalendarHomeBackListener(this));
        this.mTopNavigationBar = builder.build();
        // TitleChangeListener is registered on the view model's title, with this activity passed
        // as the owner.
        this.calendarViewModel.getTitle().observe(this, new TitleChangeListener(this));
        // The type is seeded only when empty, so a view model retained by ViewModelProvider keeps
        // its earlier choice.
        if (this.calendarViewModel.getSelectType().currentValue() == null) {
            this.calendarViewModel.setSelectType(ScheduleNavigator.calendarSelectType);
        }
        this.calendarViewModel.getSelectType().observe(this, new CalendarTypeListener(this));
        // The handler sees the activity only through a WeakReference, so a queued message does not
        // keep a finished activity alive. The empty message puts cache setup off until the main
        // thread handles it, after onCreate returns.
        this.mHandlerData = new ActivityHandler();
        this.mHandlerData.mWeakReferenceActivity = new WeakReference<>(this);
        this.mHandlerData.sendEmptyMessage(0);
    }

    @Override
    public final void onDestroy() {
        this.mHandlerData.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Both cache tiers are emptied, so the next visit reloads them through the handler's
        // initialize and preload.
        CalendarDataCache.getPrimaryCache().clear();
        CalendarDataCache.getSecondaryCache().clear();
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers a CalendarRefreshEvent on the main thread, where it asks the view
     * model to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarRefreshEvent event) {
        this.calendarViewModel.refresh();
    }

    /**
     * Each of the four fragments is created once and reused on later switches. The fragment for
     * code i is passed with frameContent as the container and the tag "fragment". A code outside
     * 100–103 commits a transaction with no fragment added.
     */
    public final void switchFragment(int i) {
        if (this.calendarTableFragment == null) {
            this.calendarTableFragment = new CalendarFragment();
        }
        if (this.calendarMonthFragment == null) {
            this.calendarMonthFragment = new CalendarMonthFragment();
        }
        if (this.calendarSingleDayFragment == null) {
            this.calendarSingleDayFragment = new SingleDayFragment();
        }
        if (this.calendarThreeDayFragment == null) {
            this.calendarThreeDayFragment = new CalendarThreeDayFragment();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginFragmentTransaction = CompositeHelper.beginFragmentTransaction(supportFragmentManager, supportFragmentManager);
        if (i == 100) {
            beginFragmentTransaction.replace(com.yuntongxun.plugin.im.R.id.frameContent, this.calendarSingleDayFragment, "fragment");
        } else if (i == 101) {
            beginFragmentTransaction.replace(com.yuntongxun.plugin.im.R.id.frameContent, this.calendarThreeDayFragment, "fragment");
        } else if (i == 102) {
            beginFragmentTransaction.replace(com.yuntongxun.plugin.im.R.id.frameContent, this.calendarMonthFragment, "fragment");
        } else if (i == 103) {
            beginFragmentTransaction.replace(com.yuntongxun.plugin.im.R.id.frameContent, this.calendarTableFragment, "fragment");
        }
        beginFragmentTransaction.commitAllowingStateLoss();
        Log.i("calendar日历", "切换fragment结束了。。");
        // Takes drawerLayoutListener out of the drawer's listeners when both exist. Removing a
        // listener that is not registered does nothing.
        if (!(this.drawerRootLayout == null || this.drawerLayoutListener == null)) {
            this.drawerRootLayout.removeDrawerListener(this.drawerLayoutListener);
        }
    }

    /**
     * A static nested class, so it holds no hidden reference to the activity, only
     * mWeakReferenceActivity.
     */
    public static final class ActivityHandler extends Handler {
        WeakReference<YtxCalendarHomeActivity> mWeakReferenceActivity;

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // Any message triggers cache setup once onCreate has attached the weak reference.
            if (this.mWeakReferenceActivity != null) {
                CalendarDataCache.initialize();
                CalendarDataCache.preload();
            }
        }
    }
}
