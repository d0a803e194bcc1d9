/*
 * Overrides the two hooks of the date picker class a. b(Long) stores the given selection, null
 * included, into the single-date selector's field d and passes that stored value on to the
 * callback. a() reads the error of the kept layout and then calls the callback's a().
 */
package app.core;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateInputValidator extends com.google.android.material.datepicker.a {
    public final TextInputLayout inputLayout;
    public final SingleDateSelector selector;
    public final DateCallback selectionCallback;

    public DateInputValidator(SingleDateSelector singleDateSelector, String formatString, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints, DateCallback callback, TextInputLayout errorLayout) {
        // The format string, formatter, text layout and constraints go to the superclass; only the
        // separate errorLayout argument is kept here as inputLayout.
        super(formatString, simpleDateFormat, textInputLayout, constraints);
        this.selector = singleDateSelector;
        this.selectionCallback = callback;
        this.inputLayout = errorLayout;
    }

    @Override
    public final void a() {
        this.inputLayout.getError();
        this.selectionCallback.a();
    }

    @Override
    public final void b(Long selection) {
        SingleDateSelector singleDateSelector = this.selector;
        if (selection == null) {
            // A null selection clears the selector, so the callback then receives null.
            singleDateSelector.d = null;
        } else {
            singleDateSelector.d = selection;
        }
        this.selectionCallback.b(singleDateSelector.d);
    }
}
