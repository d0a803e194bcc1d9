/*
 * Opens the tapped on-demand media item through LiveRoomController, looking it up by position in
 * the fragment's data list; long clicks are not consumed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.model.DemandMedia;

public final class DemandMediaClickListener implements RecyclerAdapterHelper.ItemClickCallback {
    final LiveDemandFragment fragment;

    public DemandMediaClickListener(LiveDemandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The entry at this position must be a DemandMedia, or the cast throws.
        DemandMedia demandMedia = (DemandMedia) LiveDemandFragment.getDataList(fragment).get(position);
        LiveRoomController.getInstance().openDemand(fragment.getContext(), demandMedia);
    }

    @Override
    public final boolean onItemLongClick(int position) {
        return false;
    }
}
