/*
 * Caches the ImageView found by R.id.image once per item view, so binding does not look it up
 * again.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.emoji.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView mImage;

    public ImageViewHolder(View view) {
        super(view);
        mImage = view.findViewById(R.id.image);
    }
}
