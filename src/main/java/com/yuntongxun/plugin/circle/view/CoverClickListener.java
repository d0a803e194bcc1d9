/*
 * Click handler for a CircleCoverView that opens the moment message screen from the fragment
 * stored as the cover's push-message listener. Nothing happens when no listener is set.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.circle.MomentMessageActivity;

import app.core.MomentFragment;

public final class CoverClickListener implements View.OnClickListener {
    final CircleCoverView coverView;

    public CoverClickListener(CircleCoverView circleCoverView) {
        this.coverView = circleCoverView;
    }

    @Override
    public void onClick(View v) {
        if (CircleCoverView.getOnOpenPushMessageListener(coverView) != null) {
            // The listener must be a MomentFragment, or this cast throws.
            MomentFragment momentFragment = (MomentFragment) CircleCoverView.getOnOpenPushMessageListener(coverView);
            Intent intent = new Intent(momentFragment.getActivity(), MomentMessageActivity.class);
            intent.putExtra("extra_type", 0);
            // Starting through the fragment with request code 1 returns the result to that
            // fragment.
            momentFragment.startActivityForResult(intent, 1);
        }
    }
}
