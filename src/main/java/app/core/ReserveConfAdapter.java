/*
 * Binds one list row per NetConference. Each row gets a title, a red or gray-blue status badge, a
 * time line with a today or tomorrow label, and the creator's avatar. convert runs once per row
 * and builds its time texts through the static formatTimeSegment, which cuts the clock parts out
 * of "date time" strings. The start time is the reserve start time, or the creation time when that
 * is empty, and every segment call receives it together with the end time.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.List;

/**
 * Row adapter for the plugin_item_conf_reserve_view layout; ctx is the context handed to the
 * avatar binder.
 */
public final class ReserveConfAdapter extends BaseQuickAdapter2 {
    private Context ctx;
    private int memberCount;

    public ReserveConfAdapter(Context ctx, List<NetConference> list, int memberCount) {
        super(R.layout.plugin_item_conf_reserve_view, list);
        this.ctx = ctx;
        this.memberCount = memberCount;
    }

    /**
     * Picks the date (1) or the clock time (2) of the start time, or the clock time (3) of the end time,
     * out of "date time" strings; an end time of 00:00 is shown as 24:00.
     */
    public static String formatTimeSegment(int segment, String startTime, String endTime) {
        // Both strings must be non-empty even though each segment reads only one of them;
        // otherwise, and for any segment other than 1, 2 or 3, the result is "".
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            StringBuilder builder = new StringBuilder();
            // Everything before the first space counts as the date and the part after it as the
            // clock time: for start "X 09:30", segment 1 gives "X" and segment 2 gives "09:30".
            String[] startParts = startTime.split(" ");
            if (startParts != null) {
                if (segment == 1) {
                    builder.append(startParts[0]);
                }
                // A string without a space splits into one part, so segment 2 yields "" instead of
                // failing on index 1.
                if (segment == 2 && startParts.length > 1) {
                    builder.append(startParts[1]);
                }
            }
            String[] endParts = endTime.split(" ");
            if (endParts != null && segment == 3 && endParts.length > 1) {
                String time = endParts[1];
                // Midnight as an end time reads as the close of the day: end "X 00:00" with
                // segment 3 gives "24:00", and any other clock part passes through unchanged.
                builder.append("00:00".equals(time) ? "24:00" : time);
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        NetConference conference = (NetConference) item;
        holder.setText(R.id.conference_title, conference.getConfName());
        // The in-progress badge shows only when detail type is 1 and the conference is not an
        // enterprise one; the same test picks the red background, and every other row gets
        // gray-blue.
        holder.setVisible(R.id.conf_state,
                conference.getDetailType() == 1 && !ConferenceUtils.isEntityRoomConference(conference));
        holder.setBackgroundResource(R.id.conference_status,
                conference.getDetailType() == 1 && !ConferenceUtils.isEntityRoomConference(conference)
                        ? com.yuntongxun.plugin.yhc.common.R.drawable.ytx_btn_style_red
                        : com.yuntongxun.plugin.yhc.common.R.drawable.ytx_btn_style_gray_blue);
        holder.setVisible(R.id.conf_reser_divider, true);
        holder.setText(R.id.conf_state,
                AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_have_in_hand));
        String startTime;
        // A conference with no reserve start time falls back to its creation time, so the row
        // still shows a start.
        if (StringUtils2.isEmpty(conference.getReserveStartTime())) {
            startTime = conference.getCreateTime();
        } else {
            startTime = conference.getReserveStartTime();
        }
        boolean empty = TextUtils.isEmpty(startTime);
        String dayLabel = "";
        resolveDay:
        {
            // The label is today's text when the start is 0 days from today and tomorrow's when it
            // is 1 day; any other distance leaves it blank.
            if (!empty) {
                if (BackwardSupportUtil.isEmpty(startTime)) {
                    int zero = DateUtils3.ZERO;
                } else if (DateUtils3.daysFromToday(startTime) == 0) {
                    dayLabel = "今天";
                    break resolveDay;
                }
                if (DateUtils3.daysFromToday(startTime) == 1) {
                    dayLabel = "明天";
                }
            }
        }
        String endTime = conference.getEndTime();
        if (conference.getRoomInfo() != null) {
            conference.getRoomInfo().getConfRoomType();
        }
        conference.getContentType();
        String startClock = formatTimeSegment(2, startTime, endTime);
        String endTime1 = conference.getEndTime();
        if (conference.getRoomInfo() != null) {
            conference.getRoomInfo().getConfRoomType();
        }
        conference.getContentType();
        String endClock = formatTimeSegment(3, startTime, endTime1);
        String conferenceId = conference.getConferenceId();
        // Reads as "label start - end | id"; with a blank label the line starts with a space, e.g.
        // " 09:30 - 24:00 | id".
        holder.setText(R.id.conference_time, dayLabel + " " + startClock + " - " + endClock + " | " + conferenceId);
        int startTimeId = R.id.conference_start_time;
        String endTime2 = conference.getEndTime();
        if (conference.getRoomInfo() != null) {
            conference.getRoomInfo().getConfRoomType();
        }
        conference.getContentType();
        holder.setText(startTimeId, formatTimeSegment(2, startTime, endTime2));
        int endTimeId = R.id.conference_end_time;
        String endTime3 = conference.getEndTime();
        if (conference.getRoomInfo() != null) {
            conference.getRoomInfo().getConfRoomType();
        }
        conference.getContentType();
        holder.setText(endTimeId, formatTimeSegment(3, startTime, endTime3));
        ImageView avatarView = (ImageView) holder.getView(R.id.conference_create_avatar);
        // The creator id is the avatar key; when the id is empty, the creator name serves as both
        // the name and the key.
        ConferenceUtils.bindAvatar(ctx, avatarView, AVATAR_TYPE.CONF_NOW_LIST, conference.getCreatorName(),
                TextUtils.isEmpty(conference.getCreatorId()) ? conference.getCreatorName() : conference.getCreatorId(),
                MEMBER_TYPE.MEMBER_APP_NUM);
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setVisible(R.id.conf_reser_divider, false);
        }
    }
}
