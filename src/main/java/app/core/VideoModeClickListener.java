/*
 * On click, builds the video-mode choices FIT, CROP and FILL and passes them with the
 * comm_set_video_mode title and 1 to SettingResolutionActivity.s2.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.setting.SettingResolutionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public final class VideoModeClickListener implements View.OnClickListener {
  final SettingResolutionActivity activity;

  public VideoModeClickListener(SettingResolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Each map holds a single entry keyed by its position, so the list is [{0=FIT}, {1=CROP},
    // {2=FILL}] and the list index always matches the key.
    ArrayList<Map<Integer, String>> supportMode = new ArrayList<>();
    int length = 3;
    for (int i = 0; i < length; i++) {
      Map<Integer, String> mode = new HashMap<>();
      switch (i) {
        case 0:
          mode.put(i, "FIT");
          break;
        case 1:
          mode.put(i, "CROP");
          break;
        case 2:
          mode.put(i, "FILL");
          break;
      }
      supportMode.add(mode);
    }
    SettingResolutionActivity.showResolutionPopup(activity, activity.getString(R.string.comm_set_video_mode), supportMode, 1);
  }
}
