/*
 * When the timer fires, it fetches the EmailFragment through MailLoginFragment. Unless that
 * fragment is null or canNavigateBack reports true, it marks the fragment for reinitialisation,
 * validates the session and syncs data with true.
 */
package app.core;

/**
 * Refreshes the fragment's content when the timer expires.
 */

public final class TimerExpiredListener implements UpdateNotifier.OnTimerExpiredListener {
    final MailLoginFragment mailLoginFragment;

    public TimerExpiredListener(MailLoginFragment fragment) {
        this.mailLoginFragment = fragment;
    }

    @Override
    public void onTimerExpired() {
        EmailFragment emailFragment = MailLoginFragment.getFragment(this.mailLoginFragment);
        if (emailFragment == null || emailFragment.canNavigateBack()) {
            return;
        }
        emailFragment = MailLoginFragment.getFragment(this.mailLoginFragment);
        emailFragment.reinitPending = true;
        emailFragment.validateSession();
        emailFragment.syncData(true);
    }
}
