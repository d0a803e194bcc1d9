/*
 * Collects the chosen conference room, topic and start and end times for a booking and converts
 * them into a ConfRoomBookListBean.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.bean.ConfRoomsBean;

import java.util.List;

/**
 * 会议室预定表单，可转换为预约列表中的 ConfRoomBookListBean
 */
public class ConfRoomBookingForm {

    public final ConfRoomBookListBean toBookListBean() {
        ConfRoomBookListBean bookListBean = new ConfRoomBookListBean();
        ConfRoomBookListBean.RoomInfoBean roomInfoBean = new ConfRoomBookListBean.RoomInfoBean();
        // Null strings become empty strings, so the bean never receives null times or topic.
        bookListBean.setStartTime(startTime == null ? "" : startTime);
        bookListBean.setEndTime(endTime == null ? "" : endTime);
        // Takes no argument, so every converted bean gets the same meeting type setting.
        bookListBean.setVideoMeetingType();
        bookListBean.setConfRoomTopic(confRoomTopic == null ? "" : confRoomTopic);
        // Without a chosen room the bean gets no room id and an empty RoomInfoBean, since
        // setRoomInfo runs either way.
        if (confRoomsBean != null) {
            bookListBean.setConfRoomId(this.confRoomsBean.getConfRoomId());
            roomInfoBean.setConfRoomName(this.confRoomsBean.getConfRoomName());
            roomInfoBean.setCityName(this.confRoomsBean.getCity());
            roomInfoBean.setBuildingName(this.confRoomsBean.getBuilding());
            roomInfoBean.setFloor(this.confRoomsBean.getFloor());
        }
        bookListBean.setRoomInfo(roomInfoBean);
        return bookListBean;
    }

    public final void setConfRoomTopic(String confRoomTopic) {
        this.confRoomTopic = confRoomTopic;
    }

    public final void setConfRoomsBean(ConfRoomsBean confRoomsBean) {
        this.confRoomsBean = confRoomsBean;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    public final void markSingleConfRoom() {
        isSingleConfRoom = true;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    // 是否选择了一个会议室
    private boolean isSingleConfRoom;
    // 选择的会议室缓存列表
    private List<ConfRoomBookListBean> choiceCacheRoomList;
    // 选择的会议室实体
    private ConfRoomsBean confRoomsBean;
    // 待预约的会议室的会议名称
    private String confRoomTopic;
    // 待预约时段的开始时间
    private String startTime;
    // 待预约时段的结束时间
    private String endTime;
}
