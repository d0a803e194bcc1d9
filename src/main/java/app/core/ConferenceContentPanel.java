/*
 * Builds the content side of a panel list, where each row is a horizontal RecyclerView of time
 * slots driven by a TimeSlotAdapter2 that is created once per row and kept in adapterList.
 * Clicking a slot clears any earlier check and works out a start time clamped against the
 * activity's red line. It then sets the checked interval from the chosen duration, copies the
 * row's room details onto the chosen item and scrolls both lists to that row. clearCheckedItem and
 * notifyCheckedItem walk the same per-row adapters to find the checked slot.
 */
package app.core;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.panelList.MyContentLinearLayoutManager;
import com.yuntongxun.plugin.conference.view.panelList.PanelListAdapter;
import com.yuntongxun.plugin.conference.view.panelList.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public final class ConferenceContentPanel extends PanelListAdapter {

    private Context context;
    private ListView lv_content;
    private List<List<ConferenceItem>> contentList;
    private int contentResourceId;

    public ConferenceContentAdapter contentAdapter;


    public ConferenceContentPanel(ConfEnterpriseActivity context, PanelListLayout lv_panel, ListView lv_content, int contentResourceId, List contentList, int screenWidth, long current) {
        super(context, lv_panel, lv_content);

        this.context = context;
        this.lv_content = lv_content;
        this.contentResourceId = contentResourceId;
        this.contentList = contentList;
        // Width per unit over the space left of the title; e.g. screenWidth 1080 and titleWidth
        // 240 give (1080 - 240) / 210 = 4.0. titleWidth, scaleWidth and current are inherited from
        // PanelListAdapter.
        this.scaleWidth = (((float) screenWidth) - titleWidth) / 210.0F;
        this.current = current;
        Log.e("system", scaleWidth + "");
    }


    private List<List<ConferenceItem>> data = new ArrayList<>();

    public interface ContentListener {
    }

    public ContentListener listener;


    @Override
    public final ConferenceContentAdapter getContentAdapter() {
        if (contentAdapter == null) {
            contentAdapter = new ConferenceContentAdapter(context, contentResourceId, contentList, scaleWidth, current);
        }
        return contentAdapter;
    }


    public final class ConferenceContentAdapter extends ArrayAdapter<List<ConferenceItem>> {

        /**
         * One slot adapter per row, reused across getView calls so that a row's items and checked
         * state survive view recycling.
         */
        private List<TimeSlotAdapter2> adapterList = new ArrayList<>();
        private float scaleWidth;
        private long current;
        private List<List<ConferenceItem>> contentList;
        private int resourceId;


        public ConferenceContentAdapter(Context context, int resourceId, List<List<ConferenceItem>> contentList, float scaleWidth, long current) {
            super(context, resourceId);
            this.contentList = contentList;
            this.resourceId = resourceId;
            this.scaleWidth = scaleWidth;
            this.current = current;
        }

        /**
         * Resets the first slot found with a positive check interval to -1. If that slot's
         * check_view is not on screen (null), the scan goes on and may reset further checked
         * slots, returning only after it hides one visible check view and redraws that slot.
         */
        public static void clearCheckedItem(ConferenceContentAdapter adapter) {
            for (int i = 0; i < adapter.adapterList.size(); i++) {
                TimeSlotAdapter2 adapter3 = adapter.adapterList.get(i);
                for (int j = 0; j < adapter3.getData().size(); j++) {
                    ConferenceItem conferenceItem = (ConferenceItem) adapter3.getData().get(j);
                    if (conferenceItem.getCheckInterval() > 0) {
                        conferenceItem.setCheckInterval(-1);
                        LinearLayout layout_check = (LinearLayout) adapter3.getViewByPosition(j, R.id.check_view);
                        if (layout_check != null) {
                            layout_check.setVisibility(View.GONE);
                            adapter3.notifyItemChanged(j);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Redraws only the first slot with a positive check interval, searching rows first and
         * then slots.
         */
        public final void notifyCheckedItem() {
            for (int i = 0; i < adapterList.size(); i++) {
                TimeSlotAdapter2 adapter3 = adapterList.get(i);
                for (int j = 0; j < adapter3.getData().size(); j++) {
                    if (((ConferenceItem) adapter3.getData().get(j)).getCheckInterval() > 0) {
                        adapter3.notifyItemChanged(j);
                        return;
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return contentList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder viewHolder;
            List<ConferenceItem> chatList = contentList.get(position);
            Log.d("ybz-get", "getView: Content getView");
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                viewHolder = new ItemHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemHolder) convertView.getTag();
            }
            LinearLayoutManager mLayoutManager = new MyContentLinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new horizontal layout manager is set on every bind, recycled views included.
            viewHolder.rv.setLayoutManager(mLayoutManager);
            SimpleItemAnimator defaultAnimator = (SimpleItemAnimator) viewHolder.rv.getItemAnimator();
            // Disabling change animations makes notifyItemChanged redraw a slot in place instead
            // of cross-fading it.
            defaultAnimator.setSupportsChangeAnimations(false);
            while (adapterList.size() <= position) {
                int row = adapterList.size();
                TimeSlotAdapter2 rowAdapter = new TimeSlotAdapter2(contentList.get(row), scaleWidth);
                rowAdapter.setTag(row);
                adapterList.add(rowAdapter);
            }
            TimeSlotAdapter2 adapter = adapterList.get(position);
            // Binding the cached adapter to this row's view replaces its link to the RecyclerView
            // it was last bound to (the served BaseQuickAdapter keeps the last attached one).
            adapter.bindToRecyclerView(viewHolder.rv);
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                    // Resets the earlier checked slot before the clicked one is set.
                    clearCheckedItem(ConferenceContentAdapter.this);
                    ConferenceItem conferenceItem = (ConferenceItem) adapter.getData().get(position1);
                    if (listener != null) {
                        // The listener is cast to ConfEnterpriseListener to reach its activity, so
                        // any other ContentListener type fails with ClassCastException.
                        ConfEnterpriseActivity activity = ((ConfEnterpriseListener) listener).activity;
                        ConfEnterpriseActivity.getUpLoad(activity).setVisibility(View.VISIBLE);
                        if (ConfEnterpriseActivity.getChooseItem(activity) == null) {
                            ConfEnterpriseActivity.setChooseItem(activity, new ConferenceItem());
                        }
                        ConfEnterpriseActivity.setChooseItem(activity, conferenceItem);
                        // Chosen duration in minutes; e.g. 1 hour 30 minutes gives 90.
                        int confDuration = ConfEnterpriseActivity.getSelectedHour(activity) * 60 + ConfEnterpriseActivity.getSelectedMinute(activity);
                        // 点击item的起始时间
                        long startTime = CommonUtils.parseYmdhm(conferenceItem.getStartTime()).getTime();
                        // For conference type 2, a start that has already passed moves to one
                        // minute after the current minute; e.g. a 10:00 slot clicked at 10:05
                        // starts at 10:06.
                        if (ConfEnterpriseActivity.getConfType(activity) == 2) {
                            long currentTime = CommonUtils.currentMinuteTime();
                            if (startTime <= currentTime) {
                                startTime = currentTime + 1 * 60 * 1000;
                            }
                        }
                        // 红线向后移动
                        if (startTime > ConfEnterpriseActivity.getRedLineLocation(activity)) {
                            conferenceItem.setCheckStartTime(CommonUtils.formatTime(startTime, CommonUtils.sequenceFormat));
                            ConfEnterpriseActivity.setAppointmentTime(activity, startTime);
                            // 获取距离头部的宽度       开始时间 - 头部  * 每分钟宽度
                            int diff = (int) (((startTime - ConfEnterpriseActivity.getFirstTime(activity)) / 60000) * ConfEnterpriseActivity.getAdapter(activity).scaleWidth);
                            ConfEnterpriseActivity.getAdapter(activity).scrollContentTo(diff);

                        } else {
                            if (ConfEnterpriseActivity.getConfType(activity) == 1 && startTime < ConfEnterpriseActivity.getRedLineLocation(activity)) {
                                // 回到新建
                                ConfEnterpriseActivity.getAdapter(activity).scrollContentTo(0);
                            }
                            // A start at or before the red line is clamped to the red line,
                            // whatever the conference type.
                            conferenceItem.setCheckStartTime(CommonUtils.formatTime(ConfEnterpriseActivity.getRedLineLocation(activity), CommonUtils.sequenceFormat));
                            ConfEnterpriseActivity.setAppointmentTime(activity, ConfEnterpriseActivity.getRedLineLocation(activity));
                        }
                        Logger6.logDebugTagged(ConfEnterpriseActivity.getLogTag(activity), "checkStartTime is " + conferenceItem.getCheckStartTime());
                        int diff = TimeHelper.diffMinutes(conferenceItem.getCheckStartTime(), conferenceItem.getEndTime());
                        // The interval is the smaller of the minutes left in the slot and the
                        // chosen duration; e.g. 120 left and 90 chosen gives 90.
                        diff = diff <= confDuration ? diff : confDuration;
                        conferenceItem.setCheckInterval(diff);
                        // Here position is the getView row, not the clicked slot, so the room
                        // details come from that row's entry in the type list.
                        ConferenceInfo2 conferenceInfo = (ConferenceInfo2) ConfEnterpriseActivity.getConfTypeBeanList(activity).get(position);
                        ConfEnterpriseActivity.getChooseItem(activity).setOutcallType(conferenceInfo.isAllowOutCall());
                        ConfEnterpriseActivity.getChooseItem(activity).setConfRoomName(conferenceInfo.getConfName());
                        ConfEnterpriseActivity.getChooseItem(activity).setCheckRoomId(conferenceInfo.getRoomId());
                        activity.setConfInfoVisible(true);



                        ConfEnterpriseActivity.getLvContent(activity).setSelection(position);
                        ConfEnterpriseActivity.getAdapter(activity).getContentListView().setSelection(position);
                    }
                    // Runs even without a listener, so the clicked slot is always redrawn.
                    adapter.notifyItemChanged(position1);
                }
            });
            Logger6.logVerboseTagged("ybz", "getView: itemview = " + convertView.toString());
            return convertView;
        }

        public final class ItemHolder {

            RecyclerView rv;

            public ItemHolder(View view) {
                // The row layout must contain a RecyclerView with id rv_test, or later calls on rv
                // fail.
                rv = (RecyclerView) view.findViewById(R.id.rv_test);
            }

        }
    }


}
