/*
 * Shows the entries of a sticky CircleEvent as a vertical RecyclerView list. The adapter starts on
 * an empty list. getMemberListInfo replaces that list when an event arrives carrying a non-null
 * event list. The EventBus registration runs once the views are built, so a pending sticky event
 * finds the adapter, and is paired with the unregistration in onDestroy.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;

import app.core.CircleEvent;
import app.core.CalendarMemberAdapter;
import app.core.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/plugin_im/ytxCalendarMemberListActivity")
public class YtxCalendarMemberListActivity extends ConferenceBaseActivity {
    private RecyclerView recyclerView;
    private CalendarMemberAdapter adapter;

    /**
     * The initial empty backing list given to the adapter in initView.
     */
    private List<CircleEvent> recycleList = new ArrayList<>();

    /**
     * A null event, or an event whose list is null, is ignored and the rows shown stay as they
     * are. Otherwise the event's list goes straight to the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMemberListInfo(CircleEvent circleEvent) {
        if (circleEvent != null) {
            if (circleEvent.getEventList() != null) {
                adapter.setData(circleEvent.getEventList());
            }
        }
    }

    @Override
    public final void initView() {
        // RecyclerView and adapter are wired here, and getMemberListInfo uses the adapter
        // afterwards.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new CalendarMemberAdapter(this, recycleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytx_calendar_member_list;
    }

    @Override
    public final void setupNavigationBar() {
        // The builder is stored in the base field mNavigationbuilder and is not built in this
        // method.
        mNavigationbuilder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.conf_detail_root));
        TitleBar.Builder builder = mNavigationbuilder;
        builder.setTitle(getString(R.string.im_meeting_participants));
        builder.setRightTextVisibility(View.GONE);
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        // Only the left text stays visible, and tapping it finishes this screen.
        builder.setLeftTextVisibility(View.VISIBLE);
        builder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus.getDefault().register(this) made in onCreate, after the base teardown.
        EventBus.getDefault().unregister(this);
    }
}
