/*
 * Back arrow of the mood list screen: closes the screen without changing the mood.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;

public final class EmotionListBackListener implements View.OnClickListener {
    final PersonalEmotionListActivity activity;

    public EmotionListBackListener(PersonalEmotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
