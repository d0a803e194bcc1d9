/*
 * Rows of the call history screen (CallRecordActivity): one VoipCall per row with its date, an
 * icon by call type (in, out, missed) and the number or name called. For another person the row
 * also shows the call's length; for the signed-in user's own history the records come grouped by
 * number, so the row shows whom the calls went to and how many there were.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import java.util.List;

public final class CallRecordAdapter extends CommonAdapter<VoipCall> {

    /** True when the list is the signed-in user's own history, grouped by number. */
    private final boolean ownRecords;

    public CallRecordAdapter(Context context, int layoutId, List<VoipCall> list, boolean ownRecords) {
        super(context, layoutId, list, true);
        this.ownRecords = ownRecords;
    }

    @Override
    public final void convert(ViewHolder3 holder, VoipCall call, int position) {
        TextView dateTv = holder.getView(com.yuntongxun.plugin.rxcontacts.R.id.tv_date);
        TextView nameTv = holder.getView(com.yuntongxun.plugin.rxcontacts.R.id.tv_call_type);
        TextView durationTv = holder.getView(com.yuntongxun.plugin.rxcontacts.R.id.tv_duration);
        TextView countTv = holder.getView(com.yuntongxun.plugin.rxcontacts.R.id.tv_all_count);
        ImageView typeIv = holder.getView(com.yuntongxun.plugin.dial.R.id.iv_type);

        try {
            dateTv.setText(DateUtils2.formatTime(Long.parseLong(call.getDate())));
        } catch (NumberFormatException e) {
            dateTv.setText(call.getDate());
        }
        Integer type = call.getCallType();
        int callType = type == null ? 1 : type;
        // Same icons as the dial pad's call log: 2 outgoing, 3 missed, anything else incoming.
        typeIv.setImageResource(callType == 2 ? com.yuntongxun.plugin.dial.R.drawable.call_out_icon
                : callType == 3 ? com.yuntongxun.plugin.dial.R.drawable.call_miss_icon
                : com.yuntongxun.plugin.dial.R.drawable.call_in_icon);

        if (ownRecords) {
            nameTv.setText(TextUtils.isEmpty(call.getUserName()) ? call.getPhoneNumber() : call.getUserName());
            durationTv.setVisibility(View.GONE);
            String count = call.getUnreadCount();
            if (TextUtils.isEmpty(count)) {
                countTv.setVisibility(View.GONE);
            } else {
                countTv.setVisibility(View.VISIBLE);
                countTv.setText("(" + count + ")");
            }
        } else {
            nameTv.setText(call.getPhoneNumber());
            countTv.setVisibility(View.GONE);
            durationTv.setVisibility(View.VISIBLE);
            durationTv.setText(formatDuration(call.getDuration()));
        }
    }

    /** Seconds as m:ss ("75" gives "1:15"); an empty or unreadable value gives "". */
    static String formatDuration(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            long total = Long.parseLong(seconds.trim());
            return String.format(java.util.Locale.US, "%d:%02d", total / 60, total % 60);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
