/*
 * Each time the timer expires, refreshes the chatting session identified by the fragment's current
 * recipients.
 */
package app.core;

import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class TimerExpiredListener2 implements UpdateNotifier.OnTimerExpiredListener {
    final ChattingFragment fragment;

    public TimerExpiredListener2(ChattingFragment fragment) {
        this.fragment = fragment;
    }

    // 定时刷新会话
    @Override
    public final void onTimerExpired() {
        ChattingPresenter presenter = ChattingFragment.getPresenterForHeader(fragment);
        // The session id is read at expiry time, so a change of recipients since the timer was set
        // is picked up.
        String sessionId = ChattingFragment.getRecipients2();
        ChattingPresenter.refreshSession(sessionId);
    }
}
