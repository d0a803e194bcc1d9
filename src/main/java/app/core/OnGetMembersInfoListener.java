/*
 * Receives the user details (ResourceInfo entries) that the host app looked up for the members of
 * an incoming conference call.
 */
package app.core;

import java.util.ArrayList;

public interface OnGetMembersInfoListener {
    void onGetMembersInfo(ArrayList list);
}
