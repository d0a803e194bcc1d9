/*
 * Supplies the pages of an image carousel from a list of WorkBanner. Each page is a single
 * ImageView that fills the page and is created in onCreateHolder. In onBindView the image from the
 * item's getImage() is loaded into that view through GlideImageHelper.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.core.WorkBanner;
import app.core.GlideImageHelper;

public class WorkFunctionBannerAdapter extends BannerAdapter<WorkBanner, WorkFunctionBannerAdapter.BannerViewHolder> {
    /**
     * Set in the constructor and used when loading every image, instead of the context of each
     * holder's view.
     */
    public Context context;

    public WorkFunctionBannerAdapter(List<WorkBanner> datas, Context context) {
        super(datas);
        this.context = context;
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT, so the image fills the page in both width and height.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the whole page and trims the edges when the image's aspect ratio
        // differs.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, WorkBanner data, int position, int size) {
        // Placeholder argument 0 is passed unchanged to GlideImageHelper for every page.
        GlideImageHelper.displayWithPlaceholder(context, data.getImage(), holder.imageView, 0);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the ImageView itself, since the holder's whole view is this one image.
         */
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
