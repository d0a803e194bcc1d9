/*
 * Hooks for one date text field of a range picker. The clearing hook sets the selector's h to null
 * and the storing hook sets it to the given date. Both then call RangeDateSelector.a with the
 * selector, the start and end layouts and the callback.
 */
package app.core;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeInputValidator extends com.google.android.material.datepicker.a {
    public final RangeDateSelector selector;

    public final TextInputLayout startLayout;

    public final TextInputLayout endLayout;

    public final DateCallback callback;

    public RangeInputValidator(RangeDateSelector selector, String formatString, SimpleDateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints, TextInputLayout startLayout, TextInputLayout endLayout, DateCallback callback) {
        // Only the format string, date format, input layout and constraints reach the superclass;
        // the other two layouts and the callback are kept for the RangeDateSelector.a call.
        super(formatString, dateFormat, textInputLayout, constraints);

        this.selector = selector;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.callback = callback;
    }

    // Clears the pending date and refreshes the range.
    @Override
    public final void a() {
        selector.h = null;
        RangeDateSelector.a(this.selector, startLayout, endLayout, callback);
    }

    // Stores the given date and refreshes the range.
    @Override
    public final void b(Long date) {
        selector.h = date;
        RangeDateSelector.a(this.selector, startLayout, endLayout, callback);
    }
}
