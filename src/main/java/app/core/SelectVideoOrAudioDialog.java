/*
 * Bottom-anchored dialog that lets the user choose an audio or a video call to a named contact.
 * Its view is inflated and checked in initView, and the chosen call type is reported to a listener
 * as an integer, after which the dialog dismisses itself. The contact name and listener are set
 * through static helpers; the name is read only when initView formats the title text.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectVideoOrAudioDialog extends BaseCenterDialog {
    /**
     * Holds no state; the int marker passed to its constructor is ignored.
     */
    public static final Companion Companion = new Companion(0);

    private DialogSelectVideoOrAudioBinding binding;

    /**
     * Placed into the formatted title string once, in initView; changing it afterwards does not
     * update the text already shown.
     */
    private String mToName = "";

    /**
     * Paired with the bottom animation style so the dialog slides in from the bottom edge.
     */
    private int gravity = Gravity.BOTTOM;

    /**
     * Receives 2 for an audio call and 3 for a video call; when it is null, a choice only
     * dismisses the dialog.
     */
    private Function1<? super Integer, Unit> onItemClickListener;

    @Override
    public int getAnimationStyle() {
        return com.yuntongxun.plugin.common.R.style.BottomDialogAnimation;
    }

    public SelectVideoOrAudioDialog(Context context) {
        super(context, com.yuntongxun.plugin.common.R.style.CommonDialogTheme);
    }

    @Override
    public void initView() {
        // Each required view is looked up in turn, and id always holds the one last tried, so a
        // missing view is reported by its resource name.
        View view = getLayoutInflater().inflate(com.yuntongxun.plugin.im.R.layout.dialog_select_video_or_audio, null, false);
        int id = com.yuntongxun.plugin.im.R.id.tv_audio_call;
        TextView tvAudioCall = (TextView) AppUtils2.findViewByIdRecursive(id, view);
        if (tvAudioCall != null) {
            id = com.yuntongxun.plugin.im.R.id.tv_cancel;
            TextView tvCancel = (TextView) AppUtils2.findViewByIdRecursive(id, view);
            if (tvCancel != null) {
                id = com.yuntongxun.plugin.im.R.id.tv_to_name;
                TextView tvToName = (TextView) AppUtils2.findViewByIdRecursive(id, view);
                if (tvToName != null) {
                    id = com.yuntongxun.plugin.im.R.id.tv_video_call;
                    TextView tvVideoCall = (TextView) AppUtils2.findViewByIdRecursive(id, view);
                    if (tvVideoCall != null) {
                        this.binding = new DialogSelectVideoOrAudioBinding((LinearLayout) view, tvAudioCall, tvCancel, tvToName, tvVideoCall);
                        this.setContentView(this.binding.getRoot());

                        this.binding.tvToName.setText(this.getContext().getString(com.yuntongxun.plugin.common.R.string.ytx_select_call_dialog, this.mToName));
                        this.binding.tvAudioCall.setOnClickListener(v -> selectAudioCall(this));
                        this.binding.tvVideoCall.setOnClickListener(v -> selectVideoCall(this));
                        this.binding.tvCancel.setOnClickListener(v -> dismiss());
                        return;
                    }
                }
            }
        }

        // Reached only when one of the four views is absent; the exception names the first ID that
        // was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final void setToName(SelectVideoOrAudioDialog dialog, String toName) {
        dialog.mToName = toName;
    }

    /**
     * Works because CallTypeClickListener is assignable to the Function1 field type.
     */
    public static final void setOnItemClickListener(SelectVideoOrAudioDialog dialog, CallTypeClickListener onItemClickListener) {
        dialog.onItemClickListener = onItemClickListener;
    }

    /**
     * Notifies the listener before dismissing, so the listener runs while the dialog is still
     * open.
     */
    public static void selectVideoCall(SelectVideoOrAudioDialog dialog) {
        Function1<? super Integer, Unit> listener = dialog.onItemClickListener;
        if (listener != null) {
            listener.invoke(3);
        }

        dialog.dismiss();
    }

    public static void selectAudioCall(SelectVideoOrAudioDialog dialog) {
        Function1<? super Integer, Unit> listener = dialog.onItemClickListener;
        if (listener != null) {
            listener.invoke(2);
        }

        dialog.dismiss();
    }

    @Override
    public int getGravity() {
        return this.gravity;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
