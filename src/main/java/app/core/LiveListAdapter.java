/*
 * Binds one live-list row from a LiveSection that holds either a live Channel or a Record.
 * Each type shows its own layout, hides the other and fills its own extra text. Both then share
 * the start-time label, the author line, the title and the cover image.
 */
package app.core;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.Record;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class LiveListAdapter extends SectionHeaderAdapter implements LoadMoreModule {
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Any item that is not a LiveSection throws ClassCastException here.
        Object data = ((LiveSection) item).getObject();
        String dateText = "";
        String coverUrl;
        String startTime;
        String authorName;
        String title;
        if (data instanceof Channel) {
            holder.setVisible(R.id.channel_ll, true);
            holder.setGone(R.id.record_ll, true);
            Channel channel = (Channel) data;
            coverUrl = channel.getCoverUrl();
            startTime = channel.getCreateTime();
            authorName = channel.getCreator().getName();
            title = channel.getTitle();
            int watchCount = channel.getWatcherCount();
            // The count goes in front of the localized suffix, so 12 viewers shows "12" followed
            // by that string.
            holder.setText(R.id.watch_num_tv, watchCount + getContext().getString(R.string.ytx_live_watch_count));
        } else if (data instanceof Record) {
            holder.setVisible(R.id.record_ll, true);
            holder.setGone(R.id.channel_ll, true);
            Record record = (Record) data;
            coverUrl = record.getCoverUrl();
            startTime = record.getCreateTime();
            // A non-empty start time replaces the creation time; otherwise createTime is shown.
            String recordStartTime = record.getStartTime();
            if (!TextUtils.isEmpty(recordStartTime)) {
                startTime = recordStartTime;
            }
            authorName = record.getCreator().getName();
            title = record.getTitle();
            // duration in seconds, shown as HH:mm:ss
            int duration = record.getDuration();
            // For 3725 seconds, 3725/3600 gives 1 hour, 3725%3600 is 125 which gives 2 minutes,
            // and 3725%60 gives 5 seconds, so the text is "01:02:05". %02d only pads, so 100 hours
            // or more prints three digits.
            int hours = duration / 3600;
            int minutes = duration % 3600 / 60;
            int seconds = duration % 60;
            String durationText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            holder.setText(R.id.duration_tv, durationText);
        } else {
            // Other data types leave every text empty, and the empty start time then fails to
            // parse below.
            coverUrl = "";
            startTime = "";
            authorName = "";
            title = "";
        }
        DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Format dayTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
        Format timeFormat = new SimpleDateFormat("HH:mm");
        try {
            // startTime must match yyyy-MM-dd HH:mm:ss and is read in the default time zone.
            // Unparseable text is caught below and leaves dateText empty.
            Date date = fullFormat.parse(startTime);
            if (date != null) {
                Date now = new Date();
                DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                String today = dayFormat.format(now);
                // The same-day test compares both dates as formatted yyyy-MM-dd strings, so it
                // follows the calendar day, not a 24-hour window.
                if (dayFormat.format(date).equals(today)) {
                    // The millisecond Long is accepted because DateFormat.format(Object) treats a
                    // Number as epoch time.
                    String time = timeFormat.format(Long.valueOf(date.getTime()));
                    dateText = getContext().getString(R.string.ytx_live_today) + " " + time;
                } else {
                    dateText = dayTimeFormat.format(Long.valueOf(date.getTime()));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When no date was parsed, this text starts with a single space before the author name.
        holder.setText(R.id.author_tv, dateText + " " + authorName);
        holder.setText(R.id.live_title_tv, title);
        ImageView coverView = (ImageView) holder.getView(R.id.cover_iv);
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(coverUrl).placeholder(R.drawable.ytx_live_default_cover))
                .error(R.drawable.ytx_live_default_cover);
        CenterCrop transform = new CenterCrop();
        getContext();
        ((RequestBuilder) request.transform(transform, new RoundedCorners(4))).into(coverView);
    }

    /**
     * All arguments pass to SectionHeaderAdapter unchanged.
     */
    public LiveListAdapter(int i, int i2, List list) {
        super(i, i2, list);
    }
}
