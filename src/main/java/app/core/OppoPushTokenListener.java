/*
 * Stores a received push token under the "pushToken" preference key with a synchronous commit,
 * then logs it under PushInitializer's tag.
 */
package app.core;

public final class OppoPushTokenListener {
    final PushInitializer initializer;

    public OppoPushTokenListener(PushInitializer initializer) {
        this.initializer = initializer;
    }

    public final void savePushToken(String token) {
        PreferenceHelper.createEditor().putString("pushToken", token).commit();
        Logger6.logDebugTagged(PushInitializer.getTag(), "initOppoPush pushToken: " + token);
    }
}
