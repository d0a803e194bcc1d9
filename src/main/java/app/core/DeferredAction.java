/*
 * Runnable that carries a kind, a long value and a target, and on run performs the action that
 * kind selects on that target.
 */
package app.core;

import com.google.android.material.textfield.TextInputLayout;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

public final class DeferredAction
    implements Runnable
{

    public final int kind;
    public final Object target;
    public final long value;

    public DeferredAction(int i, long l, Object obj)
    {
        kind = i;
        target = obj;
        value = l;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        default:
            // Any kind other than 0 needs a MemberInMeetingActivity target, which receives value
            // through updateTimerDisplay.
            MemberInMeetingActivity.updateTimerDisplay((MemberInMeetingActivity)target, value);
            break;

        case 0: // '\0'
        {
            com.google.android.material.datepicker.a datePickerHelper = (com.google.android.material.datepicker.a)target;
            Object obj1[] = new Object[1];
            // Kind 0 formats value with TimeFormatter, fills the result into pattern h, sets that
            // text as the error of TextInputLayout d, and then calls a().
            String s = TimeFormatter.format(value);
            TextInputLayout layout = datePickerHelper.d;
            String pattern = datePickerHelper.h;
            // non-breaking spaces keep the date on one line
            obj1[0] = s.replace(' ', '\u00A0');
            layout.setError(String.format(pattern, obj1));
            datePickerHelper.a();
            break;
        }
        }
        return;
    }
}
