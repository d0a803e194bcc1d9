/*
 * Grid adapter for feedback pictures that shows each selected picture followed by one "add" cell,
 * with at most three cells. getCount decides whether the add cell exists, and getView treats the
 * cell whose position equals the list size as that add cell. Pictures and the add icon are loaded
 * through Glide into recycled view holders.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingFeedBackActivity;

import java.util.List;

/**
 * 选择图片adapter
 */

public final class ImagePickerAdapter extends BaseAdapter {

    private Context context;
    private List<String> selectedPicList;
    /**
     * Picture limit; once the list holds this many, the add cell is dropped.
     */
    private int maxSize = 3;
    private LayoutInflater inflater;

    public ImagePickerAdapter(SettingFeedBackActivity context, List selectedPicList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedPicList = selectedPicList;

    }

    @Override
    public int getCount() {
        // With no list, only the add cell is counted.
        if (null == selectedPicList) {
            return 1;
        }

        // For example, 2 pictures give 3 cells (two pictures plus add), and 3 pictures give 3
        // cells with no add cell.
        if (selectedPicList.size() == maxSize) {
            return maxSize;
        }

        return selectedPicList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        // A holder is created and tagged only for new rows; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_feedback_pic_item, parent, false);
            holder = new PicViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }

        // The position just past the last picture is the add cell, so with 2 pictures it is
        // position 2. The icon is stretched with FIT_XY, while pictures use CENTER_CROP.
        if (null == selectedPicList || position == selectedPicList.size()) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            com.bumptech.glide.Glide.with(context).load(R.drawable.add_feedback_pic_icon).into(holder.image);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            com.bumptech.glide.Glide.with(context)
                    .load(selectedPicList.get(position))
                    .dontAnimate()
                    .into(holder.image);
        }

        return convertView;

    }

    public final class PicViewHolder {
        public ImageView image;
    }
}
