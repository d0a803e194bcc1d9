package app.core;

/**
 * 声音开关状态的变化的监听接口
 */
public interface AudioStateListener {
    /**
     * 声音开关状态的变化
     *
     * @param userId 用户的账号
     * @param isOpen 是否打开声音
     */
    void onAudioStateChanged(String userId, boolean isOpen);
}
