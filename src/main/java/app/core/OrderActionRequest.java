/*
 * Body of a room booking action: the action code, the outbound-call flag, the time span, and the
 * room ids to look at; the query type narrows what an occupancy query returns.
 */
package app.core;

import java.util.List;

public class OrderActionRequest {
    private Integer Action;
    private Integer AllowCallOut;
    private String StartTime;
    private String EndTime;
    private List ConfRoomIds;
    private Integer QueryType;

    public OrderActionRequest(Integer action, Integer allowCallOut, String startTime, String endTime, List confRoomIds) {
        this.Action = action;
        this.AllowCallOut = allowCallOut;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.ConfRoomIds = confRoomIds;
    }

    public final void setQueryType(int queryType) {
        this.QueryType = queryType;
    }
}
