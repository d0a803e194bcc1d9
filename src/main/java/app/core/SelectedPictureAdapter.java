/*
 * Backs the grid of picked pictures or a video on the publish screen. It shows one cell per
 * selected item plus a trailing add cell until maxSize is reached. In picture mode each item cell
 * loads its own URL through Glide and the extra cell shows the add icon. In video mode the delete
 * and play overlays are shown. Tapping a delete overlay removes that position from the shared list
 * and redraws the grid.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yuntongxun.plugin.circle.MomentPictureInfo;
import com.yuntongxun.plugin.circle.PublishMomentActivity;

import java.util.List;

public final class SelectedPictureAdapter extends BaseAdapter {
    private Context mContext;
    private List<MomentPictureInfo> mSelectedImage ;
    private int maxSize;
    private boolean mIsVideoType;
    private LayoutInflater inflater;
    private boolean shape;
    private int selectedPosition = -1;
    public SelectedPictureAdapter(PublishMomentActivity context, List list, int maxSize) {
        this.inflater = LayoutInflater.from(context);
        this.mContext =context;
        this.mSelectedImage = list;
        this.maxSize = maxSize;
    }

    /**
     * Static accessor used by the inner delete listener. It returns the field itself, so removals
     * change the adapter's data directly.
     */
    public static List getSelectedImage(SelectedPictureAdapter adapter) {
        return adapter.mSelectedImage;
    }

    /**
     * Does not call notifyDataSetChanged, so getCount reflects the new cap only on the next
     * refresh.
     */
    public void setMaxSize(int maxsize){
        this.maxSize =maxsize;
    }


    public void setVideoType(boolean isVideoType) {
        mIsVideoType = isVideoType;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one extra cell for the add button while the list is below the cap. With maxSize 9,
        // three items give 4 cells and nine items give 9 cells with no add cell.
        int count = mSelectedImage.size() == maxSize ? maxSize : mSelectedImage.size() + 1;
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are recycled, so the holder caches the three child ImageViews once per inflated
        // view and every state below must be set again on each bind.
        if(view == null){
            view = inflater.inflate(com.yuntongxun.plugin.circle.R.layout.layout_selected_picture, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) view.findViewById(com.yuntongxun.plugin.circle.R.id.image);
            viewHolder.iv_video_player = (ImageView) view.findViewById(com.yuntongxun.plugin.circle.R.id.iv_video_player);
            viewHolder.iv_delete_video = (ImageView) view.findViewById(com.yuntongxun.plugin.circle.R.id.delete_video);

            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.image.setImageResource(com.yuntongxun.plugin.common.R.drawable.add_circle_pic_icon);
        viewHolder.image.setVisibility(View.VISIBLE);

        if(mIsVideoType){
            viewHolder.iv_delete_video.setVisibility(i < mSelectedImage.size() ? View.VISIBLE : View.GONE);
            viewHolder.iv_video_player.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_delete_video.setVisibility(View.GONE);
            viewHolder.iv_video_player.setVisibility(View.GONE);
        }

        // The listener captures this bind's position, so a recycled view gets a fresh listener
        // pointing at its current index.
        viewHolder.iv_delete_video.setOnClickListener(new DeleteClickListener(i,viewHolder));

        if(mIsVideoType){ //视频
            if(mSelectedImage.isEmpty()){
                viewHolder.image.setImageResource(com.yuntongxun.plugin.common.R.drawable.add_circle_pic_icon);
                viewHolder.iv_video_player.setVisibility(View.GONE);
            }else if(i == mSelectedImage.size()){
                viewHolder.image.setVisibility(View.GONE);
            }else{
                viewHolder.iv_video_player.setVisibility(View.VISIBLE);

                // Center-crops the cell and loads the first list entry's URL, whatever the cell
                // index.
                viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(mSelectedImage.get(0).getUrl()).dontAnimate()).into(viewHolder.image);
            }
        }else{ //图片
            Logger6.logDebugTagged("mSelectedImage","size--->"+mSelectedImage.size());
            viewHolder.image.setVisibility(View.VISIBLE);
            // An index equal to the list size is the trailing add cell, shown stretched with
            // FIT_XY. Other cells load their own item's URL, center-cropped.
            if(i == mSelectedImage.size()){
                viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                com.bumptech.glide.Glide.with(mContext).load(com.yuntongxun.plugin.common.R.drawable.add_circle_pic_icon).into(viewHolder.image);
            }else{
                viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(mSelectedImage.get(i).getUrl()).dontAnimate()).into(viewHolder.image);
            }
        }

        return view;
    }



    public final class ViewHolder {
        public ImageView image;
        public ImageView iv_delete_video;
        public ImageView iv_video_player;
    }

    public final class DeleteClickListener implements View.OnClickListener {
        private ViewHolder holder;

        private int position;

        public DeleteClickListener(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;

        }

        @Override
        public void onClick(View view) {


            // Removes the item at the captured position, then redraws, which rebinds every
            // listener with its new position.
            SelectedPictureAdapter.getSelectedImage(SelectedPictureAdapter.this).remove(position);

            SelectedPictureAdapter.this.notifyDataSetChanged();

        }
    }


}
