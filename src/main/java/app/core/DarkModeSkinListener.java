/*
 * Passes the outcome of a skin load to SettingDarkModeActivity. Success reports true. Failure logs
 * the error under the "RongXin.SettingDarkModeActivity" tag and reports false, and the start
 * callback is ignored.
 */
package app.core;

import com.yuntongxun.plugin.login.pcenter.SettingDarkModeActivity;

import skin.support.SkinCompatManager;

/**
 * 黑暗模式皮肤加载监听器
 *
 * <p>功能描述：处理皮肤加载的成功/失败回调
 * <br>1. 皮肤加载失败时记录日志
 * <br>2. 通知SettingDarkModeActivity切换结果
 *
 * @see SettingDarkModeActivity 黑暗模式设置界面
 * @see SkinCompatManager 皮肤兼容管理器
 */
public final class DarkModeSkinListener implements SkinCompatManager.SkinLoaderListener {
    /** 黑暗模式设置Activity */
    final SettingDarkModeActivity activity;

    /**
     * 构造函数
     *
     * @param activity 黑暗模式设置Activity
     */
    public DarkModeSkinListener(SettingDarkModeActivity activity) {
        this.activity = activity;
    }

    /**
     * 皮肤加载失败回调
     *
     * @param errorMessage 错误消息
     */
    @Override
    public final void onFailed(String errorMessage) {
        Logger6.logDebugTagged("RongXin.SettingDarkModeActivity", "load skin failed: " + errorMessage);
        // Both outcomes end in one onSwitchFinished call, so the activity hears back whichever way
        // the load ends.
        SettingDarkModeActivity.onSwitchFinished(this.activity, false);
    }

    @Override
    public final void onStart() {
    }

    /**
     * 皮肤加载成功回调
     */
    @Override
    public final void onSuccess() {
        SettingDarkModeActivity.onSwitchFinished(this.activity, true);
    }
}
