/*
 * Callbacks for a back gesture: the start and update methods receive a BackEventCompat, while
 * handleBackInvoked and cancelBackProgress take no arguments.
 */
package app.core;

/**
 * 返回进度回调
 */
public interface BackProgressCallback
{
    public abstract void cancelBackProgress();

    public abstract void handleBackInvoked();

    /**
     * 开始返回进度
     * @param backEvent 返回事件
     */
    public abstract void startBackProgress(BackEventCompat backEvent);

    /**
     * 更新返回进度
     * @param backEvent 返回事件
     */
    public abstract void updateBackProgress(BackEventCompat backEvent);
}
