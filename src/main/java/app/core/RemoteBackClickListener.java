/*
 * Hides the activity's popup view before running its normal back handling, so the popup is not
 * left showing while the screen goes back.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteBackClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public RemoteBackClickListener(RemoteAndroidActivity remoteAndroidActivity) {
        this.activity = remoteAndroidActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.viewPopView.setVisibility(View.INVISIBLE);
        this.activity.onBackPressed();
    }
}
