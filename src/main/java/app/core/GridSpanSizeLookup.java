/*
 * Gives each grid cell a span width based on how many members the activity's grid adapter holds,
 * from one to nine.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GridConferenceActivity activity;

    public GridSpanSizeLookup(GridConferenceActivity gridConferenceActivity) {
        this.activity = gridConferenceActivity;
    }

    // Spans per item depend on how many members are shown (up to nine)
    @Override
    public final int getSpanSize(int i) {
        // The spans in each row add up to six. With 5 members, positions 0 to 2 take 2 each and
        // positions 3 and 4 take 3 each; with 7, the last item takes all 6. Counts outside one to
        // nine return 0.
        switch (GridConferenceActivity.getGridAdapter(this.activity).getData().size()) {
            case 1:
                return 6;
            case 2:
                return 3;
            case 3:
                return i == 2 ? 6 : 3;
            case 4:
                return 3;
            case 5:
                return (i == 3 || i == 4) ? 3 : 2;
            case 6:
                return 2;
            case 7:
                return i == 6 ? 6 : 2;
            case 8:
                return (i == 6 || i == 7) ? 3 : 2;
            case 9:
                return 2;
            default:
                return 0;
        }
    }
}
