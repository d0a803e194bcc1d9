/*
 * Click handler that shows a progress indicator on the hosting activity and then opens a
 * FixedSizePool built from the fragment's context and the fragment itself.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;

public final class ChangeRedPacketClickListener implements View.OnClickListener {
    public final RedPacketChangeFragment fireHistoryAdapter;

    public ChangeRedPacketClickListener(RedPacketChangeFragment redPacketChangeFragment) {
        this.fireHistoryAdapter = redPacketChangeFragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity is cast to RPChangeActivity, so the fragment must be attached to
        // an activity of that type.
        RedPacketChangeFragment redPacketChangeFragment = this.fireHistoryAdapter;
        ((RPChangeActivity) redPacketChangeFragment.getActivity()).showProgress();
        new FixedSizePool(redPacketChangeFragment.context, redPacketChangeFragment).show();
    }
}
