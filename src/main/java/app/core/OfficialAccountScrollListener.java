/*
 * Adds load-more to account search results. onScrolled stores the last visible position in the
 * activity after every scroll. When scrolling stops and that row is the adapter's last item while
 * the adapter's mode is 1, another search starts.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class OfficialAccountScrollListener extends RecyclerView.OnScrollListener {
    final OfficialAccountSearchActivity activity;

    public OfficialAccountScrollListener(OfficialAccountSearchActivity activity) {
        this.activity = activity;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // newState 0 is the idle state; last visible plus one equal to the item count means the
        // final row is on screen.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && OfficialAccountSearchActivity.getLastVisibleItem(this.activity) + 1
                == OfficialAccountSearchActivity.getAdapter(this.activity).getItemCount()
                && OfficialAccountSearchActivity.getAdapter(this.activity).getMode() == 1) {
            OfficialAccountSearchActivity.doSearch(this.activity);
        }
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        OfficialAccountSearchActivity.setLastVisibleItem(this.activity,
                OfficialAccountSearchActivity.getLinearLayoutManager(this.activity).findLastVisibleItemPosition());
    }
}
