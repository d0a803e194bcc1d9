/*
 * Gives adapter positions 1 to 3 (type 1) or 1 to 5 (type 2) fixed offsets derived from the
 * conference default screen width. That width is read once, when the decoration is created. Every
 * other position, including 0, keeps a zero offset.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int type = 1;
    private int width = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenWidth;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int type = this.type;
        if (type == 1) {
            // Offsets use 74% of the width, with integer division at each step. For width 1080,
            // 1080 * 74 / 100 = 799, so position 1 gets top -799, bottom 799 / 3 * 2 = 532 and
            // left 799.
            if (childAdapterPosition == 1) {
                int width = this.width;
                rect.top = -width * 74 / 100;
                rect.bottom = width * 74 / 100 / 3 * 2;
                rect.left = width * 74 / 100;
                return;
            }
            if (childAdapterPosition == 2) {
                int width = this.width;
                // Positions 2 and 3 use two thirds and one third of the 74% value, 532 and 266 for
                // width 1080. Each negative top equals the previous position's bottom.
                rect.top = -width * 74 / 100 / 3 * 2;
                rect.bottom = width * 74 / 100 / 3;
                rect.left = width * 74 / 100;
                return;
            }
            if (childAdapterPosition == 3) {
                int width = this.width;
                rect.top = -width * 74 / 100 / 3;
                rect.bottom = width * 74 / 100 / 3;
                rect.left = width * 74 / 100;
                return;
            }
        } else if (type == 2) {
            // Type 2 works in thirds of the full width, for example 360 for width 1080.
            if (childAdapterPosition == 1) {
                rect.bottom = this.width / 3;
                return;
            }
            if (childAdapterPosition == 2) {
                int width = this.width;
                rect.top = -width / 3;
                rect.left = width * 2 / 3;
                rect.bottom = width / 3;
                return;
            }
            if (childAdapterPosition == 3) {
                rect.left = this.width / 3;
                return;
            }
            if (childAdapterPosition == 4) {
                rect.left = -this.width / 3;
                return;
            }
            if (childAdapterPosition == 5) {
                int width = this.width;
                rect.top = -width / 3;
                rect.bottom = width / 3;
            }
        }
    }
}
