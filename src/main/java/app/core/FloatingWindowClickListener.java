/*
 * A click on the floating live video window returns to the full live screen.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live2.floatwindow.FloatingVideoService;

public final class FloatingWindowClickListener implements View.OnClickListener {
    final FloatingVideoService service;

    public FloatingWindowClickListener(FloatingVideoService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.openLiveMainActivity();
    }
}
