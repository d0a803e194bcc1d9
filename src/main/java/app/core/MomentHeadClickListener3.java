/*
 * Click listener on a moment detail header that plays the attached short video through
 * MomentNavigator.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentHeadClickListener3 implements View.OnClickListener {
    final MomentDetailHeadView headView;

    final String videoUrl;

    final String url;

    public MomentHeadClickListener3(MomentDetailHeadView headView, String videoUrl, String url) {
        this.headView = headView;
        this.videoUrl = videoUrl;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The host context comes from the header view through a static accessor, while the clicked
        // view is passed along as the source of the playback.
        MomentNavigator.playSightVideo(view, MomentDetailHeadView.getHostContext(this.headView), this.videoUrl, this.url);
    }
}
