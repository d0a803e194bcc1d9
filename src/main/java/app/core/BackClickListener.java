/*
 * Click handler that passes a view click to the activity's onBackPressed, so the view acts like
 * the system back key.
 */
package app.core;

import android.app.Activity;
import android.view.View;


public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
