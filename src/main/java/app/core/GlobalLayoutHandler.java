/*
 * Forwards each global layout pass of a view tree to one of two conference fragments. Mode 0 calls
 * AvdConfFragment.logWindowInfo and any other mode calls MemberInMeetingFragment.logLayoutState,
 * each with the stored view.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final View view;
    public final ConfBaseFragment target;

    public GlobalLayoutHandler(ConfBaseFragment target, View view, int m2){
        this.mode = m2;
        this.target = target;
        this.view = view;
    }
    @Override
    public final void onGlobalLayout() {
        // Runs on every layout pass until removed, and the target's cast must match the mode.
        switch(this.mode){
            case 0:
                AvdConfFragment.logWindowInfo((AvdConfFragment)this.target, this.view);
                break;
            default:
                MemberInMeetingFragment.logLayoutState((MemberInMeetingFragment)this.target, this.view);
        }
    }
}
