/*
 * Rows of one conference room's reservations for a day (YHCConfRoomConfListActivity). Types 2
 * (upcoming) and 3 (ended) are ConferenceTitleItem section headers; type 6 is an entity
 * conference (a NetConference) showing its name and start and end times the same way as the
 * history list, with the im and tel detail views reporting child clicks to the activity's
 * ConfListItemClickListener. Views missing from a row are skipped.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;

import java.util.List;

public final class ConfListAdapter extends BaseMultiItemAdapter {
    private final Context context;

    public ConfListAdapter(Context context, List data) {
        super(data);
        this.context = context;
        addItemType(2, R.layout.plugin_item_conference_sort);
        addItemType(3, R.layout.plugin_item_conference_sort);
        addItemType(6, R.layout.conf_room_conf_list_item);
    }

    @Override
    public void convert(BaseViewHolder2 holder, Object item) {
        switch (holder.getItemViewType()) {
            case 2:
            case 3:
                setText(holder, R.id.conference_sort_title, ((ConferenceTitleItem) item).title);
                break;
            case 6:
                NetConference conf = (NetConference) item;
                setText(holder, R.id.conference_title, conf.getConfName());
                // An empty reserved start falls back to the creation time, as in the history list.
                String start = StringUtils.isEmpty(conf.getReserveStartTime()) ? conf.getCreateTime() : conf.getReserveStartTime();
                setText(holder, R.id.conference_time, ConferenceHistoryAdapter.formatTimeRange(1, start, conf.getEndTime()));
                setText(holder, R.id.conference_start_time, ConferenceHistoryAdapter.formatTimeRange(2, start, conf.getEndTime()));
                setText(holder, R.id.conference_end_time, ConferenceHistoryAdapter.formatTimeRange(3, start, conf.getEndTime()));
                holder.addOnClickListener(R.id.entity_detail_im, R.id.entity_detail_tel);
                break;
            default:
                break;
        }
    }

    private static void setText(BaseViewHolder2 holder, int id, CharSequence text) {
        TextView view = holder.getViewOrNull(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
