/*
 * Click listener that empties the activity's forwardSessionInput field on any click, whichever
 * view it is attached to.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ClearTextClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public ClearTextClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.forwardSessionInput.setText("");
    }
}
