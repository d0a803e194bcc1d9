/*
 * Removes an appendix entry when its delete button in an AppendixAdapter row is clicked. It goes
 * through the adapter's delete listener, which it casts to
 * CreateCalendarFragment.AppendixDeleteHandler, then refreshes that fragment's adapter and
 * appendix views.
 */
package app.core;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    final AppendixAdapter appendixAdapter;
    final BaseViewHolder2 holder;

    public DeleteClickListener(final AppendixAdapter appendixAdapter, final BaseViewHolder2 holder) {
        this.appendixAdapter = appendixAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        if (AppendixAdapter.getDelListener(this.appendixAdapter) != null) {
            // The position is read at click time. The size check below ignores clicks whose
            // position is at or past the end of the fragment's appendix list.
            final int position = this.holder.getPosition();
            final CreateCalendarFragment.AppendixDeleteHandler appendixDeleteHandler = (CreateCalendarFragment.AppendixDeleteHandler)AppendixAdapter.getDelListener(this.appendixAdapter);
            if (CreateCalendarFragment.getAppendixList(appendixDeleteHandler.fragment) != null && CreateCalendarFragment.getAppendixList(appendixDeleteHandler.fragment).size() > position) {
                CreateCalendarFragment.getAppendixList(appendixDeleteHandler.fragment).remove(position);
                CreateCalendarFragment.getCalendarAppendixAdapter(appendixDeleteHandler.fragment).notifyDataSetChanged();
                appendixDeleteHandler.fragment.updateAppendixViews();
            }
        }
    }
}
