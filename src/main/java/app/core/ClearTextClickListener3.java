/*
 * Click handler that empties the desktopSessionInput text field of the given MainActivity, reached
 * through that public field.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ClearTextClickListener3 implements View.OnClickListener {

    public final MainActivity activity;

    public ClearTextClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.desktopSessionInput.setText("");
    }
}
