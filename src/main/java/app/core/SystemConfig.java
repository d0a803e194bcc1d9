/*
 * Names the preference keys used for app update state and returns an editor for the private
 * system_config_prefs file, so callers write those settings through one place.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemConfig {
    public static final String SYSTEM_CONFIG_PREFS = "system_config_prefs";
    public static final String APK_UPDATER_PATH = "apk_updater_path";
    public static final String APK_NEW_VERSION = "new_version";
    public static final String NEW_VERSION_LENGTH = "new_version_length";
    public static final String VERSION_UPDATE = "version_update";
    public static final String RECOMENDED_UPDATE_IGNORE = "recomended_update_ignore";
    public static final String UPDATER_SUMBYTE = "updater_sumByte";

    /**
     * 获取系统设置编辑器
     */
    public static SharedPreferences.Editor edit2() {
        // Each call returns a new editor; its changes persist only once commit or apply is called
        // on it.
        return AppContextHolder.getContext().getSharedPreferences(SYSTEM_CONFIG_PREFS, Context.MODE_PRIVATE).edit();
    }
}
