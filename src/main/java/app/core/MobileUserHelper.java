/*
 * Bookkeeping of ContactsPresenter's dial-pad search over phone contacts: a contact whose number
 * or name matched the typed digits, and so got highlights, is added once to the search's list of
 * highlighted contacts.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

import java.util.List;

public final class MobileUserHelper {

    private MobileUserHelper() {
    }

    public static void markHighlight(MobileUser user, List<MobileUser> highlighted) {
        if (user != null && highlighted != null && !highlighted.contains(user)) {
            highlighted.add(user);
        }
    }
}
