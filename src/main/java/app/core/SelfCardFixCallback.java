/*
 * Completes a SelfCardFixer run after the card update: on success it marks the owner's group done
 * for the owner's version, and in every case passes the result on to the owner's callback.
 */
package app.core;

public final class SelfCardFixCallback implements GroupCardHelper.GroupCardCallback {
    final SelfCardFixer owner;

    public SelfCardFixCallback(SelfCardFixer owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(boolean success) {
        if (success) {
            SelfCardFixer selfCardFixer = this.owner;
            RenameSyncPrefs.markGroupDone(selfCardFixer.version, selfCardFixer.groupId);
        }
        GroupCardHelper.GroupCardCallback groupCardCallback = this.owner.callback;
        GroupCardHelper.notifyCallback(groupCardCallback, success);
    }
}
