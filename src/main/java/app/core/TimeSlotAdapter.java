/*
 * Shows a grid of meeting-room time slots in which type 1 items are time labels and type 2 items
 * are slots. A slot's state is 0 occupied, 1 available or 2 selected, and each state has its own
 * background. Taps on slots reach handleSlotSelection, which keeps one contiguous range from
 * firstSelect to endSelect and rewrites slot states through setSlotState. It then reports
 * firstSelect to the listener. getSelectedDuration turns that range into minutes at 15 per slot.
 */
package app.core;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.ConfOccupiesBean;
import com.yuntongxun.plugin.conference.view.activity.YHCReserEntityConfActivity;

import java.util.Iterator;
import java.util.List;

public final class TimeSlotAdapter extends BaseMultiItemAdapter {

    public OnSlotSelectedListener listener;
    /**
     * -1 means no start is chosen; endSelect -2 and lastEndSelect -1 are the matching "none"
     * values set here and on reset.
     */
    private int firstSelect;
    private int endSelect;
    private int lastEndSelect;

    public TimeSlotAdapter(List data) {
        super(data);
        this.firstSelect = -1;
        this.endSelect = -2;
        this.lastEndSelect = -1;

        this.addItemType(1, R.layout.layout_detail_item_time);
        this.addItemType(2, R.layout.layout_deatil_item);
    }

    @Override public final void convert( BaseViewHolder2 holder,  Object data) {
        ConfOccupiesBean item = (ConfOccupiesBean) data;
        switch (item.getItemType()) {
            case 1:
                if (!TextUtils.isEmpty(item.getTime())) {
                    holder.setText(R.id.meeting_room_date, item.getTime());
                }
                break;
            case 2:
                // States other than 0, 1 and 2 set no background, so a recycled view keeps its
                // previous one.
                if (item.getItemState() == 0) {
                    holder.setBackgroundResource(R.id.meeting_room_used_time, R.drawable.yhc_conf_used);
                }
                if (item.getItemState() == 1) {
                    holder.setBackgroundResource(R.id.meeting_room_used_time, R.color.yhc_available_time_bg);
                }
                if (item.getItemState() == 2) {
                    holder.setBackgroundResource(R.id.meeting_room_used_time, R.color.yhc_select_time_bg);
                }

                // Occupied slots get the listener too; handleSlotSelection ignores them but still
                // notifies the listener.
                holder.itemView.setOnClickListener(new DispatchClickListener(this, holder, item, 1));
        }
    }

    @Override public final void onAttachedToRecyclerView( RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;

            // 每 5 项中的第一项占 1 格，其余占 2 格
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    // Positions 0, 5, 10 and so on take 1 span, and all the others take 2.
                    return position % 5 == 0 ? 1 : 2;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

    }

    public static void handleSlotSelection(TimeSlotAdapter adapterd, BaseViewHolder2 holder, ConfOccupiesBean onClick) {
        // Every break to this label skips the rest of the selection change but still reaches the
        // listener call.
        selection:
        if(onClick.getItemState() != 0) {
            int position = holder.getAdapterPosition();

            // If any occupied slot lies between the start and the tapped slot, the tap changes
            // nothing; e.g. start 6, tap 9, occupied 7. A start of 0 skips this check.
            if(adapterd.firstSelect > 0 && position > adapterd.firstSelect) {
                List data = adapterd.getData();

                ConfOccupiesBean item;
                for(int index = adapterd.firstSelect; index < position; ++index) {
                    item = (ConfOccupiesBean)data.get(index);
                    if(item != null && item.getItemType() == 2 && item.getItemState() == 0) {
                        // 区间内有已占用的时段，不改变选择
                        break selection;
                    }
                }
            }

            if(adapterd.firstSelect == -1) {
                adapterd.firstSelect = position;
                onClick.setItemState(2);
                holder.setBackgroundResource(R.id.meeting_room_used_time, R.color.yhc_select_time_bg);
            } else {
                // When the end moves backward, the old end is kept so slots beyond the new end can
                // be cleared.
                if(position < adapterd.endSelect) {
                    adapterd.lastEndSelect = adapterd.endSelect;
                }

                if(adapterd.firstSelect != -1) {
                    adapterd.endSelect = position;
                    // Tapping the start again sets every non-occupied slot back to available and
                    // restores the "none" values.
                    if(adapterd.firstSelect == position) {
                        // 再次点击起始时段时清空选择
                        Iterator iterator = adapterd.getData().iterator();

                        while(iterator.hasNext()) {
                            ConfOccupiesBean slotBean = (ConfOccupiesBean)iterator.next();
                            if(slotBean != null && slotBean.getItemType() == 2 && slotBean.getItemState() != 0) {
                                slotBean.setItemState(1);
                            }
                        }

                        adapterd.firstSelect = -1;
                        adapterd.endSelect = -2;
                        adapterd.lastEndSelect = -1;
                        adapterd.notifyDataSetChanged();
                        break selection;
                    }
                }

                int selectIndex;
                int lastIndex = adapterd.lastEndSelect;
                // Clears from the new end to the old end, or to the last item when there was none.
                // Example: start 6, old end 12, tap 9 clears 9 to 12, then the next loop selects 6
                // to 9.
                if(adapterd.endSelect < lastIndex || lastIndex == -1) {
                    if(lastIndex == -1) {
                        lastIndex = adapterd.getData().size() - 1;
                    }

                    for(selectIndex = adapterd.endSelect; selectIndex <= lastIndex; ++selectIndex) {
                        adapterd.setSlotState(selectIndex, 1);
                    }
                }

                if(position > adapterd.firstSelect) {
                    for(selectIndex = adapterd.firstSelect; selectIndex <= adapterd.endSelect; ++selectIndex) {
                        adapterd.setSlotState(selectIndex, 2);
                    }
                }

                if(position <= adapterd.firstSelect) {
                    // A tap at or before the start clears from the start to the old end; with
                    // lastEndSelect at -1 this loop does nothing.
                    for(selectIndex = adapterd.firstSelect; selectIndex <= adapterd.lastEndSelect; ++selectIndex) {
                        adapterd.setSlotState(selectIndex, 1);
                    }
                }

                // A tap before the start makes the tapped slot the new start and sets the old
                // start back to available.
                if(position < adapterd.firstSelect) {
                    onClick.setItemState(2);
                    adapterd.setSlotState(adapterd.firstSelect, 1);
                    adapterd.firstSelect = position;
                }

                adapterd.notifyDataSetChanged();
            }
        }

        OnSlotSelectedListener selectedListener = adapterd.listener;
        if(selectedListener != null) {
            int firstSelectedPosition = adapterd.firstSelect;
            // The listener must be a YHCReserEntityConfActivity or this cast throws; it receives
            // -1 after a reset.
            YHCReserEntityConfActivity confActivity = (YHCReserEntityConfActivity)selectedListener;
            confActivity.updateSelectedTime(firstSelectedPosition);
        }

    }

    public final int getSelectedDuration() {
        int duration;
        if(this.firstSelect > 0 && this.endSelect > this.firstSelect) {
            // Counts slots between the ends, removing one position for each label column crossed:
            // start 1, end 8 gives 7 - 0 = 7 slots, or 105 minutes, and start 1, end 3 gives 45.
            duration = this.endSelect - this.firstSelect - (this.endSelect / 5 - this.firstSelect / 5 - 1);
            return duration * 15;
        } else if(this.firstSelect <= 0 || this.endSelect >= 0) {
            if(this.firstSelect == this.endSelect) {
                // Start equal to end is one slot. Any other case here, such as nothing selected
                // (-1 and -2), returns 1.
                return 15;
            } else {
                return 1;
            }
        } else {
            // A start above 0 with no end yet counts as one slot.
            duration = 1;
            return duration * 15;
        }
    }

    public final int getFirstSelect() {
        return this.firstSelect;
    }

    public final void setFirstSelect(int firstSelect) {
        this.firstSelect = firstSelect;
    }

    /**
     * Only available or selected slots change, so labels and occupied slots survive the range
     * loops. An index outside the list throws.
     */
    public final void setSlotState(int position, int itemState) {
        List data = this.getData();

        ConfOccupiesBean slotBean = (ConfOccupiesBean)data.get(position);
        if(slotBean != null && slotBean.getItemType() == 2 && slotBean.getItemState() != 0) {
            slotBean.setItemState(itemState);
        }

    }

    public interface OnSlotSelectedListener {
    }
}
