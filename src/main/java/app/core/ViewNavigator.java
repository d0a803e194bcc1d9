/*
 * Two display callbacks, each given a Context and string identifiers.
 */
package app.core;

import android.content.Context;

public interface ViewNavigator {
    void onShowView(Context context, String str, String str2);

    void onShowouseKeeperUI(Context context, String conversationId);
}
