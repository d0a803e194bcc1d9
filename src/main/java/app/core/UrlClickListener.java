/*
 * Click handler that plays a moment's video: a URL ending in the five-character _thum suffix is
 * trimmed before playback, and the untouched URL is still passed alongside it.
 */
package app.core;

import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    final VideoMomentItem videoMomentItem;
    final String url;

    public UrlClickListener(VideoMomentItem videoMomentItem, String url) {
        this.videoMomentItem = videoMomentItem;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        String urlWithThum = this.url.endsWith("_thum") ? MiscUtils.trimEnd(5, 0, this.url) : this.url;
        MomentNavigator.playSightVideo(view, this.videoMomentItem.context, urlWithThum, this.url);
    }
}
