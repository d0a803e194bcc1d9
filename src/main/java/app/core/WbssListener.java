package app.core;

/**
 * 有关白板的监听
 */
public interface WbssListener {
    /**
     * 隐藏wbss的回调
     */
    void onHideWbss(String boardId);

    /**
     * 开启wbss的回调
     */
    void onStartWbss(String boardId);

}
