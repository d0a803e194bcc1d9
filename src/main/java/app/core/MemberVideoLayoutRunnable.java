/*
 * Posted to a member card's video icon after a layout mode change: once the icon is laid out it
 * records the icon's height on the card.
 */
package app.core;

import android.widget.ImageView;

import com.yuntongxun.plugin.conference.view.widget.YtxMemberItemView;

public final class MemberVideoLayoutRunnable implements Runnable {
    private final YtxMemberItemView item;

    public MemberVideoLayoutRunnable(YtxMemberItemView item) {
        this.item = item;
    }

    @Override
    public void run() {
        ImageView video = YtxMemberItemView.getConfMemberVideo(item);
        if (video != null) {
            YtxMemberItemView.setConfMemberVideoHeight(item, video.getHeight());
        }
    }
}
