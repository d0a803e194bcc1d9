/*
 * Holds one notification record: app code and icon, titles, summary, link, creation time and
 * history id. It is filled through setters. historyId and subTitle have setters but no getters, so
 * they can be seen only through toString. toString prints every field, with string values in
 * single quotes and numbers unquoted. For example, it looks like NotifyInfo{appCode='x', ...,
 * createTime=5, historyId=2, ...}. A null string shows as 'null'.
 */
package app.core;

public class NotifyInfo {
    private String appCode;
    private String appIconUrl;
    private int historyId;
    private String contTitle;
    private String summaryList;
    /**
     * Kept as a raw long; the class does not say which time unit or epoch it uses.
     */
    private long createTime;
    private String url;
    private String title;


    private String subTitle;

    public final String getAppCode() {
        return this.appCode;
    }

    public final String getAppIconUrl() {
        return this.appIconUrl;
    }

    public final String getContTitle() {
        return this.contTitle;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getSummaryList() {
        return this.summaryList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setAppCode(String appCode) {
        this.appCode = appCode;
    }


    public final void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }


    public final void setContTitle(String contTitle) {
        this.contTitle = contTitle;
    }


    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    public final void setSummaryList(String summaryList) {
        this.summaryList = summaryList;
    }


    public final void setTitle(String title) {
        this.title = title;
    }


    public final void setUrl(String url) {
        this.url = url;
    }


    public final String toString() {
        // Fields are printed in a fixed order, and historyId and subTitle appear here even though
        // no getter returns them.
        StringBuilder builder = (new StringBuilder()).append("NotifyInfo{").append("appCode='").append(this.appCode).append("', ").append("appIconUrl='").append(this.appIconUrl).append("', ").append("contTitle='").append(this.contTitle).append("', ").append("createTime=").append(this.createTime).append(", ").append("historyId=").append(this.historyId).append(", ").append("subTitle='").append(this.subTitle).append("', ").append("summaryList='").append(this.summaryList).append("', ").append("title='").append(this.title).append("', ").append("url='").append(this.url).append("'").append('}');
        return builder.toString();
    }

}
