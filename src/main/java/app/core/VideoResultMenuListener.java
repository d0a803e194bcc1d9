/*
 * Returns the played video to the caller when the menu item is clicked, sending MEDIA_TYPE 2 and
 * the activity's src value as OUT_PUT.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.gallery.videoplay.VideoPlyerActivity;

public final class VideoResultMenuListener implements MenuItem.OnMenuItemClickListener {
    final VideoPlyerActivity activity;

    public VideoResultMenuListener(VideoPlyerActivity videoPlyerActivity) {
        this.activity = videoPlyerActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent();
        intent.putExtra("MEDIA_TYPE", 2);
        intent.putExtra("OUT_PUT", activity.src);
        // -1 is Activity.RESULT_OK; finish follows so the caller receives the result.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        return true;
    }
}
