/*
 * Empties the activity's address field whenever the view that holds this listener is clicked.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ClearAddressClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ClearAddressClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.addressInput.setText("");
    }
}
