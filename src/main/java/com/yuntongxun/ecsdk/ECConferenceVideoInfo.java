/*
 * Video of a conference member bound to a view: member account, source type and stream.
 */
package com.yuntongxun.ecsdk;

import android.view.View;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceSourceType;

public class ECConferenceVideoInfo implements java.io.Serializable {

    private ECAccountInfo member;
    private ECConferenceSourceType sourceType;
    private transient View view;
    private String conferenceId;
    public int multiple;
    public int divisor;
    public int defaultWidth;
    public int defaultHeight;
    private String videoTag;
    private String password;

    public ECAccountInfo getMember() {
        return member;
    }

    public void setMember(ECAccountInfo member) {
        this.member = member;
    }

    public ECConferenceSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(ECConferenceSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public String getPassword() {
        return password;
    }
}
