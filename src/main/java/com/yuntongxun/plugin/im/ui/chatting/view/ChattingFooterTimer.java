/*
 * Counts down 60 seconds in one-second ticks. Each tick passes the remaining milliseconds to the
 * footer bar's countdown view, and the end of the countdown is reported to the chatting footer.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.os.CountDownTimer;

public final class ChattingFooterTimer extends CountDownTimer {

    final CCPChattingFooterBar footerBar;

    public ChattingFooterTimer(CCPChattingFooterBar chattingFooterBar) {
        super(60000L, 1000L);
        footerBar = chattingFooterBar;
    }

    @Override
    public final void onFinish() {
        CCPChattingFooter2 chattingFooter = CCPChattingFooterBar.getChattingFooter(footerBar);
        chattingFooter.onCountdownFinished();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The countdown view is fetched and null-checked on every tick, and a tick with no view
        // does nothing.
        if (CCPChattingFooterBar.getCountdownView(footerBar) != null) {
            CCPChattingFooterBar.getCountdownView(footerBar).updateCountdown(millisUntilFinished);
        }
    }
}
