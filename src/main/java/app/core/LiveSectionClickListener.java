/*
 * A tap on a row of the live home list: a live on air is watched (your own live is taken up again
 * as its host), a recorded live is played back from its start. Section headers do nothing.
 */
package app.core;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.Record;

public final class LiveSectionClickListener implements OnItemClickListener {
    final HomeLiveFragment fragment;

    public LiveSectionClickListener(HomeLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof LiveSection) || ((LiveSection) item).isHeader() || fragment.getContext() == null) {
            return;
        }
        Object data = ((LiveSection) item).getObject();
        if (data instanceof Channel) {
            Channel channel = (Channel) data;
            boolean own = channel.getCreator() != null && AppMgr.getUserId().equals(channel.getCreator().getUserId());
            if (own) {
                LiveManager.getInstance().startLive(fragment.getContext(), channel, 2);
            } else {
                LiveManager.getInstance().startWatchLive(fragment.getContext(), channel, Configuration.ORIENTATION_PORTRAIT);
            }
        } else if (data instanceof Record) {
            LiveStateHolder.getInstance().setPlaybackRecord((Record) data);
            LiveStateHolder.getInstance().playbackProgress = 0;
            LiveManager.startPlaybackActivity(Configuration.ORIENTATION_PORTRAIT, fragment.getContext());
        }
    }
}
