/*
 * Binds the conference screen's inflated view tree to typed fields in one pass. The static bind
 * method looks up each required child under the given root in a fixed order, casts every hit to
 * its declared type, and hands them all to the constructor, which yields an immutable holder whose
 * fields the screen code reads directly. Two children are wrapped rather than stored as views: the
 * invite area goes through ConferenceInviteBinding.bind, and six children of the password area
 * become a ConfPasswordViewHolder. The first absent ID stops the whole bind with a
 * NullPointerException naming that ID, so bind never returns a partly filled binding.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.plugin.conference.view.ui.TeleInActionTopBar;

/**
 * Every field is final and set once in the constructor, and bind returns an instance only after
 * every lookup has come back non-null.
 */
public final class ConferenceBinding {
    /**
     * No accessor for this field appears in this class; when bind builds the binding,
     * mConfRootView holds the same object.
     */
    private final RelativeLayout rootView;

    /**
     * This ID is looked up first, so a layout that lacks it always has this ID reported, even when
     * later IDs are missing too.
     */
    public final TextView cancelCountdown;

    public final TextView confCountdown;

    /**
     * confCountdown is looked up under the whole root, not inside this container, so bind does not
     * require it to sit in here.
     */
    public final LinearLayout confCountdownRoot;

    public final LinearLayout firtstLy;

    /**
     * The view is cast to ConfControlBar at lookup, so a layout that puts a different class under
     * this ID fails with ClassCastException instead of the missing-view message.
     */
    public final ConfControlBar mConfBottomBar;

    /**
     * A nested binding, not a view: bind wraps the child found under R.id.mConfInviteRootView with
     * ConferenceInviteBinding.bind before storing it here.
     */
    public final ConferenceInviteBinding mConfInviteRootView;

    public final FrameLayout mConfLiveAndRecordBar;

    /**
     * Only looked up here; this class attaches no adapter or layout manager to it.
     */
    public final RecyclerView mConfLogMessage;

    /**
     * Built by bind from the password root, cast to FrameLayout, plus six children that are
     * searched only under that root, not under the whole screen.
     */
    public final ConfPasswordViewHolder mConfPasswordRootView;

    /**
     * Not looked up by ID: bind stores the root passed in, cast to RelativeLayout, so this field
     * and the private rootView are one object.
     */
    public final RelativeLayout mConfRootView;

    public final FrameLayout mConfThreeTee;

    public final TeleInActionTopBar mConfTopBar;

    public final LinearLayout mExitMeetingCl;

    public final TextView mFinishMeetingTv;

    public final TextView mLeaveMeetingTv;

    public final FrameLayout mconfNetwork;

    /**
     * Filled from R.id.meeting_hint; the field name and the ID are spelled differently, so search
     * layouts by the ID.
     */
    public final TextView meetingHint;

    public final ImageView selfFirstIv;

    public final TextView selfUserNameTv;

    public final TextView speakMember;

    /**
     * This field and the other yhcConf fields come from IDs spelled yhc_conf_..., for example
     * yhc_conf_live_status.
     */
    public final TextView yhcConfLiveStatus;

    public final ImageView yhcConfRecordingPause;

    /**
     * The recording state, pause, stop and text views are all looked up under rootView, not under
     * this container, so bind does not require them to be its children.
     */
    public final LinearLayout yhcConfRecordingRoot;

    public final ImageView yhcConfRecordingState;

    public final ImageView yhcConfRecordingStop;

    public final TextView yhcConfRecordingTv;

    /**
     * Stores the views exactly as given, with no null or type checks; only bind checks every
     * argument before calling it, and a direct caller gets no such check.
     */
    public ConferenceBinding(RelativeLayout rootView, TextView cancelCountdown,
                              TextView confCountdown, LinearLayout confCountdownRoot,
                              LinearLayout firtstLy, ConfControlBar mConfBottomBar,
                              ConferenceInviteBinding mConfInviteRootView,
                              FrameLayout mConfLiveAndRecordBar, RecyclerView mConfLogMessage,
                              ConfPasswordViewHolder mConfPasswordRootView,
                              RelativeLayout mConfRootView, FrameLayout mConfThreeTee,
                              TeleInActionTopBar mConfTopBar,
                              LinearLayout mExitMeetingCl, TextView mFinishMeetingTv,
                              TextView mLeaveMeetingTv, FrameLayout mconfNetwork,
                              TextView meetingHint, ImageView selfFirstIv,
                              TextView selfUserNameTv, TextView speakMember,
                              TextView yhcConfLiveStatus,
                              ImageView yhcConfRecordingPause,
                              LinearLayout yhcConfRecordingRoot,
                              ImageView yhcConfRecordingState,
                              ImageView yhcConfRecordingStop, TextView yhcConfRecordingTv) {
        // rootView and mConfRootView receive separate arguments here, but bind passes the same
        // root for both.
        this.rootView = rootView;
        this.cancelCountdown = cancelCountdown;
        this.confCountdown = confCountdown;
        this.confCountdownRoot = confCountdownRoot;
        this.firtstLy = firtstLy;
        this.mConfBottomBar = mConfBottomBar;
        this.mConfInviteRootView = mConfInviteRootView;
        this.mConfLiveAndRecordBar = mConfLiveAndRecordBar;
        this.mConfLogMessage = mConfLogMessage;
        this.mConfPasswordRootView = mConfPasswordRootView;
        this.mConfRootView = mConfRootView;
        this.mConfThreeTee = mConfThreeTee;
        this.mConfTopBar = mConfTopBar;
        this.mExitMeetingCl = mExitMeetingCl;
        this.mFinishMeetingTv = mFinishMeetingTv;
        this.mLeaveMeetingTv = mLeaveMeetingTv;
        this.mconfNetwork = mconfNetwork;
        this.meetingHint = meetingHint;
        this.selfFirstIv = selfFirstIv;
        this.selfUserNameTv = selfUserNameTv;
        this.speakMember = speakMember;
        this.yhcConfLiveStatus = yhcConfLiveStatus;
        this.yhcConfRecordingPause = yhcConfRecordingPause;
        this.yhcConfRecordingRoot = yhcConfRecordingRoot;
        this.yhcConfRecordingState = yhcConfRecordingState;
        this.yhcConfRecordingStop = yhcConfRecordingStop;
        this.yhcConfRecordingTv = yhcConfRecordingTv;
    }

    /**
     * Returns a binding only when every required view is present, and throws otherwise. Just
     * before each lookup, id is set to that lookup's ID, so when a lookup returns null, id still
     * names the ID that failed. Lookups run in field order: if both confCountdown and speakMember
     * are absent, the error names confCountdown.
     */
    public static ConferenceBinding bind(View rootView) {
        int id;
        // The labeled block lets a failure deep inside the nesting jump with break to the shared
        // error path below, skipping the password-specific error.
        missingId:
        {
            id = R.id.cancelCountdown;
            // A null result means the ID is absent under rootView; control then falls out of every
            // enclosing if to the end of the labeled block, with id still set to
            // R.id.cancelCountdown.
            TextView cancelCountdown = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
            if (cancelCountdown != null) {
                id = R.id.confCountdown;
                TextView confCountdown = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (confCountdown != null) {
                    id = R.id.confCountdownRoot;
                    LinearLayout confCountdownRoot = (LinearLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                    if (confCountdownRoot != null) {
                        id = R.id.firtstLy;
                        LinearLayout firtstLy = (LinearLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                        if (firtstLy != null) {
                            id = R.id.mConfBottomBar;
                            ConfControlBar mConfBottomBar = (ConfControlBar) AppUtils2.findViewByIdRecursive(id, rootView);
                            if (mConfBottomBar != null) {
                                id = R.id.mConfInviteRootView;
                                // Kept as a plain View because it is handed to
                                // ConferenceInviteBinding.bind rather than stored directly.
                                View mConfInviteRootView = AppUtils2.findViewByIdRecursive(id, rootView);
                                if (mConfInviteRootView != null) {
                                    // The invite binding is built here, before the remaining
                                    // lookups, so anything it throws surfaces ahead of a missing
                                    // view further down the list.
                                    ConferenceInviteBinding binding_mConfInviteRootView = ConferenceInviteBinding.bind(mConfInviteRootView);
                                    id = R.id.mConfLiveAndRecordBar;
                                    FrameLayout mConfLiveAndRecordBar = (FrameLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                    if (mConfLiveAndRecordBar != null) {
                                        id = R.id.mConfLogMessage;
                                        RecyclerView mConfLogMessage = (RecyclerView) AppUtils2.findViewByIdRecursive(id, rootView);
                                        if (mConfLogMessage != null) {
                                            id = R.id.mConfPasswordRootView;
                                            // The password root is only checked for presence here;
                                            // its children are searched next, before the rest of
                                            // the main tree.
                                            View mConfPasswordRootView = AppUtils2.findViewByIdRecursive(id, rootView);
                                            if (mConfPasswordRootView != null) {
                                                // A separate ID variable keeps the failing password
                                                // child apart from id, which still holds
                                                // R.id.mConfPasswordRootView at this point.
                                                int idPassword;
                                                idPassword = R.id.conf_meeting_password_edit;
                                                // Searched under mConfPasswordRootView rather than
                                                // rootView, so a view with this ID elsewhere on the
                                                // screen does not satisfy it.
                                                EditText confMeetingPasswordEdit = (EditText) AppUtils2.findViewByIdRecursive(idPassword, mConfPasswordRootView);
                                                if (confMeetingPasswordEdit != null) {
                                                    idPassword = R.id.conf_password;
                                                    TextView confPassword = (TextView) AppUtils2.findViewByIdRecursive(idPassword, mConfPasswordRootView);
                                                    if (confPassword != null) {
                                                        idPassword = R.id.conf_password_cancel;
                                                        TextView confPasswordCancel = (TextView) AppUtils2.findViewByIdRecursive(idPassword, mConfPasswordRootView);
                                                        if (confPasswordCancel != null) {
                                                            idPassword = R.id.conf_password_cancel_img;
                                                            ImageView confPasswordCancelImg = (ImageView) AppUtils2.findViewByIdRecursive(idPassword, mConfPasswordRootView);
                                                            if (confPasswordCancelImg != null) {
                                                                idPassword = R.id.conf_password_error;
                                                                TextView confPasswordError = (TextView) AppUtils2.findViewByIdRecursive(idPassword, mConfPasswordRootView);
                                                                if (confPasswordError != null) {
                                                                    idPassword = R.id.conf_password_ok;
                                                                    TextView confPasswordOk = (TextView) AppUtils2.findViewByIdRecursive(idPassword, mConfPasswordRootView);
                                                                    if (confPasswordOk != null) {
                                                                        // The password root must be a FrameLayout; any other
                                                                        // type throws ClassCastException here, even though
                                                                        // all six children were found.
                                                                        ConfPasswordViewHolder binding_mConfPasswordRootView = new ConfPasswordViewHolder((FrameLayout) mConfPasswordRootView, confMeetingPasswordEdit, confPassword, confPasswordCancel, confPasswordCancelImg, confPasswordError, confPasswordOk);
                                                                        // No lookup for this field: the root itself is used,
                                                                        // so bind also requires the root to be a
                                                                        // RelativeLayout, and the final constructor call
                                                                        // casts it again.
                                                                        RelativeLayout mConfRootView = (RelativeLayout) rootView;
                                                                        id = R.id.mConfThreeTee;
                                                                        // From here on, a null result ends at the break
                                                                        // below rather than at the password error, because
                                                                        // these lookups sit inside the password holder's
                                                                        // success branch.
                                                                        FrameLayout mConfThreeTee = (FrameLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                        if (mConfThreeTee != null) {
                                                                            id = R.id.mConfTopBar;
                                                                            TeleInActionTopBar mConfTopBar = (TeleInActionTopBar) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                            if (mConfTopBar != null) {
                                                                                id = R.id.mExitMeetingCl;
                                                                                LinearLayout mExitMeetingCl = (LinearLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                if (mExitMeetingCl != null) {
                                                                                    id = R.id.mFinishMeetingTv;
                                                                                    TextView mFinishMeetingTv = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                    if (mFinishMeetingTv != null) {
                                                                                        id = R.id.mLeaveMeetingTv;
                                                                                        TextView mLeaveMeetingTv = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                        if (mLeaveMeetingTv != null) {
                                                                                            id = R.id.mconfNetwork;
                                                                                            FrameLayout mconfNetwork = (FrameLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                            if (mconfNetwork != null) {
                                                                                                id = R.id.meeting_hint;
                                                                                                TextView meetingHint = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                if (meetingHint != null) {
                                                                                                    id = R.id.selfFirstIv;
                                                                                                    ImageView selfFirstIv = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                    if (selfFirstIv != null) {
                                                                                                        id = R.id.selfUserNameTv;
                                                                                                        TextView selfUserNameTv = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                        if (selfUserNameTv != null) {
                                                                                                            id = R.id.speakMember;
                                                                                                            TextView speakMember = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                            if (speakMember != null) {
                                                                                                                id = R.id.yhc_conf_live_status;
                                                                                                                TextView yhcConfLiveStatus = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                                if (yhcConfLiveStatus != null) {
                                                                                                                    id = R.id.yhc_conf_recording_pause;
                                                                                                                    ImageView yhcConfRecordingPause = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                                    if (yhcConfRecordingPause != null) {
                                                                                                                        id = R.id.yhc_conf_recording_root;
                                                                                                                        LinearLayout yhcConfRecordingRoot = (LinearLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                                        if (yhcConfRecordingRoot != null) {
                                                                                                                            id = R.id.yhc_conf_recording_state;
                                                                                                                            ImageView yhcConfRecordingState = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                                            if (yhcConfRecordingState != null) {
                                                                                                                                id = R.id.yhc_conf_recording_stop;
                                                                                                                                ImageView yhcConfRecordingStop = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                                                if (yhcConfRecordingStop != null) {
                                                                                                                                    id = R.id.yhc_conf_recording_tv;
                                                                                                                                    TextView yhcConfRecordingTv = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                                                    if (yhcConfRecordingTv != null) {
                                                                                                                                        // Reached only when every lookup succeeded; the root
                                                                                                                                        // is passed twice, once as rootView and once as
                                                                                                                                        // mConfRootView.
                                                                                                                                        return new ConferenceBinding((RelativeLayout) rootView, cancelCountdown, confCountdown,
                                                                                                                                                confCountdownRoot, firtstLy, mConfBottomBar, binding_mConfInviteRootView,
                                                                                                                                                mConfLiveAndRecordBar, mConfLogMessage, binding_mConfPasswordRootView,
                                                                                                                                                mConfRootView, mConfThreeTee, mConfTopBar, mExitMeetingCl,
                                                                                                                                                mFinishMeetingTv, mLeaveMeetingTv, mconfNetwork, meetingHint,
                                                                                                                                                selfFirstIv, selfUserNameTv, speakMember, yhcConfLiveStatus,
                                                                                                                                                yhcConfRecordingPause, yhcConfRecordingRoot, yhcConfRecordingState,
                                                                                                                                                yhcConfRecordingStop, yhcConfRecordingTv);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when any lookup from mConfThreeTee through
                                                                        // yhcConfRecordingTv returned null. It jumps past
                                                                        // the password error so the message uses id rather
                                                                        // than idPassword; for example, a layout without
                                                                        // yhc_conf_recording_stop leaves id at that ID and
                                                                        // exits here.
                                                                        break missingId;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached only when one of the six password children
                                                // is missing; idPassword holds that child's ID, and
                                                // its name is resolved through the password root's
                                                // resources.
                                                String missingPasswordId = mConfPasswordRootView.getResources().getResourceName(idPassword);
                                                // The message is Missing required view with ID:
                                                // followed by the package-qualified resource name,
                                                // such as package:id/conf_password_ok.
                                                throw new NullPointerException("Missing required view with ID: ".concat(missingPasswordId));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers every main-tree failure: failures before the password root arrive by falling out
        // of the nested ifs, and later ones arrive by the break above. getResourceName turns the
        // numeric ID into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure signal, so callers that catch only other exception
        // types do not intercept a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
