package app.core;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackPressCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
