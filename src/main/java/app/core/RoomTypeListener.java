/*
 * Receives conference room types for the room-adding screen and rebuilds the activity's type
 * dialog list from them. The list is cleared first. The result string is then parsed into a
 * ConferenceRoomTypeBean, and each type name becomes a BuildDialogItem. The error argument is
 * never inspected.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.conference.bean.ConferenceRoomTypeBean;
import com.yuntongxun.plugin.conference.view.activity.workconforder.WorkConfRoomAddActivity;

import java.util.List;

public final class RoomTypeListener implements ECConferenceManager.OnGetConferenceRoomTypeListener {

    final WorkConfRoomAddActivity activity;

    public RoomTypeListener(WorkConfRoomAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetConferenceRoomType(ECError error, String result) {
        WorkConfRoomAddActivity.getTypeDialogList(activity).clear();
        ConferenceRoomTypeBean roomTypeBean = JsonParser.parseJson(result, ConferenceRoomTypeBean.class);
        // If parsing yields null or no type list, the dialog list stays empty because it was
        // cleared above.
        if (roomTypeBean != null && roomTypeBean.getConfRoomTypes() != null) {
            List<String> list = roomTypeBean.getConfRoomTypes();
            for (int i = 0; i < list.size(); i++) {
                //初始化房间类型列表中的每一项
                BuildDialogItem dialogItem = new BuildDialogItem(list.get(i), CompositeHelper.concatIntString(i, ""));
                WorkConfRoomAddActivity.getTypeDialogList(activity).add(dialogItem);
            }
        }
    }
}
