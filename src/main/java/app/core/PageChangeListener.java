/*
 * Callbacks for a pager: page selection, scroll progress in pixels and fraction, scroll state
 * changes, and a reset notice.
 */
package app.core;

// 监听页面状态
public abstract interface PageChangeListener {

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageReset();
}
