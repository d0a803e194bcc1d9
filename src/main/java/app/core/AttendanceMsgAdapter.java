/*
 * Binds a list of attendance and approval messages into a RecyclerView, with one extra loading row
 * placed at adapter position 0 ahead of the data. Each data row parses the message's user data
 * into an AttenDanceBean through AttendanceLocator. Rows whose title matches the
 * card-replacement-approval string get a title bar and reason and info lines; all other rows show
 * only the time and content. Because of the extra row, adapter positions are one more than indexes
 * into datas, both when binding and when click callbacks report a position.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.workattendance.AttenDanceMsgListActivity;

import java.text.SimpleDateFormat;

public final class AttendanceMsgAdapter extends BaseRecyclerAdapter<ECMessage, RecyclerView.ViewHolder> {


    private static final String TAG = AttendanceMsgAdapter.class.getSimpleName();
    /**
     * Held from the constructor and used both to inflate row layouts and to look up the approval
     * title string.
     */
    private Context mContext;
    /**
     * One formatter shared by every bind, giving minute-precision year-month-day hour:minute text
     * for each message time.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public AttendanceMsgAdapter(AttenDanceMsgListActivity attenDanceMsgListActivity) {
        mContext = attenDanceMsgListActivity;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the loading row, so an empty datas still yields one row.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type -1, which onCreateViewHolder maps to the loading layout; every
        // data row shares type 1.
        return position == 0 ? -1 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // 脚部布局
            LoadingViewHolder footerHolder = (LoadingViewHolder) holder;
            // Modes 0 and 2 hide the whole row, including itemView; mode 1 shows the root and
            // loading views and hides the empty view. Any other mode leaves the recycled row's
            // visibility as it was.
            switch (getMode()) {
                case 0:
                    footerHolder.itemView.setVisibility(View.GONE);
                    footerHolder.rootLayout.setVisibility(View.GONE);
                    footerHolder.loadingLayout.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    footerHolder.itemView.setVisibility(View.VISIBLE);
                    footerHolder.rootLayout.setVisibility(View.VISIBLE);
                    footerHolder.loadingLayout.setVisibility(View.VISIBLE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHolder.itemView.setVisibility(View.GONE);
                    footerHolder.rootLayout.setVisibility(View.GONE);
                    footerHolder.loadingLayout.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Data rows start at position 1, so position 1 binds datas.get(0).
            final AttendanceViewHolder viewHolder = (AttendanceViewHolder) holder;
            // 内容布局
            ECMessage message = datas.get((position - 1));

            // When the user data does not parse to a bean, binding stops and the recycled views
            // keep whatever text they already hold.
            AttenDanceBean atdBean = AttendanceLocator.getInstance().parseAttendanceMessage(message.getUserData());
            if (atdBean == null) {
                return;
            }
            // 标题&&时间，填充数据，消息内容
            viewHolder.txtMsgTime.setText(DateUtils2.formatTime(message.getMsgTime(), sdf));

            // The title is compared with the string resource in the current locale, so only a
            // title equal to that exact text takes the approval branch; getTitle must not be null
            // here.
            if (atdBean.getType().equals(mContext.getResources().getString(com.yuntongxun.plugin.common.R.string.comm_card_replacement_approval))) {

                // The content is split on commas into shift, reason and info: "A,B,C" puts A in
                // txtContent, B in the reason line and C in the info line, while "A" alone leaves
                // reason and info empty.
                String[] approveContentArrays = atdBean.getSummary().split(",");
                String contentShift = approveContentArrays.length > 0 && !StringUtils2.isEmpty(approveContentArrays[0]) ? approveContentArrays[0] : "";
                viewHolder.txtContent.setText(contentShift);
                //补卡审批
                viewHolder.attenDanceTitle.setVisibility(View.VISIBLE);
                viewHolder.txtTitleTv.setText(atdBean.getType());
                // A non-empty status is wrapped in full-width parentheses, so status X shows as
                // "（X）"; an empty status shows nothing.
                String txtTitleStatus = StringUtils2.isEmpty(atdBean.getSubTitle())?"":"（"+atdBean.getSubTitle()+"）";
                viewHolder.txtTitleStatus.setText(txtTitleStatus);


                String reason = approveContentArrays.length > 1 && !StringUtils2.isEmpty(approveContentArrays[1]) ? approveContentArrays[1] : "";
                viewHolder.txtContentReason.setVisibility(View.VISIBLE);
                viewHolder.txtContentReason.setText(reason);

                String info = approveContentArrays.length > 2 && !StringUtils2.isEmpty(approveContentArrays[2]) ? approveContentArrays[2] : "";
                viewHolder.txtContentInfo.setVisibility(View.VISIBLE);
                viewHolder.txtContentInfo.setText(info);

                viewHolder.txtContentShift.setVisibility(View.VISIBLE);
            } else {
                //其它审批或考勤
                viewHolder.txtContent.setText(atdBean.getSummary());
                // Views are recycled, so the approval-only views must be hidden here, or a row
                // reused after an approval would still show its title, reason and info.
                viewHolder.txtContentShift.setVisibility(View.GONE);
                viewHolder.attenDanceTitle.setVisibility(View.GONE);
                viewHolder.txtContentReason.setVisibility(View.GONE);
                viewHolder.txtContentInfo.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogHelper.logInt(viewType, "[onCreateViewHolder] viewType ", TAG);
        // Type -1 inflates the load-more layout into a LoadingViewHolder; any other type inflates
        // the attendance item layout.
        if (viewType == -1) { // footView条目类型
            View footerView = LayoutInflater.from(mContext).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, parent, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(footerView);
            return loadingViewHolder;
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(com.yuntongxun.plugin.workattendance.R.layout.ytx_atten_dance_list_item, parent, false);
            AttendanceViewHolder attendanceViewHolder = new AttendanceViewHolder(itemView);
            return attendanceViewHolder;
        }
    }

    /**
     * 考勤
     */
    public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMsgTime;
        public TextView txtTitleTv;
        public LinearLayout attenDanceTitle;
        public TextView txtTitleStatus;

        public TextView txtContent;
        public TextView txtContentShift;
        public TextView txtContentReason;
        public TextView txtContentInfo;

        public AttendanceViewHolder(View rootView) {
            super(rootView);
            txtMsgTime = (TextView) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.txt_msg_time);
            attenDanceTitle = (LinearLayout) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.atten_dance_approve_title_ll);
            txtTitleTv = (TextView) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.attendance_approve_title_tv);
            txtTitleStatus = (TextView) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.attendance_approve_title_status);
            txtContent = (TextView) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.attendance_approve_content);
            txtContentShift = (TextView) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.attendance_approve_content_shift);
            txtContentReason = (TextView) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.attendance_approve_content_reason);
            txtContentInfo = (TextView) itemView.findViewById(com.yuntongxun.plugin.workattendance.R.id.attendance_approve_info);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The 1 is subtracted to skip the loading row, so adapter position 3 is
                        // reported as datas index 2.
                        itemListener.onItemClick(getAdapterPosition() - 1);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemLongClick(getAdapterPosition() - 1);
                    }
                    // Returning true consumes the long press whether or not a listener is set.
                    return true;
                }
            });
        }
    }
}
