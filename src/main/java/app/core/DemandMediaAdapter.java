/*
 * Binds each on-demand media item to a list row: title, description, a count label, a formatted
 * duration, and a cover image loaded through Glide with center-crop and rounded corners. The
 * constructor passes the layout id and data list to CommonAdapter and keeps the activity as the
 * Glide context.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.DemandMedia;

import java.util.List;

public final class DemandMediaAdapter extends CommonAdapter {
   private Context mContext;

   public DemandMediaAdapter(int layoutId, FragmentActivity activity, List data) {
      super((Context)activity, layoutId, data, true);
      this.mContext = activity;
   }

   @Override
   public final void convert(ViewHolder3 holder, Object item, int position) {
      DemandMedia media = (DemandMedia)item;
      ImageView coverView = (ImageView)holder.getView(R.id.iv_cover);
      TextView titleView = (TextView)holder.getView(R.id.tv_title);
      TextView descView = (TextView)holder.getView(R.id.tv_des);
      TextView countView = (TextView)holder.getView(R.id.tv_count);
      TextView timeView = (TextView)holder.getView(R.id.tv_time);
      // A null item skips all binding, so the row keeps whatever its views already hold.
      if (media != null) {
         titleView.setText(BackwardSupportUtil.nullToEmpty(media.getTitle()));
         // The count text is a fixed literal, not taken from the item.
         countView.setText("99万次播放");
         descView.setText(BackwardSupportUtil.nullToEmpty(media.getDescription()));
         // The duration is rounded to the nearest int before formatting, e.g. 125.6 becomes 126
         // and 125.4 becomes 125.
         timeView.setText(TimeFormat.formatDuration((int)Math.round(Double.valueOf(media.getDuration()).doubleValue())));
         ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)Glide.with(this.mContext).load(media.getCoverUrl()).placeholder(R.drawable.ytx_live_icon_loading_demand)).error(R.drawable.ytx_live_icon_loading_demand)).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornerTransform(4))).into(coverView);
      }
   }
}
