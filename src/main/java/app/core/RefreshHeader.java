/*
 * Contract that a pull-to-refresh header fulfils for its layout. It supplies its view and spinner
 * style and receives initialisation, pulling and release progress, state changes, animation start
 * and horizontal drags. From onFinish it returns an int to the layout.
 */
package app.core;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

// 刷新头布局的顶级接口
public interface RefreshHeader {

    Tier getSpinnerStyle();

    View getView();

    void onInitialized(SmartRefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(LayoutProvider refreshLayout, boolean success);

    void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
    
    void setPrimaryColors(int... colors);

    void onReleased(LayoutProvider refreshLayout, int height, int maxDragHeight);

    void onPulling(float percent, int offset, int height);


    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

}
