/*
 * Keeps the PersonalEmotionListActivity it is built with, acting as the EmotionStateListener tied
 * to that screen.
 */
package app.core;

import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;

/**
 * 表情管理界面的监听
 */

public final class EmotionListListener implements EmotionStateAdapter.EmotionStateListener {
    final PersonalEmotionListActivity emotionActivity;

    public EmotionListListener(PersonalEmotionListActivity activity) {
        this.emotionActivity = activity;
    }
}
