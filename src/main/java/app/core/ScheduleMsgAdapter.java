/*
 * Binds schedule notification records to rows of a list, one ScheduleMsgDomain per row, and routes
 * the row's accept, reject and not-sure taps to a registered handler. getView reuses a cached
 * ViewHolder2 and resets every style first, because rows are recycled. It then picks a time
 * header, a start-end range and one of three layouts: ended or deleted, already answered, or still
 * waiting for an answer. Rendering can also change data: an answered item whose end time has
 * passed is set to type "5" and saved through ScheduleMsgManager.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

import java.text.MessageFormat;
import java.util.List;

public final class ScheduleMsgAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so the caller must call notifyDataSetChanged after changing
     * this list; null is allowed and counts as empty.
     */
    private List<ScheduleMsgDomain> scheduleMsgDomainList;
    private Context context;
    private Cursor mCursor;
    private OnScheduleMsgListener onScheduleMsgListener;
    private OnEmptyScheduleMsgListener onEmptyScheduleMsgListener;

    public ScheduleMsgAdapter(FragmentActivity context, List scheduleMsgDomainList) {
        this.context = context;
        this.scheduleMsgDomainList = scheduleMsgDomainList;
    }

    public void setOnEmptyScheduleMsgListener(OnEmptyScheduleMsgListener onEmptyScheduleMsgListener) {
        this.onEmptyScheduleMsgListener = onEmptyScheduleMsgListener;
    }

    /**
     * The answer buttons of a row report the schedule id, the answer (1, 2 or 3) and the row's
     * message to this listener.
     */
    public void setOnScheduleMsgListener(OnScheduleMsgListener onScheduleMsgListener) {
        this.onScheduleMsgListener = onScheduleMsgListener;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (scheduleMsgDomainList != null) {
            size = scheduleMsgDomainList.size();
        }
        return size;
    }

    @Override
    public ScheduleMsgDomain getItem(int position) {
        // Returns null when the list is null or empty; otherwise the position must be in range or
        // List.get throws.
        if (scheduleMsgDomainList != null && scheduleMsgDomainList.size() > 0) {
            return scheduleMsgDomainList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        View itemView;
        // A recycled row is only reused when its tag holds a holder; otherwise the row is inflated
        // and every child view is looked up once and cached in the tag.
        if (convertView != null && convertView.getTag() != null) {
            itemView = convertView;
            holder = (ViewHolder2) convertView.getTag();
        } else {
            itemView = View.inflate(context, R.layout.adapter_schedule_list_item, null);
            holder = new ViewHolder2();
            holder.notifyDateTv = itemView.findViewById(R.id.tv_time);
            holder.tv_schedule_name = itemView.findViewById(R.id.tv_schedule_name);
            holder.tv_start_time = itemView.findViewById(R.id.tv_start_time);
            holder.tv_accept = itemView.findViewById(R.id.tv_accept);
            holder.tv_reject = itemView.findViewById(R.id.tv_reject);
            holder.tv_not_sure = itemView.findViewById(R.id.tv_not_sure);
            holder.iv_schedule_start_time = itemView.findViewById(R.id.iv_schedule_start_time);
            holder.is_going_ly = itemView.findViewById(R.id.is_going_ly);
            holder.is_end_or_delete_ly = itemView.findViewById(R.id.is_end_or_delete_ly);
            holder.tv_is_end = itemView.findViewById(R.id.tv_is_end);
            itemView.setTag(holder);
        }
        final ScheduleMsgDomain item = getItem(position);
        if (item != null) {
            // The time header is shown on the first row, and on any row at least 3 minutes (180000
            // ms) after the row above it. For example, rows at 10:00:00 and 10:02:59 differ by
            // 179000 ms, so the header is hidden; at 10:03:00 it is shown.
            boolean showTime = position == 0;
            if (position != 0) {
                int preItemPosition = position - 1;
                ScheduleMsgDomain preItem = getItem(preItemPosition);
                long difMs = item.getTime() - preItem.getTime();
                if (difMs >= 1000 * 60 * 3L) {
                    showTime = true;
                }
            }
            // The header is the friendly form of the item's date followed by its hour and minute.
            String unreadMessageTime = MessageFormat.format("{0} {1}",
                    DateUtils2.formatFriendlyDate(DateUtils2.formatDate(item.getTime(), DateUtils2.sformat)),
                    DateUtils2.formatDate(item.getTime(), DateUtils2.sdf_hour_minute)
            );
            holder.notifyDateTv.setText(unreadMessageTime);
            holder.notifyDateTv.setVisibility(showTime ? View.VISIBLE : View.GONE);
            holder.tv_schedule_name.setText(item.getScheduleName());
            try {
                // Start and end are stored as strings of epoch milliseconds. A same-day range is
                // shown on one line with only the end's hour and minute; otherwise both full
                // values are stacked on three lines. A non-numeric value clears the time text and
                // writes a debug log.
                long start_long = Long.valueOf(item.getStartTime());
                long end_long = Long.valueOf(item.getEndTime());
                if (DateUtils2.isSameDay(start_long, end_long)) {
                    holder.tv_start_time.setText(DateUtils2.formatDate(start_long, DateUtils2.sdf_minute) + " - " + DateUtils2.formatDate(end_long, DateUtils2.sdf_hour_minute));
                } else {
                    String start_day_tv = DateUtils2.formatDate(start_long, DateUtils2.sdf_minute);
                    String end_day_tv = DateUtils2.formatDate(end_long, DateUtils2.sdf_minute);
                    holder.tv_start_time.setText(start_day_tv + "\n-\n" + end_day_tv);
                }
            } catch (NumberFormatException e1) {
                holder.tv_start_time.setText("");
                Logger6.logDebugTagged(ScheduleMsgAdapter.class.getSimpleName(), e1.getMessage());
            }
            // Resets the name colour, the strike-through flag, the time colour and the icon to the
            // active look, since a recycled row may still carry the grey or struck-through styling
            // of an ended or deleted item.
            holder.tv_schedule_name.setTextColor(ContextColors.getColor(context, R.color.schedule_color_333333));
            holder.tv_schedule_name.getPaint().setFlags(holder.tv_schedule_name.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_start_time.setTextColor(ContextColors.getColor(context, R.color.schedule_color_333333));
            holder.iv_schedule_start_time.setImageResource(R.drawable.icon_schedule_time_going);
            String handleState = item.getParticipationStatus();
            String type = item.getType();
            // Types "3" and "5" take priority over any participation status. The pending buttons
            // are set up first, then showEndedState hides them, so only the ended or deleted
            // notice remains.
            if ("3".equals(type) || "5".equals(type)) {
                showPendingState(holder);
                holder.is_end_or_delete_ly.setVisibility(View.GONE);
                if ("3".equals(type)) {//已删除
                    showEndedState(holder, "该日程已删除");
                    // Only the deleted case strikes through the name; the strike-through flag is
                    // cleared again on the next bind.
                    holder.tv_schedule_name.getPaint().setFlags(holder.tv_schedule_name.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if ("5".equals(type)) {//已结束
                    showEndedState(holder, "该日程已结束");
                }
            } else if (!"0".equals(handleState) && !"未处理".equals(handleState)) {
                holder.is_going_ly.setVisibility(View.GONE);
                holder.is_end_or_delete_ly.setVisibility(View.VISIBLE);
                if ("1".equals(handleState)) {//接受
                    holder.tv_is_end.setText(R.string.calendar_detail_had_accept);
                    holder.tv_is_end.setTextColor(Color.parseColor("#00A336"));
                } else if ("2".equals(handleState)) {//拒绝
                    holder.tv_is_end.setText(R.string.calendar_detail_had_refuse);
                    holder.tv_is_end.setTextColor(Color.parseColor("#FF5B5B"));
                } else if ("3".equals(handleState)) {//待定
                    holder.tv_is_end.setText(R.string.calendar_detail_had_wait);
                    holder.tv_is_end.setTextColor(Color.parseColor("#666666"));
                }
                // An answered schedule whose end time is in the past is changed to type "5" in
                // memory and saved, so later binds take the ended branch directly. This row is
                // switched to the ended look now.
                try {
                    if (!TextUtils.isEmpty(item.getEndTime()) && Long.valueOf(item.getEndTime()) < System.currentTimeMillis()) {
                        item.setType("5");
                        ScheduleMsgManager.getInstance().updateScheduleMsg(item);
                        showEndedState(holder, "该日程已结束");
                    }
                } catch (NumberFormatException e2) {
                    Logger6.logDebugTagged(ScheduleMsgAdapter.class.getSimpleName(), e2.getMessage());
                }
            } else {
                showPendingState(holder);
                holder.is_end_or_delete_ly.setVisibility(View.GONE);
            }

            // The three listeners send the same schedule id and item, with 1, 2 or 3 for accept,
            // reject and not sure, matching the status values checked above. The handler is read
            // at tap time, so a handler set after binding is still used.
            holder.tv_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onScheduleMsgListener != null) {
                        onScheduleMsgListener.updateEventStatus(item.getScheduleId(), 1, item);
                    }
                }
            });
            holder.tv_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onScheduleMsgListener != null) {
                        onScheduleMsgListener.updateEventStatus(item.getScheduleId(), 2, item);
                    }
                }
            });
            holder.tv_not_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onScheduleMsgListener != null) {
                        onScheduleMsgListener.updateEventStatus(item.getScheduleId(), 3, item);
                    }
                }
            });
        }
        return itemView;
    }

    /**
     * Static because it only touches the holder: shows the waiting layout and all three answer
     * buttons with their labels.
     */
    public static void showPendingState(ViewHolder2 holder) {
        holder.is_going_ly.setVisibility(View.VISIBLE);
        holder.tv_accept.setVisibility(View.VISIBLE);
        holder.tv_accept.setText(R.string.calendar_detail_go_accept);
        holder.tv_reject.setVisibility(View.VISIBLE);
        holder.tv_reject.setText(R.string.calendar_detail_refuse);
        holder.tv_not_sure.setVisibility(View.VISIBLE);
        holder.tv_not_sure.setText(R.string.calendar_detail_wait);
    }

    /**
     * Switches a row to the greyed, finished look: hides the answer buttons, shows txt as the
     * notice, greys the name, time and notice, and swaps the clock icon.
     */
    public void showEndedState(ViewHolder2 holder, String txt) {
        holder.tv_schedule_name.setTextColor(ContextColors.getColor(context, R.color.schedule_color_BFBFBF));
        holder.is_going_ly.setVisibility(View.GONE);
        holder.is_end_or_delete_ly.setVisibility(View.VISIBLE);
        holder.tv_is_end.setText(txt);
        holder.tv_is_end.setTextColor(ContextColors.getColor(context, R.color.schedule_color_BFBFBF));
        holder.tv_start_time.setTextColor(ContextColors.getColor(context, R.color.schedule_color_BFBFBF));
        holder.iv_schedule_start_time.setImageResource(R.drawable.icon_schedule_time_end_or_delete);
    }

    /**
     * Empty marker type; the listener actually stored is a ScheduleMsgHandler.
     */
    public interface OnScheduleMsgListener {
        void updateEventStatus(String calendarId, Integer status, ScheduleMsgDomain scheduleMsgDomain);
    }

    public interface OnEmptyScheduleMsgListener {
    }

    /**
     * Caches one row's child views in the row tag, so findViewById runs once per inflated row.
     */
    public static class ViewHolder2 {
        TextView notifyDateTv;
        TextView tv_schedule_name;//日程名字
        TextView tv_start_time;//日程开始时间
        View is_going_ly;
        View is_end_or_delete_ly;
        TextView tv_is_end;
        TextView tv_accept;
        TextView tv_reject;
        TextView tv_not_sure;
        ImageView iv_schedule_start_time;
    }
}
