/*
 * Holder for the views of the conference password layout. The constructor receives views that have
 * already been found (the root FrameLayout, the password edit text, labels, cancel image, error
 * text and OK text) and stores them in final fields. Callers then reach each view directly instead
 * of repeating lookups.
 */
package app.core;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ConfPasswordViewHolder {

    /**
     * The root is private and exposed only through getRootView, while the child views are public
     * final fields.
     */
    private final FrameLayout rootView;

    public final EditText confMeetingPasswordEdit;

    public final TextView confPassword;

    public final TextView confPasswordCancel;

    public final ImageView confPasswordCancelImg;

    public final TextView confPasswordError;

    public final TextView confPasswordOk;


    public ConfPasswordViewHolder(final FrameLayout rootView, final EditText confMeetingPasswordEdit,
                                  final TextView confPassword, final TextView confPasswordCancel,
                                  final ImageView confPasswordCancelImg, final TextView confPasswordError,
                                  final TextView confPasswordOk){
        // No argument is checked, so a null view passed here stays null in its field.
        super();
        this.rootView = rootView;
        this.confMeetingPasswordEdit = confMeetingPasswordEdit;
        this.confPassword = confPassword;
        this.confPasswordCancel = confPasswordCancel;
        this.confPasswordCancelImg = confPasswordCancelImg;
        this.confPasswordError = confPasswordError;
        this.confPasswordOk = confPasswordOk;
    }

    public final FrameLayout getRootView(){
        return this.rootView;
    }

}
