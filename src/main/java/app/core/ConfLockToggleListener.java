/*
 * Handles changes to the conference lock switch. When the fragment's toggle state is 1, the change
 * is swallowed and the state is reset to 0. Otherwise the new checked value goes to setConfMode
 * together with the lock setting item.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.common.view.ConfSettingItem;

/**
 * 会议锁定开关监听器
 *
 * <p>功能描述：处理会议锁定开关的状态变化
 * <br>1. toggleState为1时只把它重置为0
 * <br>2. 否则调用fragment的setConfMode方法
 *
 * @see ConferenceRunningFragment 会议运行Fragment
 * @see ConfSettingItem 会议设置项
 */
public final class ConfLockToggleListener implements CompoundButton.OnCheckedChangeListener {
    /** 会议运行Fragment实例 */
    final ConferenceRunningFragment fragment;
    /** 会议锁定设置项 */
    final ConfSettingItem confLock;

    /**
     * 构造函数
     *
     * @param fragment 会议运行Fragment
     * @param confLock 会议锁定设置项
     */
    public ConfLockToggleListener(ConferenceRunningFragment fragment, ConfSettingItem confLock) {
        this.fragment = fragment;
        this.confLock = confLock;
    }

    /**
     * 开关状态改变回调
     *
     * @param buttonView 被点击的开关
     * @param isChecked 当前开关状态
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int toggleState = ConferenceRunningFragment.getToggleState(this.fragment);
        // A state of 1 turns this one callback into a reset only, so the following change reaches
        // setConfMode again.
        if (toggleState == 1) {
            // 重置toggleState，不触发设置逻辑
            ConferenceRunningFragment.setToggleState(this.fragment, 0);
        } else {
            this.fragment.setConfMode(isChecked, 0, 1, this.confLock);
        }
    }
}
