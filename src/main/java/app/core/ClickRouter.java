/*
 * One click listener shared by many unrelated views. The constructor stores a target object and a
 * type code. onClick switches on the type, casts target to the class that code expects, and runs
 * that class's handler or dismisses or finishes it directly. The target must match its type, or
 * the cast throws ClassCastException when clicked.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.search.SearchView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.JoinCallView;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinHardWareActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfProcessDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxCalendarAddressActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceAddDescriptionActivity;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarAddDescriptionActivity;
import com.yuntongxun.plugin.im.ui.qrcode.PersonQrcodeActivity;

public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the switch branch. Codes 0 to 21 have their own cases, and any other value falls to
     * the default case.
     */
    public final int type;
    /**
     * The object the click acts on. Its class has to match what the case for type expects.
     */
    public final Object target;

    public ClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                AudioCallerWaitingAndAcceptedView.g((AudioCallerWaitingAndAcceptedView) target, view);
                break;
            case 1:
                SingleDayFragment.toggleShrink((SingleDayFragment) target);
                break;
            case 2:
                CalendarFragment.toggleExpansion((CalendarFragment) target);
                break;
            case 5:
                ((ConferenceRunningFragment) target).finishMeeting(false);
                break;
            case 7: {
                Dialog dialog = (ForwardDialog) target;
                // Types 7, 10 and 21 need no handler of their own and simply dismiss the dialog or
                // finish the activity.
                dialog.dismiss();
                break;
            }
            case 9:
                JoinCallView.a((JoinCallView) target, view);
                break;
            case 10: {
                Dialog dialog = (LocationPickerDialog) target;
                dialog.dismiss();
                break;
            }
            case 12:
                ((PersonQrcodeActivity) target).saveQrImage();
                break;
            case 13: {
                SearchView searchView = (SearchView) target;
                // The text is emptied before the keyboard is shown again (when the view shows it
                // by itself).
                searchView.clearText();
                if (searchView.isAutoShowKeyboard()) {
                    searchView.requestFocusAndShowKeyboard();
                }
                break;
            }
            case 14:
                VideoCallerWaitingView.d((VideoCallerWaitingView) target, view);
                break;
            case 15:
                // clicks of this type have no effect
                break;
            case 16:
                YHCConfProcessDetailActivity.showDocPage((YHCConfProcessDetailActivity) target);
                break;
            case 17:
                YHCConfStartAndReserveActivity.refreshConfTypeUi((YHCConfStartAndReserveActivity) target);
                break;
            case 18:
                ((YHCJoinHardWareActivity) target).joinConference();
                break;
            case 19:
                YtxCalendarAddDescriptionActivity.saveDescription((YtxCalendarAddDescriptionActivity) target);
                break;
            case 20:
                YtxCalendarAddressActivity.submitAddress((YtxCalendarAddressActivity) target);
                break;
            case 21: {
                Activity activity = (YtxConferenceAddDescriptionActivity) target;
                activity.finish();
                break;
            }
            // Any type outside 0..21, negative values included, treats target as a
            // BottomSheetDialog and dismisses it.
            default: {
                Dialog dialog = (BottomSheetDialog) target;
                dialog.dismiss();
                break;
            }
        }
    }
}
