/*
 * Shows a read-only vertical list of a calendar event's participants. The caller puts the members
 * into the intent as a serializable List under KEY_PARTICIPANT_MEMBERS. initView reads that list
 * and passes it straight to a ParticipantAdapter on the RecyclerView. setupNavigationBar builds a
 * title bar whose only action is a back arrow that finishes the activity, and getLayoutId supplies
 * the layout that both methods search for their views.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.conference.response.CalendarDetailResponse;

import java.util.ArrayList;
import java.util.List;

import app.core.ParticipantAdapter;
import app.core.TitleBar;

public class YtxCalendarParticipantActivity extends ConferenceBaseActivity {
    /**
     * Intent extra key; the value must be a Serializable List of MembersDTO.
     */
    public static final String KEY_PARTICIPANT_MEMBERS = "key_participant_members";
    private RecyclerView mRecycleView;
    private List<CalendarDetailResponse.MembersDTO> mParticipantArr = new ArrayList<>();
    private ParticipantAdapter mAdapter;
    @Override
    public final void initView() {
        // The unchecked cast replaces the empty default list. When the extra is absent,
        // getSerializableExtra returns null and the adapter is given null.
        mParticipantArr = (List<CalendarDetailResponse.MembersDTO>) getIntent().getSerializableExtra(KEY_PARTICIPANT_MEMBERS);
        mRecycleView = findViewById(R.id.calendar_participant_recycle);
        // Vertical LinearLayoutManager, so one participant row follows another down the screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new ParticipantAdapter(this, mParticipantArr, R.layout.item_calendar_participant);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public final void setupNavigationBar() {
        super.setupNavigationBar();
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.calendar_participant_parent_ll));
        builder.setTitle(getString(R.string.calendar_participant_title));
        builder.useDefaultTitleSize();
        builder.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        builder.enableBoldTitle();
        // Left text, right text and both right icons are hidden, leaving only the title and the
        // back arrow.
        builder.setLeftTextVisibility(View.GONE);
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

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calendar_participant;
    }
}
