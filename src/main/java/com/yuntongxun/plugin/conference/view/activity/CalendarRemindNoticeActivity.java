/*
 * Lets the user pick when to be reminded of a scheduled meeting, from a list with one checked row.
 * initView reads the preselected index from the intent and builds the adapter. The adapter
 * constructor loads the label and value arrays from resources into this activity's fields, so the
 * row count depends on that constructor having run. Each row gets a RemindNoticeClickListener
 * holding the adapter and its position. Both the back and the complete buttons in the title bar
 * only call finish.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import app.core.TitleBar;

/**
 * 预约会议提醒页面
 */
@Route(path = "/1_plugin_conference/ytxCalendarRemindNoticeActivity")
public class CalendarRemindNoticeActivity extends ConferenceBaseActivity {

    /**
     * Intent extra with the index of the row to check; initView uses 2 when the extra is absent.
     */
    public static final String KEY_SELECT_POS = "key_select_pos";

    /**
     * Row labels, filled by the adapter constructor; their length is the item count.
     */
    private String[] mConfNoticeArray;
    /**
     * Integer values loaded from a separate resource array next to the labels.
     */
    private int[] mConfNoticeIntArray;

    private NoticeAdapter mAdapter;
    /**
     * Selected index taken from the intent in initView and handed to the adapter before it is
     * attached.
     */
    private int remindNoticePosition;

    /** The reminder labels and their minute values, index-aligned, for the row click listener. */
    public static String[] getConfNoticeArray(CalendarRemindNoticeActivity activity) {
        return activity.mConfNoticeArray;
    }

    public static int[] getConfNoticeIntArray(CalendarRemindNoticeActivity activity) {
        return activity.mConfNoticeIntArray;
    }

    public final class NoticeAdapter extends RecyclerView.Adapter {
        
        public final class NoticeViewHolder extends RecyclerView.ViewHolder {

            private final RelativeLayout confNoticeView;
            private final AppCompatTextView confLeftText;
            private final AppCompatImageView confRightIcon;
            private final View mBottomLineView;

            public NoticeViewHolder(View itemView) {
                super(itemView);
                confNoticeView = itemView.findViewById(R.id.conf_notice_view);
                confLeftText = itemView.findViewById(R.id.conf_left_text);
                confRightIcon = itemView.findViewById(R.id.conf_right_icon);
                mBottomLineView = itemView.findViewById(R.id.item_conf_bottom_line_view);
            }
        }

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * -1 matches no row, so nothing is checked until setSelectedPosition supplies an index.
         */
        private int mSelectPosition = -1;

        /** The hosting screen, which the row click listener reaches through. */
        final CalendarRemindNoticeActivity activity;

        /** Accessors for the row click listener. */
        public static int getSelectPosition(NoticeAdapter adapter) {
            return adapter.mSelectPosition;
        }

        public static void setSelectPosition(NoticeAdapter adapter, int position) {
            adapter.mSelectPosition = position;
        }

        /**
         * Writes the outer activity's arrays through the inner-class link, so getItemCount and
         * onBindViewHolder only work after this constructor has run.
         */
        public NoticeAdapter(CalendarRemindNoticeActivity context) {
            mContext = context;
            activity = context;
            mConfNoticeArray = getResources().getStringArray(R.array.calendar_appoint_notice_time_array);
            mConfNoticeIntArray = getResources().getIntArray(R.array.calendar_appoint_notice_time_int_array);
            inflater = LayoutInflater.from(context);
        }

        /**
         * Only stores the index and triggers no redraw; initView calls it before setAdapter, so
         * the first bind already shows the right check.
         */
        public final void setSelectedPosition(int pos) {
            this.mSelectPosition = pos;
        }

        @Override
        public final int getItemCount() {
            return mConfNoticeArray.length;
        }

        @SuppressLint("RecyclerView")
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
            String noticeStr = mConfNoticeArray[position];

            viewHolder.confLeftText.setText(noticeStr);
            // The selected row gets blue text and a visible check mark. Other rows get black text
            // and an INVISIBLE icon, which keeps its layout space so labels do not shift when the
            // selection moves.
            if (mSelectPosition == position) {
                viewHolder.confLeftText.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_blue_conf));
                viewHolder.confRightIcon.setImageResource(R.drawable.ic_check_mark);
                viewHolder.confRightIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.confLeftText.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_33));
                viewHolder.confRightIcon.setVisibility(View.INVISIBLE);
            }
            viewHolder.mBottomLineView.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled holder drops the position it had
            // before.
            viewHolder.confNoticeView.setOnClickListener(new RemindNoticeClickListener(this, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return new NoticeViewHolder(inflater.inflate(R.layout.item_calendar_remind_notice, parent, false));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calendar_remind_notice;
    }

    @Override
    public final void initView() {
        RecyclerView recyclerView = findViewById(R.id.calendar_remind_notice_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // For example, an intent carrying 0 checks the first option; with no extra, the third row
        // (index 2) is checked.
        remindNoticePosition = getIntent().getIntExtra(KEY_SELECT_POS, 2);
        mAdapter = new NoticeAdapter(this);
        mAdapter.setSelectedPosition(remindNoticePosition);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public final void setupNavigationBar() {
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.content));
        builder.setTitle(getString(R.string.create_calendar_time_tips));
        builder.useDefaultTitleSize();
        builder.enableBoldTitle();
        builder.setBgColor(R.color.white);
        builder.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        builder.setLeftIconRes(com.yuntongxun.plugin.common.R.drawable.ic_arrow_back);
        builder.setLeftText(getString(R.string.conf_back));
        builder.useDefaultLeftTextSize();
        builder.setLeftTextColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        builder.setRightText(getString(R.string.conf_complete));
        builder.useDefaultRightTextSize();
        builder.setRightTextColor(R.color.conf_3377FF);
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setLeftTextVisibility(View.VISIBLE);
        builder.setLeftOnClickListener((view) -> finish());
        // The complete button closes the page the same way back does.
        builder.setRightTextOnClickListener((view) -> finish());
        builder.build();

    }
}
