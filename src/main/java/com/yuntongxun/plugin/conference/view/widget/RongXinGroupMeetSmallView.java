/*
 * The floating mini window of a group meeting. Its constructor inflates conf_widget_group_meet_small
 * into the view itself and keeps the member tile (mGroupSmallView) that GroupMeetMiniManager binds
 * to one meeting member with setEmployee. The end of an animation triggers nothing.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.view.BaseSmallView;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;

public class RongXinGroupMeetSmallView extends BaseSmallView {
    TelConfCustomFrameLayout mGroupSmallView;

    public RongXinGroupMeetSmallView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.conf_widget_group_meet_small, this);
        mGroupSmallView = (TelConfCustomFrameLayout) findViewById(R.id.group_small_view);
    }

    @Override
    public final void onAnimationEnd() {
    }
}
