/*
 * Binds favorite media entries into grid cells, setting each thumbnail's height to a quarter of
 * the screen width. Entries with type "5" load the URL with "_thum" appended, show the type icon
 * and duration label, and take the duration from the userData JSON held in the domain field. When
 * that duration is absent or cannot be parsed, it is read asynchronously through
 * MediaDurationFunction on a background scheduler and written to the label on the main thread.
 * Other entries load the URL directly and hide both overlays.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import com.bumptech.glide.RequestBuilder;

/**
 * 收藏的多媒体信息列表展示适配器
 */
public final class FavoriteMediaAdapter extends CommonAdapter<Favorite> {
    /**
     * Computed once in the constructor and used as every thumbnail's height; e.g. a
     * 1080-pixel-wide screen gives 270.
     */
    private int mWidth;

    public FavoriteMediaAdapter(int layoutId, FragmentActivity act, List<Favorite> datas) {
        super(act, layoutId, datas, true);
        mWidth = DemoUtils.getScreenWidth(act) / 4;
    }

    @Override
    public final void convert(ViewHolder3 holder, Favorite favorite, int index) {
        ImageView image = (ImageView) holder.getView(R.id.media_iv);
        ImageView type = (ImageView) holder.getView(R.id.video_type_icon);
        TextView duration = (TextView) holder.getView(R.id.tv_time_duration);
        Object previous = duration.getTag(R.id.tv_time_duration);
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
            duration.setTag(R.id.tv_time_duration, null);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.height = mWidth;
        image.setLayoutParams(layoutParams);
        // A null entry only gets the resized view; the overlays keep whatever visibility the
        // reused holder already had.
        if (favorite != null) {
            if ("5".equals(favorite.getType())) {
                ((RequestBuilder) Glide.with(mContext).load(favorite.getUrl() + "_thum").centerCrop()).into(image);
                type.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);
                // Any JSON failure in this block is caught and falls through to the asynchronous
                // duration read below.
                try {
                    String domain = favorite.getDomain();
                    if (!StringUtils2.isEmpty(domain)) {
                        JSONObject jsonObject = new JSONObject(domain);
                        if (!StringUtils2.isEmpty(jsonObject.toString()) && jsonObject.toString().contains("userData")) {
                            String userData = jsonObject.getString("userData");
                            if (userData.contains("duration")) {
                                int time = new JSONObject(userData).getInt("duration");
                                ((TextView) holder.getView(R.id.tv_time_duration)).setText(RecordingManager.formatDuration(time));
                                // Returning here skips both the asynchronous read and the non-"5"
                                // branch.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 没有时长信息时异步读取视频时长
                Disposable subscription = io.reactivex.Observable.just(favorite.getUrl())
                        .map(new MediaDurationFunction(this))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> duration.setText(RecordingManager.formatDuration((int) (long) aLong)), new DurationErrorConsumer(this));
                duration.setTag(R.id.tv_time_duration, subscription);
                return;
            }
            ((RequestBuilder) Glide.with(mContext).load(favorite.getUrl()).centerCrop()).into(image);
            type.setVisibility(View.GONE);
            duration.setVisibility(View.GONE);
        }
    }
}
