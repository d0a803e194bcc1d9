/*
 * A click listener that closes the given ConfMineSumaryActivity by calling finish on it whenever
 * the view it is attached to is clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class FinishOnClickListener3 implements View.OnClickListener {
    final ConfMineSumaryActivity activity;

    public FinishOnClickListener3(ConfMineSumaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
