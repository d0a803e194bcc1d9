/*
 * Reads and clears the skin plugin settings kept in the private skin_plugin_pref preferences file.
 * The plugin path, package and suffix are each returned as an empty string when unset.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** apk插件资源保存参数 */
public final class SkinPluginPrefs {
	private Context mContext;
	
	public SkinPluginPrefs(Context context) {
		// The context is kept as given, so passing an activity keeps that activity referenced for
		// this object's lifetime.
		mContext = context;
	}
	
	/** 清除插件信息 */
	public final void clearPrefs() {
		SharedPreferences pref = mContext.getSharedPreferences("skin_plugin_pref", Context.MODE_PRIVATE);
		// commit writes synchronously, blocking the calling thread until the file is saved.
		pref.edit().clear().commit();
	}
	
	/**
	 * @return 皮肤插件资源存在路径
	 */
	public final String getPluginPath() {
		SharedPreferences pref = mContext.getSharedPreferences("skin_plugin_pref", Context.MODE_PRIVATE);
		return pref.getString("key_plugin_path", "");
	}

	/**
	 * 拿资源的包名
	 * @return 皮肤插件资源的包
	 */
	public final String getPluginPackage() {
		SharedPreferences pref = mContext.getSharedPreferences("skin_plugin_pref", Context.MODE_PRIVATE);
		return pref.getString("key_plugin_pkg", "");
	}

	/**
	 * @return 皮肤插件资源的后缀
	 */
	public final String getPluginSuffix() {
		SharedPreferences pref = mContext.getSharedPreferences("skin_plugin_pref", Context.MODE_PRIVATE);
		return pref.getString("key_plugin_suffix", "");
	}
}
