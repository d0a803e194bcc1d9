/*
 * Drives a grid of image slots from a selection list shared with the caller. getCount reads the
 * list size to decide how many slots exist. getView fills a slot either with the add tile (the
 * position equal to the list size) or with the selected image at that position, loaded by URL
 * through Glide. The list is kept by reference, so the delete button's clear also empties the
 * caller's list, and notifyDataSetChanged then redraws the grid.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.SendRichPhotoActivity;
import com.yuntongxun.plugin.im.ui.circle.model.CircleImageInfo;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import skin.support.content.res.SkinCompatResources;

public final class CircleImageAdapter extends BaseAdapter {
    private int selectedPosition = -1;
    private boolean shape;

    private Context mContext;
    private LayoutInflater inflater;
    private List<CircleImageInfo> mSelectedImage;

    /**
     * Size that counts as a full selection; getCount compares the list size against it exactly,
     * not with >=.
     */
    private int maxSize;
    public CircleImageAdapter(SendRichPhotoActivity context, List selectedImageList, int maxSize) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mSelectedImage = selectedImageList;
        this.maxSize=maxSize;
    }

    @Override
    public final int getCount() {
    	// A full selection shows every slot; otherwise the images plus the add tile are shown
    	if(mSelectedImage.size()==maxSize){
	        return maxSize;
    	}
        // size + 1 leaves room for the add tile, clamped to maxSize: with maxSize 9 and
        // three images, count becomes 4, so positions 0 to 3 are shown.
        int count = mSelectedImage.size() + 1;
        count = count > maxSize ? maxSize : count;
        return count;
    }

    @Override
    public final Object getItem(int i) {
        // No item objects or ids are exposed; getView reads mSelectedImage by position instead.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Views are recycled, so the holder goes into the view tag on first inflation and is read
        // back from it afterwards.
        ViewHolder2 holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_new_circle_image, viewGroup, false);
            holder = new ViewHolder2();
            holder.image = (ImageView) view
                    .findViewById(R.id.image);
            holder.delete_btn = (ImageView) view
                    .findViewById(R.id.delete_btn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }
        
        // Every slot starts from the add icon, so a recycled view does not keep the image it
        // showed before.
        holder.image.setImageDrawable(SkinCompatResources.getDrawable(mContext,R.drawable.add_circle_image_icon));
        // The position equal to the list size is the add tile; with an empty list that is position
        // 0, and it hides the delete button.
        if (i == mSelectedImage.size()) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            com.bumptech.glide.Glide.with(mContext)
               .as(Drawable.class)
               .load(SkinCompatResources.getDrawable(mContext,R.drawable.add_circle_image_icon))
               .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
               .into(holder.image);
            holder.delete_btn.setVisibility(View.GONE);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            com.bumptech.glide.Glide.with(mContext)
            .load(mSelectedImage.get(i).getImageUrl())
            .dontAnimate()
            .into(holder.image);
            holder.delete_btn.setVisibility(View.VISIBLE);
        }
        
        // Deleting from any slot clears the whole selection, not just image i, so getCount drops
        // back to the single slot.
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectedImage.clear();
				notifyDataSetChanged();
			}
		});
        return view;
    }

    public final class ViewHolder2 {
        public ImageView image;
        public ImageView delete_btn;
    }
}
