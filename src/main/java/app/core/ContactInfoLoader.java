/*
 * Makes sure the device gets the profile of a contact it doesn't know yet, e.g. a new friend:
 * the account joins the batched profile requests (VoipUserInfoBatchLoader), which store the
 * answers as employees; the batch loader leaves out accounts that are known already.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

public final class ContactInfoLoader {

    private static final ContactInfoLoader INSTANCE = new ContactInfoLoader();

    private ContactInfoLoader() {
    }

    public static ContactInfoLoader getInstance() {
        return INSTANCE;
    }

    /** Queues the account's profile request, then tells the callback. */
    public void loadContactInfo(Context context, String account, ContactInfoCallback callback) {
        if (!TextUtils.isEmpty(account)) {
            VoipUserInfoBatchLoader.getInstance().enqueue(account);
        }
        if (callback != null) {
            callback.onLoaded(account);
        }
    }
}
