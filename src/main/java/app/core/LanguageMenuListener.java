/*
 * Menu handler for the language screen. If the selected row equals the row the screen opened with,
 * it just closes; otherwise it stores the matching locale and restarts the app from its launch
 * intent.
 */
package app.core;

import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.LanguageActivity;

import java.util.Locale;

/**
 * 设置语言界面，编辑按钮监听
 * 
 */

public final class LanguageMenuListener implements MenuItem.OnMenuItemClickListener {

    final LanguageActivity activity;

    public LanguageMenuListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (LanguageActivity.getSelectPosition(activity) == LanguageActivity.getOriginalPosition(activity)) {
            activity.finish();
        } else {
            LanguageActivity activity = this.activity;
            int position = LanguageActivity.getSelectPosition(activity);
            activity.showPostingDialog(R.string.tip_setting_language);
            // Rows 0, 1 and 2 map to the simplified Chinese, English and Taiwan locales. Any other
            // row persists nothing but still restarts the app.
            if (0 == position) {
                LocaleHelper.persistLocale(activity,Locale.SIMPLIFIED_CHINESE);
            } else if (1 == position) {
                LocaleHelper.persistLocale(activity,Locale.ENGLISH);
            } else if (2 == position) {
                LocaleHelper.persistLocale(activity,Locale.TAIWAN);
            }
            activity.dismissDialog();
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent != null)
            {
                // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task and discards
                // the existing back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }

            // Runs even when no launch intent was found.
            activity.finishAffinity();

        }
        return true;
    }
}
