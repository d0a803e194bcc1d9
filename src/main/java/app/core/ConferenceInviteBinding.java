/*
 * Binds the views of a conference invitation screen to typed fields. bind looks up each required
 * child of the given root by id, in a fixed order, and builds the binding only when all seven are
 * found; the root itself becomes the returned root view. If any lookup returns null, bind stops at
 * that id and throws a NullPointerException whose message carries that id's resource name.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuntongxun.plugin.R;

public final class ConferenceInviteBinding {
        /**
         * Kept private and exposed only through getRootView.
         */
        private final ConstraintLayout rootView;

        public final ImageView imgBack;

        public final TextView tvConfDetail;

        public final TextView tvYtxConfHost;

        public final ImageView ytxConfCallerAvatar;

        public final TextView ytxConferenceVideoAnswer;

        public final TextView ytxConferenceVoiceAnswer;

        public final TextView ytxRejectVideoInvite;

        public ConferenceInviteBinding(ConstraintLayout rootView, ImageView imgBack,
                                        TextView tvConfDetail, TextView tvYtxConfHost, ImageView ytxConfCallerAvatar,
                                        TextView ytxConferenceVideoAnswer, TextView ytxConferenceVoiceAnswer,
                                        TextView ytxRejectVideoInvite) {
            this.rootView = rootView;
            this.imgBack = imgBack;
            this.tvConfDetail = tvConfDetail;
            this.tvYtxConfHost = tvYtxConfHost;
            this.ytxConfCallerAvatar = ytxConfCallerAvatar;
            this.ytxConferenceVideoAnswer = ytxConferenceVideoAnswer;
            this.ytxConferenceVoiceAnswer = ytxConferenceVoiceAnswer;
            this.ytxRejectVideoInvite = ytxRejectVideoInvite;
        }

        public final ConstraintLayout getRootView() {
            return rootView;
        }

        /**
         * If all views are found but the root is not a ConstraintLayout, the cast in the
         * constructor call throws ClassCastException.
         */
        public static ConferenceInviteBinding bind(View rootView) {
            // id always holds the id of the lookup being attempted, so after a break it names the
            // missing view.
            int id;
            // Each break leaves the labeled block and skips the return, falling through to the
            // error path.
            missingId: {
                // Lookups run in this order, so when several views are absent only the first
                // missing one is reported.
                id = R.id.img_back;
                ImageView imgBack = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (imgBack == null) {
                    break missingId;
                }

                id = R.id.tv_conf_detail;
                TextView tvConfDetail = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (tvConfDetail == null) {
                    break missingId;
                }

                id = R.id.tv_ytx_conf_host;
                TextView tvYtxConfHost = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (tvYtxConfHost == null) {
                    break missingId;
                }

                id = R.id.ytx_conf_caller_avatar;
                ImageView ytxConfCallerAvatar = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (ytxConfCallerAvatar == null) {
                    break missingId;
                }

                id = R.id.ytx_conference_video_answer;
                TextView ytxConferenceVideoAnswer = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (ytxConferenceVideoAnswer == null) {
                    break missingId;
                }

                id = R.id.ytx_conference_voice_answer;
                TextView ytxConferenceVoiceAnswer = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (ytxConferenceVoiceAnswer == null) {
                    break missingId;
                }

                id = R.id.ytx_reject_video_invite;
                TextView ytxRejectVideoInvite = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (ytxRejectVideoInvite == null) {
                    break missingId;
                }

                return new ConferenceInviteBinding((ConstraintLayout) rootView, imgBack, tvConfDetail,
                        tvYtxConfHost, ytxConfCallerAvatar, ytxConferenceVideoAnswer,
                        ytxConferenceVoiceAnswer, ytxRejectVideoInvite);
            }
            // getResourceName turns the numeric id into its resource name for the message; an id
            // with no resource makes it throw instead.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
