/*
 * Holds one sync result: a sync time string, the collected items, and the ids of deleted items.
 * There are no setters, so the shown code never assigns these fields, and each getter returns null
 * until something else fills them.
 */
package app.core;

import java.util.List;

public class CollectData {

    private String synctime;
    private List<CollectItem> collects;
    private List<Integer> delCollectIds;

    public final List<CollectItem> getCollects() {
        return collects;
    }

    public final String getSynctime() {
        return synctime;
    }

    public final List<Integer> getDelCollectIds() {
        return delCollectIds;
    }

    /**
     * Ids and times are kept as strings.
     */
    public static class CollectItem {

        private String collectId;
        private String type;
        private String fromAccount;
        private String txtContent;
        private String createTime;

        public final String getCollectId() {
            return collectId;
        }

        public final String getCreateTime() {
            return createTime;
        }

        public final String getFromAccount() {
            return fromAccount;
        }

        public final String getTxtContent() {
            return txtContent;
        }

        public final String getType() {
            return type;
        }

    }
}
