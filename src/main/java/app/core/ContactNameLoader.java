/*
 * Loads the name to show for the peer of a voice call (see ContactNameResolver, which does the
 * lookup) and reports it on the main thread.
 */
package app.core;

import android.content.Context;

public final class ContactNameLoader {

    private static final ContactNameLoader INSTANCE = new ContactNameLoader();

    private ContactNameLoader() {
    }

    public static ContactNameLoader getInstance() {
        return INSTANCE;
    }

    public void loadName(Context context, String account, final NameLoadCallback callback) {
        ContactNameResolver.getInstance().resolveName(context, account, new OnNameResolvedListener() {
            @Override
            public void onResolved(String contactName) {
                if (callback != null) {
                    callback.onNameLoaded(contactName);
                }
            }
        });
    }
}
