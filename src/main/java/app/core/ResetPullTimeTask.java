/*
 * When executed, writes 0 as the last pull time into the shared preferences and logs the value the
 * config store now reports; any error is swallowed.
 */
package app.core;

public final class ResetPullTimeTask extends ElapsedTimeTask {
    @Override
    public final void execute() {
        try {
            CoreManager.getInstance();
            PreferenceObservable.getInstance();
            ConfigStore.getInstance();
            // The zero is stored as the string "0", not as a number.
            PrefsHelper.putValue(PreferenceObservable.getInstance().getPreferences(), "last_pull_time", String.valueOf(0));
            CommonUtils.logDebug("TxCC", "last_pull_time is reset 0, " + ConfigStore.getInstance().getValue("last_pull_time"));

        } catch (Throwable th) {

        }
    }
}
