/*
 * View binding for a meeting setup layout. It holds a final reference to each child view: password
 * and outbound-call setting rows, duration and time rows, the theme field, participant controls
 * and dividers. Callers reach these views directly instead of looking them up again. The
 * constructor only stores what it is given. It does no lookup or inflation itself, so the builder
 * decides which views end up in each field.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;

public final class ConferenceMeetingBinding {
    public final View bottomLine;
    public final RelativeLayout confDurationRoot;
    /**
     * Settings row for the meeting password. The edit field and layout declared next hold the
     * password input and its container.
     */
    public final ConfSettingItem confItemMeetingPassword;
    public final ConfEditText confItemMeetingPasswordEdit;
    public final LinearLayout confItemMeetingPasswordLayout;
    public final ConfSettingItem confItemOutCall;
    public final View confNameLine;
    public final LinearLayout createMeetingNow;
    public final View dividerConfPassword;
    public final View dividerConfTime;
    public final TextView durationTitle;
    public final TextView durationTv;
    public final ImageView editInput;
    public final ImageView meetingEnter2;
    public final ImageView meetingEnter3;
    public final TextView participantsNum;
    /**
     * Root of the layout. It is kept private and is passed first to the constructor.
     */
    private final LinearLayout rootView;
    /**
     * Editable field for the meeting theme, using the same ConfEditText type as the password
     * input.
     */
    public final ConfEditText themeTv;
    public final TextView timeTv;
    public final RelativeLayout timeView;
    public final ConfSettingItem useCompanyConfroom;
    public final ImageView yhcBack;
    public final LinearLayout yhcConfParticipants;
    public final ImageView yhcFirstIcon;

    /**
     * Parameters follow the field order with the root first. Many parameters share a type (View,
     * ImageView, TextView, LinearLayout), so swapped arguments compile without error and only show
     * up as wrong views at runtime.
     */
    public ConferenceMeetingBinding(LinearLayout rootView, View bottomLine, RelativeLayout confDurationRoot, ConfSettingItem confItemMeetingPassword, ConfEditText confItemMeetingPasswordEdit, LinearLayout confItemMeetingPasswordLayout, ConfSettingItem confItemOutCall, View confNameLine, LinearLayout createMeetingNow, View dividerConfPassword, View dividerConfTime, TextView durationTitle, TextView durationTv, ImageView editInput, ImageView meetingEnter2, ImageView meetingEnter3, TextView participantsNum, ConfEditText themeTv, TextView timeTv, RelativeLayout timeView, ConfSettingItem useCompanyConfroom, ImageView yhcBack, LinearLayout yhcConfParticipants, ImageView yhcFirstIcon) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.confDurationRoot = confDurationRoot;
        this.confItemMeetingPassword = confItemMeetingPassword;
        this.confItemMeetingPasswordEdit = confItemMeetingPasswordEdit;
        this.confItemMeetingPasswordLayout = confItemMeetingPasswordLayout;
        this.confItemOutCall = confItemOutCall;
        this.confNameLine = confNameLine;
        this.createMeetingNow = createMeetingNow;
        this.dividerConfPassword = dividerConfPassword;
        this.dividerConfTime = dividerConfTime;
        this.durationTitle = durationTitle;
        this.durationTv = durationTv;
        this.editInput = editInput;
        this.meetingEnter2 = meetingEnter2;
        this.meetingEnter3 = meetingEnter3;
        this.participantsNum = participantsNum;
        this.themeTv = themeTv;
        this.timeTv = timeTv;
        this.timeView = timeView;
        this.useCompanyConfroom = useCompanyConfroom;
        this.yhcBack = yhcBack;
        this.yhcConfParticipants = yhcConfParticipants;
        this.yhcFirstIcon = yhcFirstIcon;
    }
}
