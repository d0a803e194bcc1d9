/*
 * Fills WorkConfRoomEditActivity's room-type dialog list from the JSON answer to a conference room
 * type request. The list is cleared first. Each name in the parsed bean then becomes a
 * BuildDialogItem whose value is derived from its position. If the JSON parses to null or holds no
 * type list, the dialog list stays empty.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.conference.bean.ConferenceRoomTypeBean;
import com.yuntongxun.plugin.conference.view.activity.workconforder.WorkConfRoomEditActivity;

import java.util.List;

public final class ConferenceRoomTypeCallback
        implements ECConferenceManager.OnGetConferenceRoomTypeListener {

    final WorkConfRoomEditActivity activity;

    public ConferenceRoomTypeCallback(WorkConfRoomEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetConferenceRoomType(
            ECError innerError,
            String jsonString) {
        List<BuildDialogItem> itemList =
                WorkConfRoomEditActivity.typeDialogListOf(activity);

        itemList.clear();
        ConferenceRoomTypeBean bean =
                JsonParser.parseJson(
                        jsonString, ConferenceRoomTypeBean.class);
        if (bean != null && bean.getConfRoomTypes() != null) {
            List<String> typeList = bean.getConfRoomTypes();
            for (int i = 0; i < typeList.size(); ++i) {
                // The value is built from the index i, so the order of the JSON array fixes each
                // type's value.
                String itemValue = DelimitedStrings.concatIntString(i, "");
                BuildDialogItem item = new BuildDialogItem(typeList.get(i), itemValue);
                WorkConfRoomEditActivity.typeDialogListOf(activity).add(item);
            }
        }

    }
}
