/*
 * Removes an attached link from the publish screen. It hides the link area, shows the image grid
 * again, clears the stored final URL, CDN URL and title, and resets the type.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.PublishMomentActivity;

public final class PublishMomentClickListener implements View.OnClickListener {
    final PublishMomentActivity activity;

    public PublishMomentClickListener(PublishMomentActivity publishMomentActivity) {
        this.activity = publishMomentActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the link area collapses and gives its space
        // back to the grid.
        PublishMomentActivity.getUrlLayout(this.activity).setVisibility(View.GONE);
        PublishMomentActivity.getImageGridView(this.activity).setVisibility(View.VISIBLE);
        PublishMomentActivity.clearFinalUrl(this.activity);
        PublishMomentActivity.clearFinalCdnUrl(this.activity);
        PublishMomentActivity.clearFinalTitle(this.activity);
        PublishMomentActivity.resetType(this.activity);
    }
}
