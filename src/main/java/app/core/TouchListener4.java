package app.core;

import android.view.MotionEvent;

// 触摸事件监听代理类
public interface TouchListener4 {
    
    // 分发触摸事件
    void onTouchEvent(MotionEvent event);
}
