package app.core;

/**
 * 布局高度变更事件侦听
 */

public interface LayoutHeightListener {

    /**
     * 设置布局高度
     * @param height 布局高度
     */
    void setHeight(int height);

    /**
     * 获取布局高度
     * @return  布局高度
     */
    int getHeight();

    /**
     * 设置布局是否可显示
     * @param visible 是否可显示
     */
    void setTopVisible(boolean visible);
}
