/*
 * Holds the parameters of a client history message request, filled through setters and rendered by
 * toString; the int fields stay 0 until their setters run.
 */
package app.core;

public class GetClientHistoryMsgRequest
{

    private String appId;
    private String userName;
    private int pageSize;
    private String talker;
    private String time;
    private int order;
    private int msgDecompression;

    public final void setAppId(String appId)
    {
        this.appId = appId;
    }

    public final void enableMsgDecompression()
    {
        // Only ever sets 1; no setter clears it back to 0.
        this.msgDecompression = 1;
    }

    public final void setOrderDesc()
    {
        this.order = 2;
    }

    public final void setDefaultPageSize()
    {
        // The page size is fixed at 18; there is no setter for other values.
        this.pageSize = 18;
    }

    public final void setTalker(String talker)
    {
        this.talker = talker;
    }

    public final void setTime(String time)
    {
        this.time = time;
    }

    public final void setUserName(String userName)
    {
        this.userName = userName;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("GetClientHistroyMsgRequest{");
        // The closing quote for appId and userName comes from the start of the next literal, so
        // appId a gives appId='a', userName='...
        sb.append("appId='").append(this.appId);
        sb.append("', userName='").append(this.userName);
        sb.append("', pageSize=").append(this.pageSize);
        sb.append(", talker='").append(this.talker).append('\'');
        sb.append(", time='").append(this.time).append('\'');
        sb.append(", order=").append(this.order);
        sb.append(", msgDecompression=").append(this.msgDecompression);
        sb.append('}');

        return sb.toString();
    }
}
