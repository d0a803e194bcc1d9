/*
 * Defines the callbacks a pull-to-refresh header implements for SmartRefreshLayout. The layout
 * hands it a RefreshKernel on initialisation, then reports drag progress, release, animator start,
 * finish and state transitions, plus horizontal drag when isSupportHorizontalDrag allows it. The
 * implementer supplies its own view, spinner style and colour handling.
 */
package app.core;

import android.view.View;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public  interface RefreshHeaderCallbacks {
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayoutApi refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull SmartRefreshLayout baseRefreshLayout, int all1, int all2);

    int onFinish(@NonNull RefreshLayoutApi baseRefreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull SmartRefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    void setPrimaryColors(int... colors);

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();
}
