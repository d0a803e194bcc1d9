/*
 * Body of a request about conference rooms by id: a type code and the room ids.
 */
package app.core;

import java.util.List;

public class ConfIdsRequest {
    private Integer Type;
    private List ConfRoomIds;

    public ConfIdsRequest(int type, List confRoomIds) {
        this.Type = type;
        this.ConfRoomIds = confRoomIds;
    }
}
