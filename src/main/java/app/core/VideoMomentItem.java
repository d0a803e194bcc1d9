/*
 * List item for moments whose message type is 6, using the video layout and binding the first file
 * URL as its thumbnail. bindViewHolder first lets the base class bind the shared fields. It then
 * loads the thumbnail bitmap through Glide into a target that receives the group layout and image
 * view, and attaches click and long-click listeners. Last, it resets any player state left on a
 * recycled row, which it detects through the VideoView tag "playerOn" and records on the play icon
 * as "playerOff".
 */
package app.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class VideoMomentItem extends MomentItemBase {
    /**
     * 视频的宽
     */
    int videoImgWidth;
    /**
     * 视频的高
     */
    int videoImgHeight;

    public VideoMomentItem(FragmentActivity context, MomentActionListener2 actionListener) {
        super(context, actionListener);
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.layout_item_moment_sight;
    }

    @Override
    public final boolean isForItem(Object moment) {
        Moment m = (Moment) moment;
        // A null item never matches, so the type check cannot dereference null.
        return m != null && m.getMsgType() == 6;
    }

    @Override
    public final void convert(ViewHolder3 holder, final Moment moment, final int position) {
        super.convert(holder, moment, position);
        final ImageView mContentImg = (ImageView) holder.getView(R.id.iv_vidyo_img);
        final VideoView videoView = (VideoView) holder.getView(R.id.vv_video);
        final ProgressBar pBar = (ProgressBar) holder.getView(R.id.p_progressbar);
        final ImageView playerIcon = (ImageView) holder.getView(R.id.iv_video_player);
        final RelativeLayout rlSide = (RelativeLayout) holder.getView(R.id.rl_side);
        final RelativeLayout mRlGroup = (RelativeLayout) holder.getView(R.id.rl_group);

        rlSide.getWidth();

        // Only the first URL is used, and get(0) throws on an empty list, so a video moment must
        // carry at least one URL.
        final String videoData = (String) moment.getFileUrlList().get(0);
        // An empty URL clears the thumbnail and listeners; the player reset below still runs.
        if (StringUtils2.isEmpty(videoData)) {
            mContentImg.setImageDrawable(null);
            mContentImg.setOnClickListener(null);
            mContentImg.setOnLongClickListener(null);
        } else {
            final com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(context).asBitmap().load(videoData)
                    .apply(GlideImageHelper.option_circle_plugin1);
            // The bitmap callback is delivered on the main thread because the target updates views.
            builder.into(new VideoThumbnailTarget(this, mRlGroup, mContentImg));
            mContentImg.setOnClickListener(new UrlClickListener(this, videoData));
            mContentImg.setOnLongClickListener(new MomentLongClickListener(this, moment));
        }

        // 复用条目时若视频仍在播放，则重置状态
        if (videoView.getTag() != null && videoView.getTag().equals("playerOn")) {
            videoView.seekTo(0);
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            mContentImg.setVisibility(View.VISIBLE);
            pBar.setVisibility(View.GONE);
            playerIcon.setVisibility(View.VISIBLE);
            playerIcon.setTag("playerOff");
        }
    }
}
