/*
 * Body of the reply to the attention-list request: the accounts that the user follows (special
 * focus) and the server's sync time of that list.
 */
package app.core;

import java.util.List;

public class ToAttentionInfo {

    private List<String> attentionAccounts;
    private String synctime;

    public final List<String> getAttentionAccounts() {
        return attentionAccounts;
    }

    public final String getSynctime() {
        return synctime;
    }
}
