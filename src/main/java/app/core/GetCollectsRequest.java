/*
 * Body of the favorites sync request: the account whose favorites are wanted and the sync time
 * of the last sync (empty for a first sync, which returns everything).
 */
package app.core;

public class GetCollectsRequest {
    private String useracc;
    private String synctime;

    public GetCollectsRequest(String useracc, String synctime) {
        this.useracc = useracc;
        this.synctime = synctime;
    }
}
