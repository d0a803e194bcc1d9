/*
 * Spinner adapter that can also refresh its drop-down and report the theme used for it.
 */
package app.core;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownSpinnerAdapter extends SpinnerAdapter {

    void refreshDropDown();

    Resources.Theme getDropDownViewTheme();
}
