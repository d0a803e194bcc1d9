/*
 * Binds rows of a conference history list with two view types. Type 0 shows a
 * ConferenceTitleItem's title as a section header. Type 5 shows a reserved conference with its
 * name, day, start and end times, creator avatar and a trailing divider. formatTimeRange cuts the
 * day or time token out of space-separated time strings to fill the three time fields. The divider
 * is hidden on the last row and on any row directly followed by a header. It carries the
 * adapter's load-more module (LoadMoreModule), which the history list pages with.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.view.RoundImageView;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.List;

public final class ConferenceHistoryAdapter extends BaseMultiItemAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    private static final String TAG = "ConfHistoryListAdapter";
    private Context ctx;

    /**
     * Type 1 returns the first token of startTime, type 2 its second token, and type 3 the second
     * token of endTime, each empty if that token is missing; any empty input or any other type
     * gives an empty string.
     */
    public static String formatTimeRange(int type, String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return "";
        }

        StringBuilder timeBuilder = new StringBuilder();
        String[] startParts = startTime.split(" ");
        if (startParts != null) {
            if (type == 1) {
                timeBuilder.append(startParts[0]);
            }
            if (type == 2 && startParts.length > 1) {
                timeBuilder.append(startParts[1]);
            }
        }

        String[] endParts = endTime.split(" ");
        if (endParts != null && type == 3 && endParts.length > 1) {
            String endTimePart = endParts[1];
            // An end of 00:00 is shown as 24:00.
            if ("00:00".equals(endTimePart)) {
                endTimePart = "24:00";
            }
            timeBuilder.append(endTimePart);
        }
        return timeBuilder.toString();
    }

    public ConferenceHistoryAdapter(FragmentActivity context, List dataList) {
        super(dataList);
        this.ctx = context;
        addItemType(0, com.yuntongxun.plugin.R.layout.plugin_item_conference_sort);
        addItemType(5, com.yuntongxun.plugin.R.layout.plugin_item_conf_reserve_view);
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        // netConf stays null for any other item, so a row of type 5 must hold a NetConference.
        NetConference netConf = null;
        ConferenceItem2 confItem = (ConferenceItem2) item;
        if (confItem instanceof NetConference) {
            netConf = (NetConference) confItem;
        }
        switch (holder.getItemViewType()) {
            case 0:
                ConferenceTitleItem titleItem = (ConferenceTitleItem) confItem;
                holder.setText(com.yuntongxun.plugin.R.id.conference_sort_title, titleItem.title);
                break;
            case 5:
                holder.setVisible(com.yuntongxun.plugin.R.id.conf_state, false);
                holder.setVisible(com.yuntongxun.plugin.R.id.conf_reser_divider, true);
                holder.setText(com.yuntongxun.plugin.R.id.conference_title, netConf.getConfName());
                holder.setBackgroundResource(com.yuntongxun.plugin.R.id.conference_status, com.yuntongxun.plugin.yhc.common.R.drawable.ytx_btn_style_gray_blue);

                String confTime;
                // An empty reserved start falls back to the creation time.
                if (StringUtils.isEmpty(netConf.getReserveStartTime())) {
                    confTime = netConf.getCreateTime();
                } else {
                    confTime = netConf.getReserveStartTime();
                }

                String displayTime = formatTimeRange(1, confTime, netConf.getEndTime());
                holder.setText(com.yuntongxun.plugin.R.id.conference_time, displayTime);

                displayTime = formatTimeRange(2, confTime, netConf.getEndTime());
                holder.setText(com.yuntongxun.plugin.R.id.conference_start_time, displayTime);

                displayTime = formatTimeRange(3, confTime, netConf.getEndTime());
                holder.setText(com.yuntongxun.plugin.R.id.conference_end_time, displayTime);

                RoundImageView avatarView = (RoundImageView) holder.getView(com.yuntongxun.plugin.R.id.conference_create_avatar);
                // The creator name stands in for the id when the id is empty.
                String creatorId = TextUtils.isEmpty(netConf.getCreatorId())
                        ? netConf.getCreatorName()
                        : netConf.getCreatorId();
                    ConferenceUtils.bindAvatar(ctx, avatarView, AVATAR_TYPE.CONF_NOW_LIST,
                        netConf.getCreatorName(), creatorId, MEMBER_TYPE.MEMBER_APP_NUM);

                // Hide the divider on the last item and before a section title
                int position = holder.getAdapterPosition();
                // With four items, position 3 is last and loses its divider; position 1 also loses
                // it if the item at position 2 has type 0.
                if (position == getData().size() - 1 ||
                        (position + 1 < getData().size() &&
                            ((ConferenceItem2)getData().get(position + 1)).getItemType() == 0)) {
                    holder.setVisible(com.yuntongxun.plugin.R.id.conf_reser_divider, false);
                }
                break;
        }
    }
}
