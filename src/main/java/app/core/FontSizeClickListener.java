/*
 * Click handler that opens SettingFontSizeActivity, using the held SettingCommonActivity both as
 * the Intent's source context and as the launcher.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.plugin.login.pcenter.SettingFontSizeActivity;

public final class FontSizeClickListener implements View.OnClickListener {
   final SettingCommonActivity activity;

   public FontSizeClickListener(SettingCommonActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(activity, SettingFontSizeActivity.class);
      // No result is requested back from the opened screen.
      activity.startActivity(intent);
   }
}
