/*
 * List of meeting-log lines shown over the running meeting's video (who joined, left, muted...).
 * Each row is a single text bubble holding the entry's content; the running fragment adds entries
 * as they arrive and LogCountDownTimer removes the oldest one when its time is up.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ConfLogAdapter extends BaseQuickAdapter<MeetingLog, BaseViewHolder2> {

    private final Context context;

    public ConfLogAdapter(Context context, List<MeetingLog> data) {
        super(0, data);
        this.context = context;
    }

    /**
     * Row: white 13sp text on a rounded half-transparent black bubble, wrapped to its content.
     */
    @Override
    protected BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int h = (int) (8 * density);
        int v = (int) (4 * density);
        text.setPadding(h, v, h, v);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0x66000000);
        bubble.setCornerRadius(4 * density);
        text.setBackground(bubble);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(0, v / 2, 0, v / 2);
        row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder2(row);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, MeetingLog item) {
        TextView text = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        text.setText(item.getLogContent());
    }

    /**
     * Turns on the row entry animation; the values are the old adapter's: 1 alpha, 2 scale,
     * 3 slide in from the bottom, 4 from the left, 5 from the right.
     */
    public void openLoadAnimation(int type) {
        switch (type) {
            case 1:
                setAnimationWithDefault(AnimationType.AlphaIn);
                break;
            case 2:
                setAnimationWithDefault(AnimationType.ScaleIn);
                break;
            case 4:
                setAnimationWithDefault(AnimationType.SlideInLeft);
                break;
            case 5:
                setAnimationWithDefault(AnimationType.SlideInRight);
                break;
            default:
                setAnimationWithDefault(AnimationType.SlideInBottom);
                break;
        }
    }
}
