/*
 * Click handler for an appendix row's remove control. It deletes that row's entry from the owning
 * fragment's appendix list, refreshes the fragment's adapter and updates its appendix visibility.
 */
package app.core;

import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {
    final  BaseViewHolder2 holder;
    final  CalendarAppendixAdapter adapter;

    /**
     * Item 移除事件
     */
    public RemoveItemClickListener(CalendarAppendixAdapter adapter, BaseViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (CalendarAppendixAdapter.getDeleteListener(this.adapter) != null) {
            AppendixDeleteListener listener = CalendarAppendixAdapter.getDeleteListener(this.adapter);
            // The position is read at click time, so it reflects where the row is now.
            int position = this.holder.getPosition();
            // The delete listener is cast to EventItemHolder to reach its owner fragment; any
            // other listener type throws ClassCastException here.
            EventItemHolder callBack = (EventItemHolder) listener;
            // Nothing is removed when the list is null or the position is past its end, for
            // example position 3 in a list of 3 entries.
            if(CreateCalendarFragment2.getAppendixArr(callBack.owner) != null && CreateCalendarFragment2.getAppendixArr(callBack.owner).size() > position){
                CreateCalendarFragment2.getAppendixArr(callBack.owner).remove(position);
                CreateCalendarFragment2.getCalendarAppendixAdapter(callBack.owner).notifyDataSetChanged();
                callBack.owner.updateAppendixVisibility();
            }
        }
    }
}
