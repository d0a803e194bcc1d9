/*
 * Handles the photo view's exit gesture by recentering the image and then closing the hosting
 * activity.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.view.photoview.listener.OnViewExitListener;
import com.yuntongxun.plugin.login.pcenter.PictureGalleryPagerActivity;

public final class PhotoExitListener
    implements OnViewExitListener
{

    final PictureGalleryFragment outer;

    public PhotoExitListener(PictureGalleryFragment picturegalleryfragment)
    {
        outer = picturegalleryfragment;
    }

    @Override
    public final void onViewExit()
    {
        outer.fitImageCenter();
        // A non-empty transition name means the host must be a PictureGalleryPagerActivity, which
        // is closed through finishWithDeleteResult; otherwise the activity just finishes.
        if (!TextUtils.isEmpty(PictureGalleryFragment.getImageView(outer).getTransitionName()))
        {
            ((PictureGalleryPagerActivity)outer.getActivity()).finishWithDeleteResult();
            return;
        } else
        {
            outer.getActivity().finish();
            return;
        }
    }
}
