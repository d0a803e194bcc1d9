/*
 * Opens the tapped channel of a LiveChannelFragment tab through LiveRoomController, looking it up
 * by position in the fragment's channel list; long clicks are not consumed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.model.Channel;

public final class ChannelItemListener implements RecyclerAdapterHelper.ItemClickCallback {
    final LiveChannelFragment fragment;

    public ChannelItemListener(LiveChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        Channel channel = LiveChannelFragment.getChannelList(fragment).get(position);
        LiveRoomController.getInstance().openLiveChat(fragment.getContext(), channel);
    }

    @Override
    public final boolean onItemLongClick(int position) {
        return false;
    }
}
