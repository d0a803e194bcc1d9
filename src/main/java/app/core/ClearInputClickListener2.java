/*
 * Click handler that clears the text of the activity's remotePortInput field.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ClearInputClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public ClearInputClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.remotePortInput.setText("");
    }
}
