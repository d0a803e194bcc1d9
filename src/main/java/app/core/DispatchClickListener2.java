/*
 * Serves many buttons with one click listener class: kind selects which action runs, and target is
 * the object it acts on, cast to the type that kind expects. Most branches hand the click to a
 * method of the target or its class, or finish or dismiss the target screen. Any kind outside 0 to
 * 15 falls to the default and saves a conference description.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner.IncomingFloatBanner;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.InviteUserButton;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCEnterCodeActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;
import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceAddDescriptionActivity;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarAddressActivity;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ConversationClassifyMainFragment;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooterBar;
import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;
import com.yuntongxun.plugin.im.ui.qrcode.PersonQrcodeActivity;

public final class DispatchClickListener2 implements View.OnClickListener {
    /**
     * Must agree with the runtime type of target. A mismatched pair fails with a
     * ClassCastException at the cast in onClick, and only when the button is clicked.
     */
    public final int kind;
    public final Object target;

    public DispatchClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppointConferenceFragment appointFragment = (AppointConferenceFragment) target;
                // Closes the whole host activity, not just the fragment.
                appointFragment.getActivity().finish();
                break;
            case 1:
                AudioCallerWaitingAndAcceptedView.d((AudioCallerWaitingAndAcceptedView) target, view);
                break;
            case 2:
                CCPChattingFooterBar footerBar = (CCPChattingFooterBar) target;
                CCPChattingFooterBar.sendText(footerBar);
                break;
            case 3:
                ((ConfCallDialog) target).onClick(view);
                break;
            case 5:
                ConversationClassifyMainFragment fragment = (ConversationClassifyMainFragment) target;
                int defaultPosition = ConversationClassifyMainFragment.defaultPosition;
                // Starts FileCentreActivity with the fragment's activity as context, so the
                // fragment must be attached for getActivity to return one.
                fragment.startActivity(new Intent(fragment.getActivity(), FileCentreActivity.class));
                break;
            case 6:
                IncomingFloatBanner.d((IncomingFloatBanner) target, view);
                break;
            case 7:
                InviteUserButton.a((InviteUserButton) target, view);
                break;
            case 9:
                PersonQrcodeActivity activity = (PersonQrcodeActivity) target;
                int personQrcodeActivity = PersonQrcodeActivity.DEFAULT_INT;
                activity.finish();
                break;
            case 10:
                SelectVideoOrAudioDialog.selectAudioCall((SelectVideoOrAudioDialog) target);
                break;
            case 11:
                ToDoListDialogFragment dialog = (ToDoListDialogFragment) target;
                ToDoListDialogFragment.Companion companion = ToDoListDialogFragment.Companion;
                dialog.dismiss();
                break;
            case 12:
                VideoCallerWaitingView.f((VideoCallerWaitingView) target, view);
                break;
            case 13:
                YHCConfCreateActivity.showParticipantsDialog((YHCConfCreateActivity) target);
                break;
            case 14:
                YHCEnterCodeActivity enterCodeActivity = (YHCEnterCodeActivity) target;
                YHCEnterCodeActivity.submitConfCode(enterCodeActivity);
                break;
            case 15:
                Activity addressActivity = (YtxCalendarAddressActivity) target;
                String key_content_str = YtxCalendarAddressActivity.KEY_CONTENT_STR;
                addressActivity.finish();
                break;
            // Covers every kind not listed above, including 16 and any negative value, so an
            // unknown kind always ends up casting the target to
            // YtxConferenceAddDescriptionActivity.
            default:
                YtxConferenceAddDescriptionActivity descriptionActivity = (YtxConferenceAddDescriptionActivity) target;
                YtxConferenceAddDescriptionActivity.saveDescription(descriptionActivity);

        }

    }
}
