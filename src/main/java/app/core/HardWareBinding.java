/*
 * Views of the hardware room screen (layout activity_yhc_hard_ware), found once by
 * YHCHardWareActivity and kept together: back button, room name, capacity line, hardware marker,
 * and the create and join buttons.
 */
package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HardWareBinding {
    public final LinearLayout rootView;
    public final ImageView yhcBack;
    public final TextView yhcConfMembers;
    public final TextView yhcConfName;
    public final ImageView yhcCreateHardWare;
    public final TextView yhcIsHardWare;
    public final ImageView yhcJoinHardWare;

    public HardWareBinding(LinearLayout rootView, ImageView yhcBack, TextView yhcConfMembers, TextView yhcConfName,
                           ImageView yhcCreateHardWare, TextView yhcIsHardWare, ImageView yhcJoinHardWare) {
        this.rootView = rootView;
        this.yhcBack = yhcBack;
        this.yhcConfMembers = yhcConfMembers;
        this.yhcConfName = yhcConfName;
        this.yhcCreateHardWare = yhcCreateHardWare;
        this.yhcIsHardWare = yhcIsHardWare;
        this.yhcJoinHardWare = yhcJoinHardWare;
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
