/*
 * Body of the delete-favorites request: the account whose favorites are removed and the ids of
 * the favorites to remove.
 */
package app.core;

import java.util.List;

public class CollectIdsBody {
    private String useracc;
    private List<String> collectIds;

    public CollectIdsBody(String useracc, List<String> collectIds) {
        this.useracc = useracc;
        this.collectIds = collectIds;
    }
}
