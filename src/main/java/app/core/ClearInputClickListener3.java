/*
 * Empties the activity's soundSessionInput text field whenever the view that holds this listener
 * is clicked.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ClearInputClickListener3 implements View.OnClickListener {
    public final MainActivity activity;

    public ClearInputClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.soundSessionInput.setText("");
    }
}
