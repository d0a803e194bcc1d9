/*
 * When clicked, opens the feedback settings screen by starting SettingFeedBackActivity from the
 * fragment's host activity through the fragment's startActivity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;
import com.yuntongxun.plugin.login.pcenter.SettingFeedBackActivity;

/**
 * 反馈点击
 * 
 */
public final class FeedbackClickListener implements View.OnClickListener {

    private final PersonCenterFragment activity;

    public FeedbackClickListener(PersonCenterFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getActivity(), SettingFeedBackActivity.class));
    }

}
