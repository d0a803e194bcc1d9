/*
 * Forwards image taps and long presses in a moment's detail header to that header's moment view,
 * passing the post and the image index.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;
import com.yuntongxun.plugin.circle.view.imageView.MultiImageView;

public final class MomentDetailImageListener implements MultiImageView.OnItemClickListener {

    final MomentDetailHeadView headView;

    public MomentDetailImageListener(MomentDetailHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onItemClick(int position, View view) {
        MomentDetailHeadView detailHeadView = headView;
        MultiImageView multiImageView = detailHeadView.multiImageView;
        Post post = MomentDetailHeadView.getPost(detailHeadView);
        // A preview provider for this image grid and post goes into a static field of
        // ImageGalleryLauncher before the click is forwarded; each tap replaces the one set
        // before.
        ImageGalleryLauncher.mOnPreviewImageListener =
                new MomentPreviewProvider(multiImageView, post);
        // With no moment view attached, a tap only sets the provider and goes no further.
        if (MomentDetailHeadView.getMomentView(headView) != null) {
            MomentDetailHeadView.getMomentView(headView).onPictureClick(view, MomentDetailHeadView.getPost(headView), position);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // Long presses leave the preview provider alone and do nothing when no moment view is
        // attached.
        if (MomentDetailHeadView.getMomentView(headView) != null) {
            MomentDetailHeadView.getMomentView(headView).onPictureLongClick(MomentDetailHeadView.getPost(headView), position);
        }
    }
}
