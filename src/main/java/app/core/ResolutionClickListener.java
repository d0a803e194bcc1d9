/*
 * On click, reads the capabilities of the camera at index 1, keeps only four fixed resolutions,
 * and shows them in a popup for choosing the resolution.
 */
package app.core;

import android.view.View;

import com.yuntongxun.ecsdk.CameraCapability;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.ui.setting.SettingResolutionActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResolutionClickListener implements View.OnClickListener {

    public ResolutionClickListener(SettingResolutionActivity settingActivity) {
        this.settingActivity = settingActivity;
    }


    @Override
    public void onClick(View view) {
      ArrayList<HashMap> dataSource = new ArrayList<>();
      // Index 1 of getCameraInfos is read directly, so at least two camera entries must be
      // reported.
      CameraCapability[] caps = ECDevice.getECVoIPSetupManager().getCameraInfos()[1].caps;
      for (int i = 0; i < caps.length; i++) {
         // Each entry is a one-key map from the capability's position in caps to its label, so the
         // original position survives even when other sizes are skipped. Example: caps of 640x480,
         // 800x600 and 1280x720 give {0=640*480} and {2=1280*720}.
         HashMap<Integer, String> hashMap = new HashMap<>();
         if (caps[i].width == 320 && caps[i].height == 240) {
            hashMap.put(i, "320*240");
            dataSource.add(hashMap);
         } else if (caps[i].width == 480 && caps[i].height == 320) {
            hashMap.put(i, "480*320");
            dataSource.add(hashMap);
         } else if (caps[i].width == 640 && caps[i].height == 480) {
            hashMap.put(i, "640*480");
            dataSource.add(hashMap);
         } else if (caps[i].width == 1280 && caps[i].height == 720) {
            hashMap.put(i, "1280*720");
            dataSource.add(hashMap);
         }
      }
      SettingResolutionActivity.showResolutionPopup(settingActivity,"设置分辨率", dataSource, 0);
    }

   final SettingResolutionActivity settingActivity;
}
