/*
 * Extends IssueBean with one issue's content, a completion flag and a done flag. Building it from
 * a Parcel restores only the inherited topic list, leaving content empty and both flags false.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;

/**
 * 议题
 * <p>
 * 记录每一个项目
 */

public class IssueItem extends IssueBean {
    private String content = "";
    private boolean complete = false;          // 是否完成
    private int tag;
    private boolean haveDone;
    private boolean isDel;

    public IssueItem() {
    }

    public IssueItem(Parcel in) {
        super(in);
    }

    public final String getContent() {
        return content;
    }

    public final boolean getComplete() {
        return complete;
    }

    public final boolean getHaveDone() {
        return haveDone;
    }

    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * Only the exact string "1" makes haveDone true; null, "0" or " 1" all give false.
     */
    public final void setHaveDone(String status) {
        haveDone = "1".equals(status);
    }
}
