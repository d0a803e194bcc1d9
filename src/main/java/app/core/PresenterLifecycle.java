package app.core;

/**
 * presenter 的生命周期接口，包含了常用的 start、stop、destroy。
 * 实现类如果有特殊需要，可以定义其他的额外生命周期。
 *
 */
public interface PresenterLifecycle {
    /**
     * 启动
     */
    void onStart();

    /**
     * 停止
     */
    void onStop();

    /**
     * 销毁
     */
    void onDestroy();
}
