/*
 * Describes a recorded replay of a live session: title, file and cover addresses, creation, start
 * and end times as strings, duration and creator. liveId has no getter, so within this code it is only
 * carried along with the object, for example through serialization.
 */
package com.yuntongxun.plugin.live2.core.model;

import java.io.Serializable;

public class Record  implements Serializable{

    // 回放id
    private String liveId;
    // 回放标题
    private String title;
    // 回放文件
    private String fileUrl;
    // 回放封面
    private String coverUrl;
    // 回放创建时间
    private String createTime;
    // 录制开始时间 (may be absent; the list then shows the creation time)
    private String startTime;
    // 录制结束时间
    private String endTime;
    // 回放时长
    private int duration;
    // 回放创建者
    private Creator creator;

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final Creator getCreator() {
        return creator;
    }

    public final int getDuration() {
        return duration;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getFileUrl() {
        return fileUrl;
    }

    public final String getTitle() {
        return title;
    }
}
