/*
 * Lets the user choose when a conference reminder fires, or no reminder at all, and which channel
 * it uses: app, message or phone. The router injects remindNoticePosition from the intent.
 * initView then marks either that row in the list or the "no notice" row. The static noticeList
 * holds the current choice as display strings: NoticeAdapter seeds it with the fourth time entry,
 * and the "no notice" row clears it and adds only its own label. Clicking the "no notice" row also
 * emits an EventRemindNoteBean carrying the sentinel position. The three channel buttons only
 * change CONF_NOTICE_TYPE and the segment styling. The title bar's two buttons both close the
 * screen.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.conference.bean.eventdata.EventRemindNoteBean;

import java.util.ArrayList;

import app.core.AppLog;
import app.core.CommonUtils2;
import app.core.RouterHelper;
import app.core.TitleBar;
import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * 会议提醒通知设置activity
 */
@Route(path = "/plugin_conference/ytxConferenceRemindNoticeActivity")
public class ConferenceRemindNoticeActivity extends ConferenceBaseActivity implements View.OnClickListener {

    //当前会议通知类型
    public static final int CONF_NOTICE_MSG = 0x20011;
    public static final int CONF_NOTICE_PHONE = 0x20012;

    /**
     * Sentinel position meaning "do not remind"; it is compared with remindNoticePosition and sent
     * as both int values of the event.
     */
    private static final int CONFERENCE_NOT_REMIND_NOTICE = 0x270f;
    /**
     * Starts equal to CONF_NOTICE_APP and is reassigned only by the three channel buttons.
     */
    private int CONF_NOTICE_TYPE = 0x20010;
    public static final int CONF_NOTICE_APP = 0x20010;
    private NoticeAdapter mAdapter;
    private String[] mConfNoticeArray;
    private int[] mConfNoticeIntArray;
    /**
     * Static, so every instance shares one list; each NoticeAdapter construction replaces it with
     * a new list.
     */
    private static ArrayList<String> noticeList = new ArrayList<>();//通知时间列表
    private RelativeLayout mConfNoNoticeView;
    private TextView mConfNoNoticeLeftText;
    private AppCompatImageView mConfNoNoticeRightIcon;
    private TextView mConfLeftApp;
    private TextView mConfMiddleMsg;
    private TextView mConfRightPhone;
    /**
     * Set by router injection in onCreate; it holds either an index into the reminder time array
     * or the sentinel value.
     */
    @Autowired(
            name = "remindNoticePosition"
    )
    int remindNoticePosition;//当前会议提醒下标

    /**
     * Static accessors give other classes the string and int arrays that NoticeAdapter loads, and
     * let them replace those arrays.
     */
    public static String[] getNoticeArray(ConferenceRemindNoticeActivity activity) {
        return activity.mConfNoticeArray;
    }

    public static int[] getNoticeIntArray(ConferenceRemindNoticeActivity activity) {
        return activity.mConfNoticeIntArray;
    }

    public static void setNoticeArray(ConferenceRemindNoticeActivity activity, String[] mConfNoticeArray) {
        activity.mConfNoticeArray = mConfNoticeArray;
    }

    public static void setNoticeIntArray(ConferenceRemindNoticeActivity activity, int[] mConfNoticeIntArray) {
        activity.mConfNoticeIntArray = mConfNoticeIntArray;
    }

    /**
     * Returns the shared list itself, so callers that change it change the activity's state.
     */
    public static ArrayList<String> getNoticeList() {
        return noticeList;
    }

    public static void setNoticeList(ArrayList<String> noticeList) {
        ConferenceRemindNoticeActivity.noticeList = noticeList;
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.R.layout.activity_conference_remind_notice;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before the base onCreate, so remindNoticePosition already holds the
        // intent value when the base setup and the log line run.
        RouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        AppLog.log("接收到的会议提醒下标:" + remindNoticePosition);
    }

    @Override
    public final void setupNavigationBar() {
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.R.id.content));
        builder.setTitle(getString(com.yuntongxun.plugin.R.string.conf_notice));
        builder.enableBoldTitle();
        builder.setRightText(getString(com.yuntongxun.plugin.R.string.conf_complete));
        // The right text colour follows the night-skin setting.
        builder.setRightTextColor((CommonUtils2.isNightSkin()) ?
                (com.yuntongxun.plugin.common.R.color.text_imblue_blue1_night) : (com.yuntongxun.plugin.common.R.color.text_imblue_blue1));
        //隐藏多余右边部分
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setLeftTextVisibility(View.VISIBLE);
        // Back and complete both just finish; neither sets a result here.
        builder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        builder.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        builder.build();
    }

    @Override
    public final void initView() {
        mConfLeftApp = (TextView) findViewById(com.yuntongxun.plugin.R.id.conf_left_app);
        mConfMiddleMsg = (TextView) findViewById(com.yuntongxun.plugin.R.id.conf_middle_msg);
        mConfRightPhone = (TextView) findViewById(com.yuntongxun.plugin.R.id.conf_right_phone);
        mConfNoNoticeLeftText = (TextView) findViewById(com.yuntongxun.plugin.R.id.conf_no_notice_left_text);
        mConfNoNoticeRightIcon = (AppCompatImageView) findViewById(com.yuntongxun.plugin.R.id.conf_no_notice_right_icon);
        mConfNoNoticeView = (RelativeLayout) findViewById(com.yuntongxun.plugin.R.id.conf_no_notice_view);

        mConfLeftApp.setOnClickListener(this);
        mConfMiddleMsg.setOnClickListener(this);
        mConfRightPhone.setOnClickListener(this);
        mConfNoNoticeView.setOnClickListener(this);

        RecyclerView rv = (RecyclerView) findViewById(com.yuntongxun.plugin.R.id.conf_rv);

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeAdapter(this);
        // For the sentinel, the "no notice" row is highlighted and the list gets -1, so no time
        // row is checked.
        if (remindNoticePosition == CONFERENCE_NOT_REMIND_NOTICE) {//不提醒
            mConfNoNoticeLeftText.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_imblue_blue1));
            mConfNoNoticeRightIcon.setImageResource(com.yuntongxun.plugin.R.drawable.ic_check_mark);
            mConfNoNoticeRightIcon.setVisibility(View.VISIBLE);
            mAdapter.setSelectPosition(-1);
            noticeList.clear();
            noticeList.add(getString(com.yuntongxun.plugin.R.string.conf_no_notice));
        } else {
            //选中传入的提醒下标
            mAdapter.setSelectPosition(remindNoticePosition);
        }
        rv.setAdapter(mAdapter);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.yuntongxun.plugin.R.id.conf_no_notice_view) {//conf_no_notice_view
            //点击不提醒时，发送不提醒事件
            EventBus.getDefault().post(new EventRemindNoteBean(CONFERENCE_NOT_REMIND_NOTICE, CONFERENCE_NOT_REMIND_NOTICE, getString(com.yuntongxun.plugin.R.string.conf_no_notice)));
            // The event is emitted before this check, so it is sent both when selecting and when
            // deselecting the "no notice" row.
            if (noticeList.contains(getString(com.yuntongxun.plugin.R.string.conf_no_notice))) {
                clearNoNoticeSelection();
            } else {
                // Selecting "no notice" discards every chosen time, so the list then holds only
                // the "no notice" label.
                noticeList.clear();
                mAdapter.notifyDataSetChanged();
                noticeList.add(getString(com.yuntongxun.plugin.R.string.conf_no_notice));
                // With -1 no time row matches on the next bind, so every row shows the unselected
                // style.
                mAdapter.setSelectPosition(-1);
                mConfNoNoticeLeftText.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_imblue_blue1));
                mConfNoNoticeRightIcon.setImageResource(com.yuntongxun.plugin.R.drawable.ic_check_mark);
                mConfNoNoticeRightIcon.setVisibility(View.VISIBLE);
            }
        } else if (id == com.yuntongxun.plugin.R.id.conf_left_app) {//conf_left_app
            // Each channel button restyles all three segments, so exactly one has the selected
            // background and white text.
            CONF_NOTICE_TYPE = CONF_NOTICE_APP;
            mConfLeftApp.setBackground(SkinCompatResources.getDrawable(this, com.yuntongxun.plugin.R.drawable.conf_selected_left_bg));
            mConfLeftApp.setTextColor(getResources().getColor(com.yuntongxun.plugin.R.color.white));

            mConfMiddleMsg.setBackground(null);
            mConfMiddleMsg.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_33));

            mConfRightPhone.setBackground(getResources().getDrawable(com.yuntongxun.plugin.R.drawable.conf_unselect_right_bg));
            mConfRightPhone.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_33));
        } else if (id == com.yuntongxun.plugin.R.id.conf_middle_msg) {//conf_middle_msg
            CONF_NOTICE_TYPE = CONF_NOTICE_MSG;
            mConfLeftApp.setBackground(getResources().getDrawable(com.yuntongxun.plugin.R.drawable.conf_unselect_left_bg));
            mConfLeftApp.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_33));

            mConfMiddleMsg.setBackground(getResources().getDrawable(com.yuntongxun.plugin.R.drawable.conf_selected_middle_bg));
            mConfMiddleMsg.setTextColor(getResources().getColor(com.yuntongxun.plugin.R.color.white));

            mConfRightPhone.setBackground(getResources().getDrawable(com.yuntongxun.plugin.R.drawable.conf_unselect_right_bg));
            mConfRightPhone.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_grey_grey2));
        } else if (id == com.yuntongxun.plugin.R.id.conf_right_phone) {//conf_right_phone
            CONF_NOTICE_TYPE = CONF_NOTICE_PHONE;
            mConfLeftApp.setBackground(getResources().getDrawable(com.yuntongxun.plugin.R.drawable.conf_unselect_left_bg));
            mConfLeftApp.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_grey_grey2));
            mConfMiddleMsg.setBackground(null);
            mConfMiddleMsg.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_33));
            mConfRightPhone.setBackground(getResources().getDrawable(com.yuntongxun.plugin.R.drawable.conf_selected_right_bg));
            mConfRightPhone.setTextColor(getResources().getColor(com.yuntongxun.plugin.R.color.white));
        }
    }

    /**
     * Lists the reminder times from the string array and highlights the row at mSelectPosition
     * with a check mark.
     */
    public final class NoticeAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private Context mContext;
        private int mSelectPosition = -1;
        /** The hosting screen, which the row click listener reaches through. */
        final ConferenceRemindNoticeActivity activity;

        public NoticeAdapter(ConferenceRemindNoticeActivity context) {
            super();
            this.mContext = context;
            this.activity = context;
            // Writes the outer activity's arrays, so getItemCount and the static array accessors
            // depend on this constructor having run.
            mConfNoticeArray = getResources().getStringArray(com.yuntongxun.plugin.R.array.conf_appoint_notice_time_array);
            mConfNoticeIntArray = getResources().getIntArray(com.yuntongxun.plugin.R.array.conf_appoint_notice_time_int_array);
            this.inflater = LayoutInflater.from(context);
            //通知列表默认加入第4项提醒时间
            noticeList = new ArrayList<>(mConfNoticeArray.length);
            noticeList.add(mConfNoticeArray[3]);
        }

        /**
         * Static accessors let code outside the adapter, such as the item click listener, read and
         * change the selected position.
         */
        public static int selectPositionOf(NoticeAdapter adapter) {
            return adapter.mSelectPosition;
        }

        public static void updateSelectPosition(NoticeAdapter adapter, int selectPosition) {
            adapter.mSelectPosition = selectPosition;
        }

        public final void setSelectPosition(int selectPosition) {
            this.mSelectPosition = selectPosition;
        }

        @Override
        public final int getItemCount() {
            // The row count is the length of the time array, not the size of noticeList.
            return mConfNoticeArray.length;
        }

        @SuppressLint("RecyclerView")
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NoticeViewHolder viewHolder = (NoticeViewHolder) holder;

            final String text = mConfNoticeArray[position];
            NoticeViewHolder.getLeftText(viewHolder).setText(text);

            //选中项高亮并显示勾选图标
            if (mSelectPosition == position) {
                // Only the row equal to mSelectPosition is highlighted; all others are greyed, and
                // their icon is hidden but still takes up space.
                NoticeViewHolder.getLeftText(viewHolder).setTextColor(SkinCompatResources.getColor(mContext, com.yuntongxun.plugin.common.R.color.text_imblue_blue1));
                NoticeViewHolder.getRightIcon(viewHolder).setImageResource(com.yuntongxun.plugin.R.drawable.ic_check_mark);
                NoticeViewHolder.getRightIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                NoticeViewHolder.getLeftText(viewHolder).setTextColor(SkinCompatResources.getColor(mContext, com.yuntongxun.plugin.common.R.color.text_grey_grey2));
                NoticeViewHolder.getRightIcon(viewHolder).setVisibility(View.INVISIBLE);
            }

            // Each bind attaches a new listener that captures this row's position and label text.
            NoticeViewHolder.getNoticeView(viewHolder).setOnClickListener(new ConfNoticeItemClickListener(this, position, text));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(com.yuntongxun.plugin.R.layout.conf_notice_item, parent, false);
            return new NoticeViewHolder(itemView);
        }

        /**
         * Holds a row's clickable container, label and check icon; static getters expose them to
         * the adapter.
         */
        public final class NoticeViewHolder extends RecyclerView.ViewHolder {

            private final TextView confLeftText;
            private final ImageView confRightIcon;
            private final RelativeLayout confNoticeView;

            public NoticeViewHolder(View itemView) {
                super(itemView);
                confNoticeView = (RelativeLayout) itemView.findViewById(com.yuntongxun.plugin.R.id.conf_notice_view);
                confLeftText = (TextView) itemView.findViewById(com.yuntongxun.plugin.R.id.conf_left_text);
                confRightIcon = (ImageView) itemView.findViewById(com.yuntongxun.plugin.R.id.conf_right_icon);
            }

            public static TextView getLeftText(NoticeViewHolder obj) {
                return obj.confLeftText;
            }

            public static RelativeLayout getNoticeView(NoticeViewHolder obj) {
                return obj.confNoticeView;
            }

            public static ImageView getRightIcon(NoticeViewHolder obj) {
                return obj.confRightIcon;
            }
        }
    }


    /**
     * 清除不提醒的选中状态
     */
    public final void clearNoNoticeSelection() {
        // Removes the "no notice" label if it is present and greys that row, without touching the
        // time list's selection.
        if (noticeList.contains(getString(com.yuntongxun.plugin.R.string.conf_no_notice))) {
            noticeList.remove(getString(com.yuntongxun.plugin.R.string.conf_no_notice));
        }
        mConfNoNoticeLeftText.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_grey_grey2));
        mConfNoNoticeRightIcon.setVisibility(View.INVISIBLE);
    }

}
