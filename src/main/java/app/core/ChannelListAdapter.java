/*
 * Binds Channel items to list rows. For each row it fills the title, description and viewer count
 * text, then loads the cover with Glide, center-cropped with rounded corners of 4, using the
 * loading drawable as both placeholder and error image.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

import java.util.List;

public final class ChannelListAdapter
    extends CommonAdapter {
  private Context mContext;
  private Resources mResource;

  public ChannelListAdapter(int n, FragmentActivity fragmentActivity, List list) {
    // The layout id n is forwarded as CommonAdapter's second argument, after the activity.
    super(fragmentActivity, n, list, true);
    this.mContext = fragmentActivity;
    this.mResource = fragmentActivity.getResources();
  }

  @Override public final void convert(ViewHolder3 viewHolder2, Object object, int n) {
    Channel channel = (Channel) object;
    ImageView imageView = (ImageView) viewHolder2.getView(R.id.iv_cover);
    TextView textView = (TextView) viewHolder2.getView(R.id.tv_title);
    TextView textView2 = (TextView) viewHolder2.getView(R.id.tv_des);
    TextView textView3 = (TextView) viewHolder2.getView(R.id.tv_count);
    // A null item leaves all four views unchanged.
    if (channel != null) {
      // Null names and descriptions are shown as empty text through nullToEmpty.
      textView.setText(BackwardSupportUtil.nullToEmpty(channel.getName()));
      Channel.RealtimeInfo realtimeInfo = channel.getRealtimeInfo();
      if (realtimeInfo != null) {
        textView3.setText(String.valueOf(realtimeInfo.getClients()));
      }
      textView2.setText(BackwardSupportUtil.nullToEmpty(channel.getDescription()));
      com.bumptech.glide.Glide.with(this.mContext).load(channel.getChannelCover())
          .placeholder(R.drawable.ytx_live_icon_loading_live).error(R.drawable.ytx_live_icon_loading_live)
          .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornerTransform(4)).into(imageView);
    }
  }
}
