/*
 * Carries a list of collection ids and a creation time string, readable through getters; the class
 * itself never sets them.
 */
package app.core;

import java.util.List;

public class CollectInfo {

    /**
     * 收藏ID
     */
    private List<String> collectIds;
    /**
     * 	收藏的时间
     */
    private String createTime;

    public final List<String> getCollectIds() {
        return collectIds;
    }

    public final String getCreateTime() {
        return createTime;
    }
}
