/*
 * Screen for picking a reminder time from a list whose labels come from a string array resource.
 * The chosen row index arrives as an intent extra, and that row shows a check mark and highlighted
 * text. Building the adapter loads the arrays into the activity's fields, so that must happen
 * before the list is bound. Tapping a row attaches a RemindNoticeClickListener for that row, and
 * both title bar buttons only finish the screen.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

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
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import app.core.TitleBar;

/*** 会议提醒*/
@Route(path = "/1_plugin_im/ytxCalendarRemindNoticeActivity")
public class CalendarRemindNoticeActivity extends ConferenceBaseActivity {
    private RemindNoticeAdapter mAdapter;
    /**
     * Intent extra key for the row index to highlight, an index into the label array.
     */
    public static final String KEY_SELECT_POS = "key_select_pos";
    /**
     * Index of the highlighted row, read from the intent in initView.
     */
    private int remindNoticePosition;
    private String[] mConfNoticeArray;
    private int[] mConfNoticeIntArray;

    /** Minutes of each reminder choice, in row order (filled when the adapter is built). */
    public static int[] getConfNoticeIntArray(CalendarRemindNoticeActivity activity) {
        return activity.mConfNoticeIntArray;
    }

    /** Labels of the reminder choices, in row order. */
    public static String[] getConfNoticeArray(CalendarRemindNoticeActivity activity) {
        return activity.mConfNoticeArray;
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_calendar_remind_notice;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(com.yuntongxun.plugin.im.R.id.calendar_remind_notice_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 获取当前会议提醒设置
        remindNoticePosition = getIntent().getIntExtra(KEY_SELECT_POS, 2);
        // The adapter constructor fills mConfNoticeArray, which getItemCount reads, so it must run
        // before setAdapter.
        mAdapter = new RemindNoticeAdapter(this);
        // Set before attaching the adapter so the first bind already shows the selection. A later
        // change would need a notify call to redraw.
        mAdapter.setSelectPosition(remindNoticePosition);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setupNavigationBar() {
        TitleBar.Builder titleBarBuilder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.im.R.id.content));
        titleBarBuilder.setTitle(getString(com.yuntongxun.plugin.im.R.string.create_calendar_time_tips));
        titleBarBuilder.useDefaultTitleSize();
        titleBarBuilder.enableBoldTitle();
        titleBarBuilder.useDefaultLeftTextSize();
        titleBarBuilder.setRightText(getString(com.yuntongxun.plugin.im.R.string.conf_complete));
        titleBarBuilder.useDefaultRightTextSize();
        // 设置完成按钮的颜色
        titleBarBuilder.setRightTextColor(com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
        titleBarBuilder.setFirstRightIconVisibility(View.GONE);
        titleBarBuilder.setSecondRightIconVisibility(View.GONE);
        titleBarBuilder.setRightTextVisibility(View.VISIBLE);
        titleBarBuilder.setLeftTextVisibility(View.VISIBLE);
        // 返回键，直接关闭即可
        titleBarBuilder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The complete button does the same as back here: it only finishes the activity.
        titleBarBuilder.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarBuilder.build();
    }


    /**
     * Inner, non-static class so it can reach the activity's resources and array fields.
     */
    public final class RemindNoticeAdapter extends RecyclerView.Adapter {

        /**
         * -1 means no row is selected until setSelectPosition is called.
         */
        private int mSelectPosition = -1;
        private Context mContext;
        private LayoutInflater inflater;
        /** The screen the rows belong to, for the row click listener. */
        final CalendarRemindNoticeActivity activity;
        public void setSelectPosition(int selectPosition) {
            mSelectPosition = selectPosition;
        }

        public static int getSelectPositionOf(RemindNoticeAdapter adapter) {
            return adapter.mSelectPosition;
        }

        public static void setSelectPositionOf(RemindNoticeAdapter adapter, int selectPosition) {
            adapter.mSelectPosition = selectPosition;
        }

        public RemindNoticeAdapter(CalendarRemindNoticeActivity context) {
            mContext = context;
            activity = context;
            // Loaded every time an adapter is built, into the outer activity's fields.
            mConfNoticeArray = getResources().getStringArray(com.yuntongxun.plugin.common.R.array.calendar_appoint_notice_time_array_new);
            mConfNoticeIntArray = getResources().getIntArray(com.yuntongxun.plugin.common.R.array.calendar_appoint_notice_time_int_array_new);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getItemCount() {
            return mConfNoticeArray.length;
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
            String content = mConfNoticeArray[position];
            viewHolder.confLeftText.setText(content);
            // 处理选中
            if (mSelectPosition == position) {
                viewHolder.confLeftText.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_blue_conf));
                viewHolder.confRightIcon.setImageResource(com.yuntongxun.plugin.im.R.drawable.ic_check_mark);
                viewHolder.confRightIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.confLeftText.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_33));
                viewHolder.confRightIcon.setVisibility(View.INVISIBLE);
            }
            // 全部显示分割线
            viewHolder.mBottomLineView.setVisibility(View.VISIBLE);
            // 事件监听
            viewHolder.confNoticeView.setOnClickListener(new RemindNoticeClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View inflate = inflater.inflate(com.yuntongxun.plugin.im.R.layout.item_calendar_remind_notice, parent, false);
            NoticeViewHolder remindNoticeViewHolder = new NoticeViewHolder(inflate);
            return remindNoticeViewHolder;
        }

        /**
         * Looks up the row's views once so that binds do not repeat findViewById.
         */
        public final class NoticeViewHolder extends RecyclerView.ViewHolder {
            private final RelativeLayout confNoticeView;
            private final AppCompatTextView confLeftText;
            private final AppCompatImageView confRightIcon;
            private final View mBottomLineView;

            public NoticeViewHolder(View itemView) {
                super(itemView);
                confNoticeView = (RelativeLayout) itemView.findViewById(com.yuntongxun.plugin.im.R.id.conf_notice_view);
                confLeftText = (AppCompatTextView) itemView.findViewById(com.yuntongxun.plugin.im.R.id.conf_left_text);
                confRightIcon = (AppCompatImageView) itemView.findViewById(com.yuntongxun.plugin.im.R.id.conf_right_icon);
                mBottomLineView = itemView.findViewById(com.yuntongxun.plugin.im.R.id.item_conf_bottom_line_view);
            }
        }
    }
}
