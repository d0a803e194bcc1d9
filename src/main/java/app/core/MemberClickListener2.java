/*
 * A click on any member frame of the tele-surface layout swaps the running conference fragment's
 * video windows.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

public final class MemberClickListener2 implements TeleSurfaceFrameLayout.OnFrameClickListener {

  final ConferenceRunningFragment fragment;

  public MemberClickListener2(ConferenceRunningFragment runningFragment) {
    this.fragment = runningFragment;
  }

  @Override
  public final void onFrameClick(View view, NetMeetingMember member) {
    // The clicked view and member are ignored, so every click triggers the same swap.
    ConferenceRunningFragment.switchGlWindowFromSmallToBig(this.fragment);
  }
}
