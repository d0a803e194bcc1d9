/*
 * Grid-cell variant of TeleSurfaceFrameLayout that keeps each tile square and shows a compact
 * speaking indicator while always hiding the video-state icon.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

public class GridTeleSurfaceFrameLayout extends TeleSurfaceFrameLayout {

    public GridTeleSurfaceFrameLayout(Context context) {
        super(context);
    }

    public GridTeleSurfaceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridTeleSurfaceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null member leaves the icon untouched and also skips hiding member_video_state. The icon
     * shows the closed-speak image only when status is shown and the member's voice is on but not
     * speaking. A speaking member or a member with voice off hides it.
     */
    @Override
    public final void updateMemberState(ImageView iv, NetMeetingMember mEmployee) {
        if (mEmployee == null) {
            return;
        }
        if (hideStatus) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            boolean voiceOn = mEmployee.isVoiceOn();
            if (voiceOn) {
                boolean speaking = mEmployee.isSpeaking();
                if (speaking) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setImageResource(R.drawable.yh_member_close_speak);
                }
            } else {
                iv.setVisibility(View.GONE);
            }
        }
        member_video_state.setVisibility(View.GONE);
    }

    // Square cell: the height follows the measured width
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED. The measured width then becomes an EXACTLY spec used for both axes, so a
        // cell 300 px wide measures itself and its children as 300 by 300, and the parent's height
        // is discarded.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0,
                heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
