/*
 * Group model that extends the SDK group with a join flag and a description, and can fill itself
 * from a database cursor row. For groups that need approval and whose stored name ends with a
 * fixed suffix, it replaces that name with the members' nick names joined by commas.
 */
package com.yuntongxun.plugin.im.ui.group.model;

import android.database.Cursor;

import com.yuntongxun.ecsdk.im.ECGroup;

import java.util.ArrayList;

import app.core.AppContextHolder;
import app.core.GroupMemberTools;
import app.core.ImBindHelper;

public class DemoGroup extends ECGroup {

    private String ownerName;
    private boolean isJoin;
    private String description;

    public DemoGroup() {
    }

    /**
     * The int argument is ignored; this builds the same empty group as the no-argument
     * constructor.
     */
    public DemoGroup(int i) {
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isJoin() {
        return isJoin;
    }

    /**
     * Column order is fixed: id, name, type, member count, permission ordinal, join flag. A
     * permission value outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    public final void fillFromCursor(Cursor cursor) {
        this.setGroupId(cursor.getString(0));
        this.setName(cursor.getString(1));
        this.setGroupType(cursor.getInt(2));
        this.setCount(cursor.getInt(3));
        this.setPermission(ECGroup.Permission.values()[cursor.getInt(4)]);
        boolean joined;
        // Only the value 1 counts as joined; 0 or any other number means not joined.
        if (cursor.getInt(5) == 1) {
            joined = true;
        } else {
            joined = false;
        }

        this.isJoin = joined;
        // Private groups carry a generated name; show the members' nick names instead
        if (this.getPermission() == ECGroup.Permission.NEED_AUTH &&
                this.getName() != null && this.getName().endsWith("@priategroup.com")) {
            // Member ids come from the local member store; a null list leaves the stored name
            // unchanged.
            ArrayList members = GroupMemberTools.getInstance().listMembers(this.getGroupId());
            if (members != null) {
                ArrayList nickNames = new ArrayList();
                String[] memberIds = (String[]) members.toArray(new String[0]);

                for (int i = 0, n = memberIds.length; i < n; ++i) {
                    String memberId = memberIds[i];
                    nickNames.add(ImBindHelper.
                            getNickName(AppContextHolder.getContext(), memberId));
                }

                // Names are trimmed and comma-separated with no trailing comma, so " Ann" and "Bob
                // " give "Ann,Bob"; with no members the name is kept.
                if (!nickNames.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < nickNames.size(); i++) {
                        if (i == nickNames.size() - 1) {
                            builder.append(((String) nickNames.get(i)).trim());
                        } else {
                            builder.append(((String) nickNames.get(i)).trim() + ",");
                        }
                    }
                    this.setName(builder.toString());
                }
            }
        }

    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }
}
