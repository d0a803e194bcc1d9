/*
 * RecyclerView adapter for an image picker grid with an optional camera tile at position 0. Image
 * rows load either image.uri or image.path through Glide,
 * show a GIF badge and reflect membership in selectedImages. Taps on the select icon go through
 * toggleSelection, which enforces single-choice or maxCount limits and reports the selected count
 * through selectionHost. The fields are public and have no constructor, so inflater and
 * selectedImages must be assigned before rows are created or bound.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selrovel.imageselector.ImageSelectorActivity;
import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.library.R;

import java.util.ArrayList;

public final class ImageSelectAdapter extends RecyclerView.Adapter {

    public boolean showCamera;
    public ImageSelectorActivity activity;
    public ImageSelectorHost imageLoader;
    public boolean useAltSource;
    public ImageSelectorHost selectionHost;
    public int maxCount;
    public boolean previewEnabled;
    public boolean singleChoice;
    public ArrayList<Image> images;
    public ArrayList<Image> selectedImages;
    public LayoutInflater inflater;


    @Override
    public int getItemCount() {
        // The camera tile adds one row, so 5 images give 6 items and a null list gives 1.
        if (showCamera) {
            if (images == null) {
                return 1;
            }
            return images.size() + 1;
        }

        if (images == null) {
            return 0;
        }
        return images.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Type 1 is the camera tile and type 2 is an image; without the camera every row is type
        // 2.
        if (showCamera) {
            if (position == 0) {
                return 1;
            }
        }
        return 2;
    }

    /**
     * Tapping an image that is already selected always deselects it, even when the limit has been
     * reached.
     */
    public static void toggleSelection(ImageSelectAdapter adapter, ImageSelectAdapter.ImageViewHolder viewHolder, Image image) {
        int maxCount = adapter.maxCount;
        ArrayList<Image> selectedImages = adapter.selectedImages;
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
            ImageSelectorHost selectionHost = adapter.selectionHost;
            if (selectionHost != null) {
                ((ImageSelectorActivity) selectionHost.target).updateSelectedCount(selectedImages.size());
            }
            updateSelectState(viewHolder, false);
            return;
        }
        // Single choice swaps the previous pick for this one and refreshes the old row; its
        // adapter index is shifted by one when the camera tile occupies position 0.
        if (adapter.singleChoice) {
            if (adapter.images != null && selectedImages.size() == 1) {
                int indexOf = adapter.images.indexOf(selectedImages.get(0));
                selectedImages.clear();
                if (indexOf != -1) {
                    adapter.notifyItemChanged(adapter.showCamera ? indexOf + 1 : indexOf);
                }
            }
            selectedImages.add(image);
            ImageSelectorHost selectionHost = adapter.selectionHost;
            if (selectionHost != null) {
                ((ImageSelectorActivity) selectionHost.target).updateSelectedCount(selectedImages.size());
            }
            updateSelectState(viewHolder, true);
            return;
        }
        // A maxCount of 0 or less means no limit; with maxCount 9 and 9 picks the tap is ignored
        // and nothing is reported.
        if (maxCount > 0 && selectedImages.size() >= maxCount) {
            return;
        }
        selectedImages.add(image);
        ImageSelectorHost selectionHost = adapter.selectionHost;
        if (selectionHost != null) {
            ((ImageSelectorActivity) selectionHost.target).updateSelectedCount(selectedImages.size());
        }
        updateSelectState(viewHolder, true);
    }

    /**
     * Selected cells get the selected icon and a 0.5-alpha mask; unselected ones get a 0.2-alpha
     * mask.
     */
    public static void updateSelectState(ImageSelectAdapter.ImageViewHolder viewHolder, boolean z) {
        ImageView mMaskView;
        float f;
        if (z) {
            viewHolder.selectIcon.setImageResource(R.drawable.selrovel_icon_image_select);
            mMaskView = viewHolder.maskView;
            f = 0.5f;
        } else {
            viewHolder.selectIcon.setImageResource(R.drawable.selrovel_icon_image_un_select);
            mMaskView = viewHolder.maskView;
            f = 0.2f;
        }
        mMaskView.setAlpha(f);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageSelectAdapter.ImageViewHolder viewHolder = (ImageSelectAdapter.ImageViewHolder) holder;

        if (getItemViewType(position) == 2) {
            // Subtracting one skips the camera tile: position 3 with the camera shown reads
            // images[2].
            Image image = images.get(showCamera ? position - 1 : position);
            ImageSelectorActivity activity = this.activity;
            Object model;

            if (this.useAltSource) {
                model = image.uri;
            } else {
                model = image.path;
            }

            com.bumptech.glide.Glide.with(activity).load(model).into(viewHolder.image);

            updateSelectState(viewHolder, selectedImages.contains(image));
            // The GIF badge depends only on the mime string in image.mimeType being image/gif.
            viewHolder.gifIcon.setVisibility("image/gif".equals(image.mimeType) ? View.VISIBLE : View.GONE);
            viewHolder.selectIcon.setOnClickListener(new SelectIconClickListener(this, viewHolder, image));
            // A tap on the picture opens the preview at it when previews are on, else toggles it.
            final int index = showCamera ? position - 1 : position;
            viewHolder.itemView.setOnClickListener(v -> {
                if (previewEnabled) {
                    activity.openPreview(images, index);
                } else {
                    toggleSelection(this, viewHolder, image);
                }
            });
        } else if (getItemViewType(position) == 1) {
            // The camera row gets only a click listener.
            viewHolder.itemView.setOnClickListener(new ImageSelectorClickListener3(this));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = inflater;

        // Every type other than 2 gets the camera layout; both layouts share ImageViewHolder.
        if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.selrovel_adapter_images_item, parent, false);
            return new ImageSelectAdapter.ImageViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.selrovel_adapter_camera, parent, false);
            return new ImageSelectAdapter.ImageViewHolder(view);
        }
    }


    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final ImageView selectIcon;
        public final ImageView maskView;
        public final ImageView gifIcon;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_image);
            selectIcon = (ImageView) view.findViewById(R.id.iv_select);
            maskView = (ImageView) view.findViewById(R.id.iv_masking);
            gifIcon = (ImageView) view.findViewById(R.id.iv_gif);
            view.findViewById(R.id.iv_camera);
        }
    }

}
