/*
 * Handles a tap in a resolution or display-mode list. The tapped row's map supplies the label that
 * is shown in the activity, saved as a preference and passed to a setting call, and then the
 * activity's p2 value is dismissed. flag selects the setting: 0 for resolution, any other value
 * for the video display mode.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.setting.SettingResolutionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResolutionItemClickListener implements AdapterView.OnItemClickListener {
    final SettingResolutionActivity activity;
    final List contents;
    final int flag;
    public ResolutionItemClickListener(SettingResolutionActivity activity, ArrayList contents, int flag) {
        this.activity = activity;
        this.contents = contents;
        this.flag = flag;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        TextView contentTv = (TextView)view.findViewById(R.id.content);
        // Each element of contents is a map from an Integer key to a display string, and the
        // tapped position indexes contents directly.
        Map map = (Map)this.contents.get(position);
        // Every key in the map is applied in turn, so a map with several keys leaves the last one
        // iterated as the value shown and saved.
        for (Integer key : (Set<Integer>) map.keySet()) {
            if (flag == 0) {
                SettingResolutionActivity.getTvFbl(activity).setText(activity.getString(R.string.comm_current_resolution) + (String)map.get(key));
                AppMgr.putSetting(ECPreferenceSettings.SETTINGS_RESOLUTION, map.get(key));
                com.yuntongxun.plugin.common.SDKCoreHelper.setCameraIndex(key);
                continue;
            }
            SettingResolutionActivity.getTvSpxsms(activity).setText(activity.getString(R.string.comm_video_display_mode) + (String)map.get(key));
            AppMgr.putSetting(ECPreferenceSettings.SETTINGS_ASPECT_RATION, map.get(key));
            com.yuntongxun.plugin.common.SDKCoreHelper.setVideoMoIndex(key);
        }
        // The popup is dismissed only when it is non-null, and only after the chosen setting
        // has been applied.
        if (SettingResolutionActivity.getPopupWindow(activity) != null) {
            SettingResolutionActivity.getPopupWindow(activity).dismiss();
        }
    }
}
