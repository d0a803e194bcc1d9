/*
 * Receives a Glide file download for a gallery fragment and drives the fragment's UI. The progress
 * bar is shown when loading starts, and the downloaded file is handed to the fragment's
 * local-image loader. On failure an error image is shown and the progress bar is hidden.
 */
package app.core;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.yuntongxun.plugin.im.R;

import java.io.File;

public final class ImageLoadTarget extends CustomTarget<File> {

    final ImageGalleryFragment fragment;
    
    // 初始化自定义Target
    public ImageLoadTarget(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    
    
    @Override
    public final void onLoadStarted(Drawable placeholder) {
    
        Logger6.logVerboseTagged("ImageGalleryFragment", "Glide onLoadStarted");
        
        // 设置进度条可见
        ImageGalleryFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
    
    }
    
    @Override
    public final void onResourceReady(File result, Transition<? super File> transition) {
    
       
        // This method does not hide the progress bar itself; only the failure path below does.
        File file = result;
        // 加载本地图片
        ImageGalleryFragment.loadLocalImage(this.fragment, file);

    }

    
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Logger6.logVerboseTagged("ImageGalleryFragment", "Glide onLoadFailed");
        ImageGalleryFragment.getPhotoView(fragment).setImageResource(R.drawable.circle_image_load_fail);
        ImageGalleryFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }

    
    /**
     * Nothing is released on clear, because the target keeps no reference to the file or the
     * placeholder.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    
   
    
    }

    /**
     * Only logs. This lifecycle hook is separate from onLoadStarted, which is the one that shows
     * the progress bar.
     */
    @Override
    public final void onStart() {
    
        Logger6.logVerboseTagged("ImageGalleryFragment", "Glide onStart");
    
    }
}
