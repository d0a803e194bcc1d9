/*
 * Contract for one member's video sink: set up, check active, render frames, release.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

import org.webrtc.VideoFrame;

/**
 * Description: 视频数据绘制
 *
 */
public interface MeetingVideoSink {
    void init();

    boolean isActive();

    void renderFrame(VideoFrame frame);

    void release();

    NetMeetingMember getEmployee();
}
