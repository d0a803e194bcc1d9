/*
 * Shows the participants of a calendar entry in a vertical RecyclerView, using
 * item_calendar_participant rows. The list comes in as a Serializable extra under
 * KEY_PARTICIPANT_MEMBERS and is handed to CalendarParticipantAdapter in initView. The title bar offers
 * only a back icon, which finishes the screen.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;

import java.util.ArrayList;
import java.util.List;

import app.core.CalendarParticipantAdapter;
import app.core.TitleBar;

/**
 * 描述  日历参与人员页面
 */

public class YtxCalendarParticipantActivity extends ConferenceBaseActivity {
    /**
     * Replaced in initView by the list taken from the intent extra. The empty default holds only
     * until then.
     */
    private List<CalendarDetailResponse.MembersDTO> mParticipantArr = new ArrayList<>();
    private RecyclerView mRecycleView;
    private CalendarParticipantAdapter mAdapter;

    /**
     * Key callers use to pass the members. The value must be a Serializable List, or the cast in
     * initView throws.
     */
    public static final String KEY_PARTICIPANT_MEMBERS = "key_participant_members";

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_calendar_participant;
    }

    @Override
    public final void initView() {
        // The cast to a List is checked at run time. The element type MembersDTO is not checked
        // here.
        mParticipantArr = (List<CalendarDetailResponse.MembersDTO>) getIntent().getSerializableExtra(KEY_PARTICIPANT_MEMBERS);
        mRecycleView = findViewById(com.yuntongxun.plugin.im.R.id.calendar_participant_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The adapter receives the same list object read from the intent, along with the row
        // layout id.
        mAdapter = new CalendarParticipantAdapter(this, mParticipantArr, com.yuntongxun.plugin.im.R.layout.item_calendar_participant);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public final void setupNavigationBar() {
        // The base setup runs first. A separate bar is then built in
        // calendar_participant_parent_ll with a bold, default-size title.
        super.setupNavigationBar();
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.im.R.id.calendar_participant_parent_ll));
        builder.setTitle(getString(com.yuntongxun.plugin.im.R.string.calendar_participant_title));
        builder.useDefaultTitleSize();
        builder.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        builder.enableBoldTitle();
        builder.setLeftTextVisibility(View.GONE);
        // Only the back icon stays visible; the left text and every right-hand control are hidden.
        builder.setLeftIconRes(com.yuntongxun.plugin.login.R.drawable.icon_arrow_back);
        builder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        builder.setRightTextVisibility(View.GONE);
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.build();
    }
}
